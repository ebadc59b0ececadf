package tek.swing.support;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import tek.apps.dso.ddrive.DiskDriveApp;
import tek.apps.dso.ddrive.tdsgui.HelpForDiskApp;

/**
 * Shows the application's help: the pages of its on-scope help menu
 * (HelpForDiskApp), one after the other in a scrolling window.
 */
public class HelpLauncher {
    private static JFrame fieldHelpWindow = null;

    /**
     * Reads the pages of the on-scope help menu.
     */
    private static class HelpPages extends HelpForDiskApp {
        HelpPages() {
            super(DiskDriveApp.getApplication().getName(), DiskDriveApp.getApplication().getVersion());
        }
        /**
         * @return the pages, without the scope's color escapes
         */
        String getText() {
            StringBuffer text = new StringBuffer();
            for (int i = 0; i < myPages.length; i++) {
                if (myPages[i] != null)
                    text.append(myPages[i].replaceAll("\u001b.", "")).append("\n\n");
            }
            return text.toString();
        }
    }

    /**
     * Show the help window.
     */
    public static void displayHelpWindow() {
        if (fieldHelpWindow == null) {
            JTextArea helpText = new JTextArea(new HelpPages().getText(), 24, 62);
            helpText.setName("HelpText");
            helpText.setEditable(false);
            helpText.setCaretPosition(0);
            fieldHelpWindow = new JFrame("Help");
            fieldHelpWindow.setName("HelpWindow");
            fieldHelpWindow.getContentPane().add(new JScrollPane(helpText));
            fieldHelpWindow.pack();
        }
        fieldHelpWindow.setVisible(true);
        fieldHelpWindow.toFront();
    }
}
