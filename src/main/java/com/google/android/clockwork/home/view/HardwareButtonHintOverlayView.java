/*
 * Places a hint for a hardware button over a square watch screen. If the text fits, it shows as a
 * text bubble beside the button. Otherwise a bubble is rotated to point at the button, with an
 * icon at the screen centre. The constructor inflates the children and reads the button position,
 * navigation bar height and a 20 dp gap once. onMeasure then does all placement: it measures
 * children, chooses a branch and writes FrameLayout margins and rotations. A null hint hides both
 * text and icon, leaving only the rotated bubble.
 */
package com.google.android.clockwork.home.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.wearable.input.WearableButtons;

import unnamed.SystemInsets;

public class HardwareButtonHintOverlayView extends ViewGroup {

  private final Context context;
  /**
   * Text for the bubble; null forces the rotated-bubble branch in onMeasure and keeps both the
   * text and the centre icon hidden.
   */
  public CharSequence hint;
  /**
   * Button position, compared against this view's centre; null makes onMeasure aim at the middle
   * of the right edge.
   */
  private WearableButtons.ButtonInfo anchorPoint;

  private final View baseView;
  public final View iconView;
  public final TextView titleView;

  public final View hintBubble;
  public final TextView hintText;
  private final ImageView icon;

  private final WindowManager windowManager;
  private final Point displaySize;
  /**
   * Any height above zero forces the rotated-bubble branch and lifts the centre icon by this
   * amount.
   */
  private final int navBarHeight;
  private final float gapPx;

  public final void setIconResource(int type) {
    this.icon.setImageResource(type);
  }

  public final Drawable getIconDrawable() {
    return this.icon.getDrawable();
  }

  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    // Only the base view is laid out here, at its measured square size; the bubble and icon are
    // placed by the FrameLayout margins that onMeasure writes, not in this method.
    View view = this.baseView;
    view.layout(0, 0, view.getMeasuredWidth(), this.baseView.getMeasuredHeight());
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int w = MeasureSpec.getSize(widthMeasureSpec);
    // The base view becomes a w-by-w
    // square, and the bubble and text may take up to w.
    int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
    int largeSquareSpec =
        MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
    // Reset to wrap content so the text is first measured at its natural width before being
    // narrowed below.
    this.hintText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
    measureChild(this.baseView, widthMeasureSpec2, widthMeasureSpec2);
    // For w = 400 the centre is 200 and targetOffset, a tenth of the width, is 40.
    int centerOffset = w / 2;
    double d = (double) w;
    Double.isNaN(d);
    int targetOffset = (int) (d * 0.1d);
    boolean banTop = false;
    int rotation = getDisplay().getRotation();
    if (this.hint == null) {
      this.iconView.setVisibility(View.GONE);
      this.hintText.setVisibility(View.GONE);
    } else {
      this.hintText.setVisibility(View.VISIBLE);
      this.iconView.setVisibility(View.GONE);
    }
    double d2 = 0.0d;
    measureChild(this.hintBubble, largeSquareSpec, largeSquareSpec);
    if (this.hint != null) {
      // Narrows the text view to its widest wrapped line so the bubble hugs the text instead of
      // keeping the full wrapped width, then measures it again.
      Layout bl = this.hintText.getLayout();
      int maxWidth = 0;
      for (int i = 0; i < bl.getLineCount(); i++) {
        maxWidth = (int) Math.max((float) maxWidth, bl.getLineWidth(i));
      }
      this.hintText.getLayoutParams().width = maxWidth;
      measureChild(this.hintText, largeSquareSpec, largeSquareSpec);
    }

