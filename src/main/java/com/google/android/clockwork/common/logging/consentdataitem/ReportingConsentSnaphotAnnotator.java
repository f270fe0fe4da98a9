/*
 * Adds a consent section to a snapshot log. It fetches the consent data item synchronously, reads
 * the current consent from the logging policy when one exists, converts each to the proto consent
 * enum, and attaches the filled consent builder to the snapshot builder. The two sources fill
 * separate fields, marked by presence bits 1 and 2, so either can be absent while the other is
 * set. A failed data item fetch is logged and skipped, so the snapshot still gets a consent
 * section.
 */
package com.google.android.clockwork.common.logging.consentdataitem;

import android.content.Context;

import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.logging.policy.ReportingConsent;
import com.google.android.clockwork.common.logging.policy.ReportingConsentLoggingPolicy;
import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.flogger.GoogleLogger;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.common.logging.Cw$CwSnapshotLog$HomeLogConsentLog;
import com.google.common.logging.Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class ReportingConsentSnaphotAnnotator implements SnapshotAnnotator {

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/android/clockwork/common/logging/consentdataitem/"
              + "ReportingConsentSnaphotAnnotator");

  /**
   * Maps each of the four ReportingConsent values named here; any value outside the map makes
   * convertConsentToProto throw.
   */
  private static final ImmutableMap<ReportingConsent, Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy>
      CONSENT_TYPE_MAP =
          ImmutableMap.<ReportingConsent, Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy>builder()
              .put(ReportingConsent.UNKNOWN, Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy.CONSENT_UNKNOWN)
              .put(ReportingConsent.CONSENTED, Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy.CONSENT_ALLOWED)
              .put(ReportingConsent.DECLINED, Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy.CONSENT_DENIED)
              .put(ReportingConsent.LEGACY, Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy.CONSENT_LEGACY)
              .build();
  private final ConsentDataItemFetcher fetcher;
  /**
   * May be null, since create obtains it with getOrNull; annotate then leaves the policy field
   * unset.
   */
  private final ReportingConsentLoggingPolicy policy;

  public static ReportingConsentSnaphotAnnotator create(Context context) {
    return new ReportingConsentSnaphotAnnotator(
        new ConsentDataItemFetcher(((GmsWrappers) GmsWrappers.INSTANCE.get(context)).dataApiReader),
        (ReportingConsentLoggingPolicy) ReportingConsentLoggingPolicy.INSTANCE.getOrNull(context));
  }

  /**
   * Private so that instances come from create; the fetcher must be non-null, but the policy may
   * be null.
   */
  private ReportingConsentSnaphotAnnotator(
      ConsentDataItemFetcher fetcher, ReportingConsentLoggingPolicy policy) {
    this.fetcher = Preconditions.checkNotNull(fetcher);
    this.policy = policy;
  }

  @Override
  public final void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(
      GeneratedMessageLite.Builder snapshotBuilder) {
    // Starts an empty consent log builder from the default instance; its fields are set below only
    // when their source yields a value.
    GeneratedMessageLite.Builder consentBuilder =
        (GeneratedMessageLite.Builder)
            Cw$CwSnapshotLog$HomeLogConsentLog.DEFAULT_INSTANCE
                .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                    GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
    try {
      // Runs on the caller's thread and blocks until the data layer answers.
      Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy dataItemPolicy =
          convertConsentToProto(fetcher.getReportingConsentSync());
      // copyOnWrite makes the builder own its instance before fields are written directly, so a
      // message built earlier is not changed.
      consentBuilder.copyOnWrite();
      Cw$CwSnapshotLog$HomeLogConsentLog consentLog =
          (Cw$CwSnapshotLog$HomeLogConsentLog) consentBuilder.instance;
      if (dataItemPolicy == null) {
        throw new NullPointerException();
      }
      // Bit 1 marks dataItemPolicy_ as present; without it the value would not count as set.
      consentLog.bitField0_ |= 1;
      consentLog.dataItemPolicy_ = dataItemPolicy.value;
    } catch (IOException ex) {
      logger
          .atWarning()
          .withCause(ex)
          .withInjectedLogSite(
              "com/google/android/clockwork/common/logging/consentdataitem/"
                  + "ReportingConsentSnaphotAnnotator",
              "annotate",
              57,
              "ReportingConsentSnaphotAnnotator.java")
          .log("Failed to load consent data item for snapshot");
    }

    if (policy != null) {
      // The supplier gives the policy's current consent, separate from the stored data item; for
      // example, a DECLINED value becomes CONSENT_DENIED with bit 2 set.
      Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy loggingPolicy =
          convertConsentToProto((ReportingConsent) policy.consentSupplier.get());
      consentBuilder.copyOnWrite();
      Cw$CwSnapshotLog$HomeLogConsentLog consentLog =
          (Cw$CwSnapshotLog$HomeLogConsentLog) consentBuilder.instance;
      if (loggingPolicy == null) {
        throw new NullPointerException();
      }
      consentLog.bitField0_ |= 2;
      consentLog.policy_ = loggingPolicy.value;
    }

    // The consent log is attached even when neither field was set, which gives an empty consent
    // section.
    snapshotBuilder.copyOnWrite();
    Cw$CwSnapshotLog.access$123000$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPPR9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNK6TP48DRL6RJ1E1PMGRRK9HNME928DTMMAJ3FCT1MURJJCLN78J3FCSI44TB9DHI6ASHR55B0____0(
        (Cw$CwSnapshotLog) snapshotBuilder.instance, consentBuilder);
  }

  /**
   * Looks up the proto enum; a null or unmapped consent throws IllegalArgumentException instead of
   * writing a default.
   */
  private static Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy convertConsentToProto(
      ReportingConsent consent) {
    Cw$CwSnapshotLog$HomeLogConsentLog$HomeConsentPolicy protoConsent = CONSENT_TYPE_MAP.get(consent);
    if (protoConsent == null) {
      throw new IllegalArgumentException("Invalid reporting consent: " + consent);
    }
    return protoConsent;
  }
}
