// Stand-in for the protobuf-lite runtime (com.google.protobuf): a message's schema as its class
// gives it. The info string holds chars: flags (bit 1: proto2 presence), field count, then, if any
// fields: oneof count, has-bit field count, min and max field number, entry count, map, repeated and
// check-initialized counts; then per field its number, its type with flag bits (low byte: type;
// 0x100 required, 0x200 UTF-8 checked, 0x400 check sub-message initialized, 0x800 closed enum,
// 0x1000 has presence), then a has-bit index (singular fields with presence) or a oneof index
// (oneof members). A char from 0xD800 up continues a larger number in 13-bit pieces. The objects
// array names, in that order: each oneof's value and case fields, the has-bit int fields, then per
// field its Java field name (not for oneof members) and the class, enum verifier or map entry it needs.
package com.google.protobuf;

public final class RawMessageInfo {
    final MessageLite defaultInstance;
    final String info;
    final Object[] objects;
    final int flags;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects == null ? new Object[0] : objects;
        this.flags = info.isEmpty() ? 0 : info.charAt(0);
    }

    public MessageLite getDefaultInstance() {
        return defaultInstance;
    }

    boolean isProto2() {
        return (flags & 1) != 0;
    }

    /** Reads the info string's numbers one by one. */
    final class Reader {
        private int position;

        boolean hasNext() {
            return position < info.length();
        }

        int next() {
            int value = info.charAt(position++);
            if (value < 0xD800) {
                return value;
            }
            int result = value & 0x1FFF;
            int shift = 13;
            while ((value = info.charAt(position++)) >= 0xD800) {
                result |= (value & 0x1FFF) << shift;
                shift += 13;
            }
            return result | (value << shift);
        }
    }
}
