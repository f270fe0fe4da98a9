/*
 * Turns a broadcast request to enable or disable detection into starting or stopping an off-body
 * detector for the dynamic ringer. Each matching intent is handled on the background executor. If
 * the flag is off or the enabled extra is false, any detector is unregistered and "disabled" is
 * announced. An intent without the extra goes to resendBroadcastAsync. Otherwise "enabled" is
 * announced and, if no detector exists yet, one is built and given a callback that rebroadcasts
 * on-body changes. The offBodyDetector field makes repeat enables keep the existing detector and
 * lets disables release it.
 */
package com.google.android.clockwork.wcs.dynamicringer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.offbody.ArOffBodyDetector;
import com.google.android.clockwork.common.offbody.CombinedOffBodyDetector;
import com.google.android.clockwork.common.offbody.LowLatencyOffBodyDetector;
import com.google.android.clockwork.common.offbody.OffBodyDetector;
import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.home.offbody.ArOffBodySourceImpl;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gsf.GservicesValue;
import com.google.common.base.Preconditions;

import dagger.Lazy;

public final class DynamicRingerOnBodyReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {
    private static final String ACTION_ENABLE_DYNAMIC_RINGER_ON_BODY_DETECTION = "com.google.android.clockwork.ACTION_ENABLE_DYNAMIC_RINGER_ON_BODY_DETECTION";
    public final GservicesValue enableDynamicRingerOnBodyDetectionGKey;
    private final IExecutors executors;
    public final Functions$Consumer resendBroadcastAsync;
    public final GservicesValue shouldUseArWithLlob;
    public final Lazy cwEventLogger;
    /**
     * Non-null only while a detector is registered; it is set in the background task and cleared
     * by unregisterDetector.
     */
    public OffBodyDetector offBodyDetector;

    public DynamicRingerOnBodyReceiver(Lazy cwEventLogger, GservicesValue enableDynamicRingerOnBodyDetectionGKey, GservicesValue shouldUseArWithLlob, Functions$Consumer resendBroadcastAsync, IExecutors executors) {
        Preconditions.checkNotNull(enableDynamicRingerOnBodyDetectionGKey);
        this.enableDynamicRingerOnBodyDetectionGKey = enableDynamicRingerOnBodyDetectionGKey;
        Preconditions.checkNotNull(shouldUseArWithLlob);
        this.shouldUseArWithLlob = shouldUseArWithLlob;
        this.resendBroadcastAsync = resendBroadcastAsync;
        this.executors = executors;
        this.cwEventLogger = cwEventLogger;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A null intent or any other action is ignored before any work is queued.
        if (intent == null || !ACTION_ENABLE_DYNAMIC_RINGER_ON_BODY_DETECTION.equals(intent.getAction())) {
            return;
        }
        this.executors.getBackgroundExecutor().execute(new WrappedCwRunnable("DynRingOnBodyReceiver#onReceive", new Runnable() {
            @Override
            public final void run() {
                // The flag is read on each request, so turning it off takes effect on the next
                // intent, even one that explicitly asks to enable.
                if (!(Boolean) DynamicRingerOnBodyReceiver.this.enableDynamicRingerOnBodyDetectionGKey.retrieve()) {
                    DynamicRingerOnBodyReceiver.this.unregisterDetector(context);
                    return;
                }
                // An intent without the enabled extra counts as neither state; this receiver's tag
                // is passed to resendBroadcastAsync instead.
                if (!intent.hasExtra("enabled")) {
                    DynamicRingerOnBodyReceiver.this.resendBroadcastAsync.consume("DynRingOnBodyReceiver");
                    return;
                }
                if (!intent.getBooleanExtra("enabled", false)) {
                    DynamicRingerOnBodyReceiver.this.unregisterDetector(context);
                    return;
                }
                // "Enabled" is announced on every enable request, even when a detector already
                // exists.
                DynamicRingerOnBodyReceiver.sendDynamicRingerEnabledBroadcast(context, true);
                if (DynamicRingerOnBodyReceiver.this.offBodyDetector == null) {
                    // Detector choice: a LowLatencyOffBodyDetector when its sensor is available,
                    // combined with an ArOffBodyDetector in a CombinedOffBodyDetector when
                    // shouldUseArWithLlob is true. Without that sensor, the ArOffBodyDetector is
                    // used alone.
                    SensorManager sensorManager = (SensorManager) context.getSystemService(SensorManager.class);
                    if (LowLatencyOffBodyDetector.isDetectorAvailable(sensorManager)) {
                        LowLatencyOffBodyDetector lowLatencyOffBodyDetector = new LowLatencyOffBodyDetector(sensorManager, (CwEventLogger) DynamicRingerOnBodyReceiver.this.cwEventLogger.get());
                        if (((Boolean) DynamicRingerOnBodyReceiver.this.shouldUseArWithLlob.retrieve()).booleanValue()) {
                            LogUtil.logI("DynRingOnBodyReceiver", "Dynamic ringer will use combined AR & LLOB detector");
                            DynamicRingerOnBodyReceiver.this.offBodyDetector = new CombinedOffBodyDetector(lowLatencyOffBodyDetector, DynamicRingerOnBodyReceiver.createArOffBodyDetector(context), (MonotoneClock) DefaultClock.INSTANCE.get(context));
                        } else {
                            LogUtil.logI("DynRingOnBodyReceiver", "Dynamic ringer will use LLOB detector");
                            DynamicRingerOnBodyReceiver.this.offBodyDetector = lowLatencyOffBodyDetector;
                        }
                    } else {
                        DynamicRingerOnBodyReceiver.this.offBodyDetector = DynamicRingerOnBodyReceiver.createArOffBodyDetector(context);
                        LogUtil.logI("DynRingOnBodyReceiver", "Dynamic ringer will use AR detector");
                    }
                    OffBodyDetector offBodyDetector = DynamicRingerOnBodyReceiver.this.offBodyDetector;
                    if (offBodyDetector != null) {
                        // Registration happens only right after a detector is built, so a repeated
                        // enable does not add a second callback.
                        offBodyDetector.registerOffBodyDetection(new DynamicRingerOnBodyReceiver$OffBodyCallbackImpl(context));
                    }
                }
            }
        }));
    }

    /**
     * With no detector this only broadcasts "disabled", so each disable request is announced
     * whether or not detection was running.
     */
    public final void unregisterDetector(Context context) {
        OffBodyDetector offBodyDetector = this.offBodyDetector;
        if (offBodyDetector != null) {
            offBodyDetector.unregisterOffBodyDetection();
            this.offBodyDetector = null;
        }
        sendDynamicRingerEnabledBroadcast(context, false);
    }

    public static ArOffBodyDetector createArOffBodyDetector(Context context) {
        // Each call builds a new detector and source, passing the slow and fast interval keys from
        // GKeys.
        return new ArOffBodyDetector(context, new ArOffBodySourceImpl(context, 2, GKeys.ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_SLOW_MS, GKeys.ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_FAST_MS));
    }

    public static final void sendDynamicRingerEnabledBroadcast(Context context, boolean enabled) {
        // DynamicRingerReceiver listens for this action and copies the enabled extra into the
        // writer.
        context.sendBroadcast(new Intent("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED").putExtra("enabled", enabled));
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter(ACTION_ENABLE_DYNAMIC_RINGER_ON_BODY_DETECTION);
    }

    @Override
    public final String getPermission() {
        return "com.google.android.permission.DYNAMIC_RINGER";
    }

    @Override
    public final boolean requireMainThread() {
        return false;
    }
}
