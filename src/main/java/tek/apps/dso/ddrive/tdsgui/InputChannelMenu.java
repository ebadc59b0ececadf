/*
 * Builds the input channel menu, holding a source selector for each of the read signal, read gate,
 * sector pulse and index pulse, plus an item with an empty label. The read signal can come from
 * twelve sources: four channels, four references and four math waveforms. The other three
 * selectors offer only the four channels. Each selector is built with the same trailing arguments,
 * 1 and 0.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.awt.event.ActionListener;

import tek.api.tds.menu.TDSMenu;
import tek.api.tds.menu.TDSMenuItem;

public class InputChannelMenu extends TDSMenu implements ActionListener {

    /**
     * Entries 0 to 3 are channels, 4 to 7 references and 8 to 11 math waveforms.
     */
    public final static String[] validReadSignalSources = new String[12];
    static {
        validReadSignalSources[0] = "Ch1";
        validReadSignalSources[1] = "Ch2";
        validReadSignalSources[2] = "Ch3";
        validReadSignalSources[3] = "Ch4";
        validReadSignalSources[4] = "Ref1";
        validReadSignalSources[5] = "Ref2";
        validReadSignalSources[6] = "Ref3";
        validReadSignalSources[7] = "Ref4";
        validReadSignalSources[8] = "Math1";
        validReadSignalSources[9] = "Math2";
        validReadSignalSources[10] = "Math3";
        validReadSignalSources[11] = "Math4";
    }

    /**
     * Entries 0 to 3 match the first four entries of validReadSignalSources.
     */
    public final static String[] validSources = new String[4];
    static {
        validSources[0] = "Ch1";
        validSources[1] = "Ch2";
        validSources[2] = "Ch3";
        validSources[3] = "Ch4";
    }

    /**
     * This constructor skips initialize, so the menu gets no items.
     */
    public InputChannelMenu() {}

    public InputChannelMenu(String lbl) {
        super(lbl);
        initialize();
    }

    protected void initialize() {
        ReadSignalMenuEnumItem readSignalSourceSelector;
        ReadGateSignalMenuEnumItem readGateSourceSelector;
        SectorPulseSignalMenuEnumItem sectorPulseSourceSelector;
        IndexPulseSignalMenuEnumItem indexPulseSourceSelector;
        TDSMenuItem inputChannelHelp;

        // Only the read signal selector gets the twelve-entry list.
        readSignalSourceSelector = new ReadSignalMenuEnumItem("Read Signal",
            validReadSignalSources, 1, 0);
        readGateSourceSelector = new ReadGateSignalMenuEnumItem("Read Gate",
            validSources, 1, 0);
        sectorPulseSourceSelector = new SectorPulseSignalMenuEnumItem(
            "Sector Pulse",
            validSources, 1, 0);
        indexPulseSourceSelector = new IndexPulseSignalMenuEnumItem(
            "Index Pulse",
            validSources, 1, 0);
        // The empty-labelled item is added last, below the four selectors.
        inputChannelHelp = new TDSMenuItem("");

        add(readSignalSourceSelector);
        add(readGateSourceSelector);
        add(sectorPulseSourceSelector);
        add(indexPulseSourceSelector);
        add(inputChannelHelp);
    }
}
