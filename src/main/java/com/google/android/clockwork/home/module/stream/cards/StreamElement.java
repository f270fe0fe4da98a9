package com.google.android.clockwork.home.module.stream.cards;

import android.view.View;

import com.google.android.clockwork.common.stream.StreamItem;

/**
 * An element that displays a StreamItem in the Stream.
 */
public interface StreamElement {

    /**
     * Sets the StreamItem to be displayed.
     */
    void setStreamItem(StreamItem streamItem);

    /**
     * The height of this StreamElement when it is peeking.
     */
    int getPeekHeight();

    /**
     * Whether or not this StreamElement is centered in the Stream.
     */
    boolean isCentered();

    /**
     * Sets whether or not this StreamElement is centered in the Stream.
     */
    void setCentered(boolean centered, boolean immediate);

    /**
     * The height of this StreamElement's icon when it is peeking.
     */
    int getIconViewHeight();

    /**
     * Sets the expansion state of this StreamElement.
     */
    void setExpansion(float expansionHeight, float expansionAmount, float maxExpansion,
                      boolean centered, boolean animate);

    /**
     * Returns the view that shows this element in the Stream.
     */
    View getView();

    /**
     * Tells the StreamElement that its view has been detached.
     */
    void detached();

    /**
     * Tells the StreamElement that it is no longer in use.
     */
    void recycle();

    /**
     * Notifies the StreamElement whether ambient mode is on and whether to use burn-in
     * protection.
     */
    void setAmbientMode(boolean inAmbientMode, boolean burnInProtection);

    /**
     * Tells the StreamElement that one minute has passed.
     */
    void onTimeTick();

}
