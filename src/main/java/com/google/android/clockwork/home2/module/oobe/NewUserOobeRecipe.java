/*
 * Builds the new-user tutorial as a graph of OobeServiceState objects made through an OobeEngine.
 * A boot state leads into three modal conversation states. Conversation III leads to a terminal
 * state, which in turn links to a launch-OPA state. Each conversation shows stream cards built
 * with OobeStreamItemBuilder, and its transitions are triggered by a card tap, a button press, or
 * the watch-face exit link. populateStates must run before skipToTerminalState, because skipping
 * uses the terminal state it stores. resetState wipes saved progress and rebuilds the graph.
 */
package com.google.android.clockwork.home2.module.oobe;

import com.google.android.clockwork.home.common.oobe.HintOverlay;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.wearable.app.R;

/**
 * Creates tutorial steps for brand new users.
 */
public final class NewUserOobeRecipe implements OobeRecipe {
  // Tutorial conversations stream ids.
  private static final String SUW_TOUCH_CARDS_CHANNEL_ID = "hometutorial";
  private static final String SUW_POST_OOBE_CHANNEL_ID = "hometutorial.postbutton";

  public final Context mContext;
  public final FeatureManager mFeatureManager;
  /**
   * Assigned only by populateStates, and each rebuild replaces it.
   */
  public OobeServiceState mTerminalState;
  /**
   * Created lazily and cached, so both touch-for-more cards get the same StreamItemId instance.
   */
  public StreamItemId mTouchCardsForMore;

  NewUserOobeRecipe(Context context) {
    mContext = context;
    mFeatureManager = (FeatureManager) FeatureManager.INSTANCE.get(mContext);
  }

