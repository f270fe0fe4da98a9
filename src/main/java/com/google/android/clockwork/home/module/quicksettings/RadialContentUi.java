package com.google.android.clockwork.home.module.quicksettings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.module.quicksettings.button.ButtonParent;
import com.google.android.clockwork.home.module.quicksettings.button.RadialLayoutButtonUi;
import com.google.android.clockwork.home.module.quicksettings.shared.OemColors;
import com.google.android.clockwork.home.module.quicksettings.statustray.StatusIconTrayUi;
import com.google.android.clockwork.home.module.quicksettings.statustray.TrayAndLabelUi;
import com.google.android.clockwork.home.module.quicksettings.view.PercentagePinboardLayout;

import java.util.EnumMap;
import java.util.Map;

/**
 * The radial shade content: one icon per button type on a ring around the centre, the status tray
 * above them and, in the tray's place, the label that the tray and label transitioner swaps in.
 * The buttons that request display share the ring evenly, clockwise from the top, in ButtonType
 * order. Chinned screens move the tray through the tray's own layout.
 */
public final class RadialContentUi implements RootShadeUi$ShadeContentUi, ButtonParent {

    /** The buttons of the ring. */
    public enum ButtonType {
        INTERRUPTION_CONTROL,
        SETTINGS,
        AIRPLANE_MODE,
        VOLUME_CONTROL,
        BRIGHTNESS_OR_THEATER
    }

    /** Icon width and height as a fraction of the display width. */
    private static final float BUTTON_SIZE_PERC = 0.22f;
    /** Ring radius as a fraction of the content's width and height. */
    private static final float RING_RADIUS = 0.28f;

    private final PercentagePinboardLayout view;
    private final Map<ButtonType, RadialLayoutButtonUi> buttons = new EnumMap<>(ButtonType.class);
    public final StatusIconTrayUi statusIconTrayUi;
    public final TrayAndLabelUi trayAndLabelUi;

    public RadialContentUi(Context context, ViewGroup shadeView, OemColors oemColors, boolean displayHasObstruction) {
        this.view = new PercentagePinboardLayout(context);
        this.view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (ButtonType type : ButtonType.values()) {
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            PercentagePinboardLayout.LayoutParams params = new PercentagePinboardLayout.LayoutParams();
            params.widthPerc = BUTTON_SIZE_PERC;
            params.heightPerc = BUTTON_SIZE_PERC;
            this.view.addView(icon, params);
            this.buttons.put(type, new RadialLayoutButtonUi(context, icon, this));
        }
        this.statusIconTrayUi = new StatusIconTrayUi(context, this.view, oemColors);
        this.view.addView(this.statusIconTrayUi.view);
        // The label stands where the tray stands and stays hidden until the transitioner shows it.
        TextView label = new TextView(context);
        label.setTextColor(oemColors.foregroundColor);
        label.setVisibility(View.INVISIBLE);
        label.setGravity(android.view.Gravity.CENTER);
        PercentagePinboardLayout.LayoutParams labelParams = new PercentagePinboardLayout.LayoutParams();
        PercentagePinboardLayout.LayoutParams trayParams = (PercentagePinboardLayout.LayoutParams) this.statusIconTrayUi.view.getLayoutParams();
        labelParams.centerX = trayParams.centerX;
        labelParams.centerY = trayParams.centerY;
        // As wide as the room between the ring's left and right buttons, so it wraps there.
        labelParams.widthPerc = 2 * RING_RADIUS - BUTTON_SIZE_PERC;
        this.view.addView(label, labelParams);
        this.trayAndLabelUi = new TrayAndLabelUi(context, this.statusIconTrayUi.view, label);
        requestPosition();
    }

    @Override
    public final View getView() {
        return this.view;
    }

    public final RadialLayoutButtonUi getIconForButton(ButtonType type) {
        return this.buttons.get(type);
    }

    /** 0 while the shade starts to open, 1 once it is open: the content fades in with it. */
    public final void setIntroProgress(float progress) {
        this.view.setAlpha(progress);
    }

    /** Spreads the buttons that request display over the ring; the others are gone. */
    @Override
    public final void requestPosition() {
        int shown = 0;
        for (RadialLayoutButtonUi button : this.buttons.values()) {
            if (button.isDisplayRequested) {
                shown++;
            }
        }
        int index = 0;
        for (RadialLayoutButtonUi button : this.buttons.values()) {
            if (!button.isDisplayRequested) {
                button.view.setVisibility(View.GONE);
                continue;
            }
            double angle = 2 * Math.PI * index / shown - Math.PI / 2;
            PercentagePinboardLayout.LayoutParams params = (PercentagePinboardLayout.LayoutParams) button.view.getLayoutParams();
            params.centerX = 0.5f + (float) (RING_RADIUS * Math.cos(angle));
            params.centerY = 0.5f + (float) (RING_RADIUS * Math.sin(angle));
            button.view.setVisibility(View.VISIBLE);
            index++;
        }
        this.view.requestLayout();
    }

    /** Fades the content out over the short animation time, restores it and then launches. */
    @Override
    public final void startLaunchTransition(View source, Runnable onTransitionComplete) {
        long duration = source.getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
            this.view.setAlpha(1f);
            onTransitionComplete.run();
        });
    }
}
