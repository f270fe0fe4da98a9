package com.google.android.clockwork.home.view.ambient;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * A derivative of {@code ShapeDrawable} that can enter and exit ambient mode. It intercepts
 * all calls to {@code setTint} to save the tint for later if we are currently in ambient mode.
 */
public class AmbientableShapeDrawable extends ShapeDrawable {

    public AmbientableShapeDrawable(Shape s) {
        super(s);
    }

    private boolean ambientMode;

    // The last tint color set, so that it may be restored upon exiting ambient mode.
    // If no tint color was set, is null.
    private Integer savedTintColor;

    /**
     * Enters ambient mode. If a tint was set, sets the drawable's tint to black.
     */
    public void enterAmbientMode() {
        if (inAmbientMode()) {
            return;
        }

        // A drawable that was never tinted keeps its own colors in ambient. Only a set tint is
        // replaced with black.
        if (savedTintColor != null) {
            super.setTint(Color.BLACK);
        }
        ambientMode = true;
    }

    /**
     * Restores the saved tint color.
     */
    public void exitAmbientMode() {
        if (!inAmbientMode()) {
            return;
        }

        ambientMode = false;
        if (savedTintColor != null) {
            super.setTint(savedTintColor);
        }
    }

    @Override
    public void setTint(int tintColor) {
        // Always recorded, so the latest tint, even one set while ambient, is applied on exit.
        savedTintColor = tintColor;
        if (!inAmbientMode()) {
            super.setTint(tintColor);
        }
    }

    public boolean inAmbientMode() {
        return ambientMode;
    }
}
