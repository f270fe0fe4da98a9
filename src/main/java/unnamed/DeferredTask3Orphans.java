/*
 * AsyncCallable that builds a metric future, chosen by a kind id. Kind 0 builds a system health
 * metric holding a network usage metric from a batch of network metric data and returns the
 * recorder's dispatch future. Any other kind checks the uploader's gate, drops events of some
 * kinds that lack a field, updates the secondary and primary upload states, and returns a future
 * from an upload callable run after both state futures. Protobuf-lite builders are written
 * directly through their instance, each write preceded by the mutability check on
 * memoizedSerializedSize.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;

import com.google.common.util.concurrent.Futures;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.base.Optional;
import android.os.Trace;
import androidx.wear.ambient.AmbientLifecycleObserverKt;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Iterator;
import java.util.Set;

/**
 * The DeferredTask3 kinds that no existing class constructs (0, the network usage metric; the
 * default, the metric upload) and whose types are declared nowhere, with their constructors (split
 * from it). Out of the build.
 */
public final class DeferredTask3Orphans implements AsyncCallable {
  /**
   * 0 selects the network metric path; every other value selects the upload path.
   */
  private final int kind;
  public final Object first;
  /**
   * The network data batch for kind 0, the payload builder for the upload path.
   */
  public final Object second;

