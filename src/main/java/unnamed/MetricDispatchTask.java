/*
 * Turns one Metric into a finished session record and sends it through every transmitter. The
 * controller's untyped slots, cast here, supply the storage holder with its sampler and rate
 * limit, the app metadata provider, the ambient item source, the extension provider and the
 * dispatcher's transmitter list. call picks a limit record, then fills transport, storage timing,
 * label, limits, debug settings, extras, event name and extension fields in that order on a
 * protobuf builder, builds it, sends it, and counts the dispatch against the rate limit only when
 * no transmitter threw.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.common.flogger.GoogleLogger;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.logging.Level;
import javax.inject.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

public final class MetricDispatchTask implements AsyncCallable
{
	public final TilesManager2 controller;
    public final Metric metric;

    public MetricDispatchTask(TilesManager2 controller, Metric metric)
    {
        this.controller = controller;
        this.metric = metric;
    }

    @Override
    public final ListenableFuture call()
    {
		LimitRecord storageLimitRecord;
		// Unsampled metrics bypass the sampler and get a fixed limit record with maxItems 2.
		if (this.metric.isUnsampled) {
			GeneratedMessageLite.Builder builder = new LimitRecordBuilder();
			// Before each direct field write, a builder whose instance has the high bit of
			// memoizedSerializedSize clear is first copied with copyOnWriteInternal, so the write
			// lands in the builder's own instance; the same guard comes before every write below.
			if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0)
				builder.copyOnWriteInternal();
			LimitRecord limit = (LimitRecord) builder.instance;
			limit.maxItems = 2;
			// Bit 4 of bitField marks maxItems as present; every field write below pairs its value
			// with that field's own bit.
			limit.bitField |= 4;
			storageLimitRecord = (LimitRecord) builder.build();
		} else {
			Long sampleRate = this.metric.sampleRatePermille;
			// With sampling enabled, the sampler derives the limits from this metric's
			// sampleRatePermille; otherwise its defaults are used whatever the rate.
			if (((ActionHolder) this.controller.storage).enabled)
				storageLimitRecord = ((ActionHolder) this.controller.storage).sampler.parametersFor(sampleRate);
			else
                storageLimitRecord = ((ActionHolder) this.controller.storage).sampler.defaultParameters();
        }
        // A maxBytes of -1 ends the task here with an immediate void future. Nothing is built or sent, and the rate
        // limit is not incremented.
        if (storageLimitRecord.maxBytes == -1L) {
            return Futures.immediateVoidFuture();
        }

		AppMetadata appMetadata;
		appMetadata = (AppMetadata) ((Provider) this.controller.dataSource).get();

        GeneratedMessageLite.Builder sessionBuilder = new SessionRecordBuilder();
        // The builder starts from a copy of the metric's session record, so the Metric's own
        // message is not modified.
        sessionBuilder.mergeFrom(this.metric.metric);

        GeneratedMessageLite.Builder configBuilder = new ConfigBuilder();

        if ((configBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
            configBuilder.copyOnWriteInternal();
        Config2 config = (Config2) configBuilder.instance;
        // The transport config stores the app version minus one, e.g. version 12 becomes 11; host,
        // path and token are copied only when non-null, each under its own presence bit.
        config.f = appMetadata.version - 1;
        config.c |= 4;

        if (appMetadata.host != null) {
            if ((configBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
                configBuilder.copyOnWriteInternal();
            config = (Config2) configBuilder.instance;
            config.c |= 1;
            config.d = appMetadata.host;
        }

        if ((configBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
            configBuilder.copyOnWriteInternal();
        config = (Config2) configBuilder.instance;
        config.c |= 8;
        config.g = 528828091L;

        if (appMetadata.path != null) {
            if ((configBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
                configBuilder.copyOnWriteInternal();
            config = (Config2) configBuilder.instance;
            config.c |= 2;
            config.e = appMetadata.path;
        }

        if (appMetadata.token != null) {
            if ((configBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
                configBuilder.copyOnWriteInternal();
            config = (Config2) configBuilder.instance;
            config.c |= 0x10;
            config.h = appMetadata.token;
        }

        if ((sessionBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
            sessionBuilder.copyOnWriteInternal();
        SessionRecord session = (SessionRecord) sessionBuilder.instance;
        session.transport = (Config2) configBuilder.build();
        session.bitField |= 0x1000000;

        // Storage timing is added only when StorageChecks allows it for the app context: startTime
        // holds the storage directory's free space in KiB, e.g. 5,242,880 free bytes gives 5120,
        // and endTime comes from the metadata's supplier.
        if (StorageChecks.isEnabled(appMetadata.context))
        {
            GeneratedMessageLite.Builder timingBuilder = new ConfigRecordBuilder();
            long freeStorageSpace = appMetadata.storage.getDirectory().getFreeSpace();
            if ((timingBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
                timingBuilder.copyOnWriteInternal();
            TimingRecord timing = (TimingRecord) timingBuilder.instance;
            timing.bitField |= 1;
            timing.startTime = freeStorageSpace / 1024L;
            long endTime = (Long) appMetadata.endTimeSupplier.get();
            if ((timingBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
                timingBuilder.copyOnWriteInternal();
            timing = (TimingRecord) timingBuilder.instance;
            timing.bitField |= 2;
            timing.endTime = endTime;

            if ((sessionBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
                sessionBuilder.copyOnWriteInternal();
            session = (SessionRecord) sessionBuilder.instance;
            session.timing = (TimingRecord) timingBuilder.build();
            session.bitField |= 0x4000000;
        }

        String accountableComponentName;
		// A null accountableComponent provider leaves the name null, which TextUtils.isEmpty
		// treats like an empty name, so no label is written.
		if (appMetadata.accountableComponent == null) {
			accountableComponentName = null;
		} else {
			accountableComponentName = ((AccountableComponent) appMetadata.accountableComponent.get()).name;
		}
		if (!TextUtils.isEmpty(accountableComponentName)) {
			// prefix the existing label title with the accountable component name
			Label4 labelToAlter = this.metric.metric.alerts;
			Label4 labelFilled = labelToAlter == null ? Label4.DEFAULT_INSTANCE : labelToAlter;

			GeneratedMessageLite.Builder labelBuilder = new LabelBuilder4();
			labelBuilder.mergeFrom(labelFilled);

			// An empty title is replaced by the name alone; otherwise the name is put before the
			// title with a double colon, e.g. name "alpha" and title "beta" give "alpha::beta".
			if (((Label4) labelBuilder.instance).d.isEmpty()) {
				if ((labelBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
					labelBuilder.copyOnWriteInternal();
				Label4 label = (Label4) labelBuilder.instance;
				label.c |= 1;
				label.d = accountableComponentName;
			} else {
				String accountableComponentTitle = new StringBuilder(accountableComponentName).append("::").append(((Label4) labelBuilder.instance).d).toString();
				if ((labelBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
					labelBuilder.copyOnWriteInternal();
				Label4 label = (Label4) labelBuilder.instance;
				label.c |= 1;
				label.d = accountableComponentTitle;
			}
			if ((sessionBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
				sessionBuilder.copyOnWriteInternal();
			session = (SessionRecord) sessionBuilder.instance;
			session.alerts = (Label4) labelBuilder.build();
			session.bitField |= 0x10000000;
        }

        // The session is built at this point and a fresh builder is seeded from that snapshot, so
        // every later write goes to the new builder.
        SessionRecord builtSession = (SessionRecord) sessionBuilder.build();
        sessionBuilder = new SessionRecordBuilder();
        sessionBuilder.mergeFrom(builtSession);

        if ((sessionBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
            sessionBuilder.copyOnWriteInternal();
        session = (SessionRecord) sessionBuilder.instance;
        // This is the limit record from the first step, attached under bit 0x400000 whether it
        // came from the sampler or from the unsampled branch.
        session.limits = storageLimitRecord;
        session.bitField |= 0x400000;

        // attach debug event logs if there're any
        if (this.metric.debugLogsTime != null && ((Optional) this.controller.context).isPresent()) {
            ((Boolean) ((Provider) this.controller.model).get()).booleanValue();

            List debugLogs = new ArrayList<>();
            Collections.sort(debugLogs, TaskComparators.DEBUG_LOG_ORDER);
            GeneratedMessageLite.Builder settingsBuilder = new SettingsRecordBuilder();
            // Entries before this index are skipped, so at most debugLogsSize remain: 9 entries
            // with a limit of 4 give 5, starting at the sixth, and fewer entries than the limit
            // give 0. The list as created here is empty, so the branch is skipped and an empty
            // settings record is attached.
            int numberOfExcessLogs = Math.max(debugLogs.size() - this.metric.debugLogsSize, 0);
            if (numberOfExcessLogs < debugLogs.size()) {
                Object payload = ((DebugLogEntry) debugLogs.get(numberOfExcessLogs)).payload;
                throw null;
            }
            ConfigRecord settings = (ConfigRecord) settingsBuilder.build();
            if ((sessionBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
                sessionBuilder.copyOnWriteInternal();
            session = (SessionRecord) sessionBuilder.instance;
            session.config = settings;
            session.bitField |= 0x800000;
        }

        // extensions
        Optional ambientHost = (Optional) this.controller.ambientHost;
        // Ambient items are appended rather than replacing the list, so extras already present in
        // the copied session record stay ahead of them.
        if (ambientHost.isPresent()) {
            ImmutableList items =
					((ItemListProvider) ambientHost.get()).getItems();
			if ((sessionBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
				sessionBuilder.copyOnWriteInternal();
			session = (SessionRecord) sessionBuilder.instance;
			Internal.ProtobufList extensions = session.extras;
			// When the list is not modifiable, it is replaced by a mutable copy with room for 10 if
			// it is empty, otherwise twice its size, e.g. 4 gives 8.
			if (!extensions.isModifiable()) {
				int size = extensions.size();
				session.extras = extensions.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
			}
			AbstractMessageLite.Builder.addAll(items, session.extras);
        }

        // custom user event name
        if (this.metric.isEventNameConstant) {
            if ((sessionBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
                sessionBuilder.copyOnWriteInternal();
            session = (SessionRecord) sessionBuilder.instance;
            if (this.metric.customEventName != null) {
                session.bitField |= 4;
                session.deviceId = this.metric.customEventName;
            } else {
                session.bitField &= ~4;
                session.deviceId = SessionRecord.DEFAULT_INSTANCE.deviceId;
            }
        } else if (this.metric.customEventName != null) {
			if ((sessionBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
				sessionBuilder.copyOnWriteInternal();
			session = (SessionRecord) sessionBuilder.instance;
			session.bitField |= 2;
			session.userId = this.metric.customEventName;
        } else {
			if ((sessionBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
				sessionBuilder.copyOnWriteInternal();
			session = (SessionRecord) sessionBuilder.instance;
			session.bitField &= ~2;
			session.userId = SessionRecord.DEFAULT_INSTANCE.userId;
        }

        ItemState generalItemState = (ItemState) ((Provider) this.controller.initializedModel).get();
        // When both the provider's state and the metric's extension exist, they are merged with
        // the provider's first, so fields set in the extension take precedence. When only one
        // exists it is used as is, and with neither the quota field is left untouched.
        if (generalItemState != null || this.metric.metricExtension != null) {
            if (generalItemState == null) {
				Preconditions.checkNotNull(this.metric.metricExtension);
				generalItemState = this.metric.metricExtension;
			} else if (this.metric.metricExtension != null) {
                GeneratedMessageLite.Builder mergedItemStateBuilder = new ItemStateBuilder();
				mergedItemStateBuilder.mergeFrom((GeneratedMessageLite) generalItemState);
                mergedItemStateBuilder.mergeFrom(this.metric.metricExtension);
				generalItemState = (ItemState) mergedItemStateBuilder.build();
			}
			if ((sessionBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
				sessionBuilder.copyOnWriteInternal();
			session = (SessionRecord) sessionBuilder.instance;
			session.quota = generalItemState;
			session.bitField |= 0x8000000;
        }

        // save the accountable component name to the label.
        if (this.metric.accountableComponentName != null) {
            GeneratedMessageLite.Builder labelBuilder = new LabelBuilder4();
			if ((labelBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
				labelBuilder.copyOnWriteInternal();
			Label4 label = (Label4) labelBuilder.instance;
			label.c |= 1;
			label.d = this.metric.accountableComponentName;

			if ((sessionBuilder.instance.memoizedSerializedSize & 0x80000000) == 0)
				sessionBuilder.copyOnWriteInternal();
			session = (SessionRecord) sessionBuilder.instance;
			session.alerts = (Label4) labelBuilder.build();
			session.bitField |= 0x10000000;
        }

        // send
        SessionRecord finalSystemMetric = (SessionRecord) sessionBuilder.build();
        // The transmitter list is read through the dispatcher's memoized supplier, so it is
        // computed on the first dispatch and reused afterwards.
        ImmutableList transmitters = (ImmutableList) ((MetricDispatcher) this.controller.metricDispatcher).transmitters.get();

        ImmutableList.Builder transmissionFutureBuilder =
                ImmutableList.builderWithExpectedSize(transmitters.size());

        RuntimeException lastThrownException = null;
        // Each transmitter gets the same built record even after an earlier one throws. Each
        // failure is logged, the first becomes the exception to rethrow, and later ones are
        // attached to it as suppressed.
        for (int i = 0, transmitterCount = transmitters.size(); i < transmitterCount; i++) {
            PrimesTransmitter transmitter = (PrimesTransmitter) transmitters.get(i);
            try {
                transmissionFutureBuilder.add(transmitter.send(finalSystemMetric));
            } catch (RuntimeException e) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) MetricDispatcher.LOGGER.at(Level.WARNING)).withCause(e))
                        .withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/core/MetricDispatcher", "dispatch",
                                66,
                                "MetricDispatcher.java"))
                        .log("One transmitter failed to send message");
                if (lastThrownException == null) {
                    lastThrownException = e;
                } else {
                    lastThrownException.addSuppressed(e);
                }
            }
        }

        // Any failure ends the dispatch after every send was attempted: futures from transmitters
        // that succeeded are dropped and the rate limit is not incremented.
        if (lastThrownException != null) {
            throw lastThrownException;
        }
        // The send futures are combined with EMPTY_NAMES_TASK, whose call returns null, run by the
        // direct executor.
        final ListenableFuture future = CommonUtils.combineIterable(transmissionFutureBuilder.build()).call(BluetoothNamesTask.EMPTY_NAMES_TASK, MoreExecutors.directExecutor());

        ((ActionHolder) this.controller.storage)
                .rateLimit.increment();

        return future;
    }
}
