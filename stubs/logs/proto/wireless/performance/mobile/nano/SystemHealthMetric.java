// Stand-in for the performance library's SystemHealthMetric nano message (not served by any registry).
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** One system-health record; the callers only serialize it, so it carries no fields of its own. */
public final class SystemHealthMetric extends MessageNano {
  @Override
  public SystemHealthMetric mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
