// Stand-in for the protobuf-lite runtime (com.google.protobuf): base class of the generated lite
// messages. Messages describe themselves through one overridden dispatch method (under one of the
// names the code uses); schema-described messages (RawMessageInfo) are written, read and merged by
// MessageSchema, older messages (Visitor style) by their own writeTo/parse/visit code.
package com.google.protobuf;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike the library's base class, which caches a message's size and hash and compares, hashes and
 * prints messages field by field through their schema, this stub builds equals, hashCode and
 * toString from a fresh serialization on each call.
 */
public abstract class GeneratedMessageLite extends AbstractMessageLite implements MessageLite {
    /** Every message class's default instance, registered by the class's static initializer. */
    public static Map<Object, GeneratedMessageLite> defaultInstanceMap = new ConcurrentHashMap<>();

    /** Returned by the base dispatch methods: the class overrides none of the two-argument forms. */
    private static final Object NOT_OVERRIDDEN = new Object();

    // Operations of the schema-described messages, numbered as the message classes switch on them.
    static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    static final int BUILD_MESSAGE_INFO = 3;
    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;
    static final int GET_DEFAULT_INSTANCE = 6;
    static final int GET_PARSER = 7;

    // Operations of the Visitor-style messages.
    static final int LEGACY_IS_INITIALIZED = 1;
    static final int LEGACY_VISIT = 2;
    static final int LEGACY_MERGE_FROM_STREAM = 3;
    static final int LEGACY_MAKE_IMMUTABLE = 4;
    static final int LEGACY_NEW_MUTABLE_INSTANCE = 5;
    static final int LEGACY_NEW_BUILDER = 6;
    static final int LEGACY_GET_DEFAULT_INSTANCE = 7;
    static final int LEGACY_GET_PARSER = 8;

    /** Per message class: true for the Visitor-style classes, which override none of the two-argument forms. */
    private static final Map<Class<?>, Boolean> LEGACY = new ConcurrentHashMap<>();

    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.DEFAULT_INSTANCE;
    public int memoizedSerializedSize = -1;
    public int memoizedHashCode;
    public int memoizedState;

    // ---- the dispatch method under the names the message classes override

