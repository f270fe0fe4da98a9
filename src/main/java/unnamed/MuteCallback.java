/*
 * Callback type carried with mute and unmute requests that receives one integer result.
 */
package unnamed;

public interface MuteCallback {
    void onResult(int result);
}
