/*
 * Holds the inputs that decide hotword listening: UI mode, home paused, ambient mode, call state
 * and the setting. On each updateClient call it tells the client to start listening, to stop
 * listening, or only to call onDestroy. The fields are public, and HotwordModule and
 * CallStateListener write them before calling updateClient.
 */
package unnamed;

import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;

import android.telephony.TelephonyManager;
import com.google.android.gsf.GservicesValue;

public final class HotwordController implements StateDumpable {
    public final HotwordClient client;
    public final TelephonyManager telephonyManager;
    private final BooleanToggle settingsToggle;
    public DisplayMode uiMode;
    public boolean homePaused;
    public boolean ambientMode;
    public int callState;
    public CallStateListener callStateListener;

    public HotwordController(HotwordClient client, TelephonyManager telephonyManager, BooleanToggle settingsToggle) {
        this.uiMode = DisplayMode.MODE_WATCH_FACE;
        // Home starts as paused, so listening cannot start before a lifecycle event clears the
        // flag.
        this.homePaused = true;
        this.ambientMode = false;

        this.client = client;
        this.telephonyManager = telephonyManager;
        this.settingsToggle = settingsToggle;
    }

    public final void updateClient() {
    	DisplayMode mode = this.uiMode;
    	boolean homePaused = this.homePaused;
    	boolean ambientMode = this.ambientMode;
    	// 0 is TelephonyManager.CALL_STATE_IDLE. HotwordModule sets callState to 0 when no
    	// telephony manager exists.
    	boolean callIdle = (this.callState == 0);
    	
        String tag = "HotwordController";
        String format = "updateClient %s %b %b %b %b";
        
        Object[] arr = new Object[5];
        arr[0] = mode.name();
        
        // This class treats the result of isMuted() as the hotword setting being on.
        boolean enabled = this.settingsToggle.isMuted();        
        arr[1] = enabled;        
        arr[2] = ambientMode;
        arr[3] = homePaused;
        arr[4] = callIdle;

		LogUtil.debugLoggableFormat(tag, format, arr);

        HomeActivityLifecycleEvent pauseEvent = HomeActivityLifecycleEvent.LIFECYCLE_ON_PAUSE;
        // Listening starts only for mode ordinal 1, or for ordinals 2 and 4 when the disable flag
        // is off. It also needs the setting on, no ambient mode, home not paused and an idle call
        // state. Every other case falls through to the code below.
        switch (mode.ordinal()) {        
            case 1:
                if (enabled && !ambientMode && !homePaused && callIdle) {
                    this.client.startListening();
                    return;
                }
            break;
            case 2:
            case 4: {
            	GservicesValue disableFeature = WearFlags.disableHotworderWhenWatchfaceNotShowing;
            	boolean disable = (boolean) disableFeature.get();
            	if (disable) {
            		break;
            	}
				if (enabled && !ambientMode && !homePaused && callIdle) {
				    this.client.startListening();
					return;
				}
            } break;            
            default:
            break;
        }
        // With the setting off and no listening requested, only onDestroy is called; otherwise
        // stopListening is called. Example: setting on and home paused gives stopListening, while
        // setting off and never started gives onDestroy.
        if (!enabled && !this.client.isListeningRequested()) {
        	this.client.onDestroy();
            return;
        }
        this.client.stopListening();
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        String keyChar = "client";
        String clientName = this.client.getClass().getSimpleName();
		
		printer.printlnKeyValue(keyChar, clientName);
        printer.increaseIndent();
        
        this.client.dumpState(printer, verbose);

        printer.decreaseIndent();
        printer.printlnKeyValue("started", this.client.isListeningRequested());
        printer.printKeyValue("mUiMode", this.uiMode);
        printer.printKeyValue("mHomePaused", this.homePaused);
        printer.printKeyValue("mAmbientMode", this.ambientMode);
        printer.printKeyValue("mCallState", this.callState);
        boolean enabled = this.settingsToggle.isMuted();		
        printer.printKeyValue("settingConfigEnabled", enabled);
        printer.newline();
        printer.decreaseIndent();
    }
}
