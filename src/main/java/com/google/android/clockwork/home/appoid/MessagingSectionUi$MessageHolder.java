/*
 * A row view for one message. After inflation it finds a headline, an icon and a detail text, and
 * picks each text style by whether the modern theme is in use. setMessageText puts the text into
 * the headline, shows or hides the icon, and anchors the detail view below the icon or below the
 * headline.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.clockwork.home.view.WorkaroundPercentRelativeLayout;

import com.google.android.wearable.app.R;
import unnamed.DisplayUtils;

public class MessagingSectionUi$MessageHolder extends WorkaroundPercentRelativeLayout {
    private TextView headlineView;
    public ImageView iconView;
    public TextView detailView;

    public MessagingSectionUi$MessageHolder(Context context) {
        this(context, null);
    }

    public MessagingSectionUi$MessageHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, passing a null AttributeSet and a defStyle of 0.
     */
    public MessagingSectionUi$MessageHolder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        // The view fields stay null until inflation finishes, so setMessageText works only after
        // this method has run.
        this.headlineView = (TextView) findViewById(R.id.headline_view);
        this.headlineView.setTextAppearance(
                !DisplayUtils.useModernTheme(getContext())
                        ? R.style.Widget_MessagingSectionUi_MessageHolder_Text
                        : R.style.Widget_MessagingSectionUi_MessageHolder_Text_2);
        this.iconView = (ImageView) findViewById(R.id.icon_view_2);
        this.detailView = (TextView) findViewById(R.id.detail_view_2);
        this.detailView.setTextAppearance(
                !DisplayUtils.useModernTheme(getContext())
                        ? R.style.Widget_MessagingSectionUi_MessageHolder_Text_3
                        : R.style.Widget_MessagingSectionUi_MessageHolder_Text_4);
    }

    public final void setMessageText(CharSequence messageText, boolean showIcon) {
        RelativeLayout.LayoutParams layoutParams;
        if (!showIcon) {
            this.iconView.setVisibility(View.GONE);
            // Clears the drawable as well as hiding it, so a reused row shows no stale icon.
            this.iconView.setImageDrawable(null);
            layoutParams = (RelativeLayout.LayoutParams) this.detailView.getLayoutParams();
            // Rule 3 is RelativeLayout.BELOW. Adding it again replaces the earlier anchor, so the
            // detail view follows the headline here and the icon in the other branch.
            layoutParams.addRule(3, R.id.headline_view);
        } else {
            this.iconView.setVisibility(View.VISIBLE);
            layoutParams = (RelativeLayout.LayoutParams) this.detailView.getLayoutParams();
            layoutParams.addRule(3, R.id.icon_view_2);
        }
        // Only the headline gets text here; the detail view's text is left as it was.
        this.headlineView.setText(messageText);
    }
}
