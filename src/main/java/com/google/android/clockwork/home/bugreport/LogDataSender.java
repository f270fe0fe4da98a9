/*
 * Stores a FileProviderHelper and a GoogleApiClientHelper given at construction and defines no
 * other behaviour.
 */
package com.google.android.clockwork.home.bugreport;

public final class LogDataSender {
    public LogDataSender(FileProviderHelper fileProviderHelper, GoogleApiClientHelper googleApiClientHelper) {
        this.fileProviderHelper = fileProviderHelper;
        this.clientHelper = googleApiClientHelper;
    }

    private final GoogleApiClientHelper clientHelper;
    private final FileProviderHelper fileProviderHelper;
}
