/*
 * Keeps the device's accounts for the module bus. initialize registers with the bus and adds an
 * AccountManager listener, and produceAccounts wraps whatever list is held in accounts into an
 * AccountsUpdateEvent for subscribers. The list starts empty, so a produce before any update
 * reports no accounts; destroy removes the listener.
 */
package com.google.android.clockwork.home.module.accountsupdate;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.AccountsUpdateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.common.collect.ImmutableList;

/** Listens for account updates and provides the current accounts as an event. */
public final class AccountsUpdateModule implements BasicModule, ModuleBus$Registrant {
    private final AccountManager accountManager;
    private final AccountsUpdateListener accountsListener = new AccountsUpdateListener(this);
    ModuleBus moduleBus;
    ImmutableList<Account> accounts = ImmutableList.of();

    public AccountsUpdateModule(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void initialize(ModuleBus bus) {
        // The bus is stored before the listener is added, because the add below calls the listener
        // at once.
        this.moduleBus = bus;
        bus.register(this);
        // true: the listener is also called right away with the current accounts.
        accountManager.addOnAccountsUpdatedListener(accountsListener, null, true);
    }

    @Override
    public void destroy() {
        accountManager.removeOnAccountsUpdatedListener(accountsListener);
        moduleBus = null;
    }

    @Produce
    public AccountsUpdateEvent produceAccounts() {
        // The held list is immutable, so the event can share it.
        return new AccountsUpdateEvent(accounts);
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        // Only the count is dumped, not the account names.
        ipw.printPair("accounts", accounts.size());
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
