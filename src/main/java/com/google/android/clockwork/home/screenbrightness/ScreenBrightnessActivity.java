package com.google.android.clockwork.home.screenbrightness;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.wearable.app.R;
import unnamed.BrightnessMetrics;
import unnamed.CwSettings;
import unnamed.CwSettingsBuilder;
import unnamed.OobeBaseActivity;
import unnamed.RenderStats;
import unnamed.RenderStatsBuilder;
import unnamed.SyncManager;
import unnamed.ThemeColors;
import unnamed.Timeouts;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Setup screen for brightness. It logs the brightness level and the auto-brightness adjustment
 * chosen here each time it pauses.
 */
public class ScreenBrightnessActivity extends OobeBaseActivity {
    private ScreenBrightnessController brightnessState;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen_brightness_activity);
        findViewById(2131427688).setBackgroundColor(ThemeColors.getBackgroundColor(this));
        // Each of the two views gets its own drawable instance as its background.
        Drawable background = ScreenBrightnessUi.getButtonBackground(this, false);
        findViewById(2131427626).setBackground(background);
        findViewById(2131427836).setBackground(ScreenBrightnessUi.getButtonBackground(this, false));
        // The read writer works through the content resolver: reads and writes run on the ordered
        // background executor, results arrive on the UI executor. This screen has no theater mode
        // button.
        this.brightnessState = new ScreenBrightnessController(new ScreenBrightnessUi(findViewById(2131428060), true), new BrightnessReadWriter(getContentResolver(), ((IExecutors) Executors.INSTANCE.get(this)).getOrderedBackgroundExecutor(), ((IExecutors) Executors.INSTANCE.get(this)).getUiExecutor()), new TheaterModeWriter(this));
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Seconds become milliseconds, e.g. 30 s gives 30000, then the result is cast to int.
        attributes.setUserActivityTimeout((int) TimeUnit.SECONDS.toMillis(Timeouts.getUserActivityTimeoutSeconds()));
        getWindow().setAttributes(attributes);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Log the values chosen on this screen, then forget them.
        BrightnessMetrics brightnessMetrics = new BrightnessMetrics(SyncManager.getInstance(this));
        ScreenBrightnessController brightnessState = this.brightnessState;
        // -1 when the level was not adjusted here or is unknown. Only positive levels are logged.
        int intValue = brightnessState.brightnessAdjusted ? brightnessState.screenBrightness != null ? brightnessState.screenBrightness.intValue() : -1 : -1;
        if (intValue > 0) {
            SyncManager metricsLogger = brightnessMetrics.logger;
            CwSettings defaultInstance = CwSettings.DEFAULT_INSTANCE;
            CwSettingsBuilder metricEventBuilder = new CwSettingsBuilder();
            RenderStats defaultInstance2 = RenderStats.DEFAULT_INSTANCE;
            RenderStatsBuilder brightnessSettingBuilder = new RenderStatsBuilder();
            // Copies the instance before mutation if the builder was already built.
            if (brightnessSettingBuilder.isBuilt) {
                brightnessSettingBuilder.copyOnWriteInternal();
                brightnessSettingBuilder.isBuilt = false;
            }
            ((RenderStats) brightnessSettingBuilder.instance).droppedFrames = 17;
            RenderStats brightnessSetting = (RenderStats) brightnessSettingBuilder.instance;
            brightnessSetting.presenceBits |= 1;
            brightnessSetting = (RenderStats) brightnessSettingBuilder.instance;
            brightnessSetting.presenceBits |= 2;
            brightnessSetting.jankCount = intValue;
            if (metricEventBuilder.isBuilt) {
                metricEventBuilder.copyOnWriteInternal();
                metricEventBuilder.isBuilt = false;
            }
            CwSettings metricEvent = (CwSettings) metricEventBuilder.instance;
            RenderStats brightnessSetting2 = (RenderStats) brightnessSettingBuilder.build();
            // getClass() throws on null, acting as a null check before the assignment.
            brightnessSetting2.getClass();
            metricEvent.refreshConfig = brightnessSetting2;
            // Bit 1024 flags that the event carries a brightness setting.
            metricEvent.bitField0 |= 1024;
            metricsLogger.removeEntry(metricEventBuilder);
        }
        brightnessState = this.brightnessState;
        // -1.0 when the adjustment was not changed here or is unknown. Only an adjustment that was
        // changed here and is known is logged, whatever its sign.
        boolean adjustmentKnown = brightnessState.autoBrightnessAdjusted && brightnessState.autoBrightnessAdjustment != null;
        float floatValue = adjustmentKnown ? brightnessState.autoBrightnessAdjustment.floatValue() : -1.0f;
        if (adjustmentKnown) {
            SyncManager metricsLogger2 = brightnessMetrics.logger;
            CwSettings defaultInstance3 = CwSettings.DEFAULT_INSTANCE;
            CwSettingsBuilder metricEventBuilder2 = new CwSettingsBuilder();
            RenderStats defaultInstance4 = RenderStats.DEFAULT_INSTANCE;
            RenderStatsBuilder brightnessSettingBuilder2 = new RenderStatsBuilder();
            if (brightnessSettingBuilder2.isBuilt) {
                brightnessSettingBuilder2.copyOnWriteInternal();
                brightnessSettingBuilder2.isBuilt = false;
            }
            ((RenderStats) brightnessSettingBuilder2.instance).droppedFrames = 18;
            RenderStats brightnessSetting3 = (RenderStats) brightnessSettingBuilder2.instance;
            brightnessSetting3.presenceBits |= 1;
            brightnessSetting3 = (RenderStats) brightnessSettingBuilder2.instance;
            brightnessSetting3.presenceBits |= 4;
            brightnessSetting3.averageFps = floatValue;
            if (metricEventBuilder2.isBuilt) {
                metricEventBuilder2.copyOnWriteInternal();
                metricEventBuilder2.isBuilt = false;
            }
            CwSettings metricEvent2 = (CwSettings) metricEventBuilder2.instance;
            RenderStats brightnessSetting4 = (RenderStats) brightnessSettingBuilder2.build();
            brightnessSetting4.getClass();
            metricEvent2.refreshConfig = brightnessSetting4;
            metricEvent2.bitField0 |= 1024;
            metricsLogger2.removeEntry(metricEventBuilder2);
        }
        // Clearing both flags keeps a later pause from logging the same values again unless new
        // ones are chosen.
        brightnessState = this.brightnessState;
        brightnessState.brightnessAdjusted = false;
        brightnessState.autoBrightnessAdjusted = false;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        ScreenBrightnessController brightnessState = this.brightnessState;
        BrightnessReadWriter brightnessController = brightnessState.brightnessReadWriter;
        // Manual mode delivers the brightness, automatic mode the adjustment, both to this state.
        BrightnessReadWriter$ScreenBrightnessCallback brightnessCallback = new BrightnessReadWriter$ScreenBrightnessCallback(brightnessState);
        BrightnessReadWriter$AutoBrightnessAdjustmentCallback adjustmentCallback = new BrightnessReadWriter$AutoBrightnessAdjustmentCallback(brightnessState);
        // The read runs on the read writer's user executor, not the main thread.
        ListenableFuture submit = brightnessController.userExecutor.submit(new BrightnessReadWriter$3(brightnessController));
        // The mode result reaches the listener on uiExecutor, which then reads the brightness or the
        // adjustment. The string labels the listener.
        submit.addListener(new BrightnessReadWriter$4(brightnessController, "ReadScreenBrightnessMode.Listener", submit, brightnessCallback, adjustmentCallback), brightnessController.uiExecutor);
    }
}
