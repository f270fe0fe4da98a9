// Stand-in for Play services' GooglePlayServicesNotAvailableException (no registry serves it):
// thrown when Play services is missing, which it always is on these machines.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