    int xPrime;
    int yPrime;
    if (this.anchorPoint != null) {
      xPrime = (int) this.anchorPoint.x;
      yPrime = (int) this.anchorPoint.y;
      // Screen rotated upside down: mirror the button position.
      if (Settings.System.getInt(this.context.getContentResolver(), "user_rotation",
          0) == 2) {
        this.windowManager.getDefaultDisplay().getSize(this.displaySize);
        xPrime = this.displaySize.x - xPrime;
        yPrime = this.displaySize.y - yPrime;
      }
      // Angle of the button seen from the view centre, in radians, with 0 pointing right and
      // positive values pointing down because y grows downward.
      double thetaPassTarget = Math.atan2((double) (yPrime - centerOffset), (double)
          (xPrime - centerOffset));
      d2 = thetaPassTarget;
    } else {
      // Without button info the target is the middle of the right edge, at angle 0.
      xPrime = w;
      yPrime = centerOffset;
    }
    int destX = xPrime - ((int) this.gapPx);
    int bubbleWidth = this.hintBubble.getMeasuredWidth();
    int bubbleHeight = this.hintBubble.getMeasuredHeight();
    // Room left of destX after keeping a tenth of the width clear. With w = 400, a 40 px gap and
    // no anchor, destX is 360 and the room is 320, so a 200 px bubble fits beside the button and a
    // 350 px one does not.
    int absDeltaX = Math.abs(destX) - targetOffset;
    // The text hint is only placed beside the button when it fits and the button is
    // within 22.5 degrees (pi / 8) of horizontal.
    if (this.hint == null || absDeltaX < bubbleWidth || rotation == 1 || rotation == 3
        || Math.abs(d2) > 0.39269908169872414d || this.navBarHeight > 0) {
      float f = this.gapPx;
      // Hiding the text and measuring again shrinks the bubble to its text-less size before its
      // margins are computed.
      this.hintText.setVisibility(View.GONE);
      measureChild(this.hintBubble, largeSquareSpec, largeSquareSpec);
      int bubbleWidth2 = this.hintBubble.getMeasuredWidth();
      int bubbleHeight2 = this.hintBubble.getMeasuredHeight();
      // The rotation turns about the view's centre pivot, which the margin formula below relies
      // on.
      this.hintBubble.setRotation((float) Math.toDegrees(d2));
      FrameLayout.LayoutParams layoutParams =
          (FrameLayout.LayoutParams) this.hintBubble.getLayoutParams();
      double cosTheta = Math.cos(d2);
      double sinTheta = Math.sin(d2);
      float f2 = (float) bubbleWidth2;
      // Puts the bubble centre half its width from the button, toward the screen centre. After
      // rotating by the angle, its far end touches the button. The gap subtracted from destX is
      // added back here. At angle 0, the right edge lands at xPrime, centred on yPrime.
      layoutParams.leftMargin = Math.round(destX + ((int) f) - (((((float) cosTheta) + 1.0f) * f2) / 2.0f));
      layoutParams.topMargin = Math.round((float) (yPrime - (bubbleHeight2 / 2)) - ((f2 * ((float)
          sinTheta)) / 2.0f));
      measureChild(this.hintBubble, largeSquareSpec, largeSquareSpec);
      if (this.hint != null) {
        // The icon is centred in the square, raised by the navigation bar height.
        this.iconView.setVisibility(View.VISIBLE);
        measureChild(this.iconView, largeSquareSpec, largeSquareSpec);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.iconView.getLayoutParams();
        layoutParams2.leftMargin = centerOffset - (this.iconView.getMeasuredWidth() / 2);
        layoutParams2.topMargin = (centerOffset - (this.iconView.getMeasuredHeight() / 2)) -
            this.navBarHeight;
      }
    } else {
      FrameLayout.LayoutParams pillParams = (FrameLayout.LayoutParams) this.hintBubble.getLayoutParams();
      // Puts the bubble's right edge at destX, a gap left of the button, and centres it vertically
      // on the button; in the example above leftMargin is 360 - 200 = 160.
      pillParams.leftMargin = destX - bubbleWidth;
      pillParams.topMargin = yPrime - (bubbleHeight / 2);
    }
    // Counter-rotates the whole view against the display rotation and turns the visible child back
    // upright. Rotations 1 and 3 always take the rotated-bubble branch, so there only the icon,
    // never the text, can be showing.
    if (1 == rotation) {
      banTop = true;
    }
    if (banTop) {
      setRotation(270.0f);
      this.iconView.setRotation(90.0f);
    } else if (2 == rotation) {
      setRotation(180.0f);
      this.hintText.setRotation(180.0f);
    } else if (3 == rotation) {
      setRotation(90.0f);
      this.iconView.setRotation(270.0f);
    } else {
      setRotation(0.0f);
      this.hintText.setRotation(0.0f);
      this.iconView.setRotation(0.0f);
    }
    setMeasuredDimension(w, w);
  }

  @Override
  public final void requestLayout() {
    // Forwarding makes the base view remeasure too. The null check matters because inflating
    // children in the constructor calls requestLayout before baseView is assigned.
    super.requestLayout();
    View view = this.baseView;
    if (view != null) {
      view.requestLayout();
    }
  }

  public HardwareButtonHintOverlayView(Context context2) {
    this(context2, null);
  }

  public HardwareButtonHintOverlayView(Context context2, AttributeSet attrs) {
    super(context2, attrs);
    // Inflates into this view first, so every findViewById below searches the inflated layout.
    inflate(context2, 2131624209, this);
    this.context = context2;
    this.anchorPoint = WearableButtons.getButtonInfo(context2, 4);
    this.baseView = findViewById(2131427464);
    this.iconView = findViewById(2131427877);
    this.titleView = (TextView) findViewById(2131427878);
    this.hintBubble = findViewById(2131427875);
    this.hintText = (TextView) findViewById(2131427876);
    this.icon = (ImageView) findViewById(2131427870);
    this.windowManager = (WindowManager) context2.getSystemService("window");
    this.displaySize = new Point();
    this.navBarHeight = (int) SystemInsets.getNavigationBarBounds().height();
    // This is 20 dp in pixels, e.g. 40 px at density 2.
    this.gapPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getResources().getDisplayMetrics());
  }
}
