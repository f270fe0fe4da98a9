/*
 * Sends one Clearcut log event to the logging service, after optional modifiers, per-source
 * sampling and serialization. doExecute first runs the logger's event modifiers and then the
 * process-wide ones, and any of them can drop the event. It then filters the sampling rules for
 * the event's source and code, and drops the event when a device-stable hash falls outside a
 * rule's keep fraction. Finally it builds a LogEventParcelable with a serialized event and an
 * optional counters extension. It sends this over a one-way binder call whose reply comes back
 * through a callback.
 */
package com.google.android.gms.clearcut.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.util.Log;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.ClearcutLogger$EventModifier;
import com.google.android.gms.clearcut.ClearcutLogger$LogSampler;
import com.google.android.gms.clearcut.Counters$CountersProducer;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.playlog.internal.PlayLoggerContext;
import com.google.android.gsf.Gservices;
import com.google.android.libraries.directboot.DirectBootUtils;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;
import com.google.wireless.android.play.playlog.proto.ClientAnalytics$LogEvent;
import com.google.wireless.android.play.playlog.proto.ClientAnalytics$LogEvent$Builder;
import com.google.wireless.android.play.playlog.proto.LogSamplingRulesProto$LogSamplingRules;
import com.google.wireless.android.play.playlog.proto.LogSamplingRulesProto$LogSamplingRules$Rule;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

final class ClearcutLoggerApiImpl$LogEventMethodImpl extends BaseImplementation.ApiMethodImpl {
    
    /**
     * Caller's builder; doExecute reads it but may log a different builder returned by a modifier.
     */
    private final ClearcutLogger.LogEventBuilder logEventBuilder;

    public ClearcutLoggerApiImpl$LogEventMethodImpl(ClearcutLogger.LogEventBuilder logEventBuilder, GoogleApiClient googleApiClient) {
      super(ClearcutLogger.API, googleApiClient);
      this.logEventBuilder = logEventBuilder;
    }

