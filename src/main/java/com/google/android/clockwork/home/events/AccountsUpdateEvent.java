package com.google.android.clockwork.home.events;

import unnamed.SysUiEvent;

import com.google.common.collect.ImmutableList;

/**
 * The event for information about the accounts available on a device.
 */
public final class AccountsUpdateEvent implements SysUiEvent {

    /**
     * The accounts.
     */
    public final ImmutableList accounts;

    /**
     * The list is kept by reference, and an ImmutableList cannot be modified afterwards.
     */
    public AccountsUpdateEvent(ImmutableList accounts) {
        this.accounts = accounts;
    }
}
