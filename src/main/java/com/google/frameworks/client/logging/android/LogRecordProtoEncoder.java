/*
 * Builds client log event protos and message fingerprints from flogger log data. The constructor
 * builds a ClientInfo message once from the application name and version. Each
 * generateClientLogEvent call wraps that ClientInfo in ClientEventMetadata, attaches the given log
 * record, and turns each ClientLoggingParameter argument into a Parameter that holds its argument
 * position and string value. The static helpers read LogData: one looks up a metadata value, one
 * picks the raw template or literal text, and one hashes that text into an int fingerprint.
 * Builders are filled through copyOnWrite and direct field writes, and each write also sets that
 * field's presence bit.
 */
package com.google.frameworks.client.logging.android;

import com.google.common.flogger.MetadataKey;
import com.google.common.flogger.backend.LogData;
import com.google.common.flogger.backend.TemplateContext;
import com.google.common.hash.Hashing;
import com.google.common.logging.proto2api.Eventid;
import com.google.common.logging.proto2api.Logrecord;
import com.google.frameworks.client.logging.proto.ClientEventMetadata;
import com.google.frameworks.client.logging.proto.ClientInfo;
import com.google.frameworks.client.logging.proto.ClientLogEvent;
import com.google.frameworks.client.logging.proto.Parameter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.nio.charset.Charset;

/**
 * Util class helping generate client log events from LogRecordProtos, and message fingerprints from
 * LogData objects.
 */
public final class LogRecordProtoEncoder {

  /**
   * Fixed charset for the hashed message text, so the bytes hashed do not depend on the platform's
   * default encoding.
   */
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Shared event id whose time, server address and process id fields are all zero yet marked as
   * set; it is built once in the static block below.
   */
  public static final Eventid.EventIdMessage DUMMY_EVENT_ID_PROTO;
  /**
   * Built once per encoder and shared by every event it generates.
   */
  private final ClientInfo clientInfo;

