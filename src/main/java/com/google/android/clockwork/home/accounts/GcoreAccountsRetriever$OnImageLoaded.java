/*
 * Holds the AvatarResultCallback whose retriever receives the decoded bitmap.
 */
package com.google.android.clockwork.home.accounts;

public final class GcoreAccountsRetriever$OnImageLoaded {
    public final AvatarResultCallback avatarCallback;

    GcoreAccountsRetriever$OnImageLoaded(AvatarResultCallback avatarResultCallback) {
        this.avatarCallback = avatarResultCallback;
    }
}
