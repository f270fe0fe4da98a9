/*
 * Represents one named entry: a string name on field 1 and an optional TypedValue on field 2, both
 * in the nano wire format. The name is written and sized on every call, even when it is empty, so
 * an empty name still costs two bytes. The TypedValue is written only when it is set. On parsing,
 * a later name replaces an earlier one, and repeated TypedValue occurrences merge into a single
 * instance.
 */
package com.google.android.gms.wearable.util.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DataBundle$Field extends ExtendableMessageNano {
    /**
     * This is a lazily created shared zero-length array, used as the default for repeated Field
     * slots in DataBundle and Value.
     */
    private static volatile DataBundle$Field[] _emptyArray;
    public String name;
    public DataBundle$Field$TypedValue typedValue;

    public DataBundle$Field() {
        // This starts as the empty string, but unlike Value's defaults it is still written out.
        this.name = "";
        this.typedValue = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public static DataBundle$Field[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (DataBundle$Field._emptyArray == null) {
                    DataBundle$Field._emptyArray = new DataBundle$Field[0];
                }
            }
        }
        return DataBundle$Field._emptyArray;
    }

    @Override
    public boolean equals(final Object paramObject) {
        boolean b = true;
        if (paramObject == this) {
            return b;
        }
        if (!(paramObject instanceof DataBundle$Field)) {
            return false;
        }
        final DataBundle$Field field = (DataBundle$Field)paramObject;
        // The name and the TypedValue are each compared with null-awareness. After them come the
        // unknown fields, where a null map and an empty map match.
        if (this.name == null) {
            if (field.name != null) {
                return false;
            }
        }
        else if (!this.name.equals(field.name)) {
            return false;
        }
        if (this.typedValue == null) {
            if (field.typedValue != null) {
                return false;
            }
        }
        else if (!this.typedValue.equals(field.typedValue)) {
            return false;
        }
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            return this.unknownFieldData.equals(field.unknownFieldData);
        }
        if (field.unknownFieldData != null && !field.unknownFieldData.isEmpty()) {
            b = false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        // This folds the class name, the name, the TypedValue and the unknown fields with the
        // multiply-by-31 step. Null members contribute 0.
        final int n = (527 + this.getClass().getName().hashCode()) * 31;
        int hashCode;
        if (this.name == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.name.hashCode();
        }
        final int n2 = (n + hashCode) * 31;
        int hashCode2;
        if (this.typedValue == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = this.typedValue.hashCode();
        }
        final int n3 = (n2 + hashCode2) * 31;
        int hashCode3;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = this.unknownFieldData.hashCode();
        }
        return n3 + hashCode3;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // No default check is made here, so every Field carries its name on the wire.
        codedOutputByteBufferNano.writeString(1, this.name);
        if (this.typedValue != null) {
            codedOutputByteBufferNano.writeMessage(2, this.typedValue);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    protected int computeSerializedSize() {
        // The name is always counted. For example, the name "ab" costs 1 tag byte, 1 length byte
        // and 2 bytes of text, for 4 bytes.
        int n = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name);
        if (this.typedValue != null) {
            n += CodedOutputByteBufferNano.computeMessageSize(2, this.typedValue);
        }
        return n;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.name = codedInputByteBufferNano.readString();
                    break;
                case 18:
                    // Repeated field-2 entries merge into the existing TypedValue rather than
                    // creating a new one each time.
                    if (this.typedValue == null) {
                        this.typedValue = new DataBundle$Field$TypedValue();
                    }
                    codedInputByteBufferNano.readMessage(this.typedValue);
                    break;
                default:
                    // Unrecognised tags are stored so they can be written back. A false return
                    // ends parsing.
                    if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
