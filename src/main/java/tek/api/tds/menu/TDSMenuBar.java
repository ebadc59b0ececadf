package tek.api.tds.menu;

import java.awt.event.ActionEvent;

import tek.apps.dso.proxies.MenuSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

public class TDSMenuBar extends TDSMenuComponent {

	private TDSMenu[] myItems; // The menus held by this bar
		
	/**
	 *  The total number of TDSMenus that this TDSMenuBar holds. If the
     *  number exceeds MAXSLOTS, the menus are shown in pages.
	 */
	private int itemCount = 0;
	
	/**
	 *  The current page of TDSMenus being displayed.
     */
	private int currentPage = 0;
    
    /**
     *  The currently selected menu in the list
     */
    private int currentItem = 0;
    
    /**
     *  The Maximum number of TDSMenus that can be contained in this class
     */
    static final int MAXITEMS = 35;
    
    /**
     *  The maximum number of TDSMenu items that can be viewed at any one time.
     *  If the user adds more than MAXSLOTS TDSMenu items, TDSMenus
     *  equal to (MAXSLOTS - 1) at a time, will be broken up into
     *  several pages, with the first slot showing the page indicator.
     */
    static final int MAXSLOTS = 7;

    public TDSMenuBar() {
		myItems = new TDSMenu[MAXITEMS];
	}
	/**
	*  Adds a TDSMenu to this menu bar and registers this bar as its parent.
	*/
	public void add(TDSMenu item) { 
		myItems[itemCount] = item;
		item.setParent(this);
		itemCount++;
	}

	public void dispatchEvent(ActionEvent e) {
		
        if(isAppMenuActivatedEvent(e))
        {

            ScopeProxyRegistry.getRegistry().getMessageBoxProxy().
                                                    appMenuActivated();
        }	
        if(isAppMenuDeactivatedEvent(e))
        {
            ScopeProxyRegistry.getRegistry().getMessageBoxProxy().
                                                    appMenuDeactivated();
        }       
        // Next page: the first bottom button (event 460) pages through the menus
        if(itemCount > MAXSLOTS && e.getID() == 460) {
      		if(activeMenu != null && activeMenu.isModal())
      		{
      			// can't do anything right now
      		}
      		else
      		{
	      		if(activeMenu != null)
	      		{
		    		activeMenu.deactivate();
		    	}
	            // find our new current overall item, and make it active
	            currentPage++;
	            if(currentPage == ((itemCount + MAXSLOTS - 2)/(MAXSLOTS - 1)) )
	            {
	                // overflow
	                currentPage = 0;
	            }
	            currentItem = currentPage * (MAXSLOTS - 1);
		    	activeMenu = myItems[currentItem];
	        	show();
	        	// activatation and activating submenus is taken care of by
	        	// activate
	        } // end if active menu is modal
        }
        // end next page
        // bottom button event
        else if(isBottomButtonEvent(e.getID()))
        {
      		if(activeMenu != null && activeMenu.isModal())
      		{
      			// don't do anything right now
      		}
      		else
      		{
                int oldSelectedItem = currentItem;
                int newSelectedItem = 
                     currentPage * (MAXSLOTS - 1) + e.getID() - 460;
                if(itemCount > MAXSLOTS)
                {
                    newSelectedItem--;
                } // end if processing for MORE>
                if(newSelectedItem == oldSelectedItem)
                {
                    return; // do nothing, it's selected already
                } // end if oldSelectedItem
                if((myItems[newSelectedItem] == null )
                 ||(!myItems[newSelectedItem].isEnabled() ) )
                {
                    return; // don't want to allow the selection of a disabled item
                }
	           currentItem = newSelectedItem;
	            // deactivate old active item
	            if(activeMenu != null) {
		            activeMenu.deactivate();
	            }
	             
	            // find our new current menu, and make it active
	            activeMenu = myItems[currentItem];
	            // invoke this to shift over the enhanced rendering
				show(myItems[oldSelectedItem]);
	            show(myItems[currentItem]);
	            if(activeMenu != null) {
		            activeMenu.activate();
	            }
			}
		} // end if e.getID() bottom button else
        else 
        {
        	// We must have a contained component, so delegate to it
        	if(activeMenu != null)
        	{         
        		activeMenu.dispatchEvent(e);
        	}
        }         
	}
	
	/**
	 * Surrounds the label with padding and escape codes that mark it as selected
	 */
	private String enhancedLabel(String label) {
		String output = new String("");
		int start = 0;
		output += "\033@                    \n";
		int newline = label.indexOf('\n', start);
		while(newline != -1)
		{
			output += "          ";
			output += label.substring(start, newline);
			output += "          \n";			
			start = newline + 1;
			newline = label.indexOf('\n', start);
		}
		output += "          ";
		output += label.substring(start, label.length());
		output += "          \n";
		output += "                    \033@";
		return output;
	}

