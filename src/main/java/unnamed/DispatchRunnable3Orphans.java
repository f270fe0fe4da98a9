/*
 * Sends one settings event whose render statistics value is 1. The runnable builds a RenderStats
 * message, stores it in a CwSettings message, and passes the settings builder with argument 3 to
 * the SyncManager held as the Shim's delegate.
 */
package unnamed;

import com.google.android.clockwork.home.uimodetray.TrayProxy;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.os.Handler;

import androidx.wear.ambient.MultiTargetHolder;

import com.android.clockwork.gestures.detector.gaze.GazeDetector;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.oobe.OobeModule;

import com.google.protobuf.GeneratedMessageLite;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The DispatchRunnable3 kind that no existing class constructs (8), with its constructor
 * (split from it). Out of the build.
 */
public final class DispatchRunnable3Orphans implements Runnable {
	/**
	 * Only kind 8 has a branch; for any other kind, run does nothing.
	 */
	private final int kind;
	public final Object target;

	public DispatchRunnable3Orphans(Shim target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch(kind) {
			case 8: {
				Object delegate = ((Shim)target).delegate;
				CwSettingsBuilder settingsBuilder = new CwSettingsBuilder();
				GeneratedMessageLite.Builder statsBuilder = new RenderStatsBuilder();
				// The sign bit of memoizedSerializedSize marks the builder's instance as mutable.
				// When it is clear, the instance is copied first so the setters below don't change
				// a shared message.
				if ((statsBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
					statsBuilder.copyOnWriteInternal();
				}
				RenderStats stats = (RenderStats)statsBuilder.instance;
				stats.value = 1;
				// Bit 0 of hasBits records that value is set.
				stats.hasBits = 1 | stats.hasBits;
				if ((settingsBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
					settingsBuilder.copyOnWriteInternal();
				}
				CwSettings settings = (CwSettings)settingsBuilder.instance;
				RenderStats builtStats = (RenderStats)statsBuilder.build();
				// getClass() acts as a null check on the built message before it is stored.
				builtStats.getClass();
				settings.renderStats = builtStats;
				// Bit 0x400 marks renderStats as present in the settings message.
				settings.hasBits |= 0x400;
				((SyncManager)delegate).sendEvent(settingsBuilder, 3);
				break;
			}
		}
	}
}
