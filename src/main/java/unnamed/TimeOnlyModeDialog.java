package unnamed;

import android.content.Context;
import android.support.wearable.view.AcceptDenyDialog;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.wearable.app.R;

import java.util.List;

/**
 * Time-only mode's battery dialog: an accept/deny dialog that replaces the announced text for
 * event type 32 with only the instruction title.
 */
public final class TimeOnlyModeDialog extends AcceptDenyDialog {
    private final TimeOnlyModeModule module;

    TimeOnlyModeDialog(TimeOnlyModeModule module, Context context) {
        super(context);
        this.module = module;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == 32) {
            List<CharSequence> text = event.getText();
            text.clear();
            text.add(module.activity.getString(R.string.tom_instruction_accessibility_title));
            // Returning here skips the superclass, so none of the dialog's own text is added.
            return true;
        }
        return super.dispatchPopulateAccessibilityEvent(event);
    }
}
