/*
 * Decides whether a launcher component should be skipped, returning a ValidationResult with a skip
 * flag and a reason. The checks run in a fixed order and the first match wins: the RING_MY_PHONE
 * component in iOS mode without the paired preference, then the DataItemReader lookups on the
 * package and then the component, then the card list activity check.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

public final class ComponentFilter implements LauncherInfoProvider {
    public static final ComponentName RING_MY_PHONE = new ComponentName("com.google.android.gms", "com.google.android.gms.mdm.RingMyPhoneActivity");
    private final Context context;
    private final FeatureManager featureManager;
    private final DataItemReader dataItemReader;

    public ComponentFilter(Context context2, FeatureManager featureManager2, DataItemReader dataItemReader2) {
        this.context = context2;
        this.featureManager = featureManager2;
        this.dataItemReader = dataItemReader2;
    }

    @Override
    public final ValidationResult getLauncherInfo(ComponentName componentName) {
        String str;
        boolean equals = RING_MY_PHONE.equals(componentName);
        boolean z2 = false;
        // The preference defaults to false when absent, so in iOS mode the component is skipped
        // until the flag is stored as true; outside iOS mode this check never matches.
        if (equals && this.featureManager.iosMode && !((SharedPreferences) HomePrefsMigrations.COMBINED_PREFS.getInstance(this.context)).getBoolean("is-paired-to-ringable-ios-companion", false)) {
            str = "Skipping Find my Phone app as it is not supported by iOS companion";
            z2 = true;
        } else if (this.dataItemReader.isAllowedPackage(componentName.getPackageName())) {
            str = "Skipping blacklisted package ".concat(String.valueOf(componentName.getPackageName()));
            z2 = true;
        } else if (this.dataItemReader.isAllowedComponent(componentName)) {
            str = "Skipping blacklisted component name ".concat(String.valueOf(componentName.flattenToString()));
            z2 = true;
        } else if (CompanionUtil.isCardListActivity(this.context, componentName)) {
            str = "Skipping Pay microapp";
            z2 = true;
        } else {
            // No check matched: the flag stays false and the reason is empty.
            str = "";
        }
        return new ValidationResult(z2, str);
    }
}
