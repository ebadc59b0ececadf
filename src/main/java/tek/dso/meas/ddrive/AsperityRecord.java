package tek.dso.meas.ddrive;

/**
 * This Utility Class provides a structure for storing the Sector Number and Location 
 * of every asperity that occurs in a given pass over the media surface
 */
public class AsperityRecord 
{
	private double sector;
	private double location;
	
	public AsperityRecord() 
	{
		
	}
	
	public AsperityRecord(double inSector, double inLocation)
	{
		setSector(inSector);
		setLocation(inLocation);
	}
	/**
	 * Return the location of the record
	 *
	 * @return asperity location
	 */
	public double getLocation()
	{
		return location;
	}
	/**
	 * Return the sector of the record
	 *
	 * @return sector number asperity occured in
	 */
	public double getSector()
	{
		return sector;
	}
	/**
	 * Sets the location of the record
	 *
	 * @param newLocation asperity location
	 */
	public void setLocation(double newLocation)
	{
		location = newLocation;
	}
	/**
	 * Sets the sector number of the record
	 *
	 * @param newSector sector number asperity occured in
	 */
	public void setSector(double newSector)
	{
		sector = newSector;
	}
}
