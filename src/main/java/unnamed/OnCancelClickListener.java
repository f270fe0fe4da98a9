package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** A dialog's cancel button that closes the activity hosting the dialog. */
public final class OnCancelClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public OnCancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
