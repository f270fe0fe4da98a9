package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {

    final DialogHost owner;

    public DismissListener(DialogHost dialogHost) {
        owner = dialogHost;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogHost dialogHost = owner;
        Dialog dialog = dialogHost.dialog;
        if (dialog != null) {
            dialogHost.onDismiss(dialog);
        }
    }
}