  public final ListenableFuture call() {
    switch (this.kind){
      case 0: {
        NetworkMetricService service = (NetworkMetricService) this.first;
        TilesManager2 recorder = service.recorder;
        MetricBuilder metricBuilder = Metric.newBuilder();
        NetworkMetricCollector collector = (NetworkMetricCollector) service.collectorProvider.get();
        NetworkUsageMetric usageDefault = NetworkUsageMetric.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder usageBuilder = new NetworkUsageMetricBuilder();
        // Only the batch length and its first element are read.
        NetworkMetricData[] batch = (NetworkMetricData[]) this.second;
        // An empty batch goes straight to the health metric with an empty usage metric.
        if (batch.length > 0) {
          NetworkEventUsage eventDefault = NetworkEventUsage.DEFAULT_INSTANCE;
          GeneratedMessageLite.Builder eventBuilder = new NetworkEventUsageBuilder();
          NetworkMetricData head = batch[0];
          int errorType = head.errorType;
          int statusCode = head.statusCode;
          long endTime = head.endTime;
          long startTime = head.startTime;
          int connectionType = head.connectionType;
          // Protobuf-lite treats an instance as mutable only while the sign bit of
          // memoizedSerializedSize is set; when it is clear, the builder copies its instance
          // before the field writes below. The same check precedes each later direct write to a
          // builder's instance.
          if ((eventBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            eventBuilder.copyOnWriteInternal();
          }
          NetworkEventUsage event = (NetworkEventUsage) eventBuilder.instance;
          event.presenceBits |= 0x20;
          event.statusCode = 0;
          int networkTypeCode = batch[0].networkTypeCode;
          NetworkRequestDetails detailsDefault = NetworkRequestDetails.DEFAULT_INSTANCE;
          GeneratedMessageLite.Builder detailsBuilder = new NetworkRequestDetailsBuilder();
          int detailsTypeCode = batch[0].networkTypeCode;
          if ((detailsBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            detailsBuilder.copyOnWriteInternal();
          }
          NetworkRequestDetails details = (NetworkRequestDetails) detailsBuilder.instance;
          details.presenceBits = 1 | details.presenceBits;
          details.typeCode = 0;
          NetworkRequestDetails builtDetails = (NetworkRequestDetails) detailsBuilder.build();
          if ((eventBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            eventBuilder.copyOnWriteInternal();
          }
          NetworkEventUsage eventWithDetails = (NetworkEventUsage) eventBuilder.instance;
          // getClass() throws a NullPointerException if the built details are null, before they
          // are stored on the event.
          builtDetails.getClass();
          eventWithDetails.details = builtDetails;
          eventWithDetails.presenceBits |= 0x400000;
          NetworkMetricData current = batch[0];
          String host = current.host;
          String contentType = current.contentType;
          if (!TextChecks.isNullOrEmpty(null)) {
            throw null;
          }
          if ((eventBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            eventBuilder.copyOnWriteInternal();
          }
          NetworkEventUsage eventWithSize = (NetworkEventUsage) eventBuilder.instance;
          eventWithSize.requestSize = 0;
          eventWithSize.presenceBits |= 0x100;
          NetworkConfigurations configurations = (NetworkConfigurations) collector.configProvider.get();
          NetworkMetricData last = batch[0];
          String url = last.url;
          ProcessStatsMessage clientInfo = last.clientInfo;
          throw null;
        }
        SystemHealthMetric healthDefault = SystemHealthMetric.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder healthBuilder = new SystemHealthMetricBuilder();
        if ((healthBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
          healthBuilder.copyOnWriteInternal();
        }
        SystemHealthMetric health = (SystemHealthMetric) healthBuilder.instance;
        // On this path the usage builder never had fields set, so the stored usage metric is
        // empty.
        NetworkUsageMetric usage = (NetworkUsageMetric) usageBuilder.build();
        usage.getClass();
        health.networkUsageMetric = usage;
        health.presenceBits |= 0x20;
        // The provider lookup is wrapped so that a failure from the config provider is logged as a
        // warning and the metric is still built and dispatched.
        try {
          Optional extensionProvider = ((NetworkConfigurations) collector.configProvider.get()).metricExtensionProvider;
        } catch (Exception e) {
          ((LogApi) ((LogApi) ((LogApi) NetworkMetricCollector.logger.atWarning()).withCause(e))
              .withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/network/NetworkMetricCollector",
                  "getMetric", 252, "NetworkMetricCollector.java"))
              .log("Exception while getting network metric extension!");
        }
        metricBuilder.setMetric((SystemHealthMetric) healthBuilder.build());
        // The returned future is what the recorder's dispatch gives for the built metric.
        return recorder.dispatch(metricBuilder.build());
      }
      default: {
        MetricUploader uploader = (MetricUploader) this.first;
        ListenableFuture result;
        // When the gate rejects, a completed void future is returned and nothing is uploaded.
        if (!uploader.uploadGate.check(null)) {
          result = Futures.immediateVoidFuture();
        } else {
          final PayloadBuilder2 payloadBuilder = (PayloadBuilder2) this.second;
          Payload payload = (Payload) payloadBuilder.message;
          int eventType = payload.eventType;
          int eventKind = AmbientLifecycleObserverKt.l(eventType);
          // The labelled block reaches the presence test only when the kind that l returns for
          // eventType is 3 or 2; every other kind, 0 included, breaks out and goes on to upload.
          // Example: kind 2 with bit 0x10 clear returns an empty future, while kind 1 continues.
          checkEventKind: {
            if (eventKind == 0 || eventKind != 3) {
              int otherKind = AmbientLifecycleObserverKt.l(eventType);
              if (otherKind == 0 || otherKind != 2) {
                break checkEventKind;
              }
            }
            // Events of these kinds are only sent when the 0x10 field is present.
            if ((payload.presenceBits & 0x10) == 0) {
              return Futures.immediateVoidFuture();
            }
          }
          // Both upload states are updated before the upload, secondary first, and each step
          // yields an already-completed future holding the absent value.
          UploadState uploadState = (UploadState) uploader.stateProvider.get();
          uploadState.secondaryState.update(SecondaryUpdate.INSTANCE);
          ListenableFuture secondaryResult = CommonUtils.immediateFuture(AbsentValue.INSTANCE);
          uploadState.primaryState.update(PrimaryUpdate.INSTANCE);
          ListenableFuture primaryResult = CommonUtils.immediateFuture(AbsentValue.INSTANCE);
          // The upload callable receives the uploader, the payload builder and both state futures;
          // it runs on the direct executor once both futures have succeeded, and its future
          // becomes the result.
          result = CommonUtils.whenAllSucceed(secondaryResult, primaryResult)
              .call(new UploadCallable(uploader, payloadBuilder, secondaryResult, primaryResult, 1), MoreExecutors.directExecutor());
        }
        return result;
      }
    }
    }

  public DeferredTask3Orphans(NetworkMetricService metricQueue, NetworkMetricData[] smallerBatches, int kind) {
    this.kind = kind;
    this.first = metricQueue;
    this.second = smallerBatches;
  }

  public DeferredTask3Orphans(MetricUploader metricRecorder, PayloadBuilder2 payloadBuilder2, int kind) {
    this.kind = kind;
    this.first = metricRecorder;
    this.second = payloadBuilder2;
  }
}
