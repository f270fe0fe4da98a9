/*
 * Renders a payment card at any size by mapping a fixed 700×440 design grid onto the drawable's
 * bounds. It draws, in this order, a rounded background (supplied card art, or a color layer with
 * an optional overlay), the display name at lower left, a brand logo, an optional border, and then
 * either a lock icon or points and balance figures at top right. Setters store state and most call
 * invalidateSelf(); draw() reads that state, and later layers paint over earlier ones. The color
 * background is cached and rebuilt when the bounds change or the cache is cleared.
 * getContentDescription() builds an accessibility string from the same fields.
 */
package com.google.android.libraries.tapandpay.cardview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Collections;
import java.util.Locale;

import androidx.core.graphics.ColorUtils;
import com.google.common.base.Objects;
import com.google.common.primitives.Chars;

import unnamed.ComponentNames;
import unnamed.DescriptionFlags;

/**
 * A Drawable that draws a payment card.
 */
public class PaymentCardDrawable extends Drawable {
    /**
     * Brand codes accepted by setCardBrand and brandToName; CARD_BRAND_OTHER and any unlisted
     * value give no logo and no brand name.
     */
    public static final int CARD_BRAND_AMEX = 1;
    public static final int CARD_BRAND_DISCOVER = 2;
    public static final int CARD_BRAND_EFTPOS = 6;
    public static final int CARD_BRAND_ELO = 8;
    public static final int CARD_BRAND_INTERAC = 5;
    public static final int CARD_BRAND_MAESTRO = 7;
    public static final int CARD_BRAND_MASTERCARD = 3;
    public static final int CARD_BRAND_OTHER = 1000;
    public static final int CARD_BRAND_VISA = 4;
    /**
     * Equals TOTAL_WIDTH / TOTAL_HEIGHT, 700 / 440 ≈ 1.5909.
     */
    public static final double PAYMENT_CARD_ASPECT_RATIO = 1.5909090909090908d;
    /**
     * TOTAL_WIDTH and TOTAL_HEIGHT are the design grid that every layout constant below is
     * expressed in; getRectFromRelativeWeights scales them to the real bounds.
     */
    public static final double TOTAL_HEIGHT = 440.0d;
    public static final double TOTAL_WIDTH = 700.0d;
    private static final double BACKGROUND_HEIGHT = 440.0d;
    private static final double BACKGROUND_LEFT = 0.0d;
    private static final double BACKGROUND_TOP = 0.0d;
    private static final double BACKGROUND_WIDTH = 700.0d;
    /**
     * A 25-unit radius on a 700-unit width gives CORNER_RADIUS_RATIO (25 / 700 ≈ 0.0357), the
     * factor every corner radius in this class is computed with.
     */
    public static final double BACKGROUND_CORNER_RADIUS = 25.0d;
    static final double POINT_WIDTH = 112.0d;
    static final double LARGE_BALANCE_WIDTH = 237.0d;
    static final double LARGE_BALANCE_HEIGHT = 64.0d;
    /**
     * In getBalanceRight, when useWallet is set, the balance's right edge is derived from this
     * fraction of the screen's shorter side rather than from the 700-unit grid.
     */
    private static final float CARD_SCREEN_WIDTH_RATIO = 0.69f;
    private static final double BALANCE_RIGHT = 668.0d;
    private static final double BALANCE_TOP = 12.0d;
    private static final double BALANCE_WIDTH = 148.0d;
    private static final double BALANCE_HEIGHT = 40.0d;
    private static final double BALANCE_DESCRIPTION_MARGIN = 8.0d;
    private static final double BALANCE_DESCRIPTION_WIDTH = 104.0d;
    private static final double BALANCE_DESCRIPTION_HEIGHT = 24.0d;
    private static final double DISPLAY_NAME_LEFT = 56.0d;
    private static final double DISPLAY_NAME_TOP = 346.0d;
    private static final double DISPLAY_NAME_WIDTH = 300.0d;
    private static final double DISPLAY_NAME_HEIGHT = 38.0d;
    private static final double WEAR_DISPLAY_NAME_LEFT = 26.0d;
    private static final double WEAR_DISPLAY_NAME_TOP = 348.0d;
    private static final double WEAR_DISPLAY_NAME_HEIGHT = 66.0d;
    /**
     * 0.68 × 700 = 476, the fixed pixel width draw() passes to TextUtils.ellipsize for the display
     * name.
     */
    private static final float DISPLAY_NAME_MAX_WIDTH_RATIO = 0.68f;
    private static final double LOGO_LEFT = 518.0d;
    private static final double LOGO_TOP = 0.0d;
    private static final double LOGO_WIDTH = 148.0d;
    private static final double LOGO_HEIGHT = 148.0d;
    private static final double LOGO_LEFT_WITH_BALANCE = 518.0d;
    private static final double LOGO_TOP_WITH_BALANCE = 260.0d;
    public static final float CORNER_RADIUS_RATIO = 0.035714287f;
    private static final Typeface TYPEFACE_GOOGLE_SANS = Typeface.create("google-sans", 0);
    private static final int TEXT_SHADOW_COLOR = -1291845632;
    private static final float TEXT_SHADOW_RADIUS = 1.0f;
    private static final float TEXT_SHADOW_DX = 0.0f;
    private static final float TEXT_SHADOW_DY = 1.0f;
    /**
     * 32 / 700 ≈ 0.0457 is the factor getBalanceRight uses in place of this margin when useWallet
     * is set.
     */
    private static final double HORIZONTAL_MARGIN = 32.0d;
    static final double LOCK_ICON_SIZE = 48.0d;

