/*
 * Starts Filter Aid as a window: main shows a fixed owner frame, sends standard output to a file,
 * logs all system properties and builds this window owned by that frame. Construction installs the
 * Phoenix look and feel, initializes the application's proxies and model, registers the
 * application with FilterAidPanel and then shows one lazily created panel as the content.
 */
package tek.apps.filteraid;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixComboBoxUI;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.plaf.PhoenixTabbedPaneUI;
import tek.swing.support.TekJWindow;
import tek.util.SysOutRedirect;
import tek.util.swing.IconifiableWindow;

public class FilterAidMain extends TekJWindow implements IconifiableWindow {
	/**
	 * One static owner frame shared by every instance; getWindowOwner returns it even when a
	 * different owner was passed to a constructor.
	 */
	private static JFrame windowOwner = new JFrame();
	private static FilterAidMain filterAidMain = null;
	private FilterAidPanel filterAidPanel = null;

	public FilterAidMain() {
		super();
		initialize();
	}

	public FilterAidMain(Frame owner) {
		super(owner);

		initialize();
	}

	public FilterAidMain(Window owner) {
		super(owner);

		initialize();
	}

	public FilterAidPanel getFilterAidPanel() {
		// Created once, so the calls in initialize all reuse this same panel.
		if (filterAidPanel == null) {
			filterAidPanel = new FilterAidPanel();
		}

		return filterAidPanel;
	}

	public Frame getWindowOwner() {
		return windowOwner;
	}

	private void initialize() {
		new PhoenixComboBoxUI();
		new PhoenixTabbedPaneUI();

		setLocation(0, 244);

		UIManager.getLookAndFeel();

		try {
			UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// Temporary size; it is replaced below by the panel's size, which the panel's initialize
		// sets to 640 by 240.
		setSize(640, 238);

		dispatchEvent(new WindowEvent(this, 205));

		FilterAidApp.getApplication().initializeProxiesAndModel();
		// Must run before the panel is created: the panel's initialize wires its hide/exit control
		// only if the static application is already set.
		FilterAidPanel.setTDSApplication(FilterAidApp.getApplication());

		getFilterAidPanel();

		setContentPane(getFilterAidPanel());
		setSize(getFilterAidPanel().getSize());
		setVisible(true);
	}

	/*-------------------- Main driver ----------------------*/
	public static void main(String args[]) {

		windowOwner.setTitle("Filter Aid");
		// Closing the owner frame from its title bar does nothing, and it cannot be resized.
		windowOwner.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
		windowOwner.setLocation(0, 250);
		windowOwner.setResizable(false);
		windowOwner.setVisible(true);
		try {
			// Output printed after this point, including the property dump and any stack trace
			// below, goes to FilterAid.txt.
			SysOutRedirect.start("FilterAid.txt");

			// log all system properties
			Properties properties = System.getProperties();
			String key = "";
			Enumeration e = properties.keys();
			while (e.hasMoreElements()) {
				key = (String) e.nextElement();
				System.out.println(key + " = " + properties.getProperty(key));
			}

			filterAidMain = new FilterAidMain(windowOwner);

		} catch (Throwable exception) {
			// On any failure the redirect is stopped and the process exits with status -1.
			System.err.println("Exception occurred in main() of FilterAidMain");
			exception.printStackTrace(System.out);
			SysOutRedirect.stop();
			System.exit(-1);
		}
	}

}
