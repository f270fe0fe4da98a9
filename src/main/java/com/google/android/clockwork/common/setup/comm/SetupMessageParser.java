/*
 * Parses raw bytes into a fresh SetupMessage for the protocol layer, passing any IOException from
 * malformed data up to the caller.
 */
package com.google.android.clockwork.common.setup.comm;

import com.google.android.clockwork.api.common.setup.nano.SetupMessage;
import com.google.android.clockwork.common.protocomm.ProtoParser;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SetupMessageParser implements ProtoParser {
  @Override
  public MessageNano parse(byte[] data) throws IOException {
    return MessageNano.mergeFrom(new SetupMessage(), data);
  }
}
