package tek.apps.dso.proxies;

public interface HardcopySystemInterface {

    /** Get the value of the Filename property */
    public String
    getFilename();

    /** Get the value of the Format property */
    public String
    getFormat();

    /** Get the value of the Layout property */
    public String
    getLayout();

    /** Get the value of the Palette property */
    public String
    getPalette();

    /** Get the value of the Port property */
    public String
    getPort();

    /** Set the value of the Filename property */
    public void
    setFilename(String filename);

    /** Set the value of the Format property */
    public void
    setFormat(String format);

    /** Set the value of the Layout property */
    public void
    setLayout(String layout);

    /** Set the value of the Palette property */
    public void
    setPalette(String palette);

    /** Set the value of the Port property */
    public void
    setPort(String port);

    /** Set the value of the State property */
    public void
    setState(String state);

    public void
    verifyProxyCommands();

    /** send a busy wait directly to the scope */
    public void
    waitOnBusy();}
