/*
 * Binds to the search app's hotword service and asks it to start or stop hotword detection for
 * this package. startListening and stopListening record the wanted state in hotwordStart, call
 * onDestroy to make sure a live binding exists, and then send the request through
 * internalRequestHotword. Failed binds are retried with a back-off that doubles each time, and a
 * bind whose service never arrives is dropped after a timeout. The public entry points other than
 * dumpState and internalRequestHotword assert they run on the main thread.
 */
package unnamed;

import com.google.android.hotword.service.IHotwordService;
import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

public final class GoogleHotwordClient implements HotwordClient {
    private final Context context;
    final TypedServiceConnection serviceConnection;
    /**
     * Holds the result of the last bindService call. Once it is false, bind attempts are
     * rate-limited by lastTryBind and nextTryBindDeltaMs.
     */
    private boolean available;
    public boolean bound;
    boolean hotwordStart;
    public IHotwordService hotwordService;
    private long lastTryBind;
    private long lastBindSuccess;
    /**
     * Wait before the next bind attempt after a failure. It is 50 ms at first, doubles on each
     * failure up to 120000 ms, and goes back to 50 ms on success.
     */
    private long nextTryBindDeltaMs;

    public GoogleHotwordClient(Context context) {
        this.available = true;
        this.bound = false;
        this.hotwordStart = false;
        this.hotwordService = null;
        this.lastTryBind = -1L;
        this.lastBindSuccess = -1L;
        this.nextTryBindDeltaMs = 50L;

        // The application context is used for every bind and unbind, so both calls go through the
        // same Context.
        this.context = context.getApplicationContext();

        this.serviceConnection = new TypedServiceConnection(this, 3);
    }

