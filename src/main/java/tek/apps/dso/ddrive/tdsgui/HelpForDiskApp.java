/*
 * Builds the on-instrument help for the disk drive measurement application as a fixed series of
 * text pages for the TDSMenuHelp superclass. The constructor forms a title from the name and
 * version and passes the superclass a new 33-slot String array. It then fills myPages slot by slot
 * through initializePages and calls setHelpText last. Each page is one Java string built by
 * concatenation, with short color-named control strings spliced in so headings and key terms can
 * stand apart from body text. Page order is reading order, and several topics span pages that end
 * with a "continued on next page" line, so they depend on staying adjacent.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.api.tds.menu.TDSMenuHelp;

/**
 * Only a constructor and two methods are defined here. The page array myPages and the currentPage
 * index are not declared in this class and come from TDSMenuHelp, so this class supplies the page
 * text and a padding string.
 */
public class HelpForDiskApp extends TDSMenuHelp {
    /**
     * Both arguments are only concatenated into the title, so Java string concatenation turns a
     * null into the text "null" instead of throwing. For example, "Disk" and "1.2" give the title
     * "Disk Version 1.2".
     */
    public HelpForDiskApp(String nameString, String versionString) {
        // The 33 here matches the 33 assignments in initializePages, which write indexes 0 through
        // 32. Adding a page without raising this count would throw ArrayIndexOutOfBoundsException
        // at k = 33, and dropping one would leave the last slot of a 33-slot array null.
        super(nameString + " Version " + versionString, new String[33]);
        // The pages are filled before setHelpText is called, so anything that call reads from
        // myPages is already in place.
        initializePages();
        setHelpText();
    }

    /**
     * Returns the same five-space string on every call. The superclass decides where it is placed,
     * so changing its length only changes that padding.
     */
    protected String getSpacesBeforePageCount() {
        return "     ";
    }

