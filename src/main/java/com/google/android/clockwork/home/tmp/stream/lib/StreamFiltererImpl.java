/*
 * Decides whether a notification is hidden from the stream and why, by checking FilteringData
 * flags in a fixed order and returning the first FilterReason that applies, otherwise
 * EMPTY_SETTINGS_NOTIFICATION or NOT_FILTERED. Media handling also uses a comma-separated package
 * list from a GKeys flag. The telephony checks read global settings and call-capable phone
 * accounts through the TelephonySettingsProviderImpl's context. dumpState prints the muted apps
 * while holding a lock.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.content.Context;
import android.provider.Settings;
import android.telecom.PhoneAccountHandle;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.wearable.pm.Packages;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamFilterer$ChangedListener;
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.phone.Utils;
import com.google.android.libraries.wear.wcs.contract.notification.FilterReason;
import com.google.android.libraries.wear.wcs.contract.notification.FilteringData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class StreamFiltererImpl implements StreamFilterer {
   private final MutedAppsList mutedAppsList;
   /**
    * May be null; then the missed-call and SMS checks are skipped entirely.
    */
   private final TelephonySettingsProviderImpl telephonySettingsProvider;
   private final Context appContext;
   private final Object lock = new Object();

   public StreamFiltererImpl(MutedAppsList mutedAppsList,
       TelephonySettingsProviderImpl telephonySettingsProvider,
       Context appContext) {
      this.mutedAppsList = mutedAppsList;
      this.telephonySettingsProvider = telephonySettingsProvider;
      this.appContext = appContext;
   }

   @Override
   public final FilterReason getFilteredStatus(FilteringData filteringData) {
      String packageName = filteringData.getOriginalPackageName();
      boolean isMediaStyle = false;
      // A package named in the media bridging blacklist counts as media style even when the
      // notification itself is not. Entries must match exactly and case-sensitively, because split
      // does not trim spaces around them.
      String[] blacklist = ((String) GKeys.MEDIA_BRIDGING_BLACKLIST.retrieve()).split(",");
      int length = blacklist.length;
      for (int value = 0; value < length; value++) {
         if (packageName.equals(blacklist[value])) {
            isMediaStyle = true;
         }
      }
      if (!isMediaStyle) {
         isMediaStyle = filteringData.getIsMediaStyle();
      }
      // Earlier checks win, so an empty notification that is also media style reports
      // EMPTY_NOTIFICATION.
      if (filteringData.getIsEmptyNotification()) {
         return FilterReason.EMPTY_NOTIFICATION;
      } else if (filteringData.getIsClockworkForegroundService()) {
         return FilterReason.CLOCKWORK_FOREGROUND_SERVICE;
      } else if (filteringData.getIsFrameworksForegroundNotification()) {
         return FilterReason.FRAMEWORKS_FOREGROUND_NOTIFICATION;
      }
      String sysUiPackageName = Packages.getSysUiPackageName(appContext);
      // Builds the system UI alert-window channel id by appending the system UI package name to
      // the fixed prefix; with an empty package name only the prefix is compared.
      String forceShowSysUIChannel = (sysUiPackageName.length() != 0 ? "com.android.server.wm.AlertWindowNotification - ".concat(sysUiPackageName) : new String("com.android.server.wm.AlertWindowNotification - "));
      if (forceShowSysUIChannel.equals(filteringData.getChannelId())) {
         return FilterReason.HOME_OVER_OTHER_APPS_NOTIFICATION;
      } else if (filteringData.getIsLegacyGmailUndoNotification()) {
         return FilterReason.LEGACY_GMAIL_UNDO;
      } else if (isMediaStyle && Boolean.valueOf(true)) {
         return FilterReason.MEDIA_STYLE_WITH_MEDIA_CONTROL_ACTIVITY_ENABLED;
      } else if (filteringData.getHasInvalidWearableExtender()) {
         return FilterReason.INVALID_WEARABLE_EXTENDER;
      } else if (filteringData.getIsOngoingActivityStyle()) {
         return FilterReason.ONGOING_ACTIVITY_TYPE;
      } else if (telephonySettingsProvider != null) {
         if (filteringData.getIsFromAppHandlingMissedCallNotification()) {
            TelephonySettingsProviderImpl telephonySettingsProviderImpl = telephonySettingsProvider;
            // A call_twinning_state of 1 yields MISSED_CALL_APP_TWINNED; when the setting is
            // missing it reads as 0 and the account check follows.
            if (Settings.Global.getInt(telephonySettingsProviderImpl.context.getContentResolver(),
                "call_twinning_state", 0) == 1) {
               return FilterReason.MISSED_CALL_APP_TWINNED;
            }

            List<PhoneAccountHandle> phoneAccounts;
            try {
               List<PhoneAccountHandle> allPhoneAccounts = Utils.getAllCallCapableConnections(telephonySettingsProviderImpl.context);

               ArrayList<String> arraylist = new ArrayList<>();
               arraylist.add("com.google.android.wearable.app");
               List<PhoneAccountHandle> flaggedPhoneAccounts = new ArrayList<>();
               for (PhoneAccountHandle phoneAccount : allPhoneAccounts) {
                  // Accounts registered by the single listed package are excluded, so only
                  // accounts from other packages count as call-capable.
                  if (!arraylist.contains(phoneAccount.getComponentName().getPackageName())) {
                     flaggedPhoneAccounts.add(phoneAccount);
                  }
               }
               phoneAccounts = flaggedPhoneAccounts;
            } catch (SecurityException e) {
               Log.e("PhoneUtils", "could not get list of phone accounts", e);
               phoneAccounts = Collections.emptyList();
            }

            if (phoneAccounts.size() > 0) {
               return FilterReason.MISSED_CALL_APP_PHONE_CALL_CAPABLE;
            }
         } else if (filteringData.getIsFromDefaultSmsApp()) {
             TelephonySettingsProviderImpl telephonySettingsProviderImpl2 = telephonySettingsProvider;
             // text_message_bridging_state reads as 1 when unset; only a value other than 1 gives
             // SMS_APP_TWINNED, otherwise the general result below applies.
             if (Settings.Global.getInt(telephonySettingsProviderImpl2.context.getContentResolver(),
                 "text_message_bridging_state", 1) == 1) {
            } else {
               return FilterReason.SMS_APP_TWINNED;
             }
         }
         // Fallback shared with the no-provider path: empty settings notifications are filtered
         // and everything else is not.
         return filteringData.getIsEmptySettingsNotification() ? FilterReason.EMPTY_SETTINGS_NOTIFICATION : FilterReason.NOT_FILTERED;
      }
      return filteringData.getIsEmptySettingsNotification() ? FilterReason.EMPTY_SETTINGS_NOTIFICATION : FilterReason.NOT_FILTERED;
   }

   @Override
   public final void setChangedListener(StreamFilterer$ChangedListener changedListener) {
   }

   @Override
   public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
      // Serializes dumps made through this filterer.
      synchronized (lock) {
         Set<String> mutedApps = mutedAppsList.getMutedApps();
         int size = mutedApps.size();
         // Prints a count header such as "3 muted apps:", then one entry per indented line.
         indentingPrintWriter.println(new StringBuilder(23).append(size).append(" muted apps:").toString());
         indentingPrintWriter.increaseIndent();
         for (String str : mutedApps) {
            indentingPrintWriter.println(str);
         }
         indentingPrintWriter.decreaseIndent();
      }
   }
}
