/*
 * Sizes, pads and offsets a ViewGroup by fractions of the device screen, taken from layout XML
 * attributes. The constructor reads those fractions, records which padding and margin families
 * were given, and builds a label for the view. onAttachedToWindow fills a static display size
 * shared by every instance, then applies padding and margins; onSetLayoutParams reapplies margins.
 * createMeasureSpecs turns the width and height fractions into measure specs. It also applies
 * pending padding on its first call. Until the display size is known it is (0,0), so every
 * fraction yields 0 pixels.
 */
package com.google.android.wearable.libraries.absolutepercentlayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

@TargetApi(23)
public final class AbsolutePercentViewHelper {

    /**
     * Each *Pct field is a fraction of the screen such as 0.25, and stays 0 when its attribute is
     * absent.
     */
    private float mHeightPct;
    private boolean mHasEndPadding;
    private boolean mHasLeftRightPadding;
    private boolean mHasStartPadding;
    private float mMarginBottomPct;
    private float mMarginLeftPct;
    private float mMarginRightPct;
    /**
     * Set when any padding attribute is present, so the next createMeasureSpecs call reapplies
     * padding once.
     */
    private boolean mUpdatePadding;
    private float mWidthPct;
    private boolean mHasEndMargin;
    private boolean mHasLeftRightMargin;
    private boolean mHasStartMargin;
    private float mMarginEndPct;
    private float mMarginStartPct;
    private float mMarginTopPct;
    private float mPadBottomPct;
    private float mPadEndPct;
    private float mPadLeftPct;
    private float mPadRightPct;
    private float mPadStartPct;
    private float mPadTopPct;
    private final Context mContext;
    private final ViewGroup mViewGroup;
    private String viewIdName;
    /**
     * Shared by all helpers; it stays (0,0) until the first attach measures the display.
     */
    private static Point sDisplaySize = new Point();

    public AbsolutePercentViewHelper(ViewGroup viewGroup, Context context, AttributeSet attrs) {
        this.mViewGroup = viewGroup;
        this.mContext = context;
        // getIndexCount and getIndex visit only the attributes actually set. With base and pbase
        // both 1, "25%" and "25%p" both read as 0.25, and the default is 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WatchScreenPercentLayout, 0, 0);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            
            if (attr == R.styleable.WatchScreenPercentLayout_screenPercentWidth) {
                this.mWidthPct = a.getFraction(attr, 1, 1, 0.0f);

            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentHeight) {
                this.mHeightPct = a.getFraction(attr, 1, 1, 0.0f);
            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentPaddingStart) {
                this.mPadStartPct = a.getFraction(attr, 1, 1, 0.0f);
                this.mHasStartPadding = true;
                this.mUpdatePadding = true;
            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentPaddingTop) {
                this.mPadTopPct = a.getFraction(attr, 1, 1, 0.0f);
                this.mUpdatePadding = true;
            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentPaddingEnd) {
                this.mPadEndPct = a.getFraction(attr, 1, 1, 0.0f);
                this.mHasEndPadding = true;
                this.mUpdatePadding = true;
            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentPaddingBottom) {
                this.mPadBottomPct = a.getFraction(attr, 1, 1, 0.0f);
                this.mUpdatePadding = true;
            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentPaddingLeft) {
                this.mPadLeftPct = a.getFraction(attr, 1, 1, 0.0f);
                this.mHasLeftRightPadding = true;
                this.mUpdatePadding = true;
            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentPaddingRight) {
                this.mPadRightPct = a.getFraction(attr, 1, 1, 0.0f);
                this.mHasLeftRightPadding = true;
                this.mUpdatePadding = true;
            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentMarginStart) {
                // Margins set no update flag, because they are applied on attach and on
                // layout-param changes instead of at measure time.
                this.mMarginStartPct = a.getFraction(attr, 1, 1, 0.0f);
                this.mHasStartMargin = true;

            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentMarginTop) {
                this.mMarginTopPct = a.getFraction(attr, 1, 1, 0.0f);
            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentMarginEnd) {
                this.mMarginEndPct = a.getFraction(attr, 1, 1, 0.0f);
                this.mHasEndMargin = true;
            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentMarginBottom) {
                this.mMarginBottomPct = a.getFraction(attr, 1, 1, 0.0f);
            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentMarginLeft) {
                this.mMarginLeftPct = a.getFraction(attr, 1, 1, 0.0f);
                this.mHasLeftRightMargin = true;
            } else if (attr == R.styleable.WatchScreenPercentLayout_screenPercentMarginRight) {
                this.mMarginRightPct = a.getFraction(attr, 1, 1, 0.0f);
                this.mHasLeftRightMargin = true;

            }
        }
        // Returns the TypedArray to the framework, so it must come after the last read.
        a.recycle();

