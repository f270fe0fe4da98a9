/*
 * Opens and closes the watch launcher, which is either its own list UI or a separate launcher app
 * named by the ro.launcher.package system property, and reloads launcher items when packages or
 * features change. The constructor resolves the alternate launcher's launch intent once.
 * closeLauncher then either broadcasts a close action to that app or hides the built-in list, and
 * in both cases ends by leaving the launcher UI mode on the module bus. Package changes and
 * feature changes both pass the shared loaderCallback to launcherItemFetcher.load, and package
 * changes clear the icon and splash color caches first. LauncherItemLaunchTask reads the item
 * launcher and history from the public fields here, through LauncherCallbacks.
 */
package com.google.android.clockwork.home.module.launcher;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.clockwork.common.content.ActivityStarter;
import com.google.android.clockwork.common.content.BroadcastSender;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.prefs.PreferenceStore;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.launcherdata.ItemLauncher;
import com.google.android.clockwork.home.launcherdata.LauncherHistory;
import com.google.android.clockwork.home.launcherdata.LauncherInfoManager;
import com.google.android.clockwork.home.launcherdata.LauncherDataSet;
import com.google.android.clockwork.home.launcherdata.LauncherItemFetcher;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.module.oobe.LauncherCallbacks;
import com.google.android.clockwork.home.module.oobe.LauncherLoggerRecipe;
import com.google.android.clockwork.home.module.oobe.LauncherUiController;
import com.google.android.clockwork.home.moduleframework.HomeTransition;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.view.Animations;
import com.google.android.clockwork.settings.utils.FeatureManager;

import com.google.android.clockwork.home.launcherdata.LauncherHistory$Callback;

/**
 * Allows control of the on-screen launcher when it receives commands from system intents. Hides
 * details of which version of Launcher is being used.
 */
public final class LauncherController implements HomeTransition {
    public final LauncherLoggerRecipe launcherLogger;
    public final ModuleBus moduleBus;
    public final LauncherItemFetcher launcherItemFetcher;
    public final LauncherInfoManager launcherInfoManager;
    public final LauncherHistory launcherHistory;
    public final ItemLauncher itemLauncher;
    private final BroadcastSender broadcastSender;
    public final HomeVisitsLogger homeVisitsLogger;
    public final FeatureManager featureManager;
    public final ActivityStarter activityStarter;
    public final PreferenceStore favEduDismissed;
    /**
     * Broadcast that closeLauncher sends to close the alternate launcher. It is non-null only when
     * the alternate launcher's launch intent was resolved.
     */
    private final Intent launcherCloseIntent;
    private final MinimalHandler handler;
    public final CwEventLogger cwEventLogger;
    public final LauncherDataSet launcherDataSet;
    /**
     * Launch intent for the package named by ro.launcher.package. It is null when the property is
     * empty or when the package has no launch intent.
     */
    public final Intent alternateLauncherIntent;
    public final LauncherCallbacks callbacks;
    public LauncherUiController launcherUi;
    /** Whether the launcher is open. */
    public boolean isLauncherOpen = false;
    public boolean hasFocus;
    public boolean isAlternateLauncherEnabled = false;
    /**
     * closeLauncher broadcasts instead of hiding the built-in list only when this is true and
     * launcherCloseIntent is non-null.
     */
    public boolean launchedAlternateLauncher;
    /**
     * Whether a transition is taking place into or out of the launcher (and is not yet finished).
     */
    public boolean transitionInProgress;
    /** Handles the rotary input on the RSB by scrolling the launcher list. */
    public final LauncherRotaryScrollHandler rsbHandler;

    /**
     * Every dependency except launcherDataSet and packageManager is null-checked. The package
     * manager is used only here, to resolve the alternate launcher.
     */
    public LauncherController(
            LauncherLoggerRecipe launcherLogger,
            ActivityStarter activityStarter, BroadcastSender broadcastSender,
            ModuleBus moduleBus, LauncherItemFetcher launcherItemFetcher,
            ItemLauncher itemLauncher, LauncherHistory launcherHistory,
            LauncherInfoManager launcherIconCache,
            LauncherDataSet launcherDataSet,
            FeatureManager featureManager, PreferenceStore favEduDismissed, MinimalHandler handler,
            HomeVisitsLogger homeVisitsLogger, CwEventLogger cwEventLogger,
            LauncherRotaryScrollHandler rsbHandler, PackageManager packageManager) {
        this.launcherLogger = checkNotNull(launcherLogger);
        this.activityStarter = checkNotNull(activityStarter);
        this.broadcastSender = checkNotNull(broadcastSender);
        this.moduleBus = checkNotNull(moduleBus);
        this.itemLauncher = checkNotNull(itemLauncher);
        this.launcherHistory = checkNotNull(launcherHistory);
        this.launcherInfoManager = checkNotNull(launcherIconCache);
        this.featureManager = checkNotNull(featureManager);
        this.handler = checkNotNull(handler);
        this.homeVisitsLogger = checkNotNull(homeVisitsLogger);
        this.cwEventLogger = checkNotNull(cwEventLogger);
        this.launcherItemFetcher = checkNotNull(launcherItemFetcher);
        this.favEduDismissed = checkNotNull(favEduDismissed);
        this.rsbHandler = checkNotNull(rsbHandler);
        this.launcherDataSet = launcherDataSet;
        // A null or empty value selects the built-in launcher UI and leaves both intents null.
        String specifiedLauncher = FeatureManager.getProperty("ro.launcher.package");
        this.callbacks = new LauncherCallbacks(this);
        if (!TextUtils.isEmpty(specifiedLauncher)) {
            this.alternateLauncherIntent = packageManager
                    .getLaunchIntentForPackage(specifiedLauncher);
            if (alternateLauncherIntent != null) {
                // CLEAR_TOP clears activities above an existing instance of the launcher activity
                // instead of stacking a new one, and EXCLUDE_FROM_RECENTS keeps it out of the
                // recents list.
                alternateLauncherIntent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                launcherCloseIntent = new Intent("com.google.android.clockwork.CLOSE_LAUNCHER");
            } else {
                // With no launch intent there is nothing to close by broadcast, so closeLauncher
                // falls back to hiding the built-in list.
                launcherCloseIntent = null;
                Log.e("LauncherController",
                        "Device specified alternate launcher which is not installed: "
                        + specifiedLauncher);
            }
        } else {
            alternateLauncherIntent = null;
            launcherCloseIntent = null;
        }
        // Makes the same logger call that closeLauncher makes, which matches isLauncherOpen
        // starting as false.
        this.launcherLogger.closeLauncher();
    }

