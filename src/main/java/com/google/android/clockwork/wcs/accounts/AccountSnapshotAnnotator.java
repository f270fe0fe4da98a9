/*
 * Records the number of com.google accounts in the accountLog field of a snapshot proto being
 * built. It fills a new AccountLog builder, then writes the built message straight into the
 * snapshot builder's instance. It sets the presence bits by hand, in the way generated lite-proto
 * setters do.
 */
package com.google.android.clockwork.wcs.accounts;

import android.accounts.AccountManager;

import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.common.logging.Cw$CwSnapshotLog$AccountLog;
import com.google.common.logging.Cw$CwSnapshotLog$AccountLog$Builder;
import com.google.common.logging.Cw$CwSnapshotLog$Builder;
import com.google.protobuf.GeneratedMessageLite;

public final class AccountSnapshotAnnotator implements SnapshotAnnotator {
  private final AccountManager accountManager;

  public AccountSnapshotAnnotator(AccountManager accountManager) {
    // Fails with NullPointerException at construction rather than later, when annotate runs.
    Preconditions.checkNotNull(accountManager);
    this.accountManager = accountManager;
  }

  @Override
  public final void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(GeneratedMessageLite.Builder snapshotBuilder) {
    Cw$CwSnapshotLog$Builder snapshot = (Cw$CwSnapshotLog$Builder) snapshotBuilder;
    // An empty result gives 0, which is still recorded with its presence bit set.
    int length = this.accountManager.getAccountsByType("com.google").length;
    Cw$CwSnapshotLog$AccountLog defaultInstance = Cw$CwSnapshotLog$AccountLog.DEFAULT_INSTANCE;
    Cw$CwSnapshotLog$AccountLog$Builder builder = new Cw$CwSnapshotLog$AccountLog$Builder();
    // A builder that has already produced a message copies its instance first, so the earlier
    // message is not changed by the writes below.
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    Cw$CwSnapshotLog$AccountLog accountLog = (Cw$CwSnapshotLog$AccountLog) builder.instance;
    // Bit 1 marks numberOfGoogleAccounts as present.
    accountLog.bitField0_ |= 1;
    accountLog.numberOfGoogleAccounts_ = length;
    // Same copy-on-write step for the snapshot builder before its instance is written.
    if (snapshot.isBuilt) {
      snapshot.copyOnWriteInternal();
      snapshot.isBuilt = false;
    }
    Cw$CwSnapshotLog cwSnapshotLog = (Cw$CwSnapshotLog) snapshot.instance;
    Cw$CwSnapshotLog$AccountLog build = (Cw$CwSnapshotLog$AccountLog) builder.build();
    Cw$CwSnapshotLog defaultInstance2 = Cw$CwSnapshotLog.DEFAULT_INSTANCE;
    if (build == null) {
      throw new NullPointerException();
    }
    cwSnapshotLog.accountLog_ = build;
    // Bit 2 marks accountLog as present on the snapshot; any earlier accountLog is replaced.
    cwSnapshotLog.bitField0_ |= 2;
  }
}
