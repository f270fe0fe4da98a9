// Stand-in for gRPC's MethodDescriptor: names one remote method, its call type and how its request
// and response are turned into bytes. (The served gRPC API keeps the builder's fields and this
// constructor private, which the project's generated service code sets directly.)
package io.grpc;

import java.io.InputStream;

public final class MethodDescriptor {

    /** Turns messages of one type into a byte stream and back. */
    public interface Marshaller<T> {
        InputStream stream(T value);

        T parse(InputStream stream);
    }

    public enum MethodType {
        UNARY,
        CLIENT_STREAMING,
        SERVER_STREAMING,
        BIDI_STREAMING,
        UNKNOWN
    }

    /** Collects a descriptor's parts; the generated code fills its fields directly. */
    public static final class Builder {
        public Marshaller requestMarshaller;
        public Marshaller responseMarshaller;
        public MethodType type;
        public String fullMethodName;
        public boolean sampledToLocalTracing;

        public MethodDescriptor build() {
            return new MethodDescriptor(type, fullMethodName, requestMarshaller, responseMarshaller,
                    null, false, false, sampledToLocalTracing);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final MethodType type;
    private final String fullMethodName;
    private final Marshaller requestMarshaller;
    private final Marshaller responseMarshaller;
    private final Object schemaDescriptor;
    private final boolean idempotent;
    private final boolean safe;
    private final boolean sampledToLocalTracing;

    public MethodDescriptor(MethodType type, String fullMethodName, Marshaller requestMarshaller,
            Marshaller responseMarshaller, Object schemaDescriptor, boolean idempotent, boolean safe,
            boolean sampledToLocalTracing) {
        this.type = type;
        this.fullMethodName = fullMethodName;
        this.requestMarshaller = requestMarshaller;
        this.responseMarshaller = responseMarshaller;
        this.schemaDescriptor = schemaDescriptor;
        this.idempotent = idempotent;
        this.safe = safe;
        this.sampledToLocalTracing = sampledToLocalTracing;
    }

    /** "service/method", the name a call is addressed by. */
    public static String generateFullMethodName(String fullServiceName, String methodName) {
        return fullServiceName + "/" + methodName;
    }

    public MethodType getType() {
        return type;
    }

    public String getFullMethodName() {
        return fullMethodName;
    }

    public Marshaller getRequestMarshaller() {
        return requestMarshaller;
    }

    public Marshaller getResponseMarshaller() {
        return responseMarshaller;
    }

    public boolean isSampledToLocalTracing() {
        return sampledToLocalTracing;
    }
}
