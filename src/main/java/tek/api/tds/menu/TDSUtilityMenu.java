package tek.api.tds.menu;

/**
	The Utility Menu gives access to utilities of a
	delivered application, such as exiting it.

*/


public class TDSUtilityMenu extends TDSMenu {

    public TDSUtilityMenu()
    {
        initialize();
        setLabel("Utility");
    }// end of constructor
    
    public TDSUtilityMenu(String lbl)
    {
        super(lbl);
        initialize();
    }// end of constructor
    
    public TDSUtilityMenu(TDSMenu aHelpMenu)
    {
        add(aHelpMenu);
        initialize();
        setLabel("Utility");
    }// end of another constructor that takes a TDSMenu object
    
    /**
       This method initializes the menu with the following items: 
       "Exit"	Exit the application with a message (TDSMenuOK)
    */
    protected void initialize()
    {
        TDSMenuOK exitMenu = new TDSMenuOK("Exit","\n\033" + (char)57 + " Do you really want to exit this\n application?\n\n\033" + (char)55 + " NOTE: To run a new application\n after leaving this one...\n\n Press: SETUP Select Application\n Select from the list and press\n Activate Application."
        ,200,245,520,434);
        
        if (this.getItemCount() == 0)
        {
            this.add(new TDSMenuItem());//provide a showable item..
        }
        this.add(exitMenu);// add this as an available menu item
         Exit exit = new Exit();
        
        exitMenu.addActionListener(exit);
    }// end of initialize method
    
 
    
}// end of class TDSUtilityMenu
