/*
 * Measures a nonlinear-transition-shift percentage from the read signal's autocorrelation at the
 * second shift from PN.FindShifts, following the same sequence of calls. execute resets state,
 * estimates samples per pattern period and calls calculateResults only if the estimate is
 * non-negative and PN.CheckMaxExp accepts the polynomial. calculateResults gathers per-period
 * percentages in nlts1st and stdev, and folds them into inherited running totals read by
 * calculateFinalResults. createResultsMessage then reports either the statistics or, when N is 0,
 * an error text.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.meas.AbstractMeasurement;

public class NLTSFirstAdjacent extends Root_SNR_NLTS {
// ============================== Constructor  ==============================
	public NLTSFirstAdjacent(AbstractMeasurement aParent) {
		super(aParent);
		// Limits of -100 to 100 percent, printed by createResultsMessage when limit testing is
		// enabled.
		setUpperLimit(100.0);
		setLowerLimit(-100.0);
	}

// ----------------------------------------------------------------------------
	protected void calculateFinalResults(ShortWaveform myWfm) {
		// Overall mean and sample stdev from the totals of all calls to calculateResults so far.
		nlts1st = (eventsAccumulator / eventsCount);
		stdev = (eventsSquaredAccumulator - eventsCount * nlts1st * nlts1st) / (eventsCount - 1);
		stdev = Math.sqrt(stdev);
	}

// ----------------------------------------------------------------------------
	protected void calculateResults(ShortWaveform myWfm) {
		double sigma_t2 = 0, sigma_trans2 = 0, temp_nlts = 0;
		int[] M_vect = new int[3];
		estPatternFrequency = sampleRate / (double) estSamplPerPatPer;
		int max_per = (int) Math.floor((double) recordLength / (double) estSamplPerPatPer);

		// Uses one period fewer than fit whole: 5000 samples at 600 per period gives max_per 8 and
		// N 7.
		N = max_per - 1;
		int lengthPNsequence = PN.LengthPNSequence(PNpolynomial);
		M_vect = PN.FindShifts(PNpolynomial);
		// Second entry of M_vect, less half, times samples per bit: M_vect[1] = 2 with 630 samples
		// per period and a 63-long sequence gives 1.5 * 10 = 15 samples.
		int shift1st = (int) Math.round(((double) M_vect[1] - 0.5) * estSamplPerPatPer / lengthPNsequence);
		/*
		 * loop through the waveform summing the autocorrelations
		 * at the 1st time shift for each period in the waveform
		 */
		for (int i = 0; i < N; i++) {
			/* calculate the autocorrelation */
			sigma_t2 = VectorTEK.range_shift_crosscorr(myWfm.data, i * estSamplPerPatPer, (i + 1) * estSamplPerPatPer - 1, 0);
			sigma_trans2 = VectorTEK.range_shift_crosscorr(myWfm.data, i * estSamplPerPatPer, (i + 1) * estSamplPerPatPer - 1, shift1st);

			// Per-period percentage; equal-sized correlations of opposite sign give 200.
			temp_nlts = (-200 * sigma_trans2 / sigma_t2);
			// Sum and sum of squares accumulate in nlts1st and stdev, relying on initialize having
			// set both to zero.
			nlts1st += temp_nlts;
			stdev += (temp_nlts * temp_nlts);
			if (max < temp_nlts) {
				max = temp_nlts;
			}
			if (min > temp_nlts) {
				min = temp_nlts;
			}
		}
		/*
		 * calculate value for the mean and the stdev
		 */
		eventsAccumulator += nlts1st;
		// Totals are updated before nlts1st is divided, so they receive sums rather than the mean.
		eventsSquaredAccumulator += stdev;
		eventsCount += N;
		setMeanRange(eventsAccumulator / eventsCount);
		setStdevRange(Math.sqrt((eventsSquaredAccumulator - eventsCount * getMeanRange() * getMeanRange()) / (eventsCount - 1)));

		// Converts this acquisition's sums to its mean and N - 1 sample stdev.
		nlts1st /= (double) N;
		mean = nlts1st;
		stdev = (stdev - N * mean * mean) / (N - 1.0);
		stdev = Math.sqrt(stdev);
	}

