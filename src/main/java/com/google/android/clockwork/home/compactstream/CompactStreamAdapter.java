/*
 * Turns the items held by an AdapterListener into RecyclerView rows, plus a row at index
 * getRawItemCount() that shows either a no-notifications message or a clear-all control. At most
 * one item is expanded at a time, tracked by expandedItemId. The previewing flag picks a third
 * card layout for that item when it was expanded while in ambient mode. Each expand, collapse or
 * preview change updates this state, calls notifyItemChanged so RecyclerView rebinds the row with
 * a new view type, and then usually asks the ScrollCallback to align that row. Attach and detach
 * callbacks keep the listener's visibleItems set current, and the ambient flags are applied to
 * each card on bind and attach.
 */
package com.google.android.clockwork.home.compactstream;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.smartreply.Predictor;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.stream.AdapterListener;
import com.google.android.clockwork.home.stream.AdapterListener$AlertingCallback;
import com.google.android.clockwork.home.stream.StreamItemMetadata;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.clockwork.stream.StreamProvider;
import com.google.protobuf.GeneratedMessageLite;

public final class CompactStreamAdapter extends RecyclerView.Adapter {
    /**
     * Source of items, positions and metadata; getPosition gives null for an id that is not in the
     * list, which several methods treat as "nothing to do".
     */
    public final AdapterListener adapterListener;
    /**
     * Null when no item is expanded; view type 1 or 2 is given only to the row whose id equals
     * this.
     */
    public StreamItemId expandedItemId;
    /**
     * Set by previewItem to the ambient flag at that moment, so a preview started while
     * interactive is a plain expansion; cleared by stopPreviewing or when the expanded item is
     * removed.
     */
    public boolean previewing;
    /**
     * Read on every bind and attach to switch cards between interactive and ambient drawing, and
     * by previewItem.
     */
    public boolean ambientMode;
    private final Predictor predictor;
    private final SwipeThresholdSuppressor swipeThresholdSuppressor;
    private final StreamDismisser streamDismisser;
    private final MonotoneClock clock;
    private final CompactStreamAdapter$ScrollCallback scrollCallback;
    private final ActivityStarter activityStarter;
    public final HomeVisitsLogger homeVisitsLogger;
    /**
     * Passed to exitInteractive when a card goes ambient.
     */
    public boolean lowBitAmbient;
    public final OobeServiceConnection oobeServiceConnection;