    private final void bindHotwordService() {
        // Does nothing while a bind is held. After a failure, an attempt inside the back-off
        // window is skipped. With lastTryBind at 1000 and a 200 ms delta, a call at 1150 returns
        // and a call at 1200 binds.
        if (!this.bound) {
        	if (!this.available) {
        		long lastTry = this.lastTryBind;
        		if (lastTry > 0L) {
        			long now = SystemClock.elapsedRealtime();
        			long delta = this.nextTryBindDeltaMs;
					if (now - lastTry < delta) {
						return;
					}
        		}
        	}

            String tag = "GoogleHotwordClient";
            String msg = "Binding to hotword service";
            LogUtil.debugLoggable(tag, msg);

            Intent intent = new Intent("com.google.android.googlequicksearchbox.HOTWORD_SERVICE");
            intent.setPackage("com.google.android.googlequicksearchbox");

            Context ctx = this.context;
            ServiceConnection connection = this.serviceConnection;
            // BIND_AUTO_CREATE | BIND_IMPORTANT
			boolean result = ctx.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);

			// available and bound both follow bindService's result, so a failure turns on the rate
			// limit for the next call.
			this.available = result;
            this.bound = result;
            
            if (!result) {
                this.lastTryBind = SystemClock.elapsedRealtime();
                long defaultDelta = 120000L;
                long delta = this.nextTryBindDeltaMs;
                // Repeated failures give 50, then 100, 200, 400 and so on, held at 120000 once
                // doubling would pass it.
                this.nextTryBindDeltaMs = Math.min(defaultDelta, delta + delta);

                delta = this.nextTryBindDeltaMs;
                LogUtil.warn("GoogleHotwordClient", "Hotword service not available; retrying in " + delta + " ms");
                return;
            }
            tag = "GoogleHotwordClient";
            msg = "Successfully bound to hotword service";
            LogUtil.debugLoggable(tag, msg);

            this.nextTryBindDeltaMs = 50L;
                        
            // lastBindSuccess records when bindService returned true, not when the service
            // connected. onDestroy measures the timeout for a pending connection from this time.
            this.lastBindSuccess = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void disconnect() {
    	ThreadUtils.checkOnMainThread();        
        // Unbinds whenever a bind is held, including one still waiting for the service to
        // connect.
        if (!this.bound) {
        	return;
        }

		Context ctx = this.context;
		ServiceConnection connection = this.serviceConnection;
		ctx.unbindService(connection);

        this.bound = false;
        this.hotwordService = null;        
    }

    @Override
    public final void onDestroy() {
    	// Makes sure a usable binding exists. It returns when the bound service's binder is alive.
    	// It drops a dead binder, or a connection still pending after 20000 ms. In every other
    	// case it calls bindHotwordService.
    	ThreadUtils.checkOnMainThread();        
        if (this.bound) {
        	IHotwordService hotwordService = this.hotwordService;
            if (hotwordService != null) {
            	IBinder binder = hotwordService.asBinder();
            	boolean alive = binder.isBinderAlive();
                if (alive) {
                	return;
                }
                
                LogUtil.info("GoogleHotwordClient", "releasing dead hotword service connection and rebinding");
                
                Context ctx = this.context;
                ServiceConnection connection = this.serviceConnection;
				ctx.unbindService(connection);

                this.bound = false;
                this.hotwordService = null;                
            } else {
                LogUtil.info("GoogleHotwordClient", "ensureConnected while bound and waiting for connection to complete.");
                
                // Example: if the bind succeeded 5000 ms ago and there is still no service, it
                // logs a 15000 ms wait and returns. If no success was recorded, or 20000 ms have
                // passed, it falls through to bind again.
                long now = this.lastBindSuccess;
                if (now > 0L) {
                	now = SystemClock.elapsedRealtime();
                	long bound = this.lastBindSuccess;
                	if (now - bound < 20000L) {
                		long delta = 20000L;

                		long message1 = delta - (now - bound);
                		LogUtil.info("GoogleHotwordClient", "Will wait at least " + message1 + " ms before rebinding");

                        return;
                	}
                }

                LogUtil.info("GoogleHotwordClient", "Timing out and rebinding connection");
                
                this.bound = false;
            }
        }
        this.bindHotwordService();
    }

    @Override
    public final void startListening() {
    	ThreadUtils.checkOnMainThread();        
        this.hotwordStart = true;
        // Ensures a binding before the request. If the service has not connected yet, the request
        // below is not sent.
        this.onDestroy();
        this.internalRequestHotword();
    }

    @Override
    public final void stopListening() {
    	ThreadUtils.checkOnMainThread();        
        this.hotwordStart = false;
        this.onDestroy();
        this.internalRequestHotword();
    }

    public final void internalRequestHotword() {
        PackageManager packageManager = this.context.getPackageManager();
        String permission = "android.permission.RECORD_AUDIO";
        String packageName = "com.google.android.googlequicksearchbox";
		// The check is made against the search app's package, not this one. 0 is
		// PackageManager.PERMISSION_GRANTED.
		int permissionState = packageManager.checkPermission(permission, packageName);

		Object[] arr1 = new Object[2];
		arr1[0] = this.hotwordStart;

		boolean hasAudioPerm = (permissionState == 0);
		arr1[1] = hasAudioPerm;

		LogUtil.debugLoggableFormat(
		        "GoogleHotwordClient", 
                "internalRequestHotword start=%b hasAudioPerm=%b",
                arr1);

        if (!hasAudioPerm) {
            LogUtil.warn("GoogleHotwordClient",
                    "Hotword service in package com.google.android.googlequicksearchbox doesn't have audio permissions.");
            return;
        }
        IHotwordService hotwordService = this.hotwordService;
        // When hotwordService is null, the request is skipped, and this method does not retry it.
        if (hotwordService != null) {
            try {
                Object[] arr2 = new Object[2];
                arr2[0] = this.hotwordStart;

				IHotwordService serviceProxy = this.hotwordService;

				boolean isListening = serviceProxy.isHotwordServiceRunning();

                arr2[1] = isListening;

				LogUtil.debugLoggableFormat("GoogleHotwordClient",
                        "requestHotwordDetection start=%b isHotwordServiceRunning=%b",
                        arr2);

				IHotwordService proxy = this.hotwordService;
				String packageName2 = context.getPackageName();
				boolean start = hotwordStart;

				// Sends this app's package name and the wanted start flag. A RemoteException is
				// logged and otherwise ignored.
				proxy.requestHotwordDetection(packageName2, start);
            } catch (RemoteException exception) {         
                LogUtil.warnWithThrowable("GoogleHotwordClient", exception, 
                        "requestHotwordDetection - remote call failed");                
            }
        }
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.printlnKeyValue("isAvailable", this.available);
        printer.printlnKeyValue("isBound", this.bound);
        printer.printlnKeyValue("hotwordStart", this.hotwordStart);
        printer.printlnKeyValue("lastTryBind", this.lastTryBind);
        printer.printlnKeyValue("lastBindSuccess", this.lastBindSuccess);
        printer.printlnKeyValue("nextTryBindDeltaMs", this.nextTryBindDeltaMs);        
    }

    @Override
    public final boolean isListeningRequested() {
    	ThreadUtils.checkOnMainThread();        
        return this.hotwordStart;
    }
}
