/*
 * Bundles eleven Provider3 references into Object fields, so readers must cast them back before
 * use. Three constructors take the same eleven providers in different parameter orders, and
 * trailing byte[] parameters exist only to tell the overloads apart. Each getClass() call throws
 * NullPointerException on a null argument, which rejects nulls before the field is stored. Which
 * arguments get that check differs per constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class PickerComponents {
    /**
     * Every field is typed Object and is assigned once in whichever constructor ran.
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

    public PickerComponents(Provider3 companionUtil, Provider3 modeLayout, Provider3 rotaryScroll, Provider3 provider, Provider3 serviceBinder, Provider3 watchFaceSupport, Provider3 vibrationPlayer, Provider3 tilesManager, Provider3 stateHolder, Provider3 otherProvider, Provider3 shim) {
        // Calling getClass() on a null reference throws NullPointerException, so this constructor
        // rejects null for all eleven providers.
        companionUtil.getClass();
        this.companionUtil = companionUtil;
        modeLayout.getClass();
        this.modeLayout = modeLayout;
        rotaryScroll.getClass();
        this.rotaryScroll = rotaryScroll;
        provider.getClass();
        this.provider = provider;
        serviceBinder.getClass();
        this.serviceBinder = serviceBinder;
        watchFaceSupport.getClass();
        this.watchFaceSupport = watchFaceSupport;
        vibrationPlayer.getClass();
        this.vibrationPlayer = vibrationPlayer;
        tilesManager.getClass();
        this.tilesManager = tilesManager;
        stateHolder.getClass();
        this.stateHolder = stateHolder;
        otherProvider.getClass();
        this.otherProvider = otherProvider;
        shim.getClass();
        this.shim = shim;
    }

    /**
     * The byte[] is never read and only selects this overload. vibrationPlayer is stored without a
     * check, so it may be null here.
     */
    public PickerComponents(Provider3 otherProvider, Provider3 stateHolder, Provider3 vibrationPlayer, Provider3 modeLayout, Provider3 serviceBinder, Provider3 companionUtil, Provider3 tilesManager, Provider3 shim, Provider3 watchFaceSupport, Provider3 provider, Provider3 rotaryScroll, byte[] unused) {
        otherProvider.getClass();
        this.otherProvider = otherProvider;
        stateHolder.getClass();
        this.stateHolder = stateHolder;
        this.vibrationPlayer = vibrationPlayer;
        modeLayout.getClass();
        this.modeLayout = modeLayout;
        serviceBinder.getClass();
        this.serviceBinder = serviceBinder;
        companionUtil.getClass();
        this.companionUtil = companionUtil;
        tilesManager.getClass();
        this.tilesManager = tilesManager;
        shim.getClass();
        this.shim = shim;
        watchFaceSupport.getClass();
        this.watchFaceSupport = watchFaceSupport;
        provider.getClass();
        this.provider = provider;
        rotaryScroll.getClass();
        this.rotaryScroll = rotaryScroll;
    }

    /**
     * The two byte[] parameters are never read. provider and otherProvider are stored without a
     * check, so either may be null here.
     */
    public PickerComponents(Provider3 provider, Provider3 modeLayout, Provider3 companionUtil, Provider3 stateHolder, Provider3 tilesManager, Provider3 otherProvider, Provider3 serviceBinder, Provider3 watchFaceSupport, Provider3 shim, Provider3 vibrationPlayer, Provider3 rotaryScroll, byte[] unused1, byte[] unused2) {
        this.provider = provider;
        modeLayout.getClass();
        this.modeLayout = modeLayout;
        companionUtil.getClass();
        this.companionUtil = companionUtil;
        stateHolder.getClass();
        this.stateHolder = stateHolder;
        tilesManager.getClass();
        this.tilesManager = tilesManager;
        this.otherProvider = otherProvider;
        serviceBinder.getClass();
        this.serviceBinder = serviceBinder;
        watchFaceSupport.getClass();
        this.watchFaceSupport = watchFaceSupport;
        shim.getClass();
        this.shim = shim;
        vibrationPlayer.getClass();
        this.vibrationPlayer = vibrationPlayer;
        rotaryScroll.getClass();
        this.rotaryScroll = rotaryScroll;
    }

}
