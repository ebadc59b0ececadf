/*
 * Abstract factory; each subclass decides what object a given name produces.
 */
package tek.apps.dso.proxies;

public abstract class ScopeProxyFactory {
    /**
     * Returns plain Object, so callers must cast to the type they expect.
     */
    public abstract Object createProxyNamed(String name);
}
