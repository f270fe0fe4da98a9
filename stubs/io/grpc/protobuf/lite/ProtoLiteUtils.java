// Stand-in for gRPC's ProtoLiteUtils: a marshaller for protobuf-lite messages of one type (written
// as their bytes, read back with the type's parser).
package io.grpc.protobuf.lite;

import com.google.protobuf.MessageLite;

import io.grpc.MethodDescriptor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ProtoLiteUtils {
    private ProtoLiteUtils() {
    }

    public static MethodDescriptor.Marshaller marshaller(final MessageLite defaultInstance) {
        return new MethodDescriptor.Marshaller() {
            @Override
            public InputStream stream(Object value) {
                return new ByteArrayInputStream(((MessageLite) value).toByteArray());
            }

            @Override
            public Object parse(InputStream stream) {
                try {
                    return defaultInstance.getParserForType().parseFrom(stream);
                } catch (IOException e) {
                    throw new IllegalArgumentException("Invalid protobuf byte sequence", e);
                }
            }
        };
    }
}
