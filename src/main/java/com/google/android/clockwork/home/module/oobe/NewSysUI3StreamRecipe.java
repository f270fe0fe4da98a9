/*
 * Builds the stream version of the gesture tutorial. Each state shows the current step's card with
 * show and the later cards with showOptional. The constructor builds the four card builders once
 * and keeps them in fields, so every populateStates call reuses the same cards while creating new
 * states. populateStates links before, stream, tapToClose, swipeToDismiss, backToWatchFace and
 * terminal through boot, expand, collapse, dismiss and watch-face-mode events, and it returns
 * before. skipToTerminalState and resetState return null, and getVersion returns -1.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.wearable.app.R;

/**
 * Defines items and states for the gesture oriented OOBE for Home on a wearable device.
 *
 * <p>This tutorial instructs the user on the basic gestures they would need to navigate the
 * device.
 */
public final class NewSysUI3StreamRecipe implements OobeRecipe {
    /**
     * These four builders are created once in the constructor and shared by every graph that
     * populateStates builds.
     */
    private final OobeStreamItemBuilder firstNotificationItem;
    private final OobeStreamItemBuilder collapseNotificationItem;
    private final OobeStreamItemBuilder swipeToDismissItem;
    private final OobeStreamItemBuilder backToWatchFaceItem;

    NewSysUI3StreamRecipe(Context context) {
        StreamItemIdAndRevision$Builder firstNotificationIdBuilder =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        // The first three cards share this package, tag "hometutorial" and id 0; only the
        // back-to-watch-face card uses id 1.
        firstNotificationIdBuilder.tag = "hometutorial";
        firstNotificationIdBuilder.id = 0;
        firstNotificationIdBuilder.notifKey = null;
        firstNotificationItem =
                new OobeStreamItemBuilder(context, firstNotificationIdBuilder.build());
        firstNotificationItem.title = context.getString(R.string.oobe3_im_a_notification);
        firstNotificationItem.contentText = context.getString(R.string.oobe3_tap_to_expand);
        firstNotificationItem.priority = 1;
        // The first two cards are made non-dismissable, so the only way past them is the expand or
        // collapse gesture their states wait for.
        firstNotificationItem.dismissable = false;
        firstNotificationItem.canPeek = false;

        // A notification that requests the user to tap to collapse it
        StreamItemIdAndRevision$Builder collapseNotificationIdBuilder =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        collapseNotificationIdBuilder.tag = "hometutorial";
        collapseNotificationIdBuilder.id = 0;
        collapseNotificationIdBuilder.notifKey = null;
        collapseNotificationItem =
                new OobeStreamItemBuilder(context, collapseNotificationIdBuilder.build());
        collapseNotificationItem.title = context.getString(R.string.oobe3_tap_to_close);
        collapseNotificationItem.contentText = context.getString(R.string.oobe3_tap_to_collapse);
        collapseNotificationItem.priority = 1;
        collapseNotificationItem.dismissable = false;
        collapseNotificationItem.canPeek = false;

        StreamItemIdAndRevision$Builder swipeToDismissIdBuilder =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        swipeToDismissIdBuilder.tag = "hometutorial";
        swipeToDismissIdBuilder.id = 0;
        swipeToDismissIdBuilder.notifKey = null;
        swipeToDismissItem =
                new OobeStreamItemBuilder(context, swipeToDismissIdBuilder.build());
        swipeToDismissItem.title = context.getString(R.string.oobe3_swipe_to_dismiss);
        swipeToDismissItem.priority = 1;
        // Unlike the two earlier cards, dismissable is left unset here, because
        // swipeToDismissState advances when this card is dismissed.
        swipeToDismissItem.canPeek = false;

        StreamItemIdAndRevision$Builder backToWatchFaceIdBuilder =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        backToWatchFaceIdBuilder.tag = "hometutorial";
        backToWatchFaceIdBuilder.id = 1;
        backToWatchFaceIdBuilder.notifKey = null;
        backToWatchFaceItem =
                new OobeStreamItemBuilder(context, backToWatchFaceIdBuilder.build());
        backToWatchFaceItem.title = context.getString(R.string.oobe3_back_to_watch);
        backToWatchFaceItem.contentText = context.getString(R.string.oobe3_swipe_down_to_go_back);
        backToWatchFaceItem.priority = 1;
        backToWatchFaceItem.hintType = 2;
        backToWatchFaceItem.canPeek = false;
    }

    @Override
    public OobeServiceState populateStates(OobeEngine engine) {
        // Every state in this recipe is created with false as the second argument.
        OobeServiceState beforeState = engine.createNewState("before", false);
        OobeServiceState streamState = engine.createNewState("stream", false);

        // The stream state lists all four cards: it shows the first with show and the rest with
        // showOptional. Each later state drops the cards of the steps already done.
        streamState.show(firstNotificationItem);
        streamState.showOptional(collapseNotificationItem);
        streamState.showOptional(swipeToDismissItem);
        streamState.showOptional(backToWatchFaceItem);

        OobeServiceState tapToCloseState = engine.createNewState("tapToClose", false);
        tapToCloseState.show(collapseNotificationItem);
        tapToCloseState.showOptional(swipeToDismissItem);
        tapToCloseState.showOptional(backToWatchFaceItem);

        OobeServiceState swipeToDismissState = engine.createNewState("swipeToDismiss", false);
        // Both remaining cards are added with show here, while backToWatchFaceState keeps only the
        // last card as optional.
        swipeToDismissState.show(swipeToDismissItem);
        swipeToDismissState.show(backToWatchFaceItem);

        OobeServiceState backToWatchFaceState =
                engine.createNewState("backToWatchFace", false);
        backToWatchFaceState.showOptional(backToWatchFaceItem);

        // The terminal state gets no entryAction, unlike the terminal states of the other two
        // recipes.
        OobeServiceState terminalState = engine.createNewState("terminal", false);
        terminalState.isTerminal = true;

        // Only the first onBoot target is given; the other two are null.
        beforeState.onBoot(streamState, null, null);
        // Expand and collapse are matched by card id, and both cards' ids carry the same package,
        // tag and id 0.
        streamState.onExpand(firstNotificationItem.id, tapToCloseState);
        tapToCloseState.onCollapse(collapseNotificationItem.id, swipeToDismissState);
        swipeToDismissState.onDismiss(swipeToDismissItem, backToWatchFaceState);
        // The chain ends when the UI returns to watch face mode.
        backToWatchFaceState.onUiModeChange(UiMode.MODE_WATCH_FACE, terminalState);
        return beforeState;
    }

    @Override
    public OobeServiceState skipToTerminalState(OobeServiceState before) {
        return null;
    }

    @Override
    public OobeServiceState resetState(OobeEngine engine, OobeServiceState before) {
        return null;
    }

    @Override
    public int getVersion() {
        return -1;
    }
}
