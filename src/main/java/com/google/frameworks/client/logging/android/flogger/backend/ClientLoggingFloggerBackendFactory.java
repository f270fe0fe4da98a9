/*
 * Creates Flogger backends that turn log calls at WARNING or above into LogRecordProto messages
 * and send them to Clearcut. The constructor reads the app's own version from PackageManager and
 * builds one shared ClientLoggingFloggerBackend, and every backend from create reads its options,
 * encoder, context and Clearcut API from it. log builds the record from the log site, level,
 * thread name, message and throwable chain, has the encoder wrap it as a client log event, then
 * connects a new GoogleApiClient whose callbacks carry the backend, data, event and client.
 * Nothing is sent when the message is null or empty and no throwable is attached.
 */
package com.google.frameworks.client.logging.android.flogger.backend;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.clockwork.common.logging.policy.LoggingPolicy$Decision;
import com.google.android.libraries.gcoreclient.clearcut.GcoreClearcutLoggerFactory;
import com.google.android.libraries.gcoreclient.common.api.GcoreApi;
import com.google.android.libraries.gcoreclient.common.api.GcoreGoogleApiClient;
import com.google.common.flogger.LogContext;
import com.google.common.flogger.LogSite;
import com.google.common.flogger.backend.LogData;
import com.google.common.flogger.backend.LoggerBackend;
import com.google.common.flogger.backend.android.AbstractAndroidBackend;
import com.google.common.flogger.backend.android.AndroidBackendFactory;
import com.google.common.logging.CwClientEvents;
import com.google.common.logging.proto2api.Eventid;
import com.google.common.logging.proto2api.Logrecord;
import com.google.frameworks.client.logging.android.ClientLoggingOptions;
import com.google.frameworks.client.logging.android.LogRecordProtoEncoder;
import com.google.protobuf.GeneratedMessageLite;

import java.util.concurrent.Executor;
import java.util.logging.Level;

/** Android Client Logging Flogger backend that generates log records and forwards them to clearcut. */
public final class ClientLoggingFloggerBackendFactory implements AndroidBackendFactory {
  /**
   * Shared by every backend created below; none of them holds its own copy of the options or
   * encoder.
   */
  public final ClientLoggingFloggerBackend backend;

  public ClientLoggingFloggerBackendFactory(
      Context context,
      GcoreApi clearcutApi,
      GcoreGoogleApiClient.BuilderFactory googleApiClientBuilderFactory,
      GcoreClearcutLoggerFactory clearcutLoggerFactory,
      Executor backgroundExecutor,
      ClientLoggingOptions options) {
    int versionCode;
    String versionName;
    try {
      PackageInfo packageInfo =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      versionCode = packageInfo.versionCode;
      versionName = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // Failing to find the app's own package turns into an AssertionError, so construction fails
      // instead of producing a backend without version values.
      throw new AssertionError(
          "Could not find our own package, this should be impossible.\nNo app version will appear"
              + " in logs.");
    }
    this.backend =
        new ClientLoggingFloggerBackend(
            context,
            clearcutApi,
            googleApiClientBuilderFactory,
            clearcutLoggerFactory,
            backgroundExecutor,
            options,
            versionCode,
            versionName);
  }

