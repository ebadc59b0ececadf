package tek.api.tds.waveform;

public class ShortWaveform extends Waveform {
    final int SHORT = 1;
    /**
     * The entire data array
     */
    public short[] data = new short[500];
    
    
    /** Creates new ShortWaveform */
    public ShortWaveform() {
    }
    
    /**
     * Return the entire data array, when the
     * programmer knows the Waveform's type.
     */
    public short[] getData() {
         return data;
    }
    
    public int getDataType() {
        return SHORT;
    }
    
    /**
     * Return the current length of the data array
     */
    public int getLength() {
        if (data == null)
            return 0;
        else return data.length;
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
        data = new short[length];
    }
    
    /**
     * Set the value at the given index, (i.e. set the point's value)
     */
    public void setValueAt(double value, int index) {
        if (0 > index) return;
        else if (index >= data.length)
            return;
        this.data[index] = (short)Math.round((value+this.getVerticalOffset())/this.getVerticalScale());
    }

}
