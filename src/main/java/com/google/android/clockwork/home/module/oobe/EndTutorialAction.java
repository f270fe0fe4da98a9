/*
 * A background task that records the end of an OOBE tutorial once per tutorial version. When run,
 * it reads the stored completion state for its version. If that version is not yet completed, it
 * broadcasts a completed or skipped intent limited to holders of the receive permission. It then
 * marks the version completed and logs a tutorial lifecycle event through the shared OobeLogger.
 * Running it again for the same version does nothing, because the completion check guards every
 * step.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.concurrent.CwRunnable;
import com.google.android.clockwork.common.concurrent.CwTaskName;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwTutorialLog;
import com.google.common.logging.Cw$CwTutorialLog$Builder;
import com.google.common.logging.Cw$CwTutorialLog$TutorialLifecycleEvent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

final class EndTutorialAction implements CwRunnable {
  private final Context context;
  private final int version;
  /**
   * Only chooses which broadcast action is sent; the logged lifecycle event is COMPLETE_TUTORIAL
   * whether the tutorial was finished or skipped.
   */
  private final boolean isSkip;

  EndTutorialAction(Context context, int version, boolean isSkip) {
    this.context = context;
    this.version = version;
    this.isSkip = isSkip;
  }

  @Override
  public CwTaskName getName() {
    return new CwTaskName("EndTutorial");
  }

  @Override
  public void run() {
    OobePrefsProvider oobePrefsProvider = (OobePrefsProvider) OobePrefsProvider.INSTANCE.get(context);
    if (!oobePrefsProvider.hasCompletedTutorial(version)) {
      if (!isSkip) {
        context.sendBroadcast(
            new Intent("com.google.android.clockwork.TUTORIAL_COMPLETED"),
            "com.google.android.clockwork.permission.RECEIVE_TUTORIAL_COMPLETED");
      } else {
        context.sendBroadcast(
            new Intent("com.google.android.clockwork.TUTORIAL_SKIPPED"),
            "com.google.android.clockwork.permission.RECEIVE_TUTORIAL_COMPLETED");
      }
      // Stores completion for this version, so the check above stops every later run with the same
      // version, including a skip arriving after a finish.
      oobePrefsProvider.setCompletedTutorial(version);
      OobeLogger logger = (OobeLogger) OobeLogger.INSTANCE.get(context);

      Cw$CwTutorialLog$Builder tutorialLog =
          (Cw$CwTutorialLog$Builder)
              Cw$CwTutorialLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                  GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
      tutorialLog.setLifecycleEvent(
          Cw$CwTutorialLog$TutorialLifecycleEvent.COMPLETE_TUTORIAL);
      // The modal flag is read from the logger's feature flags when the task runs, not from the
      // tutorial recipe.
      tutorialLog.setIsModal(
          logger.featureFlags.isTutorialModalEnabled());
      tutorialLog.setTutorialVersion(
          version);
      Cw$CwEvent$Builder event =
          ((Cw$CwEvent$Builder)
                  Cw$CwEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                      5, null))
              .setTutorialLog(
                  tutorialLog);
      logger.cwEventLogger.logEvent(event);
    }
  }
}
