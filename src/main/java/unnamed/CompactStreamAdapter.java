/*
 * Supplies a RecyclerView with the stream items kept in a StreamAdapter, plus one extra last row
 * when StreamAdapter.isClearAllAvailable allows it. Each item row gets its view type from the
 * selection state: 0 for ordinary rows, 1 for the row whose id is selectedItemId, and 2 for that
 * row while focusedHighlight is set. The extra row is -1 when there are no items and -2 otherwise.
 * Selection methods change selectedItemId or focusedHighlight, call notifyItemChanged so the row
 * is rebound with its new type, and may ask selectionController to scroll to it. Attach and detach
 * callbacks keep StreamAdapter.attachedIds in step with the card views attached to the window.
 */
package unnamed;

import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressorImpl;
import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.ViewGroup;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.Objects;

import java.text.DateFormat;
import javax.inject.Provider;

public final class CompactStreamAdapter extends AbstractDumpable {
    private final StreamManager cardListener;
    private final MultiTargetHolder selectionController;
    /**
     * Owns the item records and the expanded and pinned flags; the counts, positions and lookups
     * used throughout this adapter come from it.
     */
    public final StreamAdapter streamState;
    private final SwipeThresholdSuppressor resourceHolder;
    private final RemoteInputIntentLauncher viewBinder;
    public final OobeBridge config;
    private final WearableHelper scheduler;
    /**
     * showCards and viewMode are only passed on to the card constructors in onCreateViewHolder.
     */
    private final boolean showCards;
    private final int viewMode;
    private final WatchFaceSupport elementFactory;
    private final Shim headerFactory;
    private final StreamRowFactory primaryFactoryProvider;
    private final StreamRowFactory secondaryFactoryProvider;
    private final PickerComponents fullFactoryProvider;
    /**
     * Id of the selected item, or null when none is selected; getItemViewType compares each row's
     * id with it.
     */
    public StreamItemId selectedItemId;
    public final Provider2 dispatcher;
    /**
     * When true, updateElementState sets each bound card's selected state from highlighted instead
     * of calling prepareUpdate.
     */
    public boolean expanded;
    public boolean highlighted;
    /**
     * Turns the selected row's view type from 1 into 2, so that row is built by the secondary
     * factory as a different card.
     */
    public boolean focusedHighlight;

    public CompactStreamAdapter(
            Provider2 dataManager, Provider2 dataItem, ExecutorProvider layoutManager, ElapsedTimes appContext, Shim viewBinder,
            WatchFaceSupport delegate, PickerComponents clickListener, StreamRowFactory longClickListener, StreamRowFactory dispatcher,
            Context settingsReader, MultiTargetHolder decoratorController, RemoteInputIntentLauncher permissionEvaluator,
            MultiTargetHolder selectionController, WearableHelper config, MultiTargetHolder alertHandler,
            OobeBridge scheduler, boolean elementFactory, int decorator) {
        // streamState is created first because the router built on the next line takes it as an
        // argument; the StreamAdapter also receives this adapter.
        this.streamState = new StreamAdapter(appContext, decoratorController, this, dataManager, alertHandler, layoutManager);
        this.cardListener = new AmbientStreamItemRouter(dataManager, this.streamState, selectionController, config);
        this.resourceHolder = SwipeThresholdSuppressorImpl.getInstance(settingsReader);
        this.viewBinder = permissionEvaluator;
        this.dispatcher = dataItem;
        this.selectionController = selectionController;
        this.config = scheduler;
        this.showCards = elementFactory;
        this.viewMode = decorator;
        this.scheduler = config;
        this.elementFactory = delegate;
        this.headerFactory = viewBinder;
        this.primaryFactoryProvider = longClickListener;
        this.secondaryFactoryProvider = dispatcher;
        this.fullFactoryProvider = clickListener;
        // The observer gets the same WearableHelper that is later wrapped for the view type 1
        // cards.
        this.registerAdapterDataObserver(new StreamDataObserver(this, config));
    }

