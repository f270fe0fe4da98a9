package com.google.android.clockwork.sysui.common.views.ambient;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/** A {@link ShapeDrawable} that can stash away its tint during ambient. */
public class AmbientableShapeDrawable extends ShapeDrawable {
    private boolean ambientMode;
    /**
     * Null means no tint was ever set. Such a drawable is never tinted on enter or exit.
     */
    private Integer savedTintColor;

    public AmbientableShapeDrawable(Shape s) {
        super(s);
    }

    public void enterAmbientMode() {
        if (inAmbientMode()) {
            return;
        }

        // If a tint has been set, tint black during ambient.
        if (savedTintColor != null) {
            // Applied through super so savedTintColor keeps the real tint.
            super.setTint(0xFF000000);
        }

        ambientMode = true;
    }

    public void exitAmbientMode() {
        if (!inAmbientMode()) {
            return;
        }

        ambientMode = false;

        // Restore the saved tint.
        if (savedTintColor != null) {
            super.setTint(savedTintColor);
        }
    }

    public boolean inAmbientMode() {
        return ambientMode;
    }

    @Override
    public void setTint(int tintColor) {
        // During ambient the tint is only stored, and exitAmbientMode applies it.
        savedTintColor = tintColor;
        if (!inAmbientMode()) {
            super.setTint(tintColor);
        }
    }
}
