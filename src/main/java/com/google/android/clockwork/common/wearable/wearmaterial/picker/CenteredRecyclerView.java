package com.google.android.clockwork.common.wearable.wearmaterial.picker;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.ArraySet;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.clockwork.common.wearable.wearmaterial.util.BlendContentDrawable;

import java.util.Set;

import unnamed.PreDrawListener;
import unnamed.DrawContentProvider;
import unnamed.WearUtils;
import unnamed.CenteredSnapRunnable;
import unnamed.PickerLayoutManager;
import unnamed.ScrollCallback;
import unnamed.CenterTrackingListener;
import unnamed.PickerAdapter;
import unnamed.PickerSmoothScroller;
import unnamed.LayoutAxis;
import unnamed.PickerStyleable;
import unnamed.LinearLayoutAxis;
import unnamed.Shim;

/**
 * RecyclerView with support for centering the selected element and flinging to a selected
 * element.
 */
public class CenteredRecyclerView extends RecyclerView {

  /**
   * Direction to scroll when flinging to the next/previous item.
   */
  private static final int SCROLL_DIRECTION_DEFAULT = -1;

  public final Set scrollListeners = new ArraySet<>();
  public final Set selectionListeners = new ArraySet<>();
  public final LayoutAxis layoutHelper;
  private final Shim snapHelper;
  private final Handler handler;
  private final Runnable snapRunnable;
  private final Animator enterAnimator;
  private final Animator exitAnimator;
  private BlendContentDrawable vignetteDrawable;
  public ViewTreeObserver.OnPreDrawListener preDrawListener;
  public float scrollSpeed;
  private boolean snapEnabled;
  public float edgeScale;
  /** Last measured size along the layout axis, or -1 before the first layout. */
  private int lastPosition;
  /**
   * Indicates if the view is centered on an item.
   */
  public boolean centered;
  /**
   * Offset from center needed for the item to be truly centered.
   */
  public int centerOffset;
  public ScrollCallback scrollCallback;
  public Animator runningAnimator;

  public CenteredRecyclerView(Context c) {
    this(c, null);
  }

  public CenteredRecyclerView(Context c, AttributeSet attr) {
    this(c, attr, 0);
  }

  public CenteredRecyclerView(Context c, AttributeSet attr, int defStyle) {
    super(c, attr, defStyle);

    preDrawListener = new PreDrawListener(this, 5);
    lastPosition = -1;
    scrollCallback = null;
    scrollSpeed = 1.0f;
    edgeScale = 1.0f;
    snapEnabled = true;

    snapHelper = new Shim(c, (short[]) null, (byte[]) null);
    handler = new Handler();
    snapRunnable = new CenteredSnapRunnable(this);

    // Children stay drawn while scrolled into the padding.
    setClipToPadding(false);

    enterAnimator = AnimatorInflater.loadAnimator(getContext(), 2130837562);
    exitAnimator = AnimatorInflater.loadAnimator(getContext(), 2130837561);

    setItemAnimator(null);

    // Get a layout helper based on the requested orientation.
    int orientation = RecyclerView.LayoutManager.getProperties(c, attr, defStyle, 0).orientation;
    setLayoutManager(new PickerLayoutManager(getContext(), orientation));
    layoutHelper =
        orientation == 0
            ? new LinearLayoutAxis(1)
            : new LinearLayoutAxis(0);

    // Update speed, scale, snapping and background from attributes.
    TypedArray ta =
        getContext()
            .obtainStyledAttributes(
                attr, PickerStyleable.CENTERED_RECYCLER_VIEW, defStyle, 0);
    try {
      scrollSpeed = ta.getFloat(2, scrollSpeed);
      edgeScale = ta.getFloat(1, edgeScale);
      snapEnabled = ta.getBoolean(0, snapEnabled);
      Drawable background = ta.getDrawable(3);
      if (background instanceof BlendContentDrawable) {
        vignetteDrawable = (BlendContentDrawable) background;
        vignetteDrawable.setContentProvider(new DrawContentProvider(this, 6));
        // The callback routes the drawable's invalidations to this view. verifyDrawable must
        // accept it for those to redraw.
        vignetteDrawable.setCallback(this);
        PickerVignetteDrawable vignette = findVignette(vignetteDrawable);
        enterAnimator.setTarget(vignette);
        exitAnimator.setTarget(vignette);
      }
    } finally {
      // Recycled in finally so the TypedArray is released even if a read throws.
      ta.recycle();
    }

    setOverScrollMode(View.OVER_SCROLL_NEVER);

    ad(
        new CenterTrackingListener(this));
  }

  /**
   * Gets the {@link PickerVignetteDrawable} in the view, if present.
   */
  public final PickerVignetteDrawable getVignette() {
    if (vignetteDrawable == null) {
      return null;
    }

    return findVignette(vignetteDrawable);
  }

  /**
   * Gets the {@link PickerVignetteDrawable} in the BlendContentDrawable, if present.
   */
  private static PickerVignetteDrawable findVignette(BlendContentDrawable background) {
    Drawable base = background.getDrawable();
    if (base instanceof PickerVignetteDrawable) {
      return (PickerVignetteDrawable) base;
    }

    return null;
  }

  /**
   * Draws children using the superclass' dispatchDraw implementation.
   */
  public final void drawChildren(Canvas canvas) {
    super.dispatchDraw(canvas);
  }

  /**
   * Get the offset for how far away from the center the given view is.
   */
  public final int distanceFromCenter(View view) {
    // A null view is treated as already centered.
    if (view == null) {
      return 0;
    }

    int center = WearUtils.getCenteringOffset(layoutHelper, this, true);
    int pos = layoutHelper.getCenter(view);
    float align = layoutHelper.getTranslation(view);
    // Rounds the translation's magnitude and then reapplies its sign, so rounding is symmetric
    // around zero. For example, a center of 200, a view center of 180 and a translation of -2.5
    // give 180 - 3 - 200 = -23.
    return pos + (int) (Math.round(Math.abs(align)) * Math.signum(align)) - center;
  }

