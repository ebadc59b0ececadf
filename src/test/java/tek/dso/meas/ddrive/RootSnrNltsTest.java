package tek.dso.meas.ddrive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.Test;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.meas.AbstractMeasurement;

/**
 * NLTS and SNR on read-backs of the x^9+x^4+1 PN pattern (511 bits, 10 samples a bit,
 * 1 GS/s, Lorentzian transitions of 8000 DL and PW50 = 1 bit), through the
 * algorithms' execute(waveform, histogram, string), the call DiskDriveAlgorithm.execute()
 * makes once the filters have run.
 */
class RootSnrNltsTest {

	/**
	 * One period is 511 × 10 = 5110 samples.
	 */
	static final int BITS = 511, SAMPLES_PER_BIT = 10, PERIOD = BITS * SAMPLES_PER_BIT;

	/** The NRZ levels +-1 of one period of the pattern, from the LFSR that PN checks. */
	static int[] pattern() {
		// 529 is 512 + 16 + 1, for x^9 + x^4 + 1. Removing 512 leaves the taps at bits 4 and 0.
		// The start state 511 is non-zero, since an all-zero register would stay zero.
		int taps = 529 ^ 512, state = 511, bits[] = new int[BITS];
		for (int k = 0; k < BITS; k++) {
			// Register bit 0 maps to level +1 and bit 1 maps to -1.
			bits[k] = 1 - 2 * (state & 1);
			// The parity of the tapped bits enters as bit 9, then the shift keeps the register at
			// nine bits.
			state = (state | PN.ParityCheck(state & taps) << 9) >>> 1;
		}
		return bits;
	}

	/** Four periods of the read-back; a transition that follows another one comes early by the shift (in bits). */
	static ShortWaveform readBack(double shift, double noise) {
		int[] b = pattern();
		Random random = new Random(1);
		ShortWaveform wfm = new ShortWaveform();
		wfm.setLength(4 * PERIOD);
		wfm.setHorizontalScale(1e-9);
		for (int n = 0; n < wfm.getLength(); n++) {
			// t is the position in bits within the period, so all four periods are identical.
			double t = (double) (n % PERIOD) / SAMPLES_PER_BIT, v = 0;
			// Only transitions within 60 bits are summed. At 60 bits, x = 120 and one term is
			// 8000/14401 ≈ 0.56 DL.
			for (int k = (int) t - 60; k < t + 60; k++) {
				// d is ±1 at a transition and 0 otherwise. Adding BITS or 2·BITS keeps the indices
				// non-negative for k down to -60.
				int d = (b[(k + BITS) % BITS] - b[(k - 1 + 2 * BITS) % BITS]) / 2;
				boolean follows = b[(k - 1 + 2 * BITS) % BITS] != b[(k - 2 + 2 * BITS) % BITS];
				// With the factor 2 the pulse falls to half height 0.5 bit either side, so PW50 is
				// 1 bit. A positive shift moves the peak earlier.
				double x = 2 * (t - k + (d != 0 && follows ? shift : 0));
				v += 8000 * d / (1 + x * x);
			}
			// The seed 1 makes the noise, and so the SNR, the same on every run.
			wfm.data[n] = (short) Math.round(v + noise * random.nextGaussian());
		}
		return wfm;
	}

	/** Runs the algorithm on the waveform as its read signal, with the pattern duration set 2 % long. */
	static Root_SNR_NLTS run(Root_SNR_NLTS algorithm, AbstractMeasurement parent, ShortWaveform wfm) {
		parent.getSources().put("readSignal", wfm);
		algorithm.setPolynomial(529);
		algorithm.setSeqLength(BITS);
		algorithm.setTolerance(5);
		algorithm.setFrequency(1e9 / PERIOD / 1.02);
		algorithm.reset();
		algorithm.execute(wfm, new HistogramSumatra(), "");
		return algorithm;
	}

	static double[] nlts(ShortWaveform wfm) {
		AbstractMeasurement parent = new AbstractMeasurement();
		return new double[] {run(new NLTSDC(parent), parent, wfm).getMean(), run(new NLTSFirstAdjacent(parent), parent, wfm).getMean(),
				run(new NLTSSecondAdjacent(parent), parent, wfm).getMean()};
	}

	@Test
	void linearReadBackHasNoNlts() {
		double[] nlts = nlts(readBack(0, 0));
		assertEquals(0, nlts[0], 0.01);
		assertEquals(0, nlts[1], 0.01);
		assertEquals(0, nlts[2], 0.01);
	}

	@Test
	void earlyTransitionAfterATransitionShowsInThe1stAdjacentNlts() {
		// a shift of 0.05 bit reads about 6.46 % at PW50 = 1 bit, in the 1st adjacent channel only
		double[] nlts = nlts(readBack(0.05, 0));
		assertEquals(0, nlts[0], 0.05);
		assertEquals(6.46, nlts[1], 0.05);
		assertEquals(0, nlts[2], 0.05);
	}

	@Test
	void snrOfTheReadBackIsTheRatioOfSignalToNoiseVariance() {
		AbstractMeasurement parent = new AbstractMeasurement();
		Root_SNR_NLTS clean = run(new AutocorrelationSNR(parent), parent, readBack(0, 0));
		assertEquals(100, clean.getValue(), 0);
		assertEquals(PERIOD, 1e9 / clean.getEstPatternFrequency(), 1e-6);

		// the signal variance of one period, against noise of sigma 300 DL
		ShortWaveform signal = readBack(0, 0);
		double sum = 0, squares = 0;
		for (int n = 0; n < PERIOD; n++) {
			sum += signal.data[n];
			squares += (double) signal.data[n] * signal.data[n];
		}
		// This is the sample variance with N - 1 in the denominator. SNR is 10·log10 of it over
		// 300², within 0.3 dB.
		double variance = (squares - sum * sum / PERIOD) / (PERIOD - 1);
		assertEquals(10 * Math.log10(variance / (300 * 300)), run(new AutocorrelationSNR(parent), parent, readBack(0, 300)).getValue(), 0.3);
	}

	@Test
	void recordOfLessThanThreePeriodsGivesTheErrorResult() {
		ShortWaveform wfm = readBack(0, 0);
		// Two periods are fewer than the three the algorithms need, so both must flag the result
		// invalid.
		wfm.data = Arrays.copyOf(wfm.data, 2 * PERIOD);
		AbstractMeasurement parent = new AbstractMeasurement();
		assertFalse(run(new NLTSDC(parent), parent, wfm).isResultValid());
		assertFalse(run(new AutocorrelationSNR(parent), parent, wfm).isResultValid());
	}
}
