/*
 * Builds a small Swing panel that saves, recalls or resets setup state through the registry's
 * save/recall dispatcher. A row of Defaults, Save and Recall buttons sits above a file chooser,
 * and its directory and file name are handed to the dispatcher when Save or Recall is pressed. The
 * no-argument constructor runs initialize. That method lays out the lazily built components,
 * rescales them on XVGA displays, and only then wires the three buttons to the shared
 * IvjEventHandler. Button clicks pass through connEtoC1 to connEtoC3, which forward to the public
 * ActionPerformed handlers and pass any Throwable to handleException.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Dimension;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.ddrive.DiskDriveSaveRecallDispatcher;
import tek.swing.support.DisplayCharacteristics;
import tek.util.swing.DisplaySizeMapper;

public class SaveRecallPanel extends javax.swing.JPanel {
	private tek.swing.support.TekPushButton ivjDefaultPushButton = null;
	private tek.swing.support.TekFileChooser ivjFileChooser = null;
	private tek.swing.support.TekPushButton ivjRecallPushButton = null;
	private tek.swing.support.TekPushButton ivjSavePushButton = null;
	/**
	 * Dispatches by comparing the event source with the cached button instances. Each getter
	 * returns the same object after its first call, so identity comparison is enough, and a source
	 * matches at most one branch.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (e.getSource() == SaveRecallPanel.this.getSavePushButton()) 
					{
						connEtoC1(e);
					}
				if (e.getSource() == SaveRecallPanel.this.getRecallPushButton()) 
					{
						connEtoC2(e);
					}
				if (e.getSource() == SaveRecallPanel.this.getDefaultPushButton())
					{
						connEtoC3(e);	
					}
				};
		};
		/**
		 * This is a field initializer, so the handler already exists when the constructor calls
		 * initialize and initConnections registers it on the buttons.
		 */
		IvjEventHandler ivjEventHandler = new IvjEventHandler();

public SaveRecallPanel() {
	super();
	initialize();
}
public SaveRecallPanel(java.awt.LayoutManager layout) {
	super(layout);
}
public SaveRecallPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout,isDoubleBuffered);
}
public SaveRecallPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Runs the save handler inside a catch of Throwable, so an exception from the dispatcher does not
 * leave this listener; it goes to handleException instead.
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		this.savePushButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	}
/**
 * Same wrapping as connEtoC1, for the recall handler.
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.recallPushButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	}
/**
 * Same wrapping as connEtoC1, for the defaults handler.
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.defaultPushButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	}

/**
 * Method for the Default Push-Button
 */
public void defaultPushButton_ActionPerformed(java.awt.event.ActionEvent actionEvent){
	}
/**
 * Return the DefaultPushButton property value.
 * @return tek.swing.support.TekPushButton
 */
