package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.clockwork.home2.module.quicksettings.radial.RadialContentUi;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A class responsible for notifying its listeners onPageClick.
 *
 * <p>Objects of this class represent buttons on radial layout pages. Each instance of this page
 * will have a UI implementation and zero or more listeners that want to know when that page is
 * clicked. The button page does not know, or care, which listeners are interested. The listeners
 * register themselves with the appropriate button or buttons.
 */
public final class ButtonUiImpl implements RadialLayoutButtonUi {
  public final ImageView mView;
  public final RadialContentUi mParent;
  public final Context mContext;
  public final List<RadialLayoutButtonUi$Listener> mListeners = new ArrayList<>();
  public final View.OnClickListener mOnPageClick = new ButtonUiImplClickListener(this);
  public final Animatable2.AnimationCallback mIconAnimationCallback =
      new IconAnimationCallback(this);
  /**
   * null means no tint, and applyColorFilter then clears any existing filter.
   */
  public Integer mOemForegroundColor = null;
  public AnimatedVectorDrawable mAnimatedIconDrawable;
  /**
   * Set by resetIconAnimation so the end callback that the reset may trigger is skipped. Cleared
   * by playIconAnimation and trackDrawable.
   */
  public boolean mIgnoreNextIconAnimationCallback = false;

  public ButtonUiImpl(Context context, ImageView view, RadialContentUi parent) {
    mContext = context;
    mView = view;
    mParent = parent;

    // mutate() keeps later tinting of this view's drawable from changing the drawable state shared
    // with other users of the resource.
    if (mView.getDrawable() != null) {
      mView.getDrawable().mutate();
    }
    // Tracks an animated icon already in the view, so play and reset work before setIcon is
    // called. A null drawable leaves nothing tracked.
    trackDrawable(mView.getDrawable());
    mView.setOnClickListener(mOnPageClick);
  }

  @Override
  public void addListener(RadialLayoutButtonUi$Listener listener) {
    mListeners.add(listener);
  }

  @Override
  public void removeListener(RadialLayoutButtonUi$Listener listener) {
    mListeners.remove(listener);
  }

  @Override
  public void setIcon(int iconResourceId, int descriptionTextResourceId) {
    // Clone the drawable state, so that the static drawable cache is _not_ altered
    Drawable newIcon = Preconditions.checkNotNull(mContext.getDrawable(iconResourceId)).mutate();
    // Tinted on every call because each call installs a fresh drawable without the previous
    // filter.
    applyColorFilter(newIcon);
    // Tracked before display so the animation callback moves to the new instance. A static
    // drawable leaves nothing tracked, and play and reset become no-ops.
    trackDrawable(newIcon);
    mView.setImageDrawable(newIcon);
    mView.setContentDescription(mContext.getString(descriptionTextResourceId));
  }

  @Override
  public void playIconAnimation() {
    if (mAnimatedIconDrawable != null) {
      // Cleared so the end of this run is not taken for the end of a reset.
      mIgnoreNextIconAnimationCallback = false;
      mAnimatedIconDrawable.start();
    }
  }

  @Override
  public void resetIconAnimation() {
    if (mAnimatedIconDrawable == null) {
      return;
    }
    // The next animation callback may come from this reset, so it is ignored.
    mIgnoreNextIconAnimationCallback = true;
    mAnimatedIconDrawable.reset();
  }

  @Override
  public void setEnabled(boolean isEnabled) {
    mView.setEnabled(isEnabled);
  }

  @Override
  public void show() {
    // Icons are repositioned only on an actual visibility change.
    if (mView.getVisibility() != View.VISIBLE) {
      mView.setVisibility(View.VISIBLE);
      mParent.positionIcons();
    }
  }

  @Override
  public void hide() {
    // INVISIBLE also counts as a change here, so an invisible view becomes GONE and the icons are
    // repositioned.
    if (mView.getVisibility() != View.GONE) {
      mView.setVisibility(View.GONE);
      mParent.positionIcons();
    }
  }

  @Override
  public boolean isVisible() {
    return mView.getVisibility() == View.VISIBLE;
  }

  /**
   * Starts animating over the contents of the radial.
   *
   * @param animationEndAction handed to the launch transition.
   */
  @Override
  public void startLaunchTransition(Runnable animationEndAction) {
    RadialContentUi radial = mParent;
    View targetView = mView;

    // Fills the parent's origin array with this view's window coordinates. The same array is
    // overwritten by every launch from this parent.
    targetView.getLocationInWindow(radial.mLaunchTransitionOrigin);

    radial.mLaunchTransition.start(
        radial.mLaunchTransitionOrigin,
        targetView.getWidth(),
        targetView.getHeight(),
        null,
        radial.mSplashColor,
        0,
        animationEndAction);
  }

  /**
   * Apply the supplied OEM-defined color tint, if available.
   *
   * @param drawable to apply the tint to
   */
  public void applyColorFilter(Drawable drawable) {
    if (drawable != null) {
      if (mOemForegroundColor == null) {
        drawable.clearColorFilter();
      } else {
        // SRC_ATOP keeps the icon's alpha and replaces its color with the OEM color.
        drawable.setColorFilter(mOemForegroundColor, PorterDuff.Mode.SRC_ATOP);
      }
    }
  }

  /**
   * Considers the new current drawable for tracking with respect to the {@link
   * AnimatedVectorDrawable}'s {@link Animatable2.AnimationCallback} mechanism.
   */
  private void trackDrawable(Drawable newDrawable) {
    // Same instance: the existing callback registration and the ignore flag are kept.
    if (newDrawable == mAnimatedIconDrawable) {
      return;
    }

    // Cease listening to old drawable instance.
    mIgnoreNextIconAnimationCallback = false;
    if (mAnimatedIconDrawable != null) {
      mAnimatedIconDrawable.unregisterAnimationCallback(mIconAnimationCallback);
      mAnimatedIconDrawable = null;
    }
    // Only an AnimatedVectorDrawable is tracked; any other drawable leaves mAnimatedIconDrawable
    // null.
    if (newDrawable instanceof AnimatedVectorDrawable) {
      mAnimatedIconDrawable = (AnimatedVectorDrawable) newDrawable;
      mAnimatedIconDrawable.registerAnimationCallback(mIconAnimationCallback);
    }
  }
}
