package tek.apps.dso.ddrive;

import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.Vector;

import tek.dso.meas.MeasurementAlgorithm;
import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;

/**
 * The accessor for remote programmable applications.
 */
public class RemoteVariableAccessor extends RemoteVariableDispatcher
{

    /**
     * The complete list of valid propertyName values.
     */
    Vector validPropertyNames = new Vector();

    /**
     * Creates a new instance of RemoteVariableAccessor class
     */
    public RemoteVariableAccessor()
    {
        /* make this instance the shared interface. */
        RemoteVariableDispatcher.setDispatcher(this);
    }

    /**
     * Activate a remotely accessable object.
     * @param anObj The remotely accessable object.
     */
    public void addProgrammable(Programmable anObj)
    {
        /* update the valid strings. */
        for(Enumeration e = anObj.submitPropertyNames().elements(); e.hasMoreElements();)
        {
            String aString = (String) e.nextElement();
            validPropertyNames.addElement(aString);
        }
        /* propagate to the super class. */
        super.addProgrammable(anObj);
    }

    /**
     * Processes the property change event. Adds some custom processing for handling different programmables.
     *
     * @param   anEvt   event object
     * @return the string form of the new value
     */
    protected String processEvent(PropertyChangeEvent anEvt)
    {
        String propertyName = anEvt.getPropertyName();
        String returnString = null;

        /* check for special handling. */
        if (propertyName.equals("frequency"))
        {
            returnString = anEvt.getNewValue().toString();
        }
        else if (anEvt.getPropertyName().equals("measurement"))
        {
            MeasurementAlgorithm theMeas = (MeasurementAlgorithm) anEvt.getNewValue();
            returnString = theMeas.getName();
        }
        else
        {
            if (anEvt.getNewValue() != null)
            {
                returnString = anEvt.getNewValue().toString();
            }
        }
        return returnString;
    }

    /**
     * Passes the event on to the super class only if its property name is one of the valid property names.
     * @param evt The property change event.
     */
    public void propertyChange(PropertyChangeEvent evt)
        {
        String pName = evt.getPropertyName();
        /* loop through list of valid property names. */
        for(Enumeration e = validPropertyNames.elements(); e.hasMoreElements();)
        {
            String aString = (String) e.nextElement();
            /* see if there is a match. */
            if (aString.equals(pName))
            {
                super.propertyChange(evt);
                break;
            }
        }
    }
}
