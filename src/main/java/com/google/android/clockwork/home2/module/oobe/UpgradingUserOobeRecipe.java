package com.google.android.clockwork.home2.module.oobe;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.wearable.app.R;

/**
 * OOBE for upgrading users: shows a "What's new" card from which the tutorial can be started.
 */
public final class UpgradingUserOobeRecipe implements OobeRecipe {
  public final Context mContext;
  public final NewUserOobeRecipe mStartedTutorialDelegate;

  /** Populated during setup. */
  public OobeServiceState mTerminalState;

  /** Set to true when the tutorial is started from the card state. */
  public boolean mStartedTutorial;

  public UpgradingUserOobeRecipe(Context context) {
    mContext = context;
    mStartedTutorialDelegate = new NewUserOobeRecipe(context);
  }

  /**
   * The delegate's states are built first so the card's action can boot into the tutorial.
   */
  @Override
  public OobeServiceState populateStates(final OobeEngine oobeEngine) {
    // Start state of the delegated tutorial, booted when the user acts on the card.
    final OobeServiceState tutorialStartState =
        mStartedTutorialDelegate.populateStates(oobeEngine);

    // The start state boots straight into the state showing the "What's New" card.
    final OobeServiceState startState = oobeEngine.createNewState(0, 2);

    final OobeServiceState cardState = oobeEngine.createNewState(1, 2);
    final OobeStreamItemBuilder exploreMoreCard =
        new OobeStreamItemBuilder(
            mContext, new StreamItemId(mContext.getPackageName(), "hometutorial", 0, null));
    // Tapping the card opens the "What's new" screen.
    exploreMoreCard.mIntent = new Intent(mContext, WhatsNewActivity.class);
    exploreMoreCard.mContentText = mContext.getString(R.string.oobe_whats_new);
    cardState.show(exploreMoreCard);

    mTerminalState = oobeEngine.createNewState(2, 2);
    mTerminalState.setTerminal();

    // Booting the start state moves straight to the card state.
    startState.mBootState = cardState;

    // When the user dismisses the card, we move into the terminal state.
    OobeServiceState.addStreamEvent(mTerminalState, cardState.mOnDismissEvents, exploreMoreCard.mId);

    cardState.mAppoidActionState =
        new OobeServiceTransitionTarget() {
          @Override
          public OobeServiceState transitionFrom(
              final Context context, final OobeServiceState oobeServiceState) {
            // The flag is set before booting, so from here on skipToTerminalState defers to the
            // delegate.
            mStartedTutorial = true;
            return tutorialStartState.doBoot();
          }
        };
    return startState;
  }

  /**
   * If the user hasn't started the tutorial, skips to this recipe's terminal state. Once the
   * tutorial is started, the delegated {@link NewUserOobeRecipe} determines the terminal state.
   */
  @Override
  public OobeServiceState skipToTerminalState(OobeServiceState currentState) {
    return mStartedTutorial
        ? mStartedTutorialDelegate.skipToTerminalState(currentState)
        : mTerminalState.transitionFrom(mContext, currentState);
  }

  @Override
  public OobeServiceState resetState(
      OobeEngine oobeEngine, OobeServiceState oobeServiceState) {
    // Reset state in case we have changed it from the initial settings (ex: after the tutorial
    // was started)
    mStartedTutorial = false;
    mStartedTutorialDelegate.resetState(oobeEngine, oobeServiceState);
    // The state graph is rebuilt, so mTerminalState and the card's action now refer to new state
    // objects.
    return populateStates(oobeEngine);
  }
}
