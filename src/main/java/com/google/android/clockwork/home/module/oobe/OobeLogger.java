/*
 * Records that the tutorial is being shown. It builds a tutorial log that marks the IN_TUTORIAL
 * lifecycle event, sets the current modal flag and the version passed in, wraps it in an event,
 * and hands that to the event logger. OobeEngine calls it with the recipe version when a start or
 * an ambient exit leaves a non-terminal state.
 */
package com.google.android.clockwork.home.module.oobe;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwTutorialLog;
import com.google.common.logging.Cw$CwTutorialLog$Builder;
import com.google.common.logging.Cw$CwTutorialLog$TutorialLifecycleEvent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class OobeLogger {
    public final FeatureFlags featureFlags;
    public final CwEventLogger cwEventLogger;
    /**
     * Lazily creates one logger from the context's feature flags and event logger.
     */
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(
                    context -> new OobeLogger(FeatureFlags.INSTANCE.get(context),
                            CwEventLogger.getInstance(context)),
                    "OobeLogger");

    OobeLogger(FeatureFlags featureFlags, CwEventLogger cwEventLogger) {
        this.featureFlags = featureFlags;
        this.cwEventLogger = cwEventLogger;
    }

    final void logShowingTutorial(int i) {
        // Gets a new, empty builder from the message's default instance.
        Cw$CwTutorialLog$Builder builder = (Cw$CwTutorialLog$Builder) Cw$CwTutorialLog.DEFAULT_INSTANCE
                .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                        GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
        builder.setLifecycleEvent(
                Cw$CwTutorialLog$TutorialLifecycleEvent.IN_TUTORIAL);
        // Read at each call, so the logged modal flag follows the current flag value rather than
        // the value at construction.
        builder.setIsModal(
                featureFlags.isTutorialModalEnabled());
        // Stored as given, with no range check.
        builder.setTutorialVersion(
                i);
        // Nests the tutorial log builder inside a new event builder.
        GeneratedMessageLite.Builder builder2 = ((Cw$CwEvent$Builder) Cw$CwEvent.DEFAULT_INSTANCE
                .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                        GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null))
                .setTutorialLog(builder);
        // Hands over the event builder itself, not a built message.
        this.cwEventLogger.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(builder2);
    }
}
