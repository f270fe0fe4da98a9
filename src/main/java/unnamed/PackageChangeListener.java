/*
 * Turns package-change callbacks into PackageChangedEvent posts on a PackageStatusModule's
 * controller, choosing the behaviour by an integer kind.
 */
package unnamed;

import com.google.android.clockwork.home.events.PackageChangedEvent;

public final class PackageChangeListener implements ValueChangeListener {
    private final int kind;
    public final Object target;


    public PackageChangeListener(PackageStatusModule target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValueChanged(String packageName, String packageName2, boolean isConnected) {
        // Only kind 0 acts, forwarding the arguments in order into the event; any other kind drops
        // the change.
        switch (this.kind) {
            case 0:
                ((PackageStatusModule) this.target).callback.postEvent(new PackageChangedEvent(packageName, packageName2, isConnected));
                return;
        }
    }


}
