/*
 * Turns launcher UI events into controller actions: launching a clicked item, toggling an item's
 * favourite state, tracking transition and smooth-scroll state, and closing on dismissal. Each
 * click, pin and unpin becomes a protobuf event, built only when the event logger is enabled. The
 * event is appended to one of the controller's three event lists, which closeLauncher later folds
 * into the session log. Favourite toggling takes two steps: onPromoteLauncherItem works out the
 * target position on a copy of the data set and asks the UI to move the row. Then
 * onPromoteAnimationStart changes the live data set, logs the change and persists the new order.
 */
package com.google.android.clockwork.home2.module.launcher;

import com.google.android.clockwork.home.common.uimode.UiMode;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.bugreport.LauncherInfoBugReportLauncher;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.logging.HomeLoggingUtil;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home2.module.shared.ItemLauncher;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwLauncherLog$CwLauncherAppInfo;
import com.google.common.logging.Cw$CwLauncherLog$CwLauncherAppInfo$Builder;
import com.google.common.logging.Cw$CwLauncherLog$CwLaunchingAppEvent;
import com.google.common.logging.Cw$CwLauncherLog$CwLaunchingAppEvent$Builder;
import com.google.common.logging.Cw$CwLauncherLog$CwPinningAppEvent;
import com.google.common.logging.Cw$CwLauncherLog$CwPinningAppEvent$Builder;
import com.google.common.logging.Cw$CwLauncherLog$CwUnpinningAppEvent;
import com.google.common.logging.Cw$CwLauncherLog$CwUnpinningAppEvent$Builder;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;

/**
 * Callbacks for LauncherController.
 */
final class LauncherController$MyCallbacks implements LauncherController$UiCallbacks {
    /**
     * Shared controller whose data set, UI, handler, logger and event lists every callback reads
     * or changes.
     */
    private final LauncherController controller;

    LauncherController$MyCallbacks(LauncherController launcherController) {
        this.controller = launcherController;
    }