  @Override
  public LoggerBackend create(String loggerName) {
    return new AbstractAndroidBackend(loggerName) {
      @Override
      public boolean isLoggable(Level level) {
        ClientLoggingOptions options = backend.options;
        // All three checks must pass: the level is WARNING (900) or higher, so INFO (800) is
        // rejected; the enabled supplier yields true; and the policy decision is ALLOWED. Unboxing
        // throws if the supplier yields null.
        return level.intValue() >= Level.WARNING.intValue()
            && (Boolean) options.clientLoggingEnabled.get()
            && options.loggingPolicy.canLogToPrimes() == LoggingPolicy$Decision.ALLOWED;
      }

      @Override
      public void log(LogData data) {
        LogRecordProtoEncoder logRecordProtoEncoder = backend.logRecordProtoEncoder;
        // Only the unformatted message text is taken here; the call's arguments reach the encoder
        // later, and only when a template context exists.
        String logMessage = LogRecordProtoEncoder.getUnformattedMessageNoPii(data);
        Throwable throwable =
            (Throwable) LogRecordProtoEncoder.getMetadata(data, LogContext.Key.LOG_CAUSE);
        Logrecord.LogRecordProto proto;
        // && binds tighter than ||, so a record is built when the message is non-empty or a cause
        // is attached. For example, an empty message with a cause still yields a record, while an
        // empty message alone leaves proto null and nothing is sent.
        if (logMessage != null && !logMessage.isEmpty() || throwable != null) {
          LogSite logSite = data.getLogSite();
          Level level = data.getLevel();
          String className = logSite.getClassName();
          String methodName = logSite.getMethodName();
          // Starts a fresh, empty LogRecordProto builder from the default instance.
          GeneratedMessageLite.Builder recordBuilder =
              (GeneratedMessageLite.Builder)
                  Logrecord.LogRecordProto.DEFAULT_INSTANCE
                      .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                          GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
          Eventid.EventIdMessage eventId = LogRecordProtoEncoder.DUMMY_EVENT_ID_PROTO;
          // copyOnWrite must run before every field write so the builder owns a private instance;
          // record is re-read after each call because the call may replace recordBuilder.instance.
          recordBuilder.copyOnWrite();
          Logrecord.LogRecordProto record = (Logrecord.LogRecordProto) recordBuilder.instance;
          if (eventId == null) {
            throw new NullPointerException();
          }
          record.eventId_ = eventId;
          // Each field sets its own presence bit: event id 1, thread name 2, level 4, class name
          // 8, method name 0x10, message 0x40.
          record.bitField0_ |= 1;
          String threadName = Thread.currentThread().getName();
          recordBuilder.copyOnWrite();
          record = (Logrecord.LogRecordProto) recordBuilder.instance;
          if (threadName == null) {
            throw new NullPointerException();
          }
          record.bitField0_ |= 2;
          record.threadName_ = threadName;
          // Stores the numeric level, for example 900 for WARNING or 1000 for SEVERE.
          int levelValue = level.intValue();
          recordBuilder.copyOnWrite();
          record = (Logrecord.LogRecordProto) recordBuilder.instance;
          record.bitField0_ |= 4;
          record.level_ = levelValue;
          recordBuilder.copyOnWrite();
          record = (Logrecord.LogRecordProto) recordBuilder.instance;
          // A null class or method name from the log site throws NullPointerException, so this log
          // call is dropped.
          if (className == null) {
            throw new NullPointerException();
          }
          record.bitField0_ |= 8;
          record.sourceClassName_ = className;
          recordBuilder.copyOnWrite();
          record = (Logrecord.LogRecordProto) recordBuilder.instance;
          if (methodName == null) {
            throw new NullPointerException();
          }
          record.bitField0_ |= 0x10;
          record.sourceMethodName_ = methodName;
          // The message can be empty here when only a throwable caused the record, and it is still
          // stored in that case.
          if (logMessage != null) {
            recordBuilder.copyOnWrite();
            record = (Logrecord.LogRecordProto) recordBuilder.instance;
            if (logMessage == null) {
              throw new NullPointerException();
            }
            record.bitField0_ |= 0x40;
            record.message_ = logMessage;
          }
          if (throwable != null) {
            // Records the throwable itself, then each of its causes in turn.
            GeneratedMessageLite.Builder throwableBuilder =
                (GeneratedMessageLite.Builder)
                    Logrecord.ThrowableProto.DEFAULT_INSTANCE
                        .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                            GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
            GeneratedMessageLite.Builder outermostBlock =
                CwClientEvents
                    .fillBlock$5166KOBMC4NMOOBECSNL8Q3IDTRM2OJCCKTLKAACCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75TO74RRKDSP62S395T66UPRICLHMUSJ44HA6GSJFETGM4R3589M6UORBA1P6UT3F4H17AQBCCHIN4EO_0$5166KOBMC4NMOOBECSNL8Q3IDTRM2OJCCKTLKAACCDNMQBR7DTNMER355TO74RRKDTH7APHF8TIMSPBIC5Q6AP2DCLPN6OB7CL66IT354H17AQBCCHIN4EO_0(
                        throwable);
            throwableBuilder.copyOnWrite();
            Logrecord.ThrowableProto
                .access$4100$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUS3IDTQ6UCJ1E1KIUJ3FCTP6AORFE9I28L38E9NNEOB2DHIL0SJFEHNJMJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFE1P6UT3F69GN0Q9F9HNMESJ5CDNN4P14AHK74RRNC5H6OPA2DHNM6QQGE9NN8RP489QMIR34CLP3MAAM0(
                    (Logrecord.ThrowableProto) throwableBuilder.instance, outermostBlock);
            // The loop follows getCause until it returns null or the throwable names itself as its
            // own cause. Cause blocks are appended from the outermost throwable inward, so A
            // caused by B caused by C adds A, then B, then C.
            while (true) {
              Throwable cause = throwable.getCause();
              if (cause == null || cause == throwable) {
                recordBuilder.copyOnWrite();
                // The throwable builder is attached to the log record only after the whole chain
                // has been added to it.
                Logrecord.LogRecordProto
                    .access$11100$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUS3IDTQ6UCJ1E1KIUJ3FCTP6AORFE9I28J3FCT96AORFE9I50SJFEHNJMJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFE1P6UT3F69GN0Q9F9HNMESJ5CDNN4P14AHK74RRNC5H6OPAGE9NN8RP489QMIR34CLP3MAAM0(
                        (Logrecord.LogRecordProto) recordBuilder.instance, throwableBuilder);
                break;
              }
              GeneratedMessageLite.Builder causeBlock =
                  CwClientEvents
                      .fillBlock$5166KOBMC4NMOOBECSNL8Q3IDTRM2OJCCKTLKAACCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75TO74RRKDSP62S395T66UPRICLHMUSJ44HA6GSJFETGM4R3589M6UORBA1P6UT3F4H17AQBCCHIN4EO_0$5166KOBMC4NMOOBECSNL8Q3IDTRM2OJCCKTLKAACCDNMQBR7DTNMER355TO74RRKDTH7APHF8TIMSPBIC5Q6AP2DCLPN6OB7CL66IT354H17AQBCCHIN4EO_0(
                          cause);
              throwableBuilder.copyOnWrite();
              Logrecord.ThrowableProto
                  .access$4800$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUS3IDTQ6UCJ1E1KIUJ3FCTP6AORFE9I28L38E9NNEOB2DHIL0SJFEHNJMJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFE1P6UT3F69GN0Q9F9HNMESJ5CDNN4P14AHK74RRNC5H6OPA2DHNM6QQGE9NN8RP489QMIR34CLP3MAAM0(
                      (Logrecord.ThrowableProto) throwableBuilder.instance, causeBlock);
              throwable = cause;
            }
          }
          proto = (Logrecord.LogRecordProto) recordBuilder.build();
        } else {
          proto = null;
        }
        GeneratedMessageLite.Builder clientLogEvent = null;
        if (proto != null) {
          // With a template context, the encoder also receives the log call's arguments; otherwise
          // it gets only the record.
          if (data.getTemplateContext() != null) {
            clientLogEvent =
                    logRecordProtoEncoder.generateClientLogEvent(proto, data.getArguments());
          } else {
            clientLogEvent = logRecordProtoEncoder.generateClientLogEvent(proto);
          }
        }
        // clientLogEvent stays null when no record was built, and then no client is created.
        if (clientLogEvent != null) {
            Context context = backend.context;
            // A new API client is built for every record sent, and the Clearcut API is added
            // before build.
            GcoreGoogleApiClient.Builder googleApiClient =
                new GcoreGoogleApiClient.Builder(context, (byte) 0);
            GcoreApi clearcutApi = backend.clearcutApi;
            googleApiClient.builder.addApi(googleApiClient.wrapper.unwrap(clearcutApi));
            GcoreGoogleApiClient client =
                new GcoreGoogleApiClient(
                    googleApiClient.context,
                    googleApiClient.builder.build(),
                    googleApiClient.wrapper,
                    (byte) 0);
            // The callbacks carry everything the later send needs: the backend, the original
            // LogData, the encoded event and the client itself.
            GcoreGoogleApiClient.GcoreConnectionCallbacks connectionCallbacks =
                new GcoreGoogleApiClient.GcoreConnectionCallbacks(
                    backend, data, clientLogEvent, client);
            client.client.registerConnectionCallbacks(client.wrapper.unwrap(connectionCallbacks));
            GcoreGoogleApiClient.GcoreOnConnectionFailedListener connectionFailedListener =
                new GcoreGoogleApiClient.GcoreOnConnectionFailedListener();
            client.client.registerConnectionFailedListener(
                client.wrapper.unwrap(connectionFailedListener));
            // Both listeners are registered before connect so that they receive the connection's
            // outcome.
            client.client.connect();
        }
      }
    };
  }
}
