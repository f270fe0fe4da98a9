/*
 * Maps one notification's filtering data to a single FilterReason by testing conditions in a fixed
 * priority order and returning NOT_FILTERED when none match. The filterer registers itself with
 * the muted apps list when it is built. When that list is invalidated, it notifies at most one
 * change listener. A private lock guards the listener, the invalidation callback and state dumps,
 * but getFilteredStatus runs without it. The missed-call and default-SMS checks read global
 * settings through the telephony provider's context, and they are skipped when that provider is
 * null.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.FilterReason;
import com.google.android.clockwork.common.stream.FilteringData;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer$ChangedListener;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter;
import com.google.android.clockwork.host.GKeys;

import java.util.Iterator;
import java.util.Set;

/** Implements filtering for the stream. */
public final class StreamFiltererImpl implements MutedAppsList.Listener, StreamFilterer {
  /**
   * Held while the listener is swapped or notified and while state is dumped.
   */
  private final Object lock = new Object();

  private final Context context;

  // Data sources
  private MutedAppsList mutedAppsList;
  private StreamFiltererImpl$MediaPackageNameProvider mediaPackageNameProvider;
  private StreamFiltererImpl$TelephonySettingsProvider telephonySettingsProvider;

  // Listener for filterer changes
  private StreamFilterer$ChangedListener listener;

  private StreamFiltererImpl(
      Context context,
      MutedAppsList mutedAppsList,
      StreamFiltererImpl$TelephonySettingsProvider telephonySettingsProvider) {
    this.mutedAppsList = mutedAppsList;
    // From here on, muted-list invalidations reach onMutedAppsListInvalidated, which forwards them
    // to the change listener if one is set.
    this.mutedAppsList.registerListener(this);
    this.mediaPackageNameProvider =
        null;
    this.telephonySettingsProvider = telephonySettingsProvider;
    this.context = context;
  }

  // The trailing byte only distinguishes this public constructor; its value is ignored.
  public StreamFiltererImpl(
      Context context,
      MutedAppsList mutedAppsList,
      StreamFiltererImpl$TelephonySettingsProvider telephonySettingsProvider,
      byte unused) {
    this(context, mutedAppsList, telephonySettingsProvider);
  }

