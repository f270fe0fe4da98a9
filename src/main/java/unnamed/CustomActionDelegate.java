/*
 * Accessibility delegate that keeps the default node setup for a view and then adds one extra
 * action, id 16, labelled with the text given at construction.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class CustomActionDelegate extends View.AccessibilityDelegate
{

    final String label;

    public CustomActionDelegate(String label)
    {
        super();
        this.label = label;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.addAction(new AccessibilityNodeInfo.AccessibilityAction(16,
                label));
    }
}
