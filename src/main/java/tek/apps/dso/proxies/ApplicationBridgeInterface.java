/*
 * Declares the link between an external application and the host instrument. It covers an
 * external-app state flag and one adjustable knob, described by its owner, label, units, range,
 * resolution and value. It also covers a store of string-named variables and a scope application
 * window mode. Knob motion is reported to implementations through knobChangeEventReceived.
 */
package tek.apps.dso.proxies;

import java.beans.PropertyChangeListener;

public interface
ApplicationBridgeInterface {

  public boolean
  getExtAppState();

  public double
  getKnobMaxValue();

  public double
  getKnobMinValue();

  public GPKnobOwner
  getKnobOwner();

  /** remember to use code like
   <pre>
   {@code
   posdecictl = ApplicationBridge.getKnobResolution() / 5.0; <br>
   if (functionDeltaShadow == 0.0) {
   functionPositionShadow = ApplicationBridge.getKnobValue(); <br>
   functionDeltaShadow += direction * increment_count; <br>
   vDeltaUnitsShadow = ApplicationBridge.getKnobResolution(); <br>
   }
   }
   </pre>
   */
  public double
  getKnobResolution();

  public double
  getKnobValue();

  public String
  getScopeAppWindow();

  /**
   * Variables are named and valued by plain strings, set through setVariableToValue and cleared
   * through removeVariable or resetAllVariables.
   */
  public String
  getVariable(String variableName);

  /**
   * Carries no data; the new knob position can be read back through getKnobValue.
   */
  public void
  knobChangeEventReceived();

  public void
  removePropertyChangeListener(PropertyChangeListener newListener);

  public void
  removeVariable(String variableName);

  public void
  resetAllVariables();

  public void
  setExtAppState(boolean state);

  public void
  setKnobActive(boolean state);

  public void
  setKnobLabel(String label);

  public void
  setKnobMaxValue(double newMaxValue);

  public void
  setKnobMinValue(double newMinValue);

  /** Set the KnobOwner properties */
  public void
  setKnobOwner(GPKnobOwner newKnobOwner);

  public void
  setKnobResolution(double newResolution);

  public void
  setKnobUnits(String units);

  public void
  setKnobValue(double value);

  public void
  setScopeAppWindow(String windowMode);

  public void
  setVariableToValue(String variableName, String newValue);
}
