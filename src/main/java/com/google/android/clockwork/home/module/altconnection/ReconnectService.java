/*
 * Handles a reconnect request for the alternate connection. In airplane mode it logs the request
 * and ignores it. With Bluetooth off it turns Bluetooth on. With Bluetooth on it marks a user
 * reconnect on the shared IosConnectionListener, posts a card, arms a timeout alarm and sends the
 * altReconnect broadcast. Every path returns START_NOT_STICKY, so the system does not restart the
 * service after killing it.
 */
package com.google.android.clockwork.home.module.altconnection;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

public class ReconnectService extends Service {
	/**
	 * It grows with each broadcast, so every PendingIntent sent by this instance gets its own
	 * request code.
	 */
	private int requestCode;
	
	public ReconnectService() {
		requestCode = 0;
	}
	
	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		// The global setting reads as 0 when unset, and only the value 1 counts as airplane mode.
		int airplaneMode = Settings.Global.getInt(getContentResolver(), "airplane_mode_on", 0);
		if(airplaneMode != 1) {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if(adapter.getState() == BluetoothAdapter.STATE_ON) {
				IosConnectionListener mgr = (IosConnectionListener) IosConnectionListener.INSTANCE.get(this);
				synchronized(mgr.lock) {
					// The reconnecting card and the follow-up deadline, 30000 ms past
					// elapsedRealtime, happen only while the card shows and only under its lock.
					if(mgr.showingCard) {
						mgr.userRequestedReconnect = true;
						StreamItemDataImpl$Builder session = mgr.createStreamItemData(1);
						mgr.streamClient.post(session.buildWithChangeLog(null), 0, null);
						PendingIntent intent2 = mgr.getReconnectTimeoutIntent();
						long ltime = SystemClock.elapsedRealtime();
						// ELAPSED_REALTIME_WAKEUP counts time through sleep and wakes the device
						// when the timeout intent fires.
						mgr.alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, ltime + 30000L, intent2);
					}
				}
				Intent newintent = new Intent("android.gms.wearable.altReconnect");
				try {
					// FLAG_CANCEL_CURRENT cancels any pending intent with the same request code
					// before building this one, and a failed send is only logged.
					PendingIntent.getBroadcast(this, requestCode++, newintent, PendingIntent.FLAG_CANCEL_CURRENT).send();
				} catch(PendingIntent.CanceledException e) {
					Log.e("ReconnectService", "Reconnect broadcast intent failed", e);
				}
				return START_NOT_STICKY;
			}
			Log.w("ReconnectService", "Bluetooth was not on.  Forcefully enabling it");
			// No reconnect is attempted after enabling Bluetooth, so this request ends with the
			// enable call.
			adapter.enable();
			return START_NOT_STICKY;
		}
		Log.w("ReconnectService", "Ignoring reconnect action as we are in airplane mode");
		return START_NOT_STICKY;
	}
	
}
