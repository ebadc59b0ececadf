/*
 * Static helpers that compute variance-style statistics over an inclusive index range of a short
 * array, using running sums held in long.
 */
package tek.dso.meas.ddrive;

public class VectorTEK {

  /**
   * Sample variance over i_min..i_max as (sum of squares - sum²/N)/(N - 1); the values 1, 2 and 3
   * give (14 - 12)/2 = 1.
   */
  static public double range_cov(short[] vector, int i_min, int i_max){

     long sum,sum2;
     double var = 0;
     sum=0;sum2=0;

     int N = i_max - i_min + 1;
     for (int i = i_min; i <= i_max; i++) {
          sum+=vector[i]; 
          sum2+=vector[i]*vector[i];
      }
      var=(sum2-((double)(sum*sum))/N)/(N-1);
      
      return var;
  }
  /**
   * The same variance, taken of each sample minus the one e_PER later, so i_max + e_PER must be a
   * valid index.
   */
  static public double range_shift_cov(short[] vector, int i_min, int i_max, int e_PER) {
      
      long sum,sum2;     
      double var = 0; 
      sum=0;sum2=0;
      int diff_data=0;

      int N = i_max - i_min + 1;
      for (int i = i_min; i <= i_max; i++) {
          diff_data = vector[i]- vector[i+e_PER];
          sum+=diff_data;
          sum2+=(long)diff_data*diff_data;
       }
       var=((double)sum2-((double)(sum*sum))/N)/(N-1);   
      
     return var;
   }
   
  /**
   * Sum of products with the sample shift positions later, less sum²/N of the unshifted samples,
   * over N - 1; i_max + shift must be a valid index.
   */
  static public double range_shift_crosscorr(short[] vector, int i_min, int i_max, int shift) {

     long sum,corr;
     double d_corr = 0;
     sum=0;corr=0;

     int N = i_max - i_min + 1;
      for (int i = i_min; i <= i_max; i++) {
          sum+=vector[i];
          corr +=vector[i]*vector[i+shift];
       } 
     d_corr= ((double)corr-((double)(sum*sum))/N)/(N-1);
     return d_corr;
    }
}
