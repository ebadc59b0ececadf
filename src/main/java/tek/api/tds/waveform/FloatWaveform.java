package tek.api.tds.waveform;

public class FloatWaveform extends Waveform {
    final int FLOAT = 3;
    /**
     * The entire data array
     */
    public float[] data = new float[500];
    
    
    /** Creates new FloatWaveform */
    public FloatWaveform() {
    }
    
    /**
     * Return the entire data array, when the
     * programmer knows the Waveform's type.
     */
    public float[] getData() {
         return data;
    }
    
    public int getDataType() {
        return FLOAT;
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
            return (double)data[index]*(double)this.getVerticalScale()-(double)this.getVerticalOffset();
    }
    
    /**
     * Set/Reset the length of the internal buffer.  It throws
     * away the old internal buffer, and garbage collects it.
     */
    public void setLength(int length) {
        data = null;
        System.gc();
        Thread.yield();
        data = new float[length];
    }
    
    /**
     * Set the value at the given index, (i.e. set the point's value)
     */
    public void setValueAt(double value, int index) {
        if (0 > index) return;
        else if (index >= data.length)
            return;
        this.data[index] = (float)(((double)(value+this.getVerticalOffset()))/this.getVerticalScale());
    }
}
