/*
 * Accept/deny dialog whose accessibility announcement is replaced. For event type 32 it supplies
 * only the instruction title string and returns true, which marks the event as handled. All other
 * events fall through to the default population.
 */
package com.google.android.clockwork.home.module.timeonlymode;

import android.content.Context;
import android.support.wearable.view.AcceptDenyDialog;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.wearable.app.R;

import java.util.List;

final class TimeOnlyModeOnModule$2 extends AcceptDenyDialog {
    private final TimeOnlyModeOnModule module;

    TimeOnlyModeOnModule$2(TimeOnlyModeOnModule module, Context context) {
        super(context);
        this.module = module;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == 32) {
            List<CharSequence> text = event.getText();
            // Clearing first makes the title the only text that is announced.
            text.clear();
            text.add(module.activity.getString(R.string.tom_instruction_accessibility_title));
            return true;
        }
        return super.dispatchPopulateAccessibilityEvent(event);
    }
}
