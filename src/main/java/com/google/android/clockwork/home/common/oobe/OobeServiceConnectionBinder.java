/*
 * Builds the OOBE stream card and holds an optional service connection, which destroy unbinds.
 * buildCard records the context and passes this object to the new OobeCard. destroy unbinds
 * through that recorded context, so buildCard must run before destroy is called while a connection
 * is set.
 */
package com.google.android.clockwork.home.common.oobe;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.module.stream.cards.CardFactory;
import com.google.android.clockwork.home.module.stream.cards.OobeCard;
import com.google.android.clockwork.home.module.stream.cards.StreamCard;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

public final class OobeServiceConnectionBinder
        implements CardFactory {
    /**
     * Set only by buildCard; destroy uses it to unbind.
     */
    public Context context;
    /**
     * Public, and only ever cleared in this class; null means there is nothing to unbind.
     */
    public OobeServiceConnection oobeServiceConnection;
    public final OobeServiceConnection$Factory oobeServiceConnectionFactory;

    public OobeServiceConnectionBinder(OobeServiceConnection$Factory oobeServiceConnectionFactory) {
        this.oobeServiceConnectionFactory = oobeServiceConnectionFactory;
    }

    @Override
    public final Cw$CwStreamletLog$CwCardType getCardType() {
        return Cw$CwStreamletLog$CwCardType.CW_OOBE_CARD;
    }

    @Override
    public final StreamCard buildCard(Context context, ViewGroup parent,
                                      SwipeThresholdSuppressor swipeThresholdSuppressor,
                                      StreamDismisser streamDismisser, LaunchTransition launchTransition,
                                      ActivityStarter activityStarter, HomeVisitsLogger logger) {
        this.context = context;
        return new OobeCard(context, parent, swipeThresholdSuppressor, streamDismisser,
                launchTransition, activityStarter, logger, this);
    }

    @Override
    public final void destroy() {
        if (this.oobeServiceConnection != null) {
            this.context.unbindService(this.oobeServiceConnection);
            // Clearing it makes a repeated destroy a no-op.
            this.oobeServiceConnection = null;
        }
    }
}
