// Stand-in for the vendor nano message geo.sidekick ClickActionProto.ClickAction. The project reads none of its fields,
// so the schema names none: every field it is given is kept as an unknown field and written back.
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ClickActionProto$ClickAction extends ExtendableMessageNano {

    public ClickActionProto$ClickAction() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 ends the input; storeUnknownField returns false on an end-group tag.
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
