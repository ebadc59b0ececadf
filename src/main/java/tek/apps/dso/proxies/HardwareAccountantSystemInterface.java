/*
 * Declares one query reporting whether an allocator ID is permanent.
 */
package tek.apps.dso.proxies;

public interface HardwareAccountantSystemInterface {

    public boolean
    isPermanent(int allocatorID);}
