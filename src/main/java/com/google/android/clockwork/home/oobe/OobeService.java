/*
 * Owns the OobeEngine, which it creates from the injected factory in onCreate, and exposes it
 * through one OobeEngineBinder. OobeModule reads that binder from its bridge to reach the engine
 * directly. Start intents choose the action by their event_type extra: -2 rebuilds the engine, 12
 * posts a plain event, and any other value is posted with an optional stream item id.
 */
package com.google.android.clockwork.home.oobe;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;


import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

import unnamed.OobeEngineFactory;
import unnamed.InjectedOobeService;
import unnamed.OobeEngine;
import unnamed.OobeEngineBinder;
import unnamed.OobeModeObserver;
import unnamed.OobeServiceReceiver;
import unnamed.WearUtils;

public class OobeService extends InjectedOobeService {
	/**
	 * Created once in the constructor and returned to every bind request.
	 */
	private final IBinder binder;
	private BroadcastReceiver voiceAssistReceiver;
	public OobeEngineFactory engineFactory;
	public OobeEngine engine;

	public OobeService() {
		this.binder = new OobeEngineBinder(this);
	}

	@Override
	public final void onCreate() {
		// engineFactory is dereferenced right after super.onCreate, so it must already be
		// populated at that point.
		super.onCreate();
		this.engine = this.engineFactory.createComponent();
		this.engine.attach();
		this.voiceAssistReceiver = new OobeServiceReceiver(this);
		this.registerReceiver(this.voiceAssistReceiver, new IntentFilter("com.google.android.clockwork.action.NOTIFY_LAUNCH_VOICE_ASSIST"));
	}

	@Override
	public final int onStartCommand(final Intent intent, final int n, final int n2) {
		if (intent != null) {
			// A missing extra reads as 0 and takes the general-event path below.
			final int intExtra = intent.getIntExtra("event_type", 0);
			if (intExtra == -2) {
				// Replace the engine and move the registered controllers over to the new one.
				final OobeEngine engine = this.engine;
				(this.engine = this.engineFactory.createComponent()).attach();
				final OobeEngine engine2 = this.engine;
				// Observers move from the old engine to the new one, are cleared from the old one,
				// and are each told the new engine's current mode.
				engine2.observers.addAll(engine.observers);
				engine.observers.clear();
				for (OobeModeObserver controller : (List<OobeModeObserver>) engine2.observers) {
					controller.x(engine2.currentMode());
				}
			} else if (intExtra == 12) {
				this.engine.postEvent(12);
			} else {
				// The stream entry is optional, and a missing one is posted as a null id.
				final StreamItemIdAndRevision streamItemIdAndRevision = (StreamItemIdAndRevision) intent.getParcelableExtra("stream_entry_id");
				this.engine.postEventWithId(intExtra, streamItemIdAndRevision == null ? null : streamItemIdAndRevision.toStreamItemId());
			}
		}
		// After being killed, the service is not restarted until it is
		// started again explicitly.
		return START_NOT_STICKY;
	}

	@Override
	protected final void dump(final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] array) {
		WearUtils.dumpFiltered(printWriter, array, "OobeEngine", this.engine);
	}

	@Override
	public final IBinder onBind(final Intent intent) {
		return this.binder;
	}

	@Override
	public final void onDestroy() {
		// Unregisters the receiver that onCreate registered.
		this.unregisterReceiver(this.voiceAssistReceiver);
	}
}
