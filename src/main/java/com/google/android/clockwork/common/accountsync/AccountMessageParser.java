package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.api.common.accountsync.AccountMessage;
import com.google.android.clockwork.common.protocomm.ProtoParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class AccountMessageParser implements ProtoParser {
  @Override
  public final MessageLite parse(byte[] bytes) {
    // Uses the generated extension registry so registered AccountMessage extensions are parsed
    // rather than kept as unknown fields.
    ExtensionRegistryLite registry = ExtensionRegistryLite.getGeneratedRegistry();
    // The cast holds because parsing starts from AccountMessage's default instance.
    return (AccountMessage) GeneratedMessageLite.parseFrom(AccountMessage.DEFAULT_INSTANCE, bytes, registry);
  }
}
