/*
 * Gives notification-listener code one set of calls whose pre-API-21 behaviour lives here: most
 * instance methods are no-ops or return null, 0 or false, and the subclasses in
 * AndroidNotificationApiCompat override them with platform calls, one instance being chosen when
 * that class loads. The static helpers stand apart and behave the same on every version. They
 * rebuild a MessagingStyle from a notification's extras, pull title and body text out of
 * RemoteViews by inflating them, test channel importance, copy system info and settings between
 * DataMaps, preferences and broadcasts, and format intervals for logs. None of them keeps state
 * between calls.
 */
package com.google.android.clockwork.common.stream.internal;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.UserHandle;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.NotificationListenerService.Ranking;
import android.service.notification.NotificationListenerService.RankingMap;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompat.MessagingStyle;
import android.support.v4.app.NotificationCompat.MessagingStyle.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.notificationcollector.internal.RemoteViewExtractor.MutableStringPair;
import com.google.android.clockwork.common.setup.nano.SystemInfo;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Handles differences between the android notification API versions through
 * the implementations that we use on API 19, 21, and 24.
 */
@TargetApi(19)
public class AndroidNotificationApi {
    /**
     * Package-private, so instances come only from this package; the compat class builds
     * subclasses rather than this base.
     */
    AndroidNotificationApi() {
    }

    /**
     * Disables effects for all notifications.
     */
    public void disableEffects(NotificationListenerService service, int effects) {
        // no-op
    }

    /**
     * Requests the user interruption filter of the device.
     */
    public void requestInterruptionFilter(NotificationListenerService service,
            int interruptionFilter) {
        // no-op
    }

    /**
     * Returns the user interruption filter of the device.
     */
    public int getCurrentInterruptionFilter(NotificationListenerService service) {
        // Base value; the API 21 subclass returns the service's real filter and also falls back to
        // 0 when a SecurityException is thrown.
        return 0;
    }

    /**
     * Returns ranking object for this service.
     */
    public RankingMap getRankingMap(NotificationListenerService service) {
        return null;
    }

    /**
     * Returns ranking for given sbn.
     */
    public Ranking getRankingForNotification(NotificationListenerService service,
            StatusBarNotification sbn, RankingMap optionalRankingMap, RankingFactory factory) {
        // The base returns null whatever the arguments, so callers must handle a missing ranking;
        // the factory is only used by the overriding version.
        return null;
    }

    /**
     * Returns true if this SDK supports the listener connected API.
     */
    public boolean getSupportsListenerConnectedApi() {
        return false;
    }

    /**
     * Cancels by package, tag and id and ignores key, while the AndroidNotificationApi21 override
     * uses only the key. Both exceptions are logged and swallowed, so the caller cannot tell a
     * failed cancel from a successful one.
     */
    public void cancelNotification(NotificationListenerService service, String packageName,
            String tag, int id, String key) {
        try {
            service.cancelNotification(packageName, tag, id);
        } catch (NullPointerException e) {
            // NLS.cancelNotification(String, String, int) can throw a NullPointerException
            // internally.
            Log.e("NotifApiCompat",
                    "NotificationListenerService.cancelNotification threw an internal "
                    + "NullPointerException. packageName=" + packageName + " tag=" + tag
                    + " id=" + id,
                    e);
        } catch (SecurityException e) {
            Log.e("NotifApiCompat", "Notifications disabled. packageName="
                    + packageName + " tag=" + tag + " id=" + id, e);
        }
    }

    public String getNotificationKey(StatusBarNotification sbn) {
        return null;
    }

    public UserHandle getUser(StatusBarNotification sbn) {
        return null;
    }

    /** The package of the default SMS app, or null when there is none. */
    public String getDefaultSmsPackageName(Context context) {
        return Telephony.Sms.getDefaultSmsPackage(context);
    }

    public int getNotificationColor(Notification notif) {
        return 0;
    }

    public boolean isGroupOverrideSummary(StatusBarNotification sbn) {
        return false;
    }

