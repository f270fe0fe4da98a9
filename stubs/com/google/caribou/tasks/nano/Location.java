// Stand-in for the vendor nano message caribou.tasks.nano Location, written from its callers: the
// name (presence bit 4), the location type as an enum number (bit 16) and the location alias id, under
// the field numbers the project's lite Location gives them (3, 5 and 8). Fields the project does not
// name are kept as unknown fields and written back.
package com.google.caribou.tasks.nano;

import com.google.caribou.tasks.LocationAliasId;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.LiteNanoBridge;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Location extends ExtendableMessageNano {
    public int bitField0_ = 0;
    public String name_ = "";
    public Integer locationType_ = null;
    public LocationAliasId locationAliasId = null;

    public Location() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.name_);
        }
        if ((this.bitField0_ & 16) != 0 && this.locationType_ != null) {
            output.writeInt32(5, this.locationType_.intValue());
        }
        if (this.locationAliasId != null) {
            LiteNanoBridge.writeMessageLite(output, 8, this.locationAliasId);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name_);
        }
        if ((this.bitField0_ & 16) != 0 && this.locationType_ != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.locationType_.intValue());
        }
        if (this.locationAliasId != null) {
            size += CodedOutputStream.computeMessageSize(8, this.locationAliasId);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 26:
                    this.name_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 40:
                    this.locationType_ = Integer.valueOf(input.readRawVarint32());
                    this.bitField0_ |= 16;
                    break;
                case 66:
                    this.locationAliasId = (LocationAliasId) LiteNanoBridge.readMessageLite(input, (Parser) LocationAliasId.DEFAULT_INSTANCE.getParserForType());
                    break;
                default:
                    // Tag 0 ends the input; storeUnknownField returns false on an end-group tag.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
