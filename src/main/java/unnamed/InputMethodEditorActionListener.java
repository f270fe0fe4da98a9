package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.clockwork.home.handwriting.InputMethodActivity;

/**
 * Handles the keyboard's editor action for InputMethodActivity: returns the text or cancels, and
 * closes the activity. (Split from EditorActionListener, whose other meaning serves the remote
 * input activity of the newer component graph.)
 */
public final class InputMethodEditorActionListener implements TextView.OnEditorActionListener {
    public final InputMethodActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                InputMethodActivity inputMethodActivity = (InputMethodActivity) this.activity;
                Editable text2 = inputMethodActivity.editText.getText();
                // Action 4 (IME_ACTION_SEND) returns RESULT_OK (-1) with the text under
                // "result_text".
                if (i == 4) {
                    inputMethodActivity.setResult(-1, new Intent().putExtra("result_text", text2));
                } else if (i == 1 || text2.length() == 0) {
                    inputMethodActivity.setResult(0);
                }
                inputMethodActivity.editText.setText("");
                inputMethodActivity.editText.clearFocus();
                inputMethodActivity.finish();
                // Zero animation ids suppress the closing transition.
                inputMethodActivity.overridePendingTransition(0, 0);
                return true;
    }

    public InputMethodEditorActionListener(InputMethodActivity inputMethodActivity) {
        this.activity = inputMethodActivity;
    }
}
