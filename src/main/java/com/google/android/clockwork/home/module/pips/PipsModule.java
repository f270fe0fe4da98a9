/*
 * Builds a tray-based UI mode whose content is inflated from a layout and dragged in from the
 * right. The base class handles the tray mechanics once initialize hands it the content, the view
 * to drag, a scrim callback and the drag direction. The context kept by the constructor is used
 * only to inflate that layout, so initialize must run after construction. Ambient and screen-off
 * events arrive through bus subscriptions on this class and go to the base class unchanged.
 */
package com.google.android.clockwork.home.module.pips;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.content.Context;
import android.view.View;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.uimodetray.DragDirection;
import com.google.android.clockwork.home.uimodetray.ScrimUi;
import com.google.android.clockwork.home.uimodetray.TrayBasedUiModule;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.wearable.app.R;

public final class PipsModule extends TrayBasedUiModule {
    private Context context;

    public PipsModule(Context context) {
        super(UiMode.MODE_JOVI);
        this.context = context;
    }

    @Override
    public final void initialize(final ModuleBus bus, RootView root) {
        // Inflated without a parent, so this call attaches it nowhere. The same view is passed to
        // the tray as content, searched for the pips view, and later searched again by the scrim
        // callback.
        final View contentView = View.inflate(this.context, R.layout.pips_main, null);
        initializeUiModuleTray(this.context, bus, root, contentView, contentView.findViewById(R.id.pips), new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
            }
        }, new ScrimUi() {
            // The scrim callback keeps the inflated content so that each alpha change can find the
            // background scrim inside it.
            private View content;

            {
                this.content = contentView;
            }

            // Alpha 0 sets the scrim to GONE, so a fully clear scrim takes no layout space.
            // Any other alpha shows it as VISIBLE.
            @Override // com.google.android.clockwork.home.uimodetray.ScrimUi
            public final void setScrimAlpha(float alpha) {
                // Looked up on every alpha change rather than cached, so each call pays for a view
                // search.
                View view = this.content.findViewById(R.id.pips_background_scrim);
                DrawUtil.setAcceleratedAlpha(view, alpha);
                view.setVisibility(alpha == 0.0f ? View.GONE : View.VISIBLE);
            }
        }, DragDirection.FROM_RIGHT, null, null);
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
    }

    /**
     * The subscribe annotation on this override is what lets the bus deliver the event to the
     * module. The handling itself stays in the base class.
     */
    @Override
    @Subscribe
    public final void onAmbientModeEvent(AmbientEvent event) {
        super.onAmbientModeEvent(event);
    }

    @Override
    @Subscribe
    public final void onScreenOffEvent(ScreenOffEvent event) {
        super.onScreenOffEvent(event);
    }
}
