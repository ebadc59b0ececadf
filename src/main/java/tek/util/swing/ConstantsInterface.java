/*
 * Shared scale factors that any implementing class can use.
 */
package tek.util.swing;

public interface ConstantsInterface
{
	public final static double XGA_FACTOR = 1.6;
	public final static double PYTHON_FACTOR = 1.3;
}
