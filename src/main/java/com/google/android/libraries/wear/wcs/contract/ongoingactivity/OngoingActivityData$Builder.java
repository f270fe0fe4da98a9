/*
 * Declares the fluent builder contract for OngoingActivityData: each setter records one property
 * and returns a builder for chaining, and build produces the finished value.
 * OngoingActivityData.builder() returns AutoValue_OngoingActivityData$Builder as the
 * implementation.
 */
package com.google.android.libraries.wear.wcs.contract.ongoingactivity;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

public abstract class OngoingActivityData$Builder
{
    /**
     * The implementation throws IllegalStateException naming every required property left unset.
     */
    public abstract OngoingActivityData build();
    
    public abstract OngoingActivityData$Builder setAnimatedIcon(final Icon p0);
    
    public abstract OngoingActivityData$Builder setCategory(final String p0);
    
    public abstract OngoingActivityData$Builder setChronometerCountDown(final boolean p0);
    
    public abstract OngoingActivityData$Builder setColor(final int p0);
    
    public abstract OngoingActivityData$Builder setContentIntent(final PendingIntent p0);
    
    /**
     * The implementation rejects null immediately with NullPointerException.
     */
    public abstract OngoingActivityData$Builder setContentText(final CharSequence p0);
    
    public abstract OngoingActivityData$Builder setLocusId(final String p0);
    
    public abstract OngoingActivityData$Builder setPausedAtInMillis(final long p0);
    
    public abstract OngoingActivityData$Builder setPostTimeInMillis(final long p0);
    
    public abstract OngoingActivityData$Builder setShowChronometer(final boolean p0);
    
    public abstract OngoingActivityData$Builder setShowWhen(final boolean p0);
    
    public abstract OngoingActivityData$Builder setStaticIcon(final Icon p0);
    
    public abstract OngoingActivityData$Builder setWhenInMillis(final long p0);
}
