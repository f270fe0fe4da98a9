/*
 * Holds notification alerting state for diagnostics: a theater-mode reader, the last interruption
 * filter and policy reported to its preferences listener, and the off-body filter it wraps. The
 * listener writes currentInterruptionFilter and currentPolicy. dumpState reads those fields along
 * with a live theater-mode lookup, then delegates to the off-body filter's own dump, nested inside
 * this one's indentation.
 */
package com.google.android.clockwork.home.tmp.stream.init;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.tmp.common.stream.notificationpreferences.NotificationPreferencesMonitor;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;
import com.google.common.base.Preconditions;

public final class StreamAlertingRegulator implements ExtrinsicAlertingFilter {
    public final OffBodyAlertingFilter offBodyAlertingFilter;
    public NotificationManager.Policy currentPolicy;
    /**
     * Starts at 1, the value of NotificationManager.INTERRUPTION_FILTER_ALL, until the listener
     * reports a change.
     */
    public int currentInterruptionFilter = 1;
    public final Resources resources;
    public NotificationPreferencesMonitor preferencesMonitor;
    public final StreamAlertingRegulator$MyNotificationPrefsListener notificationPrefsListener;
    public final StreamAlertingRegulator$$ExternalSyntheticLambda0 theaterModeReader;

    public StreamAlertingRegulator(Context context, OffBodyAlertingFilter alertingFilter) {
        this.resources = context.getResources();
        this.theaterModeReader = new StreamAlertingRegulator$$ExternalSyntheticLambda0(context);
        this.notificationPrefsListener = new StreamAlertingRegulator$MyNotificationPrefsListener(this);
        // A null filter fails here with NullPointerException rather than later inside dumpState.
        this.offBodyAlertingFilter = (OffBodyAlertingFilter) Preconditions.checkNotNull(alertingFilter);
    }

    /**
     * currentPolicy prints as null until the first policy change arrives, and theater mode is read
     * fresh on every dump rather than cached.
     */
    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean dumpRequestHistory) {
        indentingPrintWriter.println("StreamAlertingRegulator");
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPair("isTheaterModeEnabled", Boolean.valueOf(this.theaterModeReader.isTheaterModeEnabled()));
        indentingPrintWriter.printPair("mCurrentInterruptionFilter", Integer.valueOf(this.currentInterruptionFilter));
        indentingPrintWriter.printPair("mCurrentPolicy", this.currentPolicy);
        this.offBodyAlertingFilter.dumpState(indentingPrintWriter, dumpRequestHistory);
        indentingPrintWriter.println();
        indentingPrintWriter.decreaseIndent();
    }
}
