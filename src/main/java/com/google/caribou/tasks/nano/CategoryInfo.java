/*
 * Protocol buffer nano message with two optional strings tracked by presence bits and a repeated
 * string list, placeTypes. The repeated field is written as one tagged entry per non-null element.
 * mergeFrom appends each run of consecutive entries to the existing array rather than replacing
 * it.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CategoryInfo extends ExtendableMessageNano {
    private String categoryId_;
    public int bitField0_ = 0;
    /**
     * Starts as a shared empty array, and the length checks treat no entries the same way as null.
     */
    private String[] placeTypes = WireFormatNano.EMPTY_STRING_ARRAY;
    public String displayName_;

    public CategoryInfo() {
        this.categoryId_ = "";
        this.displayName_ = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.categoryId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.displayName_);
        }
        // Null elements are skipped, so the number of entries written can be smaller than the
        // array length.
        if (this.placeTypes != null && this.placeTypes.length > 0) {
            for (int i = 0; i < this.placeTypes.length; i++) {
                String str = this.placeTypes[i];
                if (str != null) {
                    codedOutputByteBufferNano.writeString(3, str);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.categoryId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.displayName_);
        }
        // The size must match writeTo, so only non-null elements contribute here.
        if (this.placeTypes == null || this.placeTypes.length <= 0) {
            return computeSerializedSize;
        }
        int dataSize = 0;
        int count = 0;
        for (int i = 0; i < this.placeTypes.length; i++) {
            String str = this.placeTypes[i];
            if (str != null) {
                count++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
            }
        }
        // One tag byte per non-null element.
        return (computeSerializedSize + dataSize) + (count * 1);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag of 0 means the input is exhausted and ends the parse.
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 10:
                    this.categoryId_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    this.displayName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    // Counts how many consecutive tag-26 entries start here, so the array grows
                    // once for the whole run. With 2 existing entries and a run of 3, strArr has
                    // length 5: the first 2 are copied, indices 2 and 3 are read in the loop, and
                    // index 4 is read after it.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    int length = this.placeTypes == null ? 0 : this.placeTypes.length;
                    String[] strArr = new String[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.placeTypes, 0, strArr, 0, length);
                    }
                    // The loop reads the next tag after every element but the last, consuming the
                    // tags inside the run. The last string is read without advancing, so the outer
                    // loop's readTag picks up whatever follows.
                    while (length < strArr.length - 1) {
                        strArr[length] = codedInputByteBufferNano.readString();
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    strArr[length] = codedInputByteBufferNano.readString();
                    this.placeTypes = strArr;
                    continue;
                default:
                    if (super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        continue;
                    } else {
                        break;
                    }
            }
            return this;
        }
    }
}
