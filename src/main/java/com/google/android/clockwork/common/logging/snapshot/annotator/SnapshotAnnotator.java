package com.google.android.clockwork.common.logging.snapshot.annotator;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Annotates the snapshot proto passed in arguments.
 *
 * <p>Interface to be implemented by classes that build some pieces of an overall snapshot log.
 */
public interface SnapshotAnnotator {
  /**
   * Annotates the snapshot log builder that is being built.
   *
   * @param snapshotBuilder The builder to be used.
   */
  void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(GeneratedMessageLite.Builder snapshotBuilder);
}
