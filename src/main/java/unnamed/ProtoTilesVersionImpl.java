/*
 * Reports the range of supported schema versions. The minimum is always major 1, minor 0. The
 * maximum is major 1, minor 119 on Android R (API 30) and later, and equals the minimum on older
 * releases.
 */
package unnamed;

import android.os.Build;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesVersion;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVersion$VersionInfo;

public final class ProtoTilesVersionImpl implements ProtoTilesVersion {
    static final ProtoTilesVersion$VersionInfo minSupportedVersion;

    static {
        minSupportedVersion = new FixedVersionInfo(0);
        maxSupportedVersion = new FixedVersionInfo(119);
    }

    static final ProtoTilesVersion$VersionInfo maxSupportedVersion;

    @Override
    public final ProtoTilesVersion$VersionInfo getMaxSupportedSchemaVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? ProtoTilesVersionImpl.maxSupportedVersion : ProtoTilesVersionImpl.minSupportedVersion;
    }

    @Override
    public final ProtoTilesVersion$VersionInfo getMinSupportedSchemaVersion() {
        return ProtoTilesVersionImpl.minSupportedVersion;
    }
}
