/*
 * A launcher row that inflates its own layout and exposes its icon, favourite icon, title,
 * subtitle, text panel and loading placeholder as fields; as an image future for both icon-store
 * interfaces, it receives the loaded drawable through setDrawable.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

/**
 * A single item in the launcher.
 */
public class LauncherItemView extends RelativeLayout implements IconStore$ImageFuture,
        com.google.android.clockwork.home.module.launcher.IconStore.ImageFuture {
    public final ImageView mIcon;
    public final TextView mTitle;
    public final ImageView mFavIcon;
    public final TextView mSubtitle;
    public final View mLoadingTextView;
    public final View mTextPanel;

    public LauncherItemView(Context context) {
        this(context, null);
    }

    public LauncherItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with this as root attaches the layout's views directly under this
        // RelativeLayout, so findViewById below finds them.
        inflate(context, R.layout.w2_launcher_item_view, this);

        mIcon = (ImageView) findViewById(R.id.icon);
        mFavIcon = (ImageView) findViewById(R.id.fav_icon);
        mTitle = (TextView) findViewById(R.id.title);
        mSubtitle = (TextView) findViewById(R.id.subtitle);
        mLoadingTextView = findViewById(R.id.loading_placeholder_text);
        mTextPanel = findViewById(R.id.text_panel);

        // Each check throws NullPointerException during construction if the layout lacks one of
        // these ids, instead of failing later on first use.
        Preconditions.checkNotNull(mIcon);
        Preconditions.checkNotNull(mTitle);
        Preconditions.checkNotNull(mFavIcon);
        Preconditions.checkNotNull(mSubtitle);
        Preconditions.checkNotNull(mLoadingTextView);
        Preconditions.checkNotNull(mTextPanel);
    }

    @Override
    public final void setDrawable(Drawable drawable) {
        // Any background previously set on the icon view is removed before the loaded drawable is
        // shown.
        mIcon.setBackground(null);
        mIcon.setImageDrawable(drawable);
    }

    public final void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so a hidden placeholder takes no space in the layout.
        mLoadingTextView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
