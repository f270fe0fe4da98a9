/*
 * Turns off-body detection on and off to follow the global setting
 * off_body_radios_off_for_small_battery_enabled, and carries a nested holder of unrelated static
 * helpers for display text, calendar intents, stem buttons, screen obstruction, durations and
 * download error names. SettingObserver rereads the setting on each change notification and acts
 * only when the value differs from its cached copy: it either calls start() or tears the detector
 * down itself. Both paths hold the shared lock and treat a non-null offBodyDetector as the only
 * "started" flag, so a second start or a second stop is just logged. The detector callback only
 * logs on-body transitions.
 */
package com.google.android.clockwork.home.application;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.support.wearable.input.WearableButtons;
import android.support.wearable.internal.SharedLibraryVersion;
import android.text.Html;
import android.util.Log;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.offbody.OffBodyDetector;
import com.google.android.clockwork.home.compactstream.CompactStreamCardHolder;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.offbody.ArOffBodyDetector;
import com.google.android.clockwork.home.offbody.ArOffBodySource;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.wearable.app.R;
import com.google.android.wearable.display.WearableDisplayHelper;
import com.google.common.base.Strings;

import java.util.Formatter;
import java.util.Locale;

import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;

/** Starts and stops off-body detection according to a global setting. */
public final class RadioSwitcherOffBodyRegistrant {

  private final Context context;
  private final ArOffBodyDetectorProvider arOffBodyDetectorProvider;
  /**
   * Built in the constructor with the caller's handler, so its onChange runs on that handler; it
   * keeps this instance as owner so it can start or stop detection.
   */
  public final SettingObserver settingObserver;

  public RadioSwitcherOffBodyRegistrant(
      Handler handler, Context context, ArOffBodyDetectorProvider arOffBodyDetectorProvider) {
    this.context = context;
    this.arOffBodyDetectorProvider = arOffBodyDetectorProvider;
    settingObserver = new SettingObserver(this, handler, context.getContentResolver());
  }

  /**
   * Guards offBodyDetector. start(), isStarted() and SettingObserver's stop path all synchronize
   * on it, and start() may call isStarted() while holding it because Java monitors are reentrant.
   */
  public final Object lock = new Object();

  /** Provides a method for determining on-body / off-body state. */
  public OffBodyDetector offBodyDetector;

  /**
   * Creates and registers a detector only when none exists, all under lock, so a concurrent stop
   * cannot run between the check and the assignment.
   */
  final void start() {
    synchronized (lock) {
      if (!isStarted()) {
        if (Log.isLoggable("RadioSwitcherOB", Log.DEBUG)) {
          Log.d("RadioSwitcherOB", "Starting");
        }

        // Assigning this field is what marks the registrant as started; the source takes the slow
        // and fast radio interval keys from GKeys.
        offBodyDetector =
            new ArOffBodyDetector(
                context,
                new ArOffBodySource(
                    context,
                    3,
                    GKeys.ACTIVITY_DETECTION_RADIO_INTERVAL_SLOW_MS,
                    GKeys.ACTIVITY_DETECTION_RADIO_INTERVAL_FAST_MS));
        // The callback only logs, and only when debug logging is on for the tag; detection results
        // have no other effect in this class.
        offBodyDetector.registerOffBodyDetection(
            new OffBodyDetector$OffBodyCallback() {
              @Override
              public final void offBodyStateChange(boolean onBody) {
                if (Log.isLoggable("RadioSwitcherOB", Log.DEBUG)) {
                  String state = !onBody ? "offBody" : "onBody";

                  Log.d("RadioSwitcherOB", String.format("offBodyStateChange(%s)", state));
                }
              }
            });

      } else {
        // Logged unconditionally, unlike the debug messages above, which check isLoggable first.
        Log.d("RadioSwitcherOB", "Already started. Not starting again.");
      }
    }
  }

  /**
   * A null offBodyDetector means stopped; SettingObserver's stop path sets it back to null after
   * unregistering.
   */
  final boolean isStarted() {
    synchronized (lock) {
      return offBodyDetector != null;
    }
  }

  /**
   * Static helpers that keep no state except the cached obstruction rectangle; none of them touch
   * the off-body detector.
   */
  public static final class ArOffBodyDetectorProvider {

    /**
     * Null until the first getObstruction call, then reused for the life of the process.
     */
    private static RectF obstruction = null;