  @Override
  public FilterReason getFilteredStatus(FilteringData filteringData) {
    // Only the first matching branch of the else-if chain below replaces this value.
    FilterReason filterReason = FilterReason.NOT_FILTERED;

    String packageName = filteringData.originalPackageName;
    // The flag value must be a String holding a comma-separated package list, e.g. "a,b" splits
    // into "a" and "b".
    String[] bridgingOverrideList =
        ((String)
                GKeys.MEDIA_BRIDGING_BLACKLIST
                    .retrieve())
            .split(",");
    // Packages on the override list are treated as media style.
    boolean isMediaStyle = filteringData.isMediaStyle;
    // Matches are exact and entries are not trimmed, so with "a, b" the entry " b" does not match
    // package "b".
    for (String override : bridgingOverrideList) {
      if (packageName.equals(override)) {
        isMediaStyle = true;
        break;
      }
    }
    // Branch order sets priority: an empty notification from a muted app reports
    // EMPTY_NOTIFICATION, and a muted media-style notification reports MUTED.
    if (filteringData.emptyNotification) {
      filterReason = FilterReason.EMPTY_NOTIFICATION;
    } else if (mutedAppsList.isMutedApp(packageName)) {
      filterReason = FilterReason.MUTED;
    } else if (filteringData.clockworkForegroundService) {
      filterReason = FilterReason.CLOCKWORK_FOREGROUND_SERVICE;
    } else if (filteringData.frameworksForegroundNotification) {
      filterReason = FilterReason.FRAMEWORKS_FOREGROUND_NOTIFICATION;
    } else if ("com.android.server.wm.AlertWindowNotification - com.google.android.wearable.app"
        .equals(filteringData.channelId)) {
      filterReason = FilterReason.HOME_OVER_OTHER_APPS_NOTIFICATION;
    } else if (filteringData.legacyGmailUndoNotification) {
      filterReason = FilterReason.LEGACY_GMAIL_UNDO;
    } else if (isMediaStyle
        && CommonFeatureFlags.INSTANCE.get(context)
            .isMediaControlsActivityEnabled()) {
      // Filter out media-style notifications when media controls activity is on.
      filterReason = FilterReason.MEDIA_STYLE_WITH_MEDIA_CONTROL_ACTIVITY_ENABLED;
    } else if (filteringData.hasInvalidWearableExtender) {
      // This branch is reached only when the media branch did not match, so a media-style
      // notification with the media controls flag on reports the media reason even if its extender
      // is invalid.
      filterReason = FilterReason.INVALID_WEARABLE_EXTENDER;
    } else if (filteringData.emptySettingsNotification) {
      // A null telephony provider ends the chain after this branch, leaving NOT_FILTERED for
      // missed-call and SMS notifications.
      filterReason = FilterReason.EMPTY_SETTINGS_NOTIFICATION;
    } else if (telephonySettingsProvider == null) {
      // The remaining checks need the telephony settings provider.
    } else if (filteringData.fromAppHandlingMissedCallNotification) {
      // Filter the missed call notification if call twinning is enabled.
      if (Settings.Global.getInt(
              telephonySettingsProvider.context.getContentResolver(),
              "call_twinning_state",
              /* default= */ 0)
          == 1) {
        // Twinning state 1 takes precedence, and a missing setting reads as 0, which falls through
        // to the connection check.
        filterReason = FilterReason.MISSED_CALL_APP_TWINNED;
      } else {
        // Filter it if there are active call-capable connections.
        if (WifiSettingsListenerV2$CapabilityApiSetter.getCallCapableConnections(
                    telephonySettingsProvider.context)
                .size()
            > 0) {
          // The reason is set only when at least one call-capable connection exists; otherwise the
          // notification stays NOT_FILTERED.
          filterReason = FilterReason.MISSED_CALL_APP_PHONE_CALL_CAPABLE;
        }
      }
    } else if (filteringData.fromDefaultSmsApp) {
      // Filter notifications from the default SMS app unless text message bridging is on.
      int twinMessagingState =
          Settings.Global.getInt(
              telephonySettingsProvider.context.getContentResolver(),
              "text_message_bridging_state",
              1);
      // A missing setting reads as 1, so SMS notifications pass unless a different value is
      // stored, e.g. 0 yields SMS_APP_TWINNED.
      if (twinMessagingState != 1) {
        filterReason = FilterReason.SMS_APP_TWINNED;
      }
    }

    return filterReason;
  }

  @Override
  public void setChangedListener(StreamFilterer$ChangedListener changedListener) {
    synchronized (lock) {
      // A non-null listener is accepted only when none is set, while null always clears it, so
      // replacing a listener needs a null call first.
      if (listener != null && changedListener != null) {
        throw new RuntimeException("Changed listener already registered");
      }
      listener = changedListener;
    }
  }

  // MutedAppsList.Listener.
  @Override
  public void onMutedAppsListInvalidated() {
    // The listener runs with the lock held, so setChangedListener and dumpState on other threads
    // wait until it returns.
    synchronized (lock) {
      if (Log.isLoggable("StreamFilterer", Log.DEBUG)) {
        Log.d("StreamFilterer",
            new StringBuilder(24).append("muted apps set updated: ")
                .append(mutedAppsList.getMutedApps())
                .toString());
      }
      if (listener != null) {
        listener.onStreamFiltererChanged();
      }
    }
  }

  @Override
  public void dumpState(IndentingPrintWriter indentingPrintWriter, boolean includeSensitiveData) {
    synchronized (lock) {
      // Each element is cast to String when printed below.
      Set mutedApps = mutedAppsList.getMutedApps();
      int size = mutedApps.size();
      // For example, three muted apps print "3 muted apps:" followed by one name per line, one
      // indent deeper.
      indentingPrintWriter.println(new StringBuilder(23).append(size).append(" muted apps:")
        .toString());
      indentingPrintWriter.increaseIndent();
      Iterator iter = mutedApps.iterator();
      while (iter.hasNext()) {
        indentingPrintWriter.println((String) iter.next());
      }
      indentingPrintWriter.decreaseIndent();
    }
  }
}
