/*
 * Records the number of accounts of type com.google in a snapshot log. It builds a
 * Cw$CwSnapshotLog$AccountLog holding that count and hands it, together with the snapshot being
 * built, to a static helper of Cw$CwSnapshotLog.
 */
package com.google.android.clockwork.home.accounts;

import android.accounts.AccountManager;

import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.common.logging.Cw$CwSnapshotLog$AccountLog;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import com.google.common.base.Preconditions;

public final class AccountSnapshotAnnotator implements SnapshotAnnotator {
    private final AccountManager accountManager;

    public AccountSnapshotAnnotator(AccountManager manager) {
        // Fails at construction on a null manager, so annotation can use it without checks.
        this.accountManager = (AccountManager) Preconditions.checkNotNull(manager);
    }

    @Override
    public final void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(GeneratedMessageLite.Builder builder) {
        int googleAccountCount = this.accountManager.getAccountsByType("com.google").length;
        GeneratedMessageLite.Builder accountLogBuilder = (GeneratedMessageLite.Builder) Cw$CwSnapshotLog$AccountLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
        // copyOnWrite comes before each direct field write, so the write lands on the builder's
        // own instance and not on an already built message.
        accountLogBuilder.copyOnWrite();
        Cw$CwSnapshotLog$AccountLog accountLog = (Cw$CwSnapshotLog$AccountLog) accountLogBuilder.instance;
        // Marks the field as present as well as storing the count, so a count of 0 is still
        // recorded as set.
        accountLog.bitField0_ |= 1;
        accountLog.numberOfGoogleAccounts_ = googleAccountCount;
        builder.copyOnWrite();
        Cw$CwSnapshotLog.access$121800$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPPR9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNK6TP48DRL6RJ1E1PMGRRK9HNME921CDHMUTBEEH66UPP489QMIR34CLP3MAAM0((Cw$CwSnapshotLog) builder.instance, accountLogBuilder);
    }
}
