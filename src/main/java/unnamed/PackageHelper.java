/*
 * Wraps a PackageManager for three queries: whether a package's uid matches a given uid, whether a
 * package holds a permission, and which services in a package answer the tile update request
 * action.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;
import com.google.common.base.Preconditions;

/** Handles interactions with the package manager */
public class PackageHelper {

  public int getTileIndex(ComponentName tile) {
    return -1;
  }

  public PackageHelper(PackageManager packageManager) {
    Preconditions.checkNotNull(packageManager);
    this.packageManager = packageManager;
  }

  /**
   * An unknown package gives false instead of throwing.
   */
  public final boolean isUidOwner(String pkgName, int uid) {
    int ownerUid;
    try {
      ownerUid = packageManager.getApplicationInfo(pkgName, 0).uid;
    } catch (PackageManager.NameNotFoundException nnfe) {
      return false;
    }
    return ownerUid == uid;
  }

  public final boolean hasPermission(String pkg, String perm) {
    return packageManager.checkPermission(perm, pkg) == PackageManager.PERMISSION_GRANTED;
  }

  public final List<ResolveInfo> queryTileServices(String pkgName) {
    Intent tileIntent =
        new Intent("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST").setPackage(pkgName);
    // GET_META_DATA asks for each matching service's meta-data to be filled in the results.
    return packageManager.queryIntentServices(tileIntent, PackageManager.GET_META_DATA);
  }

  public final PackageManager packageManager;
}
