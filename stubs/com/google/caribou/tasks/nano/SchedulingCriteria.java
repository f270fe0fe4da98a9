// Stand-in for the vendor nano message caribou.tasks.nano SchedulingCriteria. The project reads none of its fields,
// so the schema names none: every field it is given is kept as an unknown field and written back.
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SchedulingCriteria extends ExtendableMessageNano {

    public SchedulingCriteria() {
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
