package com.google.android.libraries.wear.wcs.client.companion;

import com.google.android.libraries.wear.wcs.contract.companion.RemoteActionErrorCode;
import com.google.android.libraries.wear.wcs.contract.companion.RemoteActionMessageId;

/** Used to return the result of an attempt to send an Intent to the companion device. */
public interface RemoteActionCallback {

  /** Action completed successfully on the companion device. */
  void success(@RemoteActionMessageId int messageId);

  /** Action failed to fire on the companion device because of an error. */
  void error(@RemoteActionErrorCode int errorCode);
}
