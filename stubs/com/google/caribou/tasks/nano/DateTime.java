// Stand-in for the vendor nano message caribou.tasks.nano DateTime. The project reads none of its fields,
// so the schema names none: every field it is given is kept as an unknown field and written back.
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DateTime extends ExtendableMessageNano {

    public DateTime() {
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

    /** A Period value: 1 to 4 (morning, afternoon, evening, night); any other number throws. */
    public static int checkPeriodOrThrow(int value) {
        if (value >= 1 && value <= 4) {
            return value;
        }
        throw new IllegalArgumentException(new StringBuilder(38).append(value).append(" is not a valid enum Period").toString());
    }
}
