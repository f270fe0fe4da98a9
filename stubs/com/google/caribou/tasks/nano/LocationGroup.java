// Stand-in for the vendor nano message caribou.tasks.nano LocationGroup, written from its callers: the
// chain info and the category info, under the field numbers the project's lite LocationGroup gives them
// (4 and 5). Fields the project does not name are kept as unknown fields and written back.
package com.google.caribou.tasks.nano;

import com.google.caribou.tasks.CategoryInfo;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.LiteNanoBridge;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Writes and reads a nano ChainInfo as field 4 and a lite CategoryInfo through the bridge as field
 * 5; any other field is kept as unknown data and written back after them.
 */
public final class LocationGroup extends ExtendableMessageNano {
    public ChainInfo chainInfo = null;
    public CategoryInfo categoryInfo = null;

    public LocationGroup() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chainInfo != null) {
            output.writeMessage(4, this.chainInfo);
        }
        if (this.categoryInfo != null) {
            LiteNanoBridge.writeMessageLite(output, 5, this.categoryInfo);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chainInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.chainInfo);
        }
        if (this.categoryInfo != null) {
            size += CodedOutputStream.computeMessageSize(5, this.categoryInfo);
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
                case 34:
                    if (this.chainInfo == null) {
                        this.chainInfo = new ChainInfo();
                    }
                    input.readMessage(this.chainInfo);
                    break;
                case 42:
                    this.categoryInfo = (CategoryInfo) LiteNanoBridge.readMessageLite(input, (Parser) CategoryInfo.DEFAULT_INSTANCE.getParserForType());
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
