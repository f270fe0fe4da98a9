// Stand-in for Play services' GooglePlayServicesRepairableException (no registry serves it):
// thrown when Play services needs an install or an update the user can make.
package com.google.android.gms.common;

public final class GooglePlayServicesRepairableException extends Exception {
    private final int connectionStatusCode;

    public GooglePlayServicesRepairableException(int connectionStatusCode, String message) {
        super(message);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
