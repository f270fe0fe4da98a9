package com.google.android.libraries.wear.common.communication.wearable.data;

import kotlin.coroutines.Continuation;

/** Single writer interface for putting data items through the wearable data client. */
public interface DataClientWriter {

  /** Post contents of data to a path on the local node. */
  Object putDataItemForLocalNode(String path, byte[] data, Continuation continuation);
}
