/*
 * Handles package change and removal broadcasts by reading the package name from the intent's
 * package URI. If any favorite belongs to that package, it closes an open picker, then clears and
 * reloads the favorites. Either way it then deletes that package's cached bitmaps through a
 * PackageBitmapDeletingTask when a picker view exists.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

import java.util.Iterator;

final class WatchFacePackageChangeReceiver extends BroadcastReceiver {
    final WatchFacePickerController2 controller;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getData() == null) {
            LogUtil.error("WatchFacePickerModule",  "Expecting a URI in ".concat(String.valueOf(String.valueOf(intent))));
            return;
        }
        // For a URI such as package:a.b.c, the scheme-specific part is a.b.c.
        String componentName = intent.getData().getSchemeSpecificPart();
        if (componentName == null) {
            LogUtil.error("WatchFacePickerModule", "Expecting a package name.");
            return;
        }
        WatchFacePickerController model = controller.model;
        componentName = intent.getData().getSchemeSpecificPart();
        LogUtil.debugLoggableFormat("WFPController", "handlePackageChange: %s", componentName);
        Iterator<SysUiWatchFaceInfo> faceIt = model.favorites.iterator();
        // The do-while stops at the first favorite whose package matches; with no favorites or no
        // match, it only clears cached bitmaps and returns.
        do {
            if (!faceIt.hasNext()) {
                if (model.picker != null) {
                    new PackageBitmapDeletingTask(model.picker.facesAdapter.bitmapCache, componentName).execute(new Void[0]);
                }
                return;
            }
        } while (!((SysUiWatchFaceInfo)faceIt.next()).getWatchFaceId().packageName.equals(componentName));

        if (model.pickerOpen) { 
            model.usageLogger.setChoice(8);
            model.hidePicker();
        }
        model.favorites.clear();
        model.loadFavorites(null);
        if (model.picker != null) {
            new PackageBitmapDeletingTask(model.picker.facesAdapter.bitmapCache, componentName).execute(new Void[0]);
        }
    }

    public WatchFacePackageChangeReceiver(WatchFacePickerController2 wf) {
        controller = wf;
    }
}
