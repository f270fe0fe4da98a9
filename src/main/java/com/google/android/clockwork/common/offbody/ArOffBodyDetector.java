/*
 * Drives off-body detection from an activity-recognition source. Registering hands a state
 * callback to a false-positive detector and binds the source to the on-body detection service;
 * unregistering undoes both and removes this client from that service. The detector's callback
 * field marks it as taken, so registering while it is set and the source is unregistered throws.
 * Reports flow back through ArOffBodyStateCallback to the stored offBodyCallback, and dumpState
 * prints the source and the detector under one indented heading.
 */
package com.google.android.clockwork.common.offbody;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.home.offbody.ArOffBodySourceImpl;
import com.google.android.clockwork.home.offbody.OnBodyDetectionConnectionlessService;
import com.google.android.clockwork.host.GKeys;

import unnamed.ActivityDetectionRequest;
import unnamed.OobeServiceBinder;

public final class ArOffBodyDetector implements OffBodyDetector {
    final ArOffBodyStateCallback detectorCallback;
    private final ArOffBodySourceImpl arOffBodySource;
    private final ArOffBodyFalsePositiveDetector falsePositiveDetector;
    public OffBodyDetector$OffBodyCallback offBodyCallback;

    public ArOffBodyDetector(Context context, ArOffBodySourceImpl arOffBodySourceImpl) {
        // The threshold comes from a GKeys value read through a supplier each time the
        // false-positive detector resets, not once here.
        ArOffBodyFalsePositiveDetector arOffBodyFalsePositiveDetector = new ArOffBodyFalsePositiveDetector(context, (MonotoneClock) DefaultClock.INSTANCE.get(context), GKeys.ACTIVITY_DETECTION_FALSE_POSITIVE_THRESHOLD_MS::retrieve);
        this.detectorCallback = new ArOffBodyStateCallback(this);
        this.arOffBodySource = arOffBodySourceImpl;
        this.falsePositiveDetector = arOffBodyFalsePositiveDetector;
    }

    @Override
    public final boolean registerOffBodyDetection(OffBodyDetector$OffBodyCallback offBodyCallback) {
        // An already registered source counts as success and leaves offBodyCallback unchanged, so
        // a second caller's callback is ignored.
        if (this.arOffBodySource.isRegistered()) {
            return true;
        }
        this.offBodyCallback = offBodyCallback;
        ArOffBodyFalsePositiveDetector arOffBodyFalsePositiveDetector = this.falsePositiveDetector;
        ArOffBodyStateCallback arOffBodyStateCallback = this.detectorCallback;
        ArOffBodyStateCallback existingCallback = arOffBodyFalsePositiveDetector.callback;
        // A null callback means no one holds the false-positive detector; otherwise control falls
        // through to the IllegalStateException below.
        if (existingCallback == null) {
            // reset re-reads the threshold and restores the on-body defaults before the callback
            // is set, so timing from an earlier registration does not carry over.
            arOffBodyFalsePositiveDetector.reset();
            arOffBodyFalsePositiveDetector.cancelAlarm();
            arOffBodyFalsePositiveDetector.callback = arOffBodyStateCallback;
            ArOffBodySourceImpl arOffBodySourceImpl = this.arOffBodySource;
            // The listener gives the source a handle on the same false-positive detector this
            // object owns.
            ArOffBodyFalsePositiveListener listener = new ArOffBodyFalsePositiveListener(this.falsePositiveDetector);
            // Stays true when the source was registered meanwhile.
            boolean bound = true;
            // The source's lock makes checking and setting isRegistered one step with registering
            // the receiver and binding.
            synchronized (arOffBodySourceImpl.lock) {
                if (!arOffBodySourceImpl.isRegistered) {
                    arOffBodySourceImpl.isRegistered = true;
                    arOffBodySourceImpl.listener = listener;
                    arOffBodySourceImpl.receiver.register(arOffBodySourceImpl.context);
                    Intent intent = new Intent(arOffBodySourceImpl.context, OnBodyDetectionConnectionlessService.class);
                    // bindService's result becomes the return value; on false, isRegistered and
                    // the receiver remain set.
                    bound = arOffBodySourceImpl.context.bindService(intent, arOffBodySourceImpl.onBodyDetectionConnection, Context.BIND_AUTO_CREATE);
                }
                return bound;
            }
        }
        String existing = String.valueOf(existingCallback);
        String requested = String.valueOf(arOffBodyStateCallback);
        // 43 is the length of the two fixed text pieces (39 + 4), so the builder is presized for
        // the whole message.
        StringBuilder sb = new StringBuilder(String.valueOf(existing).length() + 43 + requested.length());
        sb.append("There is already a callback registered[");
        sb.append(existing);
        sb.append("] : ");
        sb.append(requested);
        throw new IllegalStateException(sb.toString());
    }

