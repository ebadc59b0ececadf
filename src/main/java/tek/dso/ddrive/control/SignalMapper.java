/*
 * Keeps which scope source serves each of four disk-drive roles (index pulse, read gate, read
 * signal, sector pulse). Each new value is checked against the vertical system proxy, and every
 * outcome is announced as a property change. The same setters are driven by construction defaults,
 * by remote programming events arriving through propertyChange, and by recall of a saved "[Signal
 * Mapper]" block. saveToStream writes the four values in a fixed order, and recallFromReader reads
 * them back in that same order.
 */
package tek.dso.ddrive.control;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import tek.api.tds.waveform.ShortWaveform;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.ddrive.DiskDriveSaveRecallDispatcher;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;
import tek.util.SaveRecallObject;

public class SignalMapper implements SaveRecallObject, Programmable
{
  /**
   * These initializers only survive when initialize() cannot apply its Ch4/Ch2/Ch1/Ch3 defaults
   * because the proxy reports that source as unavailable.
   */
  private String fieldIndexPulse= "Ch2";
  private String fieldReadGate= "Ch2";
  private String fieldReadSignal= "Ch1";
  private String fieldSectorPulse= "Ch2";

  protected PropertyChangeSupport propertyChange= new PropertyChangeSupport(this);
  private VerticalSystemInterface verticalSystemProxy;