    /**
     * These values match the literals in draw's divider code: 16 is subtracted from the divider x,
     * the stroke is 2 wide and 4 is subtracted from its bottom.
     */
    static final int DIVIDER_SIDE_MARGIN = 16;
    static final int DIVIDER_STROKE_WIDTH = 2;
    static final int DIVIDER_TOP_BOTTOM_MARGIN = 4;

    private final Context context;
    private final Paint borderPaint;
    /**
     * Holds the bounds the color background was last built for. It is set to null to force a
     * rebuild, and also whenever card art is in use.
     */
    private Rect cachedBoundsForPatternedBackground;
    /**
     * Holds either the supplied card art (when isCardArtCachedBackground is true) or a
     * LayerDrawable of the card color plus an optional overlay.
     */
    private Drawable cachedBackground;
    public String displayName;
    private String resourceKey;
    private float currentSaturation = 1.0f;
    private boolean removeCardArtOverlay = false;
    private boolean drawBorderAroundCard = false;
    private boolean displayingCardOnWear = false;
    private boolean hideBalanceTextLabel = false;
    public int cardBrand = 1000;
    public int cardColor = -12303292;
    private boolean isCardArtCachedBackground;
    public String productName = null;
    public String title = null;
    public String defaultTitle = null;
    private String pointBalance;
    private String balanceString;
    private boolean useWallet;
    private int logoResourceId;
    private boolean isLocked;

    /**
     * balanceTextPaint is assigned this same object in the constructor. Every setter or
     * measurement on one therefore affects the other, including color, typeface, size, alpha,
     * filter and shadow.
     */
    public final TextPaint textPaint = new TextPaint();
    public final TextPaint balanceTextPaint;

    public PaymentCardDrawable(Context context) {
        // White text with a one-pixel shadow below it. draw() clears this shadow while drawing
        // balances and then restores it.
        this.textPaint.setColor(-1);
        this.textPaint.setShadowLayer(1.0f, 0.0f, 1.0f, TEXT_SHADOW_COLOR);
        this.textPaint.setAntiAlias(true);
        this.balanceTextPaint = this.textPaint;
        this.borderPaint = new Paint();
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(context.getResources().getColor(R.color.tp_contextual_card_border_color));
        // A stroke width of 0 makes Android draw a one-pixel hairline, whatever the scale.
        this.borderPaint.setStrokeWidth(0.0f);
        this.context = context;
    }