  @Override
  public OobeServiceState populateStates(OobeEngine engine) {
    // Watchface hints.
    HintOverlay pressForAppsHint = new HintOverlay();
    pressForAppsHint.id = 3;
    pressForAppsHint.iconType = 0;
    pressForAppsHint.text = mContext.getString(R.string.oobe_press_for_apps);
    pressForAppsHint.contentDescription = mContext.getString(R.string.oobe_press_for_apps);

    // Stream items for the first tutorial conversation
    OobeStreamItemBuilder welcomeToUr = new OobeStreamItemBuilder(mContext,
        new StreamItemId(mContext.getPackageName(), SUW_TOUCH_CARDS_CHANNEL_ID, 0, null));
    welcomeToUr.mTitle = mContext.getString(R.string.oobe_tutorial_title);
    welcomeToUr.mContentText = mContext.getString(R.string.oobe_cards_appear_here);
    welcomeToUr.mIntent = new Intent(mContext, CardsAppearHereActivity.class);
    welcomeToUr.mHintType = 2;
    welcomeToUr.mDismissable = false;
    welcomeToUr.mCanPeek = true;
    // Uses the cached id at index 1 on the hometutorial channel, the same id later given to the
    // conversation II card.
    OobeStreamItemBuilder watchForUpdates =
        new OobeStreamItemBuilder(mContext, getTouchForMoreStreamId());
    watchForUpdates.mIntent = new Intent(mContext, TouchCardsActivity.class);
    watchForUpdates.mContentText = mContext.getString(R.string.oobe_tap_for_more);
    watchForUpdates.mDismissable = false;
    watchForUpdates.mHintType = 1;

    // Stream items for tutorial conversation II.
    OobeStreamItemBuilder jumpToWatchFaceBuilder =
        new OobeStreamItemBuilder(mContext, getTouchForMoreStreamId());
    jumpToWatchFaceBuilder.mIntent = new Intent(mContext, JumpToWatchFaceActivity.class);
    jumpToWatchFaceBuilder.mContentText =
        mContext.getString(R.string.oobe_power_button_jump_to_watch_face);
    jumpToWatchFaceBuilder.mDismissable = false;
    // The builder returned here is what noupdatesState both shows and uses as its button trigger.
    OobeStreamItemBuilder jumpToWatchFace =
        jumpToWatchFaceBuilder.setShowButtonHint(2, 0, 1000L);

    // Stream items for tutorial conversation III.
    OobeStreamItemBuilder tapAndSwipeCard = new OobeStreamItemBuilder(mContext,
        new StreamItemId(mContext.getPackageName(), SUW_POST_OOBE_CHANNEL_ID, 2, null));
    tapAndSwipeCard.mContentText = mContext.getString(R.string.oobe_to_remove_swipe);
    tapAndSwipeCard.mDisableTaps = true;
    tapAndSwipeCard.mHintType = 4;

    // Only the wording changes between local-edition devices and other devices. The card's intent
    // and button hint are the same either way.
    String contentText =
            mFeatureManager.isLocalEditionDevice() ?
            mContext.getString(R.string.oobe_to_use_voice_search) :
            mContext.getString(R.string.oobe_to_talk_to_google);

    OobeStreamItemBuilder tapPowerButtonBuilder = new OobeStreamItemBuilder(mContext,
            new StreamItemId(mContext.getPackageName(), SUW_POST_OOBE_CHANNEL_ID, 3, null));
    tapPowerButtonBuilder.mIntent = new Intent(mContext, PowerButtonOobeActivity.class);
    tapPowerButtonBuilder.mContentText = contentText;
    // This builder is shared by conversation III and the terminal state, so any change to it
    // affects both.
    OobeStreamItemBuilder tapPowerButton = tapPowerButtonBuilder.setShowButtonHint(4, 10, 0L);

    // The initial state, which boots into tutorial conversation I.
    OobeServiceState initialState = engine.createNewState(0, 2);

    // Add tutorial conversation I.
    OobeServiceState welcomeToUrState = engine.createNewModalState(1);
    welcomeToUrState.show(welcomeToUr);
    welcomeToUrState.show(watchForUpdates);

    // Add tutorial conversation II.
    OobeServiceState noupdatesState = engine.createNewModalState(2);
    noupdatesState.show(jumpToWatchFace);

    // Add tutorial conversation III.
    OobeServiceState dealWithNotificationsState = engine.createNewModalState(3);
    // Only conversation III carries a hint overlay, the press-for-apps hint built above.
    dealWithNotificationsState.mHint = pressForAppsHint;
    dealWithNotificationsState.show(tapPowerButton);
    dealWithNotificationsState.show(tapAndSwipeCard);

    // Add terminal state.
    mTerminalState = engine.createNewState(6, 2);
    // The terminal state reuses the conversation III cards but adds them through showOptional
    // rather than show.
    mTerminalState.showOptional(tapPowerButton);
    mTerminalState.showOptional(tapAndSwipeCard);
    mTerminalState.setTerminal();

    // Add launch OPA state.
    OobeServiceState launcherState = engine.createNewState(7, 2);
    // The launch-OPA state keeps only the swipe card, not the power-button card.
    launcherState.showOptional(tapAndSwipeCard);
    launcherState.setTerminal();

    // Connect the flow.
    initialState.mBootState = welcomeToUrState;

    // Tapping the touch-for-more card moves on to tutorial conversation II.
    OobeServiceState.addStreamEvent(
        noupdatesState, welcomeToUrState.mOnTapEvents, watchForUpdates.mId);
    // A button press on the jump-to-watch-face card moves to conversation III. From there, a
    // button press with no card tied to it, or the watch-face exit link, leads to the terminal
    // state.
    noupdatesState.onButton(jumpToWatchFace, dealWithNotificationsState);
    dealWithNotificationsState.onButton(null, mTerminalState);
    dealWithNotificationsState.mExitWatchFaceState = mTerminalState;

    // Within this recipe, launcherState is reachable only through the terminal state.
    mTerminalState.mLaunchOpaState = launcherState;

    return initialState;
  }

  @Override
  public OobeServiceState skipToTerminalState(OobeServiceState currentState) {
    // Moves from whatever state is current straight to the terminal state stored by the last
    // populateStates call.
    return mTerminalState.transitionFrom(mContext, currentState);
  }

  @Override
  public OobeServiceState resetState(OobeEngine engine, OobeServiceState currentState) {
    ((OobePrefsProvider) OobePrefsProvider.INSTANCE.get(mContext)).clearTutorialState();
    return populateStates(engine).transitionFrom(mContext, currentState);
  }

  /**
   * Gets the {@link StreamItemId} for a touch for more stream item, for creating
   * {@link OobeStreamItemBuilder} instances.
   */
  private StreamItemId getTouchForMoreStreamId() {
    // On the first call this creates id index 1, and later calls return the same object.
    if (mTouchCardsForMore == null) {
      mTouchCardsForMore = new StreamItemId(
              mContext.getPackageName(), SUW_TOUCH_CARDS_CHANNEL_ID, 1, null);
    }
    return mTouchCardsForMore;
  }
}
