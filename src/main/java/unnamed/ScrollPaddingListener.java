/*
 * One-shot pre-draw listener that pads a dialog's scrolling content once real heights are known.
 * It removes itself first, so later frames do not rerun it, and it returns true either way so the
 * frame is drawn.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

final class ScrollPaddingListener implements ViewTreeObserver.OnPreDrawListener {
    public ScrollPaddingListener(DialogDelegate dialogDelegate, View view, ScrollView scrollView, ConstraintLayout constraintLayout, DisplayMetrics displayMetrics, int i) {
        this.view = view;
        this.scrollView = scrollView;
        this.layout = constraintLayout;
        this.metrics = displayMetrics;
        this.paddingTop = i;
        this.owner = dialogDelegate;
    }

    final DialogDelegate owner;
    final View view;
    final ScrollView scrollView;
    final ConstraintLayout layout;
    final DisplayMetrics metrics;
    final int paddingTop;

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        DialogDelegate dialogDelegate = this.owner;
        ScrollView scrollView = this.scrollView;
        ConstraintLayout constraintLayout = this.layout;
        DisplayMetrics displayMetrics = this.metrics;
        int i = this.paddingTop;
        // Only add bottom padding when the content does not fit into the scroll view.
        if (scrollView.getHeight() < constraintLayout.getHeight() + scrollView.getPaddingTop() + scrollView.getPaddingBottom()) {
            int fractionForHeight = dialogDelegate.fractionForHeight(2131361867, displayMetrics);
            constraintLayout.setPadding(constraintLayout.getPaddingLeft(), i, constraintLayout.getPaddingRight(), fractionForHeight);
            return true;
        }
        return true;
    }
}
