/*
 * Mutable holder, filled field by field and passed to the CustomActionData constructor, which
 * rejects nulls.
 */
package com.google.android.clockwork.home.media;

import android.graphics.drawable.BitmapDrawable;

final class CustomActionData$Builder {
    public String action;
    public BitmapDrawable icon;
    public String name;

    final CustomActionData build() {
        return new CustomActionData(this.action, this.name, this.icon);
    }
}
