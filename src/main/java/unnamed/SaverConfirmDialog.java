package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.clockwork.home.battery.BatterySaverToggleReceiver;
import com.google.android.wearable.app.R;

/**
 * Asks before battery saver is switched. A confirmation goes to BatterySaverToggleReceiver with
 * "confirmed" set, which counts it and switches; a decline only closes. Either way the hosting
 * activity finishes with the dialog.
 */
public final class SaverConfirmDialog extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.battery_saver_string)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(activity, BatterySaverToggleReceiver.class);
                    intent.putExtra("confirmed", true);
                    activity.sendBroadcast(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
