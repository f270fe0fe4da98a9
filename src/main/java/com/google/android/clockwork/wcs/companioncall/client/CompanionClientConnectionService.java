/*
 * Answers telecom requests for incoming and outgoing connections by handing back companion calls
 * held by a connection manager from the provider. Each request locks that manager, checks the
 * thread, rebinds its ambient controller to this service, then looks up an existing call by the
 * companion_call_id extra and starts it if found. An incoming request with no matching call, and
 * an outgoing one while the manager is busy, fall back to the base class. Otherwise an outgoing
 * request gets a new local call that becomes the manager's active call. Destroying the service
 * releases the manager.
 */
package com.google.android.clockwork.wcs.companioncall.client;

import android.media.AudioManager;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.PhoneAccountHandle;

import androidx.wear.ambient.MultiTargetHolder;

import unnamed.CallRequest;
import unnamed.CallRequestBuilder;
import unnamed.CallTransport;
import unnamed.CompanionCall;
import unnamed.CompanionCallListener;
import unnamed.CompanionClientConnectionManager;
import unnamed.ConnectionManagerProvider;
import unnamed.ConnectionServiceBase;
import unnamed.Logger;

public class CompanionClientConnectionService extends ConnectionServiceBase {
    /**
     * Not assigned in this class; every method dereferences it, so it must be set before any
     * connection request or onDestroy.
     */
    public ConnectionManagerProvider connectionManagerProvider;

    @Override
    public final Connection onCreateIncomingConnection(
            PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        CompanionClientConnectionManager myConnectionManager;

        CompanionCall call;
        synchronized (myConnectionManager =
                (CompanionClientConnectionManager) connectionManagerProvider.get()) {
            Logger.assertThread();
            myConnectionManager = (CompanionClientConnectionManager) connectionManagerProvider.get();

            myConnectionManager.ambientController = new MultiTargetHolder(this,
                    null);

            call = null;
            // A null id, or one absent from the manager's calls map, leaves call null and sends
            // the request to the base class.
            String callId = request.getExtras().getString("companion_call_id");
            if (callId != null && myConnectionManager.calls.containsKey(callId)) {
                call = (CompanionCall) myConnectionManager.calls.get(callId);
            }
            if (call != null) {
                call.start();
            }

            if (call == null) {
                return super.onCreateIncomingConnection(connectionManagerPhoneAccount, request);
            }
            return call;
        }
    }

    @Override
    public final Connection onCreateOutgoingConnection(
            PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        CompanionClientConnectionManager myConnectionManager;

        Connection call;
        synchronized (myConnectionManager =
                (CompanionClientConnectionManager) connectionManagerProvider.get()) {
            Logger.assertThread();
            myConnectionManager = (CompanionClientConnectionManager) connectionManagerProvider.get();

            myConnectionManager.ambientController = new MultiTargetHolder(this,
                    null);

            String callId = request.getExtras().getString("companion_call_id");

            CompanionCall companionCall = null;
            if (callId != null && myConnectionManager.calls.containsKey(callId)) {
                companionCall = (CompanionCall) myConnectionManager.calls.get(callId);
            }
            if (companionCall != null) {
                companionCall.start();
                call = companionCall;
            } else if (myConnectionManager.isBusy()) {
                call = null;
            } else {
                companionCall = new CompanionCall(
                        myConnectionManager.dispatcher, myConnectionManager.scheduler,
                        myConnectionManager.context.getSystemService(AudioManager.class),
                        myConnectionManager.telephony, new CompanionCallListener());

                CallRequestBuilder builder = CallRequest.newBuilder();
                // The dialled number is the scheme-specific part of the request address, for
                // example 1234 from tel:1234.
                builder.address = request.getAddress().getSchemeSpecificPart();
                builder.setDirection(1);
                builder.setCapabilities(1);
                builder.setState(9);
                CallRequest callRequest = builder.build();
                companionCall.setRequest(callRequest);


                // The new call is made active before the old one is disconnected, so the manager
                // already points at the new call during that teardown.
                CompanionCall oldCall = myConnectionManager.activeCall;
                myConnectionManager.activeCall = companionCall;

                if (oldCall != null) {
                    oldCall.setDisconnected(1);
                }

                CallRequest searchCall = companionCall.request;
                String id = null;
                if (searchCall != null) {
                    id = searchCall.remoteId;
                }
                // Without a remote id on the built request the call is disconnected at once, yet
                // it is still started and returned to telecom.
                if (id == null) {
                    companionCall.setDisconnected(1);
                } else {
                    ((CallTransport) companionCall.serviceProvider.get()).sendToPeer(id);
                }
                companionCall.start();
                Logger.info("CompClientConnManager", "Created local outgoing call.");
                call = companionCall;
            }

            if (call == null) {
                return super.onCreateOutgoingConnection(connectionManagerPhoneAccount, request);
            }
            return call;
        }
    }

    @Override
    public final void onDestroy() {
        Logger.assertThread();

        CompanionClientConnectionManager connectionManager =
                (CompanionClientConnectionManager) connectionManagerProvider.get();
        // The manager is released before the base service's own teardown.
        connectionManager.release();
        super.onDestroy();
    }
}