    /**
     * This method is public and can run again after construction. Each call resets currentPage to
     * 0 and rewrites every slot from index 0, so repeated calls rebuild the same 33 pages instead
     * of appending. The local strings each start with the escape character and are passed through
     * unchanged. They are known only by the color their names give, and they are spliced between
     * text runs.
     */
    public void initializePages() {
        // Every page uses this pair the same way: orange opens a heading or highlighted term, and
        // defaultColor comes before the plain body text that follows it.
        String defaultColor = "\u001b7";
        String blue = "\u001b<";
        String white = "\u001b1";
        String yellow = "\u001b3";
        String inverse = "\u001b@";
        String orange = "\u001b9";

        // k is the write index. myPages[k++] stores at the current value and then advances, so a
        // page's position is set purely by statement order. The first assignment lands at 0, and
        // after the last one k is 33.
        int k = 0;
        // Index 0 is the first page written below, "Running the Application", so a rebuild starts
        // the reader there.
        currentPage = 0;
      
        // Page 0 (k = 0) covers launching, exiting and returning to the application. Menu paths
        // are written as front-panel button names separated by slashes, with (main) or (side)
        // after an item. The string ends with a lone space after the final blank lines.
        myPages[k++] = orange + " Running the Application\n\n" +
                       defaultColor+ " Start an application as follows:\n\n" +
                       " 1. Press SETUP/Select Application(main)\n" +
                       " 2. Using the general purpose knob, highlight hd0 and \n" +
                       "     press the SELECT front panel button.\n" +
                       " 3. Select TDSDDM1.APP from the list and \n" +
                       "     press Activate Application(side).\n\n" +
                       " To exit the current application press:\n\n"+
                       "        SHIFT/APPLICATION/Utility(main)/Exit(side)\n\n" +
                       " To temporarily leave the current application, press\n" +
                       " the desired front panel control. \n\n" +
                       " To return to the application, press:\n\n" +
                       "        SHIFT/APPLICATION\n\n"+
                       " ";

        // Page 1 gives the six-step workflow, which points ahead to the Trigger, Measure, Control
        // and other menu pages later in the array. The closing two lines are switched to orange,
        // and the string itself ends with defaultColor, so the highlight is turned off inside this
        // page.
        myPages[k++] = orange+" Overview\n\n" +
                       defaultColor+
                       " After you start the application and connect the disk drive \n" +
                       " signals, perform the following steps:\n\n" +
                      " 1. Set up the oscilloscope horizontal controls: select the \n" +
                      "     record length, sample rate, and Fit to Screen (if desired). \n" +
                      " 2. Set up the oscilloscope trigger: set the coupling, slope, \n" +
                      "     mode, and level, based on your disk drive signal. The \n" +
                      "     application takes care of the remainder of the complex \n" +
                      "     multilevel trigger conditions. \n" +
                      " 3. Set up the application Trigger menu (main). \n" +
                      "     Measurements are performed over the range of sectors  \n" +
                      "     defined in this menu. \n" +
                      " 4. Set any additional parameters, such as Hysteresis, \n" +
                      "     Cursor Gating, or Limit Testing, in the appropriate menus. \n" +
                      " 5. Select the measurement from the Measurement  \n" +
                      "     menu (main). \n" +
                      " 6. Start the measurement from the Control menu (main). \n\n" +
          
                      orange +
                      " More information about these features is located later in \n" +
                      " the help. " +
                      defaultColor ;

        // Page 2 explains the statistics. The formulas are literal display text and nothing in
        // this class computes them, so the page changes only when this string is edited. Each
        // statistic name is wrapped orange…defaultColor. As a worked case of the text's statSNR
        // line, mean 2 and stdev 0.2 give 20Log(10) = 20.
        myPages[k++] = orange+" Statistics on Disk Drive Measurements\n\n" +
                       defaultColor+
                       " The statistics are derived from the individual \n" +
                       " measurements performed on the input data.  \n\n" +
                       " The following statistics are reported:\n\n" +
                       orange+"     mean "+ defaultColor+" = sum(X)/N\n" +
                       orange+"     min"+ defaultColor+" = the minimum value of X\n" +
                       orange+"     max"+ defaultColor+" = the maximum value of X\n" +
                       orange+"     stdev"+ defaultColor+" = (N * sum(X*X) - mean * mean)/(N(N - 1)))\n" +
                       orange+ "     statSNR"+defaultColor+" = 20Log(mean/stdev)\n\n" +
          
                       " Where X is the measured parameter and N is the number \n" +
                       " of measurements used. (N is reported as num avg.) For \n" +
                       " example, for the TAA measurement, X is the Vpp parameter \n" +
                       " and N is the number of peak/trough pairs.\n\n" +
  
                       orange+" NOTE:"+defaultColor+" The definition for SNR is especially valuable when\n" +
                       " applied to the TAA measurement because the resulting\n" +
                       " statSNR value is independent of the data pattern. It\n" +
                       " gives the peak voltage-to-RMS voltage noise ratio." ;

        // Page 3 introduces the measurement pages. By the order of the assignments, those are
        // indexes 4 (TAA) through 22 (Baseline Shift).
        myPages[k++] = orange+" Measure Menu\n\n" +
                       defaultColor+
                       " Use the Measure Menu (main) to select the measurement \n" +
                       " type. Press -more-(side) to page through the selections.\n\n" +                       
                       " The following help pages describe the types of \n" +
                       " measurements available.\n" ;
         
        // Page 4 covers TAA. The heading's orange is not reset before " TAA", so the term opening
        // the body is highlighted too, and defaultColor follows it. As a worked case of the
        // formula, Vpp values 1.0, 1.2 and 0.8 with N = 3 give TAA = 3.0/3 = 1.0.
        myPages[k++] = orange+" Track Average Amplitude, TAA\n\n" +
                       " TAA"+defaultColor +"  is the average peak-to-peak voltage, measured \n" +
                       " around a complete track. It is defined as:\n\n" +
                       "                 TAA = sum( Vpp )/N\n\n" +
                       " Where N is the number of peak-to-trough pairs and \n" +
                       " Vpp is the peak-to-trough voltage. \n\n" +
                       " You can specify the range of sectors over which the \n" +
                       " measurement is performed and the amount of data to \n" +
                       " measure in each sector. This is set up in the Trigger \n" +
                       " and Cursor Gating menus.\n\n" +
          
                       orange+" TAA+ "+defaultColor+" Only the positive peaks are averaged.\n\n" +
                       orange+" TAA- "+defaultColor+" Only the negative peaks are averaged.\n\n" +
          
                       " The baseline for measuring TAA+ and TAA- is zero volts.\n" ;

        // Page 5 covers vertical asymmetry, defined from the TAA+ and TAA- values introduced on
        // page 4. The heading is closed with defaultColor before its blank lines, and the formula
        // lines are plain text.
        myPages[k++] = orange+" Asymmetry"+defaultColor+"\n\n" +
                      " The measurement for vertical asymmetry is defined as:\n\n" +
                      " Let V1 = TAAplus and V2 = TAAminus  then:\n\n" +
                      " asymmetry = \n" +
                      "      100 * ( |V1| + |V2|) / (if V1>V2 then V1 else V2 )\n\n" +
          
                      " The vertical asymmetry value has no units and \n" +
                      " ranges in value from -100% to 100%.\n";


         // Page 6 covers PW50. The sector-range paragraph repeats the TAA page word for word, so a
         // wording change about the Trigger and Cursor Gating menus has to be made in both
         // strings.
         myPages[k++] = orange+" Pulse Width at 50% of Peak Amplitude, PW50\n\n" +
                        " PW50"+defaultColor+" is defined as the average pulse width at 50% of the\n" +
                        " peak, measured around a complete track. Both peaks and \n" +
                        " troughs are included. \n\n" +

                      " You can specify the range of sectors over which the \n" +
                      " measurement is performed and the amount of data to \n" +
                      " measure in each sector. This is set up in the Trigger \n" +
                      " and Cursor Gating menus.\n\n" +

                      orange+" PW50+ "+defaultColor+" Only the positive peaks are included in the\n"+
                      " measurement.\n\n" +
          
                      orange+" PW50- "+defaultColor+" Only the troughs are included.\n\n"+
          
                      " The baseline for measuring PW50 is zero volts." ;

         // Page 7 covers time asymmetry. As a worked case of the text's formula, N = 2 intervals
         // with sum(T1 - T2) = 8 ns give 1/(4*2) * 8 = 1 ns.
         myPages[k++] = orange+" Time Asymmetry\n\n" +
                        defaultColor+
                        " A measurement for time asymmetry is provided in the \n" +
                        " Snapshot PW50 readout. It is defined as:\n\n" +
                        "      time asymmetry = 1/(4*N) * sum(T1 -T2)\n\n" +
                        " Where T1 is the time between the prior positive pulse and\n" +
                        " the current pulse, and T2 is the time from the current pulse\n" +
                        " to next positive pulse. The value N is the number of\n" +
                        " measured time intervals. \n";
                                       
        // Pages 8 through 12 form one NLTS topic. Pages 8 to 11 each end with "continued on next
        // page...", so these assignments must stay consecutive and in this order. This page gives
        // the method and the first two transition selections.
        myPages[k++] = orange+" Nonlinear Transition Shift, NLTS\n\n" +
                       defaultColor+
                       " For this measurement an autocorrelation NLTS method \n" +
                       " is used to find an estimate for the NLTS. To perform the \n" +
                       " test a pseudo-random bit sequence is written to the track. \n\n" +

                       " From the NLTS menu, use the general purpose knob to \n" +
                       " select the polynomial that describes the pseudo-random\n" +
                       " data bit pattern recorded on the disk. Multiple repetitions \n" +
                       " of the pattern should be written to each sector.\n\n" +

                       orange+" Initial Magnetization. "+defaultColor+" This selection measures NLTS due to\n"+
                       " a transition in the current bit cell which reverses\n" +
                       " the direction of the previous magnetization.\n\n" +

                       orange+" First Adjacent Transition. "+defaultColor+" This selection measures NLTS \n" +
                       " due to a transition in the previous bit cell which opposes\n" +
                       " the transition in the current bit cell.\n\n" +

                       orange+" continued on next page..."+defaultColor ;
                       
        // Page 9 continues NLTS. The heading's orange carries on into the label " Second Adjacent
        // Transition." and is reset only after it, which matches how the later labels are closed.
        myPages[k++] = orange+" Nonlinear Transition Shift, NLTS (continued)\n\n" +

                       " Second Adjacent Transition. "+defaultColor+" This selection measures NLTS \n" +
                       " due to a transition which is two bit cells before the \n" +
                       " current bit cell.\n\n" +

                       orange+" NLTS Snapshot. "+defaultColor+" This selection measures and displays all\n" +
                       " three types of NLTS, mentioned above.\n\n" +
           
                       orange+" continued on next page..."+defaultColor ; 

        // Page 10 describes the Pattern Duration and Duration Tolerance inputs for NLTS. The 30%
        // versus 5% comparison is part of the displayed text.
        myPages[k++] = orange+" Nonlinear Transition Shift, NLTS (continued)\n\n" +

                       " Pattern Duration. "+defaultColor+" Enter a close estimate of the length of\n" +
                       " time for one repetition of the pseudo-random bit data \n" +
                       " pattern. The application uses this as the initial duration \n" +
                       " estimate. The application then accurately measures the \n" +
                       " pattern duration using autocorrelation.\n\n" +

                       orange+" Duration Tolerance. "+defaultColor+" Enter the tolerance or accuracy of your\n" +
                       " initial estimate for the pattern duration. The more accurate \n" +
                       " the estimate, the faster the measurement will converge \n" +
                       " on the correct answer. For example, a value of 30% \n" +
                       " will converge more slowly than 5%.\n\n" +
                       orange+" continued on next page..."+defaultColor;   

        // Page 11 explains the Polynomial Index. Following the text's rule of setting x = 2, the
        // polynomial x^3 + x + 1 condenses to 8 + 2 + 1 = 11.
        myPages[k++] = orange+" Nonlinear Transition Shift, NLTS (continued)\n\n" +
                       " Polynomial Index. "+defaultColor+" Use the general purpose knob to specify \n" +
                       " the pseudo-random binary sequence polynomial. This \n" +
                       " should be the same polynomial used to generate the data \n" +
                       " pattern written to the media. \n\n" +
   
                       " Selecting the polynomial using the general purpose knob \n" +
                       " is a simple procedure; all selections provide a valid pseudo-\n" +
                       " noise sequence. (The application removes invalid \n" +
                       " polynomials from the selection set.) The polynomial index \n" +
                       " value on the scale is a condensed notation of the selected \n" +
                       " polynomial, obtainable by making x=2. \n\n" +
          
                       orange+" continued on next page..."+defaultColor ;  

        // Page 12 closes the NLTS topic and has no continuation line. Its three requirements
        // reappear on page 16 for SNR. As a worked case, a 127-bit pattern at eight samples per
        // bit needs 3 * 127 * 8 = 3048 samples to cover three periods.
        myPages[k++] = orange+" Nonlinear Transition Shift, NLTS (continued)\n\n" +
                       " NLTS Measurement Requirements. "+defaultColor+" The NLTS measurement \n" +
                       " has the following requirements:\n\n" +

                       "    The waveform under test must have at least 1000 samples.\n\n"+
          
                       "    There must be at least eight samples per bit.\n\n" +
          
                       "    The oscilloscope must capture at least three periods of \n" +
                       "    the pattern. This depends on the waveform length, the \n" +
                       "    oscilloscope sample rate specified, the pattern duration \n" +
                       "    specified, and the number of bits per period. The number \n" +
                       "    of bits per period for a pseudo-noise sequence depends \n" +
                       "    on the polynomial used." ;  

        // Pages 13 through 16 form the SNR topic. They are chained by continuation lines like the
        // NLTS pages, so their order and adjacency have to be kept.
        myPages[k++] = orange+" Signal-to-Noise Ratio, SNR"+defaultColor+"\n\n" +
                       " The SNR measurement determines the ratio of the variance\n" +
                       " of the readback signal to readback noise. The measurement\n" +
                       " requires that the track have a periodic data pattern \n" +
                       " written to it. Multiple repetitions of the pattern must be \n" +
                       " written into each sector. The measurement is expressed \n" +
                       " in units of dB. \n\n" +

                       " The measurement uses your initial estimate of pattern \n" +
                       " duration, and then computes an accurate measurement of \n" +
                       " the duration using signal and noise variance estimations.\n\n" +
          
                       orange+" continued on next page..."+defaultColor ;   

        // Page 14 covers the SNR inputs. Each label is opened in orange and closed with
        // defaultColor before its description.
        myPages[k++] = orange+" Signal-to-Noise Ratio, SNR (continued)\n\n" +
                       " Pattern Duration. "+defaultColor+" Estimate the duration of the \n" +
                       " periodic bit data pattern period.\n\n" +

                       orange+" Duration Tolerance. "+defaultColor+" Enter the tolerance of error of the\n" +
                       " initial estimate for the pattern duration. The smaller\n" +
                       " the value the faster the measurement will converge.\n\n" +
          
                       orange+" Bits per Pattern. "+defaultColor+" Periodic signals used for the SNR \n" +
                       " measurement are isolated periodic transitions (low \n" +
                       " frequency), isolated high-density periodic transitions \n" +
                       " (high frequency), or patterned data such as pseudo-\n" +
                       " random sequences.\n\n" +
          
                       " Use two bits per pattern for the low frequency and \n" +
                       " high frequency patterns. \n\n" +
          
                       orange+" continued on next page..."+defaultColor ;  

        // Page 15 continues the bits-per-pattern guidance. As a worked case of the text's formula,
        // a characteristic polynomial of order L = 7 gives 2^7 - 1 = 127 bits per pattern.
        myPages[k++] = orange+" Signal-to-Noise Ratio, SNR (continued)\n\n" +
                       " Pattern Duration (continued). "+defaultColor+" For general patterned data \n" +
                       " use the number of bits per pattern period, depending \n" +
                       " on what was previously recorded on the disk.  \n\n" +
          
                       " For pseudo-random data of pseudo-noise type generated \n" +
                       " with shift registers (pseudo-random binary sequence), \n" +
                       " the number of bits per pattern is 2^L - 1, where L is the \n" +
                       " order of the characteristic polynomial.\n\n" +
          
                       orange+" continued on next page..."+defaultColor ;  

        // Page 16 ends the SNR topic. It repeats the NLTS requirement list from page 12 without
        // that page's final sentence about polynomials.
        myPages[k++] = orange+" Signal-to-Noise Ratio, SNR (continued)\n\n" +
                       " SNR Measurement Requirements. "+defaultColor+" The SNR measurement \n" +
                       " has the following requirements:\n\n" +

                       "    The waveform under test must have at least 1000 samples.\n\n"+
          
                       "    There must be at least eight samples per bit.\n\n" +
          
                       "    The oscilloscope must capture at least three periods of \n" +
                       "    the pattern. This depends on the waveform length, the \n" +
                       "    oscilloscope sample rate specified, the pattern duration \n" +
                       "    specified, and the number of bits per period. " ;  

        // Pages 17 and 18 form the Overwrite topic, chained by the continuation line at the end of
        // this string. The "Test Procedure" subheading is orange, and defaultColor is placed on
        // the next concatenated line before the numbered steps.
        myPages[k++] = orange+" Overwrite "+defaultColor+"\n\n" +
                       " This test determines the amount of residual signal \n" +
                       " remaining from a previous write when new data is written \n" +
                       " to the same location.\n\n" +

                       orange+" Test Procedure\n\n" +
          
                       defaultColor+
                       " 1. Erase the track.\n" +
                       " 2. Write a low-frequency data pattern to the track.\n" +
                       " 3. Select the Overwrite measurement in the Measure menu.\n"+
                       " 4. Select the application parameters, such as the range\n" +
                       "     of sectors to test and cursor gating.\n" +
                       " 5. Press Control(main)/Start. The application measures \n" +
                       "     the magnitude of the signal and then pauses.\n" +
                       " 6. Without erasing the previous data, overwrite the track \n" +
                       "     with the high-frequency pattern.\n" +
                       " 7. Press Continue(side).\n\n" +

                       " The application completes the measurement and displays \n" +
                       " the results. \n\n" +

                       orange+" continued on next page..."+defaultColor;
        // Page 18 gives the overwrite formula and the resolution advice. As a worked case of the
        // text's estimate, 1 GS/s over a 5000-point record gives about 200 kHz of frequency
        // resolution.
        myPages[k++] = orange+" Overwrite (continued) "+defaultColor+"\n\n" +
                       " The expression for the computed value of overwrite is:\n\n" +
                       "     overwrite = 20 * log(M2 / M1)\n\n" +

                       " Where M1 is the magnitude of the low frequency signal\n" +
                       " and M2 is the magnitude of the low frequency signal after\n" +
                       " it was overwritten by the high frequency signal.\n\n" +

                       " To increase the frequency resolution and the measurement \n" +
                       " resolution it is desirable to use longer record lengths. \n" +
                       " A single point DFT is used to measure the magnitude \n" +
                       " of the signal for each pass. The frequency resolution is \n" +
                       " approximately sample rate / record length Hz. A record \n" +
                       " length of 5000 or more is recommended.";

        // Page 19 covers Resolution on one page with no continuation line. As a worked case of its
        // formula, HF TAA 0.6 V and LF TAA 0.8 V give 75 %.
        myPages[k++] = orange+" Resolution "+defaultColor+"\n\n" +
                       " This test determines the ratio of two TAA measurements: \n" +
                       " a low-frequency pattern to a  high-frequency pattern. \n" +
                       " The result is a percentage. Resolution is defined as:\n\n" +
                       "        Resolution = ( HF TAA / LF TAA ) * 100 % \n\n" +

                       orange+" Test Procedure\n\n" +
         
                       defaultColor+
                       " 1. Erase the track.\n" +
                       " 2. Write a high-frequency data pattern to the track.\n" +
                       " 3. Select the Resolution measurement in the Measure menu.\n"+
                       " 4. Select the application parameters, such as the range of \n" +
                       "     sectors to test and cursor gating.\n" +
                       " 5. Press Control(main)/Start. The application performs \n" +
                       "     a TAA measurement and then pauses.\n" +
                       " 6. Erase the track.\n" +
                       " 7. Write the track with the low-frequency pattern.\n" +
                       " 8. Press Continue(side).\n\n" +

                       " The application continues the measurement and displays \n" +
                       " the results. \n"; 
                       
        // Page 20 covers Asperity. The ten-entry history and the Free Run advice are stated as
        // text only; the Free Run mode itself is described on page 26.
        myPages[k++] = orange+" Asperity "+defaultColor+"\n\n" +
                       " When the disk drive head strikes the surface a large\n" +
                       " signal results. This is interpreted as an asperity.\n\n" +

                       " This test measures the mean value for TAA samples. It \n" +
                       " then compares every peak/trough pair amplitude against\n" +
                       " the mean value. If the value exceeds the threshold that \n" +
                       " the user specifies, it is recorded as an asperity. Up to \n" +
                       " 10 past asperities are kept in the display box.\n\n" +

                       " The sector number and the time relative to the start of\n" +
                       " the acquired waveform data record are displayed.\n\n" +

                       " You can run this test for long periods of time by setting \n" +
                       " the Control menu Mode selection to Free Run.\n";

        // Page 21 covers Drop Out. As a worked case of the rule with a 0.5 V threshold, a positive
        // peak of 0.4 V counts, and a negative peak of -0.3 V counts because it lies above -0.5 V.
        myPages[k++] = orange+" Drop Out "+defaultColor+"\n\n" +
                       " The user sets a threshold level.  Each positive peak\n" +
                       " that is less than the threshold is counted as a drop out.\n" +
                       " Each negative pulse that has a peak above the negative\n" +
                       " of the threshold is also counted as a drop out. Up to\n" +
                       " 10 past drop outs are kept in the display box.\n\n" +

                       " The sector number and the time relative to the start of\n" +
                       " the acquired waveform data record are displayed.\n\n" +

                       " You can run this test for long periods of time by setting \n" +
                       " the Control menu Mode selection to Free Run.\n"; 

        // Page 22 covers Baseline Shift and is the last measurement page. As a worked case of its
        // formulas, V1 = 0.05 V, V2 = -0.03 V and Vpp = 1.6 V give 0.08 V, or 100 * 0.08 / 1.6 = 5
        // %.
        myPages[k++] = orange+" Baseline Shift "+defaultColor+"\n\n" +
                       " This is the difference between the baseline of the \n" +
                       " positive pulse and the baseline of the negative pulse.\n\n" +

                       " Write a pattern of constant frequency isolated pulses.\n\n" +

                       " Let:\n" +
                       " t1 = be the time position of a positive peak.\n" +
                       " t2 = be the time position of the following negative peak.\n" +
                       " t3 = be the time position of the following positive peak.\n" +
                       " v(t) represents the read signal\n" +
                       " Vpp = peak to peak voltage of v(t)\n\n" +

                       " Then:\n" +
                       " V1 = v( t1 + (t2-t1) / 2 )\n" +
                       " V2 = v( t2 + (t3-t2) / 2 )\n\n" +

                       " baseline shift = 100( V1 - V2 ) / Vpp %\n"+
                       " baseline shift = V1 - V2  volts" ;

        // Page 23 opens the trigger section with Sector mode. The other three modes share the next
        // page, and page 25 (Track Profile) depends on the Sector mode described here.
        myPages[k++] = orange+" Trigger Menu: Sector Mode "+defaultColor+"\n\n" +
                       " Use the Sector mode to specify the range of sectors over \n" +
                       " which the measurement will be performed.\n\n" +

                       " The trigger system uses the index pulse and the sector \n" +
                       " pulse. It also uses a delay by time to skip the preamble. \n" +
                       " To use this mode specify the start and stop sector numbers \n" +
                       " and the preamble duration. The measurement will be \n" +
                       " performed by the oscilloscope over the specified range \n" +
                       " of sectors.\n\n" +

                       " Use the Input Channels menu to assign a channel number\n" +
                       " to each signal.\n\n" +

                       orange+" NOTE:"+defaultColor+" Even though two channels are fed to the trigger \n" +
                       " system, it is still possible to obtain a 4 GS/second \n" +
                       " sample rate on the read channel signal by only acquiring \n" +
                       " a single channel." ; 

        // Page 24 holds three headings: Read Gate, User and Index. Each orange heading is followed
        // by defaultColor right after its blank lines.
        myPages[k++] = orange+" Trigger Menu: Read Gate Mode\n\n"+defaultColor+
                   " In this mode, the trigger system uses only the read \n" +
                   " gate pulse and measures the Read Signal. The \n" +
                   " start and stop sector numbers and the preamble duration\n" +
                   " are ignored. You must program the disk drive to \n" +
                   " sequence through a range of sectors and leave a time \n" +
                   " delay that is long enough for the oscilloscope to measure.\n" +
                   " The disk drive application will accumulate the results from\n" +
                   " each sector.\n\n" +
                   orange+" Trigger Menu: User Mode \n\n" + defaultColor +
                   " In this mode you can set up the trigger as desired. The \n" +
                   " application will measure the results from each triggered \n" +
                   " acquisition. It does not modify the trigger settings.\n\n" +
                   orange+" Trigger Menu: Index Mode\n\n"+defaultColor+
                   " In this mode, the application uses the index pulse as the \n" +
                   " trigger for each acquisition." ;

        // Page 25 covers Track Profile. It states that the Trigger Mode must be Sector, linking it
        // to page 23, and the string ends with blank lines.
        myPages[k++] = orange+" Track Profile\n\n"+defaultColor +
                       " Track profile provides a measurement value as a function \n" +
                       " of track position. The resulting mean measurement \n" +
                       " for each sector is written to a reference memory \n" +
                       " waveform which you can display. This results in a \n" +
                       " display of the measurement as a function of sector \n" +
                       " number on the track. (The Trigger Mode must be set to \n" +
                       " Sector to enable this feature.) \n\n" +

                       " Track profiles are controlled in the Track Profile menu.\n\n" +
          
                       " When you attach a cursor to the Ref waveform you can \n" +
                       " view a readout of the sector number and measurement \n" +
                       " value.\n\n" ;

        // Page 26 describes the Single and Free Run execution modes that the Asperity and Drop Out
        // pages refer to.
        myPages[k++] = orange+" Control Menu\n\n"+defaultColor+
                       " This menu controls the execution procedure of the selected\n" +
                       " measurement.\n\n" +
 
                       orange+" Single. "+defaultColor+
                       " The measurements run over a complete cycle\n" +
                       " according to the settings in the application Trigger menu \n" +
                       " and then stop.\n\n" +
          
                       orange+" Free Run. "+defaultColor+
                       " The application continuously repeats the \n" +
                       " measurement cycle.\n\n";

        // Page 27 lists the Utility menu items. The Help entry refers to this same set of pages.
        myPages[k++] = orange+" Utility Menu\n\n"+defaultColor+
                       " This menu contains the following items.\n\n" +

                       orange+" Help. "+defaultColor+
                       " Display these help text pages.\n\n" +

                       orange+" Exit. "+defaultColor+
                       " Terminate the application and return to the general \n" +
                       " oscilloscope interface.\n\n" +
          
                       orange+" Save Setup. "+defaultColor+
                       " Save the current application settings into a \n" +
                       " file on the hard drive.\n\n" +
                       orange+" Recall Setup. "+defaultColor+
                       " Restore the application settings from the \n" +
                       " file on the hard drive.\n\n" +
          
                       orange+" Default Setup. "+defaultColor+
                       " Restore the application default settings.\n";

        // Page 28 covers hysteresis, entered in divisions. As a worked case at 100 mV per
        // division, the 0.8 div example means peaks above 80 mV and troughs below -80 mV.
        myPages[k++] = orange+" Hysteresis Menu\n\n"+defaultColor+
                       " Use the hysteresis feature to prevent noise from being\n" +
                       " falsely recognized as a peak/trough pair. The application \n" +
                       " uses two hysteresis levels to identify peaks or troughs. \n" +
                       " You enter a single hysteresis value in units of vertical \n" +
                       " divisions (with display zoom turned off). A hysteresis \n" +
                       " value of 0.8 div means that, for peak/trough pairs to be\n" +
                       " found, the peaks must be greater than 0.8 divisions and \n" +
                       " the troughs must be less than -0.8 divisions.\n\n" +

                       " The measurements which use hysteresis are:\n\n" +
  
                       "        TAA, TAA+, TAA-,  TAA Snapshot,\n" +
                       "        PW50, PW50+, PW50-, PW50 Snapshot\n" +                       
                       "        Overwrite, Resolution, Asperity" ;

        // Page 29 covers limit testing. It is described as a pass/fail on the mean between two
        // limits.
        myPages[k++] = orange+" Limit Test Menu\n\n"+defaultColor+
                       " Each measurement can be tested to see if the mean is\n" +
                       " between an upper limit and a lower limit. A Pass or Fail\n" +
                       " text readout in the display box indicates the results. The \n" +
                       " Limit Test menu settings apply to each currently-selected \n" +
                       " measurement and are remembered.\n\n" +
         
                       orange+" On/Off. "+defaultColor+
                       " Enables/disables display of the limit test results\n" +
                       " in the measurement display box. \n\n" +
                       orange+" Upper and Lower Limits. "+defaultColor+
                       " The mean must be between the \n" +
                       " two limits for the test to pass. \n";

        // Page 30 lists the channel sources allowed for each input signal as fixed text. Nothing
        // here reads them from the menus, so any change to the allowed sources must be made in
        // this string.
        myPages[k++] = orange+" Input Channels Menu\n\n"+defaultColor+
                       " Use this menu to assign input signals to a channel source.\n\n"+
         
                       orange+" Read Signal. "+defaultColor+
                       " All disk drive application measurements are \n" +
                       " applied to this signal. Valid sources are Ch1, Ch2, Ch3, \n" +
                       " Ch4, Ref1, Ref2, Ref3, Ref4, Math1, Math2, and Math3.\n\n" +
          
                       orange+" Read Gate. "+defaultColor+
                       " This pulse marks the beginning of a read \n" +
                       " operation from a sector. This signal is used only when \n" +
                       " the Trigger Mode is set to Read Gate. It can be assigned \n" +
                       " to Ch1, Ch2, Ch3, or Ch4.\n\n" +
          
                       orange+" Sector Pulse. "+defaultColor+
                       " This signal marks the beginning of a sector.\n" +
                       " It is used for triggering the oscilloscope when the\n" +
                       " application Trigger Mode is set to Sector. In this mode \n" +
                       " the index pulse is also used.\n\n" +
           
                       orange+" Index Pulse. "+defaultColor+
                       " This signal marks the beginning of the track.\n" +
                       " It is used for triggering the oscilloscope when the\n" +
                       " application Trigger Mode is set to either Sector or Index.";

        // Page 31 covers cursor gating. The string ends with blank lines after the On / Off entry.
        myPages[k++] = orange+" Cursor Gating Menu\n\n"+defaultColor+
                       " You can use the oscilloscope cursors to localize the disk \n" +
                       " drive measurement within the sector.\n\n" +
         
                       " Use the vertical cursors to select the range of the signal\n" +
                       " on each sector to be included in the measurement.\n\n" +
          
                       " Only the data between the cursors will be measured.\n\n" +
          
                       orange+" On / Off. "+defaultColor+
                       " Enables/disables the cursor gating feature.\n" +
                       " When cursor gating is enabled, only the data between \n" +
                       " the cursors is measured.\n\n" ;
           
        // Page 32 fills the last slot, and k is 33 afterwards. As a worked case of the text, an
        // 8-bit converter has 256 levels over 10.24 divisions, which is 25 levels per division.
        myPages[k++] = orange+" Acquisition and Display Considerations\n\n"+defaultColor+
                       " When ZOOM is turned off, the horizontal and \n" +
                       " vertical scale knobs on the front panel are connected \n" +
                       " to the vertical gain and sample rate control of the \n" +
                       " acquisition system. When ZOOM is on, these two \n" +
                       " controls are used for display scaling only.\n\n" +

                       orange+" Acquisition. "+defaultColor+ 
                       " For maximum vertical resolution from \n" +
                       " the oscilloscope's A/D converter, adjust the \n" +
                       " VERTICAL knob (with zoom off) until the signal covers \n" +
                       " full screen. The A/D converter in the oscilloscope has \n" +
                       " 8 bits, which covers a vertical range of 10.24 divisions. \n" +
                       " The signal can extend 1 division above and below the \n" +
                       " display without clipping.\n\n" +
           
                       orange+" Display."+defaultColor+
                       " Turn on ZOOM, and then adjust the vertical\n" +
                       " and horizontal scaling and position to view the \n" +
                       " measurement display box and waveform together.\n" +
                       " To view the entire acquired data record, press\n" +
                       " HORIZONTAL MENU/Record Length(main)\n" +
                       " /Fit to Screen(side)." ;
         }
}