    /**
     * Returns the localized brand name, or null for CARD_BRAND_OTHER and unknown codes. A null
     * result makes getContentDescription choose its templates without a brand name.
     */
    private String brandToName(int brand) {
        switch (brand) {
            case CARD_BRAND_AMEX:
                return this.context.getString(R.string.wallet_card_brand_amex);
            case CARD_BRAND_DISCOVER:
                return this.context.getString(R.string.wallet_card_brand_discover);
            case CARD_BRAND_MASTERCARD:
                return this.context.getString(R.string.wallet_card_brand_mastercard);
            case CARD_BRAND_VISA:
                return this.context.getString(R.string.wallet_card_brand_visa);
            case CARD_BRAND_INTERAC:
                return this.context.getString(R.string.wallet_card_brand_interac);
            case CARD_BRAND_EFTPOS:
                return this.context.getString(R.string.wallet_card_brand_eftpos);
            case CARD_BRAND_MAESTRO:
                return this.context.getString(R.string.wallet_card_brand_maestro);
            case CARD_BRAND_ELO:
                return this.context.getString(R.string.wallet_card_brand_elo);
            default:
                return null;
        }
    }

    /**
     * Sizes the shared paint so one line of text fills the amount row (40 units tall, or 64 when
     * the label is hidden) at the given left and width, and returns that row in pixels.
     */
    private Rect configureTextPaintForAmount(double relativeLeft, double relativeWidth) {
        Rect rectFromRelativeWeights = getRectFromRelativeWeights(relativeLeft, BALANCE_TOP, relativeWidth, getBalanceHeight());
        this.balanceTextPaint.setTypeface(Typeface.create("google-sans", 0));
        setScaledTextSize(rectFromRelativeWeights, this.balanceTextPaint);
        return rectFromRelativeWeights;
    }

    /**
     * The label row starts 20 units below the amount's height and is 24 units tall. Because the
     * paint is shared, this call replaces the amount's text size and typeface.
     */
    private Rect configureTextPaintForLabel(double relativeLeft) {
        Rect rectFromRelativeWeights = getRectFromRelativeWeights(relativeLeft, getBalanceHeight() + 20.0d, BALANCE_DESCRIPTION_WIDTH, BALANCE_DESCRIPTION_HEIGHT);
        this.textPaint.setTypeface(Typeface.create("sans-serif", 0));
        setScaledTextSize(rectFromRelativeWeights, this.textPaint);
        return rectFromRelativeWeights;
    }

    /**
     * Clips the bitmap to a rounded rectangle: an antialiased rounded rect is drawn as a mask, and
     * the bitmap is then drawn with SRC_IN, so only pixels inside the mask remain. A
     * 700-pixel-wide bitmap gets a 25-pixel radius.
     */
    private BitmapDrawable createRoundedBitmapDrawable(Bitmap bitmap) {
        Bitmap roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        double width = rect.width();
        Double.isNaN(width);
        float cornerRadius = (float) (width * 0.03571428571428571d);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return new BitmapDrawable(this.context.getResources(), roundedBitmap);
    }

    // Spaces out the characters so TalkBack reads them one by one.
    private String displayNameForTalkback() {
        // A null name yields an empty string, so the description templates still receive an
        // argument. For example, "1234" becomes "1 2 3 4".
        if (this.displayName == null) {
            return "";
        }
        char[] chars = this.displayName.toCharArray();
        int length = chars.length;
        return TextUtils.join(" ", length == 0 ? Collections.emptyList() : Chars.asList(chars));
    }

    /**
     * Draws an amount with its upper-cased label under it, both left-aligned at one x so the wider
     * of the two ends at the row's right side, and returns that x in pixels. The paint must be
     * re-configured for the amount after measuring the label, because both share one paint.
     */
    private int drawBalanceTitleAndAmount(Canvas canvas, String balanceExp, int balanceTitle, double relativeLeft, double relativeWidth) {
        configureTextPaintForAmount(relativeLeft, relativeWidth);
        Rect rect = new Rect();
        this.balanceTextPaint.getTextBounds(balanceExp, 0, balanceExp.length(), rect);
        int width = rect.width();
        configureTextPaintForLabel(relativeLeft);
        String upperCase = this.context.getString(balanceTitle).toUpperCase(Locale.getDefault());
        this.balanceTextPaint.getTextBounds(upperCase, 0, upperCase.length(), rect);
        // Example at 700×440 bounds with points at relativeLeft 556 and width 112: an amount 60 px
        // wide and a label 80 px wide give max 80, so left = 556 + 112 − 80 = 588.
        int max = Math.max(rect.width(), width);
        Rect configureTextPaintForAmount = configureTextPaintForAmount(relativeLeft, relativeWidth);
        // relativeWidth is in grid units but is added to a pixel left, so the two agree only when
        // the bounds are 700 wide.
        int left = (int) (configureTextPaintForAmount.left + relativeWidth) - max;
        canvas.drawText(balanceExp, left, configureTextPaintForAmount.bottom, this.balanceTextPaint);
        if (!this.hideBalanceTextLabel) {
            canvas.drawText(upperCase, left, configureTextPaintForLabel(relativeLeft).bottom, this.textPaint);
        }
        return left;
    }

