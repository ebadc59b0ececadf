package tek.apps.dso.proxies;

public interface LimitTestSystemInterface {

    /** Get the value of the limittest:bell property. */
    public String
    getBellState();

    /** Get the value of the limittest:compare property. */
    public String
    getCompare(String channelName);

    /** Get the value of the limittest:hardcopy property. */
    public String
    getHardcopyState();

    /** Get the value of the limittest:state property. */
    public String
    getState();

    /** Get the value of the limittest:template:destination property. */
    public String
    getTemplateDestination();

    /** Get the value of the limittest:template:source property. */
    public String
    getTemplateSource();

    /** Get the value of the limittest:template:tolerance:horizontal property. */
    public double
    getTemplateToleranceHorizontal();

    /** Get the value of the limittest:template:tolerance:vertical property. */
    public double
    getTemplateToleranceVertical();

    /** Set the value of the limittest:bell property. */
    public void
    setBellState(String bellState);

    /** Set the value of the limittest:compare property. */
    public void
    setCompare(String channelName, String compareSetting);

    /** Set the value of the limittest:hardcopy property. */
    public void
    setHardcopyState(String hardcopyState);

    /** Set the value of the limittest:state property. */
    public void
    setState(String state);

    /** Set the value of the limittest:template:destination property. */
    public void
    setTemplateDestination(String destination);

    /** Set the value of the limittest:template:source property. */
    public void
    setTemplateSource(String source);

    /** Set the value of the limittest:template:tolerance:horizontal property. */
    public void
    setTemplateToleranceHorizontal(double hTolerance);

    /** Set the value of the limittest:template:tolerance:vertical property. */
    public void
    setTemplateToleranceVertical(double vTolerance);

    /** store the trace specified using setTemplateSource() as a template */
    public void
    storeTemplate();

    public void
    verifyProxyCommands();}
