/*
 * Nano protobuf message grouping a fixed64 id, a repeated list of account entries and an optional
 * management-info submessage. The two nested types are written and sized through writeMessage and
 * computeMessageSize, which prefix each one with its length. They are parsed through readMessage
 * inside mergeFrom. Fields are emitted in number order, 1 to 3, followed by whatever the
 * superclass stored during parsing.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ExchangeInfo extends ExtendableMessageNano {
    private Long exchangeInfoId = null;
    /**
     * Defaults to the element type's shared empty array; null entries are skipped when writing and
     * sizing.
     */
    private ExchangeInfo$ExchangeAccountInfo[] exchangeAccountInfo = ExchangeInfo$ExchangeAccountInfo.emptyArray();
    private ExchangeInfo$DpcInfo dpcInfo = null;

    public ExchangeInfo() {
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.exchangeInfoId != null) {
            // fixed64 takes eight bytes whatever the value.
            output.writeFixed64(1, this.exchangeInfoId);
        }
        int i;
        if (this.exchangeAccountInfo != null && this.exchangeAccountInfo.length > 0) {
            i = 0;
            while (true) {
                if (i >= this.exchangeAccountInfo.length) {
                    break;
                }
                ExchangeInfo$ExchangeAccountInfo element = this.exchangeAccountInfo[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
                i++;
            }
        }
        if (this.dpcInfo != null) {
            output.writeMessage(3, this.dpcInfo);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.exchangeInfoId != null) {
            // One tag byte plus eight data bytes, 9 in total, matching writeFixed64.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(8) + 8;
        }
        if (this.exchangeAccountInfo != null && this.exchangeAccountInfo.length > 0) {
            int i = 0;
            while (true) {
                if (i >= this.exchangeAccountInfo.length) {
                    break;
                }
                ExchangeInfo$ExchangeAccountInfo element = this.exchangeAccountInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                i++;
            }
        }
        if (this.dpcInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.dpcInfo);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // 9 is field 1 with the 64-bit fixed wire type, read as a little-endian long.
                case 9:
                    this.exchangeInfoId = input.readRawLittleEndian64();
                    continue;
                case 18:
                    // 18 is field 2. Consecutive entries are counted in advance and the array is
                    // grown once. For example, an empty array and a run of 2 give a new array of
                    // 2: the first entry is read followed by readTag to consume the second tag,
                    // and the last is read without it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.exchangeAccountInfo == null ? 0 : this.exchangeAccountInfo.length;
                    ExchangeInfo$ExchangeAccountInfo[] newArray = new ExchangeInfo$ExchangeAccountInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.exchangeAccountInfo, 0, newArray, 0, i);
                    }
                    int i2 = i;
                    while (i2 < newArray.length - 1) {
                        newArray[i2] = new ExchangeInfo$ExchangeAccountInfo();
                        input.readMessage(newArray[i2]);
                        input.readTag();
                        i2++;
                    }
                    newArray[i2] = new ExchangeInfo$ExchangeAccountInfo();
                    input.readMessage(newArray[i2]);
                    this.exchangeAccountInfo = newArray;
                    continue;
                // 26 is field 3. A second occurrence merges into the existing object instead of
                // replacing it, so later values overwrite earlier ones and fields left unset are
                // kept.
                case 26:
                    if (this.dpcInfo == null) {
                        this.dpcInfo = new ExchangeInfo$DpcInfo();
                    }
                    input.readMessage(this.dpcInfo);
                    continue;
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
}