private tek.swing.support.TekPushButton getDefaultPushButton() {
	// Built on the first call and cached in the field. If the TekPushButton constructor throws,
	// the field stays null and null is returned.
	if (ivjDefaultPushButton == null) {
		try {
			ivjDefaultPushButton = new tek.swing.support.TekPushButton();
			ivjDefaultPushButton.setName("DefaultPushButton");
			ivjDefaultPushButton.setText("Defaults");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDefaultPushButton;
}
/**
 * Return the FileChooser property value.
 * @return tek.swing.support.TekFileChooser
 */
private tek.swing.support.TekFileChooser getFileChooser() {
	// Created once and cached. It starts in the working directory with setup.ini as the chosen
	// file, so with a working directory of /home/user and a separator of '/', the text field shows
	// /home/user/setup.ini.
	if (ivjFileChooser == null) {
		try {
			ivjFileChooser = new tek.swing.support.TekFileChooser();
			ivjFileChooser.setName("FileChooser");
			// The same 280 x 48 size is used as the base in mapToXGA, so change both together.
			ivjFileChooser.setPreferredSize(new java.awt.Dimension(280, 48));
			ivjFileChooser.setAlignmentY(0.0F);
			ivjFileChooser.setMaximumSize(new java.awt.Dimension(280, 48));
			ivjFileChooser.setLabelStr("Filename");
			if (System.getProperty("os.name").indexOf("NT") > 0) {
				}
			ivjFileChooser.setInitialDirPath( System.getProperty("user.dir") );
			ivjFileChooser.setFileChosen("setup.ini");
			ivjFileChooser.textFieldSetText( 
			ivjFileChooser.getInitialDirPath() +
			System.getProperty("file.separator") +
			ivjFileChooser.getFileChosen() );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFileChooser;
}
/**
 * Return the RecallPushButton property value.
 * @return tek.swing.support.TekPushButton
 */
private tek.swing.support.TekPushButton getRecallPushButton() {
	// Lazily created and cached, like the other button getters.
	if (ivjRecallPushButton == null) {
		try {
			ivjRecallPushButton = new tek.swing.support.TekPushButton();
			ivjRecallPushButton.setName("RecallPushButton");
			ivjRecallPushButton.setText("Recall");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRecallPushButton;
}
/**
 * Return the SavePushButton property value.
 * @return tek.swing.support.TekPushButton
 */
private tek.swing.support.TekPushButton getSavePushButton() {
	// Lazily created and cached; its identity is what the event handler compares against.
	if (ivjSavePushButton == null) {
		try {
			ivjSavePushButton = new tek.swing.support.TekPushButton();
			ivjSavePushButton.setName("SavePushButton");
			ivjSavePushButton.setText("Save");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSavePushButton;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// One shared handler serves all three buttons and tells them apart by event source.
	getSavePushButton().addActionListener(ivjEventHandler);
	getRecallPushButton().addActionListener(ivjEventHandler);
	getDefaultPushButton().addActionListener(ivjEventHandler);
	}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("SaveRecallPanel");
		// 360 x 196 is the VGA base size; mapToXGA rescales from the same numbers.
		setPreferredSize(new java.awt.Dimension(360, 196));
		setBorder(new javax.swing.border.EtchedBorder());
		setLayout(new java.awt.GridBagLayout());
		setSize(360, 196);
		setMaximumSize(new java.awt.Dimension(360, 196));

		java.awt.GridBagConstraints constraintsDefaultPushButton = new java.awt.GridBagConstraints();
		// Row 0 holds Defaults, Save and Recall in columns 0 to 2; the file chooser fills row 1
		// across all three columns.
		constraintsDefaultPushButton.gridx = 0; constraintsDefaultPushButton.gridy = 0;
		constraintsDefaultPushButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsDefaultPushButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getDefaultPushButton(), constraintsDefaultPushButton);

		java.awt.GridBagConstraints constraintsSavePushButton = new java.awt.GridBagConstraints();
		constraintsSavePushButton.gridx = 1; constraintsSavePushButton.gridy = 0;
		constraintsSavePushButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsSavePushButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSavePushButton(), constraintsSavePushButton);

		java.awt.GridBagConstraints constraintsRecallPushButton = new java.awt.GridBagConstraints();
		constraintsRecallPushButton.gridx = 2; constraintsRecallPushButton.gridy = 0;
		constraintsRecallPushButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsRecallPushButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getRecallPushButton(), constraintsRecallPushButton);

		java.awt.GridBagConstraints constraintsFileChooser = new java.awt.GridBagConstraints();
		constraintsFileChooser.gridx = 0; constraintsFileChooser.gridy = 1;
		constraintsFileChooser.gridwidth = 3;
		constraintsFileChooser.anchor = java.awt.GridBagConstraints.WEST;
		constraintsFileChooser.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getFileChooser(), constraintsFileChooser);


	// Rescaling runs after every component has been added, so the getters in mapToXGA return the
	// instances already placed in the layout.
	if (tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay() ) {
		mapToXGA ();
		}

// Connect buttons to action listeners.
	initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * @param args java.lang.String
 */
public static void main(String[] args) {
	// Standalone launcher: it shows the panel alone in a frame sized from the panel's size and
	// exits the JVM when the window closes.
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		SaveRecallPanel aSaveRecallPanel = new SaveRecallPanel();
		frame.setContentPane(aSaveRecallPanel);
		frame.setSize(aSaveRecallPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
		frame.pack();
	} catch (Throwable exception) {
		exception.printStackTrace();
	}
}
/**
 * Method for the Recall Push-Button
 */
public void recallPushButton_ActionPerformed(java.awt.event.ActionEvent actionEvent){
	
	//Get the save/recall dispatcher
	DiskDriveSaveRecallDispatcher saveRecaller = 
		DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher();
		
	//Set the appropriate UI components' information
	//to the recall dispatcher
	saveRecaller.setDirectory( getFileChooser().getDirChosen() );

	// The file name goes to the dispatcher with its extension intact, unlike the save path, which
	// strips it.
	String filename = getFileChooser().getFileChosen();
	saveRecaller.setRecallName( filename );
	
	//Perform the state recall action
	saveRecaller.recallState();
	}
/**
 * Method for the Save Push-Button
 */
public void savePushButton_ActionPerformed(java.awt.event.ActionEvent actionEvent){
	 	
	//Get the save/recall dispatcher
	DiskDriveSaveRecallDispatcher saveRecaller = 
		DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher();
		
	//Set the appropriate UI components' information
	//to the save dispatcher
	saveRecaller.setDirectory(getFileChooser().getDirChosen());
	String filename = getFileChooser().getFileChosen();
	//Strip the extension, if any
	int index = filename.lastIndexOf("."); 
	// Cuts at the last dot only: setup.ini becomes setup, a.b.ini becomes a.b, a name with no dot
	// is kept, and .ini becomes an empty name because index 0 passes the test.
	if (index >= 0) {
		filename = filename.substring(0,index);
	}
	saveRecaller.setSaveName( filename );
	
	//Perform the state save action
	saveRecaller.saveState();
	
	}

private void mapToXGA () {
	DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();

	// The panel is scaled from its 360 x 196 VGA base. Its maximum size uses
	// mapMaximumSizeVGAToXGA, while the children use the modified variant.
	mapper.mapSizeVGAToModifiedXGAPanel( this, 360, 196 );
	mapper.mapPreferredSizeVGAToModifiedXGA( this, 360, 196 );
	mapper.mapMaximumSizeVGAToXGA( this, 360, 196 );

	// Each button is scaled from this one standard button dimension rather than from its own
	// current size.
	Dimension bSize = DisplayCharacteristics.getStandardButtonDimension();

	mapper.mapSizeVGAToModifiedXGAPanel( getDefaultPushButton(), bSize.width,
			bSize.height );
	mapper.mapPreferredSizeVGAToModifiedXGA( getDefaultPushButton(), bSize.width,
			bSize.height );
	mapper.mapMaximumSizeVGAToModifiedXGA( getDefaultPushButton(), bSize.width,
			bSize.height );

	// The file chooser uses its 280 x 48 base from getFileChooser.
	mapper.mapSizeVGAToModifiedXGAPanel( getFileChooser(), 280, 48 );
	mapper.mapPreferredSizeVGAToModifiedXGA( getFileChooser(), 280, 48 );
	mapper.mapMaximumSizeVGAToModifiedXGA( getFileChooser(), 280, 48 );

	mapper.mapSizeVGAToModifiedXGAPanel( getRecallPushButton(),
			bSize.width, bSize.height );
	mapper.mapPreferredSizeVGAToModifiedXGA( getRecallPushButton(),
			bSize.width, bSize.height );
	mapper.mapMaximumSizeVGAToModifiedXGA( getRecallPushButton(),
			bSize.width, bSize.height );

	mapper.mapSizeVGAToModifiedXGAPanel( getSavePushButton(),
			bSize.width, bSize.height );
	mapper.mapPreferredSizeVGAToModifiedXGA( getSavePushButton(),
			bSize.width, bSize.height );
	mapper.mapMaximumSizeVGAToModifiedXGA( getSavePushButton(),
			bSize.width, bSize.height );
}
}