// ----------------------------------------------------------------------------
	protected void createResultsMessage() {
		String genmea;
		String tast;
		String mini, maxi;
		String numAvg;
		String sectNum;
		String ul, ll;
		String foo;
		double estPatternLength = 1.0 / estPatternFrequency;
		double patternLength = 1.0 / Root_SNR_NLTS.patternFrequency;

		genmea = "";
		genmea += mean;
		// Truncates each value's text to a fixed width, e.g. a stdev of 0.0123456 shows as 0.0123.
		if (genmea.length() > 5) {
			genmea = genmea.substring(0, 5);
		}
		tast = "";
		tast += stdev;
		if (tast.length() > 6) {
			tast = tast.substring(0, 6);
		}
		numAvg = "";
		numAvg += N;
		if (numAvg.length() > 6) {
			numAvg = numAvg.substring(0, 6);
		}
		mini = "";
		mini += min;
		if (mini.length() > 6) {
			mini = mini.substring(0, 6);
		}
		maxi = "";
		maxi += max;
		if (maxi.length() > 6) {
			maxi = maxi.substring(0, 6);
		}
		sectNum = "";
		sectNum += getSectorNumber();
		if (sectNum.length() > 5) {
			sectNum = sectNum.substring(0, 5);
		}
		ul = "";
		ul += getUpperLimit();
		if (ul.length() > 6) {
			ul = ul.substring(0, 6);
		}
		ll = "";
		ll += getLowerLimit();
		if (ll.length() > 6) {
			ll = ll.substring(0, 6);
		}
		// Without a calculation, a polynomial that passes the check means the acquisition settings
		// were insufficient.
		if (N == 0) {
			if (PN.CheckMaxExp(PNpolynomial)) {
				foo =
						"\033" + "1\n"
								+ "   AUTOCORRELATION SNR \n"
								+ "\n"
								+ "   Less than 3 pattern periods acquired,\n"
								+ "   and/or less than 8 samples per bit,\n"
								+ "   and/or less than 1000 selected samples!\n"
								+ " \n"
								+ "   Modify the settings!"
								+ "\033"
								+ "9\n";
			} else {
				foo =
						"\033" + "1\n"
								+ "   AUTOCORR. NLTS: Adj. Trans. \n"
								+ "\n"
								+ "   The specified polynomial does not \n"
								+ "   generate a PN sequence !\n"
								+ "\n"
								+ "\033"
								+ "9\n";
			}
		} else {
			foo =
					stringColor
							+ "\n"
							+ "  AUTOCORR. NLTS: Adj. Trans. "
							+ "\033"
							+ "9\n"
							+ "     mean  = "
							+ genmea
							+ " %\n"
							+ "     min   = "
							+ mini
							+ "\n"
							+ "     max   = "
							+ maxi
							+ "\n"
							+ "     stdev = "
							+ tast
							+ "\n"
							+ "     num avg = "
							+ numAvg
							+ "\n"
							+ "     Sector Number = "
							+ sectNum
							+ "\n";
			// Limits and limitString are appended only when limit testing is on.
			if (DiskDriveAlgorithm.limitTestOnOff) {
				foo +=
						"  For limits: " + ll + " to " + ul + " %\n"
								+ "  " + limitString + "\n";
			}
			foo +=
					"  User Pattern Duration = "
							+ displayFormat(patternLength, 6, "s")
							+ "\n"
							+ "  Estm Pattern Duration = "
							+ displayFormat(estPatternLength, 6, "s");
		}
		resultsString = foo;
	}

// ----------------------------------------------------------------------------
	public void execute(ShortWaveform aWaveform, HistogramSumatra aHistogram, String aString) {

		// The waveform comes from the parent's sources, not from the arguments.
		ShortWaveform wfm = (ShortWaveform) getParent().getSources().get("readSignal");
		initialize(wfm);
		Root_SNR_NLTS.NoBitsPerPattern = PN.LengthPNSequence(PNpolynomial);

		estSamplPerPatPer = findPerInNoSamples(wfm, Root_SNR_NLTS.patternFrequency);

		if (estSamplPerPatPer >= 0) {
			if (PN.CheckMaxExp(PNpolynomial)) {
				calculateResults(wfm);
			} else {
				N = 0;
			}
		} else {
			N = 0;
		}
		// Called whatever the outcome; with N of 0 it tests the zero from initialize.
		limitTest(nlts1st);
	}

// ----------------------------------------------------------------------------
	public String getName() {
		return "NLTS 1st Adjacent";
	}

// ----------------------------------------------------------------------------
	public void initialize(ShortWaveform aWfm) {
		N = 0;
		nlts1st = 0.0;
		stdev = 0.0;
		max = -64000.0;
		// Start values beyond any expected percentage, so the first period sets min and max.
		min = 64000.0;
		recordLength = aWfm.getLength();
		// The reciprocal of the time per sample gives the sample rate used for the pattern
		// frequency.
		sampleRate = 1 / aWfm.getHorizontalScale();
	}

// ----------------------------------------------------------------------------
}
