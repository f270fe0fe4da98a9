package com.google.android.clockwork.home.module.stream.icons;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.google.android.clockwork.common.stream.StreamItem;

/**
 * A base class containing the {@code inflateSubviews} method for inflating subviews and the
 * {@code onStreamItemChanged} method for managing state when a stream item changes.
 */
public abstract class StreamCardIconController {
    public final View icon;

    public StreamCardIconController(Context context, ViewStub viewStub) {
        // inflateSubviews is overridable and is called before any subclass constructor body runs.
        // Implementations may use only their arguments and must not rely on subclass fields.
        icon = inflateSubviews(context, viewStub);
    }

    protected abstract View inflateSubviews(Context context, ViewStub viewStub);

    public abstract void recycle();

    public abstract void onStreamItemChanged(StreamItem oldStreamItem, StreamItem newStreamItem);

    public abstract void setAmbientMode(boolean inAmbientMode, boolean animate);

    public int getPeekHeight() {
        // Bottom edge of the icon in its parent. This is 0 before the first layout.
        return icon.getTop() + icon.getHeight();
    }

    /**
     * Returns the secondary icon view, or null if there is none.
     */
    public abstract View getSecondaryIconView();
}
