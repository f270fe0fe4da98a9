/*
 * Plays a confirmation screen for a remote action and logs how it was launched. onCreate connects
 * through clientFactory's delegate, sets up the layout and swipe-dismiss callback, logs an
 * optional event extra and the referrer, and then gives the launch intent to intentRouter with a
 * ConfirmationStateListener on this activity. showConfirmation and getTimeoutMillis set up the
 * overlay and its duration. finishWithLogging connects again with a second callback before it
 * finishes the activity, so the callbacks attached in onCreate and at finish bracket the
 * activity's life.
 */
package com.google.android.clockwork.home.companion.remoteaction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.wear.widget.SwipeDismissFrameLayout;

import unnamed.ActionRunnable;
import unnamed.AutoCloseServiceConnection;
import unnamed.CwSettingsBuilder;
import unnamed.ConfirmationOverlay;
import unnamed.ConfirmationStateListener;
import unnamed.ConfirmationTimer;
import unnamed.CwSettings;
import com.google.common.util.concurrent.MoreExecutors;
import unnamed.SimpleRecordBuilder;
import unnamed.HomeUpdateNotifController;
import unnamed.HunHideCallback;
import unnamed.HunShowCallback;
import unnamed.InjectedActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RemoteActionConfirmationStep;
import unnamed.Shim;
import unnamed.SimpleRecord;
import unnamed.SyncManager;
import unnamed.WearEventCode;

/** Phone Confirmation Animation for Remote Actions. */
@Deprecated
public class RemoteActionConfirmationActivity extends InjectedActivity {
    /**
     * When true, finishWithLogging passes 0 as the exit animation instead of fade_out.
     */
    public boolean animateOnExit = false;

    public HomeUpdateNotifController intentRouter;
    /**
     * Bound to the main looper in onCreate, so anything posted to it runs on the UI thread.
     */
    public Handler mainHandler;
    public Shim clientFactory;
    public Provider2 loggerProvider;
    public Provider3 popupProvider;
    public Vibrator vibrator;
    public SwipeDismissFrameLayout swipeDismissLayout;

    /**
     * Created once per activity instance and bound to this activity.
     */
    public final Runnable dismissRunnable = new RemoteActionConfirmationStep(this, 8);

    /**
     * Takes a fresh overlay from popupProvider, sets its type, an ActionRunnable listener on this
     * activity and the duration in milliseconds, then shows it over the given view.
     */
    public final void showConfirmation(int type, View view, int timeoutMillis) {
        ConfirmationOverlay confirmationOverlay = (ConfirmationOverlay) popupProvider.get();
        confirmationOverlay.type = type;
        confirmationOverlay.listener = new ActionRunnable(this, 0);
        confirmationOverlay.durationMs = timeoutMillis;
        confirmationOverlay.show(view);
    }

    /**
     * The connect listener runs on the thread that completes the future because of directExecutor.
     * finish() is not made to wait for that future.
     */
    public final void finishWithLogging() {
        ListenableFuture cwServiceFuture = ((AutoCloseServiceConnection) clientFactory.delegate).connect();
        cwServiceFuture.addListener(new HunShowCallback(cwServiceFuture), MoreExecutors.directExecutor());
        finish();
        // The enter animation is 0. The exit animation is fade_out unless animateOnExit is set, in
        // which case it is also 0.
        overridePendingTransition(0, !animateOnExit ? android.R.anim.fade_out : 0);
    }

    /**
     * Accessibility overrides the caller's value. For example, a default of 2000 becomes 5000 ms
     * while an accessibility service is enabled, and stays 2000 otherwise.
     */
    public final int getTimeoutMillis(int defaultMillis) {
        return getSystemService(AccessibilityManager.class).isEnabled() ? 5000 : defaultMillis;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(null);
        // Connects and attaches HunHideCallback. finishWithLogging attaches HunShowCallback the
        // same way.
        ListenableFuture cwServiceFuture = ((AutoCloseServiceConnection) clientFactory.delegate).connect();
        cwServiceFuture.addListener(new HunHideCallback(cwServiceFuture), MoreExecutors.directExecutor());

        vibrator = (Vibrator) getBaseContext().getSystemService("vibrator");
        mainHandler = new Handler(getMainLooper());

        setContentView(R.layout.layout_phone_confirmation);

        swipeDismissLayout = (SwipeDismissFrameLayout) findViewById(R.id.root);
        // Swipe callbacks go to a ConfirmationTimer on this activity. Swiping itself is turned off
        // on the next line.
        swipeDismissLayout.addCallback(new ConfirmationTimer(this));
        swipeDismissLayout.setSwipeable(false);

        Intent intent = getIntent();

        // The extra is optional, and nothing is logged when it is absent.
        WearEventCode event = (WearEventCode) intent.getSerializableExtra("logging_counter");
        if (event != null) {
            ((SyncManager) loggerProvider.get()).logEvent(event);
        }
        // When the activity was started with a referrer, its string form goes into a SimpleRecord
        // as label with bit 1 of count set. That record becomes lockSettings of a CwSettings
        // builder, and the builder is passed to removeEntry.
        Uri referrer = getReferrer();
        if (referrer != null) {
            SyncManager cwServiceAdapter = (SyncManager) loggerProvider.get();
            CwSettings cwSettings = CwSettings.DEFAULT_INSTANCE;
            CwSettingsBuilder builder = new CwSettingsBuilder();
            SimpleRecord simpleRecord = SimpleRecord.DEFAULT_INSTANCE;
            GeneratedMessageLite.Builder simpleRecordBuilder = new SimpleRecordBuilder();
            String referrerString = referrer.toString();
            // copyOnWrite runs only when the high bit of the memoized size is clear; the fields
            // below are then set on builder.instance.
            if ((simpleRecordBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                simpleRecordBuilder.copyOnWrite();
            }
            SimpleRecord simpleRecord2 = (SimpleRecord) simpleRecordBuilder.instance;
            // Calling getClass() serves as a null check and throws NullPointerException before the
            // value is stored.
            referrerString.getClass();
            simpleRecord2.count = 1 | simpleRecord2.count;
            simpleRecord2.label = referrerString;
            SimpleRecord simpleRecord3 = (SimpleRecord) simpleRecordBuilder.build();
            if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                builder.copyOnWrite();
            }
            CwSettings cwSettings2 = (CwSettings) builder.instance;
            simpleRecord3.getClass();
            cwSettings2.lockSettings = simpleRecord3;
            cwSettings2.nodeCount |= 67108864;
            cwServiceAdapter.removeEntry(builder);
        }
        // Runs last, after the layout, the swipe callback and logging are in place.
        intentRouter.handleLaunchIntent(intent, new ConfirmationStateListener(this));
    }
}
