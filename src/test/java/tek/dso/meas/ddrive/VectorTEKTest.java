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
}
