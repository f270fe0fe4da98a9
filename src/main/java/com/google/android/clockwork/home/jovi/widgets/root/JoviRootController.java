/*
 * Root widget that inflates the home layout, builds a ViewContext session over it, moves the
 * proactive-data surface observer onto that session, and then registers itself on its owner's
 * lifecycle. On each resume it checks three runtime permissions, reports the outcome to the
 * session, and asks for them again when any is missing. Each resume also triggers a card refresh
 * at most once per interval. Create and destroy start and stop the refresher's updates.
 */
package com.google.android.clockwork.home.jovi.widgets.root;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.jovi.pips.impl.ProactiveDataLoggerImpl$SurfaceObserver;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityHolder;
import unnamed.BaseWidget;
import unnamed.ElapsedTimes;
import unnamed.LocationOracle;
import unnamed.LogUtil;
import unnamed.SurfaceObserverHolder;
import unnamed.ViewContext;

public class JoviRootController extends BaseWidget implements DefaultLifecycleObserver {
    private final LocationOracle cardRefresher;
    private final ActivityHolder permissionHost;
    public final JoviSurfaceController surfaceController;
    private final SurfaceObserverHolder surfaceDataHolder;
    private final ElapsedTimes clock;
    /**
     * Starts at 0, so the first resume refreshes once clock.getCreatedAt() exceeds 10 000 ms.
     */
    private long lastRefreshTime;

    /**
     * Set only in createView's non-destroyed branch; the same branch registers this observer, so a
     * lifecycle-driven onResume always finds it set.
     */
    private ViewContext surfaceSession;

    private static final String[] PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.CALL_PHONE};

    /**
     * Equals 10 000 ms; here it gates card refreshes, not permission requests.
     */
    private static final long PERMISSION_REQUEST_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10);

    @Override
    protected final View createView() {
        ViewGroup layout = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.fragment_home, this.parent, false);

        // On a destroyed owner no session is built and nothing is registered, but the inflated
        // layout is still returned.
        if (getOwner().getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            surfaceSession = ViewContext.create(getOwner(), layout, getLayoutInflater(), surfaceController);

            SurfaceObserverHolder surfaceDataProcessor = surfaceDataHolder;
            Object lifecycleObserver = surfaceDataProcessor.surfaceObserver;
            ProactiveDataLoggerImpl$SurfaceObserver surfaceObserver =
                    (ProactiveDataLoggerImpl$SurfaceObserver) lifecycleObserver;
            // The observer is unregistered before its lifecycleOwner is replaced, then added to
            // the new session's lifecycle, so it follows the session created above.
            surfaceObserver.unregister();
            surfaceObserver.lifecycleOwner = surfaceSession;
            surfaceObserver.lifecycleOwner.getLifecycle().addObserver(surfaceObserver);

            // Adding to an already started or resumed lifecycle makes androidx deliver the missed
            // events at once, so updates can start and permissions can be checked during this
            // call.
            getOwner().getLifecycle().addObserver(this);
        }

        return layout;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        ActivityHolder permissionRequester = this.permissionHost;
        String[] requiredPermissions = PERMISSIONS;
        boolean hasPermissions = true;
        int length = requiredPermissions.length;
        // hasPermissions holds only the latest result, and the loop stops at the first permission
        // not granted (checkSelfPermission returns 0 for granted), so it ends true only when all
        // three are held.
        for (int i = 0; i < length; i++) {
            String requiredPermission = requiredPermissions[i];
            hasPermissions = ContextCompat.checkSelfPermission(((ActivityHolder) permissionRequester).activity,
                    requiredPermission) == 0;
            if (!hasPermissions) {
                break;
            }
        }
        LogUtil.debugLoggableFormat("HomePermissionRequester", "hasPermissions(%s): %b",
                Arrays.toString(requiredPermissions), hasPermissions);

        if (hasPermissions) {
            surfaceSession.onPermissionsGranted();
        } else {
            surfaceSession.onPermissionsDenied();

            ActivityHolder permissionRequester2 = this.permissionHost;
            String[] requiredPermissions2 = PERMISSIONS;
            LogUtil.debugLoggableFormat("HomePermissionRequester", "requestPermissions(%s)",
                    Arrays.toString(requiredPermissions2));
            // Request code 0; the request is repeated on every resume while any permission is
            // missing.
            ActivityCompat.requestPermissions(((ActivityHolder) permissionRequester2).activity,
                    requiredPermissions2, 0);
        }

        // Refresh the cards at most once per interval.
        long currentTime = clock.getCreatedAt();
        // The comparison is strict: with a last refresh at 5 000, a resume at 15 000 does not
        // refresh and one at 15 001 does. This runs whatever the permission outcome.
        if (currentTime - lastRefreshTime > PERMISSION_REQUEST_INTERVAL_MS) {
            lastRefreshTime = currentTime;
            cardRefresher.refresh();
        }
    }

    public JoviRootController(
            LocationOracle refresher,
            ActivityHolder permissionRequester,
            JoviSurfaceController surfaceController, SurfaceObserverHolder surfaceDataHolder,
            ElapsedTimes clock) {
        this.cardRefresher = refresher;
        this.permissionHost = permissionRequester;
        this.surfaceController = surfaceController;
        this.surfaceDataHolder = surfaceDataHolder;
        this.clock = clock;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        cardRefresher.startUpdates();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        cardRefresher.stopUpdates();
        // Removing itself after stopping updates keeps the destroyed owner from holding this
        // controller.
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * Pause, start and stop fall through to the empty defaults.
     */
    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

}
