package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.PowerManager;

/**
 * A dialog button's click listener; kind picks the action and the owner's type. Kinds written so
 * far: 0 closes the TimeOnlyModeModule battery dialog (both its buttons); 2 marks a ConfirmationDialog as sent and 3 as discarded, which DismissListener3 reports once
 * the dialog closes; 4 finishes the owning activity (the contacts confirmation's cancel); 5 confirms the power saver dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    private final int kind;
    public final Object owner;

    public DialogButtonListener(ConfirmationDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public DialogButtonListener(TimeOnlyModeModule owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public DialogButtonListener(Activity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public DialogButtonListener(PowerSaverDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((TimeOnlyModeModule) this.owner).dialog.dismiss();
                return;
            case 2:
                ((ConfirmationDialog) this.owner).sent = true;
                return;
            case 3:
                ((ConfirmationDialog) this.owner).dismissed = true;
                return;
            case 4:
                ((Activity) this.owner).finish();
                return;
            case 5: {
                // The power saver dialog's confirm button: leave power saver when it is on, enter
                // it when it is off.
                PowerManager powerManager = (PowerManager) ((PowerSaverDialogFragment) this.owner).requireContext().getSystemService("power");
                powerManager.setPowerSaveModeEnabled(!powerManager.isPowerSaveMode());
                return;
            }
            default:
                throw new IllegalStateException("Unknown DialogButtonListener kind " + this.kind);
        }
    }
}
