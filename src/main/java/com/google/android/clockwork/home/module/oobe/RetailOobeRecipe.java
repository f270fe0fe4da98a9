/*
 * Builds a fixed retail chain of states. idle1 leads to a swipe-for-notifications hint, then
 * idle2, a watch-face hint, idle3, a press-for-apps hint, idle4, a long-press-for-voice hint and
 * finally idle5. Each hint state is entered through its idle state's enterWatchFaceState and left
 * through exitWatchFaceState or a 2000 ms timeout. Only idle1 also has its own timeout, 1000 ms,
 * and idle5 has no outgoing transitions here. resetState rebuilds this graph and enters its start
 * from the given state.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.clockwork.home.common.oobe.HintOverlay;
import com.google.android.wearable.app.R;

final class RetailOobeRecipe implements OobeRecipe {
    private final Context context;

    RetailOobeRecipe(Context context) {
        this.context = context;
    }

    @Override
    public final int getVersion() {
        return 0;
    }

    @Override
    public final OobeServiceState skipToTerminalState(OobeServiceState state) {
        // Returns the given state unchanged.
        return state;
    }

    @Override
    public final OobeServiceState populateStates(OobeEngine oobeEngine) {
        Resources resources = context.getResources();

        // createNewState is called anew on every populateStates call, including from resetState.
        final OobeServiceState idle1 = oobeEngine.createNewState("idle1", false);
        final OobeServiceState idle2 = oobeEngine.createNewState("idle2", false);
        final OobeServiceState idle3 = oobeEngine.createNewState("idle3", false);
        final OobeServiceState idle4 = oobeEngine.createNewState("idle4", false);
        final OobeServiceState idle5 = oobeEngine.createNewState("idle5", false);

        OobeServiceState swipe2Notifs = oobeEngine.createNewState("swipeUpForCards", false);
        HintOverlay hint = new HintOverlay();
        hint.id = 1;
        hint.text = resources.getString(R.string.w2_retail_oobe_swipe_for_notifications);
        hint.iconType = 3;
        hint.width = resources.getDimensionPixelOffset(R.dimen.w2_oobe_hint_image_width);
        hint.height = resources.getDimensionPixelOffset(R.dimen.w2_oobe_hint_image_height);
        hint.y = resources.getDimensionPixelOffset(R.dimen.w2_oobe_retail_hint_text_y_offset);
        swipe2Notifs.showHint(hint, false);
        idle1.enterWatchFaceState = swipe2Notifs;
        // idle1 advances to the hint after 1000 ms even without a watch-face event; idle2 to idle4
        // have no timeout and wait for enterWatchFaceState.
        idle1.onTimeout(1000, swipe2Notifs);
        swipe2Notifs.exitWatchFaceState = idle2;
        swipe2Notifs.onTimeout(2000, idle2);

        OobeServiceState swipe2Watchfaces = oobeEngine.createNewState("swipeLeftForWatchFaces", false);
        hint = new HintOverlay();
        hint.id = 7;
        hint.iconType = 9;
        hint.text = resources.getString(R.string.w2_retail_oobe_swipe_for_watchfaces);
        // Width and height read the two image dimensions in the opposite order from the
        // notifications hint.
        hint.width = resources.getDimensionPixelOffset(R.dimen.w2_oobe_hint_image_height);
        hint.height = resources.getDimensionPixelOffset(R.dimen.w2_oobe_hint_image_width);
        hint.y = resources.getDimensionPixelOffset(R.dimen.w2_oobe_retail_hint_text_y_offset);
        swipe2Watchfaces.showHint(hint, false);
        idle2.enterWatchFaceState = swipe2Watchfaces;
        swipe2Watchfaces.exitWatchFaceState = idle3;
        swipe2Watchfaces.onTimeout(2000, idle3);

        OobeServiceState press2Apps = oobeEngine.createNewState("pressButton", false);
        hint = new HintOverlay();
        hint.id = 3;
        // No size or y offset is set on this hint or the next, so they keep HintOverlay's own
        // values.
        hint.iconType = 0;
        hint.text = resources.getString(R.string.w2_retail_oobe_press_for_apps);
        press2Apps.showHint(hint, false);
        idle3.enterWatchFaceState = press2Apps;
        press2Apps.exitWatchFaceState = idle4;
        press2Apps.onTimeout(2000, idle4);

        OobeServiceState longPress2Voice = oobeEngine.createNewState("longPressForVoice", false);
        hint = new HintOverlay();
        hint.id = 5;
        hint.iconType = 10;
        hint.text = resources.getString(R.string.w2_retail_oobe_long_press_for_voice);
        longPress2Voice.showHint(hint, false);
        idle4.enterWatchFaceState = longPress2Voice;
        longPress2Voice.exitWatchFaceState = idle5;
        longPress2Voice.onTimeout(2000, idle5);
        // idle1 is the entry state of the chain.
        return idle1;
    }

    @Override
    public final OobeServiceState resetState(OobeEngine oobeEngine, OobeServiceState toState) {
        // Entering the new idle1 from toState hides toState's hint, clears its timeout and, since
        // shouldCancelItems defaults to true, cancels its items; firstItemIsTutorial is passed as
        // inTutorial.
        return populateStates(oobeEngine).transitionFrom(
                context, toState, oobeEngine.firstItemIsTutorial);
    }
}
