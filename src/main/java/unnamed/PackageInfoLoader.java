/*
 * Shared singleton that returns the library's certificate history hash bytes for a package,
 * letting NameNotFoundException propagate to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.gms.common.util.AndroidUtilsLight;
import com.google.common.collect.ImmutableList;

public final class PackageInfoLoader {
    public static final PackageInfoLoader instance = new PackageInfoLoader();

    /**
     * Private, so instance is the only object of this class.
     */
    private PackageInfoLoader() {
    }

    public final ImmutableList loadPackageInfo(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return AndroidUtilsLight.getPackageCertificateHistoryHashBytes(context, packageName);
    }
}
