// Stand-in for the wearable support library's AcceptDenyDialog (not served by any registry):
// a dialog that shows a title and a message, built in code.
package android.support.wearable.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AcceptDenyDialog extends Dialog {
  private final TextView titleView;
  private final TextView messageView;

  public AcceptDenyDialog(Context context) {
    super(context);
    titleView = new TextView(context);
    titleView.setGravity(Gravity.CENTER);
    messageView = new TextView(context);
    messageView.setGravity(Gravity.CENTER);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout content = new LinearLayout(getContext());
    content.setOrientation(LinearLayout.VERTICAL);
    content.setGravity(Gravity.CENTER);
    content.addView(titleView);
    content.addView(messageView);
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
}
