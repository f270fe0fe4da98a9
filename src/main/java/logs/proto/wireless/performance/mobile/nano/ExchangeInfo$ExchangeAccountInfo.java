/*
 * Nano protobuf message for one account, holding an optional boolean and an enum version numbered
 * 0 to 7. Null marks the boolean unset and Integer.MIN_VALUE marks the enum unset. Both the write
 * and size methods skip unset fields and then append the superclass's stored fields. A lazily
 * created shared empty array serves as the default for repeated fields of this type.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ExchangeInfo$ExchangeAccountInfo extends ExtendableMessageNano {
    /**
     * volatile so that a thread which sees the field non-null also sees the fully built array.
     */
    private static volatile ExchangeInfo$ExchangeAccountInfo[] _emptyArray;
    private Boolean isManaged = null;
    private int easVersion = Integer.MIN_VALUE;

    /**
     * Double-checked locking: the first null test avoids taking the lock once the array exists,
     * and the second test inside the lock stops two racing threads from creating separate arrays.
     * Every call after that returns the same instance.
     */
    public static ExchangeInfo$ExchangeAccountInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExchangeInfo$ExchangeAccountInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ExchangeInfo$ExchangeAccountInfo() {
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isManaged != null) {
            output.writeBool(1, this.isManaged.booleanValue());
        }
        if (this.easVersion != Integer.MIN_VALUE) {
            output.writeInt32(2, this.easVersion);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isManaged != null) {
            // Tag 8 fits in one varint byte and a bool takes one more, so this adds 2.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(8) + 1;
        }
        if (this.easVersion != Integer.MIN_VALUE) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.easVersion);
        }
        return size;
    }

    private final ExchangeInfo$ExchangeAccountInfo mergeFromInternal(CodedInputByteBufferNano input) throws IOException {
        int mark;
        int value;
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    // readBool treats any nonzero varint as true.
                    this.isManaged = Boolean.valueOf(input.readBool());
                    continue;
                case 16:
                    // Saved so that a value outside 0 to 7 can be rewound and stored whole as an
                    // unknown field. The value is then kept for the next write instead of failing
                    // the parse.
                    mark = input.getPosition();
                    try {
                        value = input.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.easVersion = value;
                                continue;
                            default:
                                throw new IllegalArgumentException(value + " is not a valid enum EasVersion");
                        }
                    } catch (IllegalArgumentException e) {
                        // Unknown enum value: keep the raw field as an unknown field
                        input.rewindToPosition(mark);
                        storeUnknownField(input, tag);
                        continue;
                    }
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        continue;
                    }
            }
            return this;
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFromInternal(input);
    }
}
