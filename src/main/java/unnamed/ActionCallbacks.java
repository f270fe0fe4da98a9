/*
 * Overridable dismiss hooks; CallbackRunnable calls onDismissStart or onDismissed on each
 * registered instance.
 */
package unnamed;

/**
 * Callbacks for swipe-to-dismiss events.
 */
@Deprecated
public class ActionCallbacks {
    public ActionCallbacks() {
    }

    public void onDismissStart() {
    }

    public void onDismissCancel() {
    }

    public void onDismissed() {
        throw null;
    }
}
