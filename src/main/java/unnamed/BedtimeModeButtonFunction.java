/*
 * Each apply call builds one BedtimeModeButton from three sources: the stored provider holder
 * (context, logger, flag source, enabler and listener providers), the stored UiModeController, and
 * the WatchFaceSupport passed in. The two providers are asked again and the flag is read again on
 * every call.
 */
package unnamed;

import android.content.Context;

import com.google.android.clockwork.home.quickactionsui.buttons.impl.BedtimeModeButtonToggleListener;
import com.google.common.base.Function;

/**
 * Builds the bedtime mode button for the given button dependencies (kind 3 of ActionFunction,
 * split from it; its one caller is QuickSettingsButtonFactory).
 */
public final class BedtimeModeButtonFunction implements Function {
    /**
     * Held as Object, so apply casts both fields back to the types the constructor takes.
     */
    public final Object secondary;
    public final Object primary;

    @Override
    public final Object apply(Object input) {
        BedtimeModeButtonProvider rpc = (BedtimeModeButtonProvider) primary;
        UiModeController mode = (UiModeController) secondary;
        // The input must be a WatchFaceSupport, or the cast throws ClassCastException; its three
        // dependencies fill the action, helper and button context arguments.
        WatchFaceSupport support = (WatchFaceSupport) input;
        return new BedtimeModeButton(
            (Context) rpc.context,
            (ActionContext) support.secondaryDependency,
            (WearableHelper) support.primaryDependency,
            (ButtonContext) support.tertiaryDependency,
            (Shim) rpc.shim,
            mode,
            (BedtimeModeEnabler) ((Provider3) rpc.enablerProvider).get(),
            (BedtimeModeButtonToggleListener) ((Provider3) rpc.listenerProvider).get(),
            ((Shim) rpc.booleanShim).getBooleanValue());
    }

    public BedtimeModeButtonFunction(BedtimeModeButtonProvider primary, UiModeController secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