    /**
     * Null drawables are skipped. The text paint's alpha and color filter are copied onto each
     * drawable, so setAlpha, setColorFilter and setSaturation also affect the background, logo and
     * lock icon.
     */
    private void drawDrawable(Drawable drawable, Rect rect, Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(rect);
            drawable.setAlpha(this.textPaint.getAlpha());
            drawable.setColorFilter(this.textPaint.getColorFilter());
            drawable.draw(canvas);
        }
    }

    /**
     * Without useWallet this is 700 − 32/2 = 684. With useWallet and a 1080-pixel short side, 1080
     * × 0.69 rounds to 745, and 745 − (745 × 0.0457)/2 ≈ 728.
     */
    private double getBalanceRight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int min = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        double round = this.useWallet ? Math.round(min * CARD_SCREEN_WIDTH_RATIO) : TOTAL_WIDTH;
        return round - ((this.useWallet ? 0.045714285714285714d * round : HORIZONTAL_MARGIN) / 2.0d);
    }

    /**
     * The RectF counterpart of getRectFromRelativeWeights, with the same mapping. Its corners are
     * still truncated to ints before the RectF is built.
     */
    private RectF getRectFFromRelativeWeights(double left, double top, double relativeWidth, double relativeHeight) {
        Rect bounds = getBounds();
        double width = bounds.width();
        double height = bounds.height();
        Double.isNaN(height);
        Double.isNaN(width);
        Double.isNaN(height);
        Double.isNaN(width);
        return new RectF((int) ((width * left) / TOTAL_WIDTH), (int) ((height * top) / TOTAL_HEIGHT), (int) (((left + relativeWidth) * width) / TOTAL_WIDTH), (int) (((top + relativeHeight) * height) / TOTAL_HEIGHT));
    }

    /**
     * Maps a rectangle given in 700×440 grid units to pixels by scaling x by width/700 and y by
     * height/440, truncating each edge. The result is measured from (0,0), not offset by
     * bounds.left or bounds.top. Example: bounds 350×220 and (518, 0, 148, 148) give Rect(259, 0,
     * 333, 74).
     */
    private Rect getRectFromRelativeWeights(double left, double top, double relativeWidth, double relativeHeight) {
        Rect bounds = getBounds();
        double width = bounds.width();
        double height = bounds.height();
        Double.isNaN(height);
        Double.isNaN(width);
        Double.isNaN(height);
        Double.isNaN(width);
        return new Rect((int) ((width * left) / TOTAL_WIDTH), (int) ((height * top) / TOTAL_HEIGHT), (int) (((left + relativeWidth) * width) / TOTAL_WIDTH), (int) (((top + relativeHeight) * height) / TOTAL_HEIGHT));
    }

    /**
     * Applies the same rounded-rect mask and SRC_IN draw as createRoundedBitmapDrawable, but
     * writes into a caller-supplied output bitmap. The radius comes from the source bitmap's
     * width.
     */
    public static void roundCorners(Bitmap bitmap, Bitmap output) {
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        double width = rect.width();
        Double.isNaN(width);
        float cornerRadius = (float) (width * 0.03571428571428571d);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
    }

    /**
     * Steps the text size down one pixel at a time from the rect's height until ascent-to-descent
     * fits in the rect. A 40-pixel rect tries 40, 39, and so on. If nothing fits, the loop ends
     * with the size at 1, and an empty rect leaves the size unchanged.
     */
    private static void setScaledTextSize(Rect rect, Paint paint) {
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        for (int height = rect.height(); height > 0; height--) {
            paint.setTextSize(height);
            paint.getFontMetrics(fontMetrics);
            if (fontMetrics.descent - fontMetrics.ascent <= rect.height()) {
                break;
            }
        }
    }

    /**
     * With card art nothing is built; only the bounds cache is cleared. Otherwise a new color
     * layer is built when the bounds differ by value from the last build, or when the background
     * was nulled by setCardColor or reset.
     */
    private void updateCachedBackgroundIfNecessary(Rect rect) {
        if (this.isCardArtCachedBackground) {
            this.cachedBoundsForPatternedBackground = null;
        } else if (!Objects.equal(rect, this.cachedBoundsForPatternedBackground) || this.cachedBackground == null) {
            PaintDrawable paintDrawable = new PaintDrawable(this.cardColor);
            double width = rect.width();
            Double.isNaN(width);
            paintDrawable.setCornerRadius((float) (width * 0.03571428571428571d));
            Drawable[] layers = this.removeCardArtOverlay
                    ? new Drawable[]{paintDrawable}
                    : new Drawable[]{paintDrawable, this.context.getResources().getDrawable(R.drawable.tp_card_overlay)};
            this.cachedBackground = new LayerDrawable(layers);
            // The Rect from this draw is kept by reference; getRectFromRelativeWeights allocates a
            // new one on each call, so later draws do not change it.
            this.cachedBoundsForPatternedBackground = rect;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The background covers the whole 700×440 grid, that is, the full bounds size.
        Rect rectFromRelativeWeights = getRectFromRelativeWeights(0.0d, 0.0d, 700.0d, BACKGROUND_HEIGHT);
        updateCachedBackgroundIfNecessary(rectFromRelativeWeights);
        drawDrawable(this.cachedBackground, rectFromRelativeWeights, canvas);
        if (this.displayName != null) {
            boolean onWear = this.displayingCardOnWear;
            // The Wear-flag layout moves the name to left 26, top 348, with a 66-unit-tall row
            // instead of 38.
            Rect displayNameRect = getRectFromRelativeWeights(onWear ? WEAR_DISPLAY_NAME_LEFT : DISPLAY_NAME_LEFT, onWear ? WEAR_DISPLAY_NAME_TOP : DISPLAY_NAME_TOP, DISPLAY_NAME_WIDTH, onWear ? WEAR_DISPLAY_NAME_HEIGHT : DISPLAY_NAME_HEIGHT);
            if (this.displayingCardOnWear) {
                // Only the Wear-flag path sets a typeface here. Otherwise the name uses whatever
                // typeface the shared paint holds, which after a balance draw is the label's
                // sans-serif.
                this.textPaint.setTypeface(TYPEFACE_GOOGLE_SANS);
            }
            setScaledTextSize(displayNameRect, this.textPaint);
            canvas.drawText(TextUtils.ellipsize(this.displayName, this.textPaint, 476.0f, TextUtils.TruncateAt.END).toString(), displayNameRect.left, displayNameRect.bottom, this.textPaint);
        }
        // Card art replaces the logo. A logo id of 0, from reset or an unknown brand, also draws
        // nothing.
        if (!this.isCardArtCachedBackground && this.logoResourceId != 0) {
            // With no balance string the logo sits at the top right (518, 0). With one it moves
            // down to top 260, leaving the top-right area for the figures.
            Rect logoRect = getRectFromRelativeWeights(TextUtils.isEmpty(this.balanceString) ? LOGO_LEFT : LOGO_LEFT_WITH_BALANCE, TextUtils.isEmpty(this.balanceString) ? 0.0d : LOGO_TOP_WITH_BALANCE, LOGO_WIDTH, 148.0d);
            drawDrawable(this.context.getResources().getDrawable(this.logoResourceId), logoRect, canvas);
        }
        if (this.drawBorderAroundCard) {
            // The border uses 439 rows, and its radius is one pixel larger than the background's
            // corner radius.
            RectF rectFFromRelativeWeights = getRectFFromRelativeWeights(0.0d, 0.0d, 700.0d, BACKGROUND_HEIGHT - 1.0d);
            double width = rectFFromRelativeWeights.width();
            Double.isNaN(width);
            float cornerRadius = ((float) (width * 0.03571428571428571d)) + 1.0f;
            canvas.drawRoundRect(rectFFromRelativeWeights, cornerRadius, cornerRadius, this.borderPaint);
        }
        // A locked card shows only the lock icon at (620, 12, 48×48), whose right edge equals
        // BALANCE_RIGHT (668), and no figures.
        if (this.isLocked) {
            drawDrawable(this.context.getResources().getDrawable(R.drawable.tp_lock_icon), getRectFromRelativeWeights(620.0d, BALANCE_TOP, LOCK_ICON_SIZE, LOCK_ICON_SIZE), canvas);
        } else if (!TextUtils.isEmpty(this.pointBalance) || !TextUtils.isEmpty(this.balanceString)) {
            // Both calls reach the same paint. The shadow is restored after the figures are drawn,
            // so the name keeps its shadow on the next draw.
            this.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            this.balanceTextPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            double balanceRight = 0.0d;
            if (!TextUtils.isEmpty(this.pointBalance)) {
                // Points take the rightmost 112 units, ending at 668. The returned pixel x is kept
                // as balanceRight so the balance can sit to its left.
                balanceRight = drawBalanceTitleAndAmount(canvas, this.pointBalance, R.string.wallet_points, BALANCE_RIGHT - POINT_WIDTH, POINT_WIDTH);
            }
            String balance = this.balanceString;
            if (!TextUtils.isEmpty(balance)) {
                // With no points, the balance ends at getBalanceRight (for example 684 − 148 = 536
                // as its left edge). Otherwise it is placed one balance width plus 32 to the left
                // of the points' x, which mixes that pixel x with grid units.
                drawBalanceTitleAndAmount(canvas, balance, R.string.wallet_balance, balanceRight == 0.0d ? getBalanceRight(this.context) - getBalanceWidth() : (balanceRight - getBalanceWidth()) + -HORIZONTAL_MARGIN, getBalanceWidth());
            }
            this.textPaint.setShadowLayer(1.0f, 0.0f, 1.0f, TEXT_SHADOW_COLOR);
            if (!TextUtils.isEmpty(this.balanceString) && !TextUtils.isEmpty(this.pointBalance)) {
                Paint paint = new Paint();
                paint.setColor(ColorUtils.setAlphaComponent(0, 31));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2.0f);
                paint.setAntiAlias(true);
                // For a 40-unit amount row the divider ends at y = 40 + 28 + 24 − 4 = 88. It
                // starts at y 24, is drawn in unscaled pixels, and sits 16 px left of the points
                // text.
                float balanceHeight = (float) (getBalanceHeight() + 28.0d + BALANCE_DESCRIPTION_HEIGHT + -4.0d);
                float dividerX = (float) (balanceRight + -16.0d);
                canvas.drawLine(dividerX, 24.0f, dividerX, balanceHeight, paint);
            }
        }
    }

    /**
     * The title falls back to ComponentNames.titleFor(productName) when no title is set or it
     * equals defaultTitle. DescriptionFlags.shouldIncludeTitle() decides whether the title goes
     * into the template. Each result is trimmed.
     */
    public String getContentDescription() {
        String title;
        String brandName = brandToName(this.cardBrand);
        if (TextUtils.isEmpty(this.title) || this.title.equals(this.defaultTitle)) {
            title = ComponentNames.titleFor(this.productName);
        } else {
            title = this.title;
        }
        // The balance is read aloud only when it is non-empty and hideBalanceTextLabel is true. In
        // every other case one of the two templates without a balance is used.
        if (this.balanceString == null || TextUtils.isEmpty(this.balanceString) || !this.hideBalanceTextLabel) {
            if (brandName == null) {
                return DescriptionFlags.shouldIncludeTitle()
                        ? this.context.getString(R.string.tp_payment_card_description_without_last4_with_title, title, displayNameForTalkback()).trim()
                        : this.context.getString(R.string.tp_payment_card_description_without_last4, displayNameForTalkback()).trim();
            }
            return DescriptionFlags.shouldIncludeTitle()
                    ? this.context.getString(R.string.tp_payment_card_description_with_last4_with_title, title, brandName, displayNameForTalkback()).trim()
                    : this.context.getString(R.string.tp_payment_card_description_with_last4, brandName, displayNameForTalkback()).trim();
        }

        if (brandName == null) {
            return DescriptionFlags.shouldIncludeTitle()
                    ? this.context.getString(R.string.tp_payment_card_description_with_balance_without_last4_with_title, title, displayNameForTalkback(), this.balanceString).trim()
                    : this.context.getString(R.string.tp_payment_card_description_with_balance_without_last4, displayNameForTalkback(), this.balanceString).trim();
        }
        return DescriptionFlags.shouldIncludeTitle()
                ? this.context.getString(R.string.tp_payment_card_description_with_balance_with_last4_with_title, title, brandName, displayNameForTalkback(), this.balanceString).trim()
                : this.context.getString(R.string.tp_payment_card_description_with_balance_with_last4, brandName, displayNameForTalkback(), this.balanceString).trim();
    }

    /**
     * Returns a bitmap only when the cached background is card art held as a BitmapDrawable, from
     * either setCardArt overload; otherwise it returns null.
     */
    public Bitmap getCardArtBitmap() {
        Drawable drawable;
        return (!this.isCardArtCachedBackground || (drawable = this.cachedBackground) == null || !(drawable instanceof BitmapDrawable)) ? null : ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Hiding the label enlarges the amount row to 237×64 units from 148×40, and that also changes
     * the label row's offset and the divider's length.
     */
    public double getBalanceHeight() {
        return this.hideBalanceTextLabel ? LARGE_BALANCE_HEIGHT : BALANCE_HEIGHT;
    }

    public double getBalanceWidth() {
        return this.hideBalanceTextLabel ? LARGE_BALANCE_WIDTH : BALANCE_WIDTH;
    }

    @Override
    public int getIntrinsicHeight() {
        return 440;
    }

    @Override
    public int getIntrinsicWidth() {
        return 700;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    public String getResourceKey() {
        return this.resourceKey;
    }

    public float getSaturation() {
        return this.currentSaturation;
    }

    public boolean isCardArtCachedBackground() {
        return this.isCardArtCachedBackground;
    }

    /**
     * Clears the content, colors, filters, card art and logo, so the next draw rebuilds the color
     * background. It leaves pointBalance, isLocked, saturation, resourceKey and the layout flags
     * as they are.
     */
    public void reset() {
        this.cardBrand = 1000;
        this.displayName = null;
        this.productName = null;
        this.title = null;
        this.defaultTitle = null;
        this.cardColor = -12303292;
        this.textPaint.setColor(-1);
        this.textPaint.setColorFilter(null);
        // These repeat the two lines above on the same paint object.
        this.balanceTextPaint.setColor(-1);
        this.balanceTextPaint.setColorFilter(null);
        this.cachedBackground = null;
        this.cachedBoundsForPatternedBackground = null;
        this.isCardArtCachedBackground = false;
        this.logoResourceId = 0;
        this.balanceString = null;
    }

    @Override
    public void setAlpha(int alpha) {
        this.textPaint.setAlpha(alpha);
        this.balanceTextPaint.setAlpha(alpha);
    }

    public void setBalanceString(String balanceString) {
        this.balanceString = balanceString;
        invalidateSelf();
    }

    public void setBalanceTextColor(int color) {
        // The paint is shared, so this also changes the display name's color.
        this.balanceTextPaint.setColor(color);
        invalidateSelf();
    }

    /**
     * When useBitmapDirectly is false, a new rounded copy is made. Either way the card art
     * replaces the color background until reset.
     */
    public void setCardArt(Bitmap bitmap, boolean useBitmapDirectly) {
        this.cachedBackground = useBitmapDirectly
                ? new BitmapDrawable(this.context.getResources(), bitmap)
                : createRoundedBitmapDrawable(bitmap);
        this.isCardArtCachedBackground = true;
        invalidateSelf();
    }

    public void setCardBrand(int brand) {
        this.cardBrand = brand;
        // Unknown brands leave the id at 0, which hides the logo. setLogoResId can override the id
        // afterward.
        int logoResId = 0;
        switch (brand) {
            case CARD_BRAND_AMEX:
                logoResId = R.drawable.tp_card_logo_amex;
                break;
            case CARD_BRAND_DISCOVER:
                logoResId = R.drawable.tp_card_logo_discover;
                break;
            case CARD_BRAND_MASTERCARD:
                logoResId = R.drawable.tp_card_logo_mastercard;
                break;
            case CARD_BRAND_VISA:
                logoResId = R.drawable.tp_card_logo_visa;
                break;
            case CARD_BRAND_INTERAC:
                logoResId = R.drawable.tp_card_logo_interac;
                break;
            case CARD_BRAND_EFTPOS:
                logoResId = R.drawable.tp_card_logo_eftpos;
                break;
            case CARD_BRAND_MAESTRO:
                logoResId = R.drawable.tp_card_logo_mastercard_maestro;
                break;
            case CARD_BRAND_ELO:
                logoResId = R.drawable.tp_card_logo_elo;
                break;
        }
        this.logoResourceId = logoResId;
        invalidateSelf();
    }

    public void setCardColor(int cardColor) {
        // Nulling the cache forces the color layer to be rebuilt. Card art is kept because it does
        // not depend on the color.
        this.cardColor = cardColor;
        if (!this.isCardArtCachedBackground) {
            this.cachedBackground = null;
        }
        invalidateSelf();
    }

    public void setCardArt(Drawable drawable) {
        // Sets the drawable as the background as is. It gets no rounding, and getCardArtBitmap
        // returns null unless it is a BitmapDrawable.
        this.cachedBackground = drawable;
        this.isCardArtCachedBackground = true;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter lives on the shared paint. setSaturation later replaces it, and reset clears
        // it.
        this.textPaint.setColorFilter(colorFilter);
        this.balanceTextPaint.setColorFilter(colorFilter);
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
        invalidateSelf();
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        invalidateSelf();
    }

    /**
     * This and the next setter do not invalidate, so the change shows on the next draw triggered
     * elsewhere.
     */
    public void setDisplayingCardOnWear(boolean isSquare) {
        this.displayingCardOnWear = isSquare;
    }

    public void setDrawBorderAroundCard(boolean drawBorderAroundCard) {
        this.drawBorderAroundCard = drawBorderAroundCard;
    }

    public void setHideBalanceTextLabel(boolean hideBalanceTextLabel) {
        this.hideBalanceTextLabel = hideBalanceTextLabel;
        invalidateSelf();
    }

    @Deprecated
    public void setLast4(String last4) {
        // Forwards to setDisplayName.
        setDisplayName(last4);
    }

    public void setLockedIconVisibility(boolean isLocked) {
        this.isLocked = isLocked;
        invalidateSelf();
    }

    public void setLogoResId(int logoResourceId) {
        this.logoResourceId = logoResourceId;
        invalidateSelf();
    }

    public void setPointBalance(String pointBalance) {
        this.pointBalance = pointBalance;
        invalidateSelf();
    }

    public void setProductName(String productName) {
        this.productName = productName;
        invalidateSelf();
    }

    public void setRemoveCardArtOverlay(boolean removeCardArtOverlay) {
        this.removeCardArtOverlay = removeCardArtOverlay;
        // Clearing the bounds forces the color layers to be rebuilt with or without the overlay on
        // the next draw; this has no effect while card art is in use.
        this.cachedBoundsForPatternedBackground = null;
    }

    public void setResourceKey(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    /**
     * ColorMatrix.setSaturation gives grayscale at 0 and unchanged color at 1. The filter replaces
     * any set by setColorFilter, and drawDrawable applies it to the drawables too.
     */
    public void setSaturation(float pct) {
        ColorMatrix colorMatrix = new ColorMatrix();
        this.currentSaturation = pct;
        colorMatrix.setSaturation(pct);
        this.textPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        this.balanceTextPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        invalidateSelf();
    }

    public void setTextColor(int color) {
        // Because the paint is shared, this color is also used for the balance text.
        this.textPaint.setColor(color);
        invalidateSelf();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidateSelf();
    }

    public void setUseWallet(boolean useWallet) {
        // This changes only getBalanceRight's calculation and does not invalidate.
        this.useWallet = useWallet;
    }
}
