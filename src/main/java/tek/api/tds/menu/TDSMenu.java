package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tek.apps.dso.proxies.MenuSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * An implementation of a menu
 */
public class TDSMenu extends TDSMenuItem implements ActionListener {

	protected TDSMenuItem[] myItems;

	/**
	 *  The total number of TDSMenuItems that this TDSMenu holds---You can 
     *  add as many TDSMenuItems as you like, but if you number exceeds 
     *  MAXSLOTS, four of your items will be visible at any given time, 
     *  and a <More... menu system will be instantiated for you.
	 */
	protected int itemCount = 0;
	
	/**
	 *  The current page of TDSMenuItems being displayed
     */
	protected int currentPage = 0;

	/**
	 *  If this menu is modal, the user will not be able to exit this menu
	 *  without making a selection
     */
	protected boolean modal = false;

    /**
     *  The Maximum number of TDSMenuItems that can be contained in this class
     */
    static final int MAXITEMS = 25;
    
    /**
     *  The maximum number of TDSMenuItems that can be viewed at any one time.
     *  If the user adds more than MAXSLOTS TDSMenuItems, TDSMenuItems
     *  equal to (MAXSLOTS - 1) at a time, will be broken up into
     *  several screens, with the last MenuItem in the system being <More...
     */
    static final int MAXSLOTS = 5;
	
    public TDSMenu() {
        label = new String("");
		myItems = new TDSMenuItem[MAXITEMS];
    }
	public TDSMenu(String lbl) {
		 label = lbl;
		 myItems = new TDSMenuItem[MAXITEMS];
	}

    public void actionPerformed(ActionEvent e) {
	}
	
	public void activate() {
		getParent().activateForChild(this);
        super.activate();
        // Activate all non-TDSMenus
        for (int i = 0; i < itemCount; i++)
        {
            boolean isTDSMenuSubclass; // use this boolean instead of comparing Class objects
            try
            {
                Class theMenuClass = Class.forName("tek.api.tds.menu.TDSMenu");
                // did we encounter a TDSMenu subclass?
                isTDSMenuSubclass = theMenuClass.isAssignableFrom(myItems[i].getClass()); 
            }
            catch(ClassNotFoundException e1)
            {
                // Can't evaluate the class, assume a non-TDSMenu item
                System.err.println("***Exception trapped in TDSMenu>>dispatchEvent method");
                isTDSMenuSubclass = false; 
            }
            if(!isTDSMenuSubclass) {
                myItems[i].activate();
            } // end if != com. TDSMenu
        }
        assumeOwnershipOfGpKnob();
        show();

	}
    public void add(String lbl) {
        myItems[itemCount] = new TDSMenuItem(lbl);
        myItems[itemCount].setParent(this);
        itemCount++;
    }
    public void add(TDSMenuItem item) {
		myItems[itemCount] = item;
		item.setParent(this);
		itemCount++;
	}
	protected void askParentToUpdateLabel() {
    	// Currently this is not used.
	}
    