  static {
    final GeneratedMessageLite.Builder eventId =
        (GeneratedMessageLite.Builder)
            Eventid.EventIdMessage.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                null);
    // copyOnWrite runs before each field write so the builder owns its instance before mutating
    // it, and the instance is read again afterwards because the call may replace it.
    eventId.copyOnWrite();
    Eventid.EventIdMessage message = (Eventid.EventIdMessage) eventId.instance;
    // The presence bit marks the field as set, so a zero value is still serialized rather than
    // treated as absent.
    message.bitField0_ |= 1;
    message.timeUsec_ = 0L;
    eventId.copyOnWrite();
    message = (Eventid.EventIdMessage) eventId.instance;
    message.bitField0_ |= 2;
    message.serverIp_ = 0;
    eventId.copyOnWrite();
    message = (Eventid.EventIdMessage) eventId.instance;
    message.bitField0_ |= 4;
    message.processId_ = 0;
    DUMMY_EVENT_ID_PROTO = (Eventid.EventIdMessage) eventId.build();
  }

  /**
   * Looks the key up in the log data's metadata through findValue and returns what it finds.
   */
  public static Object getMetadata(LogData logData, MetadataKey<?> metadataKey) {
    return logData.getMetadata().findValue(metadataKey);
  }

  /*
   * Get the log message associated with the logData without any PII (personally identifiable
   * information).
   *
   * <p>The strategy here is to extract the raw template message, unformatted and without any feedback
   * from the arguments. If the LogData is logged with a pure literal as an argument, then we return
   * the class name or, for strings, the literal value. Otherwise, we just return the raw message.
   */
  public static String getUnformattedMessageNoPii(LogData logData) {
    // With a template context the result is the unformatted template message, so argument values
    // never enter it.
    final TemplateContext context = logData.getTemplateContext();
    if (context != null) {
      return context.getMessage();
    }
    // If there is no template context object then there must be a literal argument.
    final Object literalArgument = logData.getLiteralArgument();
    // Example: a literal Integer yields its class name, java.lang.Integer, not its value, while a
    // String literal is returned as is.
    final String result;
    if (literalArgument instanceof String) {
      result = (String) literalArgument;
    } else if (literalArgument == null) {
      result = "null";
    } else {
      result = literalArgument.getClass().getName();
    }
    return result;
  }

  /**
   * Hashes the UTF-8 bytes of the unformatted message with 32-bit murmur3, so calls sharing a
   * template share a fingerprint whatever their arguments.
   */
  public static int getMessageFingerprint(LogData logData) {
    return Hashing.murmur3_32()
        .hashString(getUnformattedMessageNoPii(logData), UTF_8)
        .asInt();
  }

  public LogRecordProtoEncoder(
      String applicationName, int applicationVersionCode, String applicationVersionName) {
    // applicationName is required and a null one throws NullPointerException; a null
    // applicationVersionName leaves that field unset, with presence bit 4 clear.
    final GeneratedMessageLite.Builder clientInfo =
        (GeneratedMessageLite.Builder)
            ClientInfo.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                null);
    clientInfo.copyOnWrite();
    ClientInfo info = (ClientInfo) clientInfo.instance;
    if (applicationName == null) {
      throw new NullPointerException();
    }
    info.bitField0_ |= 2;
    info.applicationName_ = applicationName;
    clientInfo.copyOnWrite();
    info = (ClientInfo) clientInfo.instance;
    info.bitField0_ |= 1;
    info.applicationVersionCode_ = applicationVersionCode;
    if (applicationVersionName != null) {
      clientInfo.copyOnWrite();
      info = (ClientInfo) clientInfo.instance;
      info.bitField0_ |= 4;
      info.applicationVersionName_ = applicationVersionName;
    }
    // The built ClientInfo is immutable and reused by every event from this encoder.
    this.clientInfo = (ClientInfo) clientInfo.build();
  }

  /**
   * @param logRecord Client log record.
   * @param clientLoggingParameters Array containing any ClientLoggingParameter objects in the
   *     ClientLogEvent.
   * @return the builder of the ClientLogEvent
   */
  public final GeneratedMessageLite.Builder generateClientLogEvent(
      Logrecord.LogRecordProto logRecord, Object... clientLoggingParameters) {
    // Returns the builder rather than a built message, so callers can set more fields before
    // building; a null logRecord throws NullPointerException.
    final GeneratedMessageLite.Builder clientLogEvent =
        (GeneratedMessageLite.Builder)
            ClientLogEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                null);
    final GeneratedMessageLite.Builder clientEventMetadata =
        (GeneratedMessageLite.Builder)
            ClientEventMetadata.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                null);
    clientEventMetadata.copyOnWrite();
    final ClientEventMetadata metadataInstance = (ClientEventMetadata) clientEventMetadata.instance;
    if (this.clientInfo == null) {
      throw new NullPointerException();
    }
    metadataInstance.clientInfo_ = this.clientInfo;
    metadataInstance.bitField0_ |= 1;
    // The metadata is built into a finished message first, because the event field holds a message
    // and not a builder.
    final ClientEventMetadata metadata = (ClientEventMetadata) clientEventMetadata.build();
    clientLogEvent.copyOnWrite();
    ClientLogEvent event = (ClientLogEvent) clientLogEvent.instance;
    if (metadata == null) {
      throw new NullPointerException();
    }
    event.metadata_ = metadata;
    event.bitField0_ |= 1;
    clientLogEvent.copyOnWrite();
    event = (ClientLogEvent) clientLogEvent.instance;
    if (logRecord == null) {
      throw new NullPointerException();
    }
    event.logRecord_ = logRecord;
    event.bitField0_ |= 2;
    // Arguments that are not ClientLoggingParameter are skipped but still count toward positions:
    // for ("a", p1, 5, p2), with p1 and p2 parameters, two Parameters are added with locations 1
    // and 3.
    for (int i = 0; i < clientLoggingParameters.length; ++i) {
      if (clientLoggingParameters[i] instanceof ClientLoggingParameter) {
        final GeneratedMessageLite.Builder parameter =
            (GeneratedMessageLite.Builder)
                Parameter.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                    GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                    null);
        parameter.copyOnWrite();
        Parameter parameterInstance = (Parameter) parameter.instance;
        parameterInstance.bitField0_ |= 1;
        parameterInstance.location_ = i;
        // ClientLoggingParameter.toString is String.valueOf of the wrapped object, so a parameter
        // wrapping null gives the text "null" and does not trip the null check below.
        final String value = clientLoggingParameters[i].toString();
        parameter.copyOnWrite();
        parameterInstance = (Parameter) parameter.instance;
        if (value == null) {
          throw new NullPointerException();
        }
        parameterInstance.bitField0_ |= 2;
        parameterInstance.value_ = value;
        final Parameter allowedParameter = (Parameter) parameter.build();
        clientLogEvent.copyOnWrite();
        event = (ClientLogEvent) clientLogEvent.instance;
        if (allowedParameter == null) {
          throw new NullPointerException();
        }
        // Replace an immutable list by a mutable copy with doubled capacity (10 when empty).
        if (!event.allowedParameters_.isModifiable()) {
          final Internal.ProtobufList allowedParameters = event.allowedParameters_;
          final int size = allowedParameters.size();
          event.allowedParameters_ =
              allowedParameters.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        }
        // Parameters are appended in argument order.
        event.allowedParameters_.add(allowedParameter);
      }
    }
    return clientLogEvent;
  }
}
