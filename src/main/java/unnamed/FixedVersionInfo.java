/*
 * Version value whose major is always 1 and whose minor is fixed at construction;
 * ProtoTilesVersionImpl builds its supported bounds from it.
 */
package unnamed;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesVersion$VersionInfo;

final class FixedVersionInfo implements ProtoTilesVersion$VersionInfo {
    public final int minorVersion;

    public FixedVersionInfo(int minorVersion) {
        this.minorVersion = minorVersion;
    }

    @Override
    public final int getMajor() {
        return 1;
    }

    @Override
    public final int getMinor() {
        return this.minorVersion;
    }
}