    protected Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg) {
        return dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(method, arg);
    }

    protected Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg) {
        return dynamicMethod(method, arg);
    }

    // The names the message classes of package unnamed give the same dispatch method; public, as
    // their callers ask it for the memoized initialized state (operation 1) on any message.

    public Object dynamicMethod(int method, Object arg) {
        return bT(method, arg);
    }

    public Object bT(int method, Object arg) {
        return dispatch(method, arg);
    }

    public Object dispatch(int method, Object arg) {
        return dispatchMethod(method, arg);
    }

    public Object dispatchMethod(int method, Object arg) {
        return NOT_OVERRIDDEN;
    }

    /** The Visitor-style form: method, then up to two arguments. */
    protected Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException();
    }

    final boolean isLegacy() {
        Boolean legacy = LEGACY.get(getClass());
        if (legacy == null) {
            legacy = invoke(GET_DEFAULT_INSTANCE, null) == NOT_OVERRIDDEN;
            LEGACY.put(getClass(), legacy);
        }
        return legacy;
    }

    final Object invoke(int method, Object arg) {
        return dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(method, arg);
    }

    final Object invokeLegacy(int method, Object arg0, Object arg1) {
        return dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(method, arg0, arg1);
    }

    static GeneratedMessageLite defaultInstanceOf(Class<?> type) {
        GeneratedMessageLite instance = defaultInstanceMap.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstanceMap.get(type);
        }
        if (instance == null) {
            // The Visitor-style classes do not register themselves; they keep it in DEFAULT_INSTANCE.
            try {
                // When class initialization registers nothing, this stub reads a static
                // DEFAULT_INSTANCE field by reflection, where the library allocates a bare
                // instance and asks it for its default instance.
                java.lang.reflect.Field field = type.getDeclaredField("DEFAULT_INSTANCE");
                field.setAccessible(true);
                instance = (GeneratedMessageLite) field.get(null);
                defaultInstanceMap.put(type, instance);
            } catch (ReflectiveOperationException e) {
                instance = null;
            }
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance registered for " + type.getName());
        }
        return instance;
    }

    // ---- instances, builders, parser

    public final GeneratedMessageLite getDefaultInstanceForType() {
        return (GeneratedMessageLite) (isLegacy() ? invokeLegacy(LEGACY_GET_DEFAULT_INSTANCE, null, null) : invoke(GET_DEFAULT_INSTANCE, null));
    }

    final GeneratedMessageLite newMutableInstance() {
        return (GeneratedMessageLite) (isLegacy() ? invokeLegacy(LEGACY_NEW_MUTABLE_INSTANCE, null, null) : invoke(NEW_MUTABLE_INSTANCE, null));
    }

    public final Builder newBuilderForType() {
        Builder builder = (Builder) (isLegacy() ? invokeLegacy(LEGACY_NEW_BUILDER, null, null) : invoke(NEW_BUILDER, null));
        builder.attach(getDefaultInstanceForType());
        return builder;
    }

    public final Builder createBuilder() {
        return newBuilderForType();
    }

    public final Builder toBuilder() {
        Builder builder = newBuilderForType();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Parser getParserForType() {
        return (Parser) (isLegacy() ? invokeLegacy(LEGACY_GET_PARSER, null, null) : invoke(GET_PARSER, null));
    }

    // ---- wire format

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        Protobuf.INSTANCE.schemaFor(this).writeTo(this, CodedOutputStreamWriter.forCodedOutput(output));
    }

    @Override
    public int getSerializedSize() {
        // Asks the schema on each call and neither reads nor stores memoizedSerializedSize here,
        // whereas the library keeps the computed size in the message and reuses it.
        return Protobuf.INSTANCE.schemaFor(this).getSerializedSize(this);
    }

    @Override
    public final byte[] toByteArray() {
        try {
            byte[] result = new byte[getSerializedSize()];
            CodedOutputStream output = CodedOutputStream.newInstance(result);
            writeTo(output);
            output.checkNoSpaceLeft();
            return result;
        } catch (IOException e) {
            throw new RuntimeException("Serializing " + getClass().getName() + " to a byte array threw an IOException (should never happen).", e);
        }
    }

    public final void writeTo(java.io.OutputStream output) throws IOException {
        CodedOutputStream codedOutput = CodedOutputStream.newInstance(output, CodedOutputStream.computePreferredBufferSize(getSerializedSize()));
        writeTo(codedOutput);
        codedOutput.flush();
    }

    // ---- state

    public final boolean isInitialized() {
        if (isLegacy()) {
            return invokeLegacy(LEGACY_IS_INITIALIZED, Boolean.TRUE, null) != null;
        }
        byte memoized = ((Byte) invoke(GET_MEMOIZED_IS_INITIALIZED, null)).byteValue();
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        boolean initialized = Protobuf.INSTANCE.schemaFor(this).isInitialized(this);
        invoke(SET_MEMOIZED_IS_INITIALIZED, initialized ? this : null);
        return initialized;
    }

    /** Freezes the repeated fields and unknown fields, so that builders copy before changing them. */
    public final void makeImmutable() {
        if (isLegacy()) {
            invokeLegacy(LEGACY_MAKE_IMMUTABLE, null, null);
            unknownFields.makeImmutable();
        } else {
            Protobuf.INSTANCE.schemaFor(this).makeImmutable(this);
        }
    }

    final void mergeFromInstance(GeneratedMessageLite other) {
        if (isLegacy()) {
            invokeLegacy(LEGACY_VISIT, MergeFromVisitor.INSTANCE, other);
            if (other.unknownFields != UnknownFieldSetLite.DEFAULT_INSTANCE && !other.unknownFields.isEmpty()) {
                unknownFields = UnknownFieldSetLite.mutableCopyOf(unknownFields, other.unknownFields);
            }
        } else {
            Protobuf.INSTANCE.schemaFor(this).mergeFrom(this, other);
        }
        memoizedSerializedSize = -1;
    }

    final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        if (isLegacy()) {
            try {
                invokeLegacy(LEGACY_MERGE_FROM_STREAM, input, registry);
            } catch (RuntimeException e) {
                if (e.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e.getCause();
                }
                throw e;
            }
        } else {
            Protobuf.INSTANCE.schemaFor(this).mergeFrom(this, input, registry);
        }
        memoizedSerializedSize = -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        // Two messages are equal only when their serializations match byte for byte, so both are
        // serialized on every comparison.
        return Arrays.equals(toByteArray(), ((GeneratedMessageLite) other).toByteArray());
    }

    @Override
    public int hashCode() {
        // The class name's hash is mixed in, so equal bytes from different message types still
        // tend to hash apart; memoizedHashCode is not filled here.
        return 31 * getClass().getName().hashCode() + Arrays.hashCode(toByteArray());
    }

    @Override
    public String toString() {
        // Gives only the simple class name and the byte count, where the library's toString lists
        // the fields that are set through MessageLiteToString.
        return getClass().getSimpleName() + "<" + getSerializedSize() + " bytes>";
    }

    // ---- static helpers the message classes call

    public static Internal.ProtobufList emptyProtobufList() {
        return ProtobufArrayList.EMPTY_LIST;
    }

    public static Internal.ProtobufList mutableCopy(Internal.ProtobufList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
    }

    public static Internal.IntList mutableCopy(Internal.IntList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
    }

    static GeneratedMessageLite checkMessageInitialized(GeneratedMessageLite message) throws InvalidProtocolBufferException {
        if (message != null && !message.isInitialized()) {
            InvalidProtocolBufferException e = InvalidProtocolBufferException.uninitializedMessage();
            e.unfinishedMessage = message;
            throw e;
        }
        return message;
    }

    static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        GeneratedMessageLite result = defaultInstance.newMutableInstance();
        try {
            result.mergeFromStream(input, registry);
            result.makeImmutable();
        } catch (InvalidProtocolBufferException e) {
            if (e.unfinishedMessage == null) {
                e.unfinishedMessage = result;
            }
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.unfinishedMessage = result;
            throw wrapped;
        }
        return result;
    }

    public static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        CodedInputStream input = CodedInputStream.newInstance(data);
        GeneratedMessageLite result = parsePartialFrom(defaultInstance, input, registry);
        input.checkLastTagWas(0);
        return result;
    }

    /** Parses length bytes from offset without checking required fields (the callers check them through operation 1). */
    public static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, byte[] data, int offset, int length, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        CodedInputStream input = CodedInputStream.newInstance(data, offset, length);
        GeneratedMessageLite result = parsePartialFrom(defaultInstance, input, registry);
        input.checkLastTagWas(0);
        return result;
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return checkMessageInitialized(parsePartialFrom(defaultInstance, data, registry));
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data.toByteArray());
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, java.io.InputStream input) throws InvalidProtocolBufferException {
        return checkMessageInitialized(parsePartialFrom(defaultInstance, CodedInputStream.newInstance(input), ExtensionRegistryLite.EMPTY_REGISTRY_LITE));
    }

    // ---- nested types

    /** The operation numbers that code outside the message classes passes to the dispatch method. */
    public static final class MethodToInvoke {
        public static final int NEW_BUILDER_ = NEW_BUILDER;
        public static final int GET_PARSER_ = GET_PARSER;

        private MethodToInvoke() {
        }
    }

    /** Builds one message: changes go to instance, copied first once build() has handed it out. */
    public static class Builder extends AbstractMessageLite.Builder {
        public GeneratedMessageLite defaultInstance;
        public GeneratedMessageLite instance;
        public boolean isBuilt;

        public Builder(GeneratedMessageLite defaultInstance) {
            attach(defaultInstance);
        }

        /**
         * The form the message classes use inside their dispatch method, with a typed null that only
         * selects this constructor: the message is the class that calls it.
         */
        public Builder(Object unusedOverloadSelector) {
            Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
            if (GeneratedMessageLite.class.isAssignableFrom(caller)) {
                GeneratedMessageLite known = defaultInstanceMap.get(caller);
                if (known != null) {
                    attach(known);
                }
            }
        }

        final void attach(GeneratedMessageLite defaultInstance) {
            if (this.defaultInstance == null && defaultInstance != null) {
                this.defaultInstance = defaultInstance;
                this.instance = defaultInstance.newMutableInstance();
            }
        }

        public final void copyOnWrite() {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
        }

        public void copyOnWriteInternal() {
            GeneratedMessageLite copy = defaultInstance.newMutableInstance();
            copy.mergeFromInstance(instance);
            instance = copy;
        }

        public final boolean isInitialized() {
            return instance.isInitialized();
        }

        public GeneratedMessageLite buildPartial() {
            if (isBuilt) {
                return instance;
            }
            instance.makeImmutable();
            isBuilt = true;
            return instance;
        }

        public GeneratedMessageLite build() {
            GeneratedMessageLite result = buildPartial();
            if (!result.isInitialized()) {
                // The library reports missing required fields by throwing
                // UninitializedMessageException, a RuntimeException; this stub throws
                // IllegalStateException, so a caller that catches the library type will not catch
                // it.
                throw new IllegalStateException("Message was missing required fields: " + result.getClass().getName());
            }
            return result;
        }

        public final Builder mergeFrom(GeneratedMessageLite message) {
            if (message != defaultInstance) {
                copyOnWrite();
                instance.mergeFromInstance(message);
            }
            return this;
        }

        public final Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
            copyOnWrite();
            try {
                instance.mergeFromStream(CodedInputStream.newInstance(data), ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return this;
        }

        public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            copyOnWrite();
            instance.mergeFromStream(input, registry);
            return this;
        }

        public final Builder clear() {
            instance = defaultInstance.newMutableInstance();
            isBuilt = false;
            return this;
        }

        @Override
        public Builder clone() {
            Builder copy = defaultInstance.newBuilderForType();
            copy.mergeFrom(buildPartial());
            return copy;
        }

        public final GeneratedMessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    /** Parser made from a message's default instance. */
    public static class DefaultInstanceBasedParser extends AbstractParser {
        public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }

    /** A message that may carry extensions; the extensions of these messages travel as unknown fields. */
    public abstract static class ExtendableMessage extends GeneratedMessageLite {
    }

    public static class ExtendableBuilder extends Builder {
        public ExtendableBuilder(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }

        /** Typed-argument form used inside the dispatch method; the message is the class that calls it. */
        public ExtendableBuilder(Object unusedOverloadSelector) {
            super(defaultInstanceOfCaller());
        }

        private static GeneratedMessageLite defaultInstanceOfCaller() {
            Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                    .walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
                            .filter(c -> c != ExtendableBuilder.class && GeneratedMessageLite.class.isAssignableFrom(c))
                            .findFirst().orElse(null));
            return caller == null ? null : defaultInstanceMap.get(caller);
        }
    }

    /** Visits the fields of two messages of one type (Visitor-style messages). */
    public interface Visitor {
        boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

        int visitInt(boolean minePresent, int mine, boolean otherPresent, int other);

        long visitLong(boolean minePresent, long mine, boolean otherPresent, long other);

        String visitString(boolean minePresent, String mine, boolean otherPresent, String other);

        ByteString visitByteString(boolean minePresent, ByteString mine, boolean otherPresent, ByteString other);

        MessageLite visitMessage(MessageLite mine, MessageLite other);

        Internal.ProtobufList visitList(Internal.ProtobufList mine, Internal.ProtobufList other);

        Internal.IntList visitIntList(Internal.IntList mine, Internal.IntList other);
    }

    /** Merges other into mine: other's present values win, messages merge, lists append. */
    public static final class MergeFromVisitor implements Visitor {
        public static final MergeFromVisitor INSTANCE = new MergeFromVisitor();

        private MergeFromVisitor() {
        }

        @Override
        public boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            return otherPresent ? other : mine;
        }

        @Override
        public int visitInt(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public long visitLong(boolean minePresent, long mine, boolean otherPresent, long other) {
            return otherPresent ? other : mine;
        }

        @Override
        public String visitString(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public ByteString visitByteString(boolean minePresent, ByteString mine, boolean otherPresent, ByteString other) {
            return otherPresent ? other : mine;
        }

        @Override
        public MessageLite visitMessage(MessageLite mine, MessageLite other) {
            if (mine != null && other != null) {
                return MessageSchema.mergedCopy((GeneratedMessageLite) mine, (GeneratedMessageLite) other);
            }
            return mine != null ? mine : other;
        }

        @Override
        public Internal.ProtobufList visitList(Internal.ProtobufList mine, Internal.ProtobufList other) {
            if (other.isEmpty()) {
                return mine;
            }
            if (!mine.isModifiable()) {
                mine = mine.mutableCopyWithCapacity(mine.size() + other.size());
            }
            mine.addAll(other);
            return mine;
        }

        @Override
        public Internal.IntList visitIntList(Internal.IntList mine, Internal.IntList other) {
            if (other.isEmpty()) {
                return mine;
            }
            if (!mine.isModifiable()) {
                mine = mine.mutableCopyWithCapacity(mine.size() + other.size());
            }
            for (int i = 0; i < other.size(); i++) {
                mine.addInt(other.getInt(i));
            }
            return mine;
        }
    }
}
