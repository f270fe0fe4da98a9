// Stand-in for the protobuf-lite runtime (com.google.protobuf): writes, sizes, reads, merges and
// freezes one message class from its RawMessageInfo schema, reaching the fields by reflection.
package com.google.protobuf;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Parses one message class's RawMessageInfo into a table of reflected fields sorted by number,
 * then walks that table to write, size, parse, merge, freeze and check messages. The library's
 * MessageSchema instead is generic over the message type and reaches fields through Unsafe
 * offsets. Only the listed fields and the unknown fields are handled here; extension fields are
 * neither written, sized nor parsed as extensions.
 */
public final class MessageSchema {
    // Base types, as the info string numbers them.
    static final int DOUBLE = 0, FLOAT = 1, INT64 = 2, UINT64 = 3, INT32 = 4, FIXED64 = 5, FIXED32 = 6, BOOL = 7,
            STRING = 8, MESSAGE = 9, BYTES = 10, UINT32 = 11, ENUM = 12, SFIXED32 = 13, SFIXED64 = 14, SINT32 = 15,
            SINT64 = 16, GROUP = 17;
    private static final int LIST_FIRST = 18, PACKED_FIRST = 35, GROUP_LIST = 49, MAP = 50, ONEOF_FIRST = 51;
    private static final int[] PACKED_BASE = {DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, UINT32, ENUM,
            SFIXED32, SFIXED64, SINT32, SINT64};

    /** One field of the message. */
    static final class FieldInfo {
        int number;
        int base;
        boolean repeated;
        boolean packed;
        boolean map;
        boolean required;
        Field field;
        Field presenceField;
        int presenceMask;
        Field oneofCaseField;
        Class<?> messageClass;
        Internal.EnumVerifier verifier;
        MapEntryLite mapEntry;
        int mapKeyBase;
        int mapValueBase;
    }

    private final Class<?> messageClass;
    private final FieldInfo[] fields;
    private final Int2ObjectHashMap byNumber = new Int2ObjectHashMap();

    MessageSchema(Class<?> messageClass, RawMessageInfo info) {
        this.messageClass = messageClass;
        RawMessageInfo.Reader reader = info.new Reader();
        Object[] objects = info.objects;
        boolean proto2 = info.isProto2();
        List<FieldInfo> list = new ArrayList<>();
        if (reader.hasNext()) {
            reader.next();
        }
        int fieldCount = reader.hasNext() ? reader.next() : 0;
        if (fieldCount > 0) {
            int oneofCount = reader.next();
            int hasBitsCount = reader.next();
            // min and max number, entries, map, repeated and check-initialized counts; the messages
            // that dispatch through the combined method name carry one more count here
            int skipped = declaresCombinedDispatch(messageClass) ? 7 : 6;
            for (int i = 0; i < skipped; i++) {
                reader.next();
            }
            int objectIndex = oneofCount * 2;
            Field[] hasBitFields = new Field[hasBitsCount];
            for (int i = 0; i < hasBitsCount; i++) {
                hasBitFields[i] = field(messageClass, (String) objects[objectIndex++]);
            }
            for (int n = 0; n < fieldCount; n++) {
                FieldInfo f = new FieldInfo();
                f.number = reader.next();
                int typeWithFlags = reader.next();
                int type = typeWithFlags & 0xFF;
                f.required = (typeWithFlags & 0x100) != 0;
                boolean closedEnum = proto2 || (typeWithFlags & 0x800) != 0;
                if (type >= ONEOF_FIRST) {
                    int oneofIndex = reader.next();
                    f.base = type - ONEOF_FIRST;
                    f.field = field(messageClass, (String) objects[oneofIndex * 2]);
                    f.oneofCaseField = field(messageClass, (String) objects[oneofIndex * 2 + 1]);
                    if (f.base == MESSAGE || f.base == GROUP) {
                        f.messageClass = (Class<?>) objects[objectIndex++];
                    } else if (f.base == ENUM && closedEnum) {
                        f.verifier = (Internal.EnumVerifier) objects[objectIndex++];
                    }
                } else {
                    f.field = field(messageClass, (String) objects[objectIndex++]);
                    if (type == MAP) {
                        f.map = true;
                        f.mapEntry = (MapEntryLite) objects[objectIndex++];
                        f.mapKeyBase = baseOf(f.mapEntry.keyType);
                        f.mapValueBase = baseOf(f.mapEntry.valueType);
                        if (f.mapValueBase == ENUM && closedEnum) {
                            f.verifier = (Internal.EnumVerifier) objects[objectIndex++];
                        }
                    } else if (type == GROUP_LIST) {
                        f.repeated = true;
                        f.base = GROUP;
                        f.messageClass = (Class<?>) objects[objectIndex++];
                    } else if (type >= PACKED_FIRST) {
                        f.repeated = true;
                        f.packed = true;
                        f.base = PACKED_BASE[type - PACKED_FIRST];
                    } else if (type >= LIST_FIRST) {
                        f.repeated = true;
                        f.base = type - LIST_FIRST;
                    } else {
                        f.base = type;
                        if (f.base == MESSAGE || f.base == GROUP) {
                            f.messageClass = f.field.getType();
                        }
                    }
                    if (f.repeated && f.base == MESSAGE) {
                        f.messageClass = (Class<?>) objects[objectIndex++];
                    }
                    if (f.base == ENUM && closedEnum && !f.map) {
                        f.verifier = (Internal.EnumVerifier) objects[objectIndex++];
                    }
                    if (type <= GROUP && (proto2 || (typeWithFlags & 0x1000) != 0)) {
                        int hasBit = reader.next();
                        f.presenceField = hasBitFields[hasBit / 32];
                        f.presenceMask = 1 << (hasBit % 32);
                    }
                }
                list.add(f);
            }
            if (objectIndex != objects.length) {
                throw new IllegalStateException("Schema of " + messageClass.getName() + " uses " + objectIndex + " of " + objects.length + " objects");
            }
        }
        list.sort(Comparator.comparingInt(f -> f.number));
        fields = list.toArray(new FieldInfo[0]);
        for (FieldInfo f : fields) {
            byNumber.put(f.number, f);
        }
    }

