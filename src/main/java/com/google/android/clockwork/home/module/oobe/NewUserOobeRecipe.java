/*
 * Builds the new-user tutorial graph. Its steps cover the cards, the power button jump to the
 * watch face, swiping between the watch face and the stream, and the assistant card, and they end
 * in terminal states whose entry action comes from LauncherLoggerRecipe. populateStates reads a
 * feature flag, the device edition and a stored upgrade URL, builds cards and hint overlays, and
 * creates the states. It wires transitions driven by boot, a custom event, button presses, a tap,
 * and watch face entry and exit, then returns the before state. The skip state and the
 * touch-for-more id are cached in fields; skipToTerminalState needs populateStates to have run
 * first, and resetState clears stored progress and rebuilds the graph.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.home.common.oobe.HintOverlay;
import com.google.android.clockwork.home.common.oobe.OobeServiceEvents;
import com.google.android.clockwork.home.flags.FeatureFlags;
import unnamed.CompanionUtil;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.wearable.app.R;

/**
 * Defines items and states for the tutorial of a new user.
 *
 * <p>The new user tutorial includes the touch and tap in cards tutorial.
 */
public final class NewUserOobeRecipe implements OobeRecipe {
    /** The custom event the touch cards activity sends on entering; taken once per process. */
    public static final int TOUCH_CARDS_EVENT = OobeServiceEvents.nextEvent.getAndIncrement();

    private final Context context;
    private final FeatureManager featureManager;

    /**
     * Built once by getTouchForMoreStreamId and kept across populateStates calls, so the
     * touch-for-more and jump-to-watch-face cards get the same id instance.
     */
    private StreamItemIdAndRevision touchCardsForMore; // Lazily initialized by the getter
    /**
     * Assigned only inside populateStates, which skipToTerminalState depends on.
     */
    private OobeServiceState skipState;

    NewUserOobeRecipe(Context context) {
        this.context = context;
        this.featureManager = (FeatureManager) FeatureManager.INSTANCE.get(context);
    }

