/*
 * Pairs a numeric type code with an optional Value payload and handles the nano wire encoding of
 * both. The type code, field 1, is always written, even at its default of 1. The payload, field 2,
 * is written only when it is non-null. On parsing, type accepts only codes 1 to 15, and any other
 * code is stored as an unknown field, so it still round-trips through writeTo.
 */
package com.google.android.gms.wearable.util.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DataBundle$Field$TypedValue extends ExtendableMessageNano {
    /**
     * This is one shared zero-length array, handed out as the default for repeated TypedValue
     * slots so that instances need not allocate their own.
     */
    private static volatile DataBundle$Field$TypedValue[] _emptyArray;
    public int type;
    public DataBundle$Field$TypedValue$Value value;

    public DataBundle$Field$TypedValue() {
        // The default is 1, the lowest code that parsing accepts.
        this.type = 1;
        this.value = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * This is double-checked initialisation: a volatile read first, then a recheck under
     * InternalNano's shared lock, so only one array is ever stored.
     */
    public static DataBundle$Field$TypedValue[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (DataBundle$Field$TypedValue._emptyArray == null) {
                    DataBundle$Field$TypedValue._emptyArray = new DataBundle$Field$TypedValue[0];
                }
            }
        }
        return DataBundle$Field$TypedValue._emptyArray;
    }

    @Override
    public boolean equals(final Object paramObject) {
        boolean b = true;
        if (paramObject == this) {
            return b;
        }
        if (!(paramObject instanceof DataBundle$Field$TypedValue)) {
            return false;
        }
        final DataBundle$Field$TypedValue typedValue = (DataBundle$Field$TypedValue)paramObject;
        // The type is compared first, then the payload (a null payload equals only null), then the
        // unknown fields, where null and empty count as equal.
        if (this.type == typedValue.type) {
            if (this.value == null) {
                if (typedValue.value != null) {
                    return false;
                }
            }
            else if (!this.value.equals(typedValue.value)) {
                return false;
            }
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                return this.unknownFieldData.equals(typedValue.unknownFieldData);
            }
            if (typedValue.unknownFieldData != null && !typedValue.unknownFieldData.isEmpty()) {
                b = false;
            }
            return b;
        }
        return false;
    }

    @Override
    public int hashCode() {
        final int n = (527 + this.getClass().getName().hashCode()) * 31;
        final int type = this.type;
        int hashCode;
        if (this.value == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.value.hashCode();
        }
        // The type and the payload hash are folded with the multiply-by-31 step. A null payload
        // contributes 0.
        final int n2 = (n + type) * 31 + hashCode;
        int hashCode2;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = this.unknownFieldData.hashCode();
        }
        return n2 * 31 + hashCode2;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // This line runs without any default check, so even type 1 costs two bytes on every write.
        codedOutputByteBufferNano.writeInt32(1, this.type);
        if (this.value != null) {
            codedOutputByteBufferNano.writeMessage(2, this.value);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // The type is always counted, to match writeTo. For type 1 that is a one-byte tag plus a
        // one-byte varint.
        final int computeInt32Size = CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        int value = computeSerializedSize;
        if (this.value != null) {
            value = computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, this.value);
        }
        return computeInt32Size + value;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // The position is saved so that an out-of-range code can be reread and stored
                    // whole as an unknown field.
                    final int position = codedInputByteBufferNano.getPosition();
                    try {
                        final int rawVarint32 = codedInputByteBufferNano.readRawVarint32();
                        // Only codes 1 through 15 are accepted. Codes such as 0 or 16, and
                        // negative readings, go down the unknown-field path instead.
                        if (rawVarint32 <= 0 || rawVarint32 > 15) {
                            throw new IllegalArgumentException(rawVarint32 + " is not a valid enum Type");
                        }
                        this.type = rawVarint32;
                    }
                    catch (IllegalArgumentException ex) {
                        // unknown enum values are kept as unknown fields
                        codedInputByteBufferNano.rewindToPosition(position);
                        this.storeUnknownField(codedInputByteBufferNano, tag);
                    }
                    break;
                }
                case 18:
                    // When field 2 occurs more than once, each occurrence merges into the same
                    // Value instead of replacing it.
                    if (this.value == null) {
                        this.value = new DataBundle$Field$TypedValue$Value();
                    }
                    codedInputByteBufferNano.readMessage(this.value);
                    break;
                default:
                    // A false return from storeUnknownField ends this message's parse.
                    if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
