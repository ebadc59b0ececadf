package tek.api.tds.waveform;

public class StaticAllocatedShortWaveform extends ShortWaveform {
    int fieldMaximumSize = 0;
    int fieldLength = 0;
    /** Creates new StaticAllocatedShortWaveform with a given maximum size */
    public StaticAllocatedShortWaveform(int maxLength) {
        super();
        // This is set before setLength so the length is not capped at the initial maximum of 0.
        this.setMaximumSize(maxLength);
        this.setLength(maxLength);
        this.setData(new short[maxLength]);
    }
    
    /**
     * Gets the current length of the internal data
     * array--the upper bound.
     */
    public int getLength() {
        return fieldLength;
    }
    
    /**
     * Gets the maximum length/data array size
     */
    public int getMaximumSize() {
        return fieldMaximumSize;
    }
    
    /**
     * Replaces the current data array (not a copy)
     * with aDataArray, using a maximum size of
     * data.length.
     */
    public void setData(short[] aDataArray) {
        data = aDataArray;
        // A null array throws NullPointerException here, after data has already been replaced. The
        // length only shrinks to fit the new array.
        this.setMaximumSize(data.length);
        if (this.getLength() > this.getMaximumSize())
            this.setLength(this.getMaximumSize());
    }
    
    /**
     * Sets the effective length of this StaticAllocatedShortWaveform,
     * capped at the maximum size.
     * E.g.
     * 1) the maximum size is 500 elements;
     * 2) someone calls setLength(600);
     * 3) any later calls to getLength() return 500.
     * 4) If someone later calls setLength(400),
     * later calls to getLength() return 400.
     */
    public void setLength(int length) {
        this.fieldLength = (length < this.getMaximumSize()) ? length : this.getMaximumSize();
    }
    
    protected void setMaximumSize(int aLength) {
        // This leaves the length unchanged, even if it now exceeds the maximum.
        fieldMaximumSize = aLength;
    }
    
}
