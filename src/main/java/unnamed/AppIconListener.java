/*
 * Callbacks for the start, outcome and end of an app icon operation.
 */
package unnamed;

public interface AppIconListener {
    void onStart();
    void onSuccess();
    void onFailure();
    void onCancel();
    void onFinish();
}