    private static boolean declaresCombinedDispatch(Class<?> type) {
        for (java.lang.reflect.Method m : type.getDeclaredMethods()) {
            if (m.getName().startsWith("dynamicMethod$51666") && m.getName().contains("___0$514") && m.getParameterCount() == 2) {
                return true;
            }
        }
        return false;
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException("Field " + name + " for " + type.getName() + " not found. Known fields are " + Arrays.toString(type.getDeclaredFields()));
    }

    private static int baseOf(WireFormat.FieldType type) {
        switch (type) {
            case DOUBLE: return DOUBLE;
            case FLOAT: return FLOAT;
            case INT64: return INT64;
            case UINT64: return UINT64;
            case INT32: return INT32;
            case FIXED64: return FIXED64;
            case FIXED32: return FIXED32;
            case BOOL: return BOOL;
            case STRING: return STRING;
            case GROUP: return GROUP;
            case MESSAGE: return MESSAGE;
            case BYTES: return BYTES;
            case UINT32: return UINT32;
            case ENUM: return ENUM;
            case SFIXED32: return SFIXED32;
            case SFIXED64: return SFIXED64;
            case SINT32: return SINT32;
            default: return SINT64;
        }
    }

    private static int wireType(int base) {
        switch (base) {
            case DOUBLE: case FIXED64: case SFIXED64:
                return WireFormat.WIRETYPE_FIXED64;
            case FLOAT: case FIXED32: case SFIXED32:
                return WireFormat.WIRETYPE_FIXED32;
            case STRING: case MESSAGE: case BYTES:
                return WireFormat.WIRETYPE_LENGTH_DELIMITED;
            case GROUP:
                return WireFormat.WIRETYPE_START_GROUP;
            default:
                return WireFormat.WIRETYPE_VARINT;
        }
    }

