package tek.dso.spectral.meas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import tek.api.tds.waveform.ShortWaveform;

class SpectralAnalyzerAlgorithmTest {

	/** 500 samples at 1 MS/s, zero-filled to a 1000 point FFT (interpolation ratio 2), 0 to 500 kHz shown */
	private FftZeroFillMixedRadix spectrum(String windowName, ShortWaveform wfm) {
		FftZeroFillMixedRadix fft = new FftZeroFillMixedRadix("fft", 1000, 1, 1, 1);
		fft.setSampleRate(1e6);
		fft.setCenterFreq(250e3);
		fft.setFreqSpan(500e3);
		fft.setInterpolationRatio(2);
		fft.setFftLength(fft.computeFFTInputLength(2, 500));
		fft.windowSelector(windowName, 500);
		fft.execute(wfm, new WindowSelector(fft.getSpectralWindow(), 500));
		fft.computeOutputIndexAndLength();
		return fft;
	}

	private ShortWaveform waveform(double offset) {
		ShortWaveform wfm = new ShortWaveform();
		// At 0.01 V a count, the 2 V sine spans ±200 counts.
		wfm.setVerticalScale(1e-2);
		wfm.setVerticalOffset(offset);
		return wfm;
	}

	/** Lin Mag in volts (magScale 2 puts 1 V at 3200) */
	private double[] linMag(String windowName, ShortWaveform wfm) {
		FftZeroFillMixedRadix fft = spectrum(windowName, wfm);
		SpectralMagnitudeScaler scaler = new SpectralMagnitudeScaler();
		scaler.setValueUnits("Lin Mag");
		scaler.setMagScale(2);
		ShortWaveform out = new ShortWaveform();
		scaler.execute(fft.getOutputIndex(), fft.getOutputLength(), fft.getRealX(), fft.getImagX(), out, fft.getInterpolationRatio(), fft.getMaxFFTLength());
		double[] volts = new double[fft.getOutputLength()];
		for (int n = 0; n < volts.length; n++)
			volts[n] = out.data[n] / 3200.0;
		return volts;
	}

	@Test
	void sinePeaksInItsBinWithItsAmplitude() {
		// 2 V sine of 100 kHz (2 kHz bins: bin 100) on a 0.5 V offset waveform
		ShortWaveform wfm = waveform(0.5);
		for (int n = 0; n < 500; n++)
			wfm.setValueAt(2 * Math.sin(2 * Math.PI * 100e3 * n / 1e6), n);

		double[] rect = linMag("Rectangular", wfm);
		double[] hanning = linMag("Hanning", wfm);
		// Bin 0 (DC) is skipped; it is checked on its own below.
		for (int n = 1; n < rect.length; n++)
			if (n != 100) {
				assertTrue(rect[n] < rect[100], "bin " + n);
				assertTrue(hanning[n] < hanning[100], "bin " + n);
			}
		// half the amplitude in each of the two sides; the unit-power Hanning keeps 0.5/sqrt(0.375) of it
		assertEquals(1.0, rect[100], 2e-3);
		// Hanning keeps 0.5 of the amplitude; dividing by √0.375 for unit power gives ≈ 0.816 V.
		assertEquals(0.5 / Math.sqrt(0.375), hanning[100], 2e-3);
		// the waveform's offset is removed, not doubled: no DC
		assertEquals(0.0, rect[0], 2e-3);
	}

	@Test
	void phaseOfADelayedImpulseUnwrapsToARamp() {
		// an impulse 137 samples after the gate centre: phase -2 pi 137 n / 1000, i.e. -0.861 rad a bin
		ShortWaveform wfm = waveform(0);
		// 250 is the centre of the 500-sample gate.
		wfm.setValueAt(100, 250 + 137);
		FftZeroFillMixedRadix fft = spectrum("Rectangular", wfm);

		SpectralPhaseScaler scaler = new SpectralPhaseScaler();
		scaler.setValueUnits("Rad");
		scaler.setUnwrapState("On");
		scaler.setPhaseScale(64); // 100 counts a radian
		float[] phase = scaler.execute(fft.getRealX(), fft.getImagX(), 0, 60, fft.getInterpolationRatio());
		for (int n = 0; n < 60; n++)
			assertEquals(-2 * Math.PI * 137 * n / 1000, phase[n] / 100, 0.02, "bin " + n);
	}
}
