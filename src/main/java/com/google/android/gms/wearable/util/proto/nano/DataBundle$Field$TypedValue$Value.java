/*
 * Holds one typed payload for a bundle entry and converts it to and from the protobuf nano wire
 * format. Each scalar, string, byte array and repeated slot has its own field number from 1 to 14.
 * writeTo and computeSerializedSize both skip any slot still at its default, so the two must stay
 * in step or the computed size will not match the bytes written. mergeFrom reads tags until the
 * input ends and appends repeated values to whatever arrays are already present. Fields 9 and 10
 * hold Field and TypedValue messages, which themselves carry a Value, so bundles and lists can
 * nest to any depth.
 */
package com.google.android.gms.wearable.util.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Several slots may be set at the same time. The class does not restrict itself to one slot, and
 * writeTo emits every slot that differs from its default.
 */
public final class DataBundle$Field$TypedValue$Value extends ExtendableMessageNano {
    public boolean valueBoolean;
    public byte[] valueByteArray;
    /**
     * Held as an int and encoded on field 7 as a zigzag sint32, so small negative numbers stay
     * short on the wire.
     */
    public int valueByte;
    public DataBundle$Field$TypedValue[] valueArrayList;
    /**
     * Encoded as int64 on field 13, and only when it is nonzero.
     */
    public long valueAssetIndex;
    public DataBundle$Field[] valueDataBundle;
    public double valueDouble;
    /**
     * Written as one fixed32 entry per element on field 14. When read, the field is accepted in
     * either packed or unpacked form.
     */
    public float[] valueFloatArray;
    public float valueFloat;
    public int valueInt;
    /**
     * Written as one varint entry per element on field 12. When read, the field is accepted in
     * either packed or unpacked form.
     */
    public long[] valueLongArray;
    public long valueLong;
    public String[] valueStringArray;
    public String valueString;

