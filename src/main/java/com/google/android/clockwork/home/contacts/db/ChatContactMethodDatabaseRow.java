package com.google.android.clockwork.home.contacts.db;

import com.google.common.base.Preconditions;

/** Representation of a contact method provided by a third-party chat app, within our database. */
public final class ChatContactMethodDatabaseRow {
  /**
   * A dataId of -1 means the builder's field was never assigned, since the builder starts at -1
   * and has no setter for it.
   */
  public final String opaqueId;
  public final String label;
  public final String mimeType;
  public final long dataId;

  ChatContactMethodDatabaseRow(ChatContactMethodDatabaseRow$Builder builder) {
    opaqueId = (String) Preconditions.checkNotNull(builder.opaqueId);
    label = (String) Preconditions.checkNotNull(builder.label);
    mimeType = (String) Preconditions.checkNotNull(builder.mimeType);
    dataId = builder.dataId;
  }
}
