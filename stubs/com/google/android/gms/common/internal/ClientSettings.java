// Stand-in for the Play services client library's ClientSettings: the account and scopes a
// GoogleApiClient was built with, handed to each API's client.
package com.google.android.gms.common.internal;

import android.accounts.Account;

import java.util.Collections;
import java.util.Set;

public final class ClientSettings {
    private final Account account;
    private final Set<String> scopes;

    public ClientSettings(Account account, Set<String> scopes) {
        this.account = account;
        this.scopes = scopes == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(scopes);
    }

    public Account getAccount() {
        return account;
    }

    public String getAccountName() {
        return account == null ? null : account.name;
    }

    public Set<String> getRequiredScopes() {
        return scopes;
    }
}