    /**
     * Keeps the text before the second-to-last marker and the text after the last marker, drops
     * whatever lies between them, then renders the HTML as plain text. Example: "A\n" + marker +
     * "B" + marker + " C " yields "A" and "C" on separate lines. With fewer than two markers the
     * text is only rendered; null gives an empty string.
     */
    public static String getDisplayableString(String rawTxt) {
      String rawText = rawTxt;
      if (rawText != null) {
        int firstStartIndex = rawText.indexOf("-::~:~::~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~::~:~::-");
        int firstEndIndex = -1;
        int secondStartIndex = -1;
        // Find the last two occurrences of the marker.
        while (true) {
          // Each search starts 87 characters past the latest match. When a search fails,
          // firstEndIndex holds the second-to-last match and firstStartIndex holds the last one.
          secondStartIndex = rawText.indexOf("-::~:~::~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~::~:~::-", firstStartIndex+87);
          if (secondStartIndex == -1) {
            break;
          }
          firstEndIndex = firstStartIndex;
          firstStartIndex = secondStartIndex;
        }
        // Both indexes are set only after at least two matches, so a single marker leaves the text
        // unchanged apart from rendering.
        if (firstStartIndex != -1 && firstEndIndex != -1) {
          String cleanText = rawText.substring(0, firstEndIndex);
          // Only the first matching suffix is stripped, and longer forms are tried first, so a
          // double break is removed whole instead of leaving one half behind.
          for (String suffix : new String[] {"\n\n", "<br><br>", "\n", "<br>"}) {
            if (cleanText.endsWith(suffix)) {
              cleanText = cleanText.substring(0, cleanText.length() - suffix.length());
              break;
            }
          }
          // The trimmed text after the last marker; when it is empty, only the cleaned prefix is
          // kept.
          String cleanSuffix = rawText.substring(firstStartIndex+87).trim();
          if (!Strings.isNullOrEmpty(cleanSuffix)) {
            // A newline separator is added only when the prefix does not already end in one.
            if (cleanText.endsWith("\n")) {
              String stringValueOf = String.valueOf(cleanText);
              String stringValueOf2 = String.valueOf(cleanSuffix);
              rawText = new String(stringValueOf2.length() == 0 ? new String(stringValueOf) : stringValueOf.concat(stringValueOf2));
            } else {
              rawText = new StringBuilder((String.valueOf(cleanText).length()+1)+String.valueOf(cleanSuffix).length()).append(cleanText).append("\n").append(cleanSuffix).toString();
            }
          } else {
            rawText = cleanText;
          }
        }
      }
      // Newlines become <br> before parsing because HTML rendering would otherwise collapse them
      // as whitespace.
      return rawText != null ? Html.fromHtml(rawText.replace("\n", "<br>"), 63, null, null).toString().trim() : "";
    }

    /**
     * Returns the event id parsed from the data URI of the given intent, or Long.MIN_VALUE if it
     * can't be read.
     */
    public static long getEventId(Intent intent) {
      long parseId;
      Uri data = intent.getData();
      if (data != null) {
        // Only calendar-provider URIs are parsed; any other host is logged and mapped to the
        // sentinel.
        if ("com.android.calendar".equals(data.getHost())) {
          try {
            // parseId reads the last path segment, so a non-numeric segment or a non-hierarchical
            // URI ends up in the catch block.
            parseId = ContentUris.parseId(data);
          } catch (UnsupportedOperationException | NumberFormatException e) {
            String valueOf = String.valueOf(data.getPath());
            Log.w("EventDetailsIntents", valueOf.length() != 0 ? "Cannot open event; unexpected path: ".concat(valueOf) : "Cannot open event; unexpected path: ");
            parseId = -9223372036854775808L;
          }
        } else {
          String valueOf2 = String.valueOf(data);
          Log.w("EventDetailsIntents", new StringBuilder(String.valueOf(valueOf2).length()+35).append("Cannot open event; unexpected URI: ").append(valueOf2).toString());
          parseId = -9223372036854775808L;
        }
      } else {
        // A missing data URI returns the sentinel without logging.
        parseId = -9223372036854775808L;
      }
      return parseId;
    }

    /** Returns an intent to view calendar event details for the given instance. */
    public static Intent createEventDetailsIntent(EventInstance eventInstance) {
      // The data URI names only the event; the instance's begin time and its bundled form travel
      // as extras.
      Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventInstance.eventId);
      // FLAG_ACTIVITY_NEW_TASK allows the intent to be started from a non-activity context.
      return new Intent("android.intent.action.VIEW")
          .setData(eventUri)
          .putExtra("beginTime", eventInstance.begin)
          .putExtra("event_instance", eventInstance.toBundle())
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    public static void logDebug(String tag, String message) {
      // On any build type other than "user", the message is logged even when
      // the tag is not enabled.
      if (Log.isLoggable(tag, Log.DEBUG) || !"user".equals(Build.TYPE)) {
        Log.d(tag, message);
      }
    }

