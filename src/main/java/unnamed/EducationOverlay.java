/*
 * Square overlay that centers an education panel and plays an intro. show() sets pendingShow; the
 * next onLayout then fades in the title, starts the primary icon's animated vector and registers a
 * DelayedHideCallback to continue when that animation ends. The owner-supplied animationCallback
 * hears onAnimationStart when the intro begins. It hears onAnimationEnd from onDismiss, after both
 * drawables are stopped.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class EducationOverlay extends OverlayLayout {
    /**
     * Field initializers run after the OverlayLayout constructor returns. These lookups and the
     * drawable casts therefore need the inflated layout to hold these ids with
     * AnimatedVectorDrawable icons.
     */
    private final View contentView = findViewById(R.id.edu_overlay_main_contents);
    public final ImageView primaryIcon = findViewById(R.id.edu_overlay_primary_icon);
    private final AnimatedVectorDrawable primaryAnimation  = (AnimatedVectorDrawable) primaryIcon.getDrawable();
    private boolean pendingShow;
    public final TextView titleText = findViewById(R.id.edu_overlay_text);
    public final ImageView secondaryIcon = findViewById(R.id.edu_overlay_secondary_icon);
    public final AnimatedVectorDrawable secondaryAnimation = (AnimatedVectorDrawable) secondaryIcon.getDrawable();

    public EducationOverlay(Context context) {
        super(context, R.layout.wfp_edu_overlay, "WatchFacePickerEduOverlay", false);
    }

    @Override 
    public final void onDismiss() {
        animate().cancel();
        primaryAnimation.stop();
        secondaryAnimation.stop();
        // Passing secondaryAnimation reports the end to the owner callback; with
        // EduDismissCallback this clears eduVisible and resets the exit timeout.
        animationCallback.onAnimationEnd(secondaryAnimation);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View view = contentView;
        // Left and top come from onMeasure, which must run first; only the measured size is
        // applied here, so the panel stays centered.
        view.layout(view.getLeft(), contentView.getTop(), contentView.getLeft() + contentView.getMeasuredWidth(), contentView.getTop() + contentView.getMeasuredHeight());
        // Start the intro animation on the first layout after show()
        if (pendingShow) {
            pendingShow = false;
            titleText.setAlpha(0.0f);
            titleText.setVisibility(View.VISIBLE);
            titleText.animate().alpha(1.0f).setDuration(200L).start();
            primaryIcon.setVisibility(View.VISIBLE);
            animationCallback.onAnimationStart(primaryAnimation);
            primaryAnimation.start();
            primaryAnimation.registerAnimationCallback(new DelayedHideCallback(this));
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the panel may take up to the full width in
        // both directions.
        int size2 = MeasureSpec.makeMeasureSpec(size, Integer.MIN_VALUE);
        measureChild(contentView, size2, size2);
        size2 = contentView.getMeasuredWidth();
        int measuredHeight = contentView.getMeasuredHeight();
        int i3 = size / 2;
        int i4 = size2 / 2;
        contentView.setLeft(i3 - i4);
        measuredHeight /= 2;
        // Example: width 400 and a 300x200 panel give left 200-150=50 and top 200-100=100, while
        // the overlay itself measures 400x400.
        contentView.setTop(i3 - measuredHeight);
        setMeasuredDimension(size, size);
    }
    /**
     * Defaults to a no-op, so onLayout and onDismiss can call it before an owner replaces it.
     */
    public Animatable2.AnimationCallback animationCallback = new NoOpAnimationCallback();
    
    @Override
    public final void show() {
        super.show();
        pendingShow = true;
    }
}
