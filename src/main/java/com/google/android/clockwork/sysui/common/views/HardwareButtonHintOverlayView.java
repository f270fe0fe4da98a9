/*
 * Inflates its content and measures as a square with the width it is offered. It finds the button
 * anchor, mirrored when the user rotation setting is 2, and its angle from the centre. It then
 * either places the pointer left of the anchor with text, or rotates the pointer toward the anchor
 * and shows a centre dot. Children are placed through FrameLayout margins inside contentView, and
 * the whole view is rotated to follow the display rotation. onLayout only places contentView, and
 * requestLayout forwards to it so new margins reach its children.
 */
package com.google.android.clockwork.sysui.common.views;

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

/**
 * A square overlay that points at the button position from WearableButtons. It shows text beside
 * the pointer when there is room, and otherwise a rotated pointer plus a centre dot.
 */
public class HardwareButtonHintOverlayView extends ViewGroup {
    private final View contentView;
    private final ImageView iconView;
    public final TextView captionView;
    private final Context hostContext;
    private WearableButtons.ButtonInfo hintAnchor;
    public final View hintDot;
    public final TextView hintTextView;
    public CharSequence hintText;
    private final WindowManager windowManager;
    private final Point screenSize;
    private final float offsetPx;
    public final View pointerView;

    public HardwareButtonHintOverlayView(Context context) {
        this(context, null);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read; the height spec is ignored and the result is always scrnsz
        // by scrnsz.
        int scrnsz = View.MeasureSpec.getSize(widthMeasureSpec);
        int exact = View.MeasureSpec.makeMeasureSpec(scrnsz, View.MeasureSpec.EXACTLY);
        int loose = View.MeasureSpec.makeMeasureSpec(scrnsz, Integer.MIN_VALUE);
        // Reset to wrap_content so the text is measured at its natural width before being narrowed
        // to its widest line.
        hintTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        measureChild(contentView, exact, exact);
        int c = scrnsz / 2;
        // rad is the full width, so arrowDistance below is 10% of the side length.
        double rad = (double) scrnsz;
        int r = getDisplay().getRotation();
        // The dot starts hidden in both cases and appears only in the rotated-pointer branch.
        if (this.hintText == null) {
            hintDot.setVisibility(View.GONE);
            hintTextView.setVisibility(View.GONE);
        } else {
            hintTextView.setVisibility(View.VISIBLE);
            hintDot.setVisibility(View.GONE);
        }
        measureChild(pointerView, loose, loose);
        if (this.hintText != null) {
            // Uses the text layout built while contentView was measured; line widths 80.4 and
            // 120.7 narrow the view to 120, removing blank space left by wrapping.
            Layout layout = hintTextView.getLayout();
            int realWidth = 0;
            for (int lineIndex = 0; lineIndex < layout.getLineCount(); lineIndex++) {
                realWidth = (int) Math.max(realWidth, layout.getLineWidth(lineIndex));
            }
            hintTextView.getLayoutParams().width = realWidth;
            measureChild(hintTextView, loose, loose);
        }
        WearableButtons.ButtonInfo displayBounds = this.hintAnchor;
        int anchorX;
        int anchorY;
        double theta;
        if (displayBounds != null) {
            anchorX = (int) displayBounds.x;
            anchorY = (int) displayBounds.y;
            // With the screen turned upside down the button position is mirrored.
            if (Settings.System.getInt(hostContext.getContentResolver(), "user_rotation", 0) == 2) {
                WindowManager windowManager2 = this.windowManager;
                if (windowManager2 != null) {
                    windowManager2.getDefaultDisplay().getSize(this.screenSize);
                    anchorX = this.screenSize.x - anchorX;
                    anchorY = this.screenSize.y - anchorY;
                }
            }
            // Angle of the anchor from the square's centre in radians; 0 points right, and
            // positive values point down.
            theta = Math.atan2(anchorY - c, anchorX - c);
        } else {
            // Without button info the anchor is taken as the right edge at mid-height, with angle
            // 0.
            theta = 0.0;
            anchorX = scrnsz;
            anchorY = c;
        }
        double arrowDistance = rad * 0.1;
        int leftNudge = (int) this.offsetPx;
        int pointerWidth = pointerView.getMeasuredWidth();
        int pointerHeight = pointerView.getMeasuredHeight();
        // pointerRight is the anchor x minus offsetPx (20 dp).
        int pointerRight = anchorX - leftNudge;
        // Space left of the pointer's right edge minus the 10% margin: side 400, anchorX 400 and
        // offset 40 px give pointerRight 360, arrowDistance 40 and room 320.
        int room = Math.abs(pointerRight) - (int) arrowDistance;
        // The text layout needs text, room for the pointer, a display rotation other than 90° or
        // 270°, and an anchor within π/8 (22.5°) of pointing right.
        if (this.hintText != null && room >= pointerWidth && r != 1 && r != 3
                && !(Math.abs(theta) > 0.39269908169872414)) {
            FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) pointerView.getLayoutParams();
            // The pointer's right edge sits at pointerRight and it is centred vertically on the
            // anchor.
            lp3.leftMargin = pointerRight - pointerWidth;
            lp3.topMargin = anchorY - pointerHeight / 2;
        } else {
            // Not enough room for the text: point at the button and show the dot instead.
            int pointerX = pointerRight + (int) this.offsetPx;
            hintTextView.setVisibility(View.GONE);
            measureChild(pointerView, loose, loose);
            pointerWidth = pointerView.getMeasuredWidth();
            pointerHeight = pointerView.getMeasuredHeight();
            pointerView.setRotation((float) Math.toDegrees(theta));
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pointerView.getLayoutParams();
            float cos = (float) Math.cos(theta);
            float sin = (float) Math.sin(theta);
            float width = pointerWidth;
            // The pointer's centre is placed half its width back from the anchor along the angle,
            // so its rotated tip touches the anchor. At θ 0 left = anchorX − width; at θ π/2 left
            // = anchorX − width/2 and the top is raised by width/2.
            lp.leftMargin = Math.round(pointerX - (cos + 1.0f) * width / 2.0f);
            lp.topMargin = Math.round(anchorY - pointerHeight / 2 - width * sin / 2.0f);
            measureChild(pointerView, loose, loose);
            if (this.hintText != null) {
                hintDot.setVisibility(View.VISIBLE);
                measureChild(hintDot, loose, loose);
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) hintDot.getLayoutParams();
                // The dot is centred in the square.
                lp2.leftMargin = c - (hintDot.getMeasuredWidth() / 2);
                lp2.topMargin = c - (hintDot.getMeasuredHeight() / 2);
            }
        }
        // The overlay turns with the display rotation. The dot is counter-rotated at 90° and 270°,
        // and the text at 180°, so they stay upright; the default case resets all three.
        switch (r) {
            case 1:
                setRotation(270.0f);
                hintDot.setRotation(90.0f);
                break;
            case 2:
                setRotation(180.0f);
                hintTextView.setRotation(180.0f);
                break;
            case 3:
                setRotation(90.0f);
                hintDot.setRotation(270.0f);
                break;
            default:
                setRotation(0.0f);
                hintTextView.setRotation(0.0f);
                hintDot.setRotation(0.0f);
                break;
        }
        setMeasuredDimension(scrnsz, scrnsz);
    }

    @Override
    public final void requestLayout() {
        // During inflation in the constructor, addView calls requestLayout before contentView is
        // assigned, hence the null check.
        super.requestLayout();
        if (this.contentView != null) {
            contentView.requestLayout();
        }
    }

    public HardwareButtonHintOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.cw_hardware_button_hint_view, this);
        hostContext = context;
        // The anchor is read once here and not refreshed when measuring.
        hintAnchor = WearableButtons.getButtonInfo(context, 4);
        contentView = findViewById(R.id.content);
        hintDot = findViewById(R.id.hint_dot);
        captionView = (TextView) findViewById(R.id.caption_text);
        pointerView = findViewById(R.id.run_off);
        hintTextView = (TextView) findViewById(R.id.hint_text);
        iconView = (ImageView) findViewById(R.id.icon);
        windowManager = context.getSystemService(WindowManager.class);
        screenSize = new Point();
        // 20 dp in pixels, e.g. 40 px at density 2.
        offsetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getResources().getDisplayMetrics());
    }

    public final Drawable getIcon() {
        return iconView.getDrawable();
    }

    public final void setIconResource(int resId) {
        iconView.setImageResource(resId);
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        // contentView fills the measured size from the origin; all other children are placed by
        // the margins set in onMeasure.
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }
}
