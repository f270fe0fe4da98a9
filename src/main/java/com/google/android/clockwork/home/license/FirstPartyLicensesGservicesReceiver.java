/*
 * Publishes first-party licences again when Gservices settings change, and builds protobuf-lite
 * logging messages for the home screen. The broadcast receiver only hands work to a background
 * executor, which builds a LicensePublisher and calls unpublishIfModified. The static helpers fill
 * a builder's message by calling copyOnWrite and then writing fields on builder.instance directly,
 * setting a bit in bitField0_ beside each value. Helpers that take a HomeVisitsLogger do nothing,
 * or return null, while its logging is disabled. logWristGestures alone builds and stores its
 * message; the others return an unbuilt builder for the caller to finish.
 */
package com.google.android.clockwork.home.license;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.smartreply.SmartReply;
import com.google.common.base.Strings;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwHomeWristGestureEvent;
import com.google.common.logging.Cw$CwHomeWristGestureEvent$CwHomeWristGestureType;
import com.google.common.logging.Cw$CwHomeWristGestureLog;
import com.google.common.logging.Cw$CwHomeWristGestureLog$CwHomeWristGestureEventType;
import com.google.common.logging.Cw$CwLauncherLog$CwLauncherAppInfo;
import com.google.common.logging.Cw$CwSmartReplyImpressionLog;
import com.google.common.logging.Cw$CwStreamletLog;
import com.google.common.logging.Cw$CwUserEngagementLog;
import com.google.common.logging.Cw$CwUserEngagementLog$CwUserEngagementEvent;
import com.google.common.logging.Cw$CwUserEngagementLog$Builder;
import com.google.common.logging.Cw$CwHomeWristGestureEvent$Builder;
import com.google.common.logging.Cw$CwHomeWristGestureLog$Builder;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

