/*
 * Records quick settings actions through a shared event logger. Each call wraps the given quick
 * settings event in a quick settings log message, wraps that in a general event message, and hands
 * it to the logger tagged as a quick settings action. The class keeps no state beyond the logger
 * passed to its constructor.
 */
package com.google.android.clockwork.home.logging;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwQuickSettingsLog;
import com.google.common.logging.Cw$CwQuickSettingsLog$Builder;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

/** Logger for Wear quick settings */
public final class QuickSettingsLogger {
  public final CwEventLogger eventLogger;

  public QuickSettingsLogger(CwEventLogger eventLogger) {
    this.eventLogger = eventLogger;
  }

  /** Logs a Quick Settings action event */
  public final void logAction(Cw$CwQuickSettingsLog$CwQuickSettingsEvent event) {
    // Both builders come from their message's default instance through the NEW_BUILDER_ request
    // and are cast to their builder types. The event is set on the inner log builder, which is
    // then given to setQuickSettingsLog on the outer builder.
    eventLogger.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQ3ET1MOQB5DPQ4ATJ5DPQ76923DHKMARJK8LR6ARJK4HA7IS357CKLC___0(
        ((Cw$CwEvent$Builder) Cw$CwEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null))
            .setQuickSettingsLog(
                ((Cw$CwQuickSettingsLog$Builder) Cw$CwQuickSettingsLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                        GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null))
                    .setEvent(event)),
        CwClientEvents$ClientEvent$Type.QUICK_SETTINGS_ACTION);
  }
}
