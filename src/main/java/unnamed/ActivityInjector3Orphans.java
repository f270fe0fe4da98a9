/*
 * Runs setup that has to wait until an activity has a context, as an OnContextAvailableListener
 * whose mode picks the work. Mode 0 restores a ComponentActivity's activity-result registry from
 * its saved state, rebinding saved request codes to their keys along with the launched keys and
 * pending results; mode 1 attaches a FragmentActivity's fragment manager to its host. Any other
 * mode does nothing.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.os.Bundle;

import android.support.wearable.preference.WearablePreferenceActivity;
import com.google.android.clockwork.home.complications.providers.LauncherProviderConfigActivity;
import com.google.android.clockwork.wcs.complications.providers.WorldClockProviderConfigActivity;
import com.google.android.clockwork.home.hun.service.HeadsUpNotificationLauncherHelperActivity;
import com.google.android.clockwork.home.hun.service.HeadsUpNotificationRemoteInputActivity;
import com.google.android.clockwork.home.notificationsettings.NotificationSettingsPreferenceActivity;
import com.google.android.clockwork.home.pay.FastPayActivity;
import com.google.android.clockwork.home.retail.splash.RetailMediaControlActivity;
import com.google.android.clockwork.home.retail.splash.RetailNewsTileActivity;
import com.google.android.clockwork.home.retail.splash.RetailPhoneActivity;
import com.google.android.clockwork.sysui.experiences.calendar.EventDetailsActivity;
import com.google.android.clockwork.sysui.experiences.calendar.EventListActivity;
import com.google.android.clockwork.sysui.experiences.complications.ProviderChooserActivity;
import com.google.android.clockwork.sysui.experiences.contacts.ContactsActivity;
import com.google.android.clockwork.sysui.experiences.media.MediaControlActivity;
import com.google.android.clockwork.sysui.experiences.remoteaction.RemoteActionConfirmationActivity;
import com.google.android.clockwork.sysui.mainui.module.tiles.TileChooserActivity;

import java.util.ArrayList;

/**
 * ActivityInjector3's modes 0 and 1, which no project class constructs: androidx's own context
 * listeners (ComponentActivity restoring its activity-result registry, FragmentActivity attaching
 * its fragment host), decompiled into the hub (split from it). Out of the build.
 */
public final class ActivityInjector3Orphans implements OnContextAvailableListener {
    private final int mode;
    public final ComponentActivity host;

    public ActivityInjector3Orphans(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    public ActivityInjector3Orphans(ComponentActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (mode) {
            case 0: {
                ComponentActivity streamActivity = this.host;
                // Consuming the key returns the saved bundle at most once; null means nothing was
                // saved, as on a first launch, and the registry is left as it is.
                Bundle bundle = streamActivity.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
                if (bundle != null) {
                    ResultRegistry registry = streamActivity.resultRegistry;
                    ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS");
                    ArrayList<String> stringArrayList = bundle.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS");
                    // Without both lists no code can be paired with a key, so nothing is restored,
                    // not even the launched keys or pending results.
                    if (stringArrayList == null || integerArrayList == null) {
                        return;
                    }
                    registry.launchedKeys = bundle.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS");
                    registry.pendingResults.putAll(bundle.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT"));
                    // The lists are parallel: the code at index i belongs to the key at index i,
                    // so keys a and b with codes 5 and 9 bind 5 to a and 9 to b.
                    for (int i = 0; i < stringArrayList.size(); i++) {
                        String str = stringArrayList.get(i);
                        // A key registered before the restore first drops its old code, and the
                        // reverse mapping for that code is removed only when no result is pending
                        // for the key.
                        if (registry.keyToRequestCode.containsKey(str)) {
                            Integer num = (Integer) registry.keyToRequestCode.remove(str);
                            if (!registry.pendingResults.containsKey(str)) {
                                registry.requestCodeToKey.remove(num);
                            }
                        }
                        registry.bindRequestCode(integerArrayList.get(i).intValue(), stringArrayList.get(i));
                    }
                    return;
                }
                return;
            }
            case 1: {
                HostContainer container;
                Object obj;
                // The host callbacks object serves as both the callbacks and the container, so the
                // same object is passed twice; the null argument means the manager has no parent
                // fragment.
                obj = ((FragmentActivity) this.host).controller.callbacks;
                HostCallbacks callbacks = (HostCallbacks) obj;
                container = (HostContainer) obj;
                callbacks.manager.attach(callbacks, container, null);
                return;
            }
        }
    }
}
