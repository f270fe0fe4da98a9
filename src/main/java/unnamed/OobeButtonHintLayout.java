/*
 * Shows a hardware-button hint: an overlay view with a caption, a pointer, a dot and an animated
 * icon. The constructor creates an animator for the icon through the AnimatorFactory, using a
 * handler on the main looper. show() only sets a flag; the next onLayout, once sizes are measured,
 * runs the slide-in animation a single time and then hands off to the animator. setHintState swaps
 * the icon and rebinds the animator, and onDismiss cancels every running animation.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Handler;
import android.view.Display;
import android.view.View;

import com.google.android.clockwork.sysui.common.views.HardwareButtonHintOverlayView;

public final class OobeButtonHintLayout extends HintLayout {
  private final AnimatedVectorDrawableHost animator;
  private final HardwareButtonHintOverlayView hintView;
  private boolean pendingLayoutAnim;

  public OobeButtonHintLayout(Context context, int slot, long startDelay, int animatorInitialState, AnimatorFactory hintCallback) {
    super(context, 2131624224, slot, startDelay);
    this.hintView = (HardwareButtonHintOverlayView) findViewById(R.id.hardware_button_hint_overlay);
    // The icon must be an AnimatedVectorDrawable, or the cast throws.
    this.animator = hintCallback.createAnimator("OobeButtonHintLayout", this.hintView, new Handler(context.getMainLooper()), (AnimatedVectorDrawable) this.hintView.getIcon());
    // The animator's start delay and last start time are both set to 1500 ms, and the caller
    // supplies its starting state.
    this.animator.startDelay = 1500L;
    this.animator.lastStartTime = 1500L;
    this.animator.currentState = animatorInitialState;
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The hint view is measured with the same specs the layout received.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    measureChild(this.hintView, widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    this.hintView.layout(left, top, right, bottom);
    if (this.pendingLayoutAnim) {
      // The flag is cleared first, so the entry animation runs once per show() and not on every
      // relayout.
      this.pendingLayoutAnim = false;
      HardwareButtonHintOverlayView view = this.hintView;
      long delay = this.startDelay;
      AnimatedVectorDrawableHost host = this.animator;
      host.getClass();
      // This action runs on the animator host when the slide-in ends.
      DispatchRunnable5 endAction = new DispatchRunnable5(host, 12);
      // The combined view and pointer rotation, in degrees, sets the direction the view slides in
      // from. For example, 90 degrees gives a cos of about 0 and a sin of 1, so the start offset
      // is straight down by one radius.
      double rotationAngleRadians = Math.toRadians(view.getRotation() + view.pointerView.getRotation());
      // Without the dot, the whole view starts one measured width away and transparent, then
      // slides back to zero over 600 ms after startDelay while fading in.
      if (view.hintDot.getVisibility() == View.GONE) {
        int overlayRadious = view.getMeasuredWidth();
        view.setTranslationX((float) (Math.cos(rotationAngleRadians) * overlayRadious));
        view.setTranslationY((float) (Math.sin(rotationAngleRadians) * overlayRadious));
        view.setAlpha(0.0f);
        // The old animation is cancelled before the start values are applied, so a running
        // animation cannot overwrite them.
        view.animate().cancel();
        view.animate().translationX(0.0f).translationY(0.0f).alpha(1.0f).withLayer().setDuration(600L).setStartDelay(delay).withEndAction(endAction);
        return;
      }
      // With the dot visible, the view stays in place: only the pointer slides in from its own
      // width away, and the dot fades in over the same 600 ms.
      int pointerRadius = view.pointerView.getMeasuredWidth();
      view.pointerView.animate().cancel();
      view.pointerView.setTranslationX((float) (Math.cos(rotationAngleRadians) * pointerRadius));
      view.pointerView.setTranslationY((float) (Math.sin(rotationAngleRadians) * pointerRadius));
      view.pointerView.animate().translationX(0.0f).translationY(0.0f).withLayer().setDuration(600L).setStartDelay(delay).withEndAction(endAction);
      view.hintDot.animate().cancel();
      view.hintDot.setAlpha(0.0f);
      view.hintDot.animate().alpha(1.0f).withLayer().setDuration(600L).setStartDelay(delay);
    }
  }

  @Override
  public final void show() {
    super.show();
    // The animation is only armed here; it needs the layout pass that follows to have measured
    // sizes.
    this.pendingLayoutAnim = true;
  }

  @Override
  public final void onDismiss() {
    this.hintView.animate().cancel();
    this.hintView.pointerView.animate().cancel();
    // Both view animations are cancelled before the animator stops, so no end action restarts it.
    this.animator.stopAnimation();
  }

  @Override
  public final void onDisplayChanged(int displayId) {
    Display display = getDisplay();
    // A relayout is requested only when the changed display is the one this view is on.
    // getDisplay() returns null while the view is detached.
    if (display != null && display.getDisplayId() == displayId) {
      this.hintView.requestLayout();
    }
  }

  @Override
  public final void onSizeChanged(int newWidth, int newHeight) {}

  @Override
  public final void onPositionChanged(int posX, int posY) {}

  @Override
  public final void setPrimaryText(CharSequence hintMessage) {
    HardwareButtonHintOverlayView hintOverlayView = this.hintView;
    hintOverlayView.hintText = hintMessage;
    CharSequence hintTextContent = hintOverlayView.hintText;
    // A null message clears both text views to empty strings instead of leaving old text behind.
    if (hintTextContent != null) {
      hintOverlayView.captionView.setText(hintTextContent);
      hintOverlayView.hintTextView.setText(hintOverlayView.hintText);
      return;
    }
    hintOverlayView.captionView.setText("");
    hintOverlayView.hintTextView.setText("");
  }

  @Override
  public final void setHintState(int state) {
    // States 0 and 10 show the view with different icons. Because the icon drawable changes, the
    // animator is rebound to the new drawable. Any other state hides the view.
    switch (state) {
      case 0:
        this.hintView.setVisibility(View.VISIBLE);
        this.hintView.setIconResource(2131231679);
        this.animator.setDrawable(
            (AnimatedVectorDrawable) this.hintView.getIcon());
        return;
      case 10:
        this.hintView.setVisibility(View.VISIBLE);
        this.hintView.setIconResource(2131231677);
        this.animator.setDrawable(
            (AnimatedVectorDrawable) this.hintView.getIcon());
        return;
      default:
        this.hintView.setVisibility(View.GONE);
        return;
    }
  }
}
