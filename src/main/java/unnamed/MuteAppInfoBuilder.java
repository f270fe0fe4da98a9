/*
 * Collects a muted app's type and package name through chained setters, then builds an
 * AutoValue_MuteAppInfo from them. build throws IllegalStateException unless setAppType was called
 * first.
 */
package unnamed;

import com.google.android.clockwork.wcs.notification.mutedapps.contract.AutoValue_MuteAppInfo;
import com.google.android.clockwork.wcs.notification.mutedapps.contract.MuteAppInfo;

/** Builds a {@link MuteAppInfo}; the app type is required, the package name may stay null. */
public final class MuteAppInfoBuilder {
    private int appType;
    /**
     * Records that setAppType ran, because an int appType of 0 looks the same whether it was set
     * or not.
     */
    private boolean appTypeSet;
    public String packageName;

    public final MuteAppInfoBuilder setAppType(int appType) {
        this.appType = appType;
        this.appTypeSet = true;
        return this;
    }

    public final MuteAppInfoBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public final MuteAppInfo build() {
        if (!appTypeSet) {
            throw new IllegalStateException("Missing required properties: appType");
        }
        return new AutoValue_MuteAppInfo(appType, packageName);
    }
}
