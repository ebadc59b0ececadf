package tek.apps.dso.proxies;

public interface EdgeTriggerInterface {
	/**Get the coupling value of an EDGE trigger for a source*/
	public String getCoupling(String source);
	/**Get the slope value of the EDGE trigger*/
	public String getSlope(String source);
	/**Get the current source of the EDGE trigger*/
	public String getSource(String source);
	/**Set the coupling value of an EDGE trigger for a source*/
	public void setCoupling(String source, String coupling);
	/**Set the slope value of the EDGE trigger*/
	public void setSlope(String source, String slope);
	/**Set the current source of the EDGE trigger*/
	public void setSource(String source, String value);
	public void verifyProxyCommands();
}
