/*
 * Measures positive and negative peak widths together, along with the timing between peaks and
 * troughs. calculate runs pw50PosPeak, then pw50NegPeak, then peakToTroughStuff on the same
 * waveform. calculateResults pools both polarities into one mean and derives the interval times,
 * asymmetry and frequency. calculateFinalResults keeps three separate running totals: combined,
 * plus-only and minus-only. getResultValues formats these results as one comma-separated line.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.ddrive.control.BaseResultLogger;
import tek.dso.ddrive.control.Pw50SnapshotResultLogger;
import tek.dso.meas.AbstractMeasurement;
import tek.util.ResultLogger;

public class Pw50Snapshot extends Pw50Algorithm {
  
  public Pw50Snapshot(AbstractMeasurement aParent) {
    super(aParent);
  }

  protected void calculate(ShortWaveform myWfm, HistogramSumatra aHistogram) {
    pw50PosPeak(myWfm, aHistogram);
    pw50NegPeak(myWfm, aHistogram);
    peakToTroughStuff();
    }

    protected void calculateFinalResults(ShortWaveform myWfm) {
      double aSampleRate=getSampleRate();
      // The double cast makes the addition happen in floating point.
      eventsAccumulator+=(double)pw50PlusInt+pw50MinusInt;
      eventsAccumulator2+=pw50PlusInt;
      eventsAccumulator3+=pw50MinusInt;
      // The combined count includes every peak and every trough, so the pooled mean weights each
      // event equally.
      eventsCount+=Nplus + Nminus;
      eventsCount2+=Nplus;
      eventsCount3+=Nminus;
      pw50Range=eventsAccumulator/(eventsCount*aSampleRate);
      pw50PlusRange=eventsAccumulator2/(eventsCount2*aSampleRate);
      pw50MinusRange=eventsAccumulator3/(eventsCount3*aSampleRate);
    }

    protected void calculateResults(ShortWaveform myWfm) {
      double aSampleRate=getSampleRate();
      // Pooled mean: for a plus sum of 10 over 2 events and a minus sum of 14 over 2 events at
      // rate 1, the result is 24 / 4 = 6.
      pw50=(pw50PlusInt+pw50MinusInt)/((Nplus+Nminus)*aSampleRate);
      // Floors the pooled mean in samples to a whole number.
      pw50SampleResolution=Math.floor(pw50*aSampleRate);
      setLowResWarning(lowResWarning(myWfm, 1.0, 1.0));
      // Peak-to-trough intervals are averaged over N, while trough-to-peak intervals are averaged
      // over N-1.
      timePeakTrough=timePeakTroughInt/(N*aSampleRate);
      timeTroughPeak=timeTroughPeakInt/((N-1)*aSampleRate);
      // The asymmetry is a quarter of the difference between the two mean interval times.
      timeAsymmetry=(timeTroughPeak-timePeakTrough)/4.0;
      // The two mean intervals add up to one period; for example, 3 µs plus 5 µs gives 8 µs, so
      // the frequency is 125 kHz and periodResolution is that period in samples.
      temp=timePeakTrough+timeTroughPeak;
      frequency=1.0/temp;
      periodResolution=aSampleRate*temp;
      }

      public String defaultSettingString() {
        String defaultString = "[Snapshot PW50]\n" +
        "Lower Limit=" + getLimitTestRangeMin() + "\n" +
        "Upper Limit=" + getLimitTestRangeMax() + "\n";
        return defaultString;
      }

      public String getName() {
        return "Snapshot PW50";
      }

      public ResultLogger getResultLogger() {
        // The logger is created once on first request; it also receives this measurement as its
        // model object.
        if (resultLogger==null) {
          resultLogger=new Pw50SnapshotResultLogger(this);
          ((BaseResultLogger)(resultLogger)).setModelObject(this);
        }
        return resultLogger;
      }

      public String getResultValues() {
        StringBuffer theResults=new StringBuffer();
        // Field order is: range means (combined, plus, minus), sample resolution, integer event
        // count, the two interval times, asymmetry, period resolution and frequency. When the
        // result is invalid, a single error message is returned instead.
        if (isResultValid()) {
          theResults.append(stringForValue(getMeanRange()));
          theResults.append(",");
          theResults.append(stringForValue(getMeanPlusRange()));
          theResults.append(",");
          theResults.append(stringForValue(getMeanMinusRange()));
          theResults.append(",");
          theResults.append(stringForValue(getPw50SampleResolution()));
          theResults.append(",");
          theResults.append((int)getEventsCount());
          theResults.append(",");
          theResults.append(stringForValue(getTimePeakTrough()));
          theResults.append(",");
          theResults.append(stringForValue(getTimeTroughPeak()));
          theResults.append(",");
          theResults.append(stringForValue(getTimeAsymmetry()));
          theResults.append(",");
          theResults.append(stringForValue(getPeriodResolution()));
          theResults.append(",");
          theResults.append(stringForValue(getFrequency()));
        } else {
          theResults.append("Error: No peak, trough pairs were found");
        }
        return theResults.toString();
      }

      public void initialize(ShortWaveform myWfm) {
        // Only delegates to the parent; this class adds no setup of its own.
        super.initialize(myWfm);
      }
}
