package tek.util;

/**
<P>Interface for objects that present data, typically in the form of
a double[] array.<BR>
*/

public interface DataProvider extends ResultProvider {

    /** Retrieves the internally presented data array.
    * <BR>*/
    public double[] getData();

    /** Returns the maximum value for the data returned by 
     * getData().
     * <BR>*/
    public double getMaxValue();
    
    /** Returns the minimum value for the data returned by 
     * getData().
     * <BR>*/
    public double getMinValue();
    
    /** Returns the value at index aValue.
     * <BR>*/
    public double getValueAtIndex(int aValue);
}
