package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * An implementation that maps stem press to some action.
 * See whether the watch face has registered the particular button, if not, launch the custom app
 * selected in the settings.
 * If neither, launch the default handler.
 */
final class StemActionDispatcher implements StemActionSink {
  private final IntentCallback callback;

  public final MultiTargetHolder controller;
  private final WatchFaceSupport watchFaceSupport;

    public StemActionDispatcher(
      MultiTargetHolder controller,
      IntentCallback callback,
      WatchFaceSupport watchFaceSupport) {
    this.controller = controller;
    this.callback = callback;
    this.watchFaceSupport = watchFaceSupport;
  }
  /**
   * Tries three sources in order, each only when the previous gave null: the watch face's
   * registration, the user's saved stem app, then the default intent. One intent always reaches
   * the callback.
   */
  public final void launchStemAction(int keyCode) {
    IntentCallback callback = this.callback;
    Intent intent;
    WatchFaceSupport watchFaceSupport = this.watchFaceSupport;
    intent = watchFaceSupport.getStemButtonIntent(keyCode);
    // If the watch face doesn't own this button, check if there is a third party app launcher
    // set by the user to handle this stem button.
    if (intent == null) {
      // The preference key is derived from the key code, so each button keeps its own saved app; a
      // missing entry passes null.
      intent = watchFaceSupport.createStemAppIntent(
          ((SharedPreferences)watchFaceSupport.secondaryDependency).getString(
              CustomDisplayUtil.getStemDefaultDataKey(keyCode),
              null));
    }

    // If no app launcher intent is available, fall back to the default intent tagged with the
    // stem id.
    if (intent == null) {
      // Builds a copy of the provided intent, so the extra added below stays off the provided
      // instance.
      intent = new Intent((Intent) ((Provider2) watchFaceSupport.tertiaryDependency).get());
      switch (keyCode) {
        case 265:
          intent.putExtra("stem_id", 1);
          break;
        case 266:
          intent.putExtra("stem_id", 2);
          break;
        // Every key code other than 265 and 266 maps to stem 3.
        default:
          intent.putExtra("stem_id", 3);
          break;
      }
    }
    callback.handle(intent);
  }
}
