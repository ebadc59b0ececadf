package tek.api.tds.menu;

/**
    class TDSMessageBoxAndKnobControlItem
	@see		TDSKnobControlItem
*/
public abstract class TDSMessageBoxAndKnobControlItem extends TDSKnobControlItem {
    TDSMessageBox fieldMessageBox = null;

public TDSMessageBoxAndKnobControlItem()
{
}// end of default constructor


    public TDSMessageBoxAndKnobControlItem(String lbl)
    {
        super(lbl);
        initialize();
    }// end of method constructor with label String
	
	public void assumeOwnershipOfGpKnob()
	{
        super.assumeOwnershipOfGpKnob();
        setMessageBoxText();
        getMessageBox().show();
	}// end of assumeOwnershipOfGpKnob method
    
    public TDSMessageBox getMessageBox()
    {
        return fieldMessageBox;
    }// end of getMessageBox method
    
    
    
    /**
		Initializes the MenuItem
    
	*/
	protected void initialize()
	{
        int x1 = 200;
        int y1 = 245;
        int x2 = 520;
        int y2 = 434;
        setMessageBox(new TDSMessageBox(x1,y1,x2,y2));
	}// end of initialize method
    
 
	
	public void releaseKnob()
	{
		super.releaseKnob();
        getMessageBox().hide();
	}// end of releaseKnob method
    
    protected void setMessageBox(TDSMessageBox messageBox)
    {
        fieldMessageBox = messageBox;
    }// end of setMessageBox method
    
    
    
   protected void setMessageBoxText()
   {
       // subclasses may override this to set the message box text
   }// end of setMessageBoxText

}// end of subclass TDSMessageBoxAndKnobControlItem