    /**
     * Each early return settles the result itself: a modifier failure, a modifier drop, a
     * sampled-out event or a producer failure. Only events that pass all steps reach the binder
     * call.
     */
    protected final void doExecute(ClearcutLoggerClientImpl clearcutLoggerClientImpl) {
      try 
      {
        IClearcutLoggerCallbacks$Stub callback = new ClearcutLoggerApiImpl$LogEventMethodImpl$LogEventCallback(this);
        ClearcutLogger.LogEventBuilder builder = logEventBuilder;
        try
        {
          // Each modifier returns the builder to log, or null to drop the event.
          Iterator iterator = builder.logger.eventModifiers.iterator();
          // The logger's own modifiers run before the process-global ones, and the global loop is
          // skipped once a builder is null.
          while (builder != null && iterator.hasNext())
          {
            builder = ((ClearcutLogger$EventModifier)iterator.next()).apply();
          }
          if (builder != null)
          {
            Iterator iterator1 = ClearcutLogger.processGlobalEventModifiers.iterator();
            while (builder != null && iterator1.hasNext())
            {
              builder = ((ClearcutLogger$EventModifier)iterator1.next()).apply();
            }
          }
        } catch (RuntimeException e) {
            // A throwing modifier aborts the call with status code 10 and nothing is sent.
            Log.e("ClearcutLoggerApiImpl", "derived ClearcutLogger.EventModifier ", e);
            setFailedResult(new Status(10, "EventModifier"));
            return;
        }
        // A null builder means a modifier dropped the event, and the callback is told it succeeded
        // without contacting the service.
        if (builder == null)
        {
          callback.onLogEvent(Status.RESULT_SUCCESS);
          return;
        } 

        ClearcutLogger$LogSampler logSampler = builder.logger.logSampler;
        String sourceName = builder.logSourceName;
        int eventCode = ((ClientAnalytics$LogEvent) builder.logEvent.instance).eventCode_;

        String temp;
        // An empty source name counts as no name, which leaves no rules, so the event cannot be
        // sampled out.
        if (sourceName == null || sourceName.isEmpty())
          temp = null; else temp = sourceName;

        List rules;
        if (temp == null)
        {
          rules = new ArrayList();
        } else
        {
          List list1;
          // Without a context there are no rules, so sampling keeps the event.
          if (((LogSamplerImpl) logSampler).context == null)
          {
            list1 = Collections.emptyList();
          } else
          {
            // Flags are cached per source name in a static map, and putIfAbsent makes concurrent
            // callers share whichever flag was stored first.
            PhenotypeFlag phenotypeflag = (PhenotypeFlag) LogSamplerImpl.flagMap.get(temp);
            if (phenotypeflag == null)
            {
              phenotypeflag = PhenotypeFlag.value(
                  LogSamplerImpl.FLAG_FACTORY,
                  temp,
                  LogSamplingRulesProto$LogSamplingRules.DEFAULT_INSTANCE,
                  LogSamplerImpl$$ExternalSyntheticLambda0.INSTANCE,
                  false);
              PhenotypeFlag existingFlag = (PhenotypeFlag) LogSamplerImpl.flagMap.putIfAbsent(temp, phenotypeflag);
              if (existingFlag != null)
                phenotypeflag = existingFlag;
            }
            list1 = ((LogSamplingRulesProto$LogSamplingRules) phenotypeflag.get()).rules_;
          }

          // Keep rules without an event code, with event code 0, or matching this event.
          ArrayList arraylist = new ArrayList();
          for (LogSamplingRulesProto$LogSamplingRules$Rule rule : (List<LogSamplingRulesProto$LogSamplingRules$Rule>) list1)
          {
            // For event code 7, a rule that has event code 3 set is skipped, while a rule with the
            // bit unset or code 0 is kept.
            if ((rule.bitField0_ & 1) != 0 && rule.eventCode_ != 0 && rule.eventCode_ != eventCode)
              continue;
            arraylist.add(rule);
          }
          rules = arraylist;
        }

        // Rules are checked in order, and the first one that samples the event out ends the call.
        for (LogSamplingRulesProto$LogSamplingRules$Rule rule : (List<LogSamplingRulesProto$LogSamplingRules$Rule>) rules)
        {
          String correlationToken = rule.correlationToken_;
          Context context = ((LogSamplerImpl) logSampler).context;

          long l1;
          // The device id is 0 in direct-boot mode or without a context, and that 0 still feeds
          // the hash.
          if (DirectBootUtils.isDirectBoot(context))
          {
            l1 = 0L;
          } else
          if (LogSamplerImpl.androidId == null)
          {
            if (context == null)
            {
              l1 = 0L;
            } else
            {
              // The permission check result is cached statically, so it runs at most once per
              // process unless the field is reset.
              if (LogSamplerImpl.hasGserviceReadPermission == null)
              {
                LogSamplerImpl.hasGserviceReadPermission = Boolean.valueOf(Wrappers.packageManager(context).context.checkCallingOrSelfPermission("com.google.android.providers.gsf.permission.READ_GSERVICES") == PackageManager.PERMISSION_GRANTED);
              }
              if (LogSamplerImpl.hasGserviceReadPermission.booleanValue())
              {
                // The id is read from Gservices with a default of 0 and cached, so later events
                // skip the lookup; without the permission it is fixed at 0.
                LogSamplerImpl.androidId = Long.valueOf(Gservices.getLong(context.getContentResolver(), "android_id", 0L));
              } else
              {
                LogSamplerImpl.androidId = Long.valueOf(0L);
              }
              l1 = LogSamplerImpl.androidId.longValue();
            }
          } else
          {
            l1 = LogSamplerImpl.androidId.longValue();
          }

          long l;
          // Hashing the token's UTF-8 bytes followed by the big-endian id keeps the decision
          // stable per device and token, so the same device always gets the same outcome for a
          // rule.
          if (correlationToken != null && !correlationToken.isEmpty())
          {
            byte[] abyte0 = correlationToken.getBytes(LogSamplerImpl.UTF_8);
            ByteBuffer bytebuffer = ByteBuffer.allocate(abyte0.length + 8);
            bytebuffer.put(abyte0);
            bytebuffer.putLong(l1);
            l = FarmHashFingerprint64.hashBytes(bytebuffer.array());
          } else
          {
            l = FarmHashFingerprint64.hashBytes(ByteBuffer.allocate(8).putLong(l1).array());
          }

          // With numerator 1 and denominator 10, hash 25 gives 5, which is at least 1, so the
          // event is dropped; hash 30 gives 0 and is kept. For a negative hash, MAX_VALUE % d + 1
          // is 2^63 mod d, so the sum is the unsigned hash mod d. A negative numerator or a
          // denominator of 0 or less never drops.
          long l2 = rule.keepNumerator_;
          long l3 = rule.keepDenominator_;
          // Unsigned remainder of the hash; events at or above the numerator are sampled out.
          if (l2 >= 0L && l3 > 0L && (l >= 0L ? l % l3
              : (Long.MAX_VALUE % l3 + 1L + (l & 0x7fffffffffffffffL) % l3) % l3) >= l2)
          {
            // A sampled-out event completes as success without reaching the service.
            setResult(Status.RESULT_SUCCESS);
            return;
          }
        }

        LogEventParcelable logEventParcelable;
        try {
            ClearcutLogger clearcutLogger = builder.logger;
            String packageName = clearcutLogger.packageName;
            Context context = clearcutLogger.context;
            // Double-checked locking reads the version once per process, and if the lookup fails
            // the value stays -1, so the next event tries again.
            if (ClearcutLogger.packageVersionCode == -1) {
                synchronized (ClearcutLogger.class) {
                    if (ClearcutLogger.packageVersionCode == -1) {
                        try {
                            ClearcutLogger.packageVersionCode = context.getPackageManager()
                                    .getPackageInfo(context.getPackageName(), 0).versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.wtf("ClearcutLogger", "This can't happen.", e);
                        }
                    }
                }
            }
            final ClearcutLogger.MessageProducer localExtensionProducer = builder.extensionProducer;
            logEventParcelable = new LogEventParcelable(
                new PlayLoggerContext(packageName, ClearcutLogger.packageVersionCode, builder.logSourceName, builder.qosTier, (EnumSet)builder.logger.piiLevelSet), 
                (ClientAnalytics$LogEvent) builder.logEvent.build(), 
                localExtensionProducer, 
                true);

            ClientAnalytics$LogEvent logEvent = logEventParcelable.logEvent;
            Preconditions.checkNotNull(logEvent);
            // The built event is copied into a fresh builder so that an extension can be added
            // without touching the original.
            GeneratedMessageLite.Builder eventBuilder = new ClientAnalytics$LogEvent$Builder();
            eventBuilder.mergeFrom(logEvent);

            // An extension is produced only when a producer exists and the event has no extension
            // yet. The cast means any other producer type fails here and is reported as a
            // MessageProducer failure.
            if (logEventParcelable.extensionProducer != null && logEvent.sourceExtension_.size() == 0)
            {  
                GeneratedMessageLite generatedmessagelite = ((Counters$CountersProducer)logEventParcelable.extensionProducer).toProto();
                ByteString sourceExtension = ByteString.copyFrom(serialize(generatedmessagelite));
                // A builder that has already been built must copy its instance before mutation, or
                // it would change a message that was already handed out.
                if (eventBuilder.isBuilt)
                {
                    eventBuilder.copyOnWriteInternal();
                    eventBuilder.isBuilt = false;
                }
                ClientAnalytics$LogEvent instance = (ClientAnalytics$LogEvent) eventBuilder.instance;
                // Bit 0x400 marks the extension field as present, so it is serialized.
                instance.bitField0_ |= 0x400;
                instance.sourceExtension_ = sourceExtension;
            }
            logEventParcelable.logEvent = (ClientAnalytics$LogEvent) eventBuilder.build();
            // The serialized bytes travel with the parcelable alongside the parsed event.
            logEventParcelable.logEventBytes = serialize(logEventParcelable.logEvent);
        } catch (RuntimeException e) {
            // Runtime failures while building or serializing, including in the producer, end with
            // status code 10 and nothing is sent.
            Log.e("ClearcutLoggerApiImpl", "derived ClearcutLogger.MessageProducer ", e);
            setFailedResult(new Status(10, "MessageProducer"));
            return;
        }

        // Transaction code 1 is one-way, so the call returns at once and any reply arrives only
        // through the callback written before the parcelable.
        BaseProxy clearcutLoggerService = (IClearcutLoggerService$Stub$Proxy) clearcutLoggerClientImpl.getService();
        Parcel parcel = clearcutLoggerService.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callback);
        Codecs.writeParcelable(parcel, logEventParcelable);
        clearcutLoggerService.transactOneway(1, parcel);
      } catch (Throwable throwable) {
        // Checked throwables from the binder call escape unchanged without being declared.
        throw rethrow$(throwable);
      }
    }

    /**
     * The array is sized to the exact serialized length, so checkNoSpaceLeft fails if the schema
     * wrote fewer bytes than it measured.
     */
    private static byte[] serialize(GeneratedMessageLite message) {
      try {
        int memoizedSerializedSize = message.memoizedSerializedSize;
        // -1 means the size has not been computed, and the computed size is stored on the message
        // for later calls.
        if (memoizedSerializedSize == -1) {
          memoizedSerializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
          message.memoizedSerializedSize = memoizedSerializedSize;
        }
        byte[] bytes = new byte[memoizedSerializedSize];
        CodedOutputStream stream = CodedOutputStream.newInstance(bytes);
        Protobuf.INSTANCE.schemaFor(message)
            .writeTo(message, CodedOutputStreamWriter.forCodedOutput(stream));
        stream.checkNoSpaceLeft();
        return bytes;
      } catch (IOException e) {
        String name = message.getClass().getName();
        throw new RuntimeException("Serializing " + name + " to a byte array threw an IOException (should never happen).", e);
      }
    }

    @Override
    protected final void doExecute(Api.AnyClient client) {
      // Bridges the generic client type to the typed overload, and fails with a cast error for any
      // other client.
      doExecute((ClearcutLoggerClientImpl) client);
    }

    @Override
    protected final Result createFailedResult(Status status) {
      // A Status is itself a Result, so failures are reported as the bare status.
      return status;
    }

    @Override
    public final void setResult(Object o) {
      super.setResult((Result) o);
    }

    // Rethrows checked exceptions from the binder call without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
}
