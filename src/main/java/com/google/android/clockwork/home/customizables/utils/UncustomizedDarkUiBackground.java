/*
 * A rectangular gradient drawable filled with the theme's default accent color. Both inflation
 * from XML and a later applyTheme run the superclass work first and then call update. The color
 * therefore follows whichever theme is applied last.
 */
package com.google.android.clockwork.home.customizables.utils;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ComplicationUtils;

public class UncustomizedDarkUiBackground extends GradientDrawable {

    private void update(Resources resources, Resources.Theme theme) {
        setShape(RECTANGLE);
        // During inflation the theme may be null; the shape is still set, but the color is left as
        // inflated until applyTheme supplies a theme.
        if (theme != null) {
            final int colorAccent = ComplicationUtils.getDefaultAccentColorForTheme(resources, theme);
            setColor(colorAccent);
        }
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
        super.applyTheme(theme);
        update(theme.getResources(), theme);
    }

    /**
     * Returning true lets the framework call applyTheme on this drawable once a theme is
     * available.
     */
    @Override
    public boolean canApplyTheme() {
        return true;
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        super.inflate(r, parser, attrs, theme);
        update(r, theme);
    }
}
