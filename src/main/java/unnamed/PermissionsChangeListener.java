/*
 * Reacts to a permission change for a uid by finding the tile instances that pass a
 * DispatchPredicate built from that uid's package names. It then posts a kind-3 DispatchRunnable5
 * so SwitchConsumer.action12 is applied to them on the main thread.
 */
package unnamed;

import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

public final class PermissionsChangeListener implements PackageManager.OnPermissionsChangedListener {

    public final ProtoTilesManagerImpl manager;

    public PermissionsChangeListener(ProtoTilesManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public final void onPermissionsChanged(int uid) {
        ProtoTilesManagerImpl manager = this.manager;
        String[] packagesForUid = manager.context.getPackageManager().getPackagesForUid(uid);
        // getPackagesForUid returns null for a uid with no packages, and then nothing is done.
        if (packagesForUid == null) {
            return;
        }
        List asList = Arrays.asList(packagesForUid);
        List findTileInstances = manager.findTileInstances(new DispatchPredicate(asList, 19));
        MainThread.runOnMainThread(new DispatchRunnable5(findTileInstances, 3));
    }
}
