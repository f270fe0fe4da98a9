/*
 * Reacts to editor actions in one of two modes. Mode 0 ends keyboard entry in RemoteInputActivity,
 * hides the field and stores non-blank text. Any other mode sets InputMethodActivity's result from
 * the action and text, clears the field and closes the activity without a transition animation.
 */
package unnamed;

import com.google.common.base.Strings;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.handwriting.InputMethodActivity;
import com.google.android.clockwork.home.remoteinput.RemoteInputActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Activity activity;
    /** 0 handles RemoteInputActivity, anything else InputMethodActivity. */
    private final int mode;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                // Returning false leaves action 1 unconsumed, so the field stays visible and the
                // keyboard is not hidden.
                if (i == 1) {
                    return false;
                }
                CharSequence text = textView.getText();
                RemoteInputActivity remoteInputActivity = (RemoteInputActivity) this.activity;
                remoteInputActivity.inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                // View.INVISIBLE hides the field but keeps its layout space.
                textView.setVisibility(View.INVISIBLE);
                // Focus moves to the list so the hidden field does not keep input focus.
                remoteInputActivity.keyboardRequested = false;
                remoteInputActivity.recyclerView.requestFocus();
                // Text is trimmed before the check, so "  " counts as blank: the keyboard still
                // closes, but nothing is stored and input does not advance.
                if (!Strings.isNullOrEmpty(text.toString().trim())) {
                    remoteInputActivity.storeResult(text, 4);
                    remoteInputActivity.advanceInput();
                }
                return true;
            default:
                InputMethodActivity inputMethodActivity = (InputMethodActivity) this.activity;
                Editable text2 = inputMethodActivity.editText.getText();
                // Action 4 (IME_ACTION_SEND) returns RESULT_OK with the text under
                // "result_text".
                if (i == 4) {
                    inputMethodActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("result_text", text2));
                } else if (i == 1 || text2.length() == 0) {
                    inputMethodActivity.setResult(Activity.RESULT_CANCELED);
                }
                // The field is emptied and unfocused before finish so no text or focus carries
                // over to the next use of this activity.
                inputMethodActivity.editText.setText("");
                inputMethodActivity.editText.clearFocus();
                inputMethodActivity.finish();
                inputMethodActivity.overridePendingTransition(0, 0);
                return true;
        }
    }

    public EditorActionListener(InputMethodActivity inputMethodActivity, int i) {
        this.mode = i;
        this.activity = inputMethodActivity;
    }

    public EditorActionListener(RemoteInputActivity remoteInputActivity, int i) {
        this.mode = i;
        this.activity = remoteInputActivity;
    }
}
