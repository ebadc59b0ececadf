/*
 * Acts as a top-level menu container holding one menu bar. Construction hides the message box and
 * activates the application menu through the proxy registry. dispatchEvent forwards events to the
 * held bar, and show closes the wait icon before showing it. show uses the held component
 * directly, so add must be called first.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tek.apps.dso.proxies.MenuSystemInterface;
import tek.apps.dso.proxies.MessageBoxInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * The current implementation is limited in functionality to only
 * contain one and only one menu.
 */
public class TDSFrame extends TDSMenuComponent implements ActionListener
{
  /**
   * Holds the single menu bar; each call to add replaces the previous one.
   */
  private TDSMenuComponent myComponent;

public TDSFrame()
{
  initialize();
}

public void actionPerformed(ActionEvent e)
{
}

public void add(TDSMenuBar aMenuBar)
{
  myComponent = aMenuBar;
}

public void dispatchEvent(ActionEvent e)
{
  // Events are dropped until a menu bar has been added.
  if (getComponent() != null)
    getComponent().dispatchEvent(e);
}

protected TDSMenuComponent getComponent()
{
  return myComponent;
}

protected void initialize()
{
  MessageBoxInterface aMessageBoxProxy = ScopeProxyRegistry.getRegistry().getMessageBoxProxy();
  MenuSystemInterface aMenuSysProxy = ScopeProxyRegistry.getRegistry().getMenuSystemProxy();

  aMessageBoxProxy.hide();
  aMenuSysProxy.activateApplicationMenu();
}

public boolean isActive()
{
  // Always reports active, so the frame itself never suppresses drawing.
  return true;
}

public void show()
{
  MessageBoxInterface aMessageBoxProxy = ScopeProxyRegistry.getRegistry().getMessageBoxProxy();

  aMessageBoxProxy.closeWaitIcon();
  myComponent.show();
}
}
