/*
 * Decides whether a notification described by FilteringData is filtered, returning the first
 * matching FilterReason from a fixed sequence of checks, or NOT_FILTERED. The checks read flags
 * from the FilteringData, a comma-separated package flag and the system UI package. When a
 * twinning holder exists, they also read global settings and the call-capable phone accounts of
 * the holder's delegate context. The muted-apps store and the lock are used only to dump the muted
 * package list.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.telecom.PhoneAccountHandle;
import android.util.Log;

import com.google.android.libraries.wear.wcs.contract.notification.FilterReason;
import com.google.android.libraries.wear.wcs.contract.notification.FilteringData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class NotificationFilter implements NotificationFilter2 {
    private final Object lock;
    private final MutedAppsManager mutedAppsStore;
    private final Shim twinningHolder;
    private final Context context;

    @Override
    public FilterReason filter(FilteringData filteringData) {
        boolean hasValidMediaStyle = false;
        boolean shouldMedia;

        String packageName = filteringData.getOriginalPackageName();
        // The flag is split on commas with no trimming, so each entry must equal the package name
        // exactly; for example "a.b,c.d" matches only "a.b" or "c.d".
        String[] packages = ((String)WearFlags.mediaBridgingBlacklist.get()).split(",");

        for (String pkg : packages) {
            if (packageName.equals(pkg)) {
                hasValidMediaStyle = true;
                break;
            }
        }

        // Listed packages count as media style regardless of the notification's own style
        shouldMedia = hasValidMediaStyle || filteringData.getIsMediaStyle();

        // The order of the checks decides which reason is reported: a notification that is both
        // empty and media style reports EMPTY_NOTIFICATION, because this test runs first.
        if (filteringData.getIsEmptyNotification()) {
            return FilterReason.EMPTY_NOTIFICATION;
        }

        if (filteringData.getIsClockworkForegroundService()) {
            return FilterReason.CLOCKWORK_FOREGROUND_SERVICE;
        }

        if (filteringData.getIsFrameworksForegroundNotification()) {
            return FilterReason.FRAMEWORKS_FOREGROUND_NOTIFICATION;
        }

        String sysuiPackage = WearUtils.getSysUiPackage(this.context);
        // The alert-window channel id is built separately for each system UI package, as the fixed
        // prefix followed by that package name, and then compared with the notification's channel.
        String channelId = "com.android.server.wm.AlertWindowNotification - ".concat(sysuiPackage);
        String filteringChannelId = filteringData.getChannelId();

        if (channelId.equals(filteringChannelId)) {
            return FilterReason.HOME_OVER_OTHER_APPS_NOTIFICATION;
        }

        if (filteringData.getIsLegacyGmailUndoNotification()) {
            return FilterReason.LEGACY_GMAIL_UNDO;
        }

        if (shouldMedia) {
            return FilterReason.MEDIA_STYLE_WITH_MEDIA_CONTROL_ACTIVITY_ENABLED;
        }

        if (filteringData.getHasInvalidWearableExtender()) {
            return FilterReason.INVALID_WEARABLE_EXTENDER;
        }

        if (filteringData.getIsOngoingActivityStyle()) {
            return FilterReason.ONGOING_ACTIVITY_TYPE;
        }

        // With a twinning holder, the missed-call and default-SMS checks run and the
        // empty-settings check is skipped. Without one, only the empty-settings check remains.
        if (this.twinningHolder != null) {
            List list;
            if (filteringData.getIsFromAppHandlingMissedCallNotification()) {
                // A call_twinning_state of 1 filters the missed call. A missing setting reads as
                // 0, so the notification falls through to the phone account check.
                if (Settings.Global.getInt(((Context) this.twinningHolder.delegate).getContentResolver(), "call_twinning_state", 0) == 1) {
                    return FilterReason.MISSED_CALL_APP_TWINNED;
                }

                Context context = (Context) this.twinningHolder.delegate;

                list = new ArrayList();

                try {
                    // Accounts whose component package is in the exempted list are dropped. If any
                    // other call-capable account remains, the missed-call notification is
                    // filtered.
                    List result = PhoneAccountLookup.getCallCapablePhoneAccounts(context);
                    ArrayList<String> exempted = new ArrayList<>();

                    exempted.add("com.google.android.wearable.app");

                    Iterator iter = result.iterator();
                    while (iter.hasNext()) {
                        Object handle = iter.next();
                        ComponentName component = ((PhoneAccountHandle) handle).getComponentName();
                        String packageNameStr = component.getPackageName();

                        if (!exempted.contains(packageNameStr)) {
                            list.add(handle);
                        }
                    }
                } catch (SecurityException e) {
                    // Without permission to read phone accounts, the list is treated as empty, so
                    // this check does not filter.
                    Log.e("PhoneUtils", "could not get list of phone accounts", (Throwable)e);
                    list = Collections.emptyList();
                }

                if (!list.isEmpty() == true) {
                    return FilterReason.MISSED_CALL_APP_PHONE_CALL_CAPABLE;
                }
            } else if (filteringData.getIsFromDefaultSmsApp()) {
                // Here a missing setting defaults to 1, which means not filtered; any other value
                // filters the SMS notification.
                if (Settings.Global.getInt(((Context) this.twinningHolder.delegate).getContentResolver(), "text_message_bridging_state", 1) != 1) {
                    return FilterReason.SMS_APP_TWINNED;
                }
            }
        } else {
            if (filteringData.getIsEmptySettingsNotification()) {
                return FilterReason.EMPTY_SETTINGS_NOTIFICATION;
            }
        }


        return FilterReason.NOT_FILTERED;
    }

    @Override
    public void dumpState(IndentingPrinter printer, boolean unused) {
        // Prints the muted package count, then each package one indent deeper; the boolean
        // argument is not read.
        synchronized (this.lock) {
            Set set = this.mutedAppsStore.getMutedPackages();
            printer.println(set.size() + " muted apps:");
            printer.increaseIndent();
            Iterator pkgIter = set.iterator();
            do {
                if (!pkgIter.hasNext()) break;
                String pkg = (String)pkgIter.next();
                printer.println(pkg);
            } while (true);
            printer.decreaseIndent();
        }
    }

    public NotificationFilter(MutedAppsManager mutedAppsStore, Shim twinningHolder, Context context) {
        this.lock = new Object();
        this.context = context;
        this.mutedAppsStore = mutedAppsStore;
        this.twinningHolder = twinningHolder;
    }
}
