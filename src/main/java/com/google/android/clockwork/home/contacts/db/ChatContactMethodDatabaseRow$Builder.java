/*
 * Collects the fields of a chat contact method row and builds the immutable row. Each setter
 * rejects null and returns the builder for chaining, and dataId keeps -1 unless the public field
 * is assigned directly.
 */
package com.google.android.clockwork.home.contacts.db;

import com.google.common.base.Preconditions;

public final class ChatContactMethodDatabaseRow$Builder {
  public String opaqueId;
  public String label;
  public String mimeType;
  public long dataId;

  public ChatContactMethodDatabaseRow$Builder () {
    this.dataId = -1;
  }

  public final ChatContactMethodDatabaseRow$Builder setOpaqueId(String value) {
    this.opaqueId = (String) Preconditions.checkNotNull(value);
    return this;
  }

  public final ChatContactMethodDatabaseRow$Builder setLabel(String value) {
    this.label = (String) Preconditions.checkNotNull(value);
    return this;
  }

  public final ChatContactMethodDatabaseRow$Builder setMimeType(String value) {
    this.mimeType = (String) Preconditions.checkNotNull(value);
    return this;
  }

  /**
   * Throws NullPointerException unless opaqueId, label and mimeType were all set, because the row
   * constructor checks each of them.
   */
  public final ChatContactMethodDatabaseRow build() {
    return new ChatContactMethodDatabaseRow(this);
  }
}