    /**
     * Each slot starts at the value that writeTo treats as absent, so a fresh instance serializes
     * to no bytes. A cachedSize of -1 marks the size as not yet computed.
     */
    public DataBundle$Field$TypedValue$Value() {
        // writeTo compares this array by content through Arrays.equals, so any zero-length array
        // counts as unset, not just this shared constant.
        this.valueByteArray = WireFormatNano.EMPTY_BYTES;
        this.valueString = "";
        this.valueDouble = 0.0;
        this.valueFloat = 0.0f;
        this.valueLong = 0L;
        this.valueInt = 0;
        this.valueByte = 0;
        this.valueBoolean = false;
        this.valueDataBundle = DataBundle$Field.emptyArray();
        this.valueArrayList = DataBundle$Field$TypedValue.emptyArray();
        this.valueStringArray = WireFormatNano.EMPTY_STRING_ARRAY;
        this.valueLongArray = WireFormatNano.EMPTY_LONG_ARRAY;
        this.valueFloatArray = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.valueAssetIndex = 0L;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public boolean equals(final Object paramObject) {
        boolean b = true;
        if (paramObject == this) {
            return b;
        }
        if (!(paramObject instanceof DataBundle$Field$TypedValue$Value)) {
            return false;
        }
        final DataBundle$Field$TypedValue$Value value = (DataBundle$Field$TypedValue$Value)paramObject;
        // Byte arrays are compared by content, and the string comparison treats two nulls as
        // equal.
        if (Arrays.equals(this.valueByteArray, value.valueByteArray) && ((this.valueString == null) ? (value.valueString == null) : this.valueString.equals(value.valueString))) {
            // Doubles, and floats on the next line, are compared by bit pattern. A NaN therefore
            // equals a NaN with the same bits, while 0.0 and -0.0 are unequal.
            long n = Double.doubleToLongBits(this.valueDouble);
            long n2 = Double.doubleToLongBits(value.valueDouble);
            if (n == n2 && Float.floatToIntBits(this.valueFloat) == Float.floatToIntBits(value.valueFloat) && this.valueLong == value.valueLong && this.valueInt == value.valueInt && this.valueByte == value.valueByte && this.valueBoolean == value.valueBoolean && InternalNano.equals(this.valueDataBundle, value.valueDataBundle) && InternalNano.equals(this.valueArrayList, value.valueArrayList) && InternalNano.equals(this.valueStringArray, value.valueStringArray) && InternalNano.equals(this.valueLongArray, value.valueLongArray) && InternalNano.equals(this.valueFloatArray, value.valueFloatArray) && this.valueAssetIndex == value.valueAssetIndex) {
                // A null unknown-field map and an empty one count as the same, so a parsed message
                // with no unknown fields still equals a freshly built one.
                if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                    return this.unknownFieldData.equals(value.unknownFieldData);
                }
                if (value.unknownFieldData != null && !value.unknownFieldData.isEmpty()) {
                    b = false;
                }
                return b;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiply-by-31 step. The boolean contributes 1231 or
        // 1237, as Boolean.hashCode does, and each long folds its high half into its low half, as
        // Long.hashCode does.
        final int n = (527 + this.getClass().getName().hashCode()) * 31 + Arrays.hashCode(this.valueByteArray);
        int hashCode2;
        if (this.valueString == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = this.valueString.hashCode();
        }
        final long doubleToLongBits = Double.doubleToLongBits(this.valueDouble);
        final int floatToIntBits = Float.floatToIntBits(this.valueFloat);
        final long valueLong = this.valueLong;
        int n3;
        if (this.valueBoolean) {
            n3 = 1231;
        }
        else {
            n3 = 1237;
        }
        int n4 = n * 31 + hashCode2;
        n4 = n4 * 31 + (int)(doubleToLongBits >>> 32 ^ doubleToLongBits);
        n4 = n4 * 31 + floatToIntBits;
        n4 = n4 * 31 + (int)(valueLong >>> 32 ^ valueLong);
        n4 = n4 * 31 + this.valueInt;
        n4 = n4 * 31 + this.valueByte;
        int n5;
        // Both a null and an empty unknown-field map contribute 0, which keeps the hash consistent
        // with equals.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            n5 = 0;
        }
        else {
            n5 = this.unknownFieldData.hashCode();
        }
        final int hashCode3 = InternalNano.hashCode(this.valueDataBundle);
        final int hashCode4 = InternalNano.hashCode(this.valueArrayList);
        final int hashCode5 = InternalNano.hashCode(this.valueStringArray);
        final int hashCode6 = InternalNano.hashCode(this.valueLongArray);
        final int hashCode7 = InternalNano.hashCode(this.valueFloatArray);
        final long valueAssetIndex = this.valueAssetIndex;
        int result = n4 * 31 + n3;
        result = result * 31 + hashCode3;
        result = result * 31 + hashCode4;
        result = result * 31 + hashCode5;
        result = result * 31 + hashCode6;
        result = result * 31 + hashCode7;
        result = result * 31 + (int)(valueAssetIndex >>> 32 ^ valueAssetIndex);
        return result * 31 + n5;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Defaults are skipped field by field. The size computation below applies the same tests,
        // and that match is what keeps cachedSize correct.
        if (!Arrays.equals(this.valueByteArray, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(1, this.valueByteArray);
        }
        if (this.valueString != null && !this.valueString.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.valueString);
        }
        // The test compares bits, so -0.0 is written while 0.0 is not.
        if (Double.doubleToLongBits(this.valueDouble) != Double.doubleToLongBits(0.0)) {
            codedOutputByteBufferNano.writeDouble(3, this.valueDouble);
        }
        if (Float.floatToIntBits(this.valueFloat) != Float.floatToIntBits(0.0f)) {
            codedOutputByteBufferNano.writeFloat(4, this.valueFloat);
        }
        if (this.valueLong != 0L) {
            codedOutputByteBufferNano.writeInt64(5, this.valueLong);
        }
        if (this.valueInt != 0) {
            codedOutputByteBufferNano.writeInt32(6, this.valueInt);
        }
        if (this.valueByte != 0) {
            // The tag is written for field 7 as a varint, followed by the zigzag form of the
            // value: -2 becomes 3 and 1 becomes 2.
            codedOutputByteBufferNano.writeTag(7, 0);
            codedOutputByteBufferNano.writeRawVarint32(CodedOutputByteBufferNano.encodeZigZag32(this.valueByte));
        }
        if (this.valueBoolean) {
            codedOutputByteBufferNano.writeBool(8, this.valueBoolean);
        }
        // Each non-null entry becomes its own length-delimited field 9, and null slots produce no
        // output.
        if (this.valueDataBundle != null && this.valueDataBundle.length > 0) {
            for (int i = 0; i < this.valueDataBundle.length; ++i) {
                final DataBundle$Field field = this.valueDataBundle[i];
                if (field != null) {
                    codedOutputByteBufferNano.writeMessage(9, field);
                }
            }
        }
        if (this.valueArrayList != null && this.valueArrayList.length > 0) {
            for (int j = 0; j < this.valueArrayList.length; ++j) {
                final DataBundle$Field$TypedValue typedValue = this.valueArrayList[j];
                if (typedValue != null) {
                    codedOutputByteBufferNano.writeMessage(10, typedValue);
                }
            }
        }
        if (this.valueStringArray != null && this.valueStringArray.length > 0) {
            for (int k = 0; k < this.valueStringArray.length; ++k) {
                final String s = this.valueStringArray[k];
                if (s != null) {
                    codedOutputByteBufferNano.writeString(11, s);
                }
            }
        }
        // Every element, zero included, is written as its own tag plus varint, in unpacked form.
        if (this.valueLongArray != null && this.valueLongArray.length > 0) {
            for (int l = 0; l < this.valueLongArray.length; ++l) {
                codedOutputByteBufferNano.writeInt64(12, this.valueLongArray[l]);
            }
        }
        if (this.valueAssetIndex != 0L) {
            codedOutputByteBufferNano.writeInt64(13, this.valueAssetIndex);
        }
        // Each element is written as tag 14 plus four little-endian bytes, in unpacked form.
        if (this.valueFloatArray != null && this.valueFloatArray.length > 0) {
            for (int n = 0; n < this.valueFloatArray.length; ++n) {
                codedOutputByteBufferNano.writeFloat(14, this.valueFloatArray[n]);
            }
        }
        // Unknown fields kept from parsing are appended after all known fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    protected int computeSerializedSize() {
        // The count starts from the size of the stored unknown fields, then adds each non-default
        // slot under the same tests that writeTo uses.
        int n = super.computeSerializedSize();
        if (!Arrays.equals(this.valueByteArray, WireFormatNano.EMPTY_BYTES)) {
            n += CodedOutputByteBufferNano.computeBytesSize(1, this.valueByteArray);
        }
        if (this.valueString != null && !this.valueString.equals("")) {
            n += CodedOutputByteBufferNano.computeStringSize(2, this.valueString);
        }
        if (Double.doubleToLongBits(this.valueDouble) != Double.doubleToLongBits(0.0)) {
            // A one-byte tag for field 3 plus eight fixed bytes for the double.
            n += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 8;
        }
        if (Float.floatToIntBits(this.valueFloat) != Float.floatToIntBits(0.0f)) {
            // A one-byte tag for field 4 plus four fixed bytes for the float.
            n += CodedOutputByteBufferNano.computeRawVarint32Size(32) + 4;
        }
        if (this.valueLong != 0L) {
            n += CodedOutputByteBufferNano.computeInt64Size(5, this.valueLong);
        }
        if (this.valueInt != 0) {
            n += CodedOutputByteBufferNano.computeInt32Size(6, this.valueInt);
        }
        if (this.valueByte != 0) {
            // A one-byte tag plus the varint length of the zigzag value. For example, -2 encodes
            // as 3, which takes one byte, for two bytes in total.
            n += CodedOutputByteBufferNano.computeRawVarint32Size(56) + CodedOutputByteBufferNano.computeRawVarint32Size(CodedOutputByteBufferNano.encodeZigZag32(this.valueByte));
        }
        if (this.valueBoolean) {
            // A tag plus a single byte for the boolean.
            n += CodedOutputByteBufferNano.computeRawVarint32Size(64) + 1;
        }
        if (this.valueDataBundle != null && this.valueDataBundle.length > 0) {
            for (int i = 0; i < this.valueDataBundle.length; ++i) {
                final DataBundle$Field field = this.valueDataBundle[i];
                if (field != null) {
                    n += CodedOutputByteBufferNano.computeMessageSize(9, field);
                }
            }
        }
        if (this.valueArrayList != null && this.valueArrayList.length > 0) {
            for (int j = 0; j < this.valueArrayList.length; ++j) {
                final DataBundle$Field$TypedValue typedValue = this.valueArrayList[j];
                if (typedValue != null) {
                    n += CodedOutputByteBufferNano.computeMessageSize(10, typedValue);
                }
            }
        }
        // The tag for field 11 fits in one byte, so n3 counts one tag byte per non-null string.
        // For example, ["a", null, "bc"] gives n2 = 2 + 3 = 5 and n3 = 2, adding 7 bytes.
        if (this.valueStringArray != null && this.valueStringArray.length > 0) {
            int n2 = 0;
            int n3 = 0;
            for (int k = 0; k < this.valueStringArray.length; ++k) {
                final String s = this.valueStringArray[k];
                if (s != null) {
                    ++n3;
                    n2 += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                }
            }
            n = n + n2 + n3;
        }
        if (this.valueLongArray != null && this.valueLongArray.length > 0) {
            int n4 = 0;
            for (int l = 0; l < this.valueLongArray.length; ++l) {
                n4 += CodedOutputByteBufferNano.computeRawVarint64Size(this.valueLongArray[l]);
            }
            // Every element carries a one-byte tag. For example, {1, 300} takes 1 + 2 varint bytes
            // plus 2 tags, for 5 bytes.
            n = n + n4 + this.valueLongArray.length;
        }
        if (this.valueAssetIndex != 0L) {
            n += CodedOutputByteBufferNano.computeInt64Size(13, this.valueAssetIndex);
        }
        // Each float costs four fixed bytes plus a one-byte tag, so three floats add 15 bytes.
        int n5 = n;
        if (this.valueFloatArray != null) {
            n5 = n;
            if (this.valueFloatArray.length > 0) {
                n5 = n + this.valueFloatArray.length * 4 + this.valueFloatArray.length;
            }
        }
        return n5;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                // A tag of 0 means the input, or the current length limit, is exhausted.
                case 0:
                    return this;
                case 10:
                    this.valueByteArray = codedInputByteBufferNano.readBytes();
                    break;
                case 18:
                    // When a scalar field occurs more than once, the later value overwrites the
                    // earlier one.
                    this.valueString = codedInputByteBufferNano.readString();
                    break;
                case 25:
                    this.valueDouble = Double.longBitsToDouble(codedInputByteBufferNano.readRawLittleEndian64());
                    break;
                case 37:
                    this.valueFloat = Float.intBitsToFloat(codedInputByteBufferNano.readRawLittleEndian32());
                    break;
                case 40:
                    this.valueLong = codedInputByteBufferNano.readRawVarint64();
                    break;
                case 48:
                    this.valueInt = codedInputByteBufferNano.readRawVarint32();
                    break;
                case 56: {
                    // zigzag-encoded value
                    final int rawVarint32 = codedInputByteBufferNano.readRawVarint32();
                    // Trace of the decode: raw 3 gives -1 ^ 1 = -2, and raw 4 gives 0 ^ 2 = 2.
                    this.valueByte = (-(rawVarint32 & 0x1) ^ rawVarint32 >>> 1);
                    break;
                }
                case 64:
                    this.valueBoolean = codedInputByteBufferNano.readBool();
                    break;
                case 74: {
                    // The call counts how many consecutive field-9 entries begin here. The new
                    // array keeps the entries already present and adds room for these, so 2
                    // existing plus 3 incoming gives 5.
                    final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 74);
                    int length;
                    if (this.valueDataBundle == null) {
                        length = 0;
                    }
                    else {
                        length = this.valueDataBundle.length;
                    }
                    final DataBundle$Field[] valueDataBundle = new DataBundle$Field[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.valueDataBundle, 0, valueDataBundle, 0, length);
                    }
                    // Each pass inside the loop also consumes the next tag, which is known to
                    // repeat this field. The final entry is read without consuming a tag, so the
                    // outer loop sees whatever follows.
                    while (length < valueDataBundle.length - 1) {
                        codedInputByteBufferNano.readMessage(valueDataBundle[length] = new DataBundle$Field());
                        codedInputByteBufferNano.readTag();
                        ++length;
                    }
                    codedInputByteBufferNano.readMessage(valueDataBundle[length] = new DataBundle$Field());
                    this.valueDataBundle = valueDataBundle;
                    break;
                }
                case 82: {
                    final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 82);
                    int length;
                    if (this.valueArrayList == null) {
                        length = 0;
                    }
                    else {
                        length = this.valueArrayList.length;
                    }
                    final DataBundle$Field$TypedValue[] valueArrayList = new DataBundle$Field$TypedValue[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.valueArrayList, 0, valueArrayList, 0, length);
                    }
                    while (length < valueArrayList.length - 1) {
                        codedInputByteBufferNano.readMessage(valueArrayList[length] = new DataBundle$Field$TypedValue());
                        codedInputByteBufferNano.readTag();
                        ++length;
                    }
                    codedInputByteBufferNano.readMessage(valueArrayList[length] = new DataBundle$Field$TypedValue());
                    this.valueArrayList = valueArrayList;
                    break;
                }
                case 90: {
                    final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 90);
                    int length;
                    if (this.valueStringArray == null) {
                        length = 0;
                    }
                    else {
                        length = this.valueStringArray.length;
                    }
                    final String[] valueStringArray = new String[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.valueStringArray, 0, valueStringArray, 0, length);
                    }
                    // This follows the same append pattern as the message arrays above, with
                    // strings read directly.
                    while (length < valueStringArray.length - 1) {
                        valueStringArray[length] = codedInputByteBufferNano.readString();
                        codedInputByteBufferNano.readTag();
                        ++length;
                    }
                    valueStringArray[length] = codedInputByteBufferNano.readString();
                    this.valueStringArray = valueStringArray;
                    break;
                }
                case 96: {
                    final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 96);
                    int length;
                    if (this.valueLongArray == null) {
                        length = 0;
                    }
                    else {
                        length = this.valueLongArray.length;
                    }
                    final long[] valueLongArray = new long[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.valueLongArray, 0, valueLongArray, 0, length);
                    }
                    while (length < valueLongArray.length - 1) {
                        valueLongArray[length] = codedInputByteBufferNano.readRawVarint64();
                        codedInputByteBufferNano.readTag();
                        ++length;
                    }
                    valueLongArray[length] = codedInputByteBufferNano.readRawVarint64();
                    this.valueLongArray = valueLongArray;
                    break;
                }
                case 98: {
                    // packed longs: count the varints first, then read them
                    final int pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                    // The start is saved because the packed block is read twice: once to count the
                    // varints, then again after rewinding to store them.
                    final int position = codedInputByteBufferNano.getPosition();
                    int count = 0;
                    while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                        codedInputByteBufferNano.readRawVarint64();
                        ++count;
                    }
                    codedInputByteBufferNano.rewindToPosition(position);
                    int length;
                    if (this.valueLongArray == null) {
                        length = 0;
                    }
                    else {
                        length = this.valueLongArray.length;
                    }
                    // The packed values are appended after any entries already present, whether
                    // those came packed or unpacked.
                    final long[] valueLongArray = new long[count + length];
                    if (length != 0) {
                        System.arraycopy(this.valueLongArray, 0, valueLongArray, 0, length);
                    }
                    while (length < valueLongArray.length) {
                        valueLongArray[length] = codedInputByteBufferNano.readRawVarint64();
                        ++length;
                    }
                    this.valueLongArray = valueLongArray;
                    // This restores the outer limit that pushLimit returned, so that reading
                    // continues past the packed block.
                    codedInputByteBufferNano.popLimit(pushLimit);
                    break;
                }
                case 104:
                    this.valueAssetIndex = codedInputByteBufferNano.readRawVarint64();
                    break;
                case 114: {
                    // packed floats, four bytes each
                    final int rawVarint32 = codedInputByteBufferNano.readRawVarint32();
                    final int pushLimit = codedInputByteBufferNano.pushLimit(rawVarint32);
                    // Every float takes exactly four bytes, so the count comes from the length
                    // alone. For example, 12 bytes gives 3 floats.
                    final int count = rawVarint32 / 4;
                    int length;
                    if (this.valueFloatArray == null) {
                        length = 0;
                    }
                    else {
                        length = this.valueFloatArray.length;
                    }
                    final float[] valueFloatArray = new float[count + length];
                    if (length != 0) {
                        System.arraycopy(this.valueFloatArray, 0, valueFloatArray, 0, length);
                    }
                    while (length < valueFloatArray.length) {
                        valueFloatArray[length] = Float.intBitsToFloat(codedInputByteBufferNano.readRawLittleEndian32());
                        ++length;
                    }
                    this.valueFloatArray = valueFloatArray;
                    codedInputByteBufferNano.popLimit(pushLimit);
                    break;
                }
                case 117: {
                    // Tag 117 is field 14 with the 32-bit wire type, meaning unpacked floats
                    // appended one per tag.
                    final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 117);
                    int length;
                    if (this.valueFloatArray == null) {
                        length = 0;
                    }
                    else {
                        length = this.valueFloatArray.length;
                    }
                    final float[] valueFloatArray = new float[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.valueFloatArray, 0, valueFloatArray, 0, length);
                    }
                    while (length < valueFloatArray.length - 1) {
                        valueFloatArray[length] = Float.intBitsToFloat(codedInputByteBufferNano.readRawLittleEndian32());
                        codedInputByteBufferNano.readTag();
                        ++length;
                    }
                    valueFloatArray[length] = Float.intBitsToFloat(codedInputByteBufferNano.readRawLittleEndian32());
                    this.valueFloatArray = valueFloatArray;
                    break;
                }
                default:
                    // Unrecognised tags are kept so that writeTo can emit them again. A false
                    // return ends parsing of this message.
                    if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