    /**
     * Needs more than one hardware button; with one or none the answer is false and FeatureManager
     * is not consulted. The INSTANCE.get result is discarded, and the answer comes from the static
     * query.
     */
    public static boolean isStem1DoubleTapSupported(Context context) {
      if (WearableButtons.getButtonCount(context) > 1) {
        FeatureManager.INSTANCE.get(context);
        return FeatureManager.isStem1DoubleTapSupported();
      }
      return false;
    }

    /**
     * Same button-count gate as the double-tap check, followed by the long-press query.
     */
    public static boolean isStem1LongPressSupported(Context context) {
      if (WearableButtons.getButtonCount(context) > 1) {
        FeatureManager.INSTANCE.get(context);
        return FeatureManager.isStem1LongPressSupported();
      }
      return false;
    }

    /**
     * The first call fixes the cached value for every later call, whatever context those calls
     * pass. The value is an empty rectangle when the shared library is older than version 2 or the
     * obstruction flag is off, and otherwise the display helper's rectangle.
     */
    public static RectF getObstruction(Context context) {
      if (obstruction == null) {
        SharedLibraryVersion.verifySharedLibraryPresent();
        if (SharedLibraryVersion.VersionHolder.VERSION < 2
            || !FeatureFlags.INSTANCE.get(context).isObstructionApiEnabled()) {
          obstruction = new RectF();
        } else {
          obstruction = WearableDisplayHelper.getObstruction();
        }
      }
      return obstruction;
    }

    public static boolean hasObstruction(Context context) {
      RectF obs = getObstruction(context);
      // An empty RectF has zero width and height, so the fallback always reports no obstruction;
      // both dimensions must be nonzero to count.
      return obs.height() != 0 && obs.width() != 0;
    }

    public static int getObstructionHeight(Context context) {
      // The cast truncates the float height toward zero.
      return (int) getObstruction(context).height();
    }

    /**
     * Splits whole seconds into days, hours, minutes and seconds and shows at most the two largest
     * units, collapsing to one rounded unit once the largest unit reaches 2. Example: 200000 ms is
     * 3 min 20 s, and (20 + 30) / 60 = 0 gives the 3-minute plural; 2 days 13 hours gives 2 + (13
     * + 12) / 24 = 3 days.
     */
    public static String formatShortElapsedTime(Context context, long millis) {
      int floor;
      // Integer division drops leftover milliseconds, so 1999 ms counts as 1 second.
      long secondsLong = millis / 1000;
      int days = 0;
      if (secondsLong >= 86400) {
        floor = (int) (secondsLong / 86400);
        days = floor;
        secondsLong -= floor*86400;
      }
      int hours = 0;
      if (secondsLong >= 3600) {
        floor = (int) (secondsLong / 3600);
        hours = floor;
        secondsLong -= floor*3600;
      }
      int minutes = 0;
      if (secondsLong >= 60) {
        floor = (int) (secondsLong / 60);
        minutes = floor;
        secondsLong -= floor*60;
      }
      int seconds = (int) secondsLong;
      // Adding half of the next unit before dividing rounds to the nearest whole unit, with halves
      // rounding up.
      if (days >= 2) {
        int roundedDays = days + (hours + 12) / 24;
        return context.getResources().getQuantityString(R.plurals.durationDays, roundedDays, Integer.valueOf(roundedDays));
      } else if (days > 0) {
        // Each singular/plural string pair is chosen by the second unit alone: exactly 1 picks the
        // singular form, and every other value, including 0, picks the plural.
        if (hours != 1) {
          return context.getString(R.string.durationDayHours, Integer.valueOf(days), Integer.valueOf(hours));
        }
        return context.getString(R.string.durationDayHour, Integer.valueOf(days), Integer.valueOf(hours));
      } else if (hours >= 2) {
        int roundedHours = hours + (minutes + 30) / 60;
        return context.getResources().getQuantityString(R.plurals.durationHours, roundedHours, Integer.valueOf(roundedHours));
      } else if (hours > 0) {
        if (minutes != 1) {
          return context.getString(R.string.durationHourMinutes, Integer.valueOf(hours), Integer.valueOf(minutes));
        }
        return context.getString(R.string.durationHourMinute, Integer.valueOf(hours), Integer.valueOf(minutes));
      } else if (minutes >= 2) {
        int roundedMinutes = minutes + (seconds + 30) / 60;
        return context.getResources().getQuantityString(R.plurals.durationMinutes, roundedMinutes, Integer.valueOf(roundedMinutes));
      } else if (minutes <= 0) {
        return seconds != 1 ? context.getString(R.string.durationSeconds, Integer.valueOf(seconds)) : context.getString(R.string.durationSecond, Integer.valueOf(seconds));
      } else if (seconds != 1) {
        return context.getString(R.string.durationMinuteSeconds, Integer.valueOf(minutes), Integer.valueOf(seconds));
      } else {
        return context.getString(R.string.durationMinuteSecond, Integer.valueOf(minutes), Integer.valueOf(seconds));
      }
    }

