package tek.dso.meas;

import java.lang.reflect.Constructor;

/**
 * Measurement that loads its algorithms by class name.
 */

public class DynamicMeasurement extends AbstractMeasurement 
{
/**
 * Add an algorithm to this instances available routines by classname.
 * @param aName String the tagged name of the algorithm to add
 * @param aClassName String the fully qualified classname of the algorithm to add
 */
protected void addAlgorithmNamed(String aName, String aClassName)
{
	getAvailableAlgorithms().put(aName, aClassName);
}
/**
 * Dynamically loads an algorithm to measure this instance's sources.
 * @param anAlgorithmName String the name of the algoritm to use.
 */
public void selectAlgorithmNamed(String anAlgorithmName)
{
Class[] signature = new Class[1];
Constructor aConstructor = null;
Object[] args = new Object[1];
Object placeHolder = null;
String algorithmClassString = null;
Class algorithmClass = null;
MeasurementAlgorithm anAlgorithm = null;

// extract the measurement algorithm from the available ones
	if (getAvailableAlgorithms().containsKey(anAlgorithmName))
	{
		try
		{
			signature[0] =  Class.forName("tek.dso.meas.AbstractMeasurement");
			
			algorithmClassString = (String)getAvailableAlgorithms().get(anAlgorithmName);
			algorithmClass = Class.forName(algorithmClassString);
			
			aConstructor = algorithmClass.getConstructor(signature);
			args[0] = this;
			placeHolder = aConstructor.newInstance(args);
			
			anAlgorithm = (MeasurementAlgorithm) placeHolder;
			if (getAlgorithm() != null)
			{
				getAlgorithm().finalize();
			}
			setAlgorithm(anAlgorithm);
			setAlgorithmName(anAlgorithmName);
		} catch (Exception e) {
		}
	}
}
}
