/*
 * Handles deep-link intents: it reads the request type extra, looks up a connected phone node that
 * supports DeeplinkApi.FEATURE_SPEC, and reports the outcome through a RemoteActionRpc$Callback. A
 * status request only reports whether such a node exists. An open request builds an
 * OpenDeepLinkRequest from the destination extra and sends it to that node with MessageApiSender.
 * The node lookup and the send run on the user executor, while the lookup results are handled on
 * the UI executor. The result codes are 0 for success, -1 when no node is found or the lookup
 * fails, and -2 when sending fails.
 */
package com.google.android.clockwork.home.companion.remoteaction;

import android.content.Intent;

import com.google.android.clockwork.api.common.deeplink.DeeplinkApi;
import com.google.android.clockwork.api.common.deeplink.OpenDeepLinkRequest;
import com.google.android.clockwork.api.common.deeplink.OpenDeepLinkRequest$Builder;
import com.google.android.clockwork.api.common.deeplink.PhoneDeepLinkDestination;
import com.google.android.clockwork.common.api.AutoValue_RpcSpec;
import com.google.android.clockwork.common.api.manager.CapabilityManager;
import com.google.android.clockwork.common.api.manager.CapabilityManager$ConnectionStateFilter;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwCallable;
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

public final class OpenDeepLink {
    public final CapabilityManager capabilityManager;
    public final IExecutors executors;
    public final MessageApiSender messageApiSender;

    public OpenDeepLink(MessageApiSender messageApiSender, CapabilityManager capabilityManager, IExecutors executors) {
        this.messageApiSender = messageApiSender;
        // Only capabilityManager is null-checked; a null value throws NullPointerException here.
        Preconditions.checkNotNull(capabilityManager);
        this.capabilityManager = capabilityManager;
        this.executors = executors;
    }

