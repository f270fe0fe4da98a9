package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.accountsync.nano.AccountMessage;
import com.google.android.clockwork.common.protocomm.ProtoParser;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class AccountMessageParser implements ProtoParser {
  @Override
  public final MessageNano parse(byte[] bytes) throws IOException {
    // Every call parses into a new AccountMessage, so no fields carry over from an earlier one.
    return MessageNano.mergeFrom(new AccountMessage(), bytes);
  }
}
