package com.google.android.clockwork.home.complications;

import android.content.ComponentName;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Manages the interaction between the complication services and watch faces.
 * This mostly deals with complication data, which flows from the complication
 * services to subscribed watch faces.
 */
public interface ComplicationManager {

    /**
     * In ComplicationController, while dataSender is null every send fails. The data is kept per
     * id until sendUnsentComplicationData runs with a sender set.
     */
    void setDataSender(ComplicationManager$ComplicationDataSender dataSender);

    /**
     * Counterpart to setDataSender. It receives the sender being withdrawn.
     */
    void unsetDataSender(ComplicationManager$ComplicationDataSender dataSender);

    /** Sets whether Wear is in retail mode or not. */
    void setInRetailMode(boolean enable);

    /** Checks if Wear is in retail mode or not. */
    boolean isInRetailMode();

    /** Set the active watch face. */
    void setActiveWatchFace(ComponentName watchFaceComponentName);

    /** Adds this collection of complications to the active list. */
    void setActiveComplications(boolean active, ComponentName watchFaceComponentName, int... complicationIds);

    /**
     * Sets the given complication configuration.
     * The input must specify a valid provider and type (wrt the provider).
     */
    void updateComplicationConfig(ComponentName watchFaceComponentName, int watchFaceComplicationId, ComponentName providerComponentName, int type, boolean active);

    /** Updates complication configs from the old provider to the given new provider. */
    void updateToNewProvider(ComponentName component, ComponentName newComponent);


    /** Returns a list of complication configurations for all active complications. */
    ImmutableList getActiveComplicationConfigs();

    /** Resends all complication data that could not be sent to the watch face. */
    void sendUnsentComplicationData();

    /** Tell a ComplicationProvider to update complications for a particular complication ID. */
    void scheduleImmediateUpdate(int id, ComponentName provider);

    /** Tell all active ComplicationProviders to update their complications. */
    void scheduleImmediateUpdateForAllActive(ComponentName watchFace);

    /** Tell a ComplicationProvider to update complications for all active face slots. */
    void scheduleImmediateUpdateForAllFromProvider(ComponentName provider);

    /** Returns a list of complication configurations for the encoded complicationIds. */
    ListenableFuture getComplicationConfigs(ComponentName watchFace, int ... watchFaceComplicationIds);
}
