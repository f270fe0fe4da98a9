/*
 * Reacts to a privacy restriction being enabled on the watch in two independent stages. First, if
 * the tether configuration equals 3, it transforms the current logging-consent future with a
 * PrivacyRestrictionFunction and logs a privacy-restricted metric. Second, on SDK 35 or later and
 * only when the detach flag is on and the tether configuration is 3, it resolves the companion
 * node and chains two more PrivacyRestrictionFunction steps ending in a DetachResultListener. Both
 * stages get their state from injected providers on each call, and every asynchronous step runs on
 * the executor returned by executorSource.current().
 */
package com.google.android.clockwork.wcs.accounts.privacyrestriction;

import android.os.Build;

import com.google.wear.tether.TetherConfigurationClient;

import java.util.Objects;

import unnamed.MessageText;
import unnamed.Log2;
import unnamed.PrivacyRestrictionFunction;
import unnamed.PrivacyRestrictionState;
import unnamed.NodeListener;
import unnamed.DetachResultListener;
import unnamed.TriggerDetachController;
import unnamed.PrivacyMetricEvent;
import unnamed.ErrorLogger;
import unnamed.FutureUtil;
import unnamed.BaseFuture;
import unnamed.FutureTransforms;
import unnamed.ChainableFuture;
import unnamed.AsyncResult;
import com.google.common.util.concurrent.ListeningExecutorService;
import unnamed.SettableResult;
import unnamed.CompanionNodeHolder;
import unnamed.ComponentProvider;
import unnamed.NodeIdClient;
import unnamed.MetricsLogger;
import unnamed.RestrictionListenerService;

public final class PrivacyRestrictionListenerService extends RestrictionListenerService {
    /**
     * Both providers are read through get() inside onRestrictionEnabled, so they must be set
     * before the first restriction callback arrives.
     */
    public ComponentProvider privacyStateProvider;
    public ComponentProvider triggerDetachControllerProvider;

    @Override
    public final void onRestrictionEnabled() {
        Log2.info("PrivacyRestrictionS", "Enabling privacy restrictions");
        PrivacyRestrictionState privacyRestrictionState = (PrivacyRestrictionState) this.privacyStateProvider.get();
        TetherConfigurationClient tetherClient = privacyRestrictionState.tetherConfigurationClient;
        // A null tether client only skips the logging opt-out, and the detach stage below still
        // runs.
        if (tetherClient == null) {
            Log2.info("PrivacyRestrictionC", "Device doesn't support tether config, skipping");
        } else {
            int tetherConfiguration = tetherClient.getTetherConfiguration();
            if (tetherConfiguration != 3) {
                String message = MessageText.concat(tetherConfiguration, "No need to update privacy restrictions for tetherConfig: ");
                Log2.info("PrivacyRestrictionC", message);
            } else {
                String message = "Opting out of usage/diagnostic logging";
                Log2.info("PrivacyRestrictionC", message);
                // The consent future is transformed by function variant 0, and
                // onRestrictionEnabled returns without waiting for it to finish.
                AsyncResult optOutFuture = FutureTransforms.transform(
                        ChainableFuture.from(privacyRestrictionState.loggingConsent.current()),
                        new PrivacyRestrictionFunction(privacyRestrictionState, 0),
                        privacyRestrictionState.executorSource.current());
                // Failures of the opt-out chain go to ErrorLogger, so a failed opt-out does not
                // throw out of this method.
                ErrorLogger errorLogger = new ErrorLogger(1);
                ListeningExecutorService taskExecutor1 = privacyRestrictionState.executorSource.current();
                FutureUtil.addCallback(optOutFuture, errorLogger, taskExecutor1);
                MetricsLogger metricsLogger = privacyRestrictionState.metricsLogger;
                PrivacyMetricEvent metricEvent = PrivacyMetricEvent.WEAR_ACCOUNT_PRIVACY_RESTRICTED;
                // The metric is logged as soon as the opt-out is started, whether or not the
                // transform later succeeds.
                metricsLogger.logEvent(metricEvent);
            }
        }
        // This check does not depend on the first stage, so on SDK 35 or later detach is tried
        // even when the logging opt-out was skipped.
        if (Build.VERSION.SDK_INT >= 35) {
            Log2.info("PrivacyRestrictionS", "Init detach on companion");
            TriggerDetachController triggerDetachController = (TriggerDetachController) this.triggerDetachControllerProvider.get();
            TetherConfigurationClient detachTetherClient = triggerDetachController.tetherConfigurationClient;
            // Objects.equals makes a null flag value count the same as false, so only an explicit
            // true goes on.
            if (!Objects.equals(triggerDetachController.detachEnabledFlag.get(), true)) {
                Log2.warn("TriggerDetachController", "Trigger detach is not enabled");
            } else if (detachTetherClient == null) {
                Log2.warn("TriggerDetachController", "Device doesn't support tether config, skipping");
            } else {
                int tetherConfig = detachTetherClient.getTetherConfiguration();
                if (tetherConfig != 3) {
                    String message = MessageText.concat(tetherConfig, "TriggerDetach is not supported for tetherConfig: ");
                    Log2.warn("TriggerDetachController", message);
                } else {
                    String str = "Initiating detach sequence on companion";
                    Log2.info("TriggerDetachController", str);
                    MetricsLogger metricsLogger = (MetricsLogger) triggerDetachController.metricsLoggerProvider.get();
                    PrivacyMetricEvent metricEvent = PrivacyMetricEvent.WEAR_TRIGGER_DETACH_INITIATION;
                    metricsLogger.logEvent(metricEvent);
                    CompanionNodeHolder companionNodeHolder = (CompanionNodeHolder) triggerDetachController.companionNodeHolderProvider.get();
                    String cachedNode = ((NodeIdClient) companionNodeHolder.nodeClient).getCachedCompanionNode();
                    AsyncResult companionNodePromise;
                    // A cached companion node gives an already-completed future and avoids a
                    // request to the node client.
                    if (cachedNode != null) {
                        Log2.debug("CompanionUtil", "Got cached companion node: ".concat(cachedNode));
                        companionNodePromise = FutureUtil.immediateFuture(cachedNode);
                    } else {
                        // Resolved by the listener once the companion node is known
                        SettableResult settableResult = new SettableResult();
                        Object nodeClient = companionNodeHolder.nodeClient;
                        // NodeListener holds both the holder and the settable result, so the
                        // request's answer completes the same future used for the chain below.
                        NodeListener nodeListener = new NodeListener(companionNodeHolder, settableResult);
                        ((NodeIdClient) nodeClient).requestCompanionNode(nodeListener);
                        companionNodePromise = settableResult;
                    }
                    // The node id flows through function 12 and then 13, and each step runs only
                    // after the one before it succeeds; executorSource.current() is read again for
                    // each step.
                    AsyncResult nextFuture = FutureTransforms.transform(ChainableFuture.from(companionNodePromise), new PrivacyRestrictionFunction(triggerDetachController, 12), triggerDetachController.executorSource.current());
                    AsyncResult resultFuture2 = FutureTransforms.transform(nextFuture, new PrivacyRestrictionFunction(triggerDetachController, 13), triggerDetachController.executorSource.current());
                    // DetachResultListener is given the final future itself, so when it runs it
                    // can read that future's outcome.
                    DetachResultListener callback = new DetachResultListener(resultFuture2);
                    ListeningExecutorService taskExecutor1 = triggerDetachController.executorSource.current();
                    ((BaseFuture) resultFuture2).addListener(callback, taskExecutor1);
                }
            }
        }
    }
}
