/*
 * Builds an event that wraps a user engagement log holding the given engagement id and event
 * value. Builders start from the default instances. Both log fields are written directly into the
 * log builder's instance with their presence bits, the log is attached to the event builder, and
 * that builder is returned unbuilt for the caller to extend or log.
 */
package com.google.android.clockwork.home.logging;

import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwUserEngagementLog;
import com.google.common.logging.Cw$CwUserEngagementLog$Builder;
import com.google.common.logging.Cw$CwUserEngagementLog$CwUserEngagementEvent;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Class to help with logging engagements.
 */
public final class EngagementsLogger
{
  public static Cw$CwEvent$Builder createEvent(int engagementId_, Cw$CwUserEngagementLog$CwUserEngagementEvent event)
  {
    Cw$CwEvent defaultinstance = Cw$CwEvent.DEFAULT_INSTANCE;
    // The result of dispatch code 6 is cast to the event builder and then seeded from the default
    // instance.
    Cw$CwEvent$Builder builder = (Cw$CwEvent$Builder)defaultinstance.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
    builder.mergeFrom(defaultinstance);
    Cw$CwUserEngagementLog defaultinstance1 = Cw$CwUserEngagementLog.DEFAULT_INSTANCE;
    Cw$CwUserEngagementLog$Builder builder1 = (Cw$CwUserEngagementLog$Builder)defaultinstance1.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
    builder1.mergeFrom(defaultinstance1);
    // copyOnWrite comes before each direct field write, so the write goes to the builder's own
    // instance.
    builder1.copyOnWrite();
    Cw$CwUserEngagementLog engagementLog = (Cw$CwUserEngagementLog)builder1.instance;
    engagementLog.bitField0_ = 2 | engagementLog.bitField0_;
    engagementLog.engagementId_ = engagementId_;
    builder1.copyOnWrite();
    Cw$CwUserEngagementLog engagementLog1 = (Cw$CwUserEngagementLog)builder1.instance;
    // A null event throws NullPointerException. This happens after the engagement id and its bit 2
    // are set, but before bit 1 is set, so no builder is returned.
    if (event == null)
    {
      throw new NullPointerException();
    }
    engagementLog1.bitField0_ = 1 | engagementLog1.bitField0_;
    engagementLog1.event_ = event.value;
    builder.setUserEngagementLog(builder1);
    return builder;
  }
}
