/*
 * Accessibility delegate that extends a view's spoken description. After the default node info is
 * filled in, it appends two more lines to the existing description. The first is the current time,
 * formatted for the device's 12- or 24-hour setting. The second is an instruction string that
 * embeds the module's batteryLevel.
 */
package com.google.android.clockwork.home.module.timeonlymode;

import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.wearable.app.R;

final class TimeOnlyModeOnModule$1 extends View.AccessibilityDelegate {
    private final TimeOnlyModeOnModule module;

    TimeOnlyModeOnModule$1(TimeOnlyModeOnModule module) {
        this.module = module;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host,
            AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        StringBuilder sb = new StringBuilder();
        String description = String.valueOf(info.getContentDescription());
        int timeFormat;
        // The device's 12/24-hour preference chooses between the two sets of format flags passed
        // to formatDateTime.
        if (!DateFormat.is24HourFormat(module.activity)) {
            timeFormat = 5121;
        } else {
            timeFormat = 5249;
        }
        // The module clock's current time in milliseconds is formatted with the chosen flags.
        String time = String.valueOf(DateUtils.formatDateTime(module.activity,
                this.module.clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0.getCurrentTimeMs(), timeFormat));
        String instructions = String.valueOf(module.activity.getString(R.string.tom_instructions, new Object[]{Integer.valueOf(this.module.batteryLevel)}));
        sb.append(description).append("\n").append(time).append("\n").append(instructions);
        info.setContentDescription(sb.toString());
    }
}
