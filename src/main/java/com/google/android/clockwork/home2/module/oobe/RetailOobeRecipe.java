/*
 * Builds a linear retail demo tour as a chain of states that alternates plain states with hint
 * states that show an overlay. Each plain state leads to the next hint through its
 * enter-watch-face target. Each hint state moves on through its exit-watch-face target or after a
 * 2000 ms timeout; only the first state advances on a 1000 ms timeout. The path runs through
 * states 0, 1, 2, 7, 4, 3, 6, 5 and ends at 8, which has no targets.
 */
package com.google.android.clockwork.home2.module.oobe;

import com.google.android.clockwork.home.common.oobe.HintOverlay;
import android.content.Context;
import android.content.res.Resources;

import com.google.android.wearable.app.R;

final class RetailOobeRecipe implements OobeRecipe {
  public final Context mContext;

  public RetailOobeRecipe(Context context) {
    mContext = context;
  }

  @Override // OobeRecipe
  public final OobeServiceState populateStates(OobeEngine engine) {
    Resources resources = mContext.getResources();
    // Every state gets 0 as its second argument; each hint below uses the id of the state that
    // shows it as its overlay id.
    OobeServiceState state0 = engine.createNewState(0, 0);
    OobeServiceState notifications = engine.createNewState(2, 0);
    OobeServiceState watchFaces = engine.createNewState(4, 0);
    OobeServiceState apps = engine.createNewState(6, 0);
    OobeServiceState state8 = engine.createNewState(8, 0);
    OobeServiceState notificationsHint = engine.createNewState(1, 0);
    state0.mEnterWatchFaceState = notificationsHint;
    state0.onTimeout(1000, notificationsHint);
    HintOverlay hint = new HintOverlay();
    hint.id = 1;
    hint.text = resources.getString(R.string.w2_retail_oobe_swipe_for_notifications);
    hint.iconType = 3;
    hint.width = resources.getDimensionPixelOffset(R.dimen.w2_oobe_retail_hint_image_width);
    hint.height = resources.getDimensionPixelOffset(R.dimen.w2_oobe_retail_hint_image_height);
    hint.y = resources.getDimensionPixelOffset(R.dimen.w2_oobe_retail_hint_text_y_offset);
    notificationsHint.mHint = hint;
    notificationsHint.mExitWatchFaceState = notifications;
    notificationsHint.onTimeout(2000, notifications);
    OobeServiceState watchFacesHint = engine.createNewState(7, 0);
    notifications.mEnterWatchFaceState = watchFacesHint;
    hint = new HintOverlay();
    hint.id = 7;
    hint.iconType = 9;
    hint.text = resources.getString(R.string.w2_retail_oobe_swipe_for_watchfaces);
    hint.width = resources.getDimensionPixelOffset(R.dimen.w2_oobe_retail_hint_image_height);
    hint.height = resources.getDimensionPixelOffset(R.dimen.w2_oobe_retail_hint_image_width);
    hint.y = resources.getDimensionPixelOffset(R.dimen.w2_oobe_retail_hint_text_y_offset);
    watchFacesHint.mHint = hint;
    watchFacesHint.mExitWatchFaceState = watchFaces;
    watchFacesHint.onTimeout(2000, watchFaces);
    OobeServiceState appsHint = engine.createNewState(3, 0);
    watchFaces.mEnterWatchFaceState = appsHint;
    hint = new HintOverlay();
    hint.id = 3;
    hint.iconType = 0;
    hint.text = resources.getString(R.string.w2_retail_oobe_press_for_apps);
    appsHint.mHint = hint;
    appsHint.mExitWatchFaceState = apps;
    appsHint.onTimeout(2000, apps);
    OobeServiceState voiceHint = engine.createNewState(5, 0);
    apps.mEnterWatchFaceState = voiceHint;
    hint = new HintOverlay();
    hint.id = 5;
    hint.iconType = 10;
    hint.text = resources.getString(R.string.w2_retail_oobe_long_press_for_voice);
    voiceHint.mHint = hint;
    voiceHint.mExitWatchFaceState = state8;
    voiceHint.onTimeout(2000, state8);
    return state0;
  }

  @Override // OobeRecipe
  public final OobeServiceState skipToTerminalState(OobeServiceState state) {
    return state;
  }

  @Override
  public final OobeServiceState resetState(OobeEngine engine, OobeServiceState from) {
    // Builds a fresh graph on each call and enters its first state from the current one. That
    // transition hides the current hint and cancels its timeout and any of its cards the new state
    // drops.
    OobeServiceState state = populateStates(engine);
    return state.transitionFrom(mContext, from);
  }
}
