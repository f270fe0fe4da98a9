/*
 * Lists timer counters, each pairing a prefix, a bare name and an alias from
 * TimerCounter$AliasConstants. The prefix and bare name are joined into a qualified name at
 * construction, and the alias defines the timer's buckets. getSource and getQualifiedName satisfy
 * ClearcutCounter from these stored values, and the public alias field exposes the bucketing for
 * each timer.
 */
package com.google.android.clockwork.common.logging.defs;

import com.google.android.gms.clearcut.Counters;
import com.google.common.base.Preconditions;

/**
 * Enum that associates TimerCounter with a {@link Counter$Prefix} and name.
 *
 * These are used for timers; each one carries the alias used to bucket its logged values.
 */
public enum TimerCounter implements ClearcutCounter {

  WEAR_CALENDAR_SESSION_TIMER(
      Counter$Prefix.WEAR_CALENDAR,
      "agenda-session-timer",
      "Timer for how long users spend in the Agenda app",
      TimerCounter$AliasConstants.TO_1M_IN_5S_BUCKETS_THEN_EXPONENTIAL),

  WEAR_HOME_LICENSE_READ_TIMER(
      Counter$Prefix.WEAR_HOME,
      "license-read-timer",
      "Timer for how long reading the license takes",
      TimerCounter$AliasConstants.TO_10S_IN_500MS_BUCKETS
    ),

  /**
   * Ambient watch-face time gets the longest-range alias: 1-minute buckets to 10 minutes, 5-minute
   * buckets to 60 minutes, then exponential buckets.
   */
  WEAR_HOME_WATCH_FACE_VISIBLE_AMBIENT_TIMER(
      Counter$Prefix.WEAR_HOME,
      "watch-face-visible-ambient-timer",
      "Timer for how long the watch face is active, visible and in ambient mode",
      TimerCounter$AliasConstants.TO_10M_IN_1M_BUCKETS_THEN_60M_IN_5M_BUCKETS_THEN_EXPONENTIAL
    ),

  WEAR_HOME_WATCH_FACE_VISIBLE_INTERACTIVE_TIMER(
      Counter$Prefix.WEAR_HOME,
      "watch-face-visible-interactive-timer",
      "Timer for how long the watch face is active, visible and in interactive mode",
      TimerCounter$AliasConstants.TO_5S_IN_500MS_BUCKETS_THEN_10S_IN_1S_BUCKETS_THEN_EXPONENTIAL
    ),

  WEAR_HOME_WET_MODE_TIMER(
      Counter$Prefix.WEAR_HOME,
      "wet-mode-timer",
      "Timer for how long users spend in wet mode",
      TimerCounter$AliasConstants.TO_1M_IN_5S_BUCKETS_THEN_EXPONENTIAL
    ),

  /**
   * Tile peeks use the alias built from ClippedBucketAlias with 3000 ms.
   */
  WEAR_HOME_TILE_PEEK_TIMER(
      Counter$Prefix.WEAR_HOME,
      "tile-peek-timer",
      "Timer for how long users peek at a tile",
      TimerCounter$AliasConstants.TO_3S_IN_500MS_BUCKETS
    ),

  /**
   * The bare name repeats the prefix, so the qualified name is
   * wear-home:wear-home-ar-on-body-timer.
   */
  WEAR_HOME_AR_ON_BODY_TIMER(
      Counter$Prefix.WEAR_HOME,
      "wear-home-ar-on-body-timer",
      "Timer for how long users leave the device on, according to activity recognition",
      TimerCounter$AliasConstants.OFF_BODY_ALIAS
    ),

  /**
   * The four on-body and off-body timers share one OFF_BODY_ALIAS instance, so changing it changes
   * the bucketing for all of them.
   */
  WEAR_HOME_AR_OFF_BODY_TIMER(
      Counter$Prefix.WEAR_HOME,
      "wear-home-ar-off-body-timer",
      "Timer for how long users leave the device off, according to activity recognition",
      TimerCounter$AliasConstants.OFF_BODY_ALIAS
    ),

  WEAR_HOME_LLOB_ON_BODY_TIMER(
      Counter$Prefix.WEAR_HOME,
      "wear-home-llob-on-body-timer",
      "Timer for how long users leave the device on, according to the off-body sensor",
      TimerCounter$AliasConstants.OFF_BODY_ALIAS
    ),

  WEAR_HOME_LLOB_OFF_BODY_TIMER(
      Counter$Prefix.WEAR_HOME,
      "wear-home-llob-off-body-timer",
      "Timer for how long users leave the device off, according to the off-body sensor",
      TimerCounter$AliasConstants.OFF_BODY_ALIAS
    ),

  /**
   * Logged as wear-home:reply-to-messages-timer; the constant name and the string differ.
   */
  WEAR_HOME_SHOFAR(
      Counter$Prefix.WEAR_HOME,
      "reply-to-messages-timer",
      "Timer for how long users spend in Reply to iMessage (go/shofar)",
      TimerCounter$AliasConstants.TO_1M_IN_5S_BUCKETS_THEN_EXPONENTIAL
    ),

  /**
   * Qualified as wear-jovi:session-timer; the prefix supplies the app part, so the bare name stays
   * short.
   */
  WEAR_JOVI_SESSION_TIMER(
      Counter$Prefix.WEAR_JOVI,
      "session-timer",
      "Timer for how long users spend in Jovi",
      TimerCounter$AliasConstants.TO_1M_IN_5S_BUCKETS_THEN_EXPONENTIAL),

  WEAR_JOVI_TOPIC_VIEW_TIMER(
      Counter$Prefix.WEAR_JOVI,
      "topic-view-timer",
      "Timer for how long users spend looking at a topic",
      TimerCounter$AliasConstants.TO_5S_IN_500MS_BUCKETS_THEN_10S_IN_1S_BUCKETS_THEN_EXPONENTIAL),

  WEAR_FAST_PAY_LAUNCH_TIMER(
      Counter$Prefix.WEAR_PAY,
      "launch-timer",
      "Timer for the fast pay launch latency",
      TimerCounter$AliasConstants.TO_5S_IN_500MS_BUCKETS_THEN_10S_IN_1S_BUCKETS_THEN_EXPONENTIAL),

  /**
   * Ends the constant list; the trailing comma after the last constant is allowed.
   */
  ;

  private final Counter$Prefix prefix;
  public final String name;
  private final String bareCounterName;
  private final String description;
  /**
   * Public and final; several constants may point at the same alias object.
   */
  public final Counters.Alias alias;

  TimerCounter(
      Counter$Prefix prefix, String bareCounterName, String description, Counters.Alias alias) {
    this.prefix = (Counter$Prefix)Preconditions.checkNotNull(prefix);
    this.bareCounterName = (String)Preconditions.checkNotNull(bareCounterName);
    this.description = (String)Preconditions.checkNotNull(description);
    // Formatted once here, so getQualifiedName returns the same string each call, unlike
    // CommonCounter$LocatedCommonCounter, which rebuilds it.
    this.name = String.format("%s:%s", prefix.name, bareCounterName);
    this.alias = alias;
  }

  @Override
  public ClearcutCounter$Source getSource() {
    // The source comes from the prefix; every constant here uses a wearable prefix, so each one
    // reports WEARABLE.
    return prefix.source;
  }

  @Override
  public String getQualifiedName() {
    return name;
  }
}
