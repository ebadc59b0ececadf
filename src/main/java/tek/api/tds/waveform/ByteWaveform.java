package tek.api.tds.waveform;

public class ByteWaveform extends Waveform {
    final int BYTE = 0;
    /**
     * The entire data array
     */
    public byte[] data = new byte[500];
    
    
    /** Creates new ByteWaveform */
    public ByteWaveform() {
    }
    
    /**
     * Return the entire data array, when the
     * programmer knows the Waveform's type.
     */
    public byte[] getData() {
         return data;
    }
    
    public int getDataType() {
        return BYTE;
    }
    
    /**
     * Return the current length of the data array
     */
    public int getLength() {
        return data.length;
    }
    
    /**
     * A convenience method for scaling right
     */
    public double getValueAt(int index) {
        if (0 > index)
            index = 0;
        else if (index >= data.length)
            index = data.length-1;
        return ((double)data[index])*this.getVerticalScale()-this.getVerticalOffset();
    }
    
    /**
     * Set/Reset the length of the internal buffer.  It throws
     * away the old internal buffer, and garbage collects it.
     */
    public void setLength(int length) {
        data = null;
        System.gc();
        Thread.yield();
        data = new byte[length];
    }
    
    /**
     * Set the value at the given index, (i.e. set the point's value)
     */
    public void setValueAt(double value, int index) {
        if (0 > index) return;
        else if (index >= data.length)
            return;
        this.data[index] = (byte)Math.round((value+this.getVerticalOffset())/this.getVerticalScale());
    }
}