    /**
     * Takes whole seconds, not milliseconds. Example: 3725 splits into 1, 2 and 5 and uses the
     * hh:mm:ss template; 125 splits into 2 and 5 and uses the mm:ss template.
     */
    public static String formatNegativeElapsedTime(Context context, long second) {
      long hours = (second >= 3600) ? second / 3600 : 0;
      second -= 3600 * hours;
      long minutes = (second >= 60) ? second / 60 : 0;
      second -= 60 * minutes;
      // A new Formatter with the default locale is created on each call, so number formatting
      // follows the device locale.
      java.util.Formatter formatter = new Formatter(new StringBuilder(8), Locale.getDefault());
      if (hours > 0) {
        return formatter.format(context.getString(R.string.negative_elapsed_time_hh_mm_ss), new Object[]{hours, minutes, second}).toString();
      }
      return formatter.format(context.getString(R.string.negative_elapsed_time_mm_ss), new Object[]{minutes, second}).toString();
    }

    public static void endAddAnimation(CompactStreamCardHolder holder) {
      // Leaves the card's view fully opaque, whatever alpha the add animation had reached.
      holder.itemView.setAlpha(1.0f);
    }

    /**
     * Codes 100 to 108 and 200 map to names; any other code, including 0, returns an empty string.
     */
    public static String errorToFriendlyString(int error) {
      switch (error) {
        case 100:
          return "ERROR_DOWNLOAD_UNKNOWN";
        case 101:
          return "ERROR_DOWNLOAD_START_TIMEOUT";
        case 102:
          return "ERROR_DOWNLOAD_COMPLETE_TIMEOUT";
        case 103:
          return "ERROR_DOWNLOAD_SYNC_FAILED";
        case 104:
          return "ERROR_DOWNLOAD_NO_PERMISSION";
        case 105:
          return "ERROR_DOWNLOAD_NO_COMPANION_CONNECTION";
        case 106:
          return "ERROR_DOWNLOAD_NO_BLUETOOTH_COMPANION_CONNECTION";
        case 107:
          return "ERROR_DOWNLOAD_SYNC_INTERRUPTED";
        case 108:
          return "ERROR_DOWNLOAD_TIMEOUT";
        case 200:
          return "ERROR_INSTALL_TIMEOUT";
        default:
          return "";
      }
    }
  }

  /**
   * Observes the global setting for off-body radio switching and starts or stops off-body
   * detection to match it.
   */
  static final class SettingObserver extends ContentObserver {
    private final RadioSwitcherOffBodyRegistrant owner;
    public final ContentResolver contentResolver;

    /**
     * Indicates if the setting is currently enabled.
     */
    public boolean enabled;

    public SettingObserver(RadioSwitcherOffBodyRegistrant owner, Handler handler, ContentResolver contentResolver) {
      super(handler);
      this.owner = owner;
      this.contentResolver = contentResolver;
    }

    /**
     * Acts only when the setting differs from the cached flag. That flag starts false, so the
     * first notification with the setting on starts detection, and repeated notifications with the
     * same value do nothing.
     */
    @Override
    public final void onChange(boolean selfChange, Uri uri) {
      final boolean newState = isSettingEnabled();
      if (newState == enabled) {
        return;
      }
      if (Log.isLoggable("RadioSwitcherOB", Log.DEBUG)) {
        Log.d("RadioSwitcherOB", String.format("Setting changed to %s", newState ? "enabled" :
            "disabled"));
      }
      // The flag is updated before starting or stopping, so it tracks the setting even when
      // start() finds a detector already running.
      enabled = newState;
      if (enabled) {
        owner.start();
      } else {
        // Stopping happens here rather than in the owner, but under the owner's lock, so it cannot
        // interleave with start().
        synchronized (owner.lock) {
          if (owner.isStarted()) {
            if (Log.isLoggable("RadioSwitcherOB", Log.DEBUG)) {
              Log.d("RadioSwitcherOB", "Stopping");
            }
            owner.offBodyDetector.unregisterOffBodyDetection();
            // Clearing the field after unregistering lets a later start() build a new detector.
            owner.offBodyDetector = null;
          } else {
            Log.d("RadioSwitcherOB", "Already stopped. Not stopping again.");
          }
        }
      }
    }

    /**
     * Any value other than 1, or a missing setting (default 0), counts as disabled.
     */
    final boolean isSettingEnabled() {
      return Settings.Global.getInt(contentResolver, "off_body_radios_off_for_small_battery_enabled", 0)
          == 1;
    }
  }
}
