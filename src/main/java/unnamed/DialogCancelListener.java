/*
 * Forwards a dialog cancel to the hosting DialogFragment's onCancel, but only when getDialog
 * returns a dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final DialogFragment host;

    public DialogCancelListener(DialogFragment dialogHost) {
        this.host = dialogHost;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragment dialogHost = this.host;
        // The host's own dialog is passed on, not the interface this method received.
        Dialog dialog = dialogHost.getDialog();
        if (dialog != null) {
            dialogHost.onCancel(dialog);
        }
    }
}
