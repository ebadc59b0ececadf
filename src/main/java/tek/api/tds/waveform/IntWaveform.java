package tek.api.tds.waveform;

public class IntWaveform extends Waveform {
    final int INT = 2;
    /**
     * The entire data array
     */
    public int[] data = new int[500];
    
    
    /** Creates new IntWaveform */
    public IntWaveform() {
    }
    
    /**
     * Return the entire data array, when the
     * programmer knows the Waveform's type.
     */
    public int[] getData() {
         return data;
    }
    
    public int getDataType() {
        return INT;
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
        this.data = null;
        System.gc();
        Thread.yield();
        this.data = new int[length];
    }
    
    /**
     * Set the value at the given index, (i.e. set the point's value)
     */
    public void setValueAt(double value, int index) {
        if (0 > index) return;
        else if (index >= data.length)
            return;
        this.data[index] = (int)Math.round((value+this.getVerticalOffset())/this.getVerticalScale());
    }
}