    /**
     * Returns the slot for this child menu if it exists as a child.
     */
    protected int getIndexOfChild( TDSMenuItem aChild )
    {
        int returnValue;
        int childIndex = -1;
        for(int i = 0;(i < itemCount)&&(childIndex == -1); i++)
        {
            if(myItems[i] == aChild)
            {
                childIndex = i;
            }
        }
        if(itemCount <= MAXSLOTS)
        {
            returnValue = childIndex;
        }
        else
        {
            int start = currentPage * (MAXSLOTS - 1);
            returnValue = childIndex + 1 - start ;
        }
        return returnValue;
    }
	
	public TDSMenu getMenu(int itemNum) {
		return myItems[itemNum];
	}
	public int getMenuCount() {
		return itemCount;
	}
    /**
     * TDSMenuBar is always active (if it exists)
     */
    
    public boolean isActive() 
    {
        return true;
    }
    

    public boolean isSelectedChild( TDSMenu aMenu)
    {
        int childIndex = -1;
        for(int i = 0;(i < itemCount)&&(childIndex == -1); i++)
        {
            if(myItems[i] == aMenu)
            {
                childIndex = i;
            }
        }
		boolean comparisonResult = (currentItem == childIndex);
        return comparisonResult;
    }
    
    public boolean isSelectedChild(TDSMenuComponent aMenu)
    {
        int childIndex = -1;
        for(int i = 0;(i < itemCount)&&(childIndex == -1); i++)
        {
            if(myItems[i] == aMenu)
            {
                childIndex = i;
            }
        }
		boolean comparisonResult = (currentItem == childIndex);
        return comparisonResult;
    }
    public void remove(int itemNum) {
		for (int i = itemNum; i < itemCount - 1; i++)
		{
			myItems[i] = myItems[i+1];
		}
		itemCount--;
	}

	public void remove(TDSMenuComponent comp) {
		int i = 0;

        while((i < itemCount) && (myItems[i] != comp))
        {
			i++;
        }
        // i is the index of the removed menu
		while(i < itemCount - 1)
        {
			myItems[i] = myItems[i+1];
            i++;
        }
		itemCount--;
	}
	public void replace(TDSMenu aMenu, TDSMenu newMenu) {
        int i = 0;
        while((i < itemCount) && (myItems[i] != aMenu))
        {
            i++;
        }
        if(i < myItems.length )
        {
            myItems[i] = newMenu;
            newMenu.setParent(this);
            aMenu.setParent(null);

        }

    } // end method replace
	public void show() {
        MenuSystemInterface aMenuSysProxy =
            ScopeProxyRegistry.getRegistry().getMenuSystemProxy();
        if(isActive())
        {
            int start = currentPage * (MAXSLOTS - 1);
            if(activeMenu == null)
            {
                activeMenu = myItems[currentItem];
            }
            if(itemCount <= MAXSLOTS)
            {
                int i = 0;
                for(;i < itemCount; i++)
                {
                    show(myItems[i]);
                }
                String showString = "\"\"";
				for(;i < MAXSLOTS;i++)
				// we show all non-existing buttons as blank buttons
				{
            		aMenuSysProxy.setAppMenuLabel(i + 1, showString);
                }
            }
            else // we have to use pages on this menu
            {
                start = currentPage * (MAXSLOTS - 1);
                int stop = Math.min(start + (MAXSLOTS - 1), itemCount);
                int i = start;
                for(;i < stop; i++)
                {
                    show(myItems[i]);
                }
                String showString = "\"\"";
                int j = i % (MAXSLOTS - 1);
                if(j == 0)
                {
                    j = MAXSLOTS;
                }
                for(;j < MAXSLOTS; j++)
                {
                	aMenuSysProxy.setAppMenuLabel(j + 2, showString);
                } // end for j MAXSLOTS
                showString = "\"-menu-\n" +
                    (currentPage + 1)+ " of " +
                    ((itemCount + MAXSLOTS - 2)/(MAXSLOTS - 1) + "\"");
            	aMenuSysProxy.setAppMenuLabel(1, showString);

            } // end if else processing
			if(activeMenu != null) {
				activeMenu.activate();
			}
        }
	}
	public void show(TDSMenuItem anItem) {
        MenuSystemInterface aMenuSysProxy =
            ScopeProxyRegistry.getRegistry().getMenuSystemProxy();

        if( isActive() )
        {
            int itemIndex = getIndexOfChild(anItem);
            String aLabelString;
            if(anItem != null)
            {
            	aLabelString = anItem.getLabel();
            }
            else
            {
            	aLabelString = "";
            }
			if(isSelectedChild(anItem)) 
            {
				aLabelString = enhancedLabel(aLabelString);
            } // end if child
            
            String compositeString = "\"" + aLabelString + "\"";
            aMenuSysProxy.setAppMenuLabel(itemIndex + 1, compositeString);
        }
	}
}