    /**
     * Extracts a MessagingStyle object from a notification using the Bundle
     */
    @SuppressLint("InlinedApi")
    public static MessagingStyle extractStyleFromNotif(Notification notif) {
        // Stays null unless the extras hold EXTRA_MESSAGES and parsing finishes, so null means
        // either no messages or a failure.
        MessagingStyle result = null;

        try {
          Bundle bundle = notif.extras;
          if (bundle.containsKey(Notification.EXTRA_MESSAGES)) {
            // A missing self name becomes an empty string, so the MessagingStyle below is always
            // given a non-null name.
            String username = bundle.getString(NotificationCompat.EXTRA_SELF_DISPLAY_NAME, "");
            String convoTitle = bundle.getString(NotificationCompat.EXTRA_CONVERSATION_TITLE);
            List<MessagingStyle.Message> pastMessagesToAdd = new ArrayList<>();

            // If this array is null the loop throws and the catch below turns that into a null
            // result; entries that are not Bundles, or that lack text and time, are skipped, and
            // the rest keep their order.
            Parcelable[] notifMessages = bundle.getParcelableArray(Notification.EXTRA_MESSAGES);
            // Convert the array of Parcelable to a list of Messages
            for (Parcelable message : notifMessages) {
                // Each message is stored as a Bundle
                if (message instanceof Bundle) {
                    Bundle b = (Bundle) message;
                    MessagingStyle.Message msg = getMessageFromBundle(b);
                    if (msg != null) {
                      pastMessagesToAdd.add(msg);
                    }
                }
            }
            // The style is built only after every entry is parsed, so a failure inside the loop
            // yields null rather than a partial style.
            result = new MessagingStyle(username);
            if (convoTitle != null) {
                result.setConversationTitle(convoTitle);
            }
            for (MessagingStyle.Message msg : pastMessagesToAdd) {
                result.addMessage(msg);
            }
          }
        } catch (Exception e) {
          // Any exception, including a null notif or null extras, is logged here and the method
          // returns null.
          Log.e("MessagingStyleExtractor", "Failed to fallback extract MessagingStyle with a "
              + "null username");
        }
        return result;
    }

    /**
     * Returns a message only when both "text" and "time" are present; "sender" may be absent, in
     * which case it is passed as null.
     */
    private static Message getMessageFromBundle(Bundle b) {
        try {
            if (b.containsKey("text") && b.containsKey("time")) {
                MessagingStyle.Message msg = new MessagingStyle.Message(
                        b.getCharSequence("text"),
                        b.getLong("time"),
                        b.getCharSequence("sender"));

                // Data is attached only when both type and uri exist; either one alone is ignored.
                if (b.containsKey("type")
                        && b.containsKey("uri")) {
                    String type = b.getString("type");
                    Uri uri = b.getParcelable("uri");
                    msg.setData(type, uri);
                }
                return msg;
            } else {
                return null;
            }
        } catch (final ClassCastException e) {
            // A value of the wrong type yields null, which the caller drops from its message list.
            return null;
        }
    }

    /**
     * Extracts the main text of a remote view.  We concatenate all of the text in the
     * RemoteViews that is not controlled by a DateTimeView.
     */
    @SuppressWarnings("deprecation")
    public static CharSequence[] extractRemoteViewText(Context context, String notificationKey,
            RemoteViews remoteViews) {

        // Collects, across the whole inflated tree, the first short text as the title and every
        // later text as body lines.
        MutableStringPair stringPair = new MutableStringPair();
        // We apply the RemoteViews to an empty FrameLayout so that we can extract all the text.
        FrameLayout emptyParent = new FrameLayout(context);
        try {
            // Inflation and the tree walk share one try, so an exception from either is logged and
            // whatever text was already gathered is still returned.
            View inflatedView = remoteViews.apply(context, emptyParent);
            extractViewText(inflatedView, stringPair);
        } catch (RuntimeException e) {
            // The full stack trace is logged only at DEBUG level; otherwise a one-line warning
            // carries the exception's string.
            if (Log.isLoggable("RemoteViewExtractor", Log.DEBUG)) {
                Log.d("RemoteViewExtractor",
                        "Could not inflate content view for notification " + notificationKey, e);
            } else {
                Log.w("RemoteViewExtractor",
                        "Could not inflate content view for notification "
                                + notificationKey + ": " + e);
            }
        }

        // Index 0 is the title and index 1 is the body wrapped in a SpannableString; trimming
        // removes the spaces that extractViewText appends to the title for each body line.
        return new CharSequence[] {
            stringPair.title.toString().trim(), 
            new SpannableString(stringPair.text.toString().trim())
        };
    }

