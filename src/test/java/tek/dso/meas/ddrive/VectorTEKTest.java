package tek.dso.meas.ddrive;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VectorTEKTest {

	@Test
	void rangeCovIsTheSampleVarianceOfTheRange() {
		// samples 9 | 1 2 3 4 5 | 9: mean 3, squares 4+1+0+1+4 = 10, over N-1 = 4
		short[] samples = {9, 1, 2, 3, 4, 5, 9};
		assertEquals(2.5, VectorTEK.range_cov(samples, 1, 5), 1e-12);
	}

	@Test
	void rangeShiftCovHoldsDifferencesBeyondTheIntRangeOfTheirSquares() {
		// +-30000 alternating: the differences at lag 1 are +-60000, mean 0, squares over N-1 = 999
		short[] samples = new short[1001];
		for (int i = 0; i < samples.length; i++) {
			// The squared differences, 60000² = 3.6e9, exceed int's maximum of 2147483647, so they
			// must be summed in a wider type.
			samples[i] = (short) (i % 2 == 0 ? 30000 : -30000);
		}
		assertEquals(60000.0 * 60000 * 1000 / 999, VectorTEK.range_shift_cov(samples, 0, 999, 1), 1);
	}
}
