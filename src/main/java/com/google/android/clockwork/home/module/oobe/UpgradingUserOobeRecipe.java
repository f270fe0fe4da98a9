/*
 * Builds the OOBE state graph for upgrading users: a start state that on boot moves to a state
 * showing a "What's New" stream card, and dismissing that card leads to a logged terminal state.
 * Taking the card's action sets startedTutorial and hands control to a NewUserOobeRecipe graph
 * built in the same engine; from then on skipToTerminalState delegates to that recipe instead of
 * this one's skip state. skipState is assigned only in populateStates, so that method must run
 * before any skip. resetState clears the flag, resets the delegate and rebuilds the graph.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.wearable.app.R;

/**
 * Shows the "What's New" card to upgrading users.
 */
public final class UpgradingUserOobeRecipe implements OobeRecipe {
  private final Context context;
  /**
   * Created once in the constructor and reused across resets, so its state graph is rebuilt rather
   * than replaced.
   */
  private final NewUserOobeRecipe startedTutorialDelegate;
  private OobeServiceState skipState;
  public boolean startedTutorial;

  UpgradingUserOobeRecipe(Context context) {
    this.context = context;
    startedTutorialDelegate = new NewUserOobeRecipe(context);
  }

  @Override
  public final OobeServiceState populateStates(OobeEngine engine) {
    // The delegate's states are created first so that the action handler below can boot straight
    // into them.
    OobeServiceState startedTutorialDelegateState = startedTutorialDelegate.populateStates(engine);
    OobeServiceState beforeState = engine.createNewState("before", false);

    OobeServiceState whatsNewState = engine.createNewState("whatsNew", false);
    StreamItemIdAndRevision$Builder itemIdBuilder =
        StreamItemIdAndRevision.newBuilder()
            .setPackageName(context.getPackageName());
    // The tag "hometutorial", id 0 and no notification key together identify this card's stream
    // item.
    itemIdBuilder.tag = "hometutorial";
    itemIdBuilder.id = 0;
    itemIdBuilder.notifKey = null;
    StreamItemIdAndRevision itemId = itemIdBuilder.build();
    OobeStreamItemBuilder whatsNewItemBuilder = new OobeStreamItemBuilder(context, itemId);
    whatsNewItemBuilder.intent = new Intent().setClassName(
        context, "com.google.android.clockwork.home.module.oobe.WhatsNewActivity");
    whatsNewItemBuilder.contentText = context.getString(R.string.oobe_whats_new);
    whatsNewState.show(whatsNewItemBuilder);

    OobeServiceState terminalState = engine.createNewState("terminal", false);
    terminalState.isTerminal = true;
    // Both terminal states log the end of the recipe with its version; they differ only in the
    // skipped flag, which is false here and true in skipState.
    terminalState.entryAction =
      LauncherLoggerRecipe.createDefaultEndAction(
          context, /* recipeVersion= */ getVersion(), /* skipped= */ false);
    this.skipState = engine.createNewState("terminal", false);
    skipState.isTerminal = true;
    skipState.entryAction =
        LauncherLoggerRecipe.createDefaultEndAction(
            context, /* recipeVersion= */ getVersion(), /* skipped= */ true);

    beforeState.onBoot(whatsNewState, null, terminalState);
    whatsNewState.onDismiss(whatsNewItemBuilder, terminalState);
    // The handler records that the tutorial started before booting the delegate's start state with
    // the same fromBoot flag, so a later skip follows the delegate's path.
    whatsNewState.appoidActionState =
        (context, info, fromBoot) -> {
          startedTutorial = true;
          return startedTutorialDelegateState.doBoot(fromBoot);
        };

    return beforeState;
  }

  @Override
  public final OobeServiceState skipToTerminalState(OobeServiceState currentState) {
    if (startedTutorial) {
      return startedTutorialDelegate.skipToTerminalState(currentState);
    } else {
      // Without a started tutorial, the skip moves from the current state into this recipe's own
      // skip state, which logs skipped=true.
      return skipState.transitionFrom(context, currentState, false);
    }
  }

  @Override
  public final OobeServiceState resetState(OobeEngine engine, OobeServiceState currentState) {
    // The flag is cleared before rebuilding, so the fresh graph uses its own skip state until the
    // tutorial is started again.
    startedTutorial = false;
    startedTutorialDelegate.resetState(engine, currentState);
    return populateStates(engine);
  }

  @Override
  public final int getVersion() {
    // This value is passed as recipeVersion to both end actions built in populateStates.
    return 2;
  }
}
