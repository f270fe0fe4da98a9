/*
 * Shows an animated scroll-direction icon with a text line, both centred in the view. setHintState
 * maps states 1 to 9 to a text and a drawable, hands the new drawable to the animator host and
 * schedules it; any other state stops the animation. show() reschedules the animation only while
 * the last state had an icon. onSizeChanged supplies pixel offsets and onPositionChanged supplies
 * an explicit icon size, and onLayout reads both on the next layout pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

public final class TouchHintView extends HintLayout {
    private final TextView textView;
    /**
     * True after a state with an icon was applied; show() checks it before rescheduling.
     */
    private boolean hintShown;
    private final AnimatedVectorDrawableHost animator;
    private final ImageView iconView;
    /**
     * Added to the centred icon position in onLayout; replaced by onSizeChanged.
     */
    private int offsetX = -1;
    private int offsetY = -1;
    /**
     * -1 means onLayout uses the icon's measured size for that axis; set by onPositionChanged.
     */
    private int customWidth = -1;
    private int customHeight = -1;

    public TouchHintView(Context context, int hintType, long lastDismissedTime, int hintDirection, AnimatorFactory animatorFactory) {
        super(context, R.layout.hint_layout, hintType, lastDismissedTime);
        Handler handler = new Handler(context.getMainLooper());
        iconView = (ImageView) findViewById(R.id.touch_hint_icon);
        // The cast needs the layout's icon to hold an AnimatedVectorDrawable, else construction
        // throws ClassCastException.
        animator = animatorFactory.createAnimator("TouchHintLayout", iconView, handler, (AnimatedVectorDrawable) iconView.getDrawable());
        animator.currentState = hintDirection;
        animator.lastStartTime = 1500L;
        textView = (TextView) findViewById(R.id.touch_hint_text);
    }

    @Override
    public final void show() {
        super.show();
        if (hintShown) {
            animator.scheduleStart();
        }
    }

    @Override
    public final void setHintState(int hintState) {
        // Any state outside 1 to 9 keeps this empty text and icon 0, which leads to the stop
        // branch below.
        String hintText = "";
        int iconResource = 0;
        switch (hintState) {
            // Cases sharing a direction share text; of each pair the higher number uses the multi
            // variant of the icon.
            case 1:
                hintText = getResources().getString(R.string.touch_hint_toast_text_up_down);
                iconResource = R.drawable.vclock_scroll_up_down;
                break;
            case 2:
                hintText = getResources().getString(R.string.touch_hint_toast_text_left);
                iconResource = R.drawable.vclock_scroll_left;
                break;
            case 3:
                hintText = getResources().getString(R.string.touch_hint_toast_text_left);
                iconResource = R.drawable.vclock_scroll_left_multi;
                break;
            case 4:
                hintText = getResources().getString(R.string.touch_hint_toast_text_right);
                iconResource = R.drawable.vclock_scroll_right;
                break;
            case 5:
                hintText = getResources().getString(R.string.touch_hint_toast_text_right);
                iconResource = R.drawable.vclock_scroll_right_multi;
                break;
            case 6:
                hintText = getResources().getString(R.string.touch_hint_toast_text_up);
                iconResource = R.drawable.vclock_scroll_up;
                break;
            case 7:
                hintText = getResources().getString(R.string.touch_hint_toast_text_up);
                iconResource = R.drawable.vclock_scroll_up_multi;
                break;
            case 8:
                hintText = getResources().getString(R.string.touch_hint_toast_text_down);
                iconResource = R.drawable.vclock_scroll_down;
                break;
            case 9:
                hintText = getResources().getString(R.string.touch_hint_toast_text_down);
                iconResource = R.drawable.vclock_scroll_down_multi;
                break;
        }
        // Runs for every state, so an unknown state clears the description.
        this.iconView.setContentDescription(hintText);
        if (iconResource != 0) {
            this.iconView.setImageResource(iconResource);
            // setImageResource installs a new drawable, so the host must be given it; otherwise it
            // keeps animating the previous one.
            this.animator.setDrawable((AnimatedVectorDrawable) this.iconView.getDrawable());
            this.animator.scheduleStart();
            hintShown = true;
        } else {
            this.animator.stopAnimation();
            hintShown = false;
        }
    }

    /**
     * Ignored; display range changes do not affect this view.
     */
    @Override
    public final void onDisplayChanged(int limitRange) {
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: l=0, r=320, width 96, offsetX 10 gives centerX 160 and iconLeft 160-48+10=122,
        // right edge 218.
        int width = customWidth == -1 ? iconView.getMeasuredWidth() : customWidth;
        int height = customHeight == -1 ? iconView.getMeasuredHeight() : customHeight;
        int centerX = (r - l) / 2;
        int iconLeft = centerX - width / 2 + offsetX;
        int iconTop = (b - t) / 2 - height / 2 + offsetY;
        iconView.layout(iconLeft, iconTop, iconLeft + width, iconTop + height);
        int textWidth = textView.getMeasuredWidth();
        int textHeight = textView.getMeasuredHeight();
        // The text uses neither the offsets nor the custom size, so it stays centred.
        int textLeft = centerX - textWidth / 2;
        int textTop = (b - t) / 2 - textHeight / 2;
        textView.layout(textLeft, textTop, textLeft + textWidth, textTop + textHeight);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever their mode, so the view fills what its parent offers.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public final void onDismiss() {
        // Cancels any running property animation on this view as well as the icon animation.
        this.animate().cancel();
        animator.stopAnimation();
    }

    @Override
    public final void onSizeChanged(int positionX, int positionY) {
        // Stored as offsets from centre for the icon in onLayout, not as a size.
        this.offsetX = positionX;
        this.offsetY = positionY;
    }

    @Override
    public final void onPositionChanged(int width, int height) {
        this.customWidth = width;
        this.customHeight = height;
        // FIT_XY stretches to the given box only when both values are set; onLayout still applies
        // each value on its own, so one -1 mixes measured and custom size.
        this.iconView.setScaleType(width == -1 || height == -1 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
    }

    @Override
    public final void setPrimaryText(CharSequence text) {
        WearUtils2.setTextOrHide(textView, text);
    }
}
