/*
 * Shows the cellular icon as a DrawableWrapper that swaps between two LayerDrawables built once in
 * the constructor. The single-bar layout holds a strength icon in layer 0 and a type icon in layer
 * 1. The double-bar layout holds two half-height rows, data in layer 0 and voice in layer 1, each
 * a composite made by drawSignal. Each update method refills its layout and then wraps it, so the
 * latest call decides what is drawn. EMPTY_DRAWABLE is a shared transparent placeholder for
 * unfilled layers.
 */
package com.google.android.clockwork.sysui.mainui.quickactionsui.statustray;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;

import com.google.common.base.Preconditions;

public final class CellularIconDrawable extends DrawableWrapper {
    private static final Drawable EMPTY_DRAWABLE = new ColorDrawable(Color.TRANSPARENT);
    private final LayerDrawable cellularDoubleBarDrawable;
    private final LayerDrawable cellularSingleBarDrawable;
    private final int doubleSignalBarIconWidth;
    private final int iconSize;

    public CellularIconDrawable(Context context, int iconSize, int doubleSignalBarIconWidth, int strengthInsetLeft) {
        super(EMPTY_DRAWABLE);
        this.context = context;
        this.iconSize = iconSize;
        this.doubleSignalBarIconWidth = doubleSignalBarIconWidth;
        this.cellularSingleBarDrawable = new LayerDrawable(new Drawable[]{EMPTY_DRAWABLE, EMPTY_DRAWABLE});
        this.cellularSingleBarDrawable.setLayerGravity(1, 8388659);
        this.cellularSingleBarDrawable.setLayerSize(1, -1, -1);
        this.cellularSingleBarDrawable.setLayerInsetLeft(0, strengthInsetLeft);
        // With an odd size the rows leave a one-pixel gap. For iconSize 15, halfIconSize is 7:
        // layer 0 is 7 high with a bottom inset of 7, and layer 1 is 7 high with a top inset of 8.
        int halfIconSize = iconSize / 2;
        this.cellularDoubleBarDrawable = new LayerDrawable(new Drawable[]{EMPTY_DRAWABLE, EMPTY_DRAWABLE});
        this.cellularDoubleBarDrawable.setLayerInsetBottom(0, halfIconSize);
        this.cellularDoubleBarDrawable.setLayerSize(0, doubleSignalBarIconWidth, halfIconSize);
        this.cellularDoubleBarDrawable.setLayerInsetTop(1, iconSize - halfIconSize);
        this.cellularDoubleBarDrawable.setLayerSize(1, doubleSignalBarIconWidth, halfIconSize);
        setDrawable(this.cellularSingleBarDrawable);
    }

    /**
     * Builds a new composite for one row. Layer 0 is the signal icon at the given level, inset
     * from the start by doubleSignalBarIconWidth minus iconSize. Layer 1 is the type icon, or the
     * placeholder when typeResId is 0, inset from the end by iconSize. For example, width 30 and
     * iconSize 20 give insets of 10 and 20. A resource that yields no drawable makes checkNotNull
     * throw.
     */
    private Drawable drawSignal(int iconResId, int level, int typeResId) {
        Drawable drawable = EMPTY_DRAWABLE;
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, drawable});
        layerDrawable.setLayerSize(1, -1, -1);
        layerDrawable.setLayerInsetEnd(1, this.iconSize);
        layerDrawable.setLayerInsetStart(0, this.doubleSignalBarIconWidth - this.iconSize);
        Drawable signalDrawable = this.context.getDrawable(iconResId);
        Preconditions.checkNotNull(signalDrawable);
        signalDrawable.setLevel(level);
        Drawable drawable2 = drawable;
        if (typeResId != 0) {
            drawable2 = this.context.getDrawable(typeResId);
            Preconditions.checkNotNull(drawable2);
        }
        layerDrawable.setDrawable(1, drawable2);
        layerDrawable.setDrawable(0, signalDrawable);
        return layerDrawable;
    }

    private final Context context;

    /**
     * Both rows use the same icon resource, each with its own level and type. A fresh pair of
     * composites is built on every call.
     */
    public void updateCellularDoubleBarIcon(int iconResId, int voiceLevel, int voiceTypeResId, int dataLevel, int dataTypeResId) {
        Drawable drawDataActivity = drawSignal(iconResId, dataLevel, dataTypeResId);
        Drawable drawVoiceSignal = drawSignal(iconResId, voiceLevel, voiceTypeResId);
        this.cellularDoubleBarDrawable.setDrawable(0, drawDataActivity);
        this.cellularDoubleBarDrawable.setDrawable(1, drawVoiceSignal);
        setDrawable(this.cellularDoubleBarDrawable);
    }

    /**
     * This reuses the single-bar layers. When typeResId is 0, the type layer is set back to the
     * transparent placeholder instead of keeping the previous type icon.
     */
    public void updateCellularSingleBarIcon(int iconResId, int level, int typeResId) {
        Drawable drawable = this.context.getDrawable(iconResId);
        Preconditions.checkNotNull(drawable);
        this.cellularSingleBarDrawable.setDrawable(0, drawable);
        drawable.setLevel(level);
        Drawable drawable2;
        if (typeResId == 0) {
            drawable2 = EMPTY_DRAWABLE;
        } else {
            drawable2 = this.context.getDrawable(typeResId);
            Preconditions.checkNotNull(drawable2);
        }
        this.cellularSingleBarDrawable.setDrawable(1, drawable2);
        setDrawable(this.cellularSingleBarDrawable);
    }

    private static final int LAYER_INDEX_DATA_SIGNAL = 0;
    private static final int LAYER_INDEX_STRENGTH = 0;
    private static final int LAYER_INDEX_TYPE = 1;
    private static final int LAYER_INDEX_VOICE_SIGNAL = 1;
}
