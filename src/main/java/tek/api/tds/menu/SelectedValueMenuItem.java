/*
 * Shows one value from a ResultProfiler, chosen by a 1-based index, as a knob-controlled menu
 * item. The constructor stores the profiler and registers this item as its property listener.
 * Result events refresh the cached value and redraw, and length events clip the index.
 * updateAssociatedProperty sets the index from a knob value and redraws. show() draws only while
 * the parent menu is active, and show(int) sends a multi-line label to the menu system proxy.
 */
package tek.api.tds.menu;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.util.NumberToScientificFormatter;
import tek.util.ResultProfiler;

public class SelectedValueMenuItem extends TDSKnobControlItem implements PropertyChangeListener
{
    private NumberToScientificFormatter aFormatter = new NumberToScientificFormatter(6);
    private ResultProfiler fieldModelObject = null;
    /**
     * The index is 1-based, matching the knob range of 1 to getLength(); each read subtracts one
     * to reach the profiler's 0-based value.
     */
    private int fieldSelectedIndex = 1;
    /**
     * Holds the last value loaded; a result event whose new value equals it returns early without
     * reloading or redrawing.
     */
    private double fieldCurrentValue=-1e90;

    public SelectedValueMenuItem(String lbl, ResultProfiler aProfiler)
    {
        super(lbl);
        setModelObject(aProfiler);
        getModelObject().addPropertyChangeListener(this);
    }

    protected double getCurrentValue()
    {
        return fieldCurrentValue;
    }

    protected NumberToScientificFormatter getFormatter()
    {
        return aFormatter;
    }

    protected ResultProfiler getModelObject()
    {
        return fieldModelObject;
    }

    protected int getSelectedIndex()
    {
        return fieldSelectedIndex;
    }

    protected String getValueString()
    {
        double theSelectedResult = getModelObject().getValueAtIndex(getSelectedIndex() -1);
        String aResult;
        // Values below -1.0e90 are shown as "?". For example, -1e91 gives "?", while 2.5 gives the
        // formatted number followed by the profiler's units.
        if (theSelectedResult < -1.0e90)
            aResult = "?";
        else
            {
            aResult = getFormatter().stringForValue(theSelectedResult);
            aResult = aResult + getModelObject().getValueUnits();
        	}
        return aResult;
    }

    protected void initializeGpKnobControls()
    {
        getBridge().setKnobOwner(this);
        getBridge().setKnobMinValue(1.0);
        // The knob maximum is taken from the profiler length only at setup; later shrinking of the
        // length is handled by clipping in propertyChange.
        getBridge().setKnobMaxValue(getModelObject().getLength());
        getBridge().setKnobResolution(1.0);
        getBridge().setKnobUnits("");
        getBridge().setKnobLabel("Value Index");
        getBridge().setKnobValue(getSelectedIndex());
        getBridge().setKnobActive(true);
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        String evtName = evt.getPropertyName();

        super.propertyChange(evt);

        // Any property name containing "result" triggers this branch; a null new value skips the
        // equality check and always reloads and redraws.
        if(evtName.indexOf("result") >= 0)
            {
            if(evt.getNewValue() != null)
                {
                Double newValue = (Double )evt.getNewValue();

                if(getCurrentValue() == newValue.doubleValue())
                    return;
                }
            setCurrentValue(getModelObject().getValueAtIndex(getSelectedIndex() -1));
            show();
            }

        if(evtName.equals("profilerLength"))
            {
            // For example, index 5 with a new length of 3 becomes 3 and is redrawn, while a longer
            // or equal length leaves the index unchanged.
            int newLength = ((Integer )evt.getNewValue()).intValue();
            // Clip to the new number of values
            if(getSelectedIndex() > newLength)
                {
                setSelectedIndex(newLength);
                show();
                }
            return;
            }
    }

    protected void setCurrentValue(double aValue)
    {
        fieldCurrentValue = aValue;
    }

    protected void setModelObject(ResultProfiler anObj)
    {
        fieldModelObject = anObj;
    }

    protected void setSelectedIndex(int aValue)
    {
        fieldSelectedIndex = aValue;
    }

    public void show()
    {
        // The cast requires the parent to be a TDSMenu; nothing is drawn while that menu is
        // inactive.
        TDSMenu exactParent = (TDSMenu ) getParent();
        if(exactParent.isActive())
            super.show();
    }

    public void show(int slot)
    {
        // The label is wrapped in double quotes and spans lines: the caption, the current index,
        // then the text from getValueString.
        String aLabel = "\"Value at \n\033@ " + getSelectedIndex() + " \033@\n" + getValueString() + "\"";
        ScopeProxyRegistry.getRegistry().getMenuSystemProxy().setAppMenuItemLabel(slot, aLabel);
    }

    protected void updateAssociatedProperty(double newValue)
    {
        // The knob value is truncated to an int index, so 2.0 selects the second value.
        setSelectedIndex((int )newValue);
        show();
    }
}
