package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.clockwork.home.view.ScreenPercentageCalculator;

/** Displays the entries of a media playlist. */
public class MediaPlaylistView extends LinearLayout {

    public final LayoutInflater inflater = LayoutInflater.from(getContext());

    /** The entries' colours: the playing title, the art behind each entry, the other titles. */
    public int playingColor;

    public int secondaryTextColor;

    public int dividerColor;

    /** The playlist shown, set by its media section. */
    public MediaSection.Playlist playlist;

    public MediaSectionUi$InteractionListener listener;

    public View.OnClickListener clickListener = new PlaylistEntryClickListener(this);

    public ScreenPercentageCalculator percentageCalculator = new ScreenPercentageCalculator(this);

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
            setLeftRightPaddingPercent((MediaPlaylistEntryView) getChildAt(i), minimumHorizontalTextSpacing);
        }
    }

    /**
     * Gives title and subtitle the same left and right padding, the given percent of the screen
     * width. Top and bottom padding stay as they were.
     */
    public final void setLeftRightPaddingPercent(MediaPlaylistEntryView view, float fraction) {
        int horizontalPadding = percentageCalculator.getPercentageOfScreenWidth(fraction);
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
