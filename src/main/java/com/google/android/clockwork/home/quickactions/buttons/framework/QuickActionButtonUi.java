/*
 * Inflates the shared quick action button layout and sets its default look. The look is an oval
 * background filled with the theme's primary dark color, an icon tinted with the foreground color
 * blended over that background, and a hidden text label. Button classes then drive it through
 * setters for icon, content description, listeners and visibility. ToggleableButton also recolors
 * the public background and icon fields directly.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.clockwork.home.customizables.utils.AssetLoader;
import com.google.android.wearable.app.R;

public class QuickActionButtonUi {
    private final Context context;
    public final ViewGroup buttonView;
    public final ImageView iconView;
    public final TextView textView;
    public final ShapeDrawable background;
    public final int defaultButtonColor;
    public final int defaultIconColor;

    QuickActionButtonUi(Context context, ViewGroup viewGroup) {
        this.context = context;
        // attachToRoot is false, so the view gets the parent's layout params but is not added; the
        // caller adds it through getView.
        this.buttonView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.quickactions_button, viewGroup, false);
        this.iconView = (ImageView) this.buttonView.findViewById(R.id.button_icon);
        this.textView = (TextView) this.buttonView.findViewById(R.id.button_text);
        this.background = new ShapeDrawable(new OvalShape());
        this.defaultButtonColor = ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizablePrimaryDark(context);
        // SRC mode replaces the shape's colors with the filter color, giving a solid oval of
        // defaultButtonColor.
        this.background.setColorFilter(this.defaultButtonColor, PorterDuff.Mode.SRC);
        this.iconView.setBackground(this.background);
        int colorFromTheme = ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableForeground(context);
        // The fraction is scaled by 255 to become an alpha value; for example a fraction resource
        // of 50% gives 127.5, which rounds to 128.
        int opacity = Math.round(this.context.getResources().
                getFraction(R.fraction.quickactions_button_icon_opacity, 255, 1));
        // Blends the partly transparent foreground over the button color into one color; when the
        // button color is opaque the result is opaque too, so the icon looks translucent without
        // real transparency.
        this.defaultIconColor = ColorUtils.compositeColors(
                Color.argb(opacity, Color.red(colorFromTheme),
                        Color.green(colorFromTheme),
                        Color.blue(colorFromTheme)),
                this.defaultButtonColor);

        // SRC_ATOP keeps the icon's own shape and paints it entirely in the tint color.
        this.iconView.setColorFilter(this.defaultIconColor, PorterDuff.Mode.SRC_ATOP);
        // Subclasses show the text when they need it.
        this.textView.setVisibility(View.GONE);
    }

    public final void setIcon(CwDrawable drawable) {
        // The CwDrawable is resolved to a Drawable through the context's AssetLoader before being
        // set.
        this.iconView.setImageDrawable(((AssetLoader) AssetLoader.INSTANCE.get(this.context)).getDrawable(this.context, drawable));
    }

    public final void setContentDescription(int stringId) {
        this.buttonView.setContentDescription(this.context.getString(stringId));
    }

    /**
     * formatArgs fill the placeholders of the string resource in the same way as String.format.
     */
    public final void setContentDescription(int stringId, Object... formatArgs) {
        this.buttonView.setContentDescription(this.context.getString(stringId, formatArgs));
    }

    public final void setOnClickListener(View.OnClickListener listener) {
        this.buttonView.setOnClickListener(listener);
    }

    public final void setOnLongClickListener(View.OnLongClickListener listener) {
        this.buttonView.setOnLongClickListener(listener);
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE and applies it to the whole button root.
     */
    public final void setVisibility(int visibility) {
        this.buttonView.setVisibility(visibility);
    }
}
