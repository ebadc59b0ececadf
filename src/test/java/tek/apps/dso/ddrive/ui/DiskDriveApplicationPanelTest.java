/*
 * Drives the application window as a user would and checks what the scope reports back. The first
 * test opens Help and About from the menu bar, closes About with its OK button, and checks that
 * Hide returns the scope's own window to full screen. The second test runs this class's main in a
 * separate JVM and judges it only by exit code and output. The helpers locate components by their
 * Swing name. showing polls until a window appears, and click queues a button press on the event
 * thread without waiting for it.
 */
package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

class DiskDriveApplicationPanelTest {

	/** the menu item of that name in the window's menu bar */
	static AbstractButton menuItem(DiskDriveApplicationPanel panel, String name) {
		// Only the direct children of each top-level JMenu are searched, so items inside submenus
		// are not found. Non-menu components in the bar contribute an empty array.
		JMenuBar bar = panel.getMenuBar();
		for (Component menu : bar.getComponents())
			for (Component item : menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : new Component[0])
				if (name.equals(item.getName()))
					return (AbstractButton) item;
		return null;
	}

	/** the showing window that holds a component of that name, after a wait */
	static Window showing(String name) throws InterruptedException {
		// The loop makes 100 passes with a 50 ms sleep after each, so it waits about 5 s before
		// giving up with null. A window matches by its own name or by holding a component of that
		// name.
		for (int i = 0; i < 100; i++, Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (w.isShowing() && (name.equals(w.getName()) || ProxiesOnlyDiskDriveApp.find(w, name) != null))
					return w;
		return null;
	}

	static void click(Container c, String name) {
		// invokeLater keeps the test thread free while the click's handler runs, for instance
		// while a modal dialog it opens is up; callers then wait for the result with showing.
		SwingUtilities.invokeLater(((AbstractButton) ProxiesOnlyDiskDriveApp.find(c, name))::doClick);
	}

	@Test
	void helpAboutAndHide() throws Exception {
		DiskDriveApplicationPanel panel = ProxiesOnlyDiskDriveApp.panel();

		SwingUtilities.invokeLater(menuItem(panel, "helpTopicsMenuItem")::doClick);
		Window help = showing("HelpWindow");
		// A text of more than 1000 characters shows the help content was actually loaded, not just
		// an empty window.
		assertTrue(((JTextComponent) ProxiesOnlyDiskDriveApp.find(help, "HelpText")).getText().length() > 1000);
		help.dispose();

		SwingUtilities.invokeLater(menuItem(panel, "aboutMenuItem")::doClick);
		Window about = showing("TekAboutDialog");
		assertEquals("TDSDDM2 Disk Drive Measurements", label(about, "AppNameJLabel") + " " + label(about, "NomeclatureJLabel"));
		assertTrue(label(about, "VersionJLabel").contains("1.3.0") && label(about, "CopyrightJLabel").startsWith("Copyright"));
		click(about, "OkJButton");
		// The OK click was only queued, so this waits up to 40 × 50 ms = 2 s for the dialog to go
		// away.
		for (int i = 0; i < 40 && about.isShowing(); i++)
			Thread.sleep(50);
		assertTrue(!about.isShowing());

		// Hide: the scope's own application window goes back to full screen
		ProxiesOnlyDiskDriveApp.remote("APPLICATION:SCOPEAPP:WINDOW RESTORED");
		// The window is first forced to RESTORED so that the FULLSCREEN answer can only come from
		// Hide. invokeAndWait makes the click finish before the query.
		SwingUtilities.invokeAndWait(((AbstractButton) ProxiesOnlyDiskDriveApp.find(panel, "HidePushButton"))::doClick);
		assertEquals("FULLSCREEN", ProxiesOnlyDiskDriveApp.remote("APPLICATION:SCOPEAPP:WINDOW?"));
	}

	static String label(Container c, String name) {
		return ((JLabel) ProxiesOnlyDiskDriveApp.find(c, name)).getText();
	}

	/** Minimize, then Exit with restoring the scope's settings, in a process of its own: Exit ends the program. */
	@Test
	void minimizeThenExitEndsTheProgram() throws Exception {
		// The fresh temporary directory becomes the child's working directory, so any files the
		// program writes land outside the project.
		File dir = Files.createTempDirectory("tdsddm2exit").toFile();
		// The child runs the same java binary, classpath and native library path as this JVM, so
		// it loads exactly the classes under test.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-cp", System.getProperty("java.class.path"), "-Djava.library.path=" + System.getProperty("java.library.path"),
			DiskDriveApplicationPanelTest.class.getName()).directory(dir).redirectErrorStream(true).start();
		// All of the merged stdout and stderr is read until the stream closes, and only then is
		// waitFor called. The full text doubles as the failure message.
		String out = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		// Exit code 0 must come from the program's own Exit. The watchdog in main would end a hung
		// run with 3 instead.
		assertEquals(0, p.exitValue(), out);
		assertTrue(out.contains("TDS screen: message cleared"), out);
	}

	/** The program started as PhxDiskDriveMain starts it, behind the licence check; Minimize, then Exit. */
	public static void main(String[] args) throws Exception {
		// Watchdog thread: if the program is still running after 60 s, it forces exit code 3.
		new Thread(() -> {
			try {
				Thread.sleep(60000);
			} catch (InterruptedException e) {
			}
			System.exit(3);
		}).start();
		// This must run before PhxDiskDriveMain.main so that the program starts against it.
		ProxiesOnlyDiskDriveApp.start();
		PhxDiskDriveMain.main(args);
		DiskDriveApplicationPanel panel = (DiskDriveApplicationPanel) PhxDiskDriveMain.getDiskDriveMain().getTekApplicationPanel();
		// (no window manager runs under Xvfb to iconify the owner frame)
		SwingUtilities.invokeAndWait(menuItem(panel, "minimizeMenuItem")::doClick);
		// The click is queued, so the Exit dialog is awaited with showing before its buttons are
		// pressed. main returns after queuing OK, and the process then ends through the Exit path.
		click(panel, "ExitPushButton");
		Window exit = showing("ExitJDialog");
		click(exit, "RestoreScopeSettingsButton");
		click(exit, "OkButton");
	}
}
