/*
 * Builds the brightness quick-action screen and reports brightness changes when it closes.
 * onCreate lays out the buttons and stores a BrightnessController in pauseState, built from a
 * BrightnessButtonsHolder and a WatchFaceSupport that wraps the content resolver and two
 * executors. onResume starts an asynchronous settings read through that WatchFaceSupport. onPause
 * takes the values the controller has marked as pending, sends at most one CwSettings entry for
 * each through the SyncManager behind serviceHolder, and clears the pending flags. All three
 * callbacks share pauseState, so onCreate must run before the other two.
 */
package com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl.screenbrightness;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;

import unnamed.BrightnessButtonsHolder;
import unnamed.BrightnessController;
import unnamed.ReadScreenBrightnessModeListener;
import unnamed.CompanionUtil;
import unnamed.ComplicationUtils;
import unnamed.CwSettingsBuilder;
import unnamed.CwSettings;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.InjectableActivity6;
import com.google.protobuf.GeneratedMessageLite;
import unnamed.RenderStats;
import unnamed.RenderStatsBuilder;
import unnamed.ScreenTimeoutApplier;
import unnamed.SettingsReadTask;
import unnamed.Shim;
import unnamed.SyncManager;
import com.google.common.util.concurrent.ListeningExecutorService;
import unnamed.WatchFaceSupport;

public class ScreenBrightnessActivity extends InjectableActivity6 {
    private BrightnessController pauseState;
    /**
     * brightnessState, controller and serviceHolder are never assigned in this class.
     * brightnessState is dereferenced in onCreate and serviceHolder in onPause, so both must be
     * set before those callbacks run.
     */
    public ScreenTimeoutApplier brightnessState;
    public CompanionUtil controller;
    public Shim serviceHolder;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131624233);
        findViewById(2131427793).setBackgroundColor(ComplicationUtils.getDefaultAccentColorDark(this));
        Drawable createButtonBackground = BrightnessButtonsHolder.createButtonBackground(this, false);
        findViewById(2131427707).setBackground(createButtonBackground);
        findViewById(2131427945).setBackground(createButtonBackground);
        this.pauseState = new BrightnessController(new BrightnessButtonsHolder(findViewById(2131428206), this.controller), new WatchFaceSupport(getContentResolver(), ((ExecutorProvider) ExecutorManager.flags.get(this)).getAsyncTaskExecutor(), ((ExecutorProvider) ExecutorManager.flags.get(this)).getUiExecutor()));
        this.brightnessState.setAmbientMode(false);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // -1 means nothing to report. It stays when no write is pending or the value is null, and
        // the > 0 test then skips it, as it also skips a stored 0. For example, pendingWrite true
        // with currentBrightness 120 sends one entry with jankCount 120.
        int currentBrightness = -1;
        if (this.pauseState.pendingWrite && this.pauseState.currentBrightness != null) {
            currentBrightness = this.pauseState.currentBrightness.intValue();
        }
        if (currentBrightness > 0) {
            CwSettingsBuilder eventBuilder = new CwSettingsBuilder();
            GeneratedMessageLite.Builder statsBuilder = new RenderStatsBuilder();
            // A builder copies its message before writing unless the message is still mutable.
            if ((statsBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                statsBuilder.copyOnWrite();
            }
            RenderStats stats = (RenderStats) statsBuilder.instance;
            // This entry puts 17 in droppedFrames, where the auto-adjust entry below puts 18. It
            // sets presence bits 1 and 2.
            stats.droppedFrames = 17;
            stats.presenceBits |= 1;
            if ((statsBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                statsBuilder.copyOnWrite();
            }
            stats = (RenderStats) statsBuilder.instance;
            stats.presenceBits |= 2;
            stats.jankCount = currentBrightness;
            if ((eventBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                eventBuilder.copyOnWrite();
            }
            // The stats message is nested into the event as refreshConfig with bit 0x400 set. The
            // event builder, not a built message, is what goes to the SyncManager.
            CwSettings event = (CwSettings) eventBuilder.instance;
            event.refreshConfig = (RenderStats) statsBuilder.build();
            event.bitField0 |= 0x400;
            ((SyncManager) this.serviceHolder.delegate).removeEntry(eventBuilder);
        }
        // The auto-adjustment value follows the same pattern: it is -1.0 when nothing is pending
        // or the value is null, and only a strictly positive value is sent. For example, 0.5 gives
        // an entry with averageFps 0.5 and presence bits 1 and 4.
        float adjustment = (!this.pauseState.autoAdjustPending || this.pauseState.autoAdjustment == null) ? -1.0F : this.pauseState.autoAdjustment.floatValue();
        if (adjustment > 0.0F) {
            CwSettingsBuilder eventBuilder = new CwSettingsBuilder();
            GeneratedMessageLite.Builder statsBuilder = new RenderStatsBuilder();
            if ((statsBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                statsBuilder.copyOnWrite();
            }
            RenderStats stats = (RenderStats) statsBuilder.instance;
            stats.droppedFrames = 18;
            stats.presenceBits |= 1;
            if ((statsBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                statsBuilder.copyOnWrite();
            }
            stats = (RenderStats) statsBuilder.instance;
            stats.presenceBits |= 4;
            stats.averageFps = adjustment;
            if ((eventBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                eventBuilder.copyOnWrite();
            }
            CwSettings event = (CwSettings) eventBuilder.instance;
            event.refreshConfig = (RenderStats) statsBuilder.build();
            event.bitField0 |= 0x400;
            ((SyncManager) this.serviceHolder.delegate).removeEntry(eventBuilder);
        }
        // Both flags are cleared whether or not an entry was sent. Each pending value is therefore
        // reported at most once, and a value of 0 or less is dropped rather than kept for a later
        // pause.
        this.pauseState.pendingWrite = false;
        this.pauseState.autoAdjustPending = false;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        BrightnessController brightnessController = this.pauseState;
        MultiTargetHolder controller = new MultiTargetHolder(brightnessController, null);
        MultiTargetHolder secondController = new MultiTargetHolder(brightnessController, null);
        WatchFaceSupport watchFaceSupport = brightnessController.readWriter;
        // The read runs on the executor held in primaryDependency, and onResume returns before it
        // finishes. The listener runs on the executor in tertiaryDependency once the future
        // completes, whether it succeeded or failed.
        ListenableFuture submit = ((ListeningExecutorService) watchFaceSupport.primaryDependency).submit(new SettingsReadTask(watchFaceSupport, 0));
        submit.addListener(new ReadScreenBrightnessModeListener(watchFaceSupport, submit, controller, secondController), (Executor) watchFaceSupport.tertiaryDependency);
    }
}
