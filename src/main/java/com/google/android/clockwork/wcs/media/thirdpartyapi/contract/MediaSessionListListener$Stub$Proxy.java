/*
 * Wraps a binder as a proxy bound to the MediaSessionListListener descriptor; it adds no
 * transaction methods of its own.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseProxy;

public final class MediaSessionListListener$Stub$Proxy extends BaseProxy implements IInterface {
  public MediaSessionListListener$Stub$Proxy(IBinder iBinder) {
    super(iBinder, "com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListListener");
  }
}
