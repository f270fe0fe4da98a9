/*
 * Client for a separate hotword service package. It delegates start and stop requests to a
 * replaceable HotwordState. The constructor picks RetryingBindHotwordState when the package is
 * installed and UnavailableHotwordState otherwise. The states record the requested value in
 * listeningRequested. The listening calls, disconnect and isListeningRequested must run on the
 * main thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.clockwork.common.concurrent.ThreadUtils;

public final class LeHotwordClient implements HotwordClient
{
    public final Context context;
    public boolean listeningRequested;
    public final String hotwordPackage;
    /**
     * disconnect unbinds only while this is a RemoteHotwordState, meaning the service is bound.
     */
    public HotwordState serviceState;
    public final TypedServiceConnection serviceConnection;
    
    @Override
    public final void disconnect() {
        ThreadUtils.checkOnMainThread();
        if (this.serviceState instanceof RemoteHotwordState) {
            this.context.unbindService(this.serviceConnection);
        }
    }
    
    @Override
    public final void onDestroy() {
    }
    
    public final boolean hasAudioPermission() {
        // The permission is checked for the hotword
        // package, not for this app.
        return this.context.getPackageManager().checkPermission("android.permission.RECORD_AUDIO", this.hotwordPackage) == PackageManager.PERMISSION_GRANTED;
    }
    
    @Override
    public final void startListening() {
        ThreadUtils.checkOnMainThread();
        // The current state decides the effect: try to bind, call the bound service, or do
        // nothing.
        this.serviceState.setListening(true);
    }
    
    @Override
    public final void dumpState(final IndentingPrinter indentingPrinter, final boolean b) {
        indentingPrinter.printlnKeyValue("leHotwordPackage", this.hotwordPackage);
        // The state's toString tells whether the service is bound, not yet bound, or unavailable.
        indentingPrinter.printlnKeyValue("serviceState", this.serviceState.toString());
        indentingPrinter.printlnKeyValue("hotwordServiceHasAudioPermission", this.hasAudioPermission());
        indentingPrinter.printlnKeyValue("listeningRequested", this.listeningRequested);
    }
    
    @Override
    public final void stopListening() {
        ThreadUtils.checkOnMainThread();
        this.serviceState.setListening(false);
    }
    
    @Override
    public final boolean isListeningRequested() {
        ThreadUtils.checkOnMainThread();
        return this.listeningRequested;
    }
    
    public LeHotwordClient(final Context context) {
        // The application context is kept so the service binding is not tied to the caller's
        // lifetime.
        this.context = context.getApplicationContext();
        // Package name of the LE hotword service.
        this.hotwordPackage = context.getString(2132017735);
        this.serviceConnection = new TypedServiceConnection(this, 4);
        this.listeningRequested = false;
        try {
            // Only checks that the package is installed; flags 0 asks for no extra package
            // details.
            this.context.getPackageManager().getPackageInfo(this.hotwordPackage, 0);
            this.serviceState = new RetryingBindHotwordState(this);
        }
        catch (final PackageManager.NameNotFoundException ex) {
            // With the package missing, the chosen state drops listening requests.
            this.serviceState = new UnavailableHotwordState();
        }
    }
}
