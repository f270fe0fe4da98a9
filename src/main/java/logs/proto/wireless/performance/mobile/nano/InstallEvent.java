/*
 * Carries one message with three optional fields (an install error reason, an APK size and an
 * install duration) and converts it to and from protobuf wire format. The error reason is a plain
 * int whose unset state is Integer.MIN_VALUE, while the other two use null for absent. writeTo and
 * computeSerializedSize apply the same checks, so their byte counts agree. mergeFrom hands off to
 * a private loop that overwrites a field on each occurrence and keeps unaccepted tags and error
 * numbers as unknown fields.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class InstallEvent extends ExtendableMessageNano {

    /**
     * Shared zero-length array created lazily; volatile lets the double-checked initialisation in
     * emptyArray publish the instance to all threads.
     */
    private static volatile InstallEvent[] _emptyArray;

    /**
     * Error reason of the install failure.
     *
     */
    private int installErrorReason = Integer.MIN_VALUE;

    /**
     * Size of the APK in megabytes.
     *
     */
    private Float apkSizeMb = null;

    /**
     * Time spent to install in milliseconds.
     *
     */
    private Integer installDurationMilliseconds = null;

    public static InstallEvent[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check under the lock stops two threads that both saw null from
            // creating separate arrays.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InstallEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public InstallEvent() {
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Integer.MIN_VALUE is the unset sentinel; mergeFrom only assigns 0 to 9, so any parsed
        // reason is written.
        if (installErrorReason != Integer.MIN_VALUE) {
            output.writeInt32(1, installErrorReason);
        }
        if (apkSizeMb != null) {
            output.writeFloat(2, apkSizeMb.floatValue());
        }
        if (installDurationMilliseconds != null) {
            output.writeInt32(3, installDurationMilliseconds.intValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (installErrorReason != Integer.MIN_VALUE) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, installErrorReason);
        }
        if (apkSizeMb != null) {
            // A float is fixed 32-bit, so it always costs four bytes plus its tag.
            size += CodedOutputByteBufferNano.computeFloatSize(2, apkSizeMb.floatValue());
        }
        if (installDurationMilliseconds != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, installDurationMilliseconds.intValue());
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Delegates to the private loop, which returns this same instance typed as InstallEvent.
        return mergeFrom_2(input);
    }

    private final InstallEvent mergeFrom_2(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The position is saved before the varint so that a rejected number can be
                    // rewound and stored as an unknown field.
                    int position = input.getPosition();
                    try {
                        int rawValue = input.readRawVarint32();
                        switch (rawValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                installErrorReason = rawValue;
                                break;
                            default:
                                // Numbers outside 0 to 9 throw, and the catch just below turns
                                // that into the rewind-and-store path instead of failing the
                                // parse.
                                throw new IllegalArgumentException(rawValue + " is not a valid enum InstallErrorReason");
                        }
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                    }
                    break;
                case 21:
                    // Tag 21 is field 2 with wire type 5: four little-endian bytes reinterpreted
                    // as float bits.
                    apkSizeMb = Float.valueOf(Float.intBitsToFloat(input.readRawLittleEndian32()));
                    break;
                case 24:
                    installDurationMilliseconds = Integer.valueOf(input.readRawVarint32());
                    break;
                default:
                    // When the base class reports false, parsing stops and returns what was merged
                    // so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