    /**
     * Tells the application bridge that this menu item wants the knob
     */
	public void assumeOwnershipOfGpKnob()
	{
		if(!isKnobUsageSuppressed() )
		{
			getBridge().setKnobOwner(null);  // OK WE'RE TAKING OWNERSHIP
		}
	}
	public void deactivate() {
		for (int i = 0; i < itemCount; i++) {
            boolean isTDSMenuSubclass; // use this boolean instead of comparing Class objects
            try
            {
                Class theMenuClass = Class.forName("tek.api.tds.menu.TDSMenu");
                // did we encounter a TDSMenu subclass?
                isTDSMenuSubclass = theMenuClass.isAssignableFrom(myItems[i].getClass()); 
            }
            catch(ClassNotFoundException e1)
            {
                // Can't evaluate the class, assume a non-TDSMenu item
                System.err.println("***Exception trapped in TDSMenu>>dispatchEvent method");
                isTDSMenuSubclass = false; 
            }
            if (!isTDSMenuSubclass) 
            {
                myItems[i].deactivate();
            }
        }
	}
	public void dispatchEvent(ActionEvent e) 
    {
        // event 454 is the last slot, which pages through the items
        if(itemCount > MAXSLOTS && e.getID() == 454)
        {
            currentPage++;
            if(currentPage == ((itemCount + MAXSLOTS - 2)/(MAXSLOTS - 1)) )
            {
                // overflow
                currentPage = 0;
            }
            assumeOwnershipOfGpKnob();
            show();
        }
        else
        {   // normal non-MOREMENU case
            processActionEvent(e); // This calls ProcessActionEvent, which is different from dispatchEvenet
            // item event IDs start at 450
            int dispItem = e.getID() - 450
                             + (currentPage * (MAXSLOTS - 1) );
            if(dispItem < itemCount && dispItem >=0 && e.getID() >= 450 && e.getID() <= 454) {
                    boolean isTDSMenuSubclass = myItems[dispItem].isMenu();
                    if(isTDSMenuSubclass)
                    {
                        deactivate();
                        TDSMenuComponent.activeMenu = (TDSMenu)myItems[dispItem];
                        TDSMenuComponent.activeMenu.activate();
                    }
                    else
                    {
                        myItems[dispItem].dispatchEvent(e);
                    }
            } // end if dispItem < itemCount

        }
        
	}
	public TDSMenuItem getItem(int itemNum) {
		return myItems[itemNum];
	}
	public int getItemCount() {
		return itemCount;
	}

    /**
     * Returns the slot for this child menu if it exists as a child.
     */
    public int getSlotForChild( TDSMenuItem aChild )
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
            returnValue = childIndex + 1;
        }
        else
        {
            int start = currentPage * (MAXSLOTS - 1);
            returnValue = childIndex + 1 - start ;
            if(returnValue > MAXSLOTS - 1)
            {
                returnValue = -1;
            }

        }
        return returnValue;
    }
    protected String getTitleLabel()
    {
    	return label;
    }
    
    public boolean isActive() 
    {
        return isActiveMenu(this);
    }
    
	protected boolean isMenu()
	{
		return true;
	}
	public boolean isModal() {
		return modal;
	}

	public void processActionEvent(ActionEvent e) {
		if(isKnobChangedEvent(e)) {
		    ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().knobChangeEventReceived();
		}
		super.processActionEvent(e);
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
		while (myItems[i] != comp)
			i++;
		remove(i);
	}
	public void setModal(boolean modl) {
		modal = modl;
	}
	public void show() {
		MenuSystemInterface aMenuSysProxy =
						ScopeProxyRegistry.getRegistry().getMenuSystemProxy();
		if(isActive())
		{
            aMenuSysProxy.setAppMenuTitle("\"" + getTitleLabel() + "\"");
            int start = currentPage * (MAXSLOTS - 1);
            if(itemCount <= MAXSLOTS)
            {
                int i = 0;
                for(;i < itemCount; i++)
                {
                    myItems[i].show(i + 1);
                }
                for(;i < MAXSLOTS; i++)
                {
                    aMenuSysProxy.setAppMenuItemLabel(i + 1, "\"\"");
                }
            }
            else // we have to use pages on this menu
            {
                start = currentPage * (MAXSLOTS - 1);
                int stop = start + (MAXSLOTS - 1);
                if(stop > itemCount)
                {
                    stop = itemCount;
                }
                int i = start;
                for(;i < stop; i++)
                {
                    myItems[i].show(i + 1 - start);
                }
                for(int j = i + 1 - start; j < MAXSLOTS; j++)
                {
                    aMenuSysProxy.setAppMenuItemLabel(j, "\"\"");
                }

                String menuString = "\"-more-\n" +
                    (currentPage + 1)+ " of " +
                    ((itemCount + MAXSLOTS - 2)/(MAXSLOTS - 1) + "\"");
                aMenuSysProxy.setAppMenuItemLabel(MAXSLOTS, menuString);
            } // end if else processing
		}
	
	}
	public void show(TDSMenuItem aMenuItem) {
		if( isActive() )
            {
                int rightPosition = getSlotForChild(aMenuItem);
                if(-1 != rightPosition)
                {
                    aMenuItem.show(rightPosition);
                }


            }


	}
} // end class definer