  public SignalMapper() {
    initialize();
  }
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    propertyChange.addPropertyChangeListener(listener);
  }
  /**
   * Lists the same values initialize() applies, not the field initializers, and ends lines with
   * "\n" where saveToStream uses "\r\n".
   */
  public String defaultSettingString() {
    String stateInfo= "[Signal Mapper]\n";
                    stateInfo+= "Index Pulse=Ch4\n";
                    stateInfo+= "Read Gate=Ch2\n";
                    stateInfo+= "Read Signal=Ch1\n";
                    stateInfo+= "Sector Pulse=Ch3\n";
    return stateInfo;
  }
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    propertyChange.firePropertyChange(propertyName,oldValue,newValue);
  }
  public Object[] getAllSources()
  {
    return getVerticalSystemProxy().getSourceList().toArray();
  }
  /**
   * Keeps, in source-list order, up to four sources whose upper-cased name contains "CH", or up to
   * two when "CH4" is unavailable; unfilled slots stay null. Example: sources Ch1, Ch2, Math1
   * without CH4 give [Ch1, Ch2].
   */
  public Object[] getChannels() {
    Object[] sourceArray= getVerticalSystemProxy().getSourceList().toArray();
    Object[] chanArray;
    if (getVerticalSystemProxy().isSourceAvailable("CH4"))
      chanArray= new String[4];
    else
      chanArray= new String[2];
    String sourceElement= "";
    for (int k= 0, i= 0; i < sourceArray.length; i++){
      sourceElement= (String)sourceArray[i];
      if (k < chanArray.length  && 
          sourceElement.toUpperCase().indexOf("CH") > -1) {
         chanArray[k]= sourceElement;
         k++;
      }
    }
    return chanArray;
  }
  public String getIndexPulse() {
    return fieldIndexPulse;
  }
  public String getReadGate() {
    return fieldReadGate;
  }
  public String getReadSignal() {
    return fieldReadSignal;
  }
  public String getSectorPulse() {
    return fieldSectorPulse;
  }
  /**
   * Looked up from the registry on first use and cached afterwards.
   */
  public VerticalSystemInterface getVerticalSystemProxy() {
    if (verticalSystemProxy == null) {
      verticalSystemProxy= ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
    }
    return verticalSystemProxy;
  }

  /**
   * Registers for remote programming only when the tekProgrammable system property is set. The
   * setters below each fire a change event and need the proxy to be reachable during construction.
   */
  protected void initialize() {
    if ( System.getProperties().getProperty("tekProgrammable") != null )
       RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
    setIndexPulse("Ch4");
    setReadGate("Ch2");
    setReadSignal("Ch1");
    setSectorPulse("Ch3");
  }
  public void propertyChange(PropertyChangeEvent anEvt) {
    // get the name of the property
    String evtName= anEvt.getPropertyName();
    // The position in submitPropertyNames picks the switch case below, so that list's order must
    // match the cases; unknown names are ignored.
    int nameIndex= submitPropertyNames().indexOf(evtName);
    if (nameIndex < 0) return;
    RemoteVariableDispatcher theDispatcher= RemoteVariableDispatcher.getDispatcher();
    String newValString;
    // Only readSignal is converted as a general waveform source; the other roles are converted to
    // a channel string.
    if ( anEvt.getPropertyName().equals("readSignal") )
       newValString =  theDispatcher.toWaveformSource((String)anEvt.getNewValue());
    else
       newValString =  theDispatcher.toChannelString((String)anEvt.getNewValue());

    // A null conversion leaves the setting unchanged and re-fires the current value with a null
    // old value, so listeners fall back to it.
    if ( null != newValString ) {
      switch (nameIndex) {
        case 0:
          setIndexPulse(newValString);
        break;
        case 1:
          setReadGate(newValString);
        break;
        case 2:
          setReadSignal(newValString);
        break;
        case 3:
          setSectorPulse(newValString);
        break;
      }
    }
    else{
      switch (nameIndex) {
      case 0:
        firePropertyChange("indexPulse",null,getIndexPulse());
      break;
      case 1:
        firePropertyChange("readGate",null,getReadGate());
      break;
      case 2:
        firePropertyChange("readSignal",null,getReadSignal());
      break;
      case 3:
        firePropertyChange("sectorPulse",null,getSectorPulse());
      break;
      }
    }
  }

   public void recallFromReader(BufferedReader aReader) {
    int index =0;
     try {
      // The mark lets the reader rewind when the first line is not this section's header, leaving
      // that line for the next reader; 500 characters covers the one header line read here.
      aReader.mark(500);
    } catch (IOException e) {
      System.err.println("Failed to mark Reader in recallFromReader::SignalMapper \n");
      return;
    }
    String aLine;
    try{
      aLine = aReader.readLine();
    } catch (IOException e) {
      aLine= "";
    }
    // readLine returns null at end of stream, which is treated like a missing header.
    if (aLine == null) aLine= "";
    index= aLine.indexOf("Signal Mapper");
    if ( -1 == index ) {
       try {
         aReader.reset();
    } catch (IOException e) {
         System.err.println("recallFromReader::SignalMapper failed to reset Reader \n");
    }
    } else {
      DiskDriveSaveRecallDispatcher aDispatcher = DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher();
      // Reads the four values in the order saveToStream writes them; each passes through its
      // setter, so an unavailable source keeps the current value.
      setIndexPulse(aDispatcher.getStringFromReader(aReader));
      setReadGate(aDispatcher.getStringFromReader(aReader));
      setReadSignal(aDispatcher.getStringFromReader(aReader));
      setSectorPulse(aDispatcher.getStringFromReader(aReader));
    }
  }
  
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    propertyChange.removePropertyChangeListener(listener);
  }
  public void saveToStream(DataOutputStream aStream) {
    String stateInfo= null;
    // Writes one "Name=value" line per role, each ending in CRLF, and drops any write failure.
    // writeBytes keeps only the low byte of each character.
    stateInfo= (((((("[Signal Mapper]\r\n"+"Index Pulse=")
              + getIndexPulse())+"\r\n")+"Read Gate=")
              + getReadGate())+"\r\n")+"Read Signal="
              + getReadSignal()+"\r\n"+"Sector Pulse="
              + getSectorPulse()+"\r\n";
    try {
      aStream.writeBytes(stateInfo);
    }
    catch (IOException e) {}
  }
  /**
   * A value is stored only if the proxy reports the source available. Otherwise the current value
   * is fired with a null old value, which PropertyChangeSupport always delivers, so a view showing
   * the rejected choice reverts.
   */
  public void setIndexPulse(String indexPulse) {
    if (getVerticalSystemProxy().isSourceAvailable(indexPulse))  {
      String oldValue= fieldIndexPulse;
      fieldIndexPulse= indexPulse;
      firePropertyChange("indexPulse",oldValue,indexPulse);
    } else firePropertyChange("indexPulse",null,fieldIndexPulse);
  }
  public void setReadGate(String readGate) {
    if (getVerticalSystemProxy().isSourceAvailable(readGate))  {
      String oldValue= fieldReadGate;
      fieldReadGate= readGate;
      firePropertyChange("readGate",oldValue,readGate);
    } else firePropertyChange("readGate",null,fieldReadGate);
  }
  public void setReadSignal(String readSignal) {
    if (getVerticalSystemProxy().isSourceAvailable(readSignal))  {
      // Before storing, selects the source on the scope and points the shared measurement waveform
      // at it, so measurements follow the new read signal.
      getVerticalSystemProxy().setSelectControl(readSignal);

      ShortWaveform readSignalWfm = DiskDriveModelRegistry.getRegistry().getMeasurementSource();
      readSignalWfm.setSourceName(readSignal);

      String oldValue= fieldReadSignal;
      fieldReadSignal= readSignal;
      firePropertyChange("readSignal",oldValue,readSignal);
    } else firePropertyChange("readSignal",null,fieldReadSignal);
  }
  public void setSectorPulse(String sectorPulse) {
    if (getVerticalSystemProxy().isSourceAvailable(sectorPulse))  {
      String oldValue= fieldSectorPulse;
      fieldSectorPulse= sectorPulse;
      firePropertyChange("sectorPulse",oldValue,sectorPulse);
    } else firePropertyChange("sectorPulse",null,fieldSectorPulse);
  }
  /**
   * Builds a new vector on every call; indexes 0 to 3 are the case numbers used in propertyChange.
   */
  public Vector submitPropertyNames() {
    Vector myProps= new Vector(4);
         myProps.addElement("indexPulse");   //0
         myProps.addElement("readGate");   //1
         myProps.addElement("readSignal");   //2
         myProps.addElement("sectorPulse");   //3
    return myProps;
  }
}
