/*
 * Holds an app-install measurement as a protobuf nano message with three optional int32 counters
 * and a repeated list of InstallEvent submessages. computeSerializedSize and writeTo walk the
 * fields in the same order and under the same null checks, so the reported size matches the bytes
 * written. mergeFrom reads the fields back by wire tag and hands any tag it does not recognise to
 * the superclass, which keeps it for writeTo to emit again after the known fields.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AppInstallMetric extends ExtendableMessageNano {
    /**
     * A null boxed field means unset: it is neither written nor counted, so a stored zero can be
     * told apart from an absent value.
     */
    private Integer numOfPackagesToInstall = null;
    private Integer numOfPackagesInstalled = null;
    private Integer millisecondsSinceInstallWindowStart = null;
    /**
     * Starts as the shared zero-length array rather than null; null slots in it are skipped both
     * on write and in the size.
     */
    private InstallEvent[] installEvent = InstallEvent.emptyArray();

    public AppInstallMetric() {
        // -1 marks the serialized size as not yet computed, so the base class calls
        // computeSerializedSize on first use.
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.numOfPackagesToInstall != null) {
            output.writeInt32(1, this.numOfPackagesToInstall);
        }
        if (this.numOfPackagesInstalled != null) {
            output.writeInt32(2, this.numOfPackagesInstalled);
        }
        if (this.millisecondsSinceInstallWindowStart != null) {
            output.writeInt32(3, this.millisecondsSinceInstallWindowStart);
        }
        int i;
        if (this.installEvent != null && this.installEvent.length > 0) {
            i = 0;
            while (true) {
                if (i >= this.installEvent.length) {
                    break;
                }
                InstallEvent element = this.installEvent[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
                i++;
            }
        }
        // Extension and unknown fields stored during parsing go out last, after field 4.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the size of the superclass's stored fields so the total matches what writeTo
        // emits.
        int size = super.computeSerializedSize();
        if (this.numOfPackagesToInstall != null) {
            // Negative values take ten bytes as int32 varints, so this term can be up to eleven
            // bytes with the tag.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.numOfPackagesToInstall);
        }
        if (this.numOfPackagesInstalled != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.numOfPackagesInstalled);
        }
        if (this.millisecondsSinceInstallWindowStart != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.millisecondsSinceInstallWindowStart);
        }
        if (this.installEvent != null && this.installEvent.length > 0) {
            int i = 0;
            while (true) {
                if (i >= this.installEvent.length) {
                    break;
                }
                InstallEvent element = this.installEvent[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted; breaking out of the switch reaches return
                // this.
                case 0:
                    break;
                // A tag is the field number shifted left three bits plus the wire type, so 8, 16
                // and 24 are fields 1 to 3 as varints.
                case 8:
                    this.numOfPackagesToInstall = input.readRawVarint32();
                    continue;
                case 16:
                    this.numOfPackagesInstalled = input.readRawVarint32();
                    continue;
                case 24:
                    this.millisecondsSinceInstallWindowStart = input.readRawVarint32();
                    continue;
                // 34 is field 4, length-delimited. The helper counts how many field-4 entries
                // follow back to back, including this one, so the array is grown once for the
                // whole run.
                case 34:
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.installEvent == null ? 0 : this.installEvent.length;
                    InstallEvent[] newArray = new InstallEvent[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.installEvent, 0, newArray, 0, i);
                    }
                    int i2 = i;
                    // Example: with 2 events already held and a run of 3, newArray has 5 slots and
                    // slots 0 and 1 are copied. Slots 2 and 3 are read here, each followed by
                    // readTag to consume the next field-4 tag. Slot 4 is read below without it, so
                    // the outer loop reads the tag that follows.
                    while (i2 < newArray.length - 1) {
                        newArray[i2] = new InstallEvent();
                        input.readMessage(newArray[i2]);
                        input.readTag();
                        i2++;
                    }
                    newArray[i2] = new InstallEvent();
                    input.readMessage(newArray[i2]);
                    this.installEvent = newArray;
                    continue;
                default:
                    // Unrecognised tags are stored by the superclass; a false return ends parsing.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        continue;
                    }
            }
            return this;
        }
    }
}
