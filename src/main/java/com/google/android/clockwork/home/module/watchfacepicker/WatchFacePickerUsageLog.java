/*
 * Records one watch face picker session as a protobuf log and sends it to the event logger when
 * the session ends. currentSession holds the builder for the open session and is assigned from
 * outside. The setters and endSession write into it only while it is non-null; otherwise they log
 * a warning with a stack trace and return. endSession stamps the timer's elapsed time and the
 * favorites count, wraps the session in a CwEvent logged as WATCH_FACE_PICKER_SESSION, then nulls
 * currentSession. The timer is only read here, never started or reset.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.common.base.Stopwatch;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwWatchFacePickerLog;
import com.google.common.logging.Cw$CwWatchFacePickerLog$Builder;
import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

public final class WatchFacePickerUsageLog {
  private final CwEventLogger eventLogger;
  public final Stopwatch timer;

  private boolean dieOnBadState = false;

  public Cw$CwWatchFacePickerLog$Builder currentSession;

  public WatchFacePickerUsageLog(CwEventLogger clientEventLogger, Stopwatch stopwatch) {
    eventLogger = (CwEventLogger) Preconditions.checkNotNull(clientEventLogger);
    timer = (Stopwatch) Preconditions.checkNotNull(stopwatch);
  }

  /**
   * The exception is never thrown; it only captures the caller's stack for the warning.
   */
  final boolean isBadState() {
    if (currentSession == null) {
      IllegalStateException exception = new IllegalStateException();
      Log.w("WFPUsageLog", "Log methods invoked in unstarted state.", exception);
      return true;
    }
    return false;
  }

  public final void endSession(int watchFacesFavorited) {
    Log.d("WFPUsageLog", "Ending session");
    if (isBadState()) {
      return;
    }
    // Each proto field write also sets its presence bit in bitField0_.
    long elapsedMillis = timer.elapsed(TimeUnit.MILLISECONDS);
    // copyOnWrite runs before every field write, and the instance is re-read after each call,
    // because the builder may replace it.
    currentSession.copyOnWrite();
    Cw$CwWatchFacePickerLog sessionLog = (Cw$CwWatchFacePickerLog) currentSession.instance;
    sessionLog.bitField0_ |= 4;
    sessionLog.selectionDurationMillis_ = elapsedMillis;
    currentSession.copyOnWrite();
    sessionLog = (Cw$CwWatchFacePickerLog) currentSession.instance;
    sessionLog.bitField0_ |= 0x10;
    sessionLog.numberOfFavorites_ = watchFacesFavorited;

    // Creates an empty CwEvent builder through the generated dynamic method with NEW_BUILDER_.
    GeneratedMessageLite.Builder eventBuilder = (GeneratedMessageLite.Builder) Cw$CwEvent.DEFAULT_INSTANCE
        .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
            GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
    eventBuilder.copyOnWrite();
    // Puts the session builder into the event before it is logged.
    Cw$CwEvent.access$12000$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ETBM2T33D1362OR5A1KM6QR5E966UPP489QMIR34CLP3MAAM0(
        (Cw$CwEvent) eventBuilder.instance, currentSession);
    eventLogger.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQ3ET1MOQB5DPQ4ATJ5DPQ76923DHKMARJK8LR6ARJK4HA7IS357CKLC___0(
        eventBuilder, CwClientEvents$ClientEvent$Type.WATCH_FACE_PICKER_SESSION);
    // Later calls become warnings and no-ops until a new session builder is assigned.
    currentSession = null;
  }

  public final void setExitMethod(Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod method) {
    if (isBadState()) {
      return;
    }
    currentSession.copyOnWrite();
    Cw$CwWatchFacePickerLog sessionLog = (Cw$CwWatchFacePickerLog) currentSession.instance;
    // A null method throws NullPointerException instead of being stored, after the builder has
    // already been copied.
    if (method == null) {
      throw new NullPointerException();
    }
    sessionLog.bitField0_ |= 2;
    // Stores the enum's numeric value; bit 2 marks the exit method as present.
    sessionLog.exitMethod_ = method.value;
  }

  public final void setWatchFaceChanged(boolean watchFaceChanged) {
    if (isBadState()) {
      return;
    }
    currentSession.copyOnWrite();
    Cw$CwWatchFacePickerLog sessionLog = (Cw$CwWatchFacePickerLog) currentSession.instance;
    sessionLog.bitField0_ |= 0x100;
    sessionLog.watchFaceChanged_ = watchFaceChanged;
  }
}
