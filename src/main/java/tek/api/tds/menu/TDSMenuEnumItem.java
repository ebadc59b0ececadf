/*
 * A menu item that steps through a fixed list of string choices. Each dispatched action claims the
 * general-purpose knob, advances the current index (wrapping to zero), sends a value-changed event
 * with id 1000, then redraws the item's label on a menu slot through the registry's menu system
 * proxy. setValue selects a choice by matching its text.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;

import tek.apps.dso.proxies.MenuSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

public class TDSMenuEnumItem extends TDSMenuItem implements TDSParamInput
{
// attributes
    private String[] myEnums;
    private int currentEnum;
    private int paramID;
// ctors
    public TDSMenuEnumItem()
    {
    	
    }
	public TDSMenuEnumItem(String lbl, String[] enums, int pid, int current)
	{
        myEnums = enums;
        currentEnum = current;
		label = lbl;
		paramID = pid;
	}
// methods
    public void dispatchEvent(ActionEvent e)
    {
            // Created before the increment but processed after it, so listeners calling getValue
            // see the new choice.
            ActionEvent e1 = new
			ActionEvent(this, getValueChangedEventId(), "Value changed", 0);

		    assumeOwnershipOfGpKnob();
            this.incrementCurrentEnum();
		    processActionEvent(e1);

			// item event IDs start at 450, slots at 1
			show(e.getID() - 449);
    }

	public int getCurrentEnum()
	{
		return currentEnum;
	}
	public String[] getEnums()
	{
		return myEnums;
	}
	public int getParamID()
	{
		return paramID;
	}
    public String getValue()
    {
        // Throws ArrayIndexOutOfBoundsException if setCurrentEnum left the index outside myEnums.
        return myEnums[currentEnum];
    }
	protected int getValueChangedEventId()
	{
		return 1000;
	}
	protected void incrementCurrentEnum()
	{
		currentEnum++;
		// With three choices, index 2 becomes 3, which wraps to 0.
		if(currentEnum >= myEnums.length)
		{
			currentEnum = 0;
		}
	}
	public void setCurrentEnum(int current)
	{
		currentEnum = current;
	}
	public void setEnums( String[] enums )
	{
		myEnums = enums;
	}
	public void setParamID(int pid)
	{
		paramID = pid;
	}
    public void setValue(String val)
    {
        // The first equal entry wins, and if nothing matches the current index is kept.
        for(int i = 0;i < myEnums.length; i++)
        {
            if( val.equals(myEnums[i]))
            {
                currentEnum = i;
                break;
            }
        }
    }
	public void show(int slot)
	{
     	MenuSystemInterface aMenuSysProxy =
      		ScopeProxyRegistry.getRegistry().getMenuSystemProxy();
		 // Only slots 1 through 5 are shown
	     if(slot <= 5 && slot > 0)
         {
	         
	        // Puts the label and the current choice on separate lines inside quotes.
	        String aLabelString = "\"" + label + "\n" +
                                   "\033@ " +

	                               myEnums[currentEnum] +
	                               " \033@" + 
	                               "\" ";
	                            
	      
			aMenuSysProxy.setAppMenuItemLabel(slot, aLabelString);	        	            
         }
	}
}
