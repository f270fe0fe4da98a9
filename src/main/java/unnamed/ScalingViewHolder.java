/*
 * Scales an EmojiRowView's cells between 0.75 and full size as its buttons become clickable or not
 * clickable. The change either animates over 150 ms or snaps at once, and afterwards
 * ButtonStateController does its own handling.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public final class ScalingViewHolder extends ButtonStateController
{
    private final ObjectAnimator expandAnimator;
    private final ObjectAnimator shrinkAnimator;

    public ScalingViewHolder(View view) {
        super(view);
        ((EmojiRowView)view).setCellScale(0.75f);
        // ObjectAnimator sets the view's scalingAnimatorValue property through the matching
        // setter; the start value given here is replaced before each start.
        this.expandAnimator = ObjectAnimator.ofFloat(view, "scalingAnimatorValue", new float[] { 0.75f, 1.0f });
        this.expandAnimator.setDuration(150L);
        this.shrinkAnimator = ObjectAnimator.ofFloat(view, "scalingAnimatorValue", new float[] { 1.0f, 0.75f });
        this.shrinkAnimator.setDuration(150L);
    }

    @Override
    public final void setButtonsClickable(boolean b, boolean b2) {
        if (!(this.itemView instanceof EmojiRowView)) {
            return;
        }
        final EmojiRowView view = (EmojiRowView)this.itemView;
        if (b) {
            if (b2) {
                this.shrinkAnimator.cancel();
                if (!this.expandAnimator.isRunning()) {
                    // Starting from the current scale means an interrupted shrink stopped at 0.9
                    // expands from 0.9 to 1.0, still over 150 ms; an expand that is already
                    // running is left alone.
                    this.expandAnimator.setFloatValues(view.getCellScale(), 1.0f);
                    this.expandAnimator.start();
                }
            }
            else {
                this.expandAnimator.cancel();
                // Snapping cancels both animators, so neither can overwrite the fixed scale on its
                // next frame.
                this.shrinkAnimator.cancel();
                view.setCellScale(1.0f);
            }
        }
        else {
            this.expandAnimator.cancel();
            if (b2) {
                if (!this.shrinkAnimator.isRunning()) {
                    this.shrinkAnimator.setFloatValues(view.getCellScale(), 0.75f);
                    this.shrinkAnimator.start();
                }
            }
            else {
                this.shrinkAnimator.cancel();
                view.setCellScale(0.75f);
            }
        }
        super.setButtonsClickable(b, b2);
    }
}