    /**
     * Recursively search for text in all TextViews contained within the view.
     * Buttons and DateTimeView are explicitly ignored.
     */
    private static void extractViewText(View view, MutableStringPair stringPair) {
        // Children are visited depth-first in index order, so the title is the first qualifying
        // text in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                extractViewText(viewGroup.getChildAt(i), stringPair);
            }
        } else if (view instanceof TextView && !(view instanceof Button)) {
            // DateTimeView is matched by its class name, not by instanceof.
            if (!view.getClass().getName().equals("android.widget.DateTimeView")) {
                String text = ((TextView) view).getText().toString();
                // Worked example: texts "Alice", "Hi there" and "See you" give the title "Alice"
                // plus two spaces and the body "Hi there\nSee you". If the first text has 20 or
                // more characters it goes to the body and the title becomes a single space. That
                // space is no longer empty, so no later text can become the title, and the trimmed
                // title comes back empty.
                if (TextUtils.isEmpty(stringPair.title) && text.length() < 20) {
                    stringPair.title.append(text);
                } else {
                    stringPair.title.append(" ");
                    // Body lines are joined with newlines, with none before the first line.
                    if (stringPair.text.length() != 0) stringPair.text.append("\n");
                    stringPair.text.append(text);
                }
            }
        }
    }

    /**
     * Returns true if the item has no channel or its channel is not blocked.
     */
    public static boolean isChannelEnabled(StreamItemData streamItemData) {

        // IMPORTANCE_UNSPECIFIED is a negative constant below IMPORTANCE_NONE, so it needs its own
        // test to count as enabled; IMPORTANCE_NONE itself is the blocked case.
        return streamItemData.getChannel() == null
                || streamItemData.getChannel().getImportance() > NotificationManager.IMPORTANCE_NONE
                || streamItemData.getChannel().getImportance()
                        == NotificationManager.IMPORTANCE_UNSPECIFIED;
    }

    /**
     * Populates {@code dataMap} with data from the received {@code systemInfo}.
     */
    public static void populate(SystemInfo systemInfo, DataMap dataMap) {
        // A null systemInfo leaves dataMap untouched, so any earlier values under these keys
        // remain.
        if (systemInfo == null) {
            return;
        }
        dataMap.putLong("system_android_wear_version", systemInfo.version);

        // DataMap takes a boxed ArrayList, so the int array is copied element by element; an empty
        // array stores an empty list.
        ArrayList<Integer> capabilities = new ArrayList<>();
        for (int capability : systemInfo.capabilities) {
            capabilities.add(capability);
        }
        dataMap.putIntegerArrayList("system_capabilities", capabilities);
        // True only when edition equals 2; any other edition stores false.
        dataMap.putBoolean("is_china_edition",
                systemInfo.edition == 2);
    }

    public static String formatIntervalForDebugging(long interval, TimeUnit unit) {
        // toMillis drops sub-millisecond precision, and the total is then split into hours,
        // minutes, seconds and milliseconds by subtracting each larger unit in turn.
        long millis = unit.toMillis(interval);

        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        millis -= TimeUnit.SECONDS.toMillis(seconds);

        boolean minutesNonzero = minutes > 0;
        boolean hoursNonzero = hours > 0;

        // Leading zero units are dropped: 3,725,042 ms gives 01:02:05.042, 125,042 ms gives
        // 02:05.042 and 5,042 ms gives 5.042. Hours are not wrapped at 24, so one day prints as
        // 24:00:00.000.
        if (hoursNonzero) {
            return String.format("%02d:%02d:%02d.%03d", hours, minutes, seconds, millis);
        } else if (minutesNonzero) {
            return String.format("%02d:%02d.%03d", minutes, seconds, millis);
        } else {
            return String.format("%d.%03d", seconds, millis);
        }
    }

    /**
     * Processes a {@code dataItem} representing the bluetooth status on Wearable. Updates the Wear
     * HFP setting if necessary.
     */
    public static void processHfpDataItem(Context context, DataItem dataItem) {
        DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
        // Reads the stored user setting and treats a missing value as 0, the unset state.
        int hfpState =
                SettingsContract.getIntValueForKey(
                        context.getContentResolver(),
                        SettingsContract.BLUETOOTH_URI,
                        "user_hfp_client_setting",
                        0);

        boolean supportsHFPFromWear = dataMapItem.getDataMap().getBoolean(
                "supports_wear_hfp", false);
        if (Log.isLoggable("BtSettingsListener", Log.DEBUG)) {
            Log.d("BtSettingsListener", "supports wear hfp: " + supportsHFPFromWear);
        }

        // 0 means the user has not set the HFP setting
        if (hfpState == 0 &&
                supportsHFPFromWear) {
            if (Log.isLoggable("BtSettingsListener", Log.DEBUG)) {
                Log.d("BtSettingsListener",
                        "hfp not set by user, setting to: " + supportsHFPFromWear);
            }

            // Only the enable intent is broadcast; the stored setting is not written here. When
            // the setting is already nonzero, or the data item reports no support, nothing
            // happens.
            context.sendBroadcast(
                    SettingsIntents.getEnableHFPIntent());
        }
    }

    /**
     * Copies one boolean from the DataMap into the hotword preferences and writes false when the
     * key is absent; apply() writes to disk asynchronously, so the file may not be updated when
     * this returns.
     */
    public static void setHotwordSettings(Context context, DataMap dataItem) {
        SharedPreferences prefs = CwPrefs.wrap(context, "hotword_preferences");
        SharedPreferences.Editor editor = prefs.edit();
        boolean noHotwordCompanion =
                dataItem.getBoolean("disable_companion_hotword",
                        false);
        editor.putBoolean("disable_companion_hotword", noHotwordCompanion);
        editor.apply();
    }

    /** Creates Ranking objects. */
    public interface RankingFactory {
        /**
         * Returns a new Ranking.
         */
        public Ranking getRanking();
    }
}
