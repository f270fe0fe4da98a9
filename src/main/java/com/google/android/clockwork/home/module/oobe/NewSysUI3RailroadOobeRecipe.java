/*
 * Builds a fixed chain of tutorial states in which each step shows its own non-peeking card, and a
 * single user action moves on to the next step. populateStates creates four card builders and the
 * states before, boot, tapToOpen, tapToClose, swipToDismiss, backToWatchFace and terminal. It
 * wires one transition out of each state and returns the before state as the entry point. The
 * terminal state is also kept in a field that skipToTerminalState reads, so populateStates has to
 * run before any skip. resetState clears the stored tutorial progress and builds a fresh graph
 * before moving into it.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.wearable.app.R;

/**
 * Similar to {@link NewSysUI3StreamRecipe}, but this is the railroad version of the new tutorial.
 * A railroad oobe is a fixed sequence of items shown one by one. They do not peek.
 */
final class NewSysUI3RailroadOobeRecipe implements OobeRecipe {
    private final Context context;

    /** The last stop for the train */
    private OobeServiceState terminalState;

    NewSysUI3RailroadOobeRecipe(Context context) {
        this.context = context;
    }

    @Override
    public OobeServiceState populateStates(OobeEngine engine) {
        // Every state except terminal is created with true as the second argument; terminal gets
        // false.
        OobeServiceState beforeState = engine.createNewState("before", true);

        // The first three cards all use this package, tag "hometutorial" and id 0, so they share
        // one identity and differ only in their text and flags; the back-to-watch-face card uses
        // id 1.
        StreamItemIdAndRevision$Builder firstNotificationIdBuilder =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        firstNotificationIdBuilder.tag = "hometutorial";
        firstNotificationIdBuilder.id = 0;
        firstNotificationIdBuilder.notifKey = null;
        OobeStreamItemBuilder firstNotificationItem =
                new OobeStreamItemBuilder(context, firstNotificationIdBuilder.build());
        firstNotificationItem.title = context.getString(R.string.oobe3_im_a_notification);
        firstNotificationItem.contentText = context.getString(R.string.oobe3_tap_to_expand);
        firstNotificationItem.priority = 1;
        firstNotificationItem.canPeek = false;

        // A notification that requests the user to tap to collapse it
        StreamItemIdAndRevision$Builder collapseNotificationIdBuilder =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        collapseNotificationIdBuilder.tag = "hometutorial";
        collapseNotificationIdBuilder.id = 0;
        collapseNotificationIdBuilder.notifKey = null;
        OobeStreamItemBuilder collapseNotificationItem =
                new OobeStreamItemBuilder(context, collapseNotificationIdBuilder.build());
        collapseNotificationItem.title = context.getString(R.string.oobe3_tap_to_close);
        collapseNotificationItem.contentText = context.getString(R.string.oobe3_tap_to_collapse);
        collapseNotificationItem.priority = 1;
        collapseNotificationItem.canPeek = false;

        StreamItemIdAndRevision$Builder swipeToDismissIdBuilder =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        swipeToDismissIdBuilder.tag = "hometutorial";
        swipeToDismissIdBuilder.id = 0;
        swipeToDismissIdBuilder.notifKey = null;
        OobeStreamItemBuilder swipeToDismissItem =
                new OobeStreamItemBuilder(context, swipeToDismissIdBuilder.build());
        // Unlike the other cards, this one sets only a title and no contentText.
        swipeToDismissItem.title = context.getString(R.string.oobe3_swipe_to_dismiss);
        swipeToDismissItem.priority = 1;
        swipeToDismissItem.canPeek = false;

        StreamItemIdAndRevision$Builder backToWatchFaceIdBuilder =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        backToWatchFaceIdBuilder.tag = "hometutorial";
        backToWatchFaceIdBuilder.id = 1;
        backToWatchFaceIdBuilder.notifKey = null;
        OobeStreamItemBuilder backToWatchFaceItem =
                new OobeStreamItemBuilder(context, backToWatchFaceIdBuilder.build());
        backToWatchFaceItem.title = context.getString(R.string.oobe3_back_to_watch);
        backToWatchFaceItem.contentText = context.getString(R.string.oobe3_swipe_down_to_go_back);
        backToWatchFaceItem.priority = 1;
        backToWatchFaceItem.hintType = 2;
        backToWatchFaceItem.canPeek = false;

        // Both boot and tapToOpen show the same first card: boot waits for the UI to enter stream
        // mode, and tapToOpen then waits for that card to be expanded.
        OobeServiceState bootState = engine.createNewState("boot", true);
        bootState.show(firstNotificationItem);
        OobeServiceState tapToOpenState = engine.createNewState("tapToOpen", true);
        tapToOpenState.show(firstNotificationItem);
        OobeServiceState tapToCloseState = engine.createNewState("tapToClose", true);
        tapToCloseState.show(collapseNotificationItem);
        // This state shows two cards with show, the swipe card (id 0) and the back-to-watch-face
        // card (id 1).
        OobeServiceState swipeToDismissState = engine.createNewState("swipToDismiss", true);
        swipeToDismissState.show(swipeToDismissItem);
        swipeToDismissState.show(backToWatchFaceItem);
        OobeServiceState backToWatchFaceState =
                engine.createNewState("backToWatchFace", true);
        // Here the back-to-watch-face card is added with showOptional rather than show.
        backToWatchFaceState.showOptional(backToWatchFaceItem);

        terminalState = engine.createNewState("terminal", false);
        terminalState.isTerminal = true;
        // The number passed here is 3, the same value getVersion returns.
        terminalState.entryAction = LauncherLoggerRecipe.createDefaultEndAction(context, 3, false);

        // Both alternatives to bootState point at terminalState, so any boot outcome other than
        // bootState ends the tutorial at once.
        beforeState.onBoot(bootState, terminalState, terminalState);
        bootState.onUiModeChange(UiMode.MODE_STREAM, tapToOpenState);
        tapToOpenState.onExpand(firstNotificationItem.id, tapToCloseState);
        // Expand and collapse are matched by id, and the two cards' ids carry the same package,
        // tag and id 0.
        tapToCloseState.onCollapse(collapseNotificationItem.id, swipeToDismissState);
        // onDismiss takes the card builder itself rather than its id.
        swipeToDismissState.onDismiss(swipeToDismissItem, backToWatchFaceState);
        backToWatchFaceState.onUiModeChange(UiMode.MODE_WATCH_FACE, terminalState);

        return beforeState;
    }

    @Override
    public int getVersion() {
        return 3;
    }

    @Override
    public OobeServiceState skipToTerminalState(OobeServiceState before) {
        // Reads the field set by the most recent populateStates call; if populateStates has not
        // run yet, terminalState is null and this call throws NullPointerException.
        return terminalState.transitionFrom(context, before, false);
    }

    @Override
    public OobeServiceState resetState(OobeEngine engine, OobeServiceState before) {
        ((OobePrefsProvider) OobePrefsProvider.INSTANCE.get(context)).clearTutorialState();
        // Stored progress is cleared first, then a fresh graph is built, which replaces
        // terminalState. The new before state is entered from the caller's current state, passing
        // the engine's firstItemIsTutorial flag.
        return populateStates(engine).transitionFrom(context, before, engine.firstItemIsTutorial);
    }
}