    @Override
    public final void unregisterOffBodyDetection() {
        // Does nothing when the source is not registered, so a second unregister is harmless.
        if (this.arOffBodySource.isRegistered()) {
            ArOffBodyFalsePositiveDetector arOffBodyFalsePositiveDetector = this.falsePositiveDetector;
            // The alarm is cancelled and the callback cleared first, so a timeout that is still
            // pending cannot report off-body after unregistration.
            arOffBodyFalsePositiveDetector.cancelAlarm();
            arOffBodyFalsePositiveDetector.callback = null;
            this.offBodyCallback = null;
            ArOffBodySourceImpl arOffBodySourceImpl = this.arOffBodySource;
            synchronized (arOffBodySourceImpl.lock) {
                // Checked again under the lock because another thread may have unregistered since
                // the unlocked check.
                if (arOffBodySourceImpl.isRegistered) {
                    arOffBodySourceImpl.isRegistered = false;
                    arOffBodySourceImpl.receiver.unregister(arOffBodySourceImpl.context);
                    arOffBodySourceImpl.listener = null;
                    // With no binder, only the receiver and listener are torn down; the service is
                    // neither told nor unbound.
                    OobeServiceBinder binder = arOffBodySourceImpl.onBodyDetectionBinding;
                    if (binder != null) {
                        int id = arOffBodySourceImpl.id;
                        OnBodyDetectionConnectionlessService service = (OnBodyDetectionConnectionlessService) binder.service;
                        LogUtil.logD("OnBodyDetection", "unregister id[%s]", ArOffBodySourceImpl.stringifyId(id));
                        // findClientIndex returns -1 for an unknown id, which is logged as an
                        // error and otherwise skipped.
                        int clientIndex = service.findClientIndex(id);
                        if (clientIndex == -1) {
                            String idString = ArOffBodySourceImpl.stringifyId(id);
                            StringBuilder sb = new StringBuilder(idString.length() + 59);
                            sb.append("A client tried to unregister an id not yet registered: id[");
                            sb.append(idString);
                            sb.append("]");
                            LogUtil.logE("OnBodyDetection", sb.toString());
                        } else {
                            service.disconnectClient((ActivityDetectionRequest) service.clients.get(clientIndex));
                            service.clients.remove(clientIndex);
                            // Removing the last client also unregisters all clients from the
                            // service and clears its registered flag.
                            if (service.clients.isEmpty()) {
                                service.unregisterAllClients();
                                service.registered = false;
                            }
                        }
                        // Unbinding runs whether or not the client was found.
                        try {
                            arOffBodySourceImpl.context.unbindService(arOffBodySourceImpl.onBodyDetectionConnection);
                        } catch (IllegalArgumentException e) {
                            // The service was not bound.
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean verbose) {
        indentingPrintWriter.println(getClass().getCanonicalName());
        indentingPrintWriter.increaseIndent();
        this.arOffBodySource.dumpState(indentingPrintWriter, verbose);
        // The false-positive detector is always dumped verbose, whatever the caller asked for.
        this.falsePositiveDetector.dumpState(indentingPrintWriter, true);
        indentingPrintWriter.decreaseIndent();
    }
}
