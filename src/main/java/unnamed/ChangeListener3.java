/*
 * Listener contract with a per-host filter and a visibility-change callback.
 */
package unnamed;

public interface ChangeListener3 {

	boolean shouldHandle(FragmentManagerHost host);

	void onChanged(FragmentManagerHost host, boolean isNowVisible);
}
