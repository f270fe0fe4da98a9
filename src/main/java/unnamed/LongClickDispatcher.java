/*
 * Turns a long click into an action chosen by kind. Kinds 1 and 0 set the AmbientScroller's up or
 * down flag and start its stepping animator. Kind 2 opens a settings screen for the app behind a
 * CompactStreamCard. Each of these kinds consumes the long click even when it ends up doing
 * nothing; any other kind returns false.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import android.support.v7.widget.RecyclerView;

/**
 * Routes long clicks for one of several owners; the kind passed at construction must match the
 * target type, or the cast throws (the tile container's long click is TileEditLongClickListener;
 * the watch face picker's is FaceLongClickListener; the sysui media activity's is
 * MediaControlsLongClickListener).
 */
public final class LongClickDispatcher
implements View.OnLongClickListener {
    private final int kind;
    public final Object target;

    public LongClickDispatcher(AmbientScroller ambientScroller, int n) {
        this.kind = n;
        this.target = ambientScroller;
    }

    public LongClickDispatcher(CompactStreamCard compactStreamCard, int n) {
        this.kind = n;
        this.target = compactStreamCard;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 2: {
                CompactStreamCard compactStreamCard = (CompactStreamCard)this.target;
                // The package is read first because both settings branches pass it as app_pkg.
                String string = compactStreamCard.data.getOriginalPackageName();
                CwChannel channel = compactStreamCard.data.getChannel();
                Intent intent;
                // A card with a channel opens the notification settings fragment; app_name and
                // channel_id are put only when non-null, so either key may be absent.
                if (channel != null) {
                    String string2 = compactStreamCard.data.getAppName();
                    String string3 = channel.getId().getId();
                    intent = new Intent();
                    intent.setComponent(new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.common.wearable.preference.WearablePreferenceActivity"));
                    Bundle bundle = new Bundle();
                    intent.putExtra(":android:show_fragment", "com.google.android.clockwork.home.notificationsettings.NotificationSettingsPreferenceFragment");
                    intent.putExtra(":android:show_fragment_args", bundle);
                    bundle.putString("app_pkg", string);
                    if (string2 != null) {
                        bundle.putString("app_name", string2);
                    }
                    if (string3 != null) {
                        bundle.putString("channel_id", string3);
                    }
                } else if (((MutedAppsManager)((StreamManagerFacade)compactStreamCard.timeSource.get()).featureProvider.get()).isAppMuted(string)) {
                    String appName = compactStreamCard.data.getAppName();
                    intent = new Intent();
                    intent.setComponent(new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.common.wearable.preference.WearablePreferenceActivity"));
                    Bundle bundle = new Bundle();
                    intent.putExtra(":android:show_fragment", "com.google.android.clockwork.home.notificationsettings.MutedAppsPreferenceFragment");
                    intent.putExtra(":android:show_fragment_args", bundle);
                    bundle.putString("app_pkg", string);
                    // Unlike the channel branch, app_name is put here even when it is null.
                    bundle.putString("app_name", appName);
                } else {
                    // With no channel and no muted app, nothing starts, yet the long click is
                    // still consumed.
                    intent = null;
                }
                if (intent != null) {
                    compactStreamCard.settings.startActivity(intent);
                }
                return true;
            }
            // Kind 1 belongs to the first AmbientScroller view and scrolls up; when flingEnabled
            // is false the click is consumed with no effect.
            case 1: {
                AmbientScroller ambientScroller = (AmbientScroller)this.target;
                if (ambientScroller.flingEnabled) {
                    ambientScroller.scrollingUp = true;
                    ambientScroller.startOrCancel();
                }
                return true;
            }
            // Kind 0 is the second view's counterpart and scrolls down.
            case 0: {
                AmbientScroller ambientScroller = (AmbientScroller)this.target;
                if (ambientScroller.flingEnabled) {
                    ambientScroller.scrollingDown = true;
                    ambientScroller.startOrCancel();
                }
                return true;
            }
        }
        return false;
    }
}
