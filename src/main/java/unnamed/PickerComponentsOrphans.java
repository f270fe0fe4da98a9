/*
 * Builds a CompactStreamController from eleven held dependencies plus call arguments, and keeps
 * those dependencies from construction onward. The constructor checks two of its arguments for
 * null and stores each argument in one field. On every call, createController reads each field as
 * a Provider3 and asks it for its value. It rejects any null result and then passes the values on
 * in a fixed order. No state is shared between calls, so each call asks each provider again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Members of PickerComponents that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class PickerComponentsOrphans {
    /**
     * Each field is read by createController as a Provider3 whose get() supplies one dependency;
     * the constructor fills them in declaration order.
     */
    public final Object companionUtil;
    public final Object modeLayout;
    public final Object watchFaceSupport;
    public final Object provider;
    public final Object shim;
    public final Object vibrationPlayer;
    public final Object stateHolder;
    public final Object tilesManager;
    public final Object rotaryScroll;
    public final Object serviceBinder;
    public final Object otherProvider;

    /**
     * Each getClass() call throws NullPointerException on a null value, so a null from any
     * provider or argument stops the build before the controller is constructed; enabled, a
     * primitive, passes through unchecked.
     */
    public final CompactStreamController createController(Context context, RemoteInputIntentLauncher launcher, SessionConfig config, boolean enabled) {
        Object provider2 = ((Provider3) provider).get();
        provider2.getClass();
        ModeLayout modeLayout1 = (ModeLayout) ((Provider3) modeLayout).get();
        modeLayout1.getClass();
        ((CompanionUtil) ((Provider3) companionUtil).get()).getClass();

        SysUiStateHolder stateHolder1 = (SysUiStateHolder) ((Provider3) stateHolder).get();
        stateHolder1.getClass();
        TilesManager2 tilesManager1 = (TilesManager2) ((Provider3) tilesManager).get();
        tilesManager1.getClass();
        Object otherProvider1 = ((Provider3) otherProvider).get();
        otherProvider1.getClass();
        FreshnessCacheEntry serviceBinder1 = (FreshnessCacheEntry) ((Provider3) serviceBinder).get();
        serviceBinder1.getClass();
        WatchFaceSupport watchFaceSupport1 = (WatchFaceSupport) ((Provider3) watchFaceSupport).get();
        watchFaceSupport1.getClass();
        Shim shim1 = (Shim) ((Provider3) shim).get();
        shim1.getClass();
        VibrationPlayer vibrationPlayer1 = (VibrationPlayer) ((Provider3) vibrationPlayer).get();
        vibrationPlayer1.getClass();
        RotaryScrollHelper rotaryScroll1 = (RotaryScrollHelper) ((Provider3) this.rotaryScroll).get();
        rotaryScroll1.getClass();
        // The three object arguments are checked only after every provider has been asked, so a
        // null argument still costs all eleven get() calls.
        context.getClass();
        launcher.getClass();
        config.getClass();
        // provider2 and otherProvider1 are cast to Provider2 here; the companionUtil value and
        // config are only null-checked above and never reach the controller.
        return new CompactStreamController((Provider2) provider2, modeLayout1, stateHolder1, tilesManager1, (Provider2) otherProvider1, serviceBinder1, watchFaceSupport1, shim1, vibrationPlayer1, rotaryScroll1, context, launcher, enabled);
    }

    /**
     * Only context and shim are checked for null, the latter under the parameter name journalMode
     * in the exception message; the other nine may be null and are stored as given.
     */
    public PickerComponentsOrphans(Context context, String modeLayout, Shim watchFaceSupport, List provider, JournalMode shim, Executor vibrationPlayer, Executor stateHolder, Intent tilesManager, Set rotaryScroll, List serviceBinder, List otherProvider) {
        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(shim, "journalMode");
        // context goes into companionUtil; every later argument goes into the field of its own
        // name.
        companionUtil = context;
        this.modeLayout = modeLayout;
        this.watchFaceSupport = watchFaceSupport;
        this.provider = provider;
        this.shim = shim;
        this.vibrationPlayer = vibrationPlayer;
        this.stateHolder = stateHolder;
        this.tilesManager = tilesManager;
        this.rotaryScroll = rotaryScroll;
        this.serviceBinder = serviceBinder;
        this.otherProvider = otherProvider;
    }
}
