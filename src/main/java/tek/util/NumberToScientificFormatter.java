/*
 * Formats numbers as short strings with an engineering prefix (T, G, M, k, m, u, n, p, f), keeping
 * the inherited digit setting as a character budget. stringForValue() scales the stored value into
 * [1, 1000), rounds by adding half a unit in the last kept place, then truncates its decimal text.
 * A rounding carry to 1000 moves the value up one prefix. stringForValue(double, double) snaps a
 * value to a resolution, briefly lowers the digit setting to what that resolution needs, and then
 * restores it, so interleaved calls on one instance can see each other's state.
 */
package tek.util;

//------------------------------------------------------------------------------
// Class: NumberToScientificFormatter
//------------------------------------------------------------------------------
/**

Describes classes responsible for conversion of Numbers to Strings
with a maximum number of digits by generating scientific
notation for the string representation of a number<BR>

@see tek.util.DigitLimitedNumberFormatter
   
*/

public class NumberToScientificFormatter
	extends tek.util.DigitLimitedNumberFormatter {
    
    // - CONSTRUCTORS -
    
    public NumberToScientificFormatter(){
	super();
	setNumberOfDigits(getDefaultNumberOfDigits());
    }

    /**
     * A digitCount below one is clamped to one by setNumberOfDigits.
     */
    public NumberToScientificFormatter(int digitCount){
	super();
	setNumberOfDigits(digitCount);
    }

    /**
     * Returns the decimal exponent of |Value|, that is floor(log10), found by comparisons and
     * clamped to -16..16; for example 0.02 gives -2, 5.0 gives 0, and 0.0 gives -16.
     */
    private int sciExpFixPP(double                  Value) {
        int             tmpExpo;
        
        Value = Math.abs(Value);
        if (1.0 > Value) {
            if (1.0E-8 > Value) {
                if (1.0E-12 > Value) {
                    if (1.0E-14 > Value) {
                        if (1.0E-15 > Value) {
                            tmpExpo = -16;
                        } else {
                            tmpExpo = -15;
                        }
                    } else if (1.0E-13 > Value) {
                        tmpExpo = -14;
                    } else {
                        tmpExpo = -13;
                    }
                } else if (1.0E-10 > Value) {
                    if (1.0E-11 > Value) {
                        tmpExpo = -12;
                    } else {
                        tmpExpo = -11;
                    }
                } else if (1.0E-9 > Value) {
                    tmpExpo = -10;
                } else {
                    tmpExpo = -9;
                }
            } else if (1.0E-4 > Value) {
                if (1.0E-6 > Value) {
                    if (1.0E-7 > Value) {
                        tmpExpo = -8;
                    } else {
                        tmpExpo = -7;
                    }
                } else if (1.0E-5 > Value) {
                    tmpExpo = -6;
                } else {
                    tmpExpo = -5;
                }
            } else if (1.0E-2 > Value) {
                if (1.0E-3 > Value) {
                    tmpExpo = -4;
                } else {
                    tmpExpo = -3;
                }
            } else if (1.0E-1 > Value) {
                tmpExpo = -2;
            } else {
                tmpExpo = -1;
            }
        } else if (1.0E+8 > Value) {
             if (1.0E+4 > Value) {
                if (1.0E2 > Value) {
                    if (1.0E1 > Value) {
                        tmpExpo = 0;
                    } else {
                        tmpExpo = 1;
                    }
                } else if (1.0E3 > Value) {
                    tmpExpo = 2;
                } else {
                    tmpExpo = 3;
                }
            } else if (1.0E+6 > Value) {
                if (1.0E5 > Value) {
                    tmpExpo = 4;
                } else {
                    tmpExpo = 5;
                }
            } else if (1.0E+7 > Value) {
                tmpExpo = 6;
            } else {
                tmpExpo = 7;
            }
        } else if (1.0E+12 > Value) {
            if (1.0E+10 > Value) {
                if (1.0E+9 > Value) {
                    tmpExpo = 8;
                } else {
                    tmpExpo = 9;
                }
            } else if (1.0E+11 > Value) {
                tmpExpo = 10;
            } else {
                tmpExpo = 11;
            }
        } else if (1.0E+14 > Value) {
            if (1.0E+13 > Value) {
                tmpExpo = 12;
            } else {
                tmpExpo = 13;
            }
        } else if (1.0E+15 > Value) {
            tmpExpo = 14;
        } else if (1.0E+16 > Value) {
            tmpExpo = 15;
        } else {
            tmpExpo = 16;
        }
        return (tmpExpo);
    }
    
    /**
     * Computes the same exponent by logarithm, multiplying the natural log by log10(e); the tiny
     * 1.0E-12 offset keeps an exact power of ten from flooring one decade low.
     */
    private int sciExpFltPP(double Value) {
        return (int)(Math.floor((Math.log(Math.abs(Value)) *
                           0.43429448190325176) + 1.0E-12));
    }
    
    /** Converts the Number represented by aValue.<BR>*/
    /*
     * This method returns the number-of-digits-converted string, with an
     * engineering unit suffix, for the Number currently set into this
     * object.<BR>*/
    public String stringForValue(){
        // A value must have been set before this call, because the conversion reads it with no
        // null check.
        double  aValue = getValueToConvert().doubleValue();
        int     numberOfDigits = getNumberOfDigits();
        
        boolean formerValueWasNegative = false;

        // Formatting works on the magnitude, and the sign is put back as a prefix at the end.
        if (aValue < 0.0){
            formerValueWasNegative = true;
            aValue *= -1.0;
        }
       
        int actualDigits = numberOfDigits;
        String scaleMult;
        double drndVal;

        // Picks the prefix whose range holds the magnitude, so dividing by drndVal leaves a value
        // in [1, 1000).
        if ((aValue >= 1.0E12) && (aValue < 1.0E15)){
            scaleMult = "T";
            drndVal = 1.0E12;
        } else if ((aValue >= 1.0E9) && (aValue < 1.0E12)){
            scaleMult = "G";
            drndVal = 1.0E9;
        } else if ((aValue >= 1.0E6) && (aValue < 1.0E9)){
            scaleMult = "M";
            drndVal = 1.0E6;
        } else if ((aValue >= 1.0E3) && (aValue < 1.0E6)){
            scaleMult = "k";
            drndVal = 1.0E3;
        } else if ((aValue >= 1) && (aValue < 1.0E3)){
            scaleMult = "";
            drndVal = 1.0;
        } else if ((aValue >= 1.0E-3) && (aValue < 1.0)){
            scaleMult = "m";
            drndVal = 1.0E-3;
        } else if ((aValue >= 1.0E-6) && (aValue < 1.0E-3)){
            scaleMult = "u";
            drndVal = 1.0E-6;
        } else if ((aValue >= 1.0E-9) && (aValue < 1.0E-6)){
            scaleMult = "n";
            drndVal = 1.0E-9;
        } else if ((aValue >= 1.0E-12) && (aValue < 1.0E-9)){
            scaleMult = "p";
            drndVal = 1.0E-12;
        } else if ((aValue >= 1.0E-15) && (aValue < 1.0E-12)){
            scaleMult = "f";
            drndVal = 1.0E-15;
        } else {
            // Magnitudes outside every range above, zero among them, return a padded zero cut to
            // the digit count; for example 5 digits gives "  0.0".
            String stringRep;
            if (numberOfDigits < 3){
                stringRep = "  0";
            } else {
                stringRep = "  0.00000000000000";
                stringRep = 
                        stringRep.substring(0, numberOfDigits);
            }
            return stringRep;
        }

        aValue /= drndVal;
        
        //   --- Put the number in the proper division for the cut ---	      
        if (100.0 <= aValue){
           // With 4 or fewer digits, hundreds show no decimals, so 0.5 is added and 3 characters
           // kept; 123.6 becomes 124.1, shown as "124".
           if (4 >= actualDigits) {
                // --- NnN.nN ---					      
                // --- round here for best accuracy ---		      
                actualDigits = 3;
                aValue += 0.5;         
                
                if (1000.0 <= aValue) {
                    if (2 == numberOfDigits){
                        // --- ZNnNE0 ---			      
                        actualDigits = 1;
                    } else {
                        actualDigits = numberOfDigits;
                    }
                }
            } else {
                // Adds half of the last kept place, where the point takes one character; for 6
                // digits and 123.4567 this adds 0.005, giving "123.46".
                aValue +=
                        5.0 * Math.pow(10.0, 3.0 - actualDigits);
            }
            
            // Rounding carried to 1000, so the value is rescaled and the prefix steps up; for 6
            // digits, 999.9996 becomes 1.0000046 and is shown as "1.0000".
            if (1000.0 <= aValue) {
                aValue /= 1000.0;
                
                // The empty unit prefix has no first character to switch on, so a space stands in
                // and then maps to "k".
                if (1.0 == drndVal) {
                    scaleMult = " ";
                }
                
                switch (scaleMult.charAt(0)){
                    case 'G':
                        scaleMult = "T";
                        break;
                    case 'M':
                        scaleMult = "G";
                        break;
                    case 'k':
                        scaleMult = "M";
                        break;
                    case ' ':
                        scaleMult = "k";
                        break;
                    case 'm':
                        scaleMult = "";
                        break;
                    case 'u':
                        scaleMult = "m";
                        break;
                    case 'n':
                        scaleMult = "u";
                        break;
                    case 'p':
                        scaleMult = "n";
                        break;
                    case 'f':
                        scaleMult = "p";
                        break;
                    default:
                        break;
                }
            }
        } else if (10.0 <= aValue){
            // With 3 or fewer digits, tens keep 2 characters; a carry such as 99.6 to 100.1 widens
            // this to 3, giving "100".
            if (3 >= numberOfDigits) {
                // --- NN.nN ---					      
                // --- round here for best accuracy ---		      
                actualDigits = 2;
                aValue	+= 0.5;		 		      
                if (100.0 <= aValue) actualDigits++;
            } else {
                // Six digits add 0.0005, so 12.34 shows as "12.340".
                aValue +=
                        5.0 * Math.pow(10.0, 2.0 - actualDigits);         

                // With 4 digits a carry to 100 would leave a trailing point ("100."), so only 3
                // characters are kept.
                if ((100.0 <= aValue) && (4 == numberOfDigits)) {
                    actualDigits = 3;
                }
            }
        } else {
            // For values below 10 with 2 or fewer digits, one integer digit is kept; 9.7 rounds to
            // 10.2 and is shown as "10".
            if (2 >= numberOfDigits) {
                // --- ZN.nN ---					      
                // --- round here for best accuracy ---		      
                actualDigits = 1;
                aValue += 0.5;		 		      
                if (10.0 <= aValue) actualDigits++;
            } else {
                // A carry to 10 with 3 digits keeps "10" and does not end with a bare point.
                aValue +=
                        5.0 * Math.pow(10.0, 1.0 - actualDigits);         

                if ((10.0 <= aValue) && (3 == numberOfDigits)) {
                    // --- ZZnnE0 ---			      
                    actualDigits = 2;
                }
            }
        }	
        
        String stringRep;
        // The sign takes an extra character, so the digit budget counts only the number.
        if (formerValueWasNegative) {
	    stringRep = "-";
	    actualDigits++;
	 } else {
	     stringRep = "";
	 }

 	 // Zero padding makes sure the substring below never runs past the text; for example 1.0005
 	 // gives "1.0005000…".
 	 stringRep = stringRep + aValue + "00000000000000";

 	 // The scaled value lies below 1000, where Double.toString uses plain notation, so cutting by
 	 // characters is safe.
 	 stringRep = stringRep.substring(0, actualDigits) + scaleMult;

        return stringRep;
     }

    /**
     * Converts the data point (dValue), rounded to the resolution
     * (dResolution), into a String. The number of digits is reduced to the
     * digits the resolution requires, but never exceeds the number of digits
     * set into this object.
     */
    public String stringForValue(double dValue, double dResolution){
        int sciExpo;
        int tNumberOfDigits = getNumberOfDigits();
        int tMsbDigit;
        int tRequiredNumOfDigits;

        String tResultString;
    
        // exponent of the resolution, rounded down to a multiple of three
        sciExpo = sciExpFixPP(dResolution);
        // Rounds the resolution exponent down to a multiple of three, matching prefix steps; for a
        // resolution of 0.02, -2 becomes -3.
        sciExpo = (int)(Math.floor(1.0E-12 + ((double)sciExpo /3.0)))*3;
        // Snaps the value to the nearest multiple of the resolution; the tiny factor nudges the
        // magnitude up so that a product landing just below a power of ten is not put in the lower
        // decade.
        dValue = (Math.floor(0.5 + (dValue /dResolution))) *
		dResolution * 1.0000000001;
    
        /************************************************************************
         *                      Special  Case : when data point is 0
         ************************************************************************/
        if (0.0 == dValue){
            // Resolutions in [1, 1000) need no prefix, so zero is shown as a bare "0".
            if ((1.0 <= dResolution) && (1000.0 > dResolution)){
		return("0");
            } else {
		// Formats 10^sciExpo only to learn its prefix character; for a resolution of 0.02 this
		// gives "1.000m", so the result is "0m".
		setNumberOfDigits(5);
		setValueToConvert(Math.pow(10.0, sciExpo));
		tResultString = stringForValue();
		tResultString = "0" +
			tResultString.substring(tResultString.length() -
			1);
                
		setNumberOfDigits(tNumberOfDigits);
		return tResultString;
            }
        }
        
        // digits between the most significant digit and the resolution
	tMsbDigit = sciExpFixPP(dValue);
	// Counts digits from the most significant one down to the resolution's prefix step; for 12.34
	// at resolution 0.02 this is 1 - (-3) + 1 = 5, then 6 once a character is added for the point.
	tRequiredNumOfDigits = tMsbDigit - sciExpo + 1;
        
        if (tRequiredNumOfDigits > 3){
            tRequiredNumOfDigits++;
        }

	setValueToConvert(dValue);
        
        // Only narrows the output and never widens it beyond the object's setting, which is
        // restored before returning.
        if (tRequiredNumOfDigits < tNumberOfDigits){
	    setNumberOfDigits(tRequiredNumOfDigits);
	    tResultString = stringForValue();
	    setNumberOfDigits(tNumberOfDigits);
	    return tResultString;
        }
        
        return stringForValue();
    }
}