    /**
     * Clears the selection only when the given id is the selected one and its row is still found;
     * if the row is gone, selectedItemId is left unchanged. The boolean chooses whether to also
     * scroll to the rebound row.
     */
    private void unselectItem(StreamItemId streamItemId, boolean bl) {
        if (streamItemId.equals(this.selectedItemId)) {
            Integer n = this.streamState.indexOfRecord(streamItemId);
            if (n != null) {
                this.selectedItemId = null;
                this.notifyItemChanged(n);
                if (bl) {
                    this.selectionController.scrollToPosition(n);
                    return;
                }
            }
            return;
        }
    }

    /**
     * Applies the highlight state while expanded and otherwise resets the card through
     * prepareUpdate; both bind and attach call this, so the two paths agree.
     */
    private void updateElementState(StreamViewHolder cardHolder) {
        if (this.expanded) {
            cardHolder.content.setSelected(this.highlighted);
            return;
        }
        cardHolder.content.prepareUpdate();
    }

    /**
     * Only a record stored under this exact id and revision is returned; otherwise the result is
     * null.
     */
    public final ChildRow getCardByRevision(StreamItemIdAndRevision streamItemIdAndRevision) {
        StreamItemRecord streamItemRecord = (StreamItemRecord)this.streamState.recordsByRevision.get(streamItemIdAndRevision);
        if (streamItemRecord == null) {
            return null;
        }
        return streamItemRecord.metadata;
    }

    /**
     * A null position is not rejected: it becomes a null stream item, which is passed to
     * streamItemToProto unchanged.
     */
    public final EntryDetailsBuilder getItemFuture(Integer n) {
        StreamItem streamItem = n == null ? null : this.streamState.getStreamItem(n);
        return WearUtils.streamItemToProto(streamItem);
    }

    /**
     * Selecting a different id first clears the old selection without scrolling, so the old row
     * rebinds as type 0; reselecting the same id only rebinds and scrolls. Example: with A
     * selected and on screen, selectItem(B) sets selectedItemId to null and rebinds A, then stores
     * B, rebinds B and scrolls to it. If B has no row, the old selection is still cleared.
     */
    public final void selectItem(StreamItemId streamItemId) {
        if (!streamItemId.equals(this.selectedItemId)) {
            this.clearSelection();
        }
        Integer n = this.streamState.indexOfRecord(streamItemId);
        if (n != null) {
            this.selectedItemId = streamItemId;
            this.notifyItemChanged(n);
            this.selectionController.scrollToPosition(n);
        }
    }

    /**
     * Only acts when the item has a child row. focusedHighlight is copied from expanded before
     * selecting, so the rebind gives view type 2 in expanded mode and 1 otherwise.
     */
    final void selectIfPresent(StreamItemId streamItemId) {
        if (this.getCard(streamItemId) != null) {
            this.focusedHighlight = this.expanded;
            this.selectItem(streamItemId);
        }
    }

    /**
     * Changes StreamAdapter's expanded flag, not this adapter's expanded field, and reapplies
     * stream updates only when the value actually changes.
     */
    public final void setExpandedState(boolean bl) {
        StreamAdapter streamAdapter = this.streamState;
        if (bl != streamAdapter.expandedFlag) {
            streamAdapter.expandedFlag = bl;
            streamAdapter.applyStreamUpdates(null);
        }
    }

    /**
     * Keeps the selection but drops the focused highlight, so the selected row is rebound as view
     * type 1 instead of 2 and scrolled to.
     */
    final void clearSelectionHighlight() {
        this.focusedHighlight = false;
        StreamItemId streamItemId = this.selectedItemId;
        if (streamItemId != null) {
            Integer n = this.streamState.indexOfRecord(streamItemId);
            if (n != null) {
                this.notifyItemChanged(n);
                this.selectionController.scrollToPosition(n);
            }
            return;
        }
    }

