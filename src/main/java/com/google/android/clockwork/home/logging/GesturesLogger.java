/*
 * Logs one wrist gesture, but only when the event logger reports logging enabled. A gesture event
 * is built from the gesture code and wrapped in a wrist-gesture log with a fixed event type. That
 * log is appended to a new event's repeated wrist-gesture list, and the event builder is passed to
 * the logger. When logging is disabled, the method returns without building anything.
 */
package com.google.android.clockwork.home.logging;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwHomeWristGestureEvent;
import com.google.common.logging.Cw$CwHomeWristGestureEvent$Builder;
import com.google.common.logging.Cw$CwHomeWristGestureEvent$CwHomeWristGestureType;
import com.google.common.logging.Cw$CwHomeWristGestureLog;
import com.google.common.logging.Cw$CwHomeWristGestureLog$Builder;
import com.google.common.logging.Cw$CwHomeWristGestureLog$CwHomeWristGestureEventType;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Class to help with logging wrist gestures.
 */
public final class GesturesLogger
{
  public static void logWristGestures(CwEventLogger cwEventLogger, int gesture)
  {
    if (cwEventLogger.isLoggingEnabled())
    {
      Cw$CwHomeWristGestureEvent defaultinstance = Cw$CwHomeWristGestureEvent.DEFAULT_INSTANCE;
      Cw$CwHomeWristGestureEvent$Builder builder = (Cw$CwHomeWristGestureEvent$Builder)defaultinstance.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
      builder.mergeFrom(defaultinstance);
      // Codes 260 to 263 map to in-flip, out-flip, down and up. Any other code leaves the gesture
      // type unset, and the log is still sent with that gesture event.
      switch(gesture)
      {
        case 260:
          builder.setGestureType(Cw$CwHomeWristGestureEvent$CwHomeWristGestureType.IN_FLIP);
          break;

        case 261:
          builder.setGestureType(Cw$CwHomeWristGestureEvent$CwHomeWristGestureType.OUT_FLIP);
          break;

        case 262:
          builder.setGestureType(Cw$CwHomeWristGestureEvent$CwHomeWristGestureType.DOWN);
          break;

        case 263:
          builder.setGestureType(Cw$CwHomeWristGestureEvent$CwHomeWristGestureType.UP);
          break;
      }
      Cw$CwEvent defaultinstance1 = Cw$CwEvent.DEFAULT_INSTANCE;
      Cw$CwEvent$Builder builder1 = (Cw$CwEvent$Builder)defaultinstance1.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
      builder1.mergeFrom(defaultinstance1);
      Cw$CwHomeWristGestureLog defaultinstance2 = Cw$CwHomeWristGestureLog.DEFAULT_INSTANCE;
      Cw$CwHomeWristGestureLog$Builder builder2 = (Cw$CwHomeWristGestureLog$Builder)defaultinstance2.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
      builder2.mergeFrom(defaultinstance2);
      Cw$CwHomeWristGestureLog$CwHomeWristGestureEventType cwHomeWristGestureEventType = Cw$CwHomeWristGestureLog$CwHomeWristGestureEventType.CW_HOME_WRIST_GESTURE_EVENT;
      builder2.copyOnWrite();
      Cw$CwHomeWristGestureLog gestureLog = (Cw$CwHomeWristGestureLog)builder2.instance;
      if (cwHomeWristGestureEventType == null)
      {
        throw new NullPointerException();
      }
      // Bit 1 marks the event type as present, and bit 2, set below, marks the nested gesture
      // event.
      gestureLog.bitField0_ = 1 | gestureLog.bitField0_;
      gestureLog.eventType_ = cwHomeWristGestureEventType.value;
      builder2.copyOnWrite();
      Cw$CwHomeWristGestureLog gestureLog1 = (Cw$CwHomeWristGestureLog)builder2.instance;
      // The gesture event builder is built here and stored directly in the log instance.
      gestureLog1.wristGestureEvent_ = (Cw$CwHomeWristGestureEvent)builder.build();
      gestureLog1.bitField0_ = 2 | gestureLog1.bitField0_;
      builder1.copyOnWrite();
      Cw$CwEvent cwEvent = (Cw$CwEvent)builder1.instance;
      // The repeated list may not be modifiable. In that case it is replaced by a modifiable copy
      // with capacity 10 before adding; a list that is already modifiable is appended to in place.
      if (!cwEvent.homeWristGestureLog_.isModifiable()) {
        cwEvent.homeWristGestureLog_ = cwEvent.homeWristGestureLog_.mutableCopyWithCapacity(10);
      }
      cwEvent.homeWristGestureLog_.add((Cw$CwHomeWristGestureLog)builder2.build());
      // Presence bit 0x80 on the event is set together with adding the gesture log.
      cwEvent.bitField0_ = 0x80 | cwEvent.bitField0_;
      // The logger receives the event builder, not a built event.
      cwEventLogger.logEvent(builder1);
    }
  }
}
