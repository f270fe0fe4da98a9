/*
 * Packs many small Runnable tasks into one class: the kind given at construction picks which
 * action run performs on the target object. Most kinds make a single call on their owner, such as
 * cancelling a JoviUpdater, disconnecting a service connection, closing a tray, showing or hiding
 * a clock, or starting a cleanup. Kind 5 is a repeating memory check that logs process memory,
 * dumps the heap and posts a notification above a threshold, then posts itself again while a
 * feature flag is on. Kinds with no case, such as 8, do nothing.
 */
package unnamed;

import com.google.android.clockwork.home.uimodetray.TrayProxy;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

import com.android.clockwork.gestures.detector.gaze.GazeDetector;
import com.google.android.clockwork.home.flags.FeatureFlags;

import com.google.protobuf.GeneratedMessageLite;
import java.io.File;
import java.io.IOException;

public final class DispatchRunnable3 implements Runnable {
	private final int kind;
	/**
	 * Holds the owner passed to the constructor; run casts it to the type its kind expects, so
	 * constructor and kind must agree.
	 */
	public final Object target;

	public DispatchRunnable3(AutoCloseServiceConnection target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	public DispatchRunnable3(JoviUpdater target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	public DispatchRunnable3(RenderHost target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	public DispatchRunnable3(ArgHolder target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	public DispatchRunnable3(SwitchableLauncher target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	public DispatchRunnable3(FastPayModule target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	public DispatchRunnable3(HunStreamAlerter target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	public DispatchRunnable3(StreamCard target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	public DispatchRunnable3(CompactClockController target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	public DispatchRunnable3(OffBodyController target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	public DispatchRunnable3(MemoryUsageMonitor target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	public DispatchRunnable3(TextClassifierPredictor target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public DispatchRunnable3(HomeHelper target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public DispatchRunnable3(kqj target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run() {
		switch(kind) {
			case 0:
				((JoviUpdater)target).cancelUpdate();
				break;
			case 1:
				((AutoCloseServiceConnection)target).disconnect();
				break;
			case 2:
				TrayProxy trayProxy = (TrayProxy) ((ArgHolder)target).second;
				// A missing tray proxy is logged and skipped instead of throwing.
				if (trayProxy == null) {
					LogUtil.warn("TrayController", "Missing TrayProxy");
					break;
				}
				
				trayProxy.requestCloseTray(false);
				break;
			case 3:
				RenderHost renderHost = (RenderHost)target;
				// Pending render callbacks are removed before forced mode is cleared, so a queued
				// render does not run after forcing ends.
				renderHost.handler.removeCallbacks(renderHost.renderRunnable);
				renderHost.lifecycleOwner.setForced(false);
				break;
			case 4:
				((kqj)target).d();
				break;
			case 5:
				try {
					MemoryUsageMonitor monitor = (MemoryUsageMonitor)target;
					if (monitor.activityManager != null) {
						// Asks only about this monitor's own pid and proceeds only when exactly
						// one MemoryInfo comes back.
						int[] pids = new int[]{monitor.pid};
						Debug.MemoryInfo[] memInfos = ((ActivityManager)monitor.activityManager).getProcessMemoryInfo(pids);
						if (memInfos != null && memInfos.length == 1) {
							Debug.MemoryInfo memoryInfo = memInfos[0];
							Object[] objs = new Object[]{memoryInfo.getTotalPrivateClean(), memoryInfo.getTotalPrivateDirty(), memoryInfo.getTotalPss(), memoryInfo.getTotalSharedClean(), memoryInfo.getTotalSharedDirty(), memoryInfo.getTotalSwappablePss()};
							String str1 = "Memory info TotalPrivateClean[%d] TotalPrivateDirty[%d] TotalPss[%d] TotalSharedClean[%d] TotalSharedDirty[%d] TotalSwappablePss[%d]";
							LogUtil.debugLoggableFormat("MemoryUsageMonitor", str1, objs);
							int totalPssKb = memoryInfo.getTotalPss();
							int memoryThresholdKb = (Integer)WearFlags.homeMemoryUsageNotificationThresholdKb.get();
							// For example TotalPss 250,000 kB over a 200,000 kB threshold triggers
							// the dump, and the notification then shows 250 and 200 because both
							// are divided by 1000.
							if (totalPssKb > memoryThresholdKb) {
								String str2 = "TotalPss (%d kB) exceeds threshold (%d kB). Dumpping heap now, and it is likely causing an ANR.";
								Object[] objs3 = new Object[]{totalPssKb, memoryThresholdKb};
								LogUtil.debugLoggableFormat("MemoryUsageMonitor", str2, objs3);
								
								try {
									File heapDump = ((Shim) ((MemoryUsageMonitor)target).heapDumper).dumpHeap();
									Object[] objs4 = new Object[]{totalPssKb / 1000, memoryThresholdKb / 1000, heapDump.getAbsolutePath()};
									String notifText1 = ((Context) ((HomeHelper) ((MemoryUsageMonitor)target).homeHelper).secondary).getString(2132017800, objs4);
									((HomeHelper) ((MemoryUsageMonitor)target).homeHelper).showHighMemoryNotification(notifText1);
								} catch (IOException dumpFailure) {
									Object[] objs5 = new Object[]{totalPssKb / 1000, memoryThresholdKb / 1000};
									String notifText2 = ((Context) ((HomeHelper) ((MemoryUsageMonitor)target).homeHelper).secondary).getString(2132017801, objs5);
									((HomeHelper) ((MemoryUsageMonitor)target).homeHelper).showHighMemoryNotification(notifText2);
								}
							}
						}
					}
				} catch (Exception failure) {
					// Any failure is only logged, so the finally block still reschedules the next
					// check.
					LogUtil.error("MemoryUsageMonitor", failure.getMessage());
				} finally {
					// Posts this same runnable again after the flag-supplied delay; turning the
					// feature flag off stops the loop after the current run.
					if (((FeatureFlags) ((MemoryUsageMonitor)target).featureFlags).isMemoryUsageNotificationEnabled()) {
						((Handler) ((MemoryUsageMonitor)target).handler).postDelayed(this, (long)((Integer)WearFlags.homeMemoryUsageNotificationDelayMs.get()).intValue());
					}
				}
				
				break;
			case 6:
				((SwitchableLauncher)target).updateAlternateLauncher();
				break;
			case 7:
				((FastPayModule)target).refreshPayApp();
				break;
			case 9:
				HunStreamAlerter alerter = (HunStreamAlerter)target;
				// The detector is configured from the three providers before registration, and
				// target itself is registered as the listener, so it must implement
				// GazeDetector.Listener.
				alerter.gazeDetector.setDetectionTimeoutMs(((Integer) alerter.extraProvider1.get()).intValue());
				alerter.gazeDetector.setAccelerometerParameters((Integer) alerter.extraProvider2.get(), (Integer) alerter.extraProvider3.get());
				alerter.gazeDetector.registerListener((GazeDetector.Listener)target, alerter.context);
				break;
			case 10:
				StreamCard streamCard = (StreamCard)target;
				// The card's timestamp field is passed as the postDelayed delay in milliseconds
				// for hiding it.
				streamCard.itemView.postDelayed(streamCard.hideRunnable, streamCard.timestamp);
				break;
			case 11:
				((TextClassifierPredictor)target).executors.getBackgroundExecutor().execute(new NamedRunnable("TCPredictor#cleanUp", new BugReportTask((TextClassifierPredictor)target, 7)));
				break;
			case 12:
				((HomeHelper)target).closeResources();
				break;
			case 13:
				((CompactClockController)target).showClock();
				break;
			case 14:
				((CompactClockController)target).clock.setVisibility(View.GONE);
				break;
			case 15:
				boolean isOnBody = ((OffBodyController)target).offBodyCallback.isOnBody();
				LogUtil.info("KeyGOffBodyController", TimerEvent.appendBoolean(isOnBody, "Received OOBE completion, isDeviceOnBody = "));
				// The off-body handling runs only when the device is reported as not being worn.
				if (!isOnBody) {
					((OffBodyController)target).handleOffBody();
				}
				break;
		}
	}
}
