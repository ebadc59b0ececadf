package tek.apps.filteraid;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.FilterIIRButterworth;
import tek.swing.support.KnobControllerModel;

public class FilteraidKnobControllerModel extends KnobControllerModel implements PropertyChangeListener
 {
  private FilterIIRButterworth modelObject;

 /** Constructor for this class. */
  private FilteraidKnobControllerModel()
  {
  }

  /**
   * The constructor for this class.
   */
  public FilteraidKnobControllerModel(FilterIIRButterworth filter)
    {
      setModelObject(filter);
    }

  /**
   * Returns the modelObject.
   * @return FilterIIRButterworth
   */
  public FilterIIRButterworth getModelObject()
    {
      return modelObject;
    }

  /**
   * Prints an exception to stdout.
   */
  private void handleException(java.lang.Throwable exception)
    {
      System.out.println("--------- UNCAUGHT EXCEPTION ---------");
      exception.printStackTrace(System.out);
    }

  /**
   * Copies the cutoff range, resolution, units and value from the filter.
   */
  protected void initializeModelObjects()
    {
      // Any failure is only printed, so settings copied before the failing call stay set and the
      // rest keep their earlier values.
      try
        {
          setResolution(getModelObject().getCutoffSelector().getCutoffResolutionFor(getModelObject()));
          setMinimumValue(getModelObject().getCutoffSelector().getMinCutoffValueFor(getModelObject()));
          setMaximumValue(getModelObject().getCutoffSelector().getMaxCutoffValueFor(getModelObject()));
          setUnits(getModelObject().getValueUnits());
          setValue(getModelObject().getCutoffFreq());
        }
      catch (java.lang.Throwable e)
        {
          handleException(e);
        }
    }

  /**
   * Reloads the knob settings when the sample rate or cutoff changes.
   */
  public void propertyChange(PropertyChangeEvent evt)
    {
      // A sample-rate change reloads the range and resolution too, not just the value.
      if (evt.getPropertyName().equals("filterSampleRate") || evt.getPropertyName().equals("filterCutoffFreq"))
        {
          initializeModelObjects();
        }
    }

  /**
   * Sets the modelObject.
   * @param newModelObject FilterIIRButterworth to assign to the modelObject.
   */
  public void setModelObject(FilterIIRButterworth newModelObject)
    {
      if (modelObject != null)
        {
          // Detach from the previous filter so it no longer reloads this knob.
          modelObject.removePropertyChangeListener(this);
        }
      modelObject = newModelObject;
      initializeModelObjects();
      // The new filter must not be null, because the listener is added to it directly. Settings
      // are loaded before listening starts.
      modelObject.addPropertyChangeListener(this);
    }

  /**
   * Returns the minimum, maximum and cutoff values as text.
   */
  public String toString()
    {
      return
          "FilterKnobControllerModel: \n\tmin = " + getMinimumValue() + "\n\t" + "max = " + getMaximumValue()
          + "\n\t" + "cutOffFreq = " + getValue();
    }

  /**
   * Passes the knob value to the filter as its cutoff frequency.
   */
  protected void updateModelValue(double aValue)
    {
      FilterIIRButterworth model = getModelObject();
      // Checks for a filter before passing on the cutoff, since knob input can arrive at any time.
      if (model != null)
      {
        getModelObject().setCutoffFreq(aValue);
      }
    }
 }
