/*
 * Menu item that, only when the reported operating system name is exactly VxWorks, replaces
 * standard output with a buffered, auto-flushing stream writing to a file on the instrument's hd0
 * disk; on other systems clicking it does nothing.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class RedirectOutputMenuItem extends TDSMenuItem {
public RedirectOutputMenuItem() {
	setLabel("Redirect\nOutput");
}
public RedirectOutputMenuItem(String lbl) {
	super(lbl);
}
/**
 * On VxWorks, redirects standard output to a file on the instrument's disk.
 */
public void processActionEvent( ActionEvent e ) {
	String osInfo = ( String )System.getProperties().get( "os.name" );
	if( osInfo.equals( "VxWorks" ) ) {
		try {
			FileOutputStream fdOut = new FileOutputStream( "hd0:/test.txt" );
			// Auto-flush is on, so each println reaches the 128-byte buffered file stream at once
			// rather than waiting for the buffer to fill.
			System.setOut( new PrintStream( new BufferedOutputStream( fdOut,128 ), true ) );
		} catch( IOException ex ) {
		}
	}
}
}
