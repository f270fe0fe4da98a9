/*
 * Reads the activity, the settings clock and the battery percent from the module each time node
 * info is built, so the description reflects the values current at that moment.
 */
package unnamed;

import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.wearable.app.R;

/**
 * Adds the current time and the battery-level instructions to the reminder's spoken description,
 * one item per line.
 */
final class TimeOnlyModeAccessibilityDelegate extends View.AccessibilityDelegate {
    private final TimeOnlyModeModule module;

    TimeOnlyModeAccessibilityDelegate(TimeOnlyModeModule module) {
        this.module = module;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The format flags chosen depend only on the activity's 24-hour setting.
        int timeFormat = DateFormat.is24HourFormat(module.activity) ? 5249 : 5121;
        // String.valueOf turns a null description into the text "null", which then begins the
        // combined description.
        String description = String.valueOf(info.getContentDescription());
        String time = DateUtils.formatDateTime(module.activity, module.settings.now(), timeFormat);
        String instructions = module.activity.getString(R.string.tom_instructions, Integer.valueOf(module.batteryPercent));
        info.setContentDescription(description + "\n" + time + "\n" + instructions);
    }
}
