/*
 * Decodes protobuf wire-format values from a byte array and wraps executors, a scheduled service
 * and a channel in adapter types. Each decoder takes the array and a start offset and returns the
 * offset just past what it consumed. Most of them leave the decoded value in the shared
 * DecodeState (intValue, longValue or object), so a caller must read that field before the next
 * decode call overwrites it. parseUnknownField dispatches on the tag's wire type and recurses for
 * groups. decodeRepeatedMessage, decodeMessage and decodeNestedMessage chain together to read
 * length-prefixed messages into fresh Schema instances, which are made immutable before they are
 * published.
 */
package unnamed;

import io.grpc.MethodDescriptor;
import com.google.protobuf.WireFormat;
import com.google.protobuf.ByteString;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageSchema;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.CodedOutputStream;
import com.google.android.gms.wearable.Channel;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Members of WireCodec that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class WireCodecOrphans {

    /**
     * A service that already is a ScheduledTaskExecutor is returned as is, so wrapping twice adds
     * no second adapter; any other service gets a ScheduledExecutorAdapter.
     */
    public static ScheduledTaskExecutor wrapScheduledService(final ScheduledExecutorService scheduledExecutorService) {
        return (ScheduledTaskExecutor) ((scheduledExecutorService instanceof ScheduledTaskExecutor) ? scheduledExecutorService : new ScheduledExecutorAdapter(scheduledExecutorService));
    }

    public static Executor wrapExecutor(final Executor executor, final FutureBase futureBase) {
        Preconditions.checkNotNull(executor);
        // The direct executor is passed back unchanged and never gets the FutureExecutor wrapper;
        // a null executor throws NullPointerException in checkNotNull first.
        if (executor == MoreExecutors.directExecutor()) {
            return executor;
        }
        return new FutureExecutor(executor, futureBase, 0);
    }

    public static ByteArrays newCodedInput(final CodedOutputStream codedOutput, final byte[] array) {
        // The stream call happens first; the returned input reads only from array.
        codedOutput.ensureAvailable();
        return new ByteArrayCodedInput(array);
    }

    public static SuggestionsCache wrapFuture(final Channel channel) {
        return new SuggestionsCache(channel, CallInfo.DEFAULT.withOption(CallOptionKey.KEY, CallType.FUTURE));
    }

    /**
     * Expects the tag to be consumed already: reads that tag's value at offset, adds it to
     * unknownFieldBuilder under the tag, and returns the offset after the value. Field number 0
     * and wire types 4, 6 and 7 are rejected as invalid tags.
     */
    public static int parseUnknownField(final int tag, final byte[] array, final int offset, final int limit, final UnknownFieldBuilder unknownFieldBuilder, final DecodeState decodeState) throws InvalidProtocolBufferException {
        if (WireFormat.getTagFieldNumber(tag) == 0) {
            throw InvalidProtocolBufferException.invalidTag();
        }
        switch (WireFormat.getTagWireType(tag)) {
            case 0: {
                // readVarint64 returns the position after the varint and leaves its value in
                // decodeState.longValue.
                final int varint64 = readVarint64(array, offset, decodeState);
                unknownFieldBuilder.addField(tag, decodeState.longValue);
                return varint64;
            }
            case 1: {
                unknownFieldBuilder.addField(tag, readFixed64(array, offset));
                // A fixed64 value always takes 8 bytes, so the next field starts at offset + 8.
                return offset + 8;
            }
            case 2: {
                final int varint32 = readVarint32(array, offset, decodeState);
                final int length = decodeState.intValue;
                if (length < 0) {
                    throw InvalidProtocolBufferException.negativeSize();
                }
                // The length is compared with the bytes left in the array after the prefix.
                if (length > array.length - varint32) {
                    throw InvalidProtocolBufferException.truncatedMessage();
                }
                // A zero length reuses ByteString.EMPTY instead of copying.
                if (length == 0) {
                    unknownFieldBuilder.addField(tag, ByteString.EMPTY);
                }
                else {
                    unknownFieldBuilder.addField(tag, ByteString.copyFrom(array, varint32, length));
                }
                return varint32 + length;
            }
            case 3: {
                // The end-group tag keeps the field number and sets wire type 4: tag 11 (field 1,
                // start group) gives 11 & ~7 = 8, then 8 | 4 = 12.
                final int endTag = tag & ~7 | 4;
                final UnknownFieldBuilder groupBuilder = UnknownFieldBuilder.newBuilder();
                int lastTag = 0;
                int position = offset;
                // Nested fields are parsed recursively into their own builder, so they belong to
                // the group and not to the outer message.
                while (position < limit) {
                    position = readVarint32(array, position, decodeState);
                    lastTag = decodeState.intValue;
                    if (lastTag == endTag) {
                        break;
                    }
                    position = parseUnknownField(lastTag, array, position, limit, groupBuilder, decodeState);
                }
                // Fails when parsing ran past limit, or when the loop reached limit without
                // meeting the end tag.
                if (position > limit || lastTag != endTag) {
                    throw InvalidProtocolBufferException.parseFailure();
                }
                unknownFieldBuilder.addField(tag, groupBuilder);
                return position;
            }
            case 5: {
                unknownFieldBuilder.addField(tag, readFixed32(array, offset));
                // A fixed32 value takes exactly 4 bytes.
                return offset + 4;
            }
            default: {
                throw InvalidProtocolBufferException.invalidTag();
            }
        }
    }

    /**
     * Called after the first element's tag has been read. It decodes length-prefixed messages into
     * list for as long as the following tag equals tag.
     */
    public static int decodeRepeatedMessage(final Schema schema, final int tag, final byte[] array, int offset, final int limit, final Internal.ProtobufList list, final DecodeState decodeState) throws InvalidProtocolBufferException {
        offset = decodeMessage(schema, array, offset, limit, decodeState);
        list.add(decodeState.object);
        while (offset < limit) {
            final int varint32 = readVarint32(array, offset, decodeState);
            if (tag != decodeState.intValue) {
                // Returns the offset before the differing tag rather than varint32, so the caller
                // reads that tag again.
                return offset;
            }
            offset = decodeMessage(schema, array, varint32, limit, decodeState);
            list.add(decodeState.object);
        }
        return offset;
    }

    /**
     * The schema builds a fresh instance, decodeFieldValue fills it, and it is made immutable
     * before it is stored in decodeState.object.
     */
    public static int decodeMessageField(final Schema schema, final byte[] array, final int offset, final int limit, final int endGroup, final DecodeState decodeState) {
        final Object instance = schema.newInstance();
        final int fieldValue = decodeFieldValue(instance, schema, array, offset, limit, endGroup, decodeState);
        schema.makeImmutable(instance);
        decodeState.object = instance;
        return fieldValue;
    }

    public static int decodeUtf8String(final byte[] array, final int offset, final DecodeState decodeState) throws InvalidProtocolBufferException {
        final int varint32 = readVarint32(array, offset, decodeState);
        final int intValue = decodeState.intValue;
        if (intValue < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        // An empty string is stored without calling the UTF-8 decoder.
        if (intValue == 0) {
            decodeState.object = "";
            return varint32;
        }
        decodeState.object = ActionSink.utf8String(array, varint32, intValue);
        return varint32 + intValue;
    }


    public static int decodeFieldValue(final Object o, final Schema schema, final byte[] array, final int offset, final int limit, final int endGroup, final DecodeState decodeState) {
        // The schema is cast to MessageSchema, so any other Schema throws ClassCastException; the
        // result of c becomes the returned position.
        final int fields = ((MessageSchema) schema).c(o, array, offset, limit, endGroup, decodeState);
        decodeState.object = o;
        return fields;
    }

    /**
     * Like decodeMessageField, except that the bytes are bounded by a length prefix instead of an
     * endGroup tag.
     */
    public static int decodeMessage(final Schema schema, final byte[] array, final int offset, final int limit, final DecodeState decodeState) throws InvalidProtocolBufferException {
        final Object instance = schema.newInstance();
        final int nestedMessage = decodeNestedMessage(instance, schema, array, offset, limit, decodeState);
        schema.makeImmutable(instance);
        decodeState.object = instance;
        return nestedMessage;
    }


    public static int decodeNestedMessage(final Object o, final Schema schema, final byte[] array, final int offset, final int limit, final DecodeState decodeState) throws InvalidProtocolBufferException {
        int position = offset + 1;
        // The length prefix is a varint. If its first byte has the high bit set, it is negative as
        // a signed byte, and readVarint32Slow reads the remaining bytes.
        int length = array[offset];
        if (length < 0) {
            position = readVarint32Slow(length, array, position, decodeState);
            length = decodeState.intValue;
        }
        // Example: array[offset] = 3 gives position = offset + 1 and end = offset + 4, which is
        // accepted only if it does not pass limit.
        if (length < 0 || length > limit - position) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        final int end = length + position;
        schema.mergeFrom(o, array, position, end, decodeState);
        decodeState.object = o;
        return end;
    }
}
