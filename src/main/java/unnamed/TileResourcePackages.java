package unnamed;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

/** A tile resource handler paired with the package manager wrapper it reads packages through. */
public final class TileResourcePackages {
  public final TileResourceHandler tileResourceHandler;
  public final PackageManagerWrapper packageManagerWrapper;

  public TileResourcePackages(TileResourceHandler tileResourceHandler, PackageManagerWrapper packageManagerWrapper) {
    this.tileResourceHandler = tileResourceHandler;
    this.packageManagerWrapper = packageManagerWrapper;
  }
}
