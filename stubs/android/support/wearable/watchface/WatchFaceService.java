// Stand-in for the wearable support library's WatchFaceService (not served by any registry).
package android.support.wearable.watchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;
import android.view.SurfaceHolder;

/**
 * A watch face: a wallpaper service whose engine is told about ambient mode, time ticks, device
 * properties, taps and complication data. The home app sends properties (SET_PROPERTIES), state
 * (BACKGROUND_ACTION: ambient_mode, interruption_filter, unread_count) and taps as wallpaper
 * commands; time ticks come from the ACTION_TIME_TICK broadcast while visible.
 */
public abstract class WatchFaceService extends WallpaperService {
  public static final String COMMAND_SET_PROPERTIES = "com.google.android.wearable.action.SET_PROPERTIES";
  public static final String COMMAND_BACKGROUND_ACTION = "com.google.android.wearable.action.BACKGROUND_ACTION";
  public static final String EXTRA_AMBIENT_MODE = "ambient_mode";
  public static final String PROPERTY_LOW_BIT_AMBIENT = "low_bit_ambient";
  public static final String PROPERTY_BURN_IN_PROTECTION = "burn_in_protection";
  public static final int TAP_TYPE_TOUCH = 0;
  public static final int TAP_TYPE_TOUCH_CANCEL = 1;
  public static final int TAP_TYPE_TAP = 2;
  public static final int INTERRUPTION_FILTER_ALL = 1;

  @Override
  public abstract Engine onCreateEngine();

  /** The engine of one watch face instance. */
  public class Engine extends WallpaperService.Engine {
    private WatchFaceStyle watchFaceStyle;
    private boolean inAmbientMode;
    private int interruptionFilter = INTERRUPTION_FILTER_ALL;
    private int unreadCount;
    private int[] activeComplicationIds = new int[0];
    private ContentDescriptionLabel[] contentDescriptionLabels = new ContentDescriptionLabel[0];
    private boolean timeTickRegistered;
    private final BroadcastReceiver timeTickReceiver =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            onTimeTick();
          }
        };

    public Engine() {}

    @Override
    public void onCreate(SurfaceHolder holder) {
      super.onCreate(holder);
    }

    @Override
    public void onDestroy() {
      setTimeTickRegistered(false);
      super.onDestroy();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
      super.onVisibilityChanged(visible);
      setTimeTickRegistered(visible);
    }

    private void setTimeTickRegistered(boolean register) {
      if (register == timeTickRegistered) {
        return;
      }
      timeTickRegistered = register;
      if (register) {
        registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
      } else {
        unregisterReceiver(timeTickReceiver);
      }
    }

    @Override
    public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
      if (COMMAND_SET_PROPERTIES.equals(action) && extras != null) {
        onPropertiesChanged(extras);
      } else if (COMMAND_BACKGROUND_ACTION.equals(action) && extras != null) {
        unreadCount = extras.getInt("unread_count", unreadCount);
        int filter = extras.getInt("interruption_filter", interruptionFilter);
        if (filter != interruptionFilter) {
          onInterruptionFilterChanged(filter);
        }
        boolean ambient = extras.getBoolean(EXTRA_AMBIENT_MODE, inAmbientMode);
        if (ambient != inAmbientMode) {
          inAmbientMode = ambient;
          onAmbientModeChanged(ambient);
        }
      } else if ("android.wallpaper.tap".equals(action)) {
        onTapCommand(TAP_TYPE_TAP, x, y, System.currentTimeMillis());
      } else if ("android.wallpaper.touch".equals(action)) {
        onTapCommand(TAP_TYPE_TOUCH, x, y, System.currentTimeMillis());
      } else if ("android.wallpaper.touch_cancel".equals(action)) {
        onTapCommand(TAP_TYPE_TOUCH_CANCEL, x, y, System.currentTimeMillis());
      }
      return null;
    }

    /**
     * Only stores the style here; the library's engine also sends it to the system, which this
     * stub never does, so nothing the system draws changes.
     */
    public void setWatchFaceStyle(WatchFaceStyle watchFaceStyle) {
      this.watchFaceStyle = watchFaceStyle;
    }

    public WatchFaceStyle getWatchFaceStyle() {
      return watchFaceStyle;
    }

    public final boolean isInAmbientMode() {
      return inAmbientMode;
    }

    public final int getInterruptionFilter() {
      return interruptionFilter;
    }

    public final int getUnreadCount() {
      return unreadCount;
    }

    public void onAmbientModeChanged(boolean inAmbientMode) {}

    public void onTimeTick() {}

    public void onPropertiesChanged(Bundle properties) {}

    /**
     * Only this default body records the new filter, so an override that skips super leaves
     * getInterruptionFilter unchanged; the library's engine stores the filter itself before
     * calling this.
     */
    public void onInterruptionFilterChanged(int interruptionFilter) {
      this.interruptionFilter = interruptionFilter;
    }

    public void onTapCommand(int tapType, int x, int y, long eventTime) {}

    /**
     * Keeps a copy of the ids only; unlike the library, nothing requests data from the system, so
     * this stub never calls onComplicationDataUpdate.
     */
    public void setActiveComplications(int... complicationIds) {
      this.activeComplicationIds = complicationIds.clone();
    }

    public int[] getActiveComplications() {
      return activeComplicationIds.clone();
    }

    public void onComplicationDataUpdate(int complicationId, ComplicationData complicationData) {}

    /**
     * Stored only; the library also hands the labels to the system for accessibility.
     */
    public void setContentDescriptionLabels(ContentDescriptionLabel[] labels) {
      this.contentDescriptionLabels = labels == null ? new ContentDescriptionLabel[0] : labels.clone();
    }

    public ContentDescriptionLabel[] getContentDescriptionLabels() {
      return contentDescriptionLabels.clone();
    }
  }
}
