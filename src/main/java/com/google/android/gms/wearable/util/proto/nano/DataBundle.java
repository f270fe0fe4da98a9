/*
 * A top-level bundle holding a list of Field entries, each encoded as a repeated length-delimited
 * field 1. writeTo and computeSerializedSize walk the array in order and skip null slots, so a
 * null element leaves no trace in the output. mergeFrom appends each run of consecutive field-1
 * entries to the existing array. Any other tag is stored as unknown data and written back after
 * the fields.
 */
package com.google.android.gms.wearable.util.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DataBundle extends ExtendableMessageNano {
    /**
     * This starts as Field's shared empty array. Parsing replaces it with a larger copy rather
     * than growing it in place.
     */
    public DataBundle$Field[] field;

    public DataBundle() {
        this.field = DataBundle$Field.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public boolean equals(final Object paramObject) {
        boolean b = true;
        if (paramObject == this) {
            return b;
        }
        if (!(paramObject instanceof DataBundle)) {
            return false;
        }
        final DataBundle dataBundle = (DataBundle)paramObject;
        // The entries are compared through InternalNano.equals, then the unknown fields are
        // compared with null and empty treated alike.
        if (InternalNano.equals(this.field, dataBundle.field)) {
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                return this.unknownFieldData.equals(dataBundle.unknownFieldData);
            }
            if (dataBundle.unknownFieldData != null && !dataBundle.unknownFieldData.isEmpty()) {
                b = false;
            }
            return b;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The class name and entries are combined, then the unknown-field hash, which is 0 when
        // the map is null or empty.
        final int n = (527 + this.getClass().getName().hashCode()) * 31 + InternalNano.hashCode(this.field);
        int hashCode;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            hashCode = 0;
        }
        else {
            hashCode = this.unknownFieldData.hashCode();
        }
        return n * 31 + hashCode;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.field != null && this.field.length > 0) {
            int i = 0;
            // The entries are written in array order, one field-1 record each. Null slots are
            // skipped.
            while (i < this.field.length) {
                final DataBundle$Field field = this.field[i];
                if (field != null) {
                    codedOutputByteBufferNano.writeMessage(1, field);
                }
                ++i;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.field != null && this.field.length > 0) {
            int i = 0;
            // Each non-null entry adds its tag, its length prefix and its body. This mirrors
            // writeTo, so the cached size matches the bytes written.
            while (i < this.field.length) {
                final DataBundle$Field field = this.field[i];
                int n = computeSerializedSize;
                if (field != null) {
                    n = computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, field);
                }
                ++i;
                computeSerializedSize = n;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // This counts the consecutive field-1 entries that start here. For example, 2
                    // existing entries plus 3 incoming give a new array of 5, with the old ones
                    // copied to the front.
                    final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    int length;
                    if (this.field == null) {
                        length = 0;
                    }
                    else {
                        length = this.field.length;
                    }
                    final DataBundle$Field[] field = new DataBundle$Field[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.field, 0, field, 0, length);
                    }
                    // Each pass in the loop also consumes the following tag, which is known to
                    // repeat field 1. The last entry is read without consuming a tag, so the outer
                    // loop sees whatever comes next.
                    while (length < field.length - 1) {
                        codedInputByteBufferNano.readMessage(field[length] = new DataBundle$Field());
                        codedInputByteBufferNano.readTag();
                        ++length;
                    }
                    codedInputByteBufferNano.readMessage(field[length] = new DataBundle$Field());
                    this.field = field;
                    break;
                }
                default:
                    // Other tags are kept as unknown fields for writeTo. A false return stops
                    // parsing.
                    if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
