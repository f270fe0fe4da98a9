/*
 * Relays a dialog's dismiss event to the DialogFragment given at construction, calling its
 * onDismiss only while getDialog still returns a dialog; otherwise the event is dropped.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

final class DismissListener implements DialogInterface.OnDismissListener {

    final DialogFragment owner;

    public DismissListener(DialogFragment dialogHost) {
        owner = dialogHost;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogFragment dialogHost = owner;
        Dialog dialog = dialogHost.getDialog();
        if (dialog != null) {
            dialogHost.onDismiss(dialog);
        }
    }
}
