package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final bj host;

    public DialogCancelListener(bj dialogHost) {
        this.host = dialogHost;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        bj dialogHost = this.host;
        Dialog dialog = dialogHost.e;
        if (dialog != null) {
            dialogHost.onCancel(dialog);
        }
    }
}
