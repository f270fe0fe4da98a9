package unnamed;

import android.content.SharedPreferences;

import com.google.common.base.Function;

/**
 * Records a watch face switch: stores the previous and the new face (kind 0 of ActionFunction,
 * split from it; its one caller is CrossDevFeatureManager).
 */
public final class WatchFaceSwitchRecorder implements Function {
    public final Object secondary;
    public final Object primary;

    @Override
    public final Object apply(Object input) {
        WatchFaceManagerSlice self = (WatchFaceManagerSlice) primary;
        WatchFaceInstance prev = (WatchFaceInstance) secondary;
        WatchFaceInstance curr = (WatchFaceInstance) input;
        // Stores the previous and the new watch face as short flattened component names.
        // apply() writes in the background, and the input is returned unchanged so the
        // result can be passed on.
        SharedPreferences.Editor prefs = ((SharedPreferences) self.sharedPreferences).edit();
        prefs.putString("extrnaltools-prev-wf-component", prev.componentName.flattenToShortString());
        prefs.putString("extrnaltools-switched-wf-component", curr.componentName.flattenToShortString());
        prefs.apply();
        return curr;
    }

    public WatchFaceSwitchRecorder(WatchFaceManagerSlice primary, WatchFaceInstance secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
