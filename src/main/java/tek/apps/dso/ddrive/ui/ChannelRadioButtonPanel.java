/*
 * Shows four channel toggle buttons, Ch1 to Ch4, stacked vertically with separators between them,
 * and keeps one selected through a shared ButtonGroup. The no-argument constructor runs
 * initialize. It builds the parts through lazy getters, lays them out, wires one shared action
 * handler and selects Ch1. A click goes from that handler through a connEtoC method to a chN
 * ToggleButton_ActionPerformed method, which reports it as a property change named ch1Button to
 * ch4Button. Callers read or set the choice as one of four ChannelType constants through
 * getSelectedChannel and setSelectedChannel.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.LayoutManager;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;

import tek.swing.support.ButtonSeparator;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekToggleButton;

public class ChannelRadioButtonPanel extends TekLabelledPanel {
	private BoxLayout ivjChannelRadioButtonPanelBoxLayout = null;
	private ButtonSeparator ivjButtonSeparator1 = null;
	private ButtonSeparator ivjButtonSeparator2 = null;
	private ButtonSeparator ivjButtonSeparator3 = null;
	private TekToggleButton ivjCh1ToggleButton = null;
	private TekToggleButton ivjCh2ToggleButton = null;
	private TekToggleButton ivjCh3ToggleButton = null;
	private TekToggleButton ivjCh4ToggleButton = null;
	
	/**
	 * Created by the first addPropertyChangeListener call and then used directly by the four fire
	 * methods and by removePropertyChangeListener.
	 */
	PropertyChangeSupport pcs;
	
	/**
	 * One handler instance is registered on all four buttons in initConnections and tells them
	 * apart by event source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	
	// Button group for the channel select buttons
    protected ButtonGroup buttonGroup;
	
	/**
	 * Wraps a zero-based channel index. The constructor is private, so the four constants below
	 * are the only instances, and as an inner class each panel has its own set. equals is not
	 * overridden, so two values match only when they are the same object.
	 */
	public class ChannelType{
		int channelIdx;
		private ChannelType(int channelIndex){
			channelIdx = channelIndex;
		}
		public int getChannel(){
			return channelIdx;
		}
	}
	
	/**
	 * Indices 0 to 3 map to buttons Ch1 to Ch4; CHANNEL_ONE is also the fallback of
	 * getSelectedChannel and setSelectedChannel.
	 */
	final public ChannelType CHANNEL_ONE = new ChannelType(0);
	final public ChannelType CHANNEL_TWO = new ChannelType(1);
	final public ChannelType CHANNEL_THREE = new ChannelType(2);
	final public ChannelType CHANNEL_FOUR = new ChannelType(3);
	
	class IvjEventHandler implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Each getter returns its cached button after the first call, so == against the event
            // source identifies the clicked button; a source can match at most one of these
            // checks.
            if (e.getSource() == ChannelRadioButtonPanel.this.getCh1ToggleButton()) 
                connEtoC1(e);
            if (e.getSource() == ChannelRadioButtonPanel.this.getCh2ToggleButton()) 
                connEtoC2(e);
            if (e.getSource() == ChannelRadioButtonPanel.this.getCh3ToggleButton()) 
                connEtoC3(e);
            if (e.getSource() == ChannelRadioButtonPanel.this.getCh4ToggleButton()) 
                connEtoC4(e);
        };
    };


	/**
	 * Only this constructor calls initialize; the other three leave the panel without buttons,
	 * layout, group or listeners.
	 */
	public ChannelRadioButtonPanel() {
		super();
		initialize();
	}

	public ChannelRadioButtonPanel(LayoutManager layout) {
		super(layout);
	}

	public ChannelRadioButtonPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public ChannelRadioButtonPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}
	
	
	public void addPropertyChangeListener(PropertyChangeListener listener){
		 // The fire and remove methods use pcs without a null check, so they rely on this method
		 // having run first.
		 if (pcs == null) {
			 pcs = new PropertyChangeSupport(this);
		 }
		 pcs.addPropertyChangeListener(listener);
	 }
	 
	
	public void ch1ToggleButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {	
		// The old value is always false, and PropertyChangeSupport drops events whose old and new
		// values are equal, so an event is sent only when the button is selected after the click.
		// Inside the ButtonGroup a click cannot deselect a button, so clicking Ch1 even when it is
		// already selected sends ch1Button false to true.
		pcs.firePropertyChange("ch1Button", false, getCh1ToggleButton().isSelected());	
		return;
	}

	public void ch2ToggleButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		pcs.firePropertyChange("ch2Button", false, getCh2ToggleButton().isSelected());	
		return;
	}

	public void ch3ToggleButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		pcs.firePropertyChange("ch3Button", false, getCh3ToggleButton().isSelected());	
		return;
	}

	public void ch4ToggleButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		pcs.firePropertyChange("ch4Button", false, getCh4ToggleButton().isSelected());	
		return;
	}
	
	/**
     * connEtoC1:  (Ch1ToggleButton.action.actionPerformed(java.awt.event.ActionEvent) --> ChannelRadioButtonPanel.ch1ToggleButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1) {
        try {
            // Any Throwable from the handler or from property listeners goes to handleException,
            // which does nothing with it, so it does not reach the event dispatch code.
            this.ch1ToggleButton_ActionPerformed(arg1);            
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC2:  (Ch2ToggleButton.action.actionPerformed(java.awt.event.ActionEvent) --> ChannelRadioButtonPanel.ch2ToggleButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        try {
            // Same routing as connEtoC1, for Ch2.
            this.ch2ToggleButton_ActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    /**
     * connEtoC3:  (Ch3ToggleButton.action.actionPerformed(java.awt.event.ActionEvent) --> ChannelRadioButtonPanel.ch3ToggleButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC3(java.awt.event.ActionEvent arg1) {
        try {
            // Same routing as connEtoC1, for Ch3.
            this.ch3ToggleButton_ActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC4:  (Ch4ToggleButton.action.actionPerformed(java.awt.event.ActionEvent) --> ChannelRadioButtonPanel.ch4ToggleButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC4(java.awt.event.ActionEvent arg1) {
        try {
            // Same routing as connEtoC1, for Ch4.
            this.ch4ToggleButton_ActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
	
	/**
	 * Returns the button group
	 * 
	 * @return javax.swing.ButtonGroup
	 */
	protected ButtonGroup getButtonGroup() {
		// Created on first use in initialize; the four buttons stay in this instance even if
		// setButtonGroup later replaces the reference.
		if (buttonGroup == null) {
			buttonGroup = new javax.swing.ButtonGroup();
		}
		return buttonGroup;
	}
	
	/**
     * Return the ButtonSeparator1 property value.
     * @return tek.swing.support.ButtonSeparator
     */
    private ButtonSeparator getButtonSeparator1() {
        // Created once and cached; the name set here is also passed as the add constraint in
        // initialize.
        if (ivjButtonSeparator1 == null) {
            try {
                ivjButtonSeparator1 = new tek.swing.support.ButtonSeparator();
                ivjButtonSeparator1.setName("ButtonSeparator1");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonSeparator1;
    }

	/**
     * Return the ButtonSeparator2 property value.
     * @return tek.swing.support.ButtonSeparator
     */
    private ButtonSeparator getButtonSeparator2() {
        if (ivjButtonSeparator2 == null) {
            try {
                ivjButtonSeparator2 = new tek.swing.support.ButtonSeparator();
                ivjButtonSeparator2.setName("ButtonSeparator2");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonSeparator2;
    }

	/**
     * Return the ButtonSeparator3 property value.
     * @return tek.swing.support.ButtonSeparator
     */
    private ButtonSeparator getButtonSeparator3() {
        if (ivjButtonSeparator3 == null) {
            try {
                ivjButtonSeparator3 = new tek.swing.support.ButtonSeparator();
                ivjButtonSeparator3.setName("ButtonSeparator3");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonSeparator3;
    }

	/**
     * Return the Ch1ToggleButton property value.
     * @return tek.swing.support.TekToggleButton
     */
    private TekToggleButton getCh1ToggleButton() {
        // Text gives the visible label; the name doubles as the add constraint, and the cached
        // instance is what the event handler compares against.
        if (ivjCh1ToggleButton == null) {
            try {
                ivjCh1ToggleButton = new tek.swing.support.TekToggleButton();
                ivjCh1ToggleButton.setName("Ch1ToggleButton");
                ivjCh1ToggleButton.setText("Ch1");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCh1ToggleButton;
    }

	/**
     * Return the Ch2ToggleButton property value.
     * @return tek.swing.support.TekToggleButton
     */
    private TekToggleButton getCh2ToggleButton() {
        if (ivjCh2ToggleButton == null) {
            try {
                ivjCh2ToggleButton = new tek.swing.support.TekToggleButton();
                ivjCh2ToggleButton.setName("Ch2ToggleButton");
                ivjCh2ToggleButton.setText("Ch2");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCh2ToggleButton;
    }

	/**
     * Return the Ch3ToggleButton property value.
     * @return tek.swing.support.TekToggleButton
     */
    private TekToggleButton getCh3ToggleButton() {
        if (ivjCh3ToggleButton == null) {
            try {
                ivjCh3ToggleButton = new tek.swing.support.TekToggleButton();
                ivjCh3ToggleButton.setName("Ch3ToggleButton");
                ivjCh3ToggleButton.setText("Ch3");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCh3ToggleButton;
    }

	/**
     * Return the Ch4ToggleButton property value.
     * @return tek.swing.support.TekToggleButton
     */
    private TekToggleButton getCh4ToggleButton() {
        if (ivjCh4ToggleButton == null) {
            try {
                ivjCh4ToggleButton = new tek.swing.support.TekToggleButton();
                ivjCh4ToggleButton.setName("Ch4ToggleButton");
                ivjCh4ToggleButton.setText("Ch4");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCh4ToggleButton;
    }

	
	/**
	 * Returns a new vertical BoxLayout targeting this panel on each call; initialize calls it
	 * once, so components stack top to bottom in the order they are added.
	 */
	private BoxLayout getChannelRadioButtonPanelBoxLayout() {
	    javax.swing.BoxLayout ivjChannelRadioButtonPanelBoxLayout = null;
	    try {
	        ivjChannelRadioButtonPanelBoxLayout = new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS);
	    } catch (java.lang.Throwable ivjExc) {
	        handleException(ivjExc);
	    }
	    return ivjChannelRadioButtonPanelBoxLayout;
	}
	

	/**
	 * Checks Ch2, Ch3 and Ch4 in turn and falls back to CHANNEL_ONE, so it returns CHANNEL_ONE
	 * both when Ch1 is selected and when no button is.
	 */
	public ChannelType getSelectedChannel(){
		if(getCh2ToggleButton().isSelected()){
			return CHANNEL_TWO;
		}
		else if(getCh3ToggleButton().isSelected()){
			return CHANNEL_THREE;
		}
		else if(getCh4ToggleButton().isSelected()){
			return CHANNEL_FOUR;
		}
		else{
			return CHANNEL_ONE;
		}
	}
	
	
	/**
	 * Handle exceptions thrown inside the initialize portion of the code
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}
	
	/**
	* Callback trap method.
	*/
	private void initConnections() throws java.lang.Exception {

	    // Runs after the buttons are added, and the getters return those same cached instances, so
	    // the listeners land on the visible buttons.
	    getCh1ToggleButton().addActionListener(ivjEventHandler);
	    getCh2ToggleButton().addActionListener(ivjEventHandler);
	    getCh3ToggleButton().addActionListener(ivjEventHandler);
	    getCh4ToggleButton().addActionListener(ivjEventHandler);
	}
	
	/**
	 * Initialize the class.
	 */
	private void initialize() {
	    try {
	        setName("ChannelRadioButtonPanel");
	        // The layout is set before the adds below, with this panel as its target.
	        setLayout(getChannelRadioButtonPanelBoxLayout());
	        setSize(112, 226);
	        // The add order fixes the vertical order: Ch1, separator, Ch2, separator, Ch3,
	        // separator, Ch4.
	        add(getCh1ToggleButton(), getCh1ToggleButton().getName());
	        add(getButtonSeparator1(), getButtonSeparator1().getName());
	        add(getCh2ToggleButton(), getCh2ToggleButton().getName());
	        add(getButtonSeparator2(), getButtonSeparator2().getName());
	        add(getCh3ToggleButton(), getCh3ToggleButton().getName());
	        add(getButtonSeparator3(), getButtonSeparator3().getName());
	        add(getCh4ToggleButton(), getCh4ToggleButton().getName());
	        initConnections();
	    } catch (java.lang.Throwable ivjExc) {
	        handleException(ivjExc);
	    }
	    
	    // Grouping sits outside the try, so it runs even if a step above failed; from here on,
	    // selecting one button deselects the one selected before.
	    getButtonGroup().add(getCh1ToggleButton());
	    getButtonGroup().add(getCh2ToggleButton());
	    getButtonGroup().add(getCh3ToggleButton());
	    getButtonGroup().add(getCh4ToggleButton());

		// setSelected fires no action event, so this default selection sends no property change.
		getCh1ToggleButton().setSelected(true);
	}
	
	/**
	 * Shows the panel alone in a frame sized from the 112 by 226 set in initialize, and ends the
	 * program when the window closes.
	 */
	public static void main(java.lang.String[] args) {
		try {
            javax.swing.JFrame frame = new javax.swing.JFrame();
			ChannelRadioButtonPanel aChannelRadioButtonPanel;
			aChannelRadioButtonPanel = new tek.apps.dso.ddrive.ui.ChannelRadioButtonPanel();
			frame.setContentPane(aChannelRadioButtonPanel);
			 frame.setSize(aChannelRadioButtonPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of tek.swing.support.TekLabelledPanel");
			exception.printStackTrace(System.out);
		}
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener){
		 // Depends on pcs having been created by addPropertyChangeListener.
		 pcs.removePropertyChangeListener(listener);
	 }
	
		 	
	/**
	 * Set the buttonGroup to a 'new' value property value.
	 * @param newButtonGroup ButtonGroup
	 */
	void setButtonGroup(ButtonGroup newButtonGroup) {
		// Replaces only the reference; buttons already added stay in the group they joined in
		// initialize.
		buttonGroup = newButtonGroup;
	}

	public void setSelectedChannel(ChannelType selectedChannel){
		
		// Matching is by identity, so only this panel's own constants select Ch2 to Ch4; any other
		// ChannelType selects Ch1, and null throws at this first equals call. Selection goes
		// through the ButtonGroup, deselecting the previous button, and sends no property change
		// because setSelected fires no action event.
		if(selectedChannel.equals(CHANNEL_TWO)){
			getCh2ToggleButton().setSelected(true);
		}
		else if(selectedChannel.equals(CHANNEL_THREE)){
			getCh3ToggleButton().setSelected(true);
		}
		else if(selectedChannel.equals(CHANNEL_FOUR)){
			getCh4ToggleButton().setSelected(true);
		}
		else{
			getCh1ToggleButton().setSelected(true);
		}
	}
}