    public final void send(Intent intent, final RemoteActionRpc$Callback rpcCallback) {
        // A null intent returns without calling rpcCallback, so the caller gets no result.
        if (intent == null) {
            return;
        }
        final ListenableFuture supportedPhoneNode;
        final OpenDeepLinkRequest request;
        String requestTypeExtra = intent.getStringExtra("PhoneDeepLinkRequestType");
        // A missing extra maps to "", which falls to the default case instead of throwing
        // NullPointerException in the String switch.
        switch (requestTypeExtra == null ? "" : requestTypeExtra) {
            case "ConnectedPhoneStatusRequest":
                supportedPhoneNode = getSupportedPhoneNode();
                final String statusRequestType = "ConnectedPhoneStatusRequest";
                // Listener runs on the UI executor. A present Optional reports success 0; an
                // absent one logs a warning and reports -1, and a failed lookup logs the error and
                // reports -1.
                supportedPhoneNode.addListener(new AbstractCwFutureListener("OpenDeepLink.checkConnectedPhoneNode", supportedPhoneNode) {
                    public final void onSuccess(Object obj) {
                        if (((Optional) obj).isPresent()) {
                            rpcCallback.showSuccess(0);
                            return;
                        }
                        String message = "Phone device not connected when service called with requestType: ";
                        String valueOf = String.valueOf(statusRequestType);
                        LogUtil.logW("OpenDeepLink", valueOf.length() != 0 ? message.concat(valueOf) : new String(message));
                        rpcCallback.showError(-1);
                    }

                    public final void onFailure(Throwable th) {
                        String valueOf = String.valueOf(statusRequestType);
                        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 84);
                        stringBuilder.append("Failed to get info about connected phone nodes when service called with requestType: ");
                        stringBuilder.append(valueOf);
                        LogUtil.logE("OpenDeepLink", th, stringBuilder.toString());
                        rpcCallback.showError(-1);
                    }
                }, this.executors.getUiExecutor());
                return;
            case "OpenDeepLinkOnPhoneRequest":
                // Without a destination extra this branch returns silently, with no lookup and no
                // callback.
                if (intent.hasExtra("PhoneDeepLinkDestination")) {
                    int destination = PhoneDeepLinkDestination.forNumber(intent.getIntExtra("PhoneDeepLinkDestination", 0));
                    // The lookup is submitted before the destination check below, so it has
                    // already started even if that check throws.
                    supportedPhoneNode = getSupportedPhoneNode();
                    // If the builder has already produced a message, its instance is copied before
                    // writing, so that earlier message is not altered.
                    GeneratedMessageLite.Builder builder = new OpenDeepLinkRequest$Builder();
                    if (builder.isBuilt) {
                        builder.copyOnWriteInternal();
                        builder.isBuilt = false;
                    }
                    OpenDeepLinkRequest instance = (OpenDeepLinkRequest) builder.instance;
                    // A destination of 0 reaches throw null, which raises NullPointerException;
                    // the request is never sent and no callback is invoked.
                    if (destination == 0) {
                        throw null;
                    }
                    // The destination enum value is stored as its number minus one.
                    instance.destination_ = destination - 1;
                    // Bit 1 marks destination as set; for example, destination 3 is stored as 2
                    // with this bit on.
                    instance.bitField0_ |= 1;
                    request = (OpenDeepLinkRequest) builder.build();
                    final String deepLinkRequestType = "OpenDeepLinkOnPhoneRequest";
                    supportedPhoneNode.addListener(new AbstractCwFutureListener("OpenDeepLink.checkConnectedPhoneNodeAndDeepLinkOnPhone", supportedPhoneNode) {
                        public final void onSuccess(Object obj) {
                            Optional optional = (Optional) obj;
                            if (optional.isPresent()) {
                                // The Optional holds the node id string, which
                                // sendDeepLinkRequestToPhone uses as the message target.
                                OpenDeepLink.this.sendDeepLinkRequestToPhone((String) optional.get(), request, rpcCallback);
                                return;
                            }
                            String message = "Phone device not connected when service called with requestType: ";
                            String valueOf = String.valueOf(deepLinkRequestType);
                            LogUtil.logW("OpenDeepLink", valueOf.length() != 0 ? message.concat(valueOf) : new String(message));
                            rpcCallback.showError(-1);
                        }

                        public final void onFailure(Throwable th) {
                            String valueOf = String.valueOf(deepLinkRequestType);
                            StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 84);
                            stringBuilder.append("Failed to get info about connected phone nodes when service called with requestType: ");
                            stringBuilder.append(valueOf);
                            LogUtil.logE("OpenDeepLink", th, stringBuilder.toString());
                            rpcCallback.showError(-1);
                        }
                    }, this.executors.getUiExecutor());
                    return;
                }
                return;
            default:
                LogUtil.logW("OpenDeepLink", "Invalid requestType, please make sure it's one of the types as defined in contract.");
                return;
        }
    }

    /**
     * On the user executor, serializes the request to an exactly sized byte array and sends it to
     * phoneNodeId on the RPC_OPEN_DEEPLINK path. Success 0 is reported only after sendMessage
     * returns, and an IOException from sending reports -2. A serialization IOException is rethrown
     * as a RuntimeException, which the outer IOException catch does not handle, so no callback
     * follows in that case.
     */
    private final void sendDeepLinkRequestToPhone(final String phoneNodeId, final OpenDeepLinkRequest openDeepLinkRequest, final RemoteActionRpc$Callback rpcCallback) {
        this.executors.getUserExecutor().execute(new AbstractCwRunnable("OpenDeepLink.requestDeepLinkOnPhone") {
            public final void run() {
                try {
                    MessageApiSender sender = OpenDeepLink.this.messageApiSender;
                    String path = ((AutoValue_RpcSpec) DeeplinkApi.RPC_OPEN_DEEPLINK).path;
                    GeneratedMessageLite generatedMessageLite = openDeepLinkRequest;
                    byte[] bytes;
                    try {
                        // The serialized size is cached on the message once computed.
                        int serializedSize = generatedMessageLite.memoizedSerializedSize;
                        // A value of -1 means the size is not computed yet, so the schema computes
                        // it and the result is cached on the message for later calls.
                        if (serializedSize == -1) {
                            serializedSize = Protobuf.INSTANCE.schemaFor(generatedMessageLite).getSerializedSize(generatedMessageLite);
                            generatedMessageLite.memoizedSerializedSize = serializedSize;
                        }
                        bytes = new byte[serializedSize];
                        CodedOutputStream outputStream = CodedOutputStream.newInstance(bytes);
                        Protobuf.INSTANCE.schemaFor(generatedMessageLite).writeTo(generatedMessageLite, CodedOutputStreamWriter.forCodedOutput(outputStream));
                        // Checks that the writer filled the array exactly to the computed size.
                        outputStream.checkNoSpaceLeft();
                    } catch (IOException e) {
                        String name = generatedMessageLite.getClass().getName();
                        StringBuilder stringBuilder = new StringBuilder(String.valueOf(name).length() + 72);
                        stringBuilder.append("Serializing ");
                        stringBuilder.append(name);
                        stringBuilder.append(" to a ");
                        stringBuilder.append("byte array");
                        stringBuilder.append(" threw an IOException (should never happen).");
                        throw new RuntimeException(stringBuilder.toString(), e);
                    }
                    // This is the only call here that can raise the IOException caught below.
                    sender.sendMessage(phoneNodeId, path, bytes);
                    rpcCallback.showSuccess(0);
                } catch (IOException e) {
                    LogUtil.logW("OpenDeepLink", e, "Failed to send RPC request.");
                    rpcCallback.showError(-2);
                }
            }
        });
    }

    /**
     * Submits the capability lookup to the user executor and returns a future of an Optional node
     * id, limited to connected nodes that support DeeplinkApi.FEATURE_SPEC; exceptions from the
     * lookup surface as the future's failure.
     */
    private final ListenableFuture getSupportedPhoneNode() {
        return this.executors.getUserExecutor().submit(new WrappedCwCallable("OpenDeepLink",
                () -> capabilityManager.getSupportedPhoneNode(CapabilityManager$ConnectionStateFilter.ONLY_CONNECTED,
                        DeeplinkApi.FEATURE_SPEC)));
    }
}
