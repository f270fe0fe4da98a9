/*
 * Adapts the items held by an AdapterListener to RecyclerView cards. getItemViewType maps each
 * position to a type through CardFactories, onCreateViewHolder builds a card from the matching
 * factory and wraps it in StreamCardHolder, and onBindViewHolder pushes the item and the ambient
 * flags into the card. The position equal to the raw item count is the stream end element, with
 * view type -1. Attach, detach and recycle events are forwarded to the card, and attach also
 * reapplies the current ambient flags.
 */
package com.google.android.clockwork.home.module.stream;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection$Factory;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.module.stream.cards.CardFactories;
import com.google.android.clockwork.home.module.stream.cards.CardFactory;
import com.google.android.clockwork.home.module.stream.cards.StreamCard;
import com.google.android.clockwork.home.module.stream.cards.StreamElement;
import com.google.android.clockwork.home.module.stream.cards.StreamEndElement;
import com.google.android.clockwork.home.stream.AdapterListener;
import com.google.android.clockwork.home.stream.StreamActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.clockwork.stream.StreamProvider;

/**
 * Binds stream items to stream cards for the RecyclerView.
 */
public final class StreamAdapter extends RecyclerView.Adapter implements Dumpable {
    private final Context context;
    public final AdapterListener adapterListener;
    private final StreamDismisser streamDismisser;
    private final SwipeThresholdSuppressor swipeThresholdSuppressor;
    private final StreamActivityStarter streamActivityStarter;
    private final HomeVisitsLogger homeVisitsLogger;
    /**
     * Maps stream items to view types and view types back to card factories; the two lookups must
     * agree for cards to be built.
     */
    public final CardFactories factories;
    /**
     * Read when each card is built in onCreateViewHolder, so it must be set before cards are
     * created to reach them.
     */
    public LaunchTransition launchTransition;
    /**
     * Read only on bind and attach; assigning it alone does not update cards already on screen.
     */
    public boolean ambientMode;
    public boolean lowBitAmbient;
    /**
     * Handed to the end element when it is created, so it must be set before the end row's holder
     * is built.
     */
    public StreamEndElement.Listener endElementListener;

    /**
     * Builds default CardFactories from the OOBE connection factory with false as the second
     * argument, then delegates to the private constructor.
     */
    public StreamAdapter(
            Context context,
            StreamProvider streamProvider,
            StreamDismisser streamDismisser,
            SwipeThresholdSuppressor suppressor,
            StreamActivityStarter streamActivityStarter,
            HomeVisitsLogger homeVisitsLogger,
            OobeServiceConnection$Factory oobeServiceConnectionFactory) {

        this(context,
                streamProvider,
                streamDismisser,
                suppressor,
                streamActivityStarter,
                homeVisitsLogger,
                new CardFactories(oobeServiceConnectionFactory, false));
    }

    private StreamAdapter(Context context,
            StreamProvider streamProvider,
            StreamDismisser streamDismisser,
            SwipeThresholdSuppressor swipeThresholdSuppressor,
            StreamActivityStarter streamActivityStarter,
            HomeVisitsLogger homeVisitsLogger,
            CardFactories cardFactories) {
        this.context = context;
        this.streamDismisser = streamDismisser;
        this.streamActivityStarter = streamActivityStarter;
        this.swipeThresholdSuppressor = swipeThresholdSuppressor;
        this.homeVisitsLogger = homeVisitsLogger;

        // The listener is given this adapter and the common feature flags for this context; it
        // supplies every count and item the adapter reports.
        adapterListener = new AdapterListener(this, streamProvider, true,
                CommonFeatureFlags.INSTANCE.get(context), null);

        this.factories = cardFactories;
    }

