/*
 * Flag-change callback, run by NotifyFlagListenerTask, with a registration query.
 */
package unnamed;

public interface FlagChangeListener {
	boolean isRegistered();

	void onChange();
}
