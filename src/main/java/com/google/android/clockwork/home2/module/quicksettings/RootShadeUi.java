package com.google.android.clockwork.home2.module.quicksettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.wearable.app.R;

/**
 * Holds the top-level View representing the Tray's UI and container views shared between all
 * different views within the Tray.
 */
public final class RootShadeUi {
    public final Context mContext;
    public final OemColors mOemColors;

    public final View.OnClickListener mOnClickListener = view -> {
        // Consumes clicks so that they don't reach the app underneath.
    };

    public final View mRootView;
    public final FrameLayout mShadeView;
    public final ShadePositionController mShadePositioner;

    public interface ShadeContentUi {
        View getView();
    }

    public ShadeContentUi mContentUi = null;

    public final View mBackgroundScrim;

    RootShadeUi(Context context, OemColors oemColors) {
        mContext = context;
        mOemColors = oemColors;
        // With a null parent, the layout's root layout_* attributes are not applied at inflation.
        mRootView = LayoutInflater.from(context).inflate(R.layout.w2_quicksettings, null);

        mBackgroundScrim = mRootView.findViewById(R.id.quicksettings_background_scrim);

        mShadeView = (FrameLayout) mRootView.findViewById(R.id.quicksettings_shade);
        // Setting a click listener also makes the shade clickable, so taps on empty parts of the
        // shade stop here.
        mShadeView.setOnClickListener(mOnClickListener);

        ShadePositionController positionController = new ShadePositionController(mShadeView);
        // The position controller is notified of every layout change of the shade view.
        mShadeView.addOnLayoutChangeListener(positionController);
        mShadePositioner = positionController;

        mShadePositioner.setPosition(1, 0f);
    }

    /**
     * Content can be set only once, and a second call throws before any view is added. The content
     * view is added to the shade, not to the root.
     */
    final void setContentUi(ShadeContentUi contentUi) {
        if (mContentUi != null) {
            throw new IllegalStateException("Content is already set.");
        }
        mContentUi = contentUi;
        mShadeView.addView(mContentUi.getView());
    }

    final void setScrimAlpha(float alpha) {
        // Any nonzero alpha makes the scrim visible and able to catch touches. Only exactly 0
        // hides it.
        DrawUtil.setAcceleratedAlpha(mBackgroundScrim, alpha);
        // Set the visibility to make sure that we can't click anything behind.
        mBackgroundScrim.setVisibility(alpha == 0 ? View.GONE : View.VISIBLE);
    }
}
