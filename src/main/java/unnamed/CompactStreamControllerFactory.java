/*
 * Builds a CompactStreamController from a PickerComponents hub. It takes one object from each of
 * the hub's Provider3 providers and casts it to the type the constructor expects. Each value is
 * checked for null with getClass(), and the context, launcher and config arguments are checked the
 * same way. The checked values, with the enabled flag, then go to the controller's constructor in
 * a fixed order.
 */
package unnamed;

import android.content.Context;

/**
 * Builds a CompactStreamController from the providers a PickerComponents holds (split from the
 * PickerComponents hub, whose createController went to PickerComponentsOrphans; the body is that
 * method's, reading the hub's fields).
 */
public final class CompactStreamControllerFactory {
    private CompactStreamControllerFactory() {}

    public static CompactStreamController createStreamController(PickerComponents components, Context context, RemoteInputIntentLauncher launcher, SessionConfig config, boolean enabled) {
        Object provider2 = ((Provider3) components.provider).get();
        // getClass() throws NullPointerException on null, so a provider that yields null fails
        // here, before the controller is constructed.
        provider2.getClass();
        ModeLayout modeLayout1 = (ModeLayout) ((Provider3) components.modeLayout).get();
        modeLayout1.getClass();
        ((CompanionUtil) ((Provider3) components.companionUtil).get()).getClass();

        SysUiStateHolder stateHolder1 = (SysUiStateHolder) ((Provider3) components.stateHolder).get();
        stateHolder1.getClass();
        TilesManager2 tilesManager1 = (TilesManager2) ((Provider3) components.tilesManager).get();
        tilesManager1.getClass();
        Object otherProvider1 = ((Provider3) components.otherProvider).get();
        otherProvider1.getClass();
        OobeBridge serviceBinder1 = (OobeBridge) ((Provider3) components.serviceBinder).get();
        serviceBinder1.getClass();
        WatchFaceSupport watchFaceSupport1 = (WatchFaceSupport) ((Provider3) components.watchFaceSupport).get();
        watchFaceSupport1.getClass();
        Shim shim1 = (Shim) ((Provider3) components.shim).get();
        shim1.getClass();
        VibrationPlayer vibrationPlayer1 = (VibrationPlayer) ((Provider3) components.vibrationPlayer).get();
        vibrationPlayer1.getClass();
        RotaryScrollHelper rotaryScroll1 = (RotaryScrollHelper) ((Provider3) components.rotaryScroll).get();
        rotaryScroll1.getClass();
        // The caller's arguments are checked only after every provider's get() has run. A null
        // argument is therefore reported after all provider work is done.
        context.getClass();
        launcher.getClass();
        config.getClass();
        // provider2 and otherProvider1 stay untyped until this point, where they are cast to
        // Provider2; an object of the wrong type fails with ClassCastException at this call.
        return new CompactStreamController((Provider2) provider2, modeLayout1, stateHolder1, tilesManager1, (Provider2) otherProvider1, serviceBinder1, watchFaceSupport1, shim1, vibrationPlayer1, rotaryScroll1, context, launcher, enabled);
    }
}
