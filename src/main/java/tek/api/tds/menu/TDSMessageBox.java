package tek.api.tds.menu;

import tek.apps.dso.proxies.MessageBoxInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

public class TDSMessageBox extends TDSMenuComponent {
    private int myX1;

    private int myY1;

    private int myX2;

    private int myY2;

    private static TDSMessageBox lastMessageBox=null;

    private String myText = "";

    
    public TDSMessageBox(int x1, int y1, int x2, int y2)
    {
        myX1 = x1;
        myY1 = y1;
        myX2 = x2;
        myY2 = y2;
    }// end of constructor
    
    
    	
	public void appMenuActivated()
	{
		getManager().enable();
	}// end of appMenuActivated method
	

	public void appMenuDeactivated()
	{
		getManager().disable();
	}// end of appMenuDeactivated method

	protected void basicSetText(String aString)
	{
		myText = aString;
	}// end of basicSetText method

    public static void clearMessageBoxes()
    {
        lastMessageBox = null;
        ScopeProxyRegistry.getRegistry().getMessageBoxProxy().setOwner(null);
       
    }// end of static clearMessageBoxes method

	protected MessageBoxInterface getManager()
	{
		return ScopeProxyRegistry.getRegistry().getMessageBoxProxy();
	}// end of getManager method

	public String getText()
	{
		return myText;
	}// end of getText method
    
    

	public int getX1()
	{
		return myX1;
	}// end of getX1 method

	public int getX2()
	{
		return myX2;
	}// end of getX2 method

	public int getY1()
	{
		return myY1;
	}// end of getY1 method

	public int getY2()
	{
		return myY2;
	}// end of getY2 method
    
    public void hide()
    {
            // give the message box back to its previous owner
            TDSMessageBox previousOwner = lastMessageBox;
            lastMessageBox =null;
            getManager().setOwner(previousOwner);
    }// end of hide method
    public void initializeMessageBox()
    {
        int width = getX2()-getX1();
        int height = getY2()-getY1();
        getManager().reshape(getX1(),getY1(),width,height);
        getManager().setContents(getText());
        getManager().show();
    }// end of initializeMessageBox method
    
   public boolean isActive()
   {
       return (getManager().getOwner() == this);
   }// end of isActive method
    


	public void releaseMessageBox()
	{
	}// end of releaseMessageBox

public void reShow()
{
    initializeMessageBox();
}// end of reShow method

	public void setText(String text)
	{
		myText = text;
		if (isActive())
		{
			getManager().setContents(getText());
			getManager().show();
		}
	}// end of setText method

    public void setX1(int x1)
    {
        myX1 = x1;
    }// end of setX1 method

    public void setX2(int x2)
    {
        myX2 = x2;
    }// end of setX2 method

    public void setY1(int y1)
    {
        myY1 = y1;
    }// end of setY1 method

    public void setY2(int y2)
    {
        myY2 = y2;
    }// end of setY2 method
    
	public void show()
	{
        if ( isActive() )
        {
            getManager().setContents(getText());
            getManager().show();
        
        }
        else  // another message box owns the manager
        {
            lastMessageBox = getManager().getOwner();
            getManager().setOwner(this);
        }
	}// end of show method
    
    
   
}// end of class TDSMessageBox
