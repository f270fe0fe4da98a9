/*
 * A static factory that forwards its sixteen arguments, the Activity included, unchanged and in
 * the same order to CompactStreamModule's constructor.
 */
package unnamed;

import android.app.Activity;

/**
 * The compact stream module provider (split from AppModule, where nothing calls it).
 */
public final class CompactStreamModuleProvider {
    /**
     * Go by position and type, not by name: packageProvider is a boolean, and flagHolder a
     * VibrationPlayer. Reordering here must match the constructor.
     */
    public static CompactStreamModule provideCompactStreamModule(Activity activity,
            Provider2 configProvider,
            Provider2 cardCache,
            Provider2 bitmapCache,
            Provider2 iconCache,
            Provider2 tracker,
            Provider2 companionRpc,
            Provider2 killSwitch,
            BitmapLruCache cwCommonProvider,
            boolean packageProvider,
            ModeLayout temporarilyUnlockAppPref,
            PickerComponents wearableHelper,
            TileWrapper intentOpener,
            GazeAlerter viewCommonProvider,
            ScreenWakeupController accountInteractor,
            VibrationPlayer flagHolder) {
        // No argument is checked, so nulls reach the module as given.
        return new CompactStreamModule(activity,
                configProvider,
                cardCache,
                bitmapCache,
                iconCache,
                tracker,
                companionRpc,
                killSwitch,
                cwCommonProvider,
                packageProvider,
                temporarilyUnlockAppPref,
                wearableHelper,
                intentOpener,
                viewCommonProvider,
                accountInteractor,
                flagHolder);
    }
}
