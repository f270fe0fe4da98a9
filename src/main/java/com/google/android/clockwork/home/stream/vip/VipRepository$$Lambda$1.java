/*
 * Merges candidates read from disk into the repository's in-memory table while holding its table
 * lock, keyed by name and package name. When the pair is already in the table, the two candidates
 * are combined before storing. Once every loaded candidate is stored, the loaded-from-disk flag is
 * set, still inside the lock.
 */
package com.google.android.clockwork.home.stream.vip;

import com.google.android.clockwork.api.common.vip.VipCandidate;
import com.google.android.clockwork.api.common.vip.VipCandidate$Builder;
import com.google.android.clockwork.api.common.vip.VipCandidates;
import com.google.android.clockwork.common.reactive.CwReactive;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Iterator;

import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;

final class VipRepository$$Lambda$1 implements CwReactive$Subscriber {
  private final VipRepository repository;

  VipRepository$$Lambda$1(VipRepository vipRepository) {
    this.repository = vipRepository;
  }

  public final void onComplete(Object obj) {
    VipRepository vipRepository = this.repository;
    VipCandidates vipCandidates = (VipCandidates) obj;
    synchronized (vipRepository.candidatesTableLock) {
      VipCandidate vipCandidate;
      Iterator it = vipCandidates.candidates_.iterator();
      while (true) {
        if (it.hasNext()) {
          vipCandidate = (VipCandidate) it.next();
          // Looks up the (name, package) pair; when it is absent, the loaded candidate is stored
          // as it is.
          VipCandidate vipCandidate2 = (VipCandidate) vipRepository.candidatesTable.get(vipCandidate.name_, vipCandidate.packageName_);
          if (vipCandidate2 != null) {
            // Merge with the candidate already in the table: latest sighting, summed count.
            VipCandidate$Builder builder = (VipCandidate$Builder) vipCandidate.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null);
            // The builder starts from the loaded candidate's fields, so only the last-seen time
            // and the count are overridden.
            builder.mergeFrom(vipCandidate);
            VipCandidate$Builder lastSeenBuilder = builder.setLastSeenMs(Math.max(vipCandidate2.lastSeenMs_, vipCandidate.lastSeenMs_));
            // Example: a table entry seen 3 times at 1000 ms and a loaded one seen 2 times at 800
            // ms give 5 times at 1000 ms.
            vipCandidate = (VipCandidate) ((GeneratedMessageLite) lastSeenBuilder.setTimesSeen(vipCandidate2.timesSeen_ + vipCandidate.timesSeen_).build());
          }
          vipRepository.candidatesTable.put(vipCandidate.name_, vipCandidate.packageName_, vipCandidate);
        } else {
          break;
        }
      }
      // Also set when the loaded message holds no candidates.
      vipRepository.hasFinishedLoadingCandidatesFromDisk = true;
    }
  }
}
