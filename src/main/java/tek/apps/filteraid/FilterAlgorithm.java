package tek.apps.filteraid;

import java.beans.PropertyChangeEvent;

import tek.api.tds.waveform.ScopeWaveformExporter;
import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.WaveformExportException;
import tek.api.tds.waveform.WaveformImportException;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.dso.meas.AbstractMeasurement;
import tek.dso.meas.MeasurementAlgorithm;
import tek.dso.meas.utilities.FilterIIRButterworth;

/**
 * This algorithm is executed by the FilterMeasurement.
 * 
 */
public class FilterAlgorithm extends MeasurementAlgorithm
 {
    /**
     * The name of this algorithm.
     */
    private String name;

    /**
     * An instance of the ScopeWaveformImporter class to handle importing
     * waveforms from the DSO.
     */
    private ScopeWaveformImporter waveformImporter;

    /**
     * An instance of the ScopeWaveformExporter class to to handle exporting
     * waveforms to the DSO.
     */
    private ScopeWaveformExporter waveformExporter;

    /**
     * The waveform that is being processed by this algorithm.
     */
    private ShortWaveform waveform;

    /**
     * Source Names, from which to get the input waveforms.
     */
    private String filter1Source;
    private String filter2Source;
    
    /**
     * Filters on/off state
     */
    private boolean filter1On;
    private boolean filter2On;

    /**
     * The constructor for this class.
     * @param aParent to the MeasurementAlgorithm.
     */
    public FilterAlgorithm(AbstractMeasurement aParent)
      {
        super(aParent);
        setName("FilterAlgorithm");
      }

    /**
     * Runs each enabled filter on its source waveform and exports the result.
     */
    public synchronized void execute()
      {
        ShortWaveform waveform = null;
        
        //Execute filter 1
        if (isFilter1On())
          {
            FilterIIRButterworth filter1 = FilterAidPanel.getFilter1();
            waveform = importWaveform(getFilter1Source());
            double currentSampleRate = 1.0/waveform.getHorizontalScale();
            filter1.computeCoefficients(currentSampleRate, true);
            waveform = filter1.execute(waveform, waveform);
            exportWaveformFor(FilterAidPanel.getFilter1().getDestinationName());
          }
        
        //Execute filter 2
        if (isFilter2On())
          {
            FilterIIRButterworth filter2 = FilterAidPanel.getFilter2();
            waveform = importWaveform(getFilter2Source());
            double currentSampleRate = 1.0/waveform.getHorizontalScale();
            filter2.computeCoefficients(currentSampleRate, true);
            waveform = filter2.execute(waveform, waveform);
            exportWaveformFor(FilterAidPanel.getFilter2().getDestinationName());
          }
      }

    public void exportWaveformFor(String destination)
      {
        if (destination.equalsIgnoreCase("None"))
          {
            return;
          }
        try
          {
            getWaveformExporter(destination).exportWaveform();
          }
        catch (WaveformExportException wee)
          {
            wee.printStackTrace();
          }
      }

    /**
     * Returns the source names.
     * @return String
     */
    public String getFilter1Source()
      {
        return filter1Source;
      }

    /**
     * Returns the source names.
     * @return String
     */
    public String getFilter2Source()
      {
        return filter2Source;
      }

    /**
     * Returns the name.
     * @return String
     */
    public String getName()
      {
        return name;
      }

    /**
     * Returns the waveform.
     * @return ShortWaveform.
     */
    public ShortWaveform getWaveform()
      {
        if (waveform == null)
          {
            waveform = new ShortWaveform();
          }
        return waveform;
      }

    /**
     * Returns the waveform exporter.
     * @param destination of the exporter.
     * @return ScopeWaveformExporter
     */
    public ScopeWaveformExporter getWaveformExporter(String destination)
      {
        if (waveformExporter == null)
          {
            waveformExporter = new ScopeWaveformExporter(getWaveform(),
                                                         destination);
          }
        else
          {
            waveformExporter.setWaveform(getWaveform());
            waveformExporter.setDestinationName(destination);
          }
        return waveformExporter;
      }

    /**
     * Returns the waveform importer.
     * @param dataSource source of the importer.
     * @return ScopeWaveformImporter
     */
    public ScopeWaveformImporter getWaveformImporter(String dataSource)
      {
        if (waveformImporter == null)
          {
            waveformImporter = new ScopeWaveformImporter(getWaveform(),
                                                         dataSource);
          }
        else
          {
            getWaveform().setLength(ScopeProxyRegistry.getRegistry()
                .getHorizontalSystemProxy().getRecordLength());
            waveformImporter.setSourceName(dataSource);
          }
        return waveformImporter;
      }

    /**
     * Turns the source on if needed and imports its waveform.
     */
    private ShortWaveform importWaveform(String source)
      {
        VerticalSystemInterface vertProxy = ScopeProxyRegistry.getRegistry()
            .getVerticalSystemProxy();

        if (!vertProxy.isWaveformDisplayed(source))
          {
            vertProxy.setSelectedStateForWaveform(source, "ON");
          }

        try
          {
            getWaveformImporter(source).importWaveform();
          }
        catch (WaveformImportException wie)
          {
            wie.printStackTrace();
          }
        return getWaveform();
      }

    /**
     * Returns filter1on/off,
     * @return  boolean
     */
    public boolean isFilter1On()
    {
      filter1On  = FilterAidPanel.getFilter1().getState().equalsIgnoreCase("On");
      return filter1On;
    }
  
    /**
     * Returns filter2on/off,
     * @return  boolean
     */
    public boolean isFilter2On()
    {
      filter2On  = FilterAidPanel.getFilter2().getState().equalsIgnoreCase("On");
      return filter2On;
    }
    
    public void propertyChange(PropertyChangeEvent anEvent)
      {
      
      }

    /**
     * @param newFilter1On filter on/off flag
     */
    public void setFilter1On(boolean newFilter1On)
      {
        filter1On = newFilter1On;
      }

    /**
     * Sets the filter source parameter.
     * @param newFilter1Source String to the new source value.
     */
    public void setFilter1Source(String newFilter1Source)
      {
        filter1Source = newFilter1Source;
      }

    /**
     * @param newFilter2On filter on/off flag
     */
    public void setFilter2On(boolean newFilter2On)
      {
        filter2On = newFilter2On;
      }

    /**
     * Sets the filter source parameter.
     * @param newFilter2Source String to the new source value.
     */
    public void setFilter2Source(String newFilter2Source)
      {
        filter2Source = newFilter2Source;
      }

    /**
     * Sets the name.
     * @param newName
     */
    public void setName(String newName)
      {
        name = newName;
      }

    /**
     * Sets the waveform.
     * @param newWaveform ShortWaveform to assign to the waveform.
     */
    public void setWaveform(ShortWaveform newWaveform)
      {
        waveform = newWaveform;
      }

    /**
     * Sets the waveform exporter.
     * @param newWaveformExporter ScopeWaveformExporter to assign to the
     * waveformExporter.
     */
    public void setWaveformExporter(ScopeWaveformExporter newWaveformExporter)
      {
        waveformExporter = newWaveformExporter;
      }

    /**
     * Sets the waveform importer.
     * @param newWaveformImporter ScopeWaveformImporter to assign to the
     * waveformImporter.
     */
    public void setWaveformImporter(ScopeWaveformImporter newWaveformImporter)
      {
        waveformImporter = newWaveformImporter;
      }
  }
