/*
 * Abstract base that runs a fixed startup sequence for a subclass. It calls the subclass hooks for
 * proxies, validation, model and GUI in order, using proxies from the shared ScopeProxyRegistry.
 * It then activates programmable variables and tells the application bridge the application's name
 * and that it is running.
 */
package tek.apps.dso;

import java.security.InvalidKeyException;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.util.RemoteVariableDispatcher;

/**
 *  The DsoApplication class is designed to be the standard user-entry point
 * for a Java GUI-supported application. 
 *
 */
 public abstract class DsoApplication
{
  static final String copyRight = "Copyright 1998, Example Instruments";

  protected abstract void finalizeGUI();

  protected abstract void finalizeSetup();

  public java.lang.String getName()
  {
    // Returns the runtime subclass's fully qualified name, which is published to the bridge as the
    // "application" variable.
    return this.getClass().getName();
  }

  public void initializeAndRun()
  {
    initializeProxies();
    try
    {
      // Runs only after initializeProxies; an InvalidKeyException is handled by calling
      // terminateApplication.
      validateApplication();
    }
    catch (InvalidKeyException e)
    {
      terminateApplication();
    }
    // Event dispatching starts before any model objects are built.
    ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().startDispatching();
    initializeModelObjects();
    initializeGUI();
    finalizeSetup();
    finalizeGUI();
    // Fixed two-second pause before programmables are activated; any exception during the sleep is
    // swallowed.
    try{Thread.sleep(2000);} catch (Exception e) {}
    RemoteVariableDispatcher.getDispatcher().activateProgrammables();
    boolean initialState = false;
    ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().setInitialState(initialState);
    ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setVariableToValue("application", getName());
    ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setExtAppState(true);
  }

  protected abstract void initializeGUI();
  /*
   * Public entry point that does the same as initializeModelObjects.
   */
  public void initializeModel()
  {
    initializeModelObjects();
  }

  protected abstract void initializeModelObjects();

  public abstract void initializeProxies();

  /**
   * Runs the same sequence as initializeAndRun but without validation or any GUI hook.
   */
  public void initializeProxiesAndModel()
  {
    initializeProxies();
    ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().startDispatching();
    initializeModelObjects();
    try{Thread.sleep(2000);} catch (InterruptedException e) {}
    RemoteVariableDispatcher.getDispatcher().activateProgrammables();
    ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().setInitialState(false);
    ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setVariableToValue("application", getName());
    ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setExtAppState(true);
  }

  public abstract void terminateApplication();
  protected abstract void validateApplication() throws InvalidKeyException;
}
