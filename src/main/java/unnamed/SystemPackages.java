/*
 * Holds a fixed set of package names treated as system packages. isThirdParty is true for any name
 * outside this set.
 */
package unnamed;

import com.google.common.collect.Sets;
import java.util.Set;

public final class SystemPackages {
    public static final Set systemPackages = Sets.newHashSet(new String[]{"android", "com.android.shell", "com.google.android.gms", "com.google.android.wearable.app", "com.google.android.apps.wearable.settings", "com.google.ios.gm", "com.google.android.apps.wearable.phone", "com.xiaomi.xmsf"});

    public static final boolean isThirdParty(String packageName) {
        Set set = systemPackages;
        // XOR with true negates contains, so null or any unlisted name counts as third party.
        return true ^ set.contains(packageName);
    }
}
