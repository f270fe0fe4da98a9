// Stand-in for the wearable support library's ConfirmationActivity (not served by any registry).
package android.support.wearable.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** Shows a short confirmation (success, failure, "open on phone") and finishes itself. */
public class ConfirmationActivity extends Activity {
  public static final String EXTRA_MESSAGE = "message";
  public static final String EXTRA_ANIMATION_TYPE = "animation_type";
  public static final int SUCCESS_ANIMATION = 1;
  public static final int OPEN_ON_PHONE_ANIMATION = 2;
  public static final int FAILURE_ANIMATION = 3;
  private static final long DISPLAY_MILLIS = 1000;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    TextView message = new TextView(this);
    if (intent != null && intent.getStringExtra(EXTRA_MESSAGE) != null) {
      message.setText(intent.getStringExtra(EXTRA_MESSAGE));
    }
    setContentView(message);
    new Handler(Looper.getMainLooper()).postDelayed(this::finish, DISPLAY_MILLIS);
  }
}