    @Override // LauncherController$UiCallbacks
    public final void onLauncherItemClicked(final LauncherInfo launcherInfo, int[] boundsOnScreen,
            int iconWidth, int iconHeight, int position) {
        // Deferred launch work: starts the item with the launcher's context, logs the launch
        // through ItemLauncher and records the item in launch history as recent.
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ItemLauncher itemLauncher = controller.mItemLauncher;
                LauncherInfo launcherInfo2 = launcherInfo;
                launcherInfo2.launch(itemLauncher.mContext);
                itemLauncher.logItemLaunch(launcherInfo2.getLauncherClassName(),
                        launcherInfo2.getLauncherPackageName());
                controller.mLauncherHistory.saveRecent(launcherInfo2);
            }
        };
        // Log inputs are captured now, before the deferred launch saves the item as recent, so the
        // position and the favourite and recent flags describe the list the user tapped.
        HomeVisitsLogger homeVisitsLogger = controller.mHomeVisitsLogger;
        String launcherPackageName = launcherInfo.getLauncherPackageName();
        String launcherClassName = launcherInfo.getLauncherClassName();
        boolean isRecent = controller.mLauncherDataSet.isRecent(position);
        boolean isFavorite =
                controller.mLauncherDataSet.isFavorite(launcherInfo, position);
        int uniqueItemCount = controller.mLauncherDataSet.getUniqueItemCount();
        long elapsedTimeInThisSession = controller.getElapsedTimeInThisSession();
        Cw$CwLauncherLog$CwLaunchingAppEvent$Builder fromDefaultInstance;
        // With logging disabled no builder is created, and the null check below skips queuing an
        // event.
        if (!homeVisitsLogger.cwEventLogger.isLoggingEnabled()) {
            fromDefaultInstance = null;
        } else {
            GeneratedMessageLite defaultInstance = Cw$CwLauncherLog$CwLaunchingAppEvent.DEFAULT_INSTANCE;
            GeneratedMessageLite.Builder newBuilder = (GeneratedMessageLite.Builder) defaultInstance.createBuilder();
            newBuilder.mergeFrom(defaultInstance);
            fromDefaultInstance = (Cw$CwLauncherLog$CwLaunchingAppEvent$Builder) newBuilder;
            Cw$CwLauncherLog$CwLauncherAppInfo$Builder createLauncherAppInfo =
                    HomeLoggingUtil.createLauncherAppInfo(launcherPackageName, launcherClassName,
                            position);
            // copyOnWrite gives the builder its own instance before each direct field write. Each
            // bit set in bitField0_ marks a field as present, here bit 1 for the launched app
            // info.
            fromDefaultInstance.copyOnWrite();
            ((Cw$CwLauncherLog$CwLaunchingAppEvent) fromDefaultInstance.instance)
                    .launchedAppInfo_ = (Cw$CwLauncherLog$CwLauncherAppInfo) createLauncherAppInfo.build();
            ((Cw$CwLauncherLog$CwLaunchingAppEvent) fromDefaultInstance.instance).bitField0_ |= 1;
            fromDefaultInstance.copyOnWrite();
            Cw$CwLauncherLog$CwLaunchingAppEvent cwLaunchingAppEvent =
                    (Cw$CwLauncherLog$CwLaunchingAppEvent) fromDefaultInstance.instance;
            // Bits 2, 16, 4 and 8 mark the MRU flag, favourite flag, total unique item count and
            // elapsed time set in the following steps.
            cwLaunchingAppEvent.bitField0_ |= 2;
            cwLaunchingAppEvent.launchedFromMru_ = isRecent;
            fromDefaultInstance.copyOnWrite();
            Cw$CwLauncherLog$CwLaunchingAppEvent cwLaunchingAppEvent3 =
                    (Cw$CwLauncherLog$CwLaunchingAppEvent) fromDefaultInstance.instance;
            cwLaunchingAppEvent3.bitField0_ |= 16;
            cwLaunchingAppEvent3.launchedFromFavorite_ = isFavorite;
            fromDefaultInstance.copyOnWrite();
            Cw$CwLauncherLog$CwLaunchingAppEvent cwLaunchingAppEvent4 =
                    (Cw$CwLauncherLog$CwLaunchingAppEvent) fromDefaultInstance.instance;
            cwLaunchingAppEvent4.bitField0_ |= 4;
            cwLaunchingAppEvent4.launcherTotalAppCount_ = uniqueItemCount;
            fromDefaultInstance.copyOnWrite();
            Cw$CwLauncherLog$CwLaunchingAppEvent cwLaunchingAppEvent5 =
                    (Cw$CwLauncherLog$CwLaunchingAppEvent) fromDefaultInstance.instance;
            cwLaunchingAppEvent5.bitField0_ |= 8;
            cwLaunchingAppEvent5.timeFromLauncherOpenedMs_ = elapsedTimeInThisSession;
        }
        // The event is queued before the closeLauncher call below, so a close triggered by this
        // click still folds it into the session log.
        if (fromDefaultInstance != null) {
            controller.mLaunchingAppEvents.add(fromDefaultInstance.build());
        }
        // Items that are not activities launch after a fixed 150 ms delay on the handler.
        // Activities launch through the UI's launch transition, which receives the same runnable.
        if (!launcherInfo.isActivity()) {
            controller.mHandler.postDelayed(runnable, 150L);
        } else {
            controller.mUi.startLaunchTransition(boundsOnScreen, iconWidth, iconHeight, runnable);
        }
        // The bug report item also shows the info view.
        if (launcherInfo instanceof LauncherInfoBugReportLauncher) {
            controller.mUi.showInfo();
        }
        // Closing with true animates the hide; it runs right after the launch is scheduled, so the
        // launch itself may still be pending.
        if (launcherInfo.closeLauncherAfterLaunch()) {
            controller.closeLauncher(true);
        }
    }

    @Override // LauncherController$UiCallbacks
    public final void onPromoteLauncherItem(LauncherInfo launcherInfo, int from,
                                            Object viewHolder) {
        // Positions below the displayed recent count belong to the recent section, which cannot be
        // promoted, so the event is ignored there.
        if (from < controller.mLauncherDataSet.getDisplayedRecentCount()) {
            return;
        }
        // The UI's item and position must agree with the data set, otherwise checkState throws
        // IllegalStateException.
        boolean equals =
                controller.mLauncherDataSet.getLauncherInfo(from).equals(launcherInfo);
        Preconditions.checkState(equals);
        // Any promote attempt marks the favourites education as dismissed.
        controller.mFavEduDismissed.storeValue(true);
        // The copy gets new favourite and all-item lists, so the toggle can be simulated to find
        // the item's new index without touching the live data, which onPromoteAnimationStart
        // updates later. The recent reference is shared, not copied.
        LauncherDataSet launcherDataSet = controller.mLauncherDataSet;
        LauncherDataSet launcherDataSet2 = new LauncherDataSet();
        launcherDataSet2.mRecent = launcherDataSet.mRecent;
        launcherDataSet2.mAllLauncherInfos = new ArrayList(launcherDataSet.mAllLauncherInfos);
        launcherDataSet2.mFavoriteLauncherInfos =
                new ArrayList(launcherDataSet.mFavoriteLauncherInfos);
        if (launcherDataSet2.isFavorite(launcherInfo, from)) {
            launcherDataSet2.removeItemFromFavorites(launcherInfo);
        } else {
            launcherDataSet2.addItemToFavorites(launcherInfo);
        }
        // The target position is the item's index in the copied all-items list plus the displayed
        // recent rows; for example, index 3 with 2 recent rows gives position 5.
        int displayedRecentCount = launcherDataSet2.mAllLauncherInfos.indexOf(launcherInfo) +
                launcherDataSet2.getDisplayedRecentCount();
        controller.mUi.performLongPressVibration();
        // The UI moves the row from its current position to the target, using the view holder it
        // supplied with the event.
        controller.mUi.moveChildToPosition(displayedRecentCount, from, viewHolder);
        controller.mUi.hideFavEdu();
    }

    @Override // LauncherController$UiCallbacks
    public final void onPromoteAnimationStart(int position) {
        Cw$CwLauncherLog$CwPinningAppEvent$Builder fromDefaultInstance;
        Cw$CwLauncherLog$CwUnpinningAppEvent$Builder fromDefaultInstance2 = null;
        // Toggles the live data set, mirroring the simulation in onPromoteLauncherItem: a
        // non-favourite is added and logged as a pin, and a favourite is removed and logged as an
        // unpin.
        LauncherInfo launcherInfo = controller.mLauncherDataSet.getLauncherInfo(position);
        if (!controller.mLauncherDataSet.isFavorite(launcherInfo, position)) {
            controller.mLauncherDataSet.addItemToFavorites(launcherInfo);
            HomeVisitsLogger homeVisitsLogger = controller.mHomeVisitsLogger;
            String launcherPackageName = launcherInfo.getLauncherPackageName();
            String launcherClassName = launcherInfo.getLauncherClassName();
            long elapsedTimeInThisSession = controller.getElapsedTimeInThisSession();
            if (!homeVisitsLogger.cwEventLogger.isLoggingEnabled()) {
                fromDefaultInstance = null;
            } else {
                GeneratedMessageLite defaultInstance = Cw$CwLauncherLog$CwPinningAppEvent.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder newBuilder = (GeneratedMessageLite.Builder) defaultInstance.createBuilder();
                newBuilder.mergeFrom(defaultInstance);
                fromDefaultInstance = (Cw$CwLauncherLog$CwPinningAppEvent$Builder) newBuilder;
                Cw$CwLauncherLog$CwLauncherAppInfo$Builder createLauncherAppInfo =
                        HomeLoggingUtil.createLauncherAppInfo(launcherPackageName, launcherClassName,
                                position);
                // Bit 1 marks the pinned app info as present and bit 2 the elapsed time; the unpin
                // branch uses the same layout.
                fromDefaultInstance.copyOnWrite();
                ((Cw$CwLauncherLog$CwPinningAppEvent) fromDefaultInstance.instance)
                        .pinnedAppInfo_ = (Cw$CwLauncherLog$CwLauncherAppInfo) createLauncherAppInfo.build();
                ((Cw$CwLauncherLog$CwPinningAppEvent) fromDefaultInstance.instance).bitField0_ |= 1;
                fromDefaultInstance.copyOnWrite();
                Cw$CwLauncherLog$CwPinningAppEvent cwPinningAppEvent =
                        (Cw$CwLauncherLog$CwPinningAppEvent) fromDefaultInstance.instance;
                cwPinningAppEvent.bitField0_ = cwPinningAppEvent.bitField0_ | 2;
                cwPinningAppEvent.timeFromLauncherOpenedMs_ = elapsedTimeInThisSession;
            }
            if (fromDefaultInstance != null) {
                controller.mFavAppEvents.add(fromDefaultInstance.build());
            }
        } else {
            controller.mLauncherDataSet.removeItemFromFavorites(launcherInfo);
            HomeVisitsLogger homeVisitsLogger2 = controller.mHomeVisitsLogger;
            String launcherPackageName2 = launcherInfo.getLauncherPackageName();
            String launcherClassName2 = launcherInfo.getLauncherClassName();
            long elapsedTimeInThisSession2 = controller.getElapsedTimeInThisSession();
            if (homeVisitsLogger2.cwEventLogger.isLoggingEnabled()) {
                GeneratedMessageLite defaultInstance2 = Cw$CwLauncherLog$CwUnpinningAppEvent.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder newBuilder2 = (GeneratedMessageLite.Builder) defaultInstance2.createBuilder();
                newBuilder2.mergeFrom(defaultInstance2);
                fromDefaultInstance2 = (Cw$CwLauncherLog$CwUnpinningAppEvent$Builder) newBuilder2;
                Cw$CwLauncherLog$CwLauncherAppInfo$Builder createLauncherAppInfo2 =
                        HomeLoggingUtil.createLauncherAppInfo(launcherPackageName2, launcherClassName2,
                                position);
                fromDefaultInstance2.copyOnWrite();
                ((Cw$CwLauncherLog$CwUnpinningAppEvent) fromDefaultInstance2.instance)
                        .unpinnedAppInfo_ = (Cw$CwLauncherLog$CwLauncherAppInfo) createLauncherAppInfo2.build();
                ((Cw$CwLauncherLog$CwUnpinningAppEvent) fromDefaultInstance2.instance)
                        .bitField0_ |= 1;
                fromDefaultInstance2.copyOnWrite();
                Cw$CwLauncherLog$CwUnpinningAppEvent cwUnpinningAppEvent =
                        (Cw$CwLauncherLog$CwUnpinningAppEvent) fromDefaultInstance2.instance;
                cwUnpinningAppEvent.bitField0_ = cwUnpinningAppEvent.bitField0_ | 2;
                cwUnpinningAppEvent.timeFromLauncherOpenedMs_ = elapsedTimeInThisSession2;
            }
            if (fromDefaultInstance2 != null) {
                controller.mUnfavAppEvents.add(fromDefaultInstance2.build());
            }
        }
        // The new favourite order is written to preferences immediately rather than waiting for
        // closeLauncher, and then the UI is told the move finished.
        controller.persistFavouriteLauncherItemsOrder();
        controller.mUi.notifyItemMoved();
    }

    @Override // LauncherController$UiCallbacks
    public final void onShown() {
        // Clears the in-progress flag that closeLauncher sets before hiding.
        controller.mTransitionInProgress = false;
        // If the launcher is marked open but the module bus refuses launcher UI mode, the launcher
        // closes again without animation.
        if (controller.mIsLauncherOpen &&
                !controller.mModuleBus.tryEnterUiMode(UiMode.MODE_LAUNCHER, controller)) {
            controller.closeLauncher(false);
        }
    }

    @Override // LauncherController$UiCallbacks
    public final void onHidden() {
        // A finished hide ends the transition started in closeLauncher.
        controller.mTransitionInProgress = false;
    }

    @Override // LauncherController$UiCallbacks
    public final void onTransitionCancelled() {
        controller.mTransitionInProgress = false;
    }

    @Override // LauncherController$UiCallbacks
    public final void onSmoothScrollStateChanged(boolean isSmoothScrolling) {
        // Smooth scrolling state is written straight into the rotary scroll handler's field.
        controller.mRsbHandler.mIsSmoothScrolling = isSmoothScrolling;
    }

    @Override // LauncherController$UiCallbacks
    public final void onLauncherDismissed() {
        // A swipe dismissal is counted, closes the launcher without animation, and then resets the
        // UI.
        controller.mCwEventLogger.incrementCounter(
                Counter.LAUNCHER_DISMISS_VIA_SWIPE);
        controller.closeLauncher(false);
        controller.mUi.reset();
    }
}
