package tek.util;

//------------------------------------------------------------------------------
// Class: DigitLimitedNumberFormatter
//------------------------------------------------------------------------------
/**

Describes classes responsible for conversion of Numbers to Strings
with a maximum number of digits.<BR>

@see tek.util.NumberToScientificFormatter
   
*/

public class DigitLimitedNumberFormatter {
    // FIELDS
    
    private int	    fieldNumberOfDigits;
    /**
     * Null until set; stringForValue() then returns "null".
     */
    private Number  fieldValueToConvert;
    
    // - CONSTRUCTORS -
    
    public DigitLimitedNumberFormatter(){
	super();
	fieldValueToConvert = null;
	setNumberOfDigits(getDefaultNumberOfDigits());
    }

    public DigitLimitedNumberFormatter(int digitCount){
	super();
	setNumberOfDigits(digitCount);
    }

    // - PROTECTED SUBROUTINES -
    
    protected int getDefaultNumberOfDigits(){
	return 6;
    }

    // - PUBLIC SUBROUTINES -
    //*********************************************************************
    //  VARIABLE PROPERTY ACCESSOR METHOD
    //---------------------------------------------------------------------
    /** Returns the desired number of digits in this Format's strings.<BR>*/
    public int getNumberOfDigits(){
	return fieldNumberOfDigits;
    }

    public Number getValueToConvert(){
	return fieldValueToConvert;
    }

    //*********************************************************************
    //  VARIABLE PROPERTY MUTATOR METHOD  
    //*********************************************************************
    /** Sets the desired number of digits in this Format's strings.<BR>
        If the value of <i>numberOfDigits</i> is less than one,
	<i>numberOfDigits</i> is forced to one.<BR>*/
    public void setNumberOfDigits(int numberOfDigits){
	// A count of 0 or -3 becomes 1.
	fieldNumberOfDigits = Math.max(1, numberOfDigits);
    }

    /** Sets the value to be converted.<BR>
        This method relies on the setValueToConvert(Number) method defined
	for this object.<BR>*/
    public void setValueToConvert(double valueToConvert){
	setValueToConvert(new Double(valueToConvert));
    }

    /** Sets the value to be converted.<BR>*/
    public void setValueToConvert(Number valueToConvert){
	fieldValueToConvert = valueToConvert;
    }

    /** Converts the Number fieldValueToConvert. */
    /*                                                                         
     * This method returns the number-of-digits-converted string for 
     * the Number currently set into this object.<BR>*/
    public String stringForValue(){
	// Digits beyond the limit are cut off, never rounded.
	String stringRep = String.valueOf(getValueToConvert());
	String returnValue = stringRep;
	
	if (stringRep.length() > getNumberOfDigits()){
	    int lengthToTruncate =
		    stringRep.length() - getNumberOfDigits();
	    
	    // Example with 6 digits: "1.2345678E-5" has length 12, so 6 characters go; "E" is at 9,
	    // the mantissa keeps "1.2", giving "1.2E-5".
	    int exponentLocation =
		    stringRep.indexOf("E");
	    
	    if ((-1) != exponentLocation){
		String exponentString = 
			stringRep.substring(exponentLocation);
		
		String mantissa =
			stringRep.substring(
			    0,
			    Math.max(stringRep.startsWith("-") ? 2 : 1, exponentLocation - lengthToTruncate));
		
		returnValue = mantissa +
				exponentString;
	    
	    } else {
		// Example with 6 digits: "3.14159265" becomes "3.1415"; the decimal point counts as a
		// digit.
		returnValue = stringRep.substring(
			0,
			(stringRep.length() - lengthToTruncate));
	    }
	}
	
	return returnValue;
    }

    /** Converts the Number represented by aValue.<BR>*/

    /*                                                                          
     * This method sets aValue into this object and returns its
     * number-of-digits-converted string.<BR>*/
    public String stringForValue(double aValue){
	setValueToConvert(aValue);
	return stringForValue();
    }
}
