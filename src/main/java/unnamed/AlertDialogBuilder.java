/*
 * Builds a Dialog in code: a vertical layout with the message text above a horizontal row of the
 * cancel and OK buttons, both hidden at first. One DialogButtonClickListener, given this dialog,
 * serves both buttons, and each setter stores its listener in a public field and reveals the
 * matching button.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a message and a positive and a negative button. A button is shown once it has a
 * listener; a click runs that listener and then dismisses the dialog (DialogButtonClickListener).
 */
public class AlertDialogBuilder extends Dialog {
    public final TextView messageView;
    public final Button positiveButton;
    public final Button negativeButton;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    public AlertDialogBuilder(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        this.messageView = new TextView(context);
        content.addView(this.messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        this.negativeButton = new Button(context);
        this.negativeButton.setText(android.R.string.cancel);
        this.positiveButton = new Button(context);
        this.positiveButton.setText(android.R.string.ok);
        View.OnClickListener clickListener = new DialogButtonClickListener(this);
        // Negative is added first, so cancel comes before OK in the row.
        for (Button button : new Button[] {this.negativeButton, this.positiveButton}) {
            // A hidden button takes no space, and nothing here hides a button again once a setter
            // shows it.
            button.setVisibility(View.GONE);
            button.setOnClickListener(clickListener);
            buttons.addView(button);
        }
        content.addView(buttons);
        setContentView(content);
    }

    public final void setMessage(CharSequence message) {
        this.messageView.setText(message);
    }

    public final void setPositiveListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        // The button is shown whatever the listener is, null included.
        this.positiveButton.setVisibility(View.VISIBLE);
    }

    public final void setNegativeListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
        this.negativeButton.setVisibility(View.VISIBLE);
    }
}
