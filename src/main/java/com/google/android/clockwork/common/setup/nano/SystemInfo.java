/*
 * Encodes and decodes a protobuf nano message with enum-like ints on fields 1 and 3 and a repeated
 * enum-like int list on field 2. writeTo always emits the list unpacked, one tagged varint per
 * element. mergeFrom accepts both the unpacked form (tag 16) and the packed form (tag 18) and
 * appends to whatever the array already holds. Values outside a field's accepted range never reach
 * the fields; they go into unknown field data and super.writeTo writes them back.
 */
package com.google.android.clockwork.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class SystemInfo extends ExtendableMessageNano {
    public int[] capabilities;
    public int edition;
    public int version;

    public SystemInfo() {
        this.version = 0;
        // The list starts as the library's empty array rather than null. writeTo and
        // computeSerializedSize also test for null, so a caller may still set it to null.
        this.capabilities = WireFormatNano.EMPTY_INT_ARRAY;
        this.edition = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.version != 0) {
            output.writeInt32(1, this.version);
        }
        if (this.capabilities != null && this.capabilities.length > 0) {
            // Each element, including a zero, gets its own field-2 tag, unlike the scalar fields,
            // which are skipped at zero.
            for (int element : this.capabilities) {
                output.writeInt32(2, element);
            }
        }
        if (this.edition != 0) {
            output.writeInt32(3, this.edition);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.version != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.version);
        }
        if (this.capabilities != null && this.capabilities.length > 0) {
            int dataSize = 0;
            for (int element : this.capabilities) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
            }
            // Tag 16 fits in one byte, so each element adds one tag byte to its varint length; for
            // [1, 200] that is (1 + 2) + 2 = 5 bytes.
            size = size + dataSize + (1 * this.capabilities.length);
        }
        return this.edition != 0
                ? size + CodedOutputByteBufferNano.computeInt32Size(3, this.edition)
                : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Field 1 as a varint keeps only 0 to 2; other values are rewound and stored as
                // unknown fields.
                case 8:
                    int oldPos = input.getPosition();
                    int value = input.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.version = value;
                            continue;
                        default:
                            input.rewindToPosition(oldPos);
                            storeUnknownField(input, tag);
                            continue;
                    }
                case 16:
                    // The nano helper counts how many consecutive tag-16 entries follow, this one
                    // included, and leaves the input at the first value, so one temporary array
                    // can hold the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int[] tmp = new int[arrayLength];
                    int i = 0;
                    int j = 0;
                    while (i < arrayLength) {
                        // The switch already consumed the first tag, so each later pass must
                        // consume its own tag before reading the value.
                        if (i != 0) {
                            input.readTag();
                        }
                        int oldPos2 = input.getPosition();
                        int value2 = input.readRawVarint32();
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                // j counts accepted values and falls behind i whenever a value is
                                // rejected, which leaves unused slots at the end of tmp.
                                int j2 = j + 1;
                                tmp[j] = value2;
                                j = j2;
                                break;
                            default:
                                input.rewindToPosition(oldPos2);
                                storeUnknownField(input, tag);
                                break;
                        }
                        i++;
                    }
                    if (j != 0) {
                        int length = this.capabilities == null ? 0 : this.capabilities.length;
                        // tmp is kept as is only when the array was empty and every value was
                        // accepted; otherwise a right-sized array is built from the old contents
                        // plus the first j entries of tmp. For example, an existing [1] with wire
                        // values 2, 9, 3 gives arrayLength 3 and j 2, and the result is [1, 2, 3]
                        // with 9 kept as unknown.
                        if (length != 0 || j != tmp.length) {
                            int[] iArr = new int[(length + j)];
                            if (length != 0) {
                                System.arraycopy(this.capabilities, 0, iArr, 0, length);
                            }
                            System.arraycopy(tmp, 0, iArr, length, j);
                            this.capabilities = iArr;
                        } else {
                            this.capabilities = tmp;
                            break;
                        }
                    } else {
                        // With no accepted values the array is left unchanged.
                        continue;
                    }
                    break;
                // Tag 18 is field 2 with length-delimited wire type. pushLimit confines reading to
                // the payload's declared length and returns the outer limit, which popLimit must
                // restore before the next tag is read.
                case 18:
                    // Packed encoding: count the known values first, then read them.
                    int length2 = input.pushLimit(input.readRawVarint32());
                    int valuesOnWire = 0;
                    int oldPos3 = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        switch (input.readRawVarint32()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                valuesOnWire++;
                                break;
                        }
                    }
                    // The count sizes the new array as the old length plus the accepted values, so
                    // the copy loop below fills it with no spare slots; the rewind returns to the
                    // first packed value for the second pass.
                    if (valuesOnWire != 0) {
                        input.rewindToPosition(oldPos3);
                        int i2 = this.capabilities == null ? 0 : this.capabilities.length;
                        int[] newArray = new int[(i2 + valuesOnWire)];
                        if (i2 != 0) {
                            System.arraycopy(this.capabilities, 0, newArray, 0, i2);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            int oldPos4 = input.getPosition();
                            int value3 = input.readRawVarint32();
                            switch (value3) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    int i3 = i2 + 1;
                                    newArray[i2] = value3;
                                    i2 = i3;
                                    break;
                                default:
                                    input.rewindToPosition(oldPos4);
                                    // A rejected packed value is stored under the unpacked tag 16,
                                    // so it is written back as a separate field-2 entry. For
                                    // example, packed values 1, 9, 4 read into an empty array give
                                    // [1, 4], with 9 kept this way.
                                    storeUnknownField(input, 16);
                                    break;
                            }
                        }
                        this.capabilities = newArray;
                    }
                    input.popLimit(length2);
                    continue;
                // Field 3 as a varint accepts 0 to 2 and handles other values with the same
                // rewind-and-store steps as field 1.
                case 24:
                    int oldPos5 = input.getPosition();
                    int value4 = input.readRawVarint32();
                    switch (value4) {
                        case 0:
                        case 1:
                        case 2:
                            this.edition = value4;
                            continue;
                        default:
                            input.rewindToPosition(oldPos5);
                            storeUnknownField(input, tag);
                            continue;
                    }
                // A false return from storeUnknownField marks an end-group tag and ends this
                // message.
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
