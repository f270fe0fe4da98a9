/*
 * Opens the system settings screen in response to a multi-touch gesture. The target is either a
 * Context or a RetailGestureFrameLayout, and actionType selects which one onMultiTouch uses.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.wear.ambient.AmbientMode;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.common.gestures.RetailGestureFrameLayout;

public final class OpenSettingsAction implements MultiTouchListener {
  private final int actionType;
  final Object target;

  public OpenSettingsAction(Context target, int actionType) {
    this.actionType = actionType;
    this.target = target;
  }

  public OpenSettingsAction(RetailGestureFrameLayout target, int actionType) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final void onMultiTouch() {
    // actionType must match the constructor used. 0 needs a Context and 1 a
    // RetailGestureFrameLayout, or the cast throws. (The retail settings screen's action is
    // RetailSettingsOpenAction.)
    switch (actionType) {
      case 0: {
        // The activity is started with FLAG_ACTIVITY_NEW_TASK because the target may be a
        // non-activity Context.
        Context context = (Context) target;
        Intent intent = new Intent("android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return;
      }

      case 1: {
          QuickActionsModuleHolder ambientController =
                  ((RetailGestureFrameLayout) target).ambientController;
          // When the frame has no ambient controller, the gesture does nothing.
          if (ambientController != null) {
              QuickActionsModule module = (QuickActionsModule) ambientController.a;
              module.activity.startActivity(
                      new Intent("android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
              // After settings are launched, an open quick-actions tray is retracted. The retract
              // is skipped when the module has no state.
              WearableHelper wearableHelper = module.getState();
              if (wearableHelper != null)
                  wearableHelper.retractIfOpen(true);
          }

        return;
      }
    }
  }
}
