/*
 * Lazily builds and caches the gRPC method descriptor for a unary SendMessage call, whose request
 * and response are marshalled as protobuf-lite messages from their default instances. The
 * descriptor is created once under a class lock and then served from a volatile field.
 */
package com.google.internal.android.wear.messaging.v1;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class MessagingServiceGrpc {
    /**
     * Volatile so that a descriptor written under the lock is seen fully built by threads that
     * skip the lock.
     */
    private static volatile MethodDescriptor getSendMessageMethod;

    private MessagingServiceGrpc() {}

    public static MethodDescriptor getSendMessageMethod() {
        MethodDescriptor sendMessageMethod = getSendMessageMethod;
        if (sendMessageMethod == null) {
            synchronized (MessagingServiceGrpc.class) {
                // Checked again under the lock because another thread may have built the
                // descriptor while this one waited.
                sendMessageMethod = getSendMessageMethod;
                if (sendMessageMethod == null) {
                    MethodDescriptor.Builder builder = new MethodDescriptor.Builder();
                    builder.requestMarshaller = null;
                    builder.responseMarshaller = null;
                    builder.type = MethodDescriptor.MethodType.UNARY;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.android.wear.messaging.v1.MessagingService", "SendMessage");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoLiteUtils.marshaller(SendMessageRequest.DEFAULT_INSTANCE);
                    builder.responseMarshaller = ProtoLiteUtils.marshaller(SendMessageResponse.DEFAULT_INSTANCE);
                    sendMessageMethod = new MethodDescriptor(builder.type, builder.fullMethodName,
                            builder.requestMarshaller, builder.responseMarshaller, null, false, false,
                            builder.sampledToLocalTracing);
                    getSendMessageMethod = sendMessageMethod;
                }
            }
        }
        return sendMessageMethod;
    }
}
