/*
 * Routes a click on the dialog's positive or negative button to the matching DialogInterface
 * listener with the BUTTON_POSITIVE or BUTTON_NEGATIVE code, then dismisses the dialog whichever
 * view was clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

final class DialogButtonClickListener implements View.OnClickListener {

    final AlertDialogBuilder dialog;

    @Override
    public final void onClick(View v) {
        AlertDialogBuilder alertDialogBuilder = this.dialog;
        DialogInterface.OnClickListener listener;
        // A positive click with a null listener drops to the else branch, where the
        // negative-button test fails, so no callback runs but the dialog is still dismissed.
        if (v == alertDialogBuilder.positiveButton
                    && (listener = alertDialogBuilder.positiveListener) != null) {
            listener.onClick(alertDialogBuilder, DialogInterface.BUTTON_POSITIVE);
        } else {
            if (v == alertDialogBuilder.negativeButton) {
                DialogInterface.OnClickListener negativeListener = alertDialogBuilder.negativeListener;
                if (negativeListener != null) {
                    negativeListener.onClick(alertDialogBuilder, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        }
        this.dialog.dismiss();
    }

    DialogButtonClickListener(AlertDialogBuilder builder) {
        this.dialog = builder;
    }
}
