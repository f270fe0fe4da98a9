package com.google.android.gms.people.model;

import com.google.android.gms.common.data.Freezable;

/**
 * Extends Freezable, so a caller can take a frozen copy through freeze().
 */
public interface Owner extends Freezable {

    /**
     * @return the display name of the owner account
     */
    String getDisplayName();

    /**
     * @return the account name of the owner account
     */
    String getAccountName();

}
