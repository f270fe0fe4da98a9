/*
 * Draws a gradient drawable, loaded from resources during inflate, as a square centred in its
 * bounds and sized to their shorter side. Color filter and tint calls are forwarded to that
 * gradient and are dropped while it is still null; draw, alpha and opacity calls need inflate to
 * have run first.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BackgroundGlowDrawable extends Drawable {
    /**
     * Null until inflate loads it.
     */
    private Drawable gradient;

    public void draw(Canvas canvas) {
        int i;
        int i2;
        // Example: bounds 200x300 give min 200, i 0 and i2 100, so the gradient gets (0, 50, 200,
        // 250) relative to the bounds.
        int min = Math.min(getBounds().width(), getBounds().height());

        if (getBounds().width() > min) {
            i = getBounds().width() - min;
        } else {
            i = 0;
        }

        if (getBounds().height() > min) {
            i2 = getBounds().height() - min;
        } else {
            i2 = 0;
        }

        // Halving each leftover splits it evenly on both sides, which centres the square.
        gradient.setBounds(i / 2, i2 / 2, (i / 2) + min, (i2 / 2) + min);
        gradient.draw(canvas);
    }

    public ColorFilter getColorFilter() {
        Drawable drawable = this.gradient;
        if (drawable != null) {
            return drawable.getColorFilter();
        }
        // Used before inflate has loaded the gradient.
        return super.getColorFilter();
    }

    public int getAlpha() {
        return this.gradient.getAlpha();
    }

    public int getOpacity() {
        return this.gradient.getOpacity();
    }

    public void inflate(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        super.inflate(resources, xmlPullParser, attributeSet, theme);
        // Runs after super.inflate, so each inflate loads a new gradient.
        this.gradient = resources.getDrawable(2131231946, null);
    }

    public void setAlpha(int i) {
        this.gradient.setAlpha(i);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        Drawable drawable = this.gradient;
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    public void setTintBlendMode(BlendMode blendMode) {
        Drawable drawable = this.gradient;
        if (drawable != null) {
            drawable.setTintBlendMode(blendMode);
        }
    }

    public void setTintList(ColorStateList colorStateList) {
        Drawable drawable = this.gradient;
        if (drawable != null) {
            drawable.setTintList(colorStateList);
        }
    }
}
