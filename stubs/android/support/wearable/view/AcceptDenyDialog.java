// Stand-in for the wearable support library's AcceptDenyDialog (not served by any registry):
// a dialog that shows a title, a message and optional accept/deny buttons, built in code.
package android.support.wearable.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AcceptDenyDialog extends Dialog {
  /**
   * This stub exposes the icon only through this public field; the library's dialog sets its icon
   * with setIcon instead.
   */
  public final ImageView iconView;
  private final TextView titleView;
  protected final TextView messageView;
  protected final Button positiveButton;
  protected final Button negativeButton;
  protected DialogInterface.OnClickListener positiveListener;
  protected DialogInterface.OnClickListener negativeListener;

  public AcceptDenyDialog(Context context) {
    super(context);
    // The icon shows only once a caller makes it visible.
    iconView = new ImageView(context);
    iconView.setVisibility(View.GONE);
    titleView = new TextView(context);
    titleView.setGravity(Gravity.CENTER);
    messageView = new TextView(context);
    messageView.setGravity(Gravity.CENTER);
    // This stub uses text buttons labelled with the platform's OK and Cancel strings, where the
    // library's dialog shows image buttons.
    positiveButton = new Button(context);
    positiveButton.setText(android.R.string.ok);
    negativeButton = new Button(context);
    negativeButton.setText(android.R.string.cancel);
    // A button shows only once it has a listener; a click reports its side and closes the dialog.
    View.OnClickListener click = v -> {
      if (v == positiveButton && positiveListener != null) {
        positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
      } else if (v == negativeButton && negativeListener != null) {
        negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
      }
      dismiss();
    };
    positiveButton.setOnClickListener(click);
    negativeButton.setOnClickListener(click);
    positiveButton.setVisibility(View.GONE);
    negativeButton.setVisibility(View.GONE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout content = new LinearLayout(getContext());
    content.setOrientation(LinearLayout.VERTICAL);
    content.setGravity(Gravity.CENTER);
    content.addView(iconView);
    content.addView(titleView);
    content.addView(messageView);
    LinearLayout buttons = new LinearLayout(getContext());
    buttons.setOrientation(LinearLayout.HORIZONTAL);
    buttons.setGravity(Gravity.CENTER);
    buttons.addView(negativeButton);
    buttons.addView(positiveButton);
    content.addView(buttons);
    setContentView(content);
  }

  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    titleView.setText(title);
  }

  public void setMessage(CharSequence message) {
    messageView.setText(message);
  }

  public void setPositiveButton(DialogInterface.OnClickListener listener) {
    positiveListener = listener;
    positiveButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
  }

  public void setNegativeButton(DialogInterface.OnClickListener listener) {
    negativeListener = listener;
    negativeButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
  }
}
