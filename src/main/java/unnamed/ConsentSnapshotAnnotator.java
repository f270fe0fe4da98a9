/*
 * Stamps a consent summary onto a snapshot message builder. accept builds a LatencyInfo holding up
 * to two consent values: one from the data item fetcher, and one from the policy's current consent
 * state when a policy is present. It then stores that LatencyInfo as the latency field of the
 * EntryRecord inside the given builder. Each ConsentState is translated to a ConsentStatus through
 * a fixed map. A failed data item load is only logged; its field stays unset and the rest still
 * proceeds.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.flogger.GoogleLogger;
import com.google.protobuf.GeneratedMessageLite;
import java.io.IOException;

public final class ConsentSnapshotAnnotator implements SnapshotMessageConsumer {
   public static final int DEFAULT_VALUE = 0;
   private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/clockwork/common/logging/consentdataitem/ReportingConsentSnaphotAnnotator");
   /**
    * Maps the four ConsentState values put in the static block to their ConsentStatus. It is built
    * once when the class loads.
    */
   private static final ImmutableMap CONSENT_MAP;
   private final ConsentDataItemFetcher fetcher;
   private final ConsentLoggingPolicy snapshotProvider;

   public ConsentSnapshotAnnotator(ConsentDataItemFetcher fetcherCompat, ConsentLoggingPolicy snapshotProvider) {
      this.fetcher = fetcherCompat;
      this.snapshotProvider = snapshotProvider;
   }

   @Override
   public final void accept(Object snapshot) {
      LatencyInfo defaultLatencyInfo = LatencyInfo.DEFAULT_INSTANCE;
      GeneratedMessageLite.Builder consentBuilder = new LatencyInfoBuilder();

      try {
         // An IOException from load skips the rest of this block, so dataItemConsent and its
         // presence bit stay unset.
         ConsentStatus dataItemStatus = toReportingConsent(this.fetcher.load());
         // Copy the message before writing unless it is still mutable.
         if ((consentBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            consentBuilder.copyOnWrite();
         }
         LatencyInfo latencyInfo = (LatencyInfo)consentBuilder.instance;
         latencyInfo.dataItemConsent = dataItemStatus.value;
         // Setting bit 1 records that dataItemConsent is present in the message.
         latencyInfo.bitField |= 1;
      } catch (IOException e) {
         ((GoogleLogger.Api)((GoogleLogger.Api)((GoogleLogger.Api)LOGGER.atWarning()).withCause(e)).withInjectedLogSite("com/google/android/clockwork/common/logging/consentdataitem/ReportingConsentSnaphotAnnotator", "annotate", 66, "ReportingConsentSnaphotAnnotator.java")).log("Failed to load consent data item for snapshot");
      }

      // A null policy leaves policyConsent and bit 2 unset. A present policy must hold a state the
      // map knows, or toReportingConsent throws out of accept.
      if (this.snapshotProvider != null) {
         ConsentStatus policyStatus = toReportingConsent((ConsentState)this.snapshotProvider.consentState.get());
         if ((consentBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            consentBuilder.copyOnWrite();
         }
         LatencyInfo latencyInfo = (LatencyInfo)consentBuilder.instance;
         latencyInfo.policyConsent = policyStatus.value;
         latencyInfo.bitField |= 2;
      }

      GeneratedMessageLite.Builder destinationBuilder = (GeneratedMessageLite.Builder)snapshot;
      // The destination builder gets the same copy-before-write check as the local one, since its
      // message is written next.
      if ((0x80000000 & destinationBuilder.instance.memoizedSerializedSize) == 0) {
         destinationBuilder.copyOnWrite();
      }
      // The snapshot must be a builder whose message is an EntryRecord; any other object fails
      // these casts with ClassCastException.
      EntryRecord message = (EntryRecord)((ConfigSourceBuilder)destinationBuilder).instance;
      LatencyInfo value = (LatencyInfo)consentBuilder.build();
      EntryRecord defaultInstance = EntryRecord.DEFAULT_INSTANCE;
      // getClass throws NullPointerException on a null message, which makes this line a null check
      // before the assignment.
      value.getClass();
      message.latency = value;
      // Bit 16 records that the latency field is set on the record.
      message.bitField0_ |= 16;
   }

   /**
    * A state with no mapping, null included, raises IllegalArgumentException rather than yielding
    * null.
    */
   private static ConsentStatus toReportingConsent(ConsentState state) {
      ConsentStatus reportingConsent = (ConsentStatus)CONSENT_MAP.get(state);
      if (reportingConsent != null) {
         return reportingConsent;
      } else {
         throw new IllegalArgumentException("Invalid reporting consent: " + String.valueOf(state));
      }
   }

   static {
      ImmutableMap.Builder consentMapBuilder = ImmutableMap.builder();
      consentMapBuilder.put(ConsentState.UNKNOWN, ConsentStatus.CONSENT_UNKNOWN);
      consentMapBuilder.put(ConsentState.CONSENTED, ConsentStatus.CONSENT_ALLOWED);
      consentMapBuilder.put(ConsentState.DECLINED, ConsentStatus.CONSENT_DENIED);
      consentMapBuilder.put(ConsentState.LEGACY, ConsentStatus.CONSENT_LEGACY);
      CONSENT_MAP = consentMapBuilder.build();
   }
}