    // ---- field access

    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int getInt(Field field, Object message) {
        try {
            return field.getInt(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setInt(Field field, Object message, int value) {
        try {
            field.setInt(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isPresent(FieldInfo f, Object message) {
        if (f.oneofCaseField != null) {
            return getInt(f.oneofCaseField, message) == f.number;
        }
        if (f.presenceField != null) {
            return (getInt(f.presenceField, message) & f.presenceMask) != 0;
        }
        return !isDefault(f.base, get(f.field, message));
    }

    private static boolean isDefault(int base, Object value) {
        if (value == null) {
            return true;
        }
        switch (base) {
            case DOUBLE:
                return Double.doubleToRawLongBits((Double) value) == 0;
            case FLOAT:
                return Float.floatToRawIntBits((Float) value) == 0;
            case BOOL:
                return !(Boolean) value;
            case STRING:
                return value instanceof String ? ((String) value).isEmpty() : ((ByteString) value).isEmpty();
            case BYTES:
                return ((ByteString) value).isEmpty();
            case MESSAGE: case GROUP:
                return false;
            default:
                return ((Number) value).longValue() == 0;
        }
    }

    private static void markPresent(FieldInfo f, Object message) {
        if (f.oneofCaseField != null) {
            setInt(f.oneofCaseField, message, f.number);
        } else if (f.presenceField != null) {
            setInt(f.presenceField, message, getInt(f.presenceField, message) | f.presenceMask);
        }
    }

    // ---- writing

    public void writeTo(Object message, CodedOutputStreamWriter writer) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        // Writes straight to the writer's CodedOutputStream in field-number order and writes no
        // extensions, whereas the library's schema emits each field through the Writer interface
        // and also writes extension fields.
        CodedOutputStream output = writer.output;
        for (FieldInfo f : fields) {
            if (f.map) {
                Map<?, ?> map = (Map<?, ?>) get(f.field, message);
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    output.writeTag(f.number, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    output.writeUInt32NoTag(sizeOf(1, f.mapKeyBase, entry.getKey()) + sizeOf(2, f.mapValueBase, entry.getValue()));
                    write(output, 1, f.mapKeyBase, entry.getKey());
                    write(output, 2, f.mapValueBase, entry.getValue());
                }
            } else if (f.repeated) {
                List<?> list = (List<?>) get(f.field, message);
                if (list.isEmpty()) {
                    continue;
                }
                if (f.packed) {
                    output.writeTag(f.number, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    output.writeUInt32NoTag(packedDataSize(f.base, list));
                    for (Object value : list) {
                        writeNoTag(output, f.base, value);
                    }
                } else {
                    for (Object value : list) {
                        write(output, f.number, f.base, value);
                    }
                }
            } else if (isPresent(f, message)) {
                write(output, f.number, f.base, get(f.field, message));
            }
        }
        ((GeneratedMessageLite) message).unknownFields.writeTo(output);
    }

    /** Equal when both are of one class and their encodings match, as GeneratedMessageLite.equals. */
    public boolean isEqual(Object message, Object other) {
        // Delegates to equals rather than comparing each field and the unknown fields itself, as
        // the library's schema does.
        return message.equals(other);
    }

    public int computeHashCode(Object message) {
        // Delegates to hashCode rather than hashing each field itself, as the library's schema
        // does.
        return message.hashCode();
    }

    public int getSerializedSize(Object message) {
        int size = 0;
        for (FieldInfo f : fields) {
            if (f.map) {
                Map<?, ?> map = (Map<?, ?>) get(f.field, message);
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    int entrySize = sizeOf(1, f.mapKeyBase, entry.getKey()) + sizeOf(2, f.mapValueBase, entry.getValue());
                    size += CodedOutputStream.computeTagSize(f.number) + CodedOutputStream.computeLengthDelimitedFieldSize(entrySize);
                }
            } else if (f.repeated) {
                List<?> list = (List<?>) get(f.field, message);
                if (list.isEmpty()) {
                    continue;
                }
                if (f.packed) {
                    size += CodedOutputStream.computeTagSize(f.number) + CodedOutputStream.computeLengthDelimitedFieldSize(packedDataSize(f.base, list));
                } else {
                    for (Object value : list) {
                        size += sizeOf(f.number, f.base, value);
                    }
                }
            } else if (isPresent(f, message)) {
                size += sizeOf(f.number, f.base, get(f.field, message));
            }
        }
        return size + ((GeneratedMessageLite) message).unknownFields.getSerializedSize();
    }

    private static int packedDataSize(int base, List<?> list) {
        int size = 0;
        for (Object value : list) {
            size += sizeNoTag(base, value);
        }
        return size;
    }

    private static void write(CodedOutputStream output, int number, int base, Object value) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        if (base == GROUP) {
            output.writeGroup(number, (MessageLite) value);
            return;
        }
        output.writeTag(number, wireType(base));
        writeNoTag(output, base, value);
    }

    private static void writeNoTag(CodedOutputStream output, int base, Object value) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        switch (base) {
            case DOUBLE:
                output.writeFixed64NoTag(Double.doubleToRawLongBits((Double) value));
                break;
            case FLOAT:
                output.writeFixed32NoTag(Float.floatToRawIntBits((Float) value));
                break;
            case INT64: case UINT64:
                output.writeUInt64NoTag((Long) value);
                break;
            case INT32: case ENUM:
                output.writeInt32NoTag(((Number) value).intValue());
                break;
            case FIXED64: case SFIXED64:
                output.writeFixed64NoTag((Long) value);
                break;
            case FIXED32: case SFIXED32:
                output.writeFixed32NoTag((Integer) value);
                break;
            case BOOL:
                output.writeRawByte((Boolean) value ? 1 : 0);
                break;
            case STRING:
                if (value instanceof ByteString) {
                    output.writeBytesNoTag((ByteString) value);
                } else {
                    output.writeStringNoTag((String) value);
                }
                break;
            case MESSAGE:
                output.writeMessageNoTag((MessageLite) value);
                break;
            case BYTES:
                output.writeBytesNoTag((ByteString) value);
                break;
            case UINT32:
                output.writeUInt32NoTag((Integer) value);
                break;
            case SINT32:
                output.writeUInt32NoTag(CodedOutputStream.encodeZigZag32((Integer) value));
                break;
            case SINT64:
                output.writeUInt64NoTag(CodedOutputStream.encodeZigZag64((Long) value));
                break;
            default:
                throw new IllegalArgumentException("type " + base);
        }
    }

    private static int sizeOf(int number, int base, Object value) {
        if (base == GROUP) {
            return CodedOutputStream.computeGroupSize(number, (MessageLite) value);
        }
        return CodedOutputStream.computeTagSize(number) + sizeNoTag(base, value);
    }

    private static int sizeNoTag(int base, Object value) {
        switch (base) {
            case DOUBLE: case FIXED64: case SFIXED64:
                return 8;
            case FLOAT: case FIXED32: case SFIXED32:
                return 4;
            case BOOL:
                return 1;
            case INT64: case UINT64:
                return CodedOutputStream.computeUInt64SizeNoTag((Long) value);
            case INT32: case ENUM:
                return CodedOutputStream.computeInt32SizeNoTag(((Number) value).intValue());
            case UINT32:
                return CodedOutputStream.computeUInt32SizeNoTag((Integer) value);
            case SINT32:
                return CodedOutputStream.computeUInt32SizeNoTag(CodedOutputStream.encodeZigZag32((Integer) value));
            case SINT64:
                return CodedOutputStream.computeUInt64SizeNoTag(CodedOutputStream.encodeZigZag64((Long) value));
            case STRING:
                return value instanceof ByteString ? CodedOutputStream.computeBytesSizeNoTag((ByteString) value)
                        : CodedOutputStream.computeStringSizeNoTag((String) value);
            case BYTES:
                return CodedOutputStream.computeBytesSizeNoTag((ByteString) value);
            case MESSAGE:
                return CodedOutputStream.computeMessageSizeNoTag((MessageLite) value);
            default:
                throw new IllegalArgumentException("type " + base);
        }
    }

    // ---- reading

    public void mergeFrom(Object message, CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        // The registry is only passed on to nested messages and never consulted for extensions, so
        // every number missing from the table is kept as an unknown field; the library's schema
        // parses numbers found in the registry as extensions.
        GeneratedMessageLite target = (GeneratedMessageLite) message;
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return;
            }
            FieldInfo f = (FieldInfo) byNumber.get(WireFormat.getTagFieldNumber(tag));
            if (f != null && readField(target, f, tag, input, registry)) {
                continue;
            }
            if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_END_GROUP) {
                return;
            }
            if (!unknownFields(target).mergeFieldFrom(tag, input)) {
                return;
            }
        }
    }

