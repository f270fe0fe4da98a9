/*
 * Draws one block of text in a custom view, shrinking the font from maxTextSize one pixel at a
 * time until the text fits the padded height and maxLines, or until it reaches minTextSize.
 * onMeasure works out width, height and alignment from the measure specs, textAlignment and
 * gravity, then reuses the cached layout or builds a new one through buildLayout. onDraw paints
 * that cached layout with a vertical offset from gravity, clipped to lineCount lines. The
 * line-limit and direction setters drop the cached layout so the next measure rebuilds it, while
 * typeface, gravity and colour changes only request layout or redraw. One TextPaint is shared by
 * all of these, so each sets its size or colour before use.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.Objects;

@Deprecated
public final class AutoFitTextView extends View {
    /**
     * Colour picked from textColor for the current drawable state and copied into textPaint in
     * onDraw; it stays 0 when no colour list is set.
     */
    private int currentColor;
    /**
     * Text size the last buildLayout settled on; onMeasure returns the paint to it after measuring
     * at maxTextSize.
     */
    private float currentTextSize;
    private final float edgeInset;
    /**
     * Cached layout from the last buildLayout; null makes the next onMeasure rebuild it and makes
     * onDraw draw nothing.
     */
    public Layout layout;
    /**
     * Number of lines drawn: the layout's line count capped at maxLines, used by onDraw for both
     * the vertical offset and the clip height.
     */
    private int lineCount;
    private final float lineSpacingFactor;
    public float lineSpacingMultiplier;
    public float lineSpacingExtra;
    /**
     * Only the bits under mask 0x70 place text vertically in onDraw, and the bits under mask
     * 0x800007 choose alignment in onMeasure.
     */
    private int gravity;
    private int maxLines;
    public float maxTextSize;
    public float minTextSize;
    public ColorStateList textColor;
    /**
     * One paint shared by measuring, layout building and drawing; its text size changes inside
     * buildLayout and onMeasure, so each user sets what it needs first.
     */
    private final TextPaint textPaint;
    public CharSequence text;
    
    /**
     * Hard-coded defaults are set first and then overridden by theme attributes; the attribute set
     * passed is null, so only theme and default values are read. The sizes scale 10 and 60 by
     * scaledDensity, e.g. 20 and 120 pixels at scaledDensity 2. maxLines ends at 2 when the
     * attribute is absent, replacing the Integer.MAX_VALUE set just before.
     */
    public AutoFitTextView(final Context context) {
        super(context, null, 0, 0);
        this.gravity = 8388659;
        this.lineSpacingMultiplier = 1.0f;
        this.lineSpacingExtra = 0.0f;
        this.maxLines = Integer.MAX_VALUE;
        final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        final float density = displayMetrics.density;
        final float scaledDensity = displayMetrics.scaledDensity;
        this.minTextSize = 10.0f * scaledDensity;
        this.maxTextSize = 60.0f * scaledDensity;
        this.textPaint = new TextPaint(1);
        final Resources.Theme theme = context.getTheme();
        final TypedArray attributes = theme.obtainStyledAttributes(null, R.styleable.AutoFitTextView, 0, 0);
        this.text = attributes.getText(4);
        this.minTextSize = attributes.getDimension(10, this.minTextSize);
        this.maxTextSize = attributes.getDimension(9, this.maxTextSize);
        this.textColor = attributes.getColorStateList(2);
        this.maxLines = attributes.getInt(5, 2);
        // updateTextColor dereferences textColor, so it is only called when a colour list exists.
        if (this.textColor != null) {
            this.updateTextColor();
        }
        this.textPaint.setTextSize(this.maxTextSize);
        this.applyFontFamily(attributes.getString(8), attributes.getInt(0, -1), attributes.getInt(1, -1));
        this.gravity = attributes.getInt(3, this.gravity);
        // Both fields are still zero when their defaults are read
        this.edgeInset = attributes.getDimensionPixelSize(6, 0);
        this.lineSpacingFactor = attributes.getFloat(7, 0.0f);
        // Any further attribute read has to come before this recycle.
        attributes.recycle();
        // A null text becomes empty so later layout building and width measuring get a non-null
        // text.
        if (this.text == null) {
            this.text = "";
        }
    }
    
    /**
     * Returns null when either size is zero or negative, which onMeasure turns into a 0x0 view.
     * Otherwise it starts at maxTextSize on the padded width and rebuilds one pixel smaller while
     * the layout has too many lines or is taller than the padded height, as long as the paint size
     * is still above minTextSize. With sizes 60 and 20 it tries 60, 59, 58 and so on, keeping the
     * first that fits or stopping at 20. A minTextSize of 20.5 would end one step below it, at 20.
     */
    private final Layout buildLayout(final int width, final int height, final Layout.Alignment alignment) {
        if (height > 0 && width > 0) {
            final int verticalPadding = this.getPaddingTop() + this.getPaddingBottom();
            final int horizontalPadding = this.getPaddingLeft() + this.getPaddingRight();
            this.currentTextSize = this.maxTextSize;
            this.textPaint.setTextSize(this.currentTextSize);
            final int layoutWidth = width - horizontalPadding;
            Layout layout = new StaticLayout(this.text, this.textPaint, layoutWidth, alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
            boolean tooManyLines = layout.getLineCount() > this.maxLines;
            final int availableHeight = height - verticalPadding;
            // The top of the line just past the last one is the total text height.
            boolean tooTall = layout.getLineTop(layout.getLineCount()) > availableHeight;
            boolean canShrink = this.textPaint.getTextSize() > this.minTextSize;
            // Shrink the text one step at a time until it fits or reaches the minimum size
            while ((tooManyLines || tooTall) && canShrink) {
                this.currentTextSize += -1.0f;
                this.textPaint.setTextSize(this.currentTextSize);
                layout = new StaticLayout(this.text, this.textPaint, layoutWidth, alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
                tooTall = layout.getLineTop(layout.getLineCount()) > availableHeight;
                tooManyLines = layout.getLineCount() > this.maxLines;
                canShrink = this.textPaint.getTextSize() > this.minTextSize;
            }
            // Lines beyond maxLines can remain when the minimum size is reached; onDraw clips them
            // away using this count.
            this.lineCount = Math.min(this.maxLines, layout.getLineCount());
            return layout;
        }
        return null;
    }
    
    /**
     * A family name whose create call returns a typeface is applied directly and returns at once,
     * leaving any fake bold or skew on the paint untouched. Otherwise index 1, 2 or 3 picks sans
     * serif, serif or monospace, and -1 or any other value leaves the typeface null.
     */
    public final void applyFontFamily(final String familyName, final int typefaceIndex, final int style) {
        Typeface typeface;
        if (familyName != null) {
            typeface = Typeface.create(familyName, style);
            if (typeface != null) {
                this.applyTypeface(typeface);
                return;
            }
        }
        else {
            typeface = null;
        }
        switch (typefaceIndex) {
            case 3: {
                typeface = Typeface.MONOSPACE;
                break;
            }
            case 2: {
                typeface = Typeface.SERIF;
                break;
            }
            case 1: {
                typeface = Typeface.SANS_SERIF;
                break;
            }
            case -1: {
                break;
            }
        }
        if (style > 0) {
            Typeface styledTypeface;
            if (typeface == null) {
                styledTypeface = Typeface.defaultFromStyle(style);
            }
            else {
                styledTypeface = Typeface.create(typeface, style);
            }
            this.applyTypeface(styledTypeface);
            // Style bits the typeface itself does not provide are emulated on the paint
            final int missingStyle = style & (~((styledTypeface != null) ? styledTypeface.getStyle() : 0));
            final TextPaint textPaint = this.textPaint;
            boolean fakeBoldText = true;
            if ((missingStyle & 0x1) != 0x1) {
                fakeBoldText = false;
            }
            textPaint.setFakeBoldText(fakeBoldText);
            float textSkewX;
            if ((missingStyle & 0x2) != 0x0) {
                textSkewX = -0.25f;
            }
            else {
                textSkewX = 0.0f;
            }
            this.textPaint.setTextSkewX(textSkewX);
        }
        else {
            // A style of 0 or less clears both emulations and applies the typeface, which may be
            // null.
            this.textPaint.setFakeBoldText(false);
            this.textPaint.setTextSkewX(0.0f);
            this.applyTypeface(typeface);
        }
    }
    
    /**
     * Does nothing when the typeface equals the paint's current one (Objects.equals also matches
     * two nulls); relayout and redraw are requested only once a layout exists.
     */
    public final void applyTypeface(final Typeface typeface) {
        if (!Objects.equals(this.textPaint.getTypeface(), typeface)) {
            this.textPaint.setTypeface(typeface);
            if (this.layout != null) {
                this.requestLayout();
                this.invalidate();
            }
        }
    }
    
    /**
     * Requires textColor to be non-null. Resolves the colour for the current drawable state,
     * falling back to 0, and redraws only when the result differs from currentColor.
     */
    public final void updateTextColor() {
        final int colorForState = this.textColor.getColorForState(this.getDrawableState(), 0);
        if (colorForState != this.currentColor) {
            this.currentColor = colorForState;
            this.invalidate();
        }
    }
    
    /**
     * Draws nothing until onMeasure has built a layout. The text is shifted right by the left
     * padding and down by the top padding plus a gravity offset: with content height 100 and text
     * height 60, case 16 gives 20, case 80 gives 40 and any other value 0. A negative leftover
     * moves the text up. save and restore keep the translation and clip out of later drawing.
     */
    @Override
    protected final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (this.layout != null) {
            canvas.save();
            this.textPaint.setColor(this.currentColor);
            this.textPaint.drawableState = this.getDrawableState();
            final float left = this.getPaddingLeft();
            final int paddingTop = this.getPaddingTop();
            final int contentHeight = this.getHeight() - (this.getPaddingTop() + this.getPaddingBottom());
            final int lineTop = this.layout.getLineTop(this.lineCount);
            int offset;
            switch (this.gravity & 0x70) {
                case 16: {
                    offset = (contentHeight - lineTop) / 2;
                    break;
                }
                case 48: {
                    offset = 0;
                    break;
                }
                case 80: {
                    offset = contentHeight - lineTop;
                    break;
                }
                default: {
                    offset = 0;
                    break;
                }
            }
            canvas.translate(left, (float)(paddingTop + offset));
            // Clipping at the top of line lineCount hides any laid-out lines past maxLines.
            canvas.clipRect(0, 0, this.getWidth() - this.getPaddingRight(), this.layout.getLineTop(this.lineCount));
            this.layout.draw(canvas);
            canvas.restore();
        }
    }
    
    /**
     * Width is the spec size in mode 1073741824. Otherwise it is the unwrapped text width at
     * maxTextSize plus horizontal padding, capped by the spec size in the Integer.MIN_VALUE mode.
     * Height is the spec size in either of those modes and Integer.MAX_VALUE otherwise, so in that
     * case only maxLines limits the fit. Empty text with no padding and a non-fixed width gives
     * width 0, so buildLayout returns null and the view measures 0x0.
     */
    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int width;
        if (widthMode == 1073741824) {
            width = widthSize;
        }
        else {
            width = -1;
        }
        final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int height;
        if (heightMode == 1073741824) {
            height = heightSize;
        }
        else {
            height = -1;
        }
        if (width == -1) {
            this.textPaint.setTextSize(this.maxTextSize);
            width = (int)Math.ceil(Layout.getDesiredWidth(this.text, this.textPaint)) + this.getPaddingLeft() + this.getPaddingRight();
            // Puts back the size from the last fit, so the paint is not left at maxTextSize when
            // no rebuild follows.
            this.textPaint.setTextSize(this.currentTextSize);
        }
        if (widthMode == Integer.MIN_VALUE) {
            width = Math.min(width, widthSize);
        }
        final Layout.Alignment alignment;
        // textAlignment 1 defers to gravity's horizontal bits: 1 centres, 5 or 8388613 align
        // opposite, and anything else aligns normal. Values 2, 3 and 4 map to normal, opposite and
        // centre, and any other value maps to normal.
        switch (this.getTextAlignment()) {
            case 1: {
                switch (this.gravity & 0x800007) {
                    case 1: {
                        alignment = Layout.Alignment.ALIGN_CENTER;
                        break;
                    }
                    case 5:
                    case 8388613: {
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                        break;
                    }
                    default: {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                        break;
                    }
                }
                break;
            }
            case 2: {
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            }
            case 3: {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            }
            case 4: {
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            }
            default: {
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            }
        }
        if (height == -1) {
            if (heightMode == Integer.MIN_VALUE) {
                height = heightSize;
            }
            else {
                height = Integer.MAX_VALUE;
            }
        }
        // A cached layout is reused only when its width and height match the resolved ones;
        // otherwise the fit runs again.
        final Layout layout = this.layout;
        if (layout == null) {
            this.layout = this.buildLayout(width, height, alignment);
        }
        else if (layout.getWidth() != width || this.layout.getHeight() != height) {
            this.layout = this.buildLayout(width, height, alignment);
        }
        final Layout layout2 = this.layout;
        if (layout2 == null) {
            this.setMeasuredDimension(0, 0);
        }
        else {
            // In mode 1073741824 the spec height is kept; otherwise the measured height is the
            // laid-out text height, capped by the spec size in the Integer.MIN_VALUE mode.
            int measuredHeight = height;
            if (heightMode != 1073741824) {
                measuredHeight = layout2.getLineTop(layout2.getLineCount());
            }
            int min = measuredHeight;
            if (heightMode == Integer.MIN_VALUE) {
                min = Math.min(measuredHeight, heightSize);
            }
            this.setMeasuredDimension(width, min);
        }
    }
    
    /**
     * Drops the cached layout and requests relayout and redraw, so the text is rebuilt after a
     * direction change.
     */
    @Override
    public final void onRtlPropertiesChanged(final int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        this.layout = null;
        this.requestLayout();
        this.invalidate();
    }
    
    /**
     * An unchanged value does nothing; a new one drops the cached layout so the next measure
     * refits with the new limit.
     */
    public final void setMaxLines(final int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            this.layout = null;
            this.requestLayout();
            this.invalidate();
        }
    }
    
    /**
     * Only redraws: the vertical bits take effect in the next onDraw, while the horizontal bits
     * are read in onMeasure and show when a layout is next built.
     */
    public final void setTextGravity(final int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            this.invalidate();
        }
    }
    
    /**
     * Refreshes the colour only for a stateful colour list; a fixed list keeps the colour resolved
     * in the constructor.
     */
    @Override
    protected final void drawableStateChanged() {
        super.drawableStateChanged();
        final ColorStateList textColor = this.textColor;
        if (textColor != null && textColor.isStateful()) {
            this.updateTextColor();
        }
    }
}
