package unnamed;

import com.google.common.base.Strings;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.clockwork.home.remoteinput.RemoteInputActivity;

/**
 * Handles the keyboard's editor action for RemoteInputActivity (mode 0). InputMethodActivity's
 * meaning moved to InputMethodEditorActionListener.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Activity activity;
    /** 0 handles RemoteInputActivity. */
    private final int mode;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.mode) {
            default:
                // Action id 1 (EditorInfo.IME_ACTION_NONE) is left unconsumed so default handling
                // applies.
                if (i == 1) {
                    return false;
                }
                CharSequence text = textView.getText();
                RemoteInputActivity remoteInputActivity = (RemoteInputActivity) this.activity;
                remoteInputActivity.inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                // 4 is View.INVISIBLE, which hides the field but keeps its layout space.
                textView.setVisibility(4);
                remoteInputActivity.keyboardRequested = false;
                remoteInputActivity.recyclerView.requestFocus();
                // Whitespace-only text is dropped, but the keyboard is still hidden.
                if (!Strings.isNullOrEmpty(text.toString().trim())) {
                    remoteInputActivity.storeResult(text, 4);
                    remoteInputActivity.advanceInput();
                }
                return true;
        }
    }

    public EditorActionListener(RemoteInputActivity remoteInputActivity, int i) {
        this.mode = i;
        this.activity = remoteInputActivity;
    }
}