        // Builds a label from the class's simple name, with the resource entry name when the view
        // has an id, e.g. "FrameLayout[content]".
        if (viewGroup.getId() ==  View.NO_ID) {
            this.viewIdName = String.format(
                    "%s"
                    , viewGroup.getClass().getSimpleName());
        } else {
            try {
                this.viewIdName = String.format(
                        "%s[%s]"
                        , viewGroup.getClass().getSimpleName()
                        , viewGroup.getResources().getResourceEntryName(viewGroup.getId()));
            } catch (Resources.NotFoundException e) {
                this.viewIdName = String.format(
                        "%s[id=0x%08x]"
                        , viewGroup.getClass().getSimpleName()
                        , viewGroup.getId());
            }
        }
    }

    public final void onAttachedToWindow() {
        // Only the first attach while the size is still (0,0) measures the display; later attaches
        // of any helper reuse the stored size.
        if (sDisplaySize.equals(0, 0)) {
            sDisplaySize = new Point();

            ((WindowManager) this.mViewGroup.getContext()
                    .getSystemService("window"))
                    .getDefaultDisplay().getSize(sDisplaySize);
            // The root insets can be null. When present, each axis grows by the sum of its two
            // system window insets.
            WindowInsets windowInsets = this.mViewGroup.getRootWindowInsets();
            if (windowInsets != null) {
                sDisplaySize.offset(
                        windowInsets.getSystemWindowInsetLeft() + windowInsets.getSystemWindowInsetRight()
                        , windowInsets.getSystemWindowInsetTop() + windowInsets.getSystemWindowInsetBottom());

            } else if (this.mContext.getResources().getConfiguration().isScreenRound()
                    && sDisplaySize.y < sDisplaySize.x) {
                sDisplaySize.y = sDisplaySize.x;
            }
        }
        // Padding is applied before margins, and margin warnings are off here. requestLayout makes
        // the new values take effect.
        computeAndApplyPadding();
        computeAndApplyMargins(false);
        this.mViewGroup.requestLayout();
    }

    /**
     * Margins need the view to be attached, so before attach this does nothing except request a
     * layout. Unlike on attach, it logs when the params cannot hold margins.
     */
    public final void onSetLayoutParams() {
        computeAndApplyMargins(true);
        this.mViewGroup.requestLayout();
    }

    /**
     * Each value is a fraction times the screen height (vertical) or width (horizontal), rounded
     * to nearest by adding 0.5 and truncating. For example, 0.15 * 390 = 58.5 gives 59. Max with
     * the current padding means padding is never reduced, so XML padding larger than the
     * percentage wins and repeated calls give the same result.
     */
    private void computeAndApplyPadding() {
        int height = sDisplaySize.y;
        float heightPaddingTop = this.mPadTopPct;
        int height2 = sDisplaySize.y;
        float heightPaddingBottom = this.mPadBottomPct;
        int paddingTop = (int) ((((float) height) * heightPaddingTop) + 0.5f);
        int paddingBottom = (int) ((((float) height2) * heightPaddingBottom) + 0.5f);
        int paddingTop2 = Math.max(this.mViewGroup.getPaddingTop(), paddingTop);
        int paddingBottom2 = Math.max(this.mViewGroup.getPaddingBottom(), paddingBottom);
        // Start/end padding is used unless only left/right padding attributes were given. When
        // both kinds are present, start/end wins and the left/right fractions are ignored.
        if (!this.mHasLeftRightPadding || this.mHasStartPadding || this.mHasEndPadding) {
            int paddingStart = Math.max(this.mViewGroup.getPaddingStart(), (int) ((((float) sDisplaySize.x) * this.mPadStartPct) + 0.5f));
            int paddingEnd = Math.max(this.mViewGroup.getPaddingEnd(), (int) ((((float) sDisplaySize.x) * this.mPadEndPct) + 0.5f));
            this.mViewGroup.setPaddingRelative(paddingStart, paddingTop2, paddingEnd, paddingBottom2);
        } else {
            int paddingLeft = Math.max(this.mViewGroup.getPaddingLeft(), (int) ((((float) sDisplaySize.x) * this.mPadLeftPct) + 0.5f));
            int paddingRight = Math.max(this.mViewGroup.getPaddingRight(), (int) ((((float) sDisplaySize.x) * this.mPadRightPct) + 0.5f));
            this.mViewGroup.setPadding(paddingLeft, paddingTop2, paddingRight, paddingBottom2);
        }
    }

    /**
     * Writes into the existing MarginLayoutParams object without calling setLayoutParams, so
     * callers follow with requestLayout. A detached view is left untouched.
     */
    private void computeAndApplyMargins(boolean warnIfCannotApplyMargin) {
        if (this.mViewGroup.isAttachedToWindow()) {
            if (this.mViewGroup.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.mViewGroup.getLayoutParams();
                int height = sDisplaySize.y;
                float heightMarginTop = this.mMarginTopPct;
                int height2 = sDisplaySize.y;
                float heightMarginBottom = this.mMarginBottomPct;
                int marginTop = (int) ((((float) height) * heightMarginTop) + 0.5f);
                int marginBottom = (int) ((((float) height2) * heightMarginBottom) + 0.5f);
                // As with padding, max keeps any larger margin already on the params, so margins
                // only grow.
                int marginTop2 = Math.max(layoutParams.topMargin, marginTop);
                int marginBottom2 = Math.max(layoutParams.bottomMargin, marginBottom);
                layoutParams.topMargin = marginTop2;
                layoutParams.bottomMargin = marginBottom2;
                // Same start/end versus left/right rule as padding: left/right margins apply only
                // when no start or end margin attribute was set.
                if (!this.mHasLeftRightMargin || this.mHasStartMargin || this.mHasEndMargin) {
                    layoutParams.setMarginStart(Math.max(layoutParams.getMarginStart(), (int) ((((float) sDisplaySize.x) * this.mMarginStartPct) + 0.5f)));
                    layoutParams.setMarginEnd(Math.max(layoutParams.getMarginEnd(), (int) ((((float) sDisplaySize.x) * this.mMarginEndPct) + 0.5f)));
                } else {
                    layoutParams.leftMargin = Math.max(layoutParams.leftMargin, (int) ((((float) sDisplaySize.x) * this.mMarginLeftPct) + 0.5f));
                    layoutParams.rightMargin = Math.max(layoutParams.rightMargin, (int) ((((float) sDisplaySize.x) * this.mMarginRightPct) + 0.5f));
                }
            } else if (warnIfCannotApplyMargin) {
                // Names the params type, or "null" when the view has no layout params.
                Log.w("AbsolutePercentView", String.format("can't apply margins to layout params of type %s", new Object[]{this.mViewGroup.getLayoutParams() == null ? "null" : this.mViewGroup.getLayoutParams().getClass().getSimpleName()}));
            }
        }
    }

    public final int[] createMeasureSpecs(int widthMeasureSpec, int heightMeasureSpec) {
        // If this runs before the display size is known, every fraction gives 0, so existing
        // padding is kept and the flag is still cleared.
        if (this.mUpdatePadding) {
            computeAndApplyPadding();
            this.mUpdatePadding = false;
        }
        // Uses the same rounding as padding, so a 0.5 width on a 390px screen asks for 195px. A
        // result of 0 leaves the parent's spec unchanged below.
        int desiredWidth = (int) ((((float) sDisplaySize.x) * this.mWidthPct) + 0.5f);
        int desiredHeight = (int) ((((float) sDisplaySize.y) * this.mHeightPct) + 0.5f);
        int parentWidthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int parentWidthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int parentHeightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int parentHeightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int width = parentWidthSize;
        int widthMode = parentWidthMode;
        int height = parentHeightSize;
        int heightMode = parentHeightMode;
        if (desiredWidth > 0) {
            switch (parentWidthMode) {
                // Integer.MIN_VALUE is MeasureSpec.AT_MOST. The desired size is clamped to the
                // parent's limit and becomes EXACTLY, e.g. desired 200 under AT_MOST 180 logs a
                // warning and yields EXACTLY 180.
                case Integer.MIN_VALUE:
                    if (desiredWidth > parentWidthSize) {
                        Log.w("AbsolutePercentView", String.format("screenPercentWidth result is %dpx but parent measure spec is AT_MOST %dpx wide.", new Object[]{Integer.valueOf(desiredWidth), Integer.valueOf(parentWidthSize)}));
                    }
                    width = Math.min(parentWidthSize, desiredWidth);
                    widthMode = 1073741824;
                    break;
                // 0 is MeasureSpec.UNSPECIFIED, so the desired size is used as an EXACTLY spec.
                case 0:
                    width = desiredWidth;
                    widthMode = 1073741824;
                    break;
                // 1073741824 is MeasureSpec.EXACTLY. A non-positive parent size is replaced by the
                // desired size, keeping EXACTLY.
                case 1073741824:
                    if (parentWidthSize <= 0) {
                        width = desiredWidth;
                        break;
                    } else {
                        // With a positive EXACTLY size, the parent's size is kept. A larger
                        // desired size only adds a warning, since min returns the parent size.
                        if (desiredWidth > parentWidthSize) {
                            Log.w("AbsolutePercentView", String.format("screenPercentWidth result is %dpx but parent measure spec is EXACTLY %dpx wide.", new Object[]{Integer.valueOf(desiredWidth), Integer.valueOf(parentWidthSize)}));
                            width = Math.min(width, desiredWidth);
                        }
                        break;
                    }
            }
        }
        // Height follows the same rules as width but uses the screen's y size and mHeightPct.
        if (desiredHeight > 0) {
            switch (parentHeightMode) {
                case Integer.MIN_VALUE:
                    if (desiredHeight > parentHeightSize) {
                        Log.w("AbsolutePercentView", String.format("screenPercentHeight yields %dpx but parent measure spec is AT_MOST %dpx tall.", new Object[]{Integer.valueOf(desiredHeight), Integer.valueOf(parentHeightSize)}));
                    }
                    height = Math.min(parentHeightSize, desiredHeight);
                    heightMode = 1073741824;
                    break;
                case 0:
                    height = desiredHeight;
                    heightMode = 1073741824;
                    break;
                case 1073741824:
                    if (parentHeightSize <= 0) {
                        height = desiredHeight;
                        break;
                    } else {
                        if (desiredHeight > parentHeightSize) {
                            Log.w("AbsolutePercentView", String.format("screenPercentHeight yields %dpx but parent measure spec is EXACTLY %dpx tall.", new Object[]{Integer.valueOf(desiredHeight), Integer.valueOf(parentHeightSize)}));
                            height = Math.min(height, desiredHeight);
                        }
                        break;
                    }
            }
        }
        // Returns {widthSpec, heightSpec}. Modes are EXACTLY wherever a positive fraction applied,
        // and otherwise the parent's.
        return new int[]{View.MeasureSpec.makeMeasureSpec(width, widthMode), View.MeasureSpec.makeMeasureSpec(height, heightMode)};
    }
}
