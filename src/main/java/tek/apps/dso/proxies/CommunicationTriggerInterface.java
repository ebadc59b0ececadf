package tek.apps.dso.proxies;

public interface CommunicationTriggerInterface {
	/** TRIGGER COMMUNICATION AMI PULSEFORM <NRZ> */
	public String getAmiPulseform(String ch);

	/** TRIGGER COMMUNICATION AMI THRESHOLD <CH> <LEVEL (static only)>*/
	public double getAmiThreshold(String ch, String level);

	/** TRIGGER COMMUNICATION BITRATEVAL <CH> <VALUE>*/
	public double getBitRate(String ch);

	/** TRIGGER COMMUNICATION CMI<CH> PULSEFORM <NRZ> */
	public String getCmiPulseform(String ch);

	/** TRIGGER COMMUNICATION <CODE> */
	public String getCommunicationCode(String ch);

	/** TRIGGER COMMUNICATION <STANDARD> */
	public String getCommunicationStandard(String ch);

	/** TRIGGER COMMUNICATION NRZ PULSEFORM <NRZ> */
	public String getNrzPulseform(String ch);

	/** TRIGGER COMMUNICATION <SOURCE> */
	public String getSource(String ch);

	/** TRIGGER COMMUNICATION AMI PULSEFORM <NRZ> */
	public void setAmiPulseform(String ch, String mode);

	/** TRIGGER COMMUNICATION AMI THRESHOLD <CH> <LEVEL (static only)>*/
	public void setAmiThreshold(String ch, String level, double value);

	/** TRIGGER COMMUNICATION BITRATEVAL <CH> <VALUE>*/
	public void setBitRate(String ch, double value);

	/** TRIGGER COMMUNICATION CMI<CH> PULSEFORM <NRZ> */
	public void setCmiPulseform(String ch, String mode);

	/** TRIGGER COMMUNICATION <CODE> */
	public void setCommunicationCode(String ch, String mode);

	/** TRIGGER COMMUNICATION <STANDARD> */
	public void setCommunicationStandard(String ch, String mode);

	/** TRIGGER COMMUNICATION NRZ PULSEFORM <NRZ> */
	public void setNrzPulseform(String ch, String mode);

	/** TRIGGER COMMUNICATION <SOURCE> */
	public void setSource(String ch, String value);

	/**
	 * verifies the validity of the device commands specified in this class.
	 * the results are sent to stdout
	 */
	public void verifyProxyCommands();
}
