/*
 * Owns the quick settings root layout: a background scrim behind a shade frame that hosts one
 * content UI. The constructor inflates the layout and gives the shade its customizable background
 * drawable and a do-nothing click listener. setContentUi later adds the content view, once per
 * instance. Scrim alpha comes in through the ScrimUi interface, and the scrim is hidden when fully
 * transparent.
 */
package com.google.android.clockwork.home.module.quicksettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.clockwork.home.customizables.deprecated.quicksettings.Assets$Drawables;
import com.google.android.clockwork.home.customizables.utils.AssetLoader;
import com.google.android.clockwork.home.module.quicksettings.shared.OemColors;
import com.google.android.clockwork.home.uimodetray.ScrimUi;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.wearable.app.R;

public final class RootShadeUi implements ScrimUi {
    private final View backgroundScrim;
    public final Context context;
    public final boolean displayHasObstruction;
    /** Consumes clicks on the shade itself without doing anything. */
    private final View.OnClickListener onClickListener = view -> {};
    public final OemColors oemColors;
    public final View rootView;
    private RootShadeUi$ShadeContentUi contentUi = null;
    public final FrameLayout shadeView;

    RootShadeUi(Context context, OemColors oemColors, boolean displayHasObstruction) {
        this.context = context;
        this.oemColors = oemColors;
        this.displayHasObstruction = displayHasObstruction;
        // Inflated with no parent; rootView is public so the caller can attach it.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.quicksettings_main, null);
        this.backgroundScrim = this.rootView.findViewById(R.id.quicksettings_background_scrim);
        this.shadeView = (FrameLayout) this.rootView.findViewById(R.id.quicksettings_shade);
        // Setting a click listener makes the shade clickable, so taps on empty shade area stop
        // here.
        this.shadeView.setOnClickListener(this.onClickListener);
        this.shadeView.setBackground(((AssetLoader) AssetLoader.INSTANCE.get(context))
                .getDrawable(context, Assets$Drawables.CUSTOMIZABLE_QUICKSETTINGS_BACKGROUND));
    }

    public final void setScrimAlpha(float alpha) {
        DrawUtil.setAcceleratedAlpha(this.backgroundScrim, alpha);
        // Exact zero takes the scrim out of layout and drawing; any positive alpha shows it.
        this.backgroundScrim.setVisibility(alpha == 0.0f ? View.GONE : View.VISIBLE);
    }

    final void setContentUi(RootShadeUi$ShadeContentUi newContentUi) {
        // Content can be set once: a second call throws before the view hierarchy is touched, so
        // the first content view stays the only child added.
        if (this.contentUi != null) {
            throw new IllegalStateException("Content is already set.");
        }
        this.contentUi = newContentUi;
        this.shadeView.addView(this.contentUi.getView());
    }
}
