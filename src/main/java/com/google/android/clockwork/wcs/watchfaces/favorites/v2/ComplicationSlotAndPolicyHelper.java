/*
 * Runs work against a watch face's control client. executeOnControlClient connects through the
 * package of the given watch face, waits at most WatchFaceConstants.WATCHFACE_CONNECTION_TIMEOUT,
 * applies the function and then closes the client. The functions in this package build on it,
 * reading the headless factory and package checker from the public fields here.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.v2;

import android.content.ComponentName;

import androidx.wear.watchface.client.ListenableWatchFaceControlClient;
import androidx.wear.watchface.client.WatchFaceControlClient;

import com.google.android.clockwork.common.concurrent.CwFutures;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker;
import com.google.android.clockwork.wcs.complications.SystemProviderMapping;
import com.google.android.clockwork.wcs.watchfaces.WatchFaceConstants;
import com.google.android.clockwork.wcs.watchfaces.favorites.FavoriteOperationException;
import com.google.android.clockwork.wcs.watchfaces.favorites.HeadlessWatchFaceClientFactory;
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceControlClientFactory;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

public final class ComplicationSlotAndPolicyHelper {
    public final ComplicationPackageChecker complicationPackageChecker;
    private final WatchFaceControlClientFactory controlClientFactory;
    /**
     * The headless-client function reads the device config and the surface width and height from
     * this.
     */
    public final HeadlessWatchFaceClientFactory headlessClientFactory;
    public final SystemProviderMapping systemProviderMapping;

    public ComplicationSlotAndPolicyHelper(WatchFaceControlClientFactory controlClientFactory, HeadlessWatchFaceClientFactory headlessClientFactory, ComplicationPackageChecker complicationPackageChecker, SystemProviderMapping systemProviderMapping) {
        this.controlClientFactory = controlClientFactory;
        this.headlessClientFactory = headlessClientFactory;
        this.complicationPackageChecker = complicationPackageChecker;
        this.systemProviderMapping = systemProviderMapping;
    }

    /**
     * Returns what the function returns; try-with-resources closes the client after the function
     * finishes or throws, so the function must not keep the client for later use.
     */
    public final Object executeOnControlClient(ComponentName watchFaceToCreate, Function<WatchFaceControlClient, Object> watchFaceClientFunction) {
        try {
            // The wait uses the connection timeout converted to milliseconds, and only the package
            // name of watchFaceToCreate reaches the factory.
            try (ListenableWatchFaceControlClient client = (ListenableWatchFaceControlClient) CwFutures.getOrCancelInterrupted(
                    this.controlClientFactory.createWatchFaceControlClient(watchFaceToCreate.getPackageName()),
                    WatchFaceConstants.WATCHFACE_CONNECTION_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS)) {
                return watchFaceClientFunction.apply(client);
            } catch (TimeoutException e) {
                String watchFace = String.valueOf(watchFaceToCreate);
                LogUtil.logE("ComplicationSlotAndPolicyHelper", e, new StringBuilder(watchFace.length() + 50).append("Creating watch face control client timed out for: ").append(watchFace).toString());
                // A timeout gives code 1 and a failed creation below gives code 0, so callers can
                // tell the two apart.
                throw new FavoriteOperationException(1, e);
            } catch (ExecutionException e2) {
                String watchFace = String.valueOf(watchFaceToCreate);
                LogUtil.logE("ComplicationSlotAndPolicyHelper", e2, new StringBuilder(watchFace.length() + 40).append("Failed to create watch face client for: ").append(watchFace).toString());
                throw new FavoriteOperationException(0, e2);
            }
        } catch (Throwable th) {
            // Every throwable is rethrown unwrapped: the FavoriteOperationException above,
            // anything the function throws, and failures while closing the client.
            throw sneakyThrow(th);
        }
    }

    /** Rethrows any throwable, including checked ones, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is,
        // checked or not; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
