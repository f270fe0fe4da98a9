/*
 * Wraps a StreamManagerService in a Binder, so a caller bound in the same process reaches the
 * service object through the public mService field.
 */
package com.google.android.clockwork.stream;

import android.os.Binder;

/** Basic binder for accessing {@link StreamManagerService}. */
public class StreamManagerService$StreamClientBinder extends Binder {
    public final StreamManagerService mService;

    public StreamManagerService$StreamClientBinder(StreamManagerService service) {
        super();
        this.mService = service;
    }
}
