/*
 * A TextView whose background is a CircularBitmapDrawable, so any bitmap later given to the public
 * avatar field is drawn as a circle behind the text. All four constructors funnel into the last
 * one, which builds the drawable with the context's resources so the bitmap is sized for the
 * screen density.
 */
package com.google.android.wearable.libs.contactpicker.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircledAvatarView extends TextView {
    public final CircularBitmapDrawable avatar;
    private ShapeDrawable backgroundShape;
    
    public CircledAvatarView(final Context context) {
        this(context, null);
    }
    
    public CircledAvatarView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }
    
    public CircledAvatarView(final Context context, final AttributeSet set, final int n) {
        this(context, set, n, 0);
    }
    
    public CircledAvatarView(final Context context, final AttributeSet set, final int n, final int n2) {
        // The incoming n is passed on as the default style attribute, but the style resource is
        // always this fixed one, whatever n2 holds.
        super(context, set, n, 2132083077);
        final Resources resources = context.getResources();
        // Starts with no bitmap, so nothing is drawn until setBitmap is called on avatar.
        this.avatar = new CircularBitmapDrawable(resources, null);
        this.setBackground(this.avatar);
        this.backgroundShape = new ShapeDrawable(new OvalShape());
        // the transition is built but never attached to the view
        new TransitionDrawable(new Drawable[] { this.backgroundShape, this.avatar });
    }
}
