/*
 * Receives the result of loading an action's icon drawable for StreamButtons: on success it hands
 * the drawable, the target button and the action id back to the owner, and on failure it only logs
 * a warning, so the button keeps whatever icon it had.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.Button;

import java.util.concurrent.Future;

final class StreamButtonIconCallback extends NamedFutureCallback {
    final StreamButtons owner;
    final Button button;
    final String actionId;

    public StreamButtonIconCallback(StreamButtons streamButtons, Future future, Button button, String s) {
        super("StreamButtons#loadIconDrawable", future);
        this.owner = streamButtons;
        this.button = button;
        this.actionId = s;
    }

    @Override
    public final void onSuccess(Object obj) {
        Drawable iconDrawable = (Drawable) obj;
        this.owner.setButtonIcon(iconDrawable, this.button, this.actionId);
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.warnWithThrowable("StreamButtons", th, "Failed to load drawable for action");
    }
}