    private static UnknownFieldSetLite unknownFields(GeneratedMessageLite message) {
        if (message.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE || !message.unknownFields.isMutable) {
            UnknownFieldSetLite fresh = message.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE
                    ? new UnknownFieldSetLite() : UnknownFieldSetLite.mutableCopyOf(message.unknownFields, UnknownFieldSetLite.DEFAULT_INSTANCE);
            message.unknownFields = fresh;
        }
        return message.unknownFields;
    }

    /** Reads one occurrence of field f; false if the wire type does not fit the field. */
    private boolean readField(GeneratedMessageLite message, FieldInfo f, int tag, CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        int wireType = WireFormat.getTagWireType(tag);
        if (f.map) {
            if (wireType != WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                return false;
            }
            readMapEntry(message, f, input, registry);
            return true;
        }
        if (f.repeated) {
            boolean packable = wireType(f.base) != WireFormat.WIRETYPE_LENGTH_DELIMITED && f.base != GROUP;
            if (packable && wireType == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                List<Object> list = mutableList(message, f);
                int oldLimit = input.pushLimit(input.readRawVarint32());
                while (!input.isAtEnd()) {
                    addValue(message, f, list, readValue(f, input, registry, null));
                }
                input.popLimit(oldLimit);
                return true;
            }
            if (wireType != wireType(f.base)) {
                return false;
            }
            List<Object> list = mutableList(message, f);
            addValue(message, f, list, readValue(f, input, registry, null));
            return true;
        }
        if (wireType != wireType(f.base)) {
            return false;
        }
        Object existing = null;
        if ((f.base == MESSAGE || f.base == GROUP) && (f.oneofCaseField == null || isPresent(f, message))) {
            existing = get(f.field, message);
        }
        Object value = readValue(f, input, registry, (GeneratedMessageLite) existing);
        if (f.base == ENUM && f.verifier != null && !f.verifier.isInRange((Integer) value)) {
            unknownFields(message).storeField(tag, (long) (Integer) value);
            return true;
        }
        set(f.field, message, value);
        markPresent(f, message);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> mutableList(GeneratedMessageLite message, FieldInfo f) {
        Internal.ProtobufList list = (Internal.ProtobufList) get(f.field, message);
        if (!list.isModifiable()) {
            int size = list.size();
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
            set(f.field, message, list);
        }
        return list;
    }

    private static void addValue(GeneratedMessageLite message, FieldInfo f, List<Object> list, Object value) {
        if (f.base == ENUM && f.verifier != null && !f.verifier.isInRange((Integer) value)) {
            unknownFields(message).storeField(WireFormat.makeTag(f.number, WireFormat.WIRETYPE_VARINT), (long) (Integer) value);
            return;
        }
        list.add(value);
    }

    private Object readValue(FieldInfo f, CodedInputStream input, ExtensionRegistryLite registry, GeneratedMessageLite existing) throws IOException {
        if (f.base == MESSAGE || f.base == GROUP) {
            GeneratedMessageLite sub = GeneratedMessageLite.defaultInstanceOf(f.messageClass).newMutableInstance();
            if (existing != null) {
                sub.mergeFromInstance(existing);
            }
            if (f.base == GROUP) {
                sub.mergeFromStream(input, registry);
                input.checkLastTagWas(WireFormat.makeTag(f.number, WireFormat.WIRETYPE_END_GROUP));
            } else {
                readLengthDelimited(sub, input, registry);
            }
            return sub;
        }
        return readScalar(f.base, input);
    }

    private static void readLengthDelimited(GeneratedMessageLite sub, CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        int length = input.readRawVarint32();
        // Compares with a fixed 100, the library's default, instead of the limit configured on the
        // stream, which the library checks.
        if (input.recursionDepth >= 100) {
            throw InvalidProtocolBufferException.recursionLimitExceeded();
        }
        int oldLimit = input.pushLimit(length);
        input.recursionDepth++;
        sub.mergeFromStream(input, registry);
        input.checkLastTagWas(0);
        input.recursionDepth--;
        input.popLimit(oldLimit);
    }

    private static Object readScalar(int base, CodedInputStream input) throws IOException {
        switch (base) {
            case DOUBLE: return input.readDouble();
            case FLOAT: return input.readFloat();
            case INT64: return input.readInt64();
            case UINT64: return input.readUInt64();
            case INT32: return input.readInt32();
            case FIXED64: return input.readFixed64();
            case FIXED32: return input.readFixed32();
            case BOOL: return input.readBool();
            case STRING: return input.readString();
            case BYTES: return input.readBytes();
            case UINT32: return input.readUInt32();
            case ENUM: return input.readEnum();
            case SFIXED32: return input.readSFixed32();
            case SFIXED64: return input.readSFixed64();
            case SINT32: return input.readSInt32();
            case SINT64: return input.readSInt64();
            default: throw new IllegalArgumentException("type " + base);
        }
    }

    @SuppressWarnings("unchecked")
    private void readMapEntry(GeneratedMessageLite message, FieldInfo f, CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        int oldLimit = input.pushLimit(input.readRawVarint32());
        Object key = f.mapEntry.defaultKey;
        Object value = f.mapEntry.defaultValue;
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            int number = WireFormat.getTagFieldNumber(tag);
            if (number == 1 && WireFormat.getTagWireType(tag) == wireType(f.mapKeyBase)) {
                key = readScalar(f.mapKeyBase, input);
            } else if (number == 2 && WireFormat.getTagWireType(tag) == wireType(f.mapValueBase)) {
                if (f.mapValueBase == MESSAGE) {
                    GeneratedMessageLite sub = ((GeneratedMessageLite) f.mapEntry.defaultValue).newMutableInstance();
                    readLengthDelimited(sub, input, registry);
                    sub.makeImmutable();
                    value = sub;
                } else {
                    value = readScalar(f.mapValueBase, input);
                }
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        input.checkLastTagWas(0);
        input.popLimit(oldLimit);
        MapFieldLite map = (MapFieldLite) get(f.field, message);
        if (!map.isMutable()) {
            map = map.mutableCopy();
            set(f.field, message, map);
        }
        map.put(key, value);
    }

    // ---- merging, freezing, checking

    /** A new frozen message holding first merged with second. */
    static GeneratedMessageLite mergedCopy(GeneratedMessageLite first, GeneratedMessageLite second) {
        GeneratedMessageLite copy = first.newMutableInstance();
        copy.mergeFromInstance(first);
        copy.mergeFromInstance(second);
        copy.makeImmutable();
        return copy;
    }

    @SuppressWarnings("unchecked")
    public void mergeFrom(Object message, Object other) {
        GeneratedMessageLite target = (GeneratedMessageLite) message;
        GeneratedMessageLite source = (GeneratedMessageLite) other;
        for (FieldInfo f : fields) {
            if (f.map) {
                MapFieldLite from = (MapFieldLite) get(f.field, source);
                if (!from.isEmpty()) {
                    MapFieldLite map = (MapFieldLite) get(f.field, target);
                    if (!map.isMutable()) {
                        map = map.mutableCopy();
                        set(f.field, target, map);
                    }
                    map.putAll(from);
                }
            } else if (f.repeated) {
                List<Object> from = (List<Object>) get(f.field, source);
                if (!from.isEmpty()) {
                    List<Object> list = mutableList(target, f);
                    list.addAll(from);
                }
            } else if (isPresent(f, source)) {
                Object value = get(f.field, source);
                if ((f.base == MESSAGE || f.base == GROUP) && isPresent(f, target)) {
                    Object mine = get(f.field, target);
                    if (mine != null && value != null) {
                        value = mergedCopy((GeneratedMessageLite) mine, (GeneratedMessageLite) value);
                    }
                }
                set(f.field, target, value);
                markPresent(f, target);
            }
        }
        if (!source.unknownFields.isEmpty()) {
            target.unknownFields = UnknownFieldSetLite.mutableCopyOf(target.unknownFields, source.unknownFields);
        }
    }

    public void makeImmutable(Object message) {
        GeneratedMessageLite target = (GeneratedMessageLite) message;
        for (FieldInfo f : fields) {
            if (f.map) {
                ((MapFieldLite) get(f.field, target)).makeImmutable();
            } else if (f.repeated) {
                Internal.ProtobufList list = (Internal.ProtobufList) get(f.field, target);
                if (list.isModifiable()) {
                    if (f.base == MESSAGE || f.base == GROUP) {
                        for (Object element : list) {
                            ((GeneratedMessageLite) element).makeImmutable();
                        }
                    }
                    list.makeImmutable();
                }
            } else if ((f.base == MESSAGE || f.base == GROUP) && isPresent(f, target)) {
                GeneratedMessageLite sub = (GeneratedMessageLite) get(f.field, target);
                if (sub != null && sub != message) {
                    sub.makeImmutable();
                }
            }
        }
        target.unknownFields.makeImmutable();
    }

    public boolean isInitialized(Object message) {
        for (FieldInfo f : fields) {
            if (f.required && !isPresent(f, message)) {
                return false;
            }
            if (f.base != MESSAGE && f.base != GROUP) {
                if (f.map && f.mapValueBase == MESSAGE) {
                    for (Object value : ((Map<?, ?>) get(f.field, message)).values()) {
                        if (!((GeneratedMessageLite) value).isInitialized()) {
                            return false;
                        }
                    }
                }
                continue;
            }
            if (f.repeated) {
                for (Object element : (List<?>) get(f.field, message)) {
                    if (!((GeneratedMessageLite) element).isInitialized()) {
                        return false;
                    }
                }
            } else if (isPresent(f, message)) {
                GeneratedMessageLite sub = (GeneratedMessageLite) get(f.field, message);
                if (sub != null && !sub.isInitialized()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "MessageSchema[" + messageClass.getName() + ", " + fields.length + " fields]";
    }
}
