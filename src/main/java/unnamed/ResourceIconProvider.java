/*
 * Supplies what icon loading needs: the package manager, target density and size, and a map from
 * flattened component names to drawable resource ids in the icon package. The constructor locates
 * that package's XML through a metadata entry. loadIconMap parses it lazily into iconMap, and
 * LauncherIconLoadTask reads the map. pendingLoads is keyed by flattened component name and
 * guarded by lock.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.wear.ambient.AmbientModeSupport;

import androidx.wear.ambient.MultiTargetHolder;
import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;
import com.google.common.base.Preconditions;

public final class ResourceIconProvider {
    public final PackageManager packageManager;
    public final Object lock = new Object();
    public final int iconSize;
    public final MultiTargetHolder ambientController;
    public HashMap iconMap;
    public final int density;
    /**
     * Entries are removed under lock when a LauncherIconLoadTask finishes, keyed by the
     * component's flattened name.
     */
    public final HashMap pendingLoads = new HashMap();

    private final XmlResourceParser parser;

    public ResourceIconProvider(PackageManager packageManager, Shim shim, int density, MultiTargetHolder ambientController, int iconSize) {
        Preconditions.checkNotNull(packageManager);
        this.packageManager = packageManager;

        XmlResourceParser xmlParser = null;
        this.ambientController = ambientController;
        this.iconSize = iconSize;
        try {
            // Without GET_META_DATA, metaData would be null and no map could be found.
            ApplicationInfo applicationInfo = ((PackageManager) shim.delegate).getApplicationInfo("com.google.android.clockworkicons", PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                int resId = applicationInfo.metaData.getInt("com.google.android.clockwork.icons", 0);
                // A missing key reads as 0, which leaves the parser null. loadIconMap then does
                // nothing, and iconMap stays null.
                if (resId != 0) {
                    xmlParser = ((PackageManager) shim.delegate).getResourcesForApplication(applicationInfo).getXml(resId);
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
            LogUtil.debugLoggableFormat("XmlResParserProvider", "Resources do not exist for package: %s | metadata key: %s", "com.google.android.clockworkicons", "com.google.android.clockwork.icons");
        }

        this.parser = xmlParser;
        this.density = density;
    }

    /**
     * Runs at most one successful parse, because the parser is closed in finally. On a parse error
     * iconMap stays null.
     */
    public final synchronized void loadIconMap() {
        if (parser != null) {
            if (iconMap == null) {
                HashMap hashMap = new HashMap();
                try {
                    int depth = parser.getDepth();
                    while (true) {
                        int next = parser.next();
                        // Event 3 is END_TAG and 1 is END_DOCUMENT. Parsing stops at the end tag
                        // that closes the starting depth, or at the end of the document.
                        if (next == 3 && parser.getDepth() <= depth) break;
                        if (next != 1) {
                            if (next == 2 && "item".equals(parser.getName())) {
                                String attributeValue = parser.getAttributeValue(null, "component");
                                int attributeResourceValue = parser.getAttributeResourceValue(null, "drawable", 0);
                                // Items without a component or a drawable resource are skipped.
                                if (!TextUtils.isEmpty(attributeValue) && attributeResourceValue != 0) {
                                    hashMap.put(attributeValue, attributeResourceValue);
                                }
                            }
                        } else break;
                    }
                    iconMap = hashMap;
                } catch (XmlPullParserException | IOException e) {
                    LogUtil.errorWithThrowable("ResourceIconProvider", e, "Error loading icon map");
                } finally {
                    parser.close();
                }
            }
        }
    }

    public static final boolean isAdaptive(Drawable drawable) {
        if (drawable instanceof AdaptiveIconDrawable) {
            return true;
        }
        return false;
    }
}