    /**
     * Returns a {@link StreamItem} for the given adapter {@code position}.
     */
    public final StreamItem getStreamItem(int position) {
        return adapterListener.getStreamItem(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // -1 marks the end element. Example: with 3 raw items, positions 0 to 2 get factory types
        // and position 3 gets -1.
        int viewType = -1;
        if (position != adapterListener.getRawItemCount()) {
            viewType = factories.getViewType(getStreamItem(position));
            // An item that no factory claims fails here, because passing -1 on would make
            // onCreateViewHolder build an end element for it.
            if (viewType == -1) {
                String valueOf = String.valueOf(getStreamItem(position));
                throw new IllegalStateException(new StringBuilder(valueOf.length() + 17).append("No factories for ").append(valueOf).toString());
            }
        }
        return viewType;
    }

    /**
     * @return count of items in adapter
     */
    @Override
    public final int getItemCount() {
        // The end position is only bound when this count exceeds getRawItemCount().
        return adapterListener.getItemCount();
    }

    public final void clearAll() {
        // Dismissal goes through the StreamDismisser with a fixed reason string; the adapter's own
        // fields are not changed here.
        streamDismisser.dismissAll("Adapter clearAll");
    }

    public final void setOobeOnly(boolean oobe) {
        adapterListener.setOobeOnly(oobe);
    }

    @Override
    public final void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.println("StreamAdapter");
        pw.increaseIndent();
        pw.printPair("mAmbientMode", ambientMode);
        pw.printPair("mLowBitAmbient", lowBitAmbient);
        pw.print("\n");
        adapterListener.dumpState(pw, verbose);
        pw.decreaseIndent();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((StreamCardHolder) holder).card.detached();
    }

    /**
     * Reapplies the ambient flags because they may have changed since the card was last bound.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((StreamCardHolder) holder).card.setAmbientMode(ambientMode, lowBitAmbient);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((StreamCardHolder) holder).card.recycle();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates StreamCardHolder instances.
        StreamCardHolder holder2 = (StreamCardHolder) holder;
        // Negative positions bind nothing.
        if (position >= 0) {
            if (position != adapterListener.getRawItemCount()) {
                StreamItem streamItem = getStreamItem(position);
                holder2.card.setStreamItem(streamItem);
                holder2.card.setAmbientMode(ambientMode, lowBitAmbient);
                return;
            }
            // The end position was given view type -1, so this holder carries the StreamEndElement
            // built for that type.
            StreamEndElement streamEndElement = (StreamEndElement) holder2.card;
            // With no raw items the end row shows the no-notifications view instead of clear-all;
            // otherwise clear-all is shown and its views are reset.
            boolean isEmpty = adapterListener.getRawItemCount() == 0;
            streamEndElement.streamEmpty = isEmpty;
            if (streamEndElement.streamEmpty) {
                streamEndElement.clearAll.setVisibility(View.GONE);
                streamEndElement.noNotifications.setVisibility(View.VISIBLE);
                return;
            }
            streamEndElement.clearAll.setVisibility(View.VISIBLE);
            streamEndElement.noNotifications.setVisibility(View.GONE);
            streamEndElement.resetClearAllViews();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        StreamElement streamElement;
        // -1 comes from getItemViewType for the end position; the element is then linked into its
        // view's StreamLayoutManager.LayoutParams, which requires those params to be of that type.
        if (viewType == -1) {
            streamElement = new StreamEndElement(context, viewGroup, endElementListener);
            ((StreamLayoutManager.LayoutParams) streamElement.getView().getLayoutParams()).streamElement = streamElement;
        } else {
            CardFactory cardFactory = factories.getCardFactory(viewType);
            // Null means no factory is registered for this view type.
            if (cardFactory == null) {
                throw new IllegalStateException("Error while creating a card factory.");
            }
            // Each card receives the adapter's shared collaborators and the launch transition set
            // at the moment of creation.
            StreamCard streamCard = cardFactory.buildCard(
                    context,
                    viewGroup,
                    swipeThresholdSuppressor,
                    streamDismisser,
                    launchTransition,
                    streamActivityStarter,
                    homeVisitsLogger);
            StreamLayoutManager.LayoutParams layoutParams =
                    (StreamLayoutManager.LayoutParams) streamCard.container.getLayoutParams();
            // Cards are linked into their container's layout params the same way as the end
            // element.
            layoutParams.streamElement = streamCard;
            streamElement = streamCard;
        }
        return new StreamCardHolder(streamElement);
    }
}
