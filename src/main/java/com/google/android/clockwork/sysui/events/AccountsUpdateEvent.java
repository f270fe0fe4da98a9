package com.google.android.clockwork.sysui.events;

import com.google.common.collect.ImmutableList;

import unnamed.SysUiEvent;

/** The accounts on the watch changed; carries the current list. */
public final class AccountsUpdateEvent implements SysUiEvent {
  public final ImmutableList accounts;

  public AccountsUpdateEvent(ImmutableList accounts) {
    this.accounts = accounts;
  }

  @Override
  public final String toString() {
    return "AccountsUpdateEvent(accounts=" + this.accounts + ')';
  }
}
