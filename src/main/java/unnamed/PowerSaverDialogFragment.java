/*
 * Shows the battery-saver confirmation dialog and finishes the host activity when the dialog is
 * cancelled or dismissed. When power-save mode is already on it shows one title and message.
 * Otherwise it shows another title and picks one of three messages, left-aligned, depending on
 * device support.
 */
package unnamed;

import android.app.Activity;
import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import com.google.common.base.Preconditions;

public final class PowerSaverDialogFragment extends DialogFragment {
    private final void finishHostActivity() {
        Activity activity = getActivity();
        // getActivity returns null once the fragment is detached, in which case nothing is
        // finished.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override // DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Context context = requireActivity();
        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        // Throws NullPointerException if the power service is unavailable.
        Preconditions.checkNotNull(powerManager);
        if (powerManager.isPowerSaveMode()) {
            dialog.setTitle(context.getString(2132017551));
            dialog.setMessage(context.getString(2132017254));
        } else {
            String message;
            dialog.setTitle(context.getString(2132017589));
            // Checked in order: time-only mode availability first, then the traditional-watch-mode
            // system feature, then the default message.
            if (((AvailableCheck) TimeOnlyModeConfig.TAG.get(context)).isAvailable()) {
                message = context.getString(2132018347);
            } else if (context.getPackageManager().hasSystemFeature("com.google.clockwork.hardware.traditional_watch_mode")) {
                message = context.getString(2132018348);
            } else {
                message = context.getString(2132018346);
            }
            SpannableString spannableString = new SpannableString(message);
            // The span covers the whole message, from 0 to its length.
            spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString.length(), 33);
            dialog.setMessage(spannableString);
        }
        // The negative button uses the shared DISMISS listener; the positive button gets a
        // listener bound to this fragment.
        dialog.setNegativeListener(ButtonClickListener2.DISMISS);
        dialog.setPositiveListener(new DialogButtonListener(this, 5));
        return dialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancelling finishes the activity just like dismissal.
        finishHostActivity();
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The superclass runs its own dismissal handling before the host activity is finished.
        super.onDismiss(dialogInterface);
        finishHostActivity();
    }
}