    public CompactStreamAdapter(Context context, StreamProvider streamProvider, StreamDismisser streamDismisser, SwipeThresholdSuppressor swipeThresholdSuppressor, ActivityStarter activityStarter, HomeVisitsLogger homeVisitsLogger, Predictor predictor, MonotoneClock clock, CompactStreamAdapter$ScrollCallback scrollCallback, TrayProxy trayProxy, AdapterListener$AlertingCallback alertingCallback, OobeServiceConnection oobeServiceConnection) {
        this.adapterListener = new AdapterListener(this, streamProvider, false, (CommonFeatureFlags) CommonFeatureFlags.INSTANCE.get(context), alertingCallback);
        // The cards built in onCreateViewHolder get this wrapper, not the dismisser passed in, so
        // dismissals also reach the adapter listener, the scroll callback and the tray.
        this.streamDismisser = new StreamDismisserWrapper(streamDismisser, this.adapterListener, scrollCallback, trayProxy);
        this.swipeThresholdSuppressor = swipeThresholdSuppressor;
        this.activityStarter = activityStarter;
        this.homeVisitsLogger = homeVisitsLogger;
        this.predictor = predictor;
        this.clock = clock;
        this.scrollCallback = scrollCallback;
        this.oobeServiceConnection = oobeServiceConnection;
        // Once the expanded item is gone from the stream, drop the expanded/previewing state.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public final void onItemRangeRemoved(int positionStart, int itemCount) {
                // Checks the expanded id after each removal of any range, not only when the
                // removed range held it.
                if (CompactStreamAdapter.this.adapterListener.getPosition(CompactStreamAdapter.this.expandedItemId) == null) {
                    // The tray is closed only when the removed item was being previewed in ambient
                    // mode.
                    if (CompactStreamAdapter.this.previewing && CompactStreamAdapter.this.ambientMode) {
                        trayProxy.requestCloseTray(false);
                    }
                    CompactStreamAdapter.this.expandedItemId = null;
                    CompactStreamAdapter.this.previewing = false;
                }
            }
        });
    }

    /**
     * Does nothing unless the id is the expanded one and still has a position. Clearing
     * expandedItemId before notifyItemChanged makes the rebind ask getItemViewType again and get
     * 0, so the row turns into a collapsed card.
     */
    final void collapseStreamItem(StreamItemId streamItemId, boolean scrollToTop) {
        if (streamItemId.equals(this.expandedItemId)) {
            Integer position = this.adapterListener.getPosition(streamItemId);
            if (position != null) {
                this.expandedItemId = null;
                notifyItemChanged(position.intValue());
                if (scrollToTop) {
                    this.scrollCallback.scrollPositionToTop(position.intValue());
                }
            }
        }
    }

    /**
     * Collapses whatever is expanded, if anything; scrollToTop is passed through unchanged.
     */
    final void collapseCurrentItem(boolean scrollToTop) {
        if (this.expandedItemId != null) {
            collapseStreamItem(this.expandedItemId, scrollToTop);
        }
    }

    /**
     * Only items that have metadata can be previewed. Outside ambient mode previewing becomes
     * false, so the item shows as a normal expanded card (type 1) rather than type 2.
     */
    final void previewItem(StreamItemId streamItemId) {
        if (getMetadata(streamItemId) != null) {
            this.previewing = this.ambientMode;
            expandStreamItem(streamItemId);
        }
    }

    /**
     * Keeps the item expanded but rebinds it as view type 1 and aligns it, since previewing is now
     * false.
     */
    public final void stopPreviewing() {
        this.previewing = false;
        if (this.expandedItemId != null) {
            Integer position = this.adapterListener.getPosition(this.expandedItemId);
            if (position != null) {
                notifyItemChanged(position.intValue());
                this.scrollCallback.scrollPositionToTop(position.intValue());
            }
        }
    }

    /**
     * Collapses any other expanded item first without scrolling, so only the new item is aligned.
     * Calling it again with the already expanded id skips the collapse but still rebinds and
     * realigns the row. The previewing flag is left as the caller set it.
     */
    final void expandStreamItem(StreamItemId streamItemId) {
        if (!streamItemId.equals(this.expandedItemId)) {
            collapseCurrentItem(false);
        }
        Integer position = this.adapterListener.getPosition(streamItemId);
        if (position != null) {
            this.expandedItemId = streamItemId;
            notifyItemChanged(position.intValue());
            this.scrollCallback.scrollPositionToTop(position.intValue());
        }
    }

    // -1: no notifications, -2: clear all, 0: collapsed, 1: expanded, 2: previewing.
    public final int getItemViewType(int position) {
        // Row index equal to the raw count is the trailing row. For example, with 3 items,
        // position 3 returns -2 (clear all); with 0 items, position 0 returns -1.
        if (position == this.adapterListener.getRawItemCount()) {
            return this.adapterListener.getRawItemCount() == 0 ? -1 : -2;
        } else {
            // Type 0 for every row except the expanded one, which is 1, or 2 while previewing.
            return !this.adapterListener.getStreamItem(position).id.toStreamItemId().equals(this.expandedItemId) ? 0 : !this.previewing ? 1 : 2;
        }
    }

    public final int getItemCount() {
        return this.adapterListener.getItemCount();
    }

    /**
     * Linear scan over the raw items in order. Returns null when none match or the list is empty;
     * on a match the metadata is read again from the listener.
     */
    public final StreamItemMetadata getMetadataForFirstMatchingItem(CompactStreamAdapter$MetadataPredicate predicate) {
        int i = 0;
        while (i < this.adapterListener.getRawItemCount()) {
            if (predicate.matches(this.adapterListener.getMetadata(i))) {
                return this.adapterListener.getMetadata(i);
            }
            i++;
        }
        return null;
    }

    public final StreamItemMetadata getMetadata(StreamItemId streamItemId) {
        return this.adapterListener.getMetadata(streamItemId);
    }

    public final void setOobeOnly(boolean oobeOnly) {
        this.adapterListener.setOobeOnly(oobeOnly);
    }

    public final void setVisibleItemsOrderingFrozen(boolean frozen) {
        this.adapterListener.visibleItemsOrderingFrozen = frozen;
    }

    private void updateViewHolderAmbientState(CompactStreamCardHolder viewHolder) {
        if (this.ambientMode) {
            viewHolder.card.exitInteractive(this.lowBitAmbient);
        } else {
            viewHolder.card.enterInteractive();
        }
    }

    /**
     * A null position builds the log entry from a null stream item instead of looking one up.
     */
    public final GeneratedMessageLite.Builder createStreamletLog(Integer streamItemPosition) {
        return StreamletLogFactory.createStreamletLog(streamItemPosition != null ? this.adapterListener.getStreamItem(streamItemPosition.intValue()) : null);
    }

    /**
     * Returns the index of the first item, in list order, whose post time is strictly later than
     * the given time, or -1 if there is none. For example, post times [100, 300] with
     * lastViewTimeMillis 200 give 1; with 300 they give -1, because equal times do not count.
     */
    public final int getLastViewedPosition(long lastViewTimeMillis) {
        for (int i = 0; i < this.adapterListener.getRawItemCount(); i++) {
            if (this.adapterListener.getStreamItem(i).data.getPostTime() > lastViewTimeMillis) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only CompactStreamCard elements are tracked in visibleItems; other elements are ignored here
     * and on attach.
     */
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        CompactStreamElement element = ((CompactStreamCardHolder) holder).card;
        if (element instanceof CompactStreamCard) {
            this.adapterListener.visibleItems.remove(((CompactStreamCard) element).streamItemId.toStreamItemId());
        }
    }

    /**
     * Refreshes the ambient state and timestamp every time a holder is attached, not only when it
     * is bound, then records the item as visible to match the removal on detach.
     */
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        CompactStreamCardHolder viewHolder = (CompactStreamCardHolder) holder;
        updateViewHolderAmbientState(viewHolder);
        viewHolder.card.updateTimestamp();
        CompactStreamElement element = viewHolder.card;
        if (element instanceof CompactStreamCard) {
            AdapterListener adapterListener = this.adapterListener;
            StreamItemId streamItemId = ((CompactStreamCard) element).streamItemId.toStreamItemId();
            adapterListener.visibleItems.add(streamItemId);
        }
    }

    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((CompactStreamCardHolder) holder).card.recycle();
    }

    /**
     * The trailing row has no stream item, so it skips both setStreamItem and the ambient update
     * here; attach still applies the ambient state to it.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CompactStreamCardHolder viewHolder2 = (CompactStreamCardHolder) viewHolder;
        if (position != this.adapterListener.getRawItemCount()) {
            viewHolder2.card.setStreamItem(this.adapterListener.getStreamItem(position));
            updateViewHolderAmbientState(viewHolder2);
        }
    }

    /**
     * Maps each view type from getItemViewType to its element. The collapsed and expanded cards
     * get callbacks holding this adapter, which is how taps reach expandStreamItem and
     * collapseStreamItem. An unknown type throws IllegalArgumentException carrying the number.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        CompactStreamElement element;
        switch (type) {
            case -2:
                element = new ClearAll(parent, this.streamDismisser);
                break;
            case -1:
                element = new NoNotifications(parent);
                break;
            case 0:
                element = new CollapsedCompactStreamCard(parent, this.swipeThresholdSuppressor, this.streamDismisser, this.activityStarter, this.clock, new CollapsedCompactStreamCard.ExpandCallback(this));
                break;
            case 1:
                element = new ExpandedCompactStreamCard(parent, this.swipeThresholdSuppressor, this.streamDismisser, this.clock, new ExpandedCompactStreamCard$CollapseCallback(this), this.activityStarter, this.homeVisitsLogger, this.predictor);
                break;
            case 2:
                element = new PreviewingCompactStreamCard(parent, this.swipeThresholdSuppressor, this.streamDismisser, this.activityStarter, this.clock);
                break;
            default:
                throw new IllegalArgumentException(Integer.toString(type));
        }
        return new CompactStreamCardHolder(element);
    }
}
