package tek.api.tds.menu;

/**
	interface TDSParamInput defines some methods to allow for
	Parametric input.  A Menu item wishing to offer the ability
	to handle a parametric value will implement this interface.
	
	This can be utilized with the TDS
	menu (TDSMenuParam) to do value editing.
*/
public interface TDSParamInput {

	/**
		Gets the identity of this parameter
		@return int - pid (currently set)
	*/
	public abstract int getParamID();
	
	/**
		Gets the current value of this parameter.
		@return value The same object passed into setValue, possibly with modifications
	*/
	public abstract String getValue();
	
	/**
		Set the identity of this parameter
		@param pid The identity of the parameter
	*/	
	public abstract void setParamID(int pid);
	
	/**
		Sets the current value of this parameter
		@param value The value, expressed as a String
	*/
	public abstract void setValue(String value);
	
}