  @Override
  protected final void onAttachedToWindow() {
    super.onAttachedToWindow();
    ViewTreeObserver vto = getRootView().getViewTreeObserver();
    vto.removeOnPreDrawListener(preDrawListener);
    vto.addOnPreDrawListener(preDrawListener);
    validateAdapter();
  }

  public final void validateAdapter() {
    if ((PickerAdapter) getAdapter() != null) {
      throw null;
    }
  }

  public final void snapToPosition(int pos) {
    RecyclerView.Adapter adapter = (PickerAdapter) this.getAdapter();
    if (adapter != null && pos >= 0 && adapter.getItemCount() > 0) {
      throw null;
    }
  }

  public final void clearSnapState() {
    if ((PickerAdapter) getAdapter() != null) {
      throw null;
    }
  }

  @Override
  public final void setAdapter(RecyclerView.Adapter adapter) {
    PickerAdapter current = (PickerAdapter) this.getAdapter();
    // Setting the same adapter again keeps the current centering state.
    if (adapter == current) {
      return;
    }

    // Reset state.
    lastPosition = -1;
    centered = false;
    centerOffset = 0;

    if (current != null) {
      throw null;
    }

    ViewTreeObserver vto = getRootView().getViewTreeObserver();
    // Removing before adding keeps the listener registered once when adapters are swapped
    // repeatedly.
    vto.removeOnPreDrawListener(preDrawListener);
    vto.addOnPreDrawListener(preDrawListener);
    super.setAdapter(adapter);
  }

  @Override
  protected final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Removes the listener from the root view's observer, where the adapter setter added it.
    getRootView().getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
  }

  @Override
  public final void smoothScrollToPosition(int pos) {
    RecyclerView.LayoutManager lm = this.getLayoutManager();
    if (lm == null) {
      return;
    }

    RecyclerView.SmoothScroller control = new PickerSmoothScroller(getContext(), scrollSpeed);
    control.setTargetPosition(pos);
    lm.startSmoothScroll(control);
  }

  @Override
  public final boolean fling(int vx, int vy) {
    int direction = SCROLL_DIRECTION_DEFAULT;

    // Manual handling below applies only when snapping is disabled.
    if (snapEnabled) {
      // Use the default fling while snapping is enabled.
      return super.fling(vx, vy);
    }

    if (!snapHelper.isTouchExplorationOn()) {
      // The fling is only handled manually when touch exploration is on.
      return false;
    }

    // Either axis reaching the minimum fling velocity counts as a fling.
    boolean pastThreshold = Math.abs(vx) >= getMinFlingVelocity() || Math.abs(vy) >= getMinFlingVelocity();
    if (pastThreshold) {
      // If the velocity is past the threshold, try scrolling the appropriate direction.
      if (vx >= 0) {
        // Direction stays -1 when vx is negative. Otherwise it is -1 for negative vy and 1 for
        // anything else.
        direction = vy < 0 ? SCROLL_DIRECTION_DEFAULT : 1;
      }

      // Clear snap state & scroll to new position.
      clearSnapState();
      snapToPosition(direction - 1);
      return true;
    }

    return false;
  }

  /**
   * Tracks size changes, posts snapping and positions the vignette after the size of the content
   * is known.
   */
  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    // A first layout always runs this block, even if unchanged. After that it runs only when the
    // bounds change.
    if (changed || lastPosition == -1) {
      // Set an initial value before the first layout.
      if (lastPosition == -1) {
        // The sentinel becomes 0, so a measured size of 0 never triggers the snap below.
        lastPosition = 0;
      }

      // Handle snapping and track changes in list size.
      int position = layoutHelper.getSize(this);
      // With no children the stored size is kept, so a later changed layout that has children
      // retries.
      if (lastPosition != position && getChildCount() > 0) {
        lastPosition = position;
        centered = getChildCount() > 0 && layoutHelper.isCentered(this);
        centerOffset = WearUtils.getCenteringOffset(layoutHelper, this, centered);
        // Remove any remaining {@link #snapRunnable} callbacks and post a new one immediately.
        handler.removeCallbacks(snapRunnable);
        handler.postAtFrontOfQueue(snapRunnable);
      }

      // Position the vignette around the current item.
      if (getChildCount() >= 2 && vignetteDrawable != null) {
        // Bounds follow the full view size on every relayout that reaches this block.
        vignetteDrawable.setBounds(0, 0, getWidth(), getHeight());
        PickerVignetteDrawable vignette = findVignette(vignetteDrawable);
        if (vignette != null) {
          int parent = layoutHelper.getSize(this);
          int child = layoutHelper.getSize(getChildAt(0));

          // Clear area is centered on this view using the first child's size. For example, a
          // parent of 400 and a child of 100 give 150 to 250. Integer division truncates odd sums.
          int start = (parent - child) / 2;
          int end = (parent + child) / 2;
          vignette.setClearArea(start, end);
        }
      }
    }
  }

  @Override
  protected final boolean verifyDrawable(Drawable who) {
    // Accepts the vignette drawable so its invalidateSelf calls redraw this view.
    return who == vignetteDrawable || super.verifyDrawable(who);
  }

  @Override
  protected final void dispatchDraw(Canvas canvas) {
    // When a vignette is present, super.dispatchDraw is not called here. drawChildren exposes it
    // for other callers.
    if (vignetteDrawable == null) {
      super.dispatchDraw(canvas);
    } else {
      vignetteDrawable.draw(canvas);
    }
  }
}
