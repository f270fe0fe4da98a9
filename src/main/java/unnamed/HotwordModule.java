/*
 * Builds the HotwordController with a client chosen by device type. It feeds the controller
 * ambient, lifecycle, UI-mode and call-state changes, each followed by updateClient.
 * attachModeController registers for mode events and, when telephony is available, starts
 * listening for call-state changes. onBusReady undoes both and disconnects the client.
 */
package unnamed;

import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.UiModeChangeEvent;

public final class HotwordModule implements ModeChangeListener {    
    private final HotwordController controller;
    private UiModeController uiModeController;

    public HotwordModule(Activity activity) {
    	TelephonyManager telephonyManager = null;

    	PackageManager packageManager = activity.getPackageManager();
		// Without the audio output feature, telephonyManager stays null and the call state is then
		// treated as idle.
		boolean voiceOut = packageManager.hasSystemFeature("android.hardware.audio.output");
        if (voiceOut) {
            telephonyManager = (TelephonyManager) activity.getSystemService("phone");
        }

        BooleanToggle settingsToggle = HotwordConfigImpl.getInstance(activity);        
		FeatureManager featureManager = (FeatureManager) FeatureManager.LOG.get(activity);
        boolean chinaDevice = featureManager.isChinaDevice();
        // China devices get LeHotwordClient, and all others bind to the Google hotword service.
        if (chinaDevice) {        	
        	this.controller = new HotwordController(new LeHotwordClient(activity), telephonyManager, settingsToggle);
        } else {
        	this.controller = new HotwordController(new GoogleHotwordClient(activity), telephonyManager, settingsToggle);
        }
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onBusReady() {
    	HotwordController controller = this.controller;
        CallStateListener listener = controller.callStateListener;
        if (listener != null) {
        	// Listening with mask 0, LISTEN_NONE, stops the call-state callbacks.
        	controller.telephonyManager.listen(listener, 0);
        }
        controller.client.disconnect();

		this.uiModeController.unregister(this);
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        this.controller.dumpState(printer, verbose);
    }

    @Override
    public final void attachModeController(UiModeController modeController) {
        TraceSection section = Trace2.beginSection("HotwordModule.initialize");
        try {
            this.uiModeController = modeController;
            this.uiModeController.register(this);
            
            HotwordController controller = this.controller;
            TelephonyManager telephonyManager = controller.telephonyManager;
            if (telephonyManager != null) {
            	// The current state is read before the listener is registered, so callState holds
            	// a value before the first callback.
            	controller.callState = controller.telephonyManager.getCallState();
            	controller.callStateListener = new CallStateListener(controller);
            	// 32 is PhoneStateListener.LISTEN_CALL_STATE, which drives onCallStateChanged.
            	int mask = 32;
            	controller.telephonyManager.listen(controller.callStateListener, mask);
                // The return still runs the finally block, so the trace section is ended on both
                // paths.
                return;
            }
            controller.callState = 0;
            controller.callStateListener = null;            
        } finally {
            Trace2.endSection(section);
        }
    }

    @Subscriber
    public void onAmbient(AmbientEvent event) {
    	boolean ambientMode;
    	
    	HotwordController controller = this.controller;    	
    	int ambientState = event.type;
    	boolean previousAmbientMode = controller.ambientMode;
		
        // Types 0 and 1 set ambient mode, type 2 clears it, and any other type keeps the previous
        // value. updateClient runs only on a real change, so a type 0 right after type 1 does
        // nothing.
        switch (ambientState) {
			case 0:
			case 1:
				ambientMode = true;
				controller.ambientMode = ambientMode;
				break;
			case 2:
				ambientMode = false;
				controller.ambientMode = ambientMode;
				break;
			default:
				ambientMode = previousAmbientMode;
				break;
		}

        boolean ambientHasChanged = (ambientMode != previousAmbientMode);
        if (ambientHasChanged) {
			controller.updateClient();
        }        
    }
	
    @Subscriber
    public void onHomeActivityLifecycle(HomeActivityLifecycleEvent eventLife) {
        HotwordController controller = this.controller;
        // Ordinals 0 and 3 mark home paused, ordinal 1 marks it resumed, and other ordinals leave
        // it unchanged. Unlike onAmbient, this calls updateClient on every event.
        switch (eventLife.ordinal()) {
			case 0:
			case 3:
				controller.homePaused = true;
			break;
			case 1:
				controller.homePaused = false;
			break;
        }
        controller.updateClient();	
    }

    @Subscriber
    public void onUiModeChangeEvent(UiModeChangeEvent uiModeChangeEvent) {
        HotwordController controller = this.controller;
        controller.uiMode = uiModeChangeEvent.uiMode;
        controller.updateClient();
    }
}
