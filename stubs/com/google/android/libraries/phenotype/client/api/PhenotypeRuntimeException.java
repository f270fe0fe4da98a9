// Stand-in for the Phenotype client library's PhenotypeRuntimeException (no registry serves it): a
// failed Phenotype service call, with the service's status code.
package com.google.android.libraries.phenotype.client.api;

public class PhenotypeRuntimeException extends RuntimeException {
    public final int errorCode;

    public PhenotypeRuntimeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
