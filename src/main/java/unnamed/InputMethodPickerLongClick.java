package unnamed;

import android.view.View;

import com.google.android.clockwork.home.remoteinput.RemoteInputActivity;

/**
 * A long press on the remote input screen's bottom button opens the input method picker (split
 * from LongClickDispatcher, whose kind 3 it was).
 */
public final class InputMethodPickerLongClick implements View.OnLongClickListener {
    public final ActionViewHolder target;

    public InputMethodPickerLongClick(ActionViewHolder actionViewHolder) {
        this.target = actionViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        RemoteInputActivity remoteInputActivity = this.target.remoteInput;
        // Without a RemoteInputActivity the long click is not consumed.
        if (remoteInputActivity != null) {
            remoteInputActivity.inputMethodManager.showInputMethodPicker();
            return true;
        }
        return false;
    }
}
