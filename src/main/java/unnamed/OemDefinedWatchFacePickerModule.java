package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.google.android.clockwork.sysui.events.WatchFacePickerLaunchEvent;

/**
 * Replaces the built-in picker by launching a configured activity whenever a picker launch event
 * arrives.
 */
public final class OemDefinedWatchFacePickerModule implements ModeChangeListener {
    private final Activity activity;
    private final boolean isRetailMode;
    private final ComponentName pickerComponent;

    @Override
    public final void onBusReady() {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection begin = Trace2.begin("OemDefinedWatchFacePickerModule.initialize");
        try {
            uiModeController.register(this);
        } finally {
            Trace2.end(begin);
        }
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        indentingPrinter.printKeyValue("oemWatchfacePickerComponent", this.pickerComponent.flattenToString());
    }

    public OemDefinedWatchFacePickerModule(Activity activity, boolean z) {
        this.activity = activity;
        this.isRetailMode = z;
        // The component is read once from the config string when the module is constructed.
        this.pickerComponent = ComponentName.unflattenFromString(activity.getString(R.string.config_wear_oem_defined_watchface_picker_component));
    }

    @Subscriber
    public void onWatchFacePickerLaunch(WatchFacePickerLaunchEvent watchFacePickerLaunchEvent) {
        // Explicit intent carrying the entry method, retail flag and tutorial flag. A missing
        // activity is logged and swallowed.
        Intent intent = new Intent();
        intent.setComponent(this.pickerComponent);
        intent.putExtra("entryMethod", watchFacePickerLaunchEvent.entryMethod);
        intent.putExtra("isRetailMode", this.isRetailMode);
        intent.putExtra("isTutorial", watchFacePickerLaunchEvent.isTutorial);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.errorWithThrowable("OemDefinedWFPModule", e, "Could not start OEM watchface picker activity");
        }
    }
}
