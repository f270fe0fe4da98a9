/*
 * Subclass used as the full binder; it adds no members and only passes the service up to
 * StreamClientBinder.
 */
package com.google.android.clockwork.stream;

/** Full binder for accessing {@link StreamManagerService}. */
public final class StreamManagerService$StreamManagerBinder
        extends StreamManagerService$StreamClientBinder {
    public StreamManagerService$StreamManagerBinder(StreamManagerService service) {
        super(service);
    }
}
