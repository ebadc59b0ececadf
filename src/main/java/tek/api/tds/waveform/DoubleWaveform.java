package tek.api.tds.waveform;

public class DoubleWaveform extends Waveform {
    final int DOUBLE = 4;
    /**
     * The entire data array
     */
    public double[] data = new double[500];
    
    
    /** Creates new DoubleWaveform */
    public DoubleWaveform() {
    }
    
    /**
     * Return the entire data array, when the
     * programmer knows the Waveform's type.
     */
    public double[] getData() {
         return data;
    }
    
    public int getDataType() {
        return DOUBLE;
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
        return data[index]*this.getVerticalScale()-this.getVerticalOffset();
    }
    
    /**
     * Set/Reset the length of the internal buffer.  It throws
     * away the old internal buffer, and garbage collects it.
     */
    public void setLength(int length) {
        data = null;
        System.gc();
        Thread.yield();
        data = new double[length];
    }
    
    /**
     * Set the value at the given index, (i.e. set the point's value)
     */
    public void setValueAt(double value, int index) {
        if (0 > index) return;
        else if (index >= data.length)
            return;
        this.data[index] = ((double)(value+this.getVerticalOffset()))/this.getVerticalScale();
    }
}
