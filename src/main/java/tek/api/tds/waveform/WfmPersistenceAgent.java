/*
 * Holds the waveform and source name that a subclass's recall and save work on, plus the
 * waveform's data type cached when it is attached.
 */
package tek.api.tds.waveform;

public abstract class WfmPersistenceAgent
{

    public String getSourceName()
    {
        return sourceName;
    }

    public Waveform getWaveform()
    {
        return client;
    }

    public abstract void recall() throws WaveformIOException;

    public abstract void save() throws WaveformIOException;

    public void setSourceName(String name)
    {
        sourceName = name;
    }

    public void setWaveform(Waveform wfm)
    {
        client = wfm;
        // The type is cached again on each attach, and subclasses branch on this value.
        clientDataType = wfm.getDataType();
    }

    final int BYTE = 0;
    final int SHORT = 1;
    final int INT = 2;
    final int FLOAT = 3;
    final int DOUBLE = 4;
    protected Waveform client;
    protected String sourceName;
    protected int clientDataType;
}
