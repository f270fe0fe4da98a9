/*
 * A text view drawn over a circular avatar: its background is a CircularBitmapDrawable that stays
 * blank until a bitmap is given to circleDrawable, and the three shorter constructors each pass
 * defaults down to the four-argument one.
 */
package com.google.android.clockwork.wcs.accounts.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.TextView;
import com.google.android.wearable.app.R;

public class CircledAvatarView extends TextView {
    private ShapeDrawable ovalDrawable;
    /**
     * Public so callers can call setBitmap on it; the view keeps this one instance from
     * construction on.
     */
    public final CircularBitmapDrawable circleDrawable;

    public CircledAvatarView(Context context){
        this(context, null);
    }

    public CircledAvatarView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public CircledAvatarView(Context context, AttributeSet attrs, int defStyleAttr){
        this(context, attrs, defStyleAttr, 0);
    }

    public CircledAvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        // The widget's own style resource is passed as the default style in place of defStyleRes.
        super(context, attrs, defStyleAttr, R.style.Widget_CircledAvatarView);
        Resources res = context.getResources();
        circleDrawable = new CircularBitmapDrawable(res, null);
        setBackground(circleDrawable);
        ovalDrawable = new ShapeDrawable(new OvalShape());
        TransitionDrawable td = new TransitionDrawable(new Drawable[]{ovalDrawable, circleDrawable});
    }
}
