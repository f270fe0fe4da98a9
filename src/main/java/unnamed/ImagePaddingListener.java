/*
 * One-shot layout listener: once the card's icon view has a height, it pads the icon evenly above
 * and below, sets the card's offset to the icon height (negated when direction is 1) and runs a
 * show that was waiting for this measurement.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

final class ImagePaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StreamCard target;
    final int topPadding;
    final int direction;

    ImagePaddingListener(StreamCard streamCard, int i, int i2) {
        this.target = streamCard;
        this.topPadding = i;
        this.direction = i2;
    }

    @Override
    public void onGlobalLayout() {
        if (this.target.iconView.getHeight() > 0) {
            // Removed on the first call with a positive height, so the padding is applied once;
            // calls while the height is 0 do nothing.
            this.target.iconView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int height = this.target.iconView.getHeight() - this.topPadding;
            ImageView imageView = this.target.iconView;
            // Example: height 120 and topPadding 40 leave 80, split as 40 above and 40 below.
            int i = height / 2;
            imageView.setPadding(0, i, 0, i);
            StreamCard streamCard = this.target;
            streamCard.offsetY = this.direction == 1 ? -streamCard.iconView.getHeight() : streamCard.iconView.getHeight();
            StreamCard streamCard2 = this.target;
            if (streamCard2.pendingShow) {
                streamCard2.pendingShow = false;
                streamCard2.show();
            }
        }
    }
}
