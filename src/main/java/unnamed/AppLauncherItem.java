/*
 * A launcher entry for one app activity: it reports a usage count from a shared map, loads its
 * icon through AppIconLoader, and launches the activity after logging a launch_app event with its
 * package and class names.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import com.google.common.base.Preconditions;

final class AppLauncherItem extends LauncherItem {
    private final ComponentName component;
    private final Intent baseIntent;
    private final HomeVisitsLogger launchLogger;
    private final AppIconLoader iconLoader;
    private final SplashColorCache usageStore;

    public AppLauncherItem(AppIconLoader iconSource, SplashColorCache usageTracker, ComponentName componentName, String str, HomeVisitsLogger eventLogger, Intent baseIntent) {
        super(str, componentName.getClassName(), componentName.getPackageName());
        component = componentName;
        this.baseIntent = baseIntent;
        Preconditions.checkNotNull(eventLogger);
        launchLogger = eventLogger;
        Preconditions.checkNotNull(iconSource);
        iconLoader = iconSource;
        Preconditions.checkNotNull(usageTracker);
        usageStore = usageTracker;
    }

    @Override
    public final int getUsageCount() {
        // The map is looked up by ComponentName, and an absent entry counts as zero.
        Integer count = (Integer) usageStore.colors.get(component);

        return count == null ? 0 : count;
    }

    @Override
    public final void launch(Context context) {
        // Without a base intent there is no action or categories to copy, so the launch is logged
        // as an error and skipped.
        if (this.baseIntent == null) {
            LogUtil.error("LauncherInfo", "Could not launch component: base intent was null. ".concat(this.component.toString()));
            return;
        }

        String packageName = getPackageName();
        String className = getClassName();

        LogUtil.debugLoggableFormat("LauncherInfo", "launch: %s/%s", packageName, className);
        HomeVisitsLogger homeVisitsLogger = this.launchLogger;
        EntryDetailsBuilder entryDetailsBuilder = new EntryDetailsBuilder();
        // Before each field write the builder checks the high bit of memoizedSerializedSize and
        // calls copyOnWrite when it is clear; each write also ORs its own bit into bitField0_.
        if ((0x80000000 & entryDetailsBuilder.instance.memoizedSerializedSize) == 0) {
            entryDetailsBuilder.copyOnWrite();
        }
        ((EntryConfig) entryDetailsBuilder.instance).bitField0_ |= 0x80;
        ((EntryConfig) entryDetailsBuilder.instance).name_ = "launch_app";
        if ((0x80000000 & entryDetailsBuilder.instance.memoizedSerializedSize) == 0) {
            entryDetailsBuilder.copyOnWrite();
        }
        ((EntryConfig) entryDetailsBuilder.instance).bitField0_ |= 0x2000;
        ((EntryConfig) entryDetailsBuilder.instance).launchedPackageName = packageName;
        if ((0x80000000 & entryDetailsBuilder.instance.memoizedSerializedSize) == 0) {
            entryDetailsBuilder.copyOnWrite();
        }
        ((EntryConfig) entryDetailsBuilder.instance).bitField0_ |= 0x4000;
        ((EntryConfig) entryDetailsBuilder.instance).launchedActivityName = className;

        homeVisitsLogger.logEvent(entryDetailsBuilder);

        Intent intent;

        // Only the base intent's action and categories are carried over; the target is made
        // explicit from the item's package and class, and FLAG_ACTIVITY_NEW_TASK allows starting
        // from any Context.
        intent = new Intent().setAction(this.baseIntent.getAction()).setClassName(packageName, className).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (this.baseIntent.getCategories() != null) {
            for (String str : this.baseIntent.getCategories()) {
                intent.addCategory(str);
            }
        }

        CompanionUtil.startActivitySafely(context, intent);
    }

    @Override
    public final void loadIcon(IconCallback iconCallback) {
        iconLoader.loadIcon(component, iconCallback);
    }

    @Override
    public final String toString() {
        // Prefixes the component's string form, e.g. launch:ComponentInfo{pkg/cls}.
        return "launch:".concat(component.toString());
    }
}
