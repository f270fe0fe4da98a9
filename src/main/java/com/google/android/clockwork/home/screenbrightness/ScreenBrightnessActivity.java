package com.google.android.clockwork.home.screenbrightness;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

import unnamed.BrightnessController;
import unnamed.BrightnessMetrics;
import unnamed.BrightnessSetting;
import unnamed.BrightnessSettingBuilder;
import unnamed.BrightnessState;
import unnamed.BrightnessView;
import unnamed.ComponentLocator;
import unnamed.ComponentRoot;
import unnamed.MetricEvent;
import unnamed.MetricEventBuilder;
import unnamed.MetricsLogger;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import unnamed.OobeBaseActivity;
import unnamed.ReadBrightnessListener;
import unnamed.ReadBrightnessTask;
import unnamed.ThemeUtils;
import unnamed.Timeouts;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Setup screen for brightness. It logs the timeout and brightness chosen here each time it pauses.
 */
public class ScreenBrightnessActivity extends OobeBaseActivity {
    private BrightnessState brightnessState;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131624258);
        findViewById(2131427688).setBackgroundColor(ThemeUtils.getBackgroundColor(this));
        // One drawable instance is set as the background of two views.
        Drawable background = BrightnessView.createBackground(this, false);
        findViewById(2131427626).setBackground(background);
        findViewById(2131427836).setBackground(background);
        // Brightness bounds come from the component root. The controller works through the content
        // resolver.
        this.brightnessState = new BrightnessState(new BrightnessView(findViewById(2131428060)), new BrightnessController(getContentResolver(), ((ComponentRoot) ComponentLocator.INSTANCE.get(this)).getBrightnessMin(), ((ComponentRoot) ComponentLocator.INSTANCE.get(this)).getBrightnessMax()));
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Seconds become milliseconds, e.g. 30 s gives 30000, then the result is cast to int.
        attributes.setUserActivityTimeout((int) TimeUnit.SECONDS.toMillis(Timeouts.getUserActivityTimeoutSeconds()));
        getWindow().setAttributes(attributes);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Log the values chosen on this screen, then forget them.
        BrightnessMetrics brightnessMetrics = new BrightnessMetrics(MetricsLogger.get(this));
        BrightnessState brightnessState = this.brightnessState;
        // -1 when nothing was saved or the saved value is null. Only positive timeouts are logged.
        int intValue = brightnessState.hasSavedTimeout ? brightnessState.savedTimeout != null ? brightnessState.savedTimeout.intValue() : -1 : -1;
        if (intValue > 0) {
            MetricsLogger metricsLogger = brightnessMetrics.logger;
            MetricEvent defaultInstance = MetricEvent.DEFAULT_INSTANCE;
            MetricEventBuilder metricEventBuilder = new MetricEventBuilder(null);
            BrightnessSetting defaultInstance2 = BrightnessSetting.DEFAULT_INSTANCE;
            BrightnessSettingBuilder brightnessSettingBuilder = new BrightnessSettingBuilder(null);
            // Copies the instance before mutation if the builder was already built.
            if (brightnessSettingBuilder.isBuilt) {
                brightnessSettingBuilder.copyOnWriteInternal();
                brightnessSettingBuilder.isBuilt = false;
            }
            ((BrightnessSetting) brightnessSettingBuilder.instance).type = 17;
            BrightnessSetting brightnessSetting = (BrightnessSetting) brightnessSettingBuilder.instance;
            brightnessSetting.bitField0 |= 1;
            brightnessSetting = (BrightnessSetting) brightnessSettingBuilder.instance;
            brightnessSetting.bitField0 |= 2;
            brightnessSetting.timeout = intValue;
            if (metricEventBuilder.isBuilt) {
                metricEventBuilder.copyOnWriteInternal();
                metricEventBuilder.isBuilt = false;
            }
            MetricEvent metricEvent = (MetricEvent) metricEventBuilder.instance;
            BrightnessSetting brightnessSetting2 = (BrightnessSetting) brightnessSettingBuilder.build();
            // getClass() throws on null, acting as a null check before the assignment.
            brightnessSetting2.getClass();
            metricEvent.brightnessSetting = brightnessSetting2;
            // Bit 1024 flags that the event carries a brightness setting.
            metricEvent.bitField0 |= 1024;
            metricsLogger.log(metricEventBuilder);
        }
        brightnessState = this.brightnessState;
        // -1.0 when unsaved or null. Zero or negative brightness is never logged.
        float floatValue = brightnessState.hasSavedBrightness ? brightnessState.savedBrightness != null ? brightnessState.savedBrightness.floatValue() : -1.0f : -1.0f;
        if (floatValue > 0.0f) {
            MetricsLogger metricsLogger2 = brightnessMetrics.logger;
            MetricEvent defaultInstance3 = MetricEvent.DEFAULT_INSTANCE;
            MetricEventBuilder metricEventBuilder2 = new MetricEventBuilder(null);
            BrightnessSetting defaultInstance4 = BrightnessSetting.DEFAULT_INSTANCE;
            BrightnessSettingBuilder brightnessSettingBuilder2 = new BrightnessSettingBuilder(null);
            if (brightnessSettingBuilder2.isBuilt) {
                brightnessSettingBuilder2.copyOnWriteInternal();
                brightnessSettingBuilder2.isBuilt = false;
            }
            ((BrightnessSetting) brightnessSettingBuilder2.instance).type = 18;
            BrightnessSetting brightnessSetting3 = (BrightnessSetting) brightnessSettingBuilder2.instance;
            brightnessSetting3.bitField0 |= 1;
            brightnessSetting3 = (BrightnessSetting) brightnessSettingBuilder2.instance;
            brightnessSetting3.bitField0 |= 4;
            brightnessSetting3.brightness = floatValue;
            if (metricEventBuilder2.isBuilt) {
                metricEventBuilder2.copyOnWriteInternal();
                metricEventBuilder2.isBuilt = false;
            }
            MetricEvent metricEvent2 = (MetricEvent) metricEventBuilder2.instance;
            BrightnessSetting brightnessSetting4 = (BrightnessSetting) brightnessSettingBuilder2.build();
            brightnessSetting4.getClass();
            metricEvent2.brightnessSetting = brightnessSetting4;
            metricEvent2.bitField0 |= 1024;
            metricsLogger2.log(metricEventBuilder2);
        }
        // Clearing both flags keeps a later pause from logging the same values again unless new
        // ones are saved.
        brightnessState = this.brightnessState;
        brightnessState.hasSavedTimeout = false;
        brightnessState.hasSavedBrightness = false;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        BrightnessState brightnessState = this.brightnessState;
        BrightnessController brightnessController = brightnessState.controller;
        OnSuccessListener onSuccessListener = new OnSuccessListener(brightnessState);
        OnFailureListener onFailureListener = new OnFailureListener(brightnessState);
        // The read runs on the controller's executor, not the main thread.
        ListenableFuture submit = brightnessController.executor.submit(new ReadBrightnessTask(brightnessController));
        // Results reach the success and failure listeners for this state on callbackExecutor. The
        // string labels the listener.
        submit.addListener(new ReadBrightnessListener(brightnessController, "ReadScreenBrightnessMode.Listener", submit, onSuccessListener, onFailureListener), brightnessController.callbackExecutor);
    }
}
