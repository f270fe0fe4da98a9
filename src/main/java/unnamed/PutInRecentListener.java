/*
 * Records a launch in the recent history when a PutInRecentEvent arrives. The event's component is
 * looked up in the history manager's launcher info by package and class. Unknown components are
 * logged instead.
 */
package unnamed;

import android.content.ComponentName;

import com.google.android.clockwork.sysui.events.PutInRecentEvent;

final class PutInRecentListener implements EventBusListener {
    final DefaultLauncherCtrl owner;

    public PutInRecentListener(DefaultLauncherCtrl view) {
        owner = view;
    }

    @Subscriber
    public void onPutInRecent(PutInRecentEvent record) {
        LauncherHistoryManager controller = owner.loggingContext;
        ComponentName componentName = record.componentName;
        LauncherItem findLauncher = controller.launcherInfo.findLauncher(componentName.getPackageName(), componentName.getClassName());
        // Only components that match a current launcher item are recorded. Anything else produces
        // a warning and changes nothing.
        if (findLauncher != null) {
            controller.recordLaunch(findLauncher);
        } else {
            LogUtil.warn("LauncherHistory", "LauncherInfo could not be found for: " + String.valueOf(componentName));
        }
    }
}
