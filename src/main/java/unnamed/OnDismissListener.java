package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** Closes the activity hosting a dialog when the dialog goes away. */
public final class OnDismissListener implements DialogInterface.OnDismissListener {
    private final Activity activity;

    public OnDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
