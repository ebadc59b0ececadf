package tek.util;

import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.StaticAllocatedShortWaveform;

/**
	DataScaler class which transforms an input waveform using a linear transformation.
	The transformation is either to a linear or logarithmic axis.
*/

public class ScaleByPeakValue extends VerticalScalingStrategy{
/**
	Constructor which takes a DataProvider as a parameter.
	@param aProvider DataProvide associated with the UtilityObject
*/
	public ScaleByPeakValue(DataProvider aProvider){

		super(aProvider);
	}
/**
	Constructor which takes a DataProvider and a ShortWaveform as parameters.
	@param anObj DataProvide associated with the UtilityObject
	@param aWfm ShortWaveform associated with the UtilityObject that will
		be transformed.
*/	
	public ScaleByPeakValue(DataProvider anObj, StaticAllocatedShortWaveform aWfm){
		
		super(anObj, aWfm);
	}
	
/**
	Returns the name of the heading appropriate for this class.
*/
	protected String getHeadingName(){
	
		return "Peak Value Scaling";
	}
/**
	Method which will scale the data points relative to the peak value of the
	input data, on either a linear or a logarithmic axis.

	@param	startIndex the integer index of the ShortWaveform at which scaling begins
	@param	stopIndex the integer index of the ShortWaveform at which scaling ends
*/
	public void scaleValuesBetween(int startIndex, int stopIndex){

		double[] rawData = getProvider().getData();
		ShortWaveform aWaveform = getScaledWaveform();
		double aMax = 1.0;

		// Find the maximum value in input data (at least 1.0)

		for (int n = startIndex; n < stopIndex; n++){
			aMax = (rawData [n] > aMax) ? rawData [n] : aMax;
		}

		if(getVerticalAxis().equals("Log")){

			double k = 20 / Math.log(10);
			double logBaseline = -6.021;

  			double aScale = getMaxHeight() * 6400 / ((k * Math.log(aMax))-logBaseline);

			for(int n=startIndex; n<stopIndex; n++){
				if(rawData[n]==0.0)
					aWaveform.data[(n* 2)] = (short) 0;
				else
					// Log axis
					aWaveform.data[(n* 2)] = (short) ((k * Math.log(rawData[n])-logBaseline) * aScale + 0.5);
			}

			//Scale on the card to plot on log axis
			aWaveform.setVerticalScale(1/aScale);
		}else {
			double aScale = getMaxHeight() * 6400 / aMax;

			for(int n=startIndex; n<stopIndex; n++){

				// linear axis
				aWaveform.data[(n*2)] = (short) (rawData [n] * aScale + 0.5);
			}

			//Scale on the card to plot on a linear axis
			aWaveform.setVerticalScale(aMax/getMaxHeight()/6400);
		}
	}

}
