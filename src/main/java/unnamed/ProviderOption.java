package unnamed;

import android.graphics.drawable.Icon;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

/**
 * One complication data provider the user can choose: its service component (package and class),
 * its name, the app label shown for it, its icon, its configuration action, its type, the
 * complication types it supports and its extras.
 */
public final class ProviderOption {
    public final String packageName;
    public final String className;
    public final String providerName;
    public final String label;
    public final Icon icon;
    public final String action;
    public final int type;
    public final ImmutableList supportedTypes;
    public final Bundle extras;

    public ProviderOption(String packageName, String className, String providerName, String label, Icon icon, String action, int type, ImmutableList supportedTypes, Bundle extras) {
        this.packageName = packageName;
        this.className = className;
        this.providerName = providerName;
        this.label = label;
        this.icon = icon;
        this.action = action;
        this.type = type;
        this.supportedTypes = supportedTypes;
        this.extras = extras;
    }
}
