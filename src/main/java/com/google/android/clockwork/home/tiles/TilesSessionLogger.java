package com.google.android.clockwork.home.tiles;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwTilesSessionLog;
import com.google.common.logging.Cw$CwTilesSessionLog$TilePeekLog;
import com.google.common.logging.Cw$CwTilesSessionLog$TilesSessionEvent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ProtobufArrayList;

/**
 * Manages event log in a session and passes it to the {@link CwEventLogger} on the end of the
 * session.
 */
public final class TilesSessionLogger {
  private final CwEventLogger eventLogger;
  public final MonotoneClock clock;

  /**
   * Only startSession sets this and only endSession clears it, so repeated starts or ends are
   * ignored.
   */
  public boolean sessionStarted;
  // The start time of a tile peek.
  public long peekStartMs;
  // The CwTilesSessionLog builder to be logged at the end of the session.
  private GeneratedMessageLite.Builder sessionLog;
  // The CwTilesSessionLog.TilePeekLog builder to be added into #sessionLog. Always update the
  // "duration" value of this and add to #sessionLog when a tile peek is ended.
  public GeneratedMessageLite.Builder lastPeekLog;

  TilesSessionLogger(CwEventLogger eventLogger, MonotoneClock clock) {
    this.eventLogger = eventLogger;
    this.clock = clock;

    // The session log starts empty, and endSession replaces it after each session so nothing
    // carries over.
    sessionLog = (GeneratedMessageLite.Builder) Cw$CwTilesSessionLog.DEFAULT_INSTANCE
        .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
            GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
  }

  /**
   * Starts the session if it hasn't started yet.
   */
  public final void startSession(Cw$CwTilesSessionLog$TilesSessionEvent event) {
    // A repeated start keeps the first start event and any peeks already recorded.
    if (sessionStarted) {
      return;
    }

    sessionStarted = true;
    sessionLog.copyOnWrite();
    Cw$CwTilesSessionLog log = (Cw$CwTilesSessionLog) sessionLog.instance;
    if (event == null) {
      throw new NullPointerException();
    }
    log.bitField0_ |= 1;
    log.startEvent_ = event.value;

    // Drops any pending peek and clears the peek list, so only peeks made during this session are
    // logged.
    lastPeekLog = null;
    sessionLog.copyOnWrite();
    ((Cw$CwTilesSessionLog) sessionLog.instance).tilePeeks_ = ProtobufArrayList.EMPTY_LIST;
  }

  /**
   * Ends the session and passes the logged session log to {@link CwEventLogger}.
   */
  public final void endSession(Cw$CwTilesSessionLog$TilesSessionEvent event) {
    if (!sessionStarted) {
      return;
    }

    // Closes the pending peek first, so its duration ends at session end and it counts in the size
    // check below.
    logLastPeek();

    sessionLog.copyOnWrite();
    Cw$CwTilesSessionLog log = (Cw$CwTilesSessionLog) sessionLog.instance;
    if (event == null) {
      throw new NullPointerException();
    }
    log.bitField0_ |= 2;
    log.endEvent_ = event.value;
    // Sessions with no peeks are never sent to the event logger.
    if (sessionStarted && ((Cw$CwTilesSessionLog) sessionLog.instance).tilePeeks_.size() > 0) {
      String sessionLogStr = String.valueOf(sessionLog.build());
      CalendarFilter.logDOrNotUser("TilesSessionLogger",
          new StringBuilder(13 + String.valueOf(sessionLogStr).length())
          .append("Session log: ").append(sessionLogStr).toString());
      GeneratedMessageLite.Builder eventBuilder = (GeneratedMessageLite.Builder) Cw$CwEvent.DEFAULT_INSTANCE
          .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
              GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
      eventBuilder.copyOnWrite();
      // Sets the tiles session log of the event.
      Cw$CwEvent.access$28700$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ETA6IR35ED9MASRJD5NMSJ3FCSI44TB9DHI6ASHR55B0____0(
          (Cw$CwEvent) eventBuilder.instance, sessionLog);
      eventLogger.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(
          eventBuilder);
    }

    // Reset for the next session whether or not anything was logged.
    sessionLog = (GeneratedMessageLite.Builder) Cw$CwTilesSessionLog.DEFAULT_INSTANCE
        .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
            GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
    sessionStarted = false;
  }

  /**
   * Adds last tile peek event to the session log as details and calculates the peek duration.
   */
  final void logLastPeek() {
    // No peek is pending, or it was already logged, so repeated calls add nothing.
    if (lastPeekLog == null) {
      return;
    }

    long currentTimeMs = clock.getCurrentTimeMs();
    lastPeekLog.copyOnWrite();
    Cw$CwTilesSessionLog$TilePeekLog peekLog =
        (Cw$CwTilesSessionLog$TilePeekLog) lastPeekLog.instance;
    peekLog.bitField0_ |= 2;
    // Elapsed ms since peekStartMs, which must come from the same clock; e.g. 12500 - 10000 =
    // 2500. Spans above Integer.MAX_VALUE ms (about 24.8 days) do not fit the int cast.
    peekLog.duration_ = (int) (currentTimeMs - peekStartMs);
    sessionLog.copyOnWrite();
    // Adds the peek log to the tile peeks of the session log.
    Cw$CwTilesSessionLog.access$142600$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEL39DHIN6KR5EDPMIRRE9HNMEEQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ETA6IR35ED9MASRJD5NMSJ3FCSI58QBCCL86APBB9HNME922ELKMOP35E8TIILG_0(
        (Cw$CwTilesSessionLog) sessionLog.instance, lastPeekLog);
    // Cleared so the same peek is never appended twice.
    lastPeekLog = null;
  }
}