/** Updates published licenses after gServices changes. */
public final class FirstPartyLicensesGservicesReceiver implements LongLivedBroadcastReceiver {
  /**
   * Builds a new filter on each call; it matches only the Gservices-changed action, so no other
   * broadcast reaches the receiver.
   */
  @Override
  public final IntentFilter getIntentFilter() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.google.gservices.intent.action.GSERVICES_CHANGED");
    return intentFilter;
  }

  /**
   * Created lazily by getBroadcastReceiver and kept for the object's lifetime.
   */
  private BroadcastReceiver receiver;

  @Override
  public final BroadcastReceiver getBroadcastReceiver() {
    // One receiver, so that the one registered at start is the one unregistered at termination.
    return receiver != null ? receiver : (receiver = new BroadcastReceiver() {
      @Override
      public final void onReceive(Context context, Intent intent) {
        // onReceive does no licence work itself and does not wait on the returned future, so it
        // returns at once; checkNotNull throws only if submit hands back null.
        Preconditions.checkNotNull(
            ((IExecutors) Executors.INSTANCE.get(context))
                .getBackgroundExecutor()
                .submit(
                    new AbstractCwRunnable("UpdateLicensesOnGservicesChanged") {
                      @Override
                      public final void run() {
                        // The publisher is built from the context held by the factory that
                        // LicensePublisher.FACTORY returns, not directly from the broadcast's
                        // context.
                        LicensePublisher.createLicensePublisher(
                                ((LicensePublisher$Factory) LicensePublisher.FACTORY.get(context)).context)
                            .unpublishIfModified();
                      }
                    }));
      }
    });
  }

  /**
   * Returns an unbuilt CwEvent builder whose user-engagement log holds type as engagementId and
   * action's numeric value as event. A null action throws NullPointerException after engagementId
   * has already been written, and that builder is then dropped.
   */
  public static GeneratedMessageLite.Builder createEvent(
      int type, Cw$CwUserEngagementLog$CwUserEngagementEvent action) {
    Cw$CwEvent$Builder builder =
        (Cw$CwEvent$Builder)
            Cw$CwEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                null);
    Cw$CwUserEngagementLog$Builder engagementLogBuilder =
            (Cw$CwUserEngagementLog$Builder)
                    Cw$CwUserEngagementLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                            GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                            null);
    // copyOnWrite comes before each direct write to instance so the write lands on a message this
    // builder owns and not on one it shares.
    engagementLogBuilder.copyOnWrite();
    Cw$CwUserEngagementLog cwUserEngagementLog = (Cw$CwUserEngagementLog) engagementLogBuilder.instance;
    // The bit marks engagementId as set; without it the value written next would not count as
    // present.
    cwUserEngagementLog.bitField0_ |= 2;
    cwUserEngagementLog.engagementId_ = type;
    engagementLogBuilder.copyOnWrite();
    Cw$CwUserEngagementLog engagementLog = (Cw$CwUserEngagementLog) engagementLogBuilder.instance;
    if (action == null) {
      throw new NullPointerException();
    }
    engagementLog.bitField0_ |= 1;
    engagementLog.event_ = action.value;
    builder.setUserEngagementLog(engagementLogBuilder);
    return builder;
  }

  /**
   * Maps eventType 260, 261, 262 and 263 to IN_FLIP, OUT_FLIP, DOWN and UP, wraps the gesture in a
   * log typed CW_HOME_WRIST_GESTURE_EVENT, builds it and appends it to the logger's list. For
   * example, 262 is stored as a DOWN gesture. Nothing is built when logging is disabled.
   */
  public static void logWristGestures(HomeVisitsLogger logger, int eventType) {
    if (logger.isLoggingEnabled()) {
      Cw$CwHomeWristGestureEvent$Builder cwHomeWristGestureEvent =
              (Cw$CwHomeWristGestureEvent$Builder)
                      Cw$CwHomeWristGestureEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                              GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                              null);
      switch (eventType) {
        case 260:
          cwHomeWristGestureEvent.setGestureType(
                  Cw$CwHomeWristGestureEvent$CwHomeWristGestureType.IN_FLIP);
          break;
        case 261:
          cwHomeWristGestureEvent.setGestureType(
                  Cw$CwHomeWristGestureEvent$CwHomeWristGestureType.OUT_FLIP);
          break;
        case 262:
          cwHomeWristGestureEvent.setGestureType(
                  Cw$CwHomeWristGestureEvent$CwHomeWristGestureType.DOWN);
          break;
        case 263:
          cwHomeWristGestureEvent.setGestureType(
                  Cw$CwHomeWristGestureEvent$CwHomeWristGestureType.UP);
          break;
        // Any other eventType still produces a logged entry, with its gesture type left unset.
        default:
          break;
      }
      Cw$CwHomeWristGestureLog$Builder cwHomeWristGestureLog =
              (Cw$CwHomeWristGestureLog$Builder)
                      Cw$CwHomeWristGestureLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                              GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                              null);
      // The same event type is written for every gesture; only the nested gesture event differs.
      Cw$CwHomeWristGestureLog$CwHomeWristGestureEventType gestureEventType =
          Cw$CwHomeWristGestureLog$CwHomeWristGestureEventType.CW_HOME_WRIST_GESTURE_EVENT;
      cwHomeWristGestureLog.copyOnWrite();
      Cw$CwHomeWristGestureLog gestureLog =
          (Cw$CwHomeWristGestureLog) cwHomeWristGestureLog.instance;
      if (gestureEventType == null) {
        throw new NullPointerException();
      }
      gestureLog.bitField0_ |= 1;
      gestureLog.eventType_ = gestureEventType.value;
      cwHomeWristGestureLog.setWristGestureEvent(cwHomeWristGestureEvent);
      // Logging is checked again just before the append. The list is written only while holding
      // logger.lock, so this add is serialized with any other code that holds that lock.
      if (logger.isLoggingEnabled()) {
        synchronized (logger.lock) {
          logger.homeWristGestureLogList.add((Cw$CwHomeWristGestureLog) cwHomeWristGestureLog.build());
        }
      }
    }
  }

  /**
   * Returns null when logging is disabled. Otherwise it returns a streamlet builder with the
   * "smart_reply_shown" action, a suggestion count equal to responses.size() and the enabled flag.
   * When enabled, it adds one impression entry per distinct modelId with its count. For example,
   * model ids [3, 3, 7] give a count of 3 and the impressions 3→2 and 7→1. An empty list gives a
   * count of 0 and no impressions.
   */
  public static GeneratedMessageLite.Builder createSmartReplyShown(
      HomeVisitsLogger logger,
      List<SmartReply> responses,
      boolean smartReplyEnabled) {
    if (logger.isLoggingEnabled()) {
      Cw$CwStreamletLog$Builder streamletLog =
              ((Cw$CwStreamletLog$Builder)
                      Cw$CwStreamletLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                              GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                              null))
                      .setUserActionEvent(
                              "smart_reply_shown");
      int size = responses.size();
      streamletLog.copyOnWrite();
      Cw$CwStreamletLog cwStreamletLog = (Cw$CwStreamletLog) streamletLog.instance;
      cwStreamletLog.bitField0_ |= 0x10000;
      cwStreamletLog.smartReplySuggestionCount_ = size;
      streamletLog.copyOnWrite();
      Cw$CwStreamletLog enabledLog = (Cw$CwStreamletLog) streamletLog.instance;
      enabledLog.bitField0_ |= 0x100000;
      enabledLog.smartReplyEnabled_ = smartReplyEnabled;
      // Impressions are recorded only when smart reply is enabled; a disabled call still records
      // the count and the flag.
      if (smartReplyEnabled) {
        // Tallies responses per modelId; the first sighting stores 1 and each later one adds 1.
        Map<Integer, Integer> modelIdToCount = new HashMap<>();
        for (SmartReply response : responses) {
          Integer count = (Integer) modelIdToCount.get(response.modelId);
          modelIdToCount.put(
              response.modelId, Integer.valueOf(count == null ? 1 : count.intValue() + 1));
        }
        // Entries follow HashMap iteration order, not the order of the responses, so impressions
        // may be stored in any order.
        for (Map.Entry<Integer, Integer> modelIdToCountEntry : modelIdToCount.entrySet()) {
          GeneratedMessageLite.Builder smartReplyImpressionLog =
                  (GeneratedMessageLite.Builder)
                          Cw$CwSmartReplyImpressionLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                                  GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                                  null);
          int intValue = ((Integer) modelIdToCountEntry.getKey()).intValue();
          smartReplyImpressionLog.copyOnWrite();
          Cw$CwSmartReplyImpressionLog cwSmartReplyImpressionLog =
              (Cw$CwSmartReplyImpressionLog) smartReplyImpressionLog.instance;
          cwSmartReplyImpressionLog.bitField0_ |= 1;
          cwSmartReplyImpressionLog.impressionModelId_ = intValue;
          int impressionCount = ((Integer) modelIdToCountEntry.getValue()).intValue();
          smartReplyImpressionLog.copyOnWrite();
          Cw$CwSmartReplyImpressionLog impressionCountLog =
              (Cw$CwSmartReplyImpressionLog) smartReplyImpressionLog.instance;
          impressionCountLog.bitField0_ |= 2;
          impressionCountLog.impressionCount_ = impressionCount;
          Cw$CwSmartReplyImpressionLog impressionLog =
              (Cw$CwSmartReplyImpressionLog) smartReplyImpressionLog.build();
          streamletLog.copyOnWrite();
          Cw$CwStreamletLog impressionsLog = (Cw$CwStreamletLog) streamletLog.instance;
          if (impressionLog == null) {
            throw new NullPointerException();
          }
          // An unmodifiable list, such as the initial one, is swapped for a mutable copy before
          // the add. Its capacity is double the current size, or 10 when the list is empty: size 0
          // gives 10, and size 4 gives 8.
          if (!impressionsLog.smartReplyImpression_.isModifiable()) {
            Internal.ProtobufList protobufList = impressionsLog.smartReplyImpression_;
            int listSize = protobufList.size();
            impressionsLog.smartReplyImpression_ =
                protobufList.mutableCopyWithCapacity(listSize != 0 ? listSize + listSize : 10);
          }
          impressionsLog.smartReplyImpression_.add(impressionLog);
        }
      }
      return streamletLog;
    }
    return null;
  }

  /**
   * Returns null when logging is disabled; otherwise it returns a builder with the
   * "smart_reply_selected" action and the chosen reply's modelId and rank. A null response throws
   * as soon as its modelId is read.
   */
  public static GeneratedMessageLite.Builder createSmartReplySelected(
      HomeVisitsLogger logger,
      SmartReply response) {
    if (logger.isLoggingEnabled()) {
      Cw$CwStreamletLog$Builder streamletLog =
              ((Cw$CwStreamletLog$Builder)
                      Cw$CwStreamletLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                              GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                              null))
                      .setUserActionEvent(
                              "smart_reply_selected");
      int selectedModelId = response.modelId;
      streamletLog.copyOnWrite();
      Cw$CwStreamletLog cwStreamletLog = (Cw$CwStreamletLog) streamletLog.instance;
      cwStreamletLog.bitField0_ |= 0x40000;
      cwStreamletLog.smartReplySelectedModelId_ = selectedModelId;
      int selectedRank = response.rank;
      streamletLog.copyOnWrite();
      Cw$CwStreamletLog rankLog = (Cw$CwStreamletLog) streamletLog.instance;
      rankLog.bitField0_ |= 0x20000;
      rankLog.smartReplySelectedRank_ = selectedRank;
      return streamletLog;
    }
    return null;
  }

  /**
   * Builds launcher app info in which position is always set, even when it is 0. The package and
   * activity names are set only when they are neither null nor empty. For example, ("", "Main", 2)
   * sets only activityName and position.
   */
  public static GeneratedMessageLite.Builder createLauncherAppInfo(
      String packageName, String activityName, int position) {
    GeneratedMessageLite.Builder launcherAppInfo =
            (GeneratedMessageLite.Builder)
                    Cw$CwLauncherLog$CwLauncherAppInfo.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                            GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                            null);
    if (!Strings.isNullOrEmpty(packageName)) {
      launcherAppInfo.copyOnWrite();
      Cw$CwLauncherLog$CwLauncherAppInfo cwLauncherAppInfo =
          (Cw$CwLauncherLog$CwLauncherAppInfo) launcherAppInfo.instance;
      if (packageName == null) {
        throw new NullPointerException();
      }
      cwLauncherAppInfo.bitField0_ |= 1;
      cwLauncherAppInfo.packageName_ = packageName;
    }
    if (!Strings.isNullOrEmpty(activityName)) {
      launcherAppInfo.copyOnWrite();
      Cw$CwLauncherLog$CwLauncherAppInfo activityAppInfo =
          (Cw$CwLauncherLog$CwLauncherAppInfo) launcherAppInfo.instance;
      if (activityName == null) {
        throw new NullPointerException();
      }
      activityAppInfo.bitField0_ |= 2;
      activityAppInfo.activityName_ = activityName;
    }
    launcherAppInfo.copyOnWrite();
    Cw$CwLauncherLog$CwLauncherAppInfo positionAppInfo =
        (Cw$CwLauncherLog$CwLauncherAppInfo) launcherAppInfo.instance;
    positionAppInfo.bitField0_ |= 4;
    positionAppInfo.position_ = position;
    return launcherAppInfo;
  }
}
