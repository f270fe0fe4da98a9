package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.FractionSizer;
import unnamed.PlaylistAdapter;
import unnamed.PlaylistEntryClickListener;
import unnamed.PlaylistListener;

/** Displays the entries of a media playlist. */
public class MediaPlaylistView extends LinearLayout {

    public final LayoutInflater inflater = LayoutInflater.from(getContext());

    public int titleColor;

    public int subtitleColor;

    public int artSize;

    public PlaylistAdapter adapter;

    public PlaylistListener callback;

    public View.OnClickListener clickListener = new PlaylistEntryClickListener(this);

    public FractionSizer sizer = new FractionSizer(this);

    public MediaPlaylistView(Context context) {
        this(context, null, 0, 0);
    }

    public MediaPlaylistView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public MediaPlaylistView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MediaPlaylistView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // getFraction with base 100 and pbase 1 yields a percent, so a resource of 5% gives 5.0.
        float minimumHorizontalTextSpacing =
                getResources()
                        .getFraction(R.fraction.media_text_minimum_horizontal_spacing_fraction, 100, 1);
        // Only children present at construction time get this padding.
        for (int i = 0; i < getChildCount(); i++) {
            applyFractionPadding((MediaPlaylistEntryView) getChildAt(i), minimumHorizontalTextSpacing);
        }
    }

    /**
     * Gives title and subtitle the same left and right padding, converted from the fraction by the
     * sizer. Top and bottom padding stay as they were.
     */
    public final void applyFractionPadding(MediaPlaylistEntryView view, float fraction) {
        int horizontalPadding = sizer.fractionToPixels(fraction);
        view.titleView.setPadding(
                horizontalPadding,
                view.titleView.getPaddingTop(),
                horizontalPadding,
                view.titleView.getPaddingBottom());
        view.subtitleView.setPadding(
                horizontalPadding,
                view.subtitleView.getPaddingTop(),
                horizontalPadding,
                view.subtitleView.getPaddingBottom());
    }
}
