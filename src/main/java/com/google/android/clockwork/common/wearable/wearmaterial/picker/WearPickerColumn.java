/*
 * Lays out a picker column: an optional title above a centered RecyclerView list, inflated and
 * styled in the constructor. onMeasure adds the title height and the list height inside the
 * padding, counting the list as at least as tall as its middle child. It sums these through the
 * shared measureState helper, which calls back into onMeasureChild. onLayout gives a
 * PickerLayoutManager half the column height as its center offset, fills the padded bounds with
 * the list and shifts the title down relative to the middle item. Activation decides whether the
 * list is exposed to accessibility.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.picker;

import android.support.v7.widget.RecyclerView;
import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.transition.TransitionInflater;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.CardStore;
import unnamed.ColumnTask;
import unnamed.GestureListener;
import unnamed.PickerAdapter;
import unnamed.PickerAttrs;
import unnamed.PickerLayoutManager;
import unnamed.PickerLayoutMeasure;
import unnamed.PickerMotionListener;
import unnamed.PickerScrollListener;
import unnamed.RecyclerLayoutManager;
import unnamed.RecyclerScrollListener;
import unnamed.RotaryHapticFeedback;
import unnamed.Shim;

public final class WearPickerColumn extends FrameLayout {
  /**
   * Asked on each measure pass whether the list should be as wide as its parent or wrap its
   * content.
   */
  public final Shim pickerHelper;
  public final GestureDetector gestureDetector;

  static {
    View.MeasureSpec.makeMeasureSpec(0, 0);
  }

  /**
   * Reused across measure passes; onMeasure zeroes its fields before adding up width, height and
   * child state.
   */
  private final PickerLayoutMeasure measureState = new PickerLayoutMeasure(null);
  /**
   * Scratch rectangle that every onLayout refills with the padded content area in this view's own
   * coordinates.
   */
  private final Rect contentBounds = new Rect();
  private CenteredRecyclerView recyclerView;

  private TextView titleView;
  private boolean titleEnabled = true;
  /**
   * The constructor gives the list's vignette full alpha when this is 2 and zero alpha otherwise.
   */
  private int vignetteState = 2;

  private final RecyclerScrollListener scrollListener = new PickerScrollListener(this);
  private final PickerMotionListener motionListener =
      new PickerMotionListener(new ColumnTask(this, 7));

  public WearPickerColumn(Context context) {
    this(context, null);
  }

  public WearPickerColumn(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WearPickerColumn(Context context, AttributeSet attrs, int defStyleAttr) {
    // The theme overlay is applied before super, so this FrameLayout and its inflated children
    // resolve attributes against it.
    super(applyPickerTheme(context, defStyleAttr), attrs, defStyleAttr);

    this.pickerHelper = new Shim(context, (short[]) null, (byte[]) null);
    this.gestureDetector = new GestureDetector(getContext(), new GestureListener());

    Context viewContext = getContext();
    // Inflates straight into this view, so the title and recycler become its children and can be
    // looked up by id next.
    LayoutInflater.from(viewContext).inflate(2131624264, this, true);
    this.titleView = this.findViewById(R.id.title);
    this.recyclerView = (CenteredRecyclerView) this.findViewById(R.id.recycler);
    this.recyclerView.setOnGenericMotionListener(this.motionListener);
    this.recyclerView.initialize();
    RecyclerLayoutManager layoutManager = this.recyclerView.layoutManager;
    // Only a PickerLayoutManager gets a CardStore; any other layout manager is left as it is.
    if (layoutManager instanceof PickerLayoutManager) {
      ((PickerLayoutManager) layoutManager).cardStore = new CardStore();
    }
    TypedArray attributes = viewContext.obtainStyledAttributes(attrs, PickerAttrs.attrs, defStyleAttr, 0);

    try {
      this.titleView.setText(attributes.getString(0));
      boolean enabled = attributes.getBoolean(1, this.titleEnabled);
      // Nothing happens when the styled flag matches the default of true; only a change to false
      // reaches applyTitleState, with null feedback.
      if (enabled != this.titleEnabled) {
        this.titleEnabled = enabled;
        if (!enabled) {
          this.applyTitleState(null);
        }
      }
    } finally {
      // Recycled in finally, so the TypedArray goes back to the pool even if reading an attribute
      // throws.
      attributes.recycle();
    }
    TransitionInflater transitionInflater = TransitionInflater.from(viewContext);
    transitionInflater.inflateTransition(2132213761);
    transitionInflater.inflateTransition(2132213762);
    // The column draws nothing itself, so its own onDraw is skipped while its children still draw.
    this.setWillNotDraw(true);
    this.recyclerView.addOnScrollListener(this.scrollListener);
    if (this.vignetteState == 2) {
      PickerVignetteDrawable vignette = this.recyclerView.getVignette();
      if (vignette != null) {
        Animator animator = this.recyclerView.animator;
        vignette.setVignetteAlpha(255);
      }
    } else {
      PickerVignetteDrawable vignette = this.recyclerView.getVignette();
      if (vignette != null) {
        Animator animator = this.recyclerView.animator;
        vignette.setVignetteAlpha(0);
      }
    }
    // The title starts hidden, so onMeasure counts no title height and layoutChildInRect skips it
    // until it is made visible.
    this.titleView.setVisibility(View.GONE);
  }

  /** Wraps the context with the theme overlay from the picker style before the view is built. */
  private static Context applyPickerTheme(Context context, int defStyleAttr) {
    // Reads android:theme from the style named by defStyleAttr, or from the fixed default style
    // when that attribute is unset.
    TypedArray themeAttrs = context.obtainStyledAttributes((AttributeSet) null, new int[]{android.R.attr.theme}, defStyleAttr, 2132083904);

    try {
      int resId = themeAttrs.getResourceId(0, 0);
      // A zero id means no overlay is declared, and the caller's context is returned unchanged.
      if (resId != 0) {
        return new ContextThemeWrapper(context, resId) {
          @Override
          protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
            // Applying with force set to false keeps the attributes the base theme already sets,
            // so the overlay only fills in the missing ones.
            theme.applyStyle(resid, false);
          }
        };
      }
    } finally {
      themeAttrs.recycle();
    }
    return context;
  }

  public final void applyTitleState(RotaryHapticFeedback feedback) {
    // Returns early only when the title is disabled and feedback is given; a null feedback, as the
    // constructor passes, always goes on.
    if (!this.titleEnabled && feedback != null) {
      return;
    }
    RecyclerView.Adapter adapter = recyclerView.adapter;
    if (adapter instanceof PickerAdapter) {
      throw null;
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    RecyclerLayoutManager layoutManager = this.recyclerView.layoutManager;
    if (layoutManager instanceof PickerLayoutManager) {
      // Half of the laid-out height; a column from t = 0 to b = 454 gives 227.
      int centerOffset = (b - t) / 2;
      PickerLayoutManager pickerLayoutManager = (PickerLayoutManager) layoutManager;
      // Layout is requested only when the offset changes, so repeated layouts at the same height
      // do not loop.
      if (pickerLayoutManager.centerOffset != centerOffset) {
        pickerLayoutManager.centerOffset = centerOffset;
        pickerLayoutManager.requestLayout();
      }
    }

    this.contentBounds.left = this.getPaddingLeft();
    // Right and bottom are relative to this view, hence r - l and b - t, less the padding.
    this.contentBounds.right = r - l - this.getPaddingRight();
    this.contentBounds.top = this.getPaddingTop();
    this.contentBounds.bottom = b - t - this.getPaddingBottom();
    this.layoutChildInRect(this.contentBounds, 0, this.recyclerView);
    // Half the height left over after the middle item, minus the title height; with a height of
    // 400, a middle item of 100 and a title of 40 this is 150 - 40 = 110.
    int titleOffset = (this.getHeight() - this.getCenterChildHeight()) / 2 - this.titleView.getMeasuredHeight();
    this.layoutChildInRect(this.contentBounds, titleOffset, this.titleView);
  }

  /**
   * Places a child inside rect by its FrameLayout gravity and margins, then moves it down by
   * offsetY; a GONE child is not laid out at all.
   */
  private void layoutChildInRect(Rect rect, int offsetY, View child) {
    if (child.getVisibility() != View.GONE) {
      FrameLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();

      int gravity = params.gravity;
      // -1 is FrameLayout's unspecified gravity, which is treated here as top-start.
      if (gravity == -1) {
        gravity = Gravity.TOP | Gravity.START;
      }

      // Turns START and END into LEFT and RIGHT for the current layout direction.
      int horizontalGravity = Gravity.getAbsoluteGravity(gravity, this.getLayoutDirection());
      int width = child.getMeasuredWidth();
      int finalX;
      switch (horizontalGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
        case Gravity.CENTER_HORIZONTAL:
          finalX = rect.left + (rect.right - rect.left - width) / 2 + params.leftMargin - params.rightMargin;
          // Odd widths are pushed one pixel right; with rect 0..100 and width 41, (100 - 41) / 2 =
          // 29 becomes 30.
          finalX += width % 2;
          break;
        case Gravity.RIGHT:
          finalX = rect.right - width - params.rightMargin;
          break;
        case Gravity.LEFT:
        // Any other horizontal gravity, including none, falls back to the left edge.
        default:
          finalX = rect.left + params.leftMargin;
          break;
      }

      int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
      int height = child.getMeasuredHeight();
      int finalY;
      switch (verticalGravity) {
        case Gravity.TOP:
          finalY = rect.top + params.topMargin;
          break;
        case Gravity.CENTER_VERTICAL:
          finalY = rect.top + (rect.bottom - rect.top - height) / 2 + params.topMargin - params.bottomMargin;
          // Odd heights get the same one-pixel push as in the horizontal center case.
          finalY += height % 2;
          break;
        case Gravity.BOTTOM:
          finalY = rect.bottom - height - params.bottomMargin;
          break;
        default:
          finalY = rect.top + params.topMargin;
          break;
      }

      finalY += offsetY;
      child.layout(finalX, finalY, finalX + width, finalY + height);
    }
  }

  @Override  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    PickerLayoutMeasure measureState = this.measureState;
    measureState.maxWidth = 0;
    measureState.bottom = 0;
    measureState.left = 0;
    measureState.top = 0;
    measureState.flags = 0;

    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the list's params are rewritten before it is
    // measured.
    int recyclerWidth = pickerHelper.shouldMatchParentWidth() ? -1 : -2;
    View recyclerView = this.recyclerView;
    ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
    params.width = recyclerWidth;
    recyclerView.setLayoutParams(params);

    // The title is measured first, but its height only counts when it is visible.
    this.measureState.measureChild(this, widthMeasureSpec, heightMeasureSpec, this.titleView);
    int titleHeight = 0;
    if (this.titleView.getVisibility() == View.VISIBLE) {
      titleHeight = this.measureState.top;
      titleHeight += titleHeight;
    }

    int listHeight = this.measureState.measureChild(this, widthMeasureSpec, heightMeasureSpec, this.recyclerView);
    // The list is never counted as shorter than its middle child.
    listHeight = Math.max(listHeight, this.getCenterChildHeight());
    int totalHeight = titleHeight + listHeight;

    measureState = this.measureState;
    measureState.bottom += totalHeight;

    measureState.maxWidth += this.getPaddingLeft() + this.getPaddingRight();
    measureState.bottom += this.getPaddingTop() + this.getPaddingBottom();

    measureState.maxWidth = Math.max(measureState.maxWidth, this.getSuggestedMinimumWidth());
    measureState.bottom = Math.max(measureState.bottom, this.getSuggestedMinimumHeight());

    int resolvedWidth = View.resolveSizeAndState(measureState.maxWidth, widthMeasureSpec, measureState.flags);
    // The child state is shifted by 16 bits, the standard MEASURED_HEIGHT_STATE_SHIFT, as
    // resolveSizeAndState expects for the height axis.
    int resolvedHeight = View.resolveSizeAndState(measureState.bottom, heightMeasureSpec, measureState.flags << 16);
    this.setMeasuredDimension(resolvedWidth, resolvedHeight);
  }

  private int getCenterChildHeight() {
    int childCount = this.recyclerView.getChildCount();
    if (childCount == 0) {
      return 0;
    } else {
      // childCount / 2 is the middle child for odd counts and the later of the two middle children
      // for even counts, e.g. index 2 of 4.
      View child = this.recyclerView.getChildAt(childCount / 2);
      return child.getMeasuredHeight();
    }
  }

  /** Gives the measuring helper access to the protected measureChildWithMargins. */
  public static void onMeasureChild(WearPickerColumn column, View child, int widthSpec, int heightSpec) {
    // No space is marked as used, so the child may take the whole spec less its margins and this
    // view's padding.
    column.measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
  }

  @Override
  public void dispatchSetActivated(boolean activated) {
    super.dispatchSetActivated(activated);
    if (activated) {
      // super has just activated every child, so the title is set back to not activated.
      this.titleView.setActivated(false);
    }

    // 0 and 2 are IMPORTANT_FOR_ACCESSIBILITY_AUTO and NO, so the list is hidden from
    // accessibility while the column is not activated.
    this.recyclerView.setImportantForAccessibility(activated ? 0 : 2);
  }
}
