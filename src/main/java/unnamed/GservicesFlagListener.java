/*
 * Callbacks for a flag turning on or off.
 */
package unnamed;

public interface GservicesFlagListener {
    void onFlagDisabled();

    void onFlagEnabled();
}