    @Override
    public final int getItemCount() {
        StreamAdapter streamAdapter = this.streamState;
        // One extra row is counted when clear-all is available. Example: three items with
        // clear-all available give 4, and position 3 is the extra row.
        return streamAdapter.getCount() + (StreamAdapter.isClearAllAvailable(streamAdapter.streamItemRecords) ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int n) {
        // The position just past the items is the extra row: -1 when there are no items, -2
        // otherwise.
        if (n == this.streamState.getCount()) {
            return n == 0 ? -1 : -2;
        }
        StreamItem streamItem = this.streamState.getStreamItem(n);
        // A position with no stream item falls through to type 0.
        if (streamItem != null && streamItem.getId().toStreamItemId().equals(this.selectedItemId)) {
            return this.focusedHighlight ? 2 : 1;
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        StreamItemHost compactStreamCard;
        switch (n) {
            // A type other than 2, 1, 0, -1 or -2 is rejected, with the type number as the
            // message.
            default: {
                String string3 = Integer.toString(n);
                throw new IllegalArgumentException(string3);
            }
            // Type 2: the selected row while focusedHighlight is set.
            case 2: {
                StreamRowFactory factory = this.secondaryFactoryProvider;
                SwipeThresholdSuppressor resourceHolder = this.resourceHolder;
                StreamManager streamManager = this.cardListener;
                RemoteInputIntentLauncher launcher = this.viewBinder;
                ImageCache imageCache = (ImageCache) ((Provider) factory.imageCacheProvider).get();
                Objects.requireNonNull(imageCache);
                ElapsedTimes clock = (ElapsedTimes) ((Provider) factory.clockProvider).get();
                Objects.requireNonNull(clock);
                CompanionUtil companionUtil = (CompanionUtil) ((Provider) factory.companionProvider).get();
                Objects.requireNonNull(companionUtil);
                Object provider = ((Provider) factory.providerProvider).get();
                Objects.requireNonNull(provider);
                DateFormat dateFormat = (DateFormat) ((Provider) factory.dateFormatProvider).get();
                Objects.requireNonNull(dateFormat);
                Boolean flag = (Boolean) ((Provider) factory.booleanProvider).get();
                Objects.requireNonNull(flag);
                boolean booleanValue = flag;
                Objects.requireNonNull(resourceHolder);
                Objects.requireNonNull(streamManager);
                Objects.requireNonNull(launcher);
                compactStreamCard = new CompactConversationItem(imageCache, clock, companionUtil, (Provider2) provider, dateFormat, booleanValue, viewGroup, streamManager, launcher);
                break;
            }
            // Type 1: the selected row without focused highlight; the card gets controllers
            // wrapping this adapter and the WearableHelper.
            case 1: {
                PickerComponents factory = this.fullFactoryProvider;
                SwipeThresholdSuppressor resourceHolder = this.resourceHolder;
                StreamManager streamManager = this.cardListener;
                MultiTargetHolder controller = new MultiTargetHolder(this);
                RemoteInputIntentLauncher launcher = this.viewBinder;
                WearableHelper scheduler = this.scheduler;
                Objects.requireNonNull(scheduler);
                MultiTargetHolder schedulerController = new MultiTargetHolder(scheduler);
                boolean showCards = this.showCards;
                int viewMode = this.viewMode;
                CompanionUtil companionUtil = (CompanionUtil) ((Provider) factory.companionUtil).get();
                Objects.requireNonNull(companionUtil);
                Objects.requireNonNull((CompanionUtil) ((Provider) factory.modeLayout).get());
                Object provider = ((Provider) factory.rotaryScroll).get();
                Objects.requireNonNull(provider);
                ElapsedTimes clock = (ElapsedTimes) ((Provider) factory.provider).get();
                Objects.requireNonNull(clock);
                ImageCache imageCache = (ImageCache) ((Provider) factory.serviceBinder).get();
                Objects.requireNonNull(imageCache);
                Shim dataItemReader = (Shim) ((Provider) factory.watchFaceSupport).get();
                Objects.requireNonNull(dataItemReader);
                WatchFaceSupport brightnessSettings = (WatchFaceSupport) ((Provider) factory.vibrationPlayer).get();
                Objects.requireNonNull(brightnessSettings);
                HomeHelper homeController = (HomeHelper) ((Provider) factory.tilesManager).get();
                Objects.requireNonNull(homeController);
                SmartReplyControllerFactory buttonListModel = (SmartReplyControllerFactory) ((Provider) factory.stateHolder).get();
                Objects.requireNonNull(buttonListModel);
                DateFormat dateFormat = (DateFormat) ((Provider) factory.otherProvider).get();
                Objects.requireNonNull(dateFormat);
                Boolean flag = (Boolean) ((Provider) factory.shim).get();
                Objects.requireNonNull(flag);
                boolean booleanValue = flag;
                Objects.requireNonNull(resourceHolder);
                Objects.requireNonNull(streamManager);
                Objects.requireNonNull(launcher);
                compactStreamCard = new CompactStreamCard2(companionUtil, (Provider2) provider, clock, imageCache, dataItemReader, brightnessSettings, homeController, buttonListModel, dateFormat, booleanValue, viewGroup, streamManager, controller, launcher, schedulerController, showCards, viewMode);
                break;
            }
            // Type 0: every unselected item row.
            case 0: {
                StreamRowFactory factory = this.primaryFactoryProvider;
                SwipeThresholdSuppressor resourceHolder = this.resourceHolder;
                StreamManager streamManager = this.cardListener;
                RemoteInputIntentLauncher launcher = this.viewBinder;
                MultiTargetHolder controller = new MultiTargetHolder(this);
                boolean showCards = this.showCards;
                ImageCache imageCache = (ImageCache) ((Provider) factory.imageCacheProvider).get();
                Objects.requireNonNull(imageCache);
                ElapsedTimes clock = (ElapsedTimes) ((Provider) factory.clockProvider).get();
                Objects.requireNonNull(clock);
                CompanionUtil companionUtil = (CompanionUtil) ((Provider) factory.companionProvider).get();
                Objects.requireNonNull(companionUtil);
                Object provider = ((Provider) factory.providerProvider).get();
                Objects.requireNonNull(provider);
                DateFormat dateFormat = (DateFormat) ((Provider) factory.dateFormatProvider).get();
                Objects.requireNonNull(dateFormat);
                Boolean flag = (Boolean) ((Provider) factory.booleanProvider).get();
                Objects.requireNonNull(flag);
                boolean booleanValue = flag;
                Objects.requireNonNull(resourceHolder);
                Objects.requireNonNull(streamManager);
                Objects.requireNonNull(launcher);
                compactStreamCard = new ExpandedNotificationView(imageCache, clock, companionUtil, (Provider2) provider, dateFormat, booleanValue, viewGroup, streamManager, launcher, controller, showCards);
                break;
            }
            // Type -1: the extra row when there are no items.
            case -1: {
                WatchFaceSupport factory = this.elementFactory;
                Objects.requireNonNull((CompanionUtil) ((Provider) factory.primaryDependency).get());
                Integer value = (Integer) ((Provider) factory.tertiaryDependency).get();
                Objects.requireNonNull(value);
                int intValue = value;
                HomeUpdateNotifController controller = (HomeUpdateNotifController) ((Provider) factory.secondaryDependency).get();
                Objects.requireNonNull(controller);
                compactStreamCard = new NoNotifsCard(intValue, controller, viewGroup);
                break;
            }
            // Type -2: the extra row after at least one item; as the last case it needs no break.
            case -2: {
                Shim dataItemReader = this.headerFactory;
                StreamManager streamManager = this.cardListener;
                Objects.requireNonNull((CompanionUtil) ((Provider) dataItemReader.delegate).get());
                Objects.requireNonNull(streamManager);
                compactStreamCard = new ActionRow(viewGroup, streamManager);
            }
        }
        LogUtil.debugFormat("CompactStreamAdapter", "Creating CompactStreamCardHolder with CompactStreamElement. viewType: %s, element %s", n, compactStreamCard);
        // Every case wraps its host in the same holder type, which the bind and attach callbacks
        // cast back to.
        return new StreamViewHolder(compactStreamCard);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int n) {
        StreamViewHolder cardHolder = (StreamViewHolder)recyclerHolder;
        // State is cleared before anything else so a reused holder never keeps the previous item,
        // including on the extra row.
        cardHolder.content.clearState();
        // The extra row has no stream item to bind.
        if (n == this.streamState.getCount()) {
            return;
        }
        StreamItem streamItem = this.streamState.getStreamItem(n);
        if (streamItem != null) {
            cardHolder.content.bindItem(streamItem);
            this.updateElementState(cardHolder);
            return;
        }
        // A missing item leaves the holder cleared rather than failing.
        LogUtil.warn("CompactStreamAdapter", "onBindViewHolder streamItem is null");
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder recyclerHolder) {
        StreamViewHolder cardHolder = (StreamViewHolder)recyclerHolder;
        this.updateElementState(cardHolder);
        // Details are hidden on attach; onViewRecycled shows them again.
        cardHolder.content.hideDetails();
        StreamItemHost compactStreamElement = cardHolder.content;
        // Only CompactStreamCard hosts are tracked, and only by id, with the revision dropped.
        if (compactStreamElement instanceof CompactStreamCard) {
            StreamAdapter streamAdapter = this.streamState;
            StreamItemId streamItemId = ((CompactStreamCard)compactStreamElement).revision.toStreamItemId();
            streamAdapter.attachedIds.add(streamItemId);
            return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder recyclerHolder) {
        StreamItemHost compactStreamElement = ((StreamViewHolder) recyclerHolder).content;
        if (compactStreamElement instanceof CompactStreamCard) {
            StreamAdapter streamAdapter = this.streamState;
            StreamItemIdAndRevision streamItemIdAndRevision = ((CompactStreamCard) compactStreamElement).revision;
            StreamItemId streamItemId = streamItemIdAndRevision.toStreamItemId();
            // The id is removed only if its record is gone or the stored revision is not newer
            // than the detaching card's. Example: a stored revision 5 and a detaching card at
            // revision 4 keep the id, so a stale view leaving does not untrack an item whose newer
            // revision may still be shown. A detaching revision 5, or a removed record, drops it.
            if (!streamAdapter.recordsById.containsKey(streamItemId) || ((StreamItemRecord) streamAdapter.recordsById.get(streamItemId)).getId().revision <= streamItemIdAndRevision.revision) {
                streamAdapter.attachedIds.remove(streamItemId);
            }
        }
    }

    /**
     * Shows the details that onViewAttachedToWindow hid, before the holder is reused.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder recyclerHolder) {
        ((StreamViewHolder)recyclerHolder).content.showDetails();
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder recyclerHolder) {
        // Returning false tells RecyclerView not to reuse this holder; the failure is only logged.
        LogUtil.debugFormat("CompactStreamAdapter", "Failed to recycle %s.", (StreamViewHolder)recyclerHolder);
        return false;
    }

    public final ChildRow getCard(StreamItemId streamItemId) {
        return this.streamState.findChildRow(streamItemId);
    }

    public final void deselectItem(StreamItemId streamItemId) {
        this.unselectItem(streamItemId, true);
    }

    /**
     * Only sets the flag on StreamAdapter; no rows are notified here.
     */
    public final void setPinned(boolean bl) {
        this.streamState.pinned = bl;
    }

    /**
     * Clears without scrolling, unlike deselectItem, and does nothing when no item is selected.
     */
    public final void clearSelection() {
        StreamItemId streamItemId = this.selectedItemId;
        if (streamItemId != null) {
            this.unselectItem(streamItemId, false);
            return;
        }
    }

    @Override
    public final void dumpState(IndentingPrinter dumpWriter, boolean bl) {
        dumpWriter.println("CompactStreamAdapter");
        dumpWriter.increaseIndent();
        this.streamState.dumpState(dumpWriter, bl);
        dumpWriter.decreaseIndent();
        dumpWriter.newline();
    }
}
