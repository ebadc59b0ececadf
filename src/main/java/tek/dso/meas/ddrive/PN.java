/*
 * Helpers for PN polynomials, stored as an int whose bit i is the coefficient of x^i for i up to
 * 30. CheckMaxExp and FindShifts share one register step, starting from the all-ones state. That
 * step ORs the parity of the state masked by the lower coefficients into the top bit, then shifts
 * right; ParityCheck supplies the parity. MaxExp and LengthPNSequence give the degree m and the
 * period 2^m - 1, and PrintPoly renders the polynomial as text.
 */
package tek.dso.meas.ddrive;

public class PN {

  /**
   * Returns true only when the register returns to all ones after exactly 2^m - 1 steps; zero
   * input gives false. For x^3+x+1 (0b1011) the states run 7,3,1,4,2,5,6,7, so counter ends at 7
   * and the test passes.
   */
  public static boolean CheckMaxExp(int coeffstore) 
	{
	  boolean test = false;
	  int poly_order = 0;
	  int seed = 0;
	  int max_exponent = 0;
	  int counter = 0;
	  
	  
	  if(coeffstore==0){return test;}
	  
	  
	  max_exponent = 1;
	  for (int i = 0; i <= 30; i++) {
		if( (coeffstore & (int)(Math.pow(2, i))) > 0){max_exponent = i;}
	  }
	  
	  poly_order  = (int)(Math.pow(2, max_exponent));
	  seed=poly_order-1;
	  // Dropping the top bit leaves only the feedback taps in coeffstore.
	  coeffstore = coeffstore ^ ((int)(Math.pow(2, max_exponent)));
  
	  do
	  {
		counter++;
		int mask = seed & coeffstore;
		seed = seed | PN.ParityCheck(mask)* (int)(Math.pow(2, max_exponent));
		seed = seed >>> 1;
	  }
	  while( ( seed != (poly_order) - 1 ) && (counter <= (poly_order-1) ) );
  
	  // A state that never returns exits with counter at 2^m, and a shorter period exits with a
	  // smaller count, so both fail.
	  if( counter == (poly_order - 1) ){test = true;}
	  return test;
	}






  /**
   * Records four consecutive states from all ones and forms their XOR combinations. It then steps
   * through up to 2^m - 1 states, noting the step at which each combination appears, less offsets
   * of 0, 1 and 2. NLTSSnapshot scales these bit shifts to samples, and a combination never
   * reached stays 0.
   */
  public static int[] FindShifts(int coeffstore) 
  {
    int[] M_vect=new int[3];
    int M0 = 0;
    int M1 = 0;
    int M2 = 0;

    int max_exponent = 0; 
    int seed = 0; 
    int seed0 = 0; 
    int seedplus1 = 0; 
    int seedmin1 = 0; 
    int seedmin2 = 0; 
    int checkM0 = 0; 
    int checkM1 = 0; 
    int checkM2 = 0; 
    int mask = 0; 
    int counter = 0; 
    
    max_exponent = PN.MaxExp(coeffstore);

    coeffstore = coeffstore ^ ((int)(Math.pow(2, max_exponent)));
    seed = ((int)(Math.pow(2, max_exponent))) - 1;
	seedmin2 = seed;
    mask = seed & coeffstore;
    seed = seed | PN.ParityCheck(mask)* (int)(Math.pow(2, max_exponent));
    seed = seed >>> 1;
	seedmin1 = seed;
    mask = seed & coeffstore;
    seed = seed | PN.ParityCheck(mask)* (int)(Math.pow(2, max_exponent));
    seed = seed >>> 1;
	seed0 = seed;
    mask = seed & coeffstore;
    seed = seed | PN.ParityCheck(mask)* (int)(Math.pow(2, max_exponent));
    seed = seed >>> 1;
	seedplus1 = seed;

	checkM0 = seedmin2 ^ seedmin1;
	checkM1 = seedmin2 ^ seedmin1 ^ seed0;
	checkM2 = seedmin2 ^ seed0 ^ seedplus1;
	counter = 0;
	seed = seedmin2;

	do
	{
	  counter++;
	  mask = seed & coeffstore;
	  seed = seed | PN.ParityCheck(mask)* (int)(Math.pow(2, max_exponent));
	  seed = seed >>> 1;

	  if(seed == checkM0){M0 = counter;}
	  if(seed == checkM1){M1 = counter - 1;}
	  if(seed == checkM2){M2 = counter - 2;}
	  
	} while( ( seed != seedmin2) && ( counter <= (seedmin2) ) );

    M_vect[0] = M0;
    M_vect[1] = M1;
    M_vect[2] = M2;
    return M_vect;
  }


  /**
   * Period 2^m - 1 for the highest set bit m, so 0b1011 gives 7 and zero gives 0.
   */
  public static int LengthPNSequence(int coeffstore) 
    {
	  int lengthPN = 0; 
		
      for (int i = 0; i <= 30; i++) {
          if( (coeffstore & (int)(Math.pow(2, i))) > 0) {lengthPN=((int)(Math.pow(2, i))) - 1;}
      }
      return lengthPN; 
    }






  /**
   * Highest set bit among bits 0 to 30; 0 when no bit or only bit 0 is set.
   */
  public static int MaxExp(int coeffstore) 
    {
        int max_exp = 0;                //highest exponent present in the polynomial
        // ****Finds the maximum exponent of the polynomial coeffstore tells us which polynomial we are using 
        for (int i = 0; i <= 30; i++) {
	        if( (coeffstore & (int)(Math.pow(2, i))) > 0) {max_exp=i;}
        }
        return max_exp;
    }


  /**
   * XOR of bits 0 to 30, giving 0 or 1; bit 31 is not counted.
   */
  public static int ParityCheck(int number){
    //// For proper  LFSRs
    int sum = (number ) & 0x01;
    for(int i1=1; i1<=30; i1++){
      number = number >>> 1;
      sum  = sum ^ ((number ) & 0x01);
    }
    return sum;
  }


  /**
   * Lists terms from highest degree down, so 0b1011 gives x^3+x^1+1.
   */
  public static String PrintPoly(int number){
	String poly="";
	boolean foundFirst=false;
	int i;
	
    for(i=30; i>=0; i--){
      if ((number & (int)(Math.pow(2, i))) > 0)
        {
        if (i!=0) { 
			if (foundFirst){poly +="+";}
			else{foundFirst=true;}
			poly+="x^"+i;}
		else      {
			if (foundFirst){poly +="+";}
			poly+="1";}
      }
    }// end for
	
    return poly;
  }// end fun

}