    @Override
    public final void goHome() {
        // Going home hides the launcher at once, without the circular hide animation.
        closeLauncher(/* animate = */ false);
    }

    /** Clears the cached launcher data and reloads the items when installed packages change. */
    public final void handleExternalLauncherInfoChange(String action) {
        // Any other action is ignored. A null action makes the string switch throw
        // NullPointerException.
        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED:
            case Intent.ACTION_PACKAGE_CHANGED:
            case Intent.ACTION_PACKAGE_REMOVED:
            case "com.google.android.clockwork.packagemanager.ACTION_PERMS_STORE_UPDATED":
                // Cached icons and splash colors are dropped before the reload, so the reload does
                // not reuse entries for changed or removed packages.
                launcherInfoManager.launcherIconCache.cache.clear();
                launcherInfoManager.splashColorCache.cache.clear();
                // Reloads through the shared loaderCallback, passing the same false argument used
                // on feature changes.
                launcherItemFetcher.load(loaderCallback, false);
                break;
        }
    }

    public final void closeLauncher(boolean animate) {
        isLauncherOpen = false;
        launcherLogger.closeLauncher();
        // When an alternate launcher was launched and can be closed, it is told to close by
        // broadcast, and the built-in list is left untouched.
        if (launcherCloseIntent != null && launchedAlternateLauncher) {
            broadcastSender.sendBroadcast(launcherCloseIntent);
        } else {
            // The favourite order is saved each time the built-in launcher is closed, before the
            // list is hidden.
            persistFavouriteLauncherItemsOrder();
            // launcherUi is not set by the constructor, so it must be assigned before this branch
            // runs. Swiping is turned off while the hide proceeds.
            transitionInProgress = true;
            launcherUi.launcherRootView.setSwipeable(false);

            // Nothing to hide if the launcher list is not showing.
            if (launcherUi.launcherView.getVisibility() != View.VISIBLE) {
                // There is nothing visible to hide, so the transition is reported as cancelled
                // instead of hidden.
                launcherUi.callbacks.onTransitionCancelled();
            } else if (animate) {
                // Runs a circular hide centred on animationStartingLocation. Completion is handled
                // by the listener object built from launcherUi.
                Animations.animateCircularHide(launcherUi.launcherRootView, launcherUi.launcherView,
                        launcherUi.animationStartingLocation.x, launcherUi.animationStartingLocation.y,
                        new LauncherUi$4(launcherUi));
            } else {
                // Without animation, the root view is hidden at once and onHidden is reported
                // straight away.
                launcherUi.launcherRootView.setVisibility(View.GONE);
                launcherUi.callbacks.onHidden();
            }
        }
        // Runs after both the broadcast path and the built-in path, so the bus leaves launcher
        // mode however the launcher was closed.
        moduleBus.exitUiMode(UiMode.MODE_LAUNCHER);
    }

    public final void persistFavouriteLauncherItemsOrder() {
        // Passes launcherInfoManager to the data set, which writes the order of the favourite
        // items.
        launcherDataSet.persistFavouriteLauncherItemsOrder(launcherInfoManager);
    }

    /**
     * Reloads launcher items when features change, without clearing the icon or splash color
     * caches.
     */
    public final FeatureManager.OnFeaturesChangedListener featureChangeListener =
        new FeatureManager.OnFeaturesChangedListener() {
            @Override
            public final void onFeaturesChanged() {
                launcherItemFetcher.load(loaderCallback, false);
            }
        };

    public final LauncherHistory$Callback launcherHistoryCallback =
        new LauncherHistory$Callback(this);

    /**
     * Like every field initializer, this runs before the constructor body, so the callback already
     * exists before any load call.
     */
    public final LauncherItemFetcher.Callback loaderCallback =
        new LauncherItemFetcher.Callback(this);
}
