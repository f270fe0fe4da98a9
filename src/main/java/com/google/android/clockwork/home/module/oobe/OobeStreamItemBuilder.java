/*
 * Mutable description of one stream item that a state posts on entry. transitionFrom reads these
 * public fields to build the item's data and its display bundle, and maybeCancelItems compares
 * their ids.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.wearable.app.R;

/**
 * Builder class for incrementally fleshing out a new stream item.
 */
public final class OobeStreamItemBuilder {
    public final Context context;
    public final StreamItemIdAndRevision id;
    public CharSequence title;
    public CharSequence contentText;
    /**
     * Also drives notClearable as its inverse when the item is posted.
     */
    public boolean dismissable = true;
    public boolean disableTaps;
    public int buttonHintId;
    public boolean canPeek;
    public int icon = R.drawable.ic_tut_fab;
    public Intent intent;
    public int hintType;
    public long hintDelayMs;
    public int priority;

    /**
     * buttonHintId and hintType start at -1 and hintDelayMs at 0; setShowButtonHint replaces all
     * three hint fields together.
     */
    OobeStreamItemBuilder(Context context, StreamItemIdAndRevision id) {
        this.context = context;
        this.id = id;
        buttonHintId = -1;
        hintType = -1;
        priority = 0;
    }

    /**
     * Default is not showing the hint.
     */
    public final OobeStreamItemBuilder setShowButtonHint(int buttonHintId, int hintType, long hintDelayMs) {
        this.buttonHintId = buttonHintId;
        this.hintType = hintType;
        this.hintDelayMs = hintDelayMs;
        return this;
    }
}
