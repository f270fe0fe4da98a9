/*
 * Routes app blocking and unblocking through MutedAppsList first, and applies the change to the
 * wrapped ChannelsConfig only from the MutedAppsList callback, once it reports success. Every
 * other ChannelsConfig call is forwarded unchanged to the wrapped instance. Reads of blocking
 * state therefore come from the wrapped config, which stays as it was until the callback has run.
 * A failed mute or unmute is only logged, so the wrapped config keeps its old state.
 */
package com.google.android.clockwork.home.tmp.common.stream.channels;

import android.app.NotificationChannel;
import android.content.ContentProviderResult;
import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList;
import com.google.android.clockwork.home.tmp.mutedapps.ResultCallback;
import com.google.android.clockwork.settings.ChannelsConfig;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.Map;

/**
 * Wrapper of ChannelsConfig that mirrors blocking and unblocking of apps to MutedAppsList. The
 * wrapped ChannelsConfig is only updated once MutedAppsList reports success.
 */
public final class ChannelsConfigWithMutedAppsMirroring implements ChannelsConfig {
    private final MutedAppsList mutedAppsList;
    /**
     * Receives a blocking change only after MutedAppsList succeeds, and is the target of every
     * plain pass-through call.
     */
    public final ChannelsConfig wrappedChannelsConfig;

    public ChannelsConfigWithMutedAppsMirroring(
            ChannelsConfig channelsConfig, MutedAppsList mutedAppsList) {
        this.wrappedChannelsConfig = channelsConfig;
        this.mutedAppsList = mutedAppsList;
    }

    @Override
    public final int blockOrUnblockApp(
            final Context context, final boolean mute, final String packageName) {
        // Captures context, mute and packageName so the same change can be replayed on the wrapped
        // config when the result arrives. On failure it only logs: for example, mute=false with
        // packageName "a.b" gives "Failed to unmute package a.b: " followed by the status.
        ResultCallback unmuteFirstCallback =
                new ResultCallback() {
                    @Override
                    public final void onResult(Status status) {
                        if (status.isSuccess()) {
                            ChannelsConfigWithMutedAppsMirroring.this.wrappedChannelsConfig
                                    .blockOrUnblockApp(context, mute, packageName);
                            return;
                        }
                        String valueOf = String.valueOf(status);
                        Log.e(
                                "Channels+MutedApps",
                                new StringBuilder(
                                                String.valueOf(valueOf)
                                                        .length()
                                                        + 21
                                                        + String.valueOf(packageName).length()
                                                        + 21)
                                        .append(
                                                "Failed to "
                                                        + ((Boolean) true != mute
                                                                ? "unmute"
                                                                : "mute"))
                                        .append(" package ")
                                        .append(packageName)
                                        .append(": ")
                                        .append(valueOf)
                                        .toString());
                    }
                };
        // Picks the MutedAppsList operation from mute. Both branches share the callback, which
        // repeats the same mute value on the wrapped config.
        if (mute) {
            this.mutedAppsList.muteApp(packageName, unmuteFirstCallback);
        } else {
            this.mutedAppsList.unmuteApp(packageName, unmuteFirstCallback);
        }
        // Returns 1 at once, before the MutedAppsList result is known and whatever the wrapped
        // config later returns.
        return 1;
    }

    /**
     * Bulk updates skip MutedAppsList and go straight to the wrapped config, so they are not
     * mirrored.
     */
    @Override
    public final ContentProviderResult[] bulkUpdateBlockingStatus(
            Context context, List contentValuesList) {
        return this.wrappedChannelsConfig.bulkUpdateBlockingStatus(context, contentValuesList);
    }

    @Override
    public final Map getChannelsForApp(Context context, String packageName) {
        return this.wrappedChannelsConfig.getChannelsForApp(context, packageName);
    }

    @Override
    public final boolean isAppBlocked(Context context, String packageName) {
        return this.wrappedChannelsConfig.isAppBlocked(context, packageName);
    }

    @Override
    public final int setChannel(Context context, NotificationChannel channel, String packageName) {
        return this.wrappedChannelsConfig.setChannel(context, channel, packageName);
    }
}