    @Override
    public OobeServiceState populateStates(OobeEngine engine) {

        // This flag becomes the second argument of every tutorial state; the before and the three
        // terminal-flagged states always get false.
        boolean showCards = FeatureFlags.INSTANCE.get(context).isTutorialModalEnabled();

        HintOverlay pressToViewApps = new HintOverlay();
        pressToViewApps.id = 3;
        pressToViewApps.iconType = 0;
        pressToViewApps.text = context.getString(R.string.oobe_press_for_apps);
        pressToViewApps.contentDescription = context.getString(R.string.oobe_press_for_apps);

        StreamItemIdAndRevision$Builder cardsAppearHereIdBuilder =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        cardsAppearHereIdBuilder.tag = "hometutorial";
        cardsAppearHereIdBuilder.id = 0;
        cardsAppearHereIdBuilder.notifKey = null;
        OobeStreamItemBuilder cardsAppearHereItem =
                new OobeStreamItemBuilder(context, cardsAppearHereIdBuilder.build());
        cardsAppearHereItem.title = context.getString(R.string.oobe_tutorial_title);
        cardsAppearHereItem.contentText = context.getString(R.string.oobe_cards_appear_here);
        cardsAppearHereItem.intent = new Intent(context, CardsAppearHereActivity.class);
        cardsAppearHereItem.hintType = 2;
        cardsAppearHereItem.dismissable = false;
        cardsAppearHereItem.priority = 1;
        cardsAppearHereItem.canPeek = false;

        // The cards use getTouchForMoreStreamId, so both carry tag "hometutorial" and id 1, and
        // the jump card takes the touch card's place under the same identity.
        OobeStreamItemBuilder touchForMoreItem =
                new OobeStreamItemBuilder(context, getTouchForMoreStreamId());
        touchForMoreItem.intent = new Intent().setClassName(
                context, "com.google.android.clockwork.home.module.oobe.TouchCardsActivity");
        touchForMoreItem.title = context.getString(R.string.oobe_tutorial_title);
        touchForMoreItem.contentText = context.getString(R.string.oobe_tap_for_more);
        touchForMoreItem.priority = 1;
        touchForMoreItem.dismissable = false;
        touchForMoreItem.hintType = 1;

        OobeStreamItemBuilder jumpToWatchFaceBaseItem =
                new OobeStreamItemBuilder(context, getTouchForMoreStreamId());
        jumpToWatchFaceBaseItem.intent = new Intent(context, JumpToWatchFaceActivity.class);
        jumpToWatchFaceBaseItem.title = context.getString(R.string.oobe_tutorial_title);
        jumpToWatchFaceBaseItem.contentText =
                context.getString(R.string.oobe_power_button_jump_to_watch_face);
        jumpToWatchFaceBaseItem.dismissable = false;
        // The builder returned by setShowButtonHint, not the base builder, is the one states show
        // and the one tapForMoreState's onButton matches.
        OobeStreamItemBuilder jumpToWatchFaceItem =
                jumpToWatchFaceBaseItem.setShowButtonHint(2, 0, 1000L);

        StreamItemIdAndRevision$Builder removeFullScreenIdBuilder =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        // The two post-button cards use tag "hometutorial.postbutton" with ids 2 and 3, apart from
        // the "hometutorial" cards.
        removeFullScreenIdBuilder.tag = "hometutorial.postbutton";
        removeFullScreenIdBuilder.id = 2;
        removeFullScreenIdBuilder.notifKey = null;
        OobeStreamItemBuilder removeFullScreenItem =
                new OobeStreamItemBuilder(context, removeFullScreenIdBuilder.build());
        removeFullScreenItem.title = context.getString(R.string.oobe_tutorial_title);
        removeFullScreenItem.contentText = context.getString(R.string.oobe_to_remove_swipe);
        removeFullScreenItem.disableTaps = true;
        removeFullScreenItem.hintType = 4;

        // Local edition devices get the voice search text, and all others get the talk-to-Google
        // text.
        String launchAssistantString =
                featureManager.isLocalEditionDevice()
                        ? context.getString(R.string.oobe_to_use_voice_search)
                        : context.getString(R.string.oobe_to_talk_to_google);
        StreamItemIdAndRevision$Builder launchAssistantIdBuilder =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        launchAssistantIdBuilder.tag = "hometutorial.postbutton";
        launchAssistantIdBuilder.id = 3;
        launchAssistantIdBuilder.notifKey = null;
        OobeStreamItemBuilder launchAssistantBaseItem =
                new OobeStreamItemBuilder(context, launchAssistantIdBuilder.build());
        launchAssistantBaseItem.intent = new Intent(context, PowerButtonOobeActivity.class);
        launchAssistantBaseItem.contentText = launchAssistantString;
        OobeStreamItemBuilder launchAssistantItem =
                launchAssistantBaseItem.setShowButtonHint(4, 10, 0L);

        // Item asking the user to update the watch.
        Intent updateIntent;
        boolean isLocalEditionDevice =
                ((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice();
        String optionalUpdateUrl =
                ((OobePrefsProvider) OobePrefsProvider.INSTANCE.get(context)).getSysUI3LEUpgradeUrl();
        // The browser intent needs both conditions. For example, a local edition device whose
        // stored URL is null, or any other device with a URL set, falls through to the market
        // intent.
        if (isLocalEditionDevice && optionalUpdateUrl != null) {
            updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(optionalUpdateUrl));
            updateIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        } else {
            // If the device isn't an LE device or no update url has been set,
            // launch the play store intent, the market listing of this package that the update
            // notification also opens.
            updateIntent = CompanionUtil.buildMarketIntent(context.getPackageName(), false);
        }
        StreamItemIdAndRevision$Builder updateIdBuilder =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        updateIdBuilder.tag = "hometutorial";
        updateIdBuilder.id = 4;
        updateIdBuilder.notifKey = null;
        OobeStreamItemBuilder updateItem =
                new OobeStreamItemBuilder(context, updateIdBuilder.build());
        // The title and body both switch on the same edition check as the intent.
        updateItem.title =
                context.getString(
                        isLocalEditionDevice ? R.string.update_watch_title_le : R.string.update_watch_title);
        updateItem.contentText =
                context.getString(
                        isLocalEditionDevice
                                ? R.string.update_watch_body_le
                                : R.string.update_watch_body);
        updateItem.intent = updateIntent;
        updateItem.dismissable = false;

        OobeServiceState beforeState = engine.createNewState("before", false);
        // upgradeState shows only the update card and has no outgoing transition set in this
        // method.
        OobeServiceState upgradeState = engine.createNewState("upgradeToSysUI3", showCards);
        upgradeState.show(updateItem);
        OobeServiceState bootState = engine.createNewState("boot", showCards);
        bootState.show(cardsAppearHereItem);
        bootState.show(touchForMoreItem);
        OobeServiceState tapForMoreState = engine.createNewState("tapForMore", showCards);
        tapForMoreState.show(jumpToWatchFaceItem);
        OobeServiceState jumpedToWatchFaceState =
                engine.createNewState("jumpedToWatchFace", showCards);
        jumpedToWatchFaceState.showHint(pressToViewApps, false /* allowHideFirst */);
        OobeServiceState oobeWatchFaceState =
                engine.createNewState("inStreamBeforeLauncher", showCards);
        // This terminal state is the one the power button press leads to, and it shows the
        // assistant card and the remove-full-screen card together.
        OobeServiceState oobePostOpaState = engine.createNewState("terminal", false);
        oobePostOpaState.show(launchAssistantItem);
        oobePostOpaState.show(removeFullScreenItem);
        oobePostOpaState.isTerminal = true;
        oobePostOpaState.entryAction = LauncherLoggerRecipe.createDefaultEndAction(context, 2, false);
        OobeServiceState postOpaState = engine.createNewState("postOpa", false);
        // postOpa keeps the remove-full-screen card only as optional.
        postOpaState.showOptional(removeFullScreenItem);
        postOpaState.isTerminal = true;
        postOpaState.entryAction = LauncherLoggerRecipe.createDefaultEndAction(context, 2, false);
        // skipState reuses the name "postOpa" and differs from postOpaState by showing nothing and
        // by passing true as the last end-action argument.
        skipState = engine.createNewState("postOpa", false);
        skipState.isTerminal = true;
        skipState.entryAction = LauncherLoggerRecipe.createDefaultEndAction(context, 2, true);

        // Boot into the boot state, the upgrade state or the post OPA state.
        beforeState.onBoot(bootState, upgradeState, postOpaState);
        // bootState repeats the same three targets, so booting again while in the boot state goes
        // through the same choice as the first boot.
        bootState.onBoot(bootState, upgradeState, postOpaState);

        // Entering the touch cards activity moves on to the tap for more state.
        int enteredTouchCardsEvent = TOUCH_CARDS_EVENT;
        // The event number is checked on every populateStates call, and a value that is not a
        // custom event aborts graph building with IllegalArgumentException.
        if (!OobeServiceEvents.isCustomEvent(enteredTouchCardsEvent)) {
            throw new IllegalArgumentException("Not a custom event: " + enteredTouchCardsEvent);
        }
        // The event is stored in bootState's customEvents keyed by its number, so receiving
        // TOUCH_CARDS_EVENT while in boot moves to tapForMore.
        bootState.customEvents.append(enteredTouchCardsEvent, tapForMoreState);

        // A button press with the jump to watch face item moves to the jumpedToWatchFace state.
        tapForMoreState.onButton(jumpToWatchFaceItem, jumpedToWatchFaceState);
        // Wait for them to press the power button from the jumpedToWatchFace state.
        jumpedToWatchFaceState.onButton(null, oobePostOpaState);

        // Exit the watch face state to inStreamBeforeLauncher
        jumpedToWatchFaceState.exitWatchFaceState = oobeWatchFaceState;
        // Enter watch face state from inStreamBeforeLauncher
        oobeWatchFaceState.enterWatchFaceState = jumpedToWatchFaceState;

        // Launching the assistant moves on to the post OPA state.
        oobePostOpaState.launchOpaState = postOpaState;

        Resources resources = context.getResources();
        String hintText = resources.getString(R.string.oobe_swipe_up_to_explore);
        // Shifts the hint by half the hint image height less the card gap. For example, a 121 px
        // image and an 8 px gap give 121 / 2 = 60 by integer division, and 60 - 8 = 52.
        int offset = resources.getDimensionPixelOffset(R.dimen.w2_oobe_hint_image_height) / 2;
        offset = offset - resources.getDimensionPixelOffset(R.dimen.w2_stream_card_gap_height);

        HintOverlay streamGoUpIntoTheChipStripHint = new HintOverlay();
        streamGoUpIntoTheChipStripHint.id = 5;
        streamGoUpIntoTheChipStripHint.text = hintText;
        streamGoUpIntoTheChipStripHint.contentDescription = hintText;
        streamGoUpIntoTheChipStripHint.iconType = 3;
        streamGoUpIntoTheChipStripHint.times = -1;
        streamGoUpIntoTheChipStripHint.y = offset;
        streamGoUpIntoTheChipStripHint.width =
                resources.getDimensionPixelSize(R.dimen.w2_oobe_hint_image_width);
        streamGoUpIntoTheChipStripHint.height =
                resources.getDimensionPixelSize(R.dimen.w2_oobe_hint_image_height);
        HintOverlay watchfaceGoUpIntoTheStreamHint = new HintOverlay();
        watchfaceGoUpIntoTheStreamHint.id = 6;
        watchfaceGoUpIntoTheStreamHint.text = hintText;
        watchfaceGoUpIntoTheStreamHint.contentDescription = hintText;
        // The icon type, y offset and times are copied from the stream hint so the two hints stay
        // alike, while the width and height are read again from resources.
        watchfaceGoUpIntoTheStreamHint.iconType = streamGoUpIntoTheChipStripHint.iconType;
        watchfaceGoUpIntoTheStreamHint.y = streamGoUpIntoTheChipStripHint.y;
        watchfaceGoUpIntoTheStreamHint.times = streamGoUpIntoTheChipStripHint.times;
        watchfaceGoUpIntoTheStreamHint.width =
                resources.getDimensionPixelSize(R.dimen.w2_oobe_hint_image_width);
        watchfaceGoUpIntoTheStreamHint.height =
                resources.getDimensionPixelSize(R.dimen.w2_oobe_hint_image_height);

        // The second argument is the allowHideFirst flag named at the earlier showHint call.
        bootState.showHint(streamGoUpIntoTheChipStripHint, true);

        OobeServiceState oobeStreamState =
                engine.createNewState("watchFaceAfterStream", showCards);
        oobeStreamState.showOptional(cardsAppearHereItem);
        oobeStreamState.showOptional(touchForMoreItem);
        oobeStreamState.showHint(watchfaceGoUpIntoTheStreamHint, true);

        OobeServiceState oobeStateAfterBoot =
                engine.createNewState("intStreamAfterBoot", showCards);
        oobeStateAfterBoot.showOptional(cardsAppearHereItem);
        oobeStateAfterBoot.showOptional(touchForMoreItem);

        // From the boot state to intStreamAfterBoot when leaving the watch face
        bootState.exitWatchFaceState = oobeStateAfterBoot;
        // From intStreamAfterBoot to watchFaceAfterStream when entering the watch face
        oobeStateAfterBoot.enterWatchFaceState = oobeStreamState;
        // Tapping the touch for more item moves on to the tap for more state.
        OobeServiceState.addStreamEvent(
                tapForMoreState, oobeStateAfterBoot.onTapEvents, touchForMoreItem.id.toStreamItemId());

        // Leaving the watch face from watchFaceAfterStream returns to intStreamAfterBoot, so those
        // two states alternate. A tap on the touch-for-more card while in intStreamAfterBoot,
        // registered by the addStreamEvent call above, moves on to tapForMore.
        oobeStreamState.exitWatchFaceState = oobeStateAfterBoot;
        // Missed the window to jump to the watch face.
        OobeServiceState missedJumpToWatchFaceState =
                engine.createNewState("missedJumpToWatchFace", showCards);
        missedJumpToWatchFaceState.showHint(watchfaceGoUpIntoTheStreamHint, true);
        missedJumpToWatchFaceState.showOptional(jumpToWatchFaceItem);

        // Transitioning from tapForMore to missedJumpToWatchFace.
        tapForMoreState.enterWatchFaceState = missedJumpToWatchFaceState;
        missedJumpToWatchFaceState.exitWatchFaceState = tapForMoreState;

        return beforeState;
    }

    @Override
    public OobeServiceState skipToTerminalState(OobeServiceState before) {
        // Uses the skipState from the most recent populateStates call; before any such call the
        // field is null and this throws NullPointerException.
        return skipState.transitionFrom(context, before, false);
    }

    @Override
    public OobeServiceState resetState(OobeEngine engine, OobeServiceState before) {
        ((OobePrefsProvider) OobePrefsProvider.INSTANCE.get(context)).clearTutorialState();
        // Clears stored progress before rebuilding, so the new graph, including a new skipState,
        // is entered from the caller's current state with the engine's firstItemIsTutorial flag.
        return populateStates(engine).transitionFrom(context, before, engine.firstItemIsTutorial);
    }

    private StreamItemIdAndRevision getTouchForMoreStreamId() {
        // The id is built on first use and then returned as the same instance; resetState does not
        // clear it.
        if (touchCardsForMore == null) {
            StreamItemIdAndRevision$Builder touchCardsForMoreIdBuilder =
                    StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
            touchCardsForMoreIdBuilder.tag = "hometutorial";
            touchCardsForMoreIdBuilder.id = 1;
            touchCardsForMoreIdBuilder.notifKey = null;
            touchCardsForMore = touchCardsForMoreIdBuilder.build();
        }
        return touchCardsForMore;
    }

    @Override
    public int getVersion() {
        // The number 2 is the same value passed to each createDefaultEndAction call in this
        // recipe.
        return 2;
    }
}
