package tek.apps.dso.proxies;

public interface HistogramSystemInterface {
  /**
     Get the box property
     @return a double array
     */
  public double []
    getBox();
  /**
     Get the boxpercent property
     @return a double array
     */
  public double []
    getBoxPcnt();
  /**
     Get the display property
     @return a String
     */
  public String
    getDisplay();

  /**
     Get the mode property
     @return a String
     */
  public String
    getMode();
  /**
     Get the size property
     @return a double
     */
  public double
    getSize();
  /**
     Get the source property
     @return a String
     */
  public String
    getSource();

  /**
     Set the box property
     @param a double array
     */
  public void
    setBox(double [] boxPosition);

  public void
    setBoxPcnt(double [] boxPosition);
  /**
     Reset the Hits property
     */
   public void
    setCountReset();
  /**
     Set the display property
     @param a String
     */
  public void
    setDisplay(String display);

  /**
     Set the mode property
     @param a String
     */
  public void
    setMode(String mode);
  /**
     Set the size property
     @param a double
     */
  public void
    setSize(double size);
  /**
     Set the source property
     @param a String
     */
  public void
    setSource(String source);

  public void
    verifyProxyCommands();}
