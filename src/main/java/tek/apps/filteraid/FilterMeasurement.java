package tek.apps.filteraid;

import tek.dso.meas.AbstractMeasurement;

public class FilterMeasurement extends AbstractMeasurement
{
  /** Static attribute the stores the instance of this class. */
  private static FilterMeasurement filterMeasurement;

  /** Constructor for this class. */
  public FilterMeasurement()
  {
    selectAlgorithmNamed("FilterAlgorithm");
  }

  /** Returns a instance of this class. */
  public static FilterMeasurement getInstance()
  {
    if (filterMeasurement == null)
    {
      filterMeasurement = new FilterMeasurement();
    }
    return filterMeasurement;
  }

  /** Initializes the available algorithms for this test. */
  protected void initializeAvailableAlgorithms()
  {
    addAlgorithm(new FilterAlgorithm(this));
  }
}
