/*
 * Builds a CwEvent protobuf that carries a CwHaTSOptOut message holding the question set id and
 * the opt-out reason, then hands the event builder to the wrapped CwEventLogger.
 */
package com.google.android.clockwork.home.hats;

import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwHaTSOptOut;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

/** A HaTS logging wrapper for an internal CwEventLogger instance. */
final class HatsLogger {
  public final CwEventLogger cwLogger;

  public HatsLogger(CwEventLogger cwLogger) {
    this.cwLogger = cwLogger;
  }

  /** Log that the user opted out of the question set with the given {@code questionSetUid}. */
  public void logUserOptOut(String reason, String questionSetUid) {
    if (Log.isLoggable("HatsLogger", Log.DEBUG)) {
      Log.d("HatsLogger", "logUserOptOut: " + reason);
    }
    CwEventLogger cwLogger = this.cwLogger;
    // Both builders come from the generated lite messages' default instances, asked for a new
    // builder.
    GeneratedMessageLite.Builder event =
        (GeneratedMessageLite.Builder) Cw$CwEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
            GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
    GeneratedMessageLite.Builder createEvent =
        (GeneratedMessageLite.Builder) Cw$CwHaTSOptOut.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
            GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
    // copyOnWrite makes the builder's instance its own copy before fields are written into it, so
    // the shared default instance is left untouched.
    createEvent.copyOnWrite();
    Cw$CwHaTSOptOut cwHaTSOptOut = (Cw$CwHaTSOptOut) createEvent.instance;
    // A null questionSetUid throws before any field is set and nothing is logged; reason has no
    // such check.
    if (questionSetUid == null) {
      throw new NullPointerException();
    }
    // Bit 1 marks questionSetUid as present, and bit 2 below marks reason as present.
    cwHaTSOptOut.bitField0_ |= 1;
    cwHaTSOptOut.questionSetUid_ = questionSetUid;
    createEvent.copyOnWrite();
    Cw$CwHaTSOptOut cwHaTSOptOut2 = (Cw$CwHaTSOptOut) createEvent.instance;
    cwHaTSOptOut2.bitField0_ |= 2;
    cwHaTSOptOut2.reason_ = reason;
    event.copyOnWrite();
    // Stores the opt-out builder inside the event's instance.
    Cw$CwEvent.access$8200$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ET462L2J9TO78JRLEGI44TB9DHI6ASHR55B0____0(
        (Cw$CwEvent) event.instance, createEvent);
    cwLogger.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(event);
  }
}
