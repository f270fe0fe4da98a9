/*
 * Turns the stream provider's top-level items into RecyclerView rows and adds one end element
 * after the cards when the stream is empty or any item can be dismissed by clear-all. A change can
 * arrive on any thread through onStreamChange. The inner Handler moves it to the main thread, and
 * the Listener may postpone it. It is then applied by rebuilding mStreamItemRecords, reusing
 * records by id from mRows, and dispatching a DiffUtil result plus separate change notifications.
 * A card row's view type is the index of the first factory that accepts its item, and the end
 * element's type is the size of the factory list.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.ArraySet;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.RankerUtils;
import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemDiffer;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamChangeEvent;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.clockwork.stream.StreamListener;
import com.google.android.clockwork.stream.StreamProvider;
import com.google.common.collect.Lists;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class StreamAdapter extends RecyclerView.Adapter implements Dumpable, StreamListener {
  public final Context mContext;
  public final StreamProvider mStreamProvider;
  public final StreamDismisser mStreamDismisser;
  public final SwipeThresholdSuppressor mSwipeThresholdSuppressor;
  public final StreamActivityStarter mStreamActivityStarter;
  public final CwEventLogger mCwEventLogger;
  public Listener mListener;
  public final List mFactories = new ArrayList();
  public LaunchTransition mLaunchTransition;
  /**
   * Runs on the main looper and holds the adapter only weakly, so queued update messages do not
   * keep the adapter reachable.
   */
  public final Handler mHandler = new Handler(new WeakReference(this));
  /**
   * Set while an update is postponed by the Listener; the postponed runnable applies the update
   * only while this is still set.
   */
  public boolean mHasDeferredUpdates = false;

  /**
   * Records in display order: adapter position i is record i, and position size() is the end
   * element when it is shown.
   */
  public final List<StreamItemRecord> mStreamItemRecords = new ArrayList();
  /**
   * Id-to-record lookup from the last applied update, used to carry a record and its metadata into
   * the next update.
   */
  public ArrayMap<StreamItemId, StreamItemRecord> mRows = new ArrayMap<>();

  public boolean mAmbientMode;
  public boolean mLowBitAmbient;
  public boolean mOobeOnly;

  public interface Listener {
    void clearAll();
    /**
     * A true result makes the adapter skip this update and mark it pending until applyUpdates is
     * run.
     */
    boolean shouldDeferUpdate(Runnable applyUpdates);
  }

  public StreamAdapter(
      Context context,
      StreamProvider streamProvider,
      StreamDismisser dismisser,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamActivityStarter streamActivityStarter,
      CwEventLogger cwEventLogger) {
    mContext = context;
    mStreamProvider = streamProvider;
    mStreamDismisser = dismisser;
    mStreamActivityStarter = streamActivityStarter;
    mSwipeThresholdSuppressor = swipeThresholdSuppressor;
    mCwEventLogger = cwEventLogger;

    // Registration order decides which factory wins when several accept the same item, and
    // reordering changes every view type number.
    mFactories.add(new OobeCardFactory((byte) 0));
    mFactories.add(new CalendarCardFactory());
    mFactories.add(new MediaCardFactory());
    mFactories.add(new ChronometerCardFactory());
    mFactories.add(new MessagingCardFactory());
    mFactories.add(new DisplayIntentCardFactory());
    mFactories.add(new RemoteViewsCardFactory());
    mFactories.add(new InboxCardFactory());
    mFactories.add(new BigPictureCardFactory());
    mFactories.add(new SimpleStreamCardFactory());
  }

  public final void onStreamChange(StreamChangeEvent streamChange) {
    adaptStreamItems(streamChange.mAlertingData);
  }

  /**
   * Only the alert data is passed along, because the items themselves are re-read from the
   * provider when the update is applied. Off the main thread the data is posted as message 0 to
   * mHandler, which calls back on the main looper; on the main thread it is applied at once. Both
   * paths still allow deferral.
   */
  final void adaptStreamItems(final StreamAlertData alertData) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      mHandler.obtainMessage(0, alertData).sendToTarget();
    } else {
      applyPendingStreamUpdates(true, alertData);
    }
  }

  final void applyPendingStreamUpdates(
      boolean allowDefer,
      final StreamAlertData alertData) {
    // A true answer from the listener marks the update pending and returns without touching the
    // rows. The runnable replays with allowDefer false, so the replay cannot be deferred again. It
    // then clears the flag, so running it a second time does nothing.
    if (allowDefer &&
        mListener != null &&
        (mListener.shouldDeferUpdate(new Runnable() {
            public final void run() {
              if (mHasDeferredUpdates) {
                applyPendingStreamUpdates(false, alertData);
                mHasDeferredUpdates = false;
              }
            }
        }))) {
      mHasDeferredUpdates = true;
      return;
    }

    // Items are read when the update is applied, so a deferred update shows the provider's latest
    // list.
    List streamItems = mStreamProvider.getTopLevelItems();
    ThreadUtils.checkOnMainThread();

    // When mOobeOnly is set, only items that RankerUtils reports as tutorial notifications are
    // kept.
    if (mOobeOnly) {
      List sublist = new ArrayList();
      Iterator localIterator = streamItems.iterator();
      while (localIterator.hasNext()) {
        StreamItem streamItem = (StreamItem) localIterator.next();
        if (RankerUtils.isTutorialNotification(streamItem)) {
          sublist.add(streamItem);
        }
      }
      streamItems = sublist;
    }

    // The old end-element state, size and first id are captured before the list is cleared,
    // because the notifications below need positions and state from the old list.
    boolean oldLastVisibleElement = isLastElementVisible(mStreamItemRecords);
    boolean oldDismissAllVisible = isClearAllVisible(mStreamItemRecords);
    int oldSize = mStreamItemRecords.size();
    StreamItemId oldFirstItem = oldSize > 0
        ? ((StreamItemRecord)mStreamItemRecords.get(0)).id
        : null;

    if (Log.isLoggable("StreamAdapter", 3)) {
      Log.d("StreamAdapter",
          String.format("setStreamItems, size %d", new Object[] { Integer.valueOf(streamItems.size()) }));
    }

    // Snapshot of the old records for DiffUtil, taken before mStreamItemRecords is cleared and
    // refilled.
    final List oldStreamItemRecords = Lists.newArrayList(mStreamItemRecords);

    ArrayMap newRows = new ArrayMap();
    ArraySet positionsToNotify = new ArraySet();
    mStreamItemRecords.clear();

    addOrModifyStreamItems(streamItems, newRows, positionsToNotify, alertData);

    // Replacing the map drops records for ids no longer provided, so an item that returns later
    // starts with fresh metadata.
    mRows = newRows;
    int size = mStreamItemRecords.size();
    StreamItemId firstItem = size > 0
        ? ((StreamItemRecord)mStreamItemRecords.get(0)).id
        : null;

    boolean newLastVisibleElement = isLastElementVisible(mStreamItemRecords);
    // Removal of the end element is reported at the old end position before the diff is
    // dispatched, while positions still refer to the old list. Example: old [A, B] with B
    // clear-all dismissible shows the end element at 2; for new [A] with A not dismissible,
    // position 2 is removed first, then the diff removes B at 1.
    if (oldLastVisibleElement && !newLastVisibleElement) {
      notifyItemRemoved(oldSize);
    }
    boolean newDismissAllVisible = isClearAllVisible(mStreamItemRecords);
    // The end element stays but its content differs. Example: old list empty, with the end element
    // at 0 showing no notifications, and a new list with one clear-all item; position 0 is
    // notified as changed, and the diff then inserts the item before it.
    if (oldLastVisibleElement == newLastVisibleElement && oldDismissAllVisible != newDismissAllVisible) {
      notifyItemChanged(oldSize);
    }

    // Rows are matched by id only; content updates to kept rows are reported through
    // positionsToNotify below.
    DiffUtil.calculateDiff(new DiffUtil.Callback() {
        @Override
        public final int getOldListSize() {
          return oldStreamItemRecords.size();
        }
        @Override
        public final int getNewListSize() {
          return mStreamItemRecords.size();
        }
        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
          return ((StreamItemRecord)oldStreamItemRecords.get(oldItemPosition)).id
              .equals(((StreamItemRecord) mStreamItemRecords.get(newItemPosition)).id);
        }
    }).dispatchUpdatesTo(StreamAdapter.this);

    // Insertion of the end element is reported after the diff, at the new end position.
    if (!oldLastVisibleElement && newLastVisibleElement) {
      notifyItemInserted(mStreamItemRecords.size());
    }

    // When the alerting item was first before and is still first, the diff reports nothing for it,
    // so position 0 is rebound to show the alert.
    if (alertData != null &&
        firstItem != null &&
        firstItem.equals(oldFirstItem) &&
        firstItem.equals(alertData.alertingItem.mId)) {
      positionsToNotify.add(0);
    }

    // These are positions in the new list and are notified after the diff; the ArraySet keeps a
    // position such as 0 from being notified twice.
    for (Object o : positionsToNotify) {
      if (Log.isLoggable("StreamAdapter", 3)) {
        String valueOf = String.valueOf(o);
        Log.d("StreamAdapter", new StringBuilder(valueOf.length() + 18).append("notifyItemChanged ").append(valueOf).toString());
      }
      notifyItemChanged(((Integer) o).intValue());
    }
  }

  /**
   * The end element shows when there are no records or when any record's item is dismissed by
   * clear-all.
   */
  private static boolean isLastElementVisible(List<StreamItemRecord> items) {
    return (isClearAllVisible(items)) || (items.isEmpty());
  }

  private static boolean isClearAllVisible(List<StreamItemRecord> items) {
    for (StreamItemRecord record : items) {
      if (record.streamItem.isDismissedByClearAll()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Appends one record per item, in order, to mStreamItemRecords and registers it in outNewRows. A
   * known id reuses its record and replaces the item. When StreamItemDiffer reports an update, the
   * record sets mMayHideyPeek, clears mWasPushedDown for interruptive items, and queues its new
   * position for a change notification. New records are not queued because the diff reports them
   * as inserted.
   */
  private void addOrModifyStreamItems(
      List<StreamItem> items,
      ArrayMap<StreamItemId, StreamItemRecord> outNewRows,
      Set<Integer> outPositionsToNotify,
      StreamAlertData alertData) {
    for (StreamItem streamItem : items) {

      StreamItemId id = streamItem.id;
      StreamItemRecord row = (StreamItemRecord) mRows.get(streamItem.id);
      if (row == null) {
        row = new StreamItemRecord(streamItem);
        row.streamItem = streamItem;
      } else {
        boolean isUpdated = StreamItemDiffer.isUpdated(row.streamItem, streamItem);
        row.streamItem = streamItem;
        if (isUpdated) {
          row.mMetadata.mMayHideyPeek = true;
          if (streamItem.isInterruptive()) {
            row.mMetadata.mWasPushedDown = false;
          }
          // size() before the add is the index this record is about to take.
          outPositionsToNotify.add(mStreamItemRecords.size());
        }
      }

      // Only a record whose id matches the alerting item gets the alert data, and its mPreviewed
      // is reset. Every other record has its alert data cleared, so an alert from an earlier
      // update does not linger.
      if ((alertData != null) && (StreamItemId.equalsById(streamItem, alertData.alertingItem))) {
        row.mMetadata.mStreamAlertData = alertData;
        row.mMetadata.mPreviewed = false;
      } else {
        row.mMetadata.mStreamAlertData = null;
      }
      mStreamItemRecords.add(row);
      outNewRows.put(id, row);
    }
  }

  private StreamItemRecord getStreamItemRecord(int position) {
    return mStreamItemRecords.get(position);
  }
  public final StreamItem getStreamItem(int position) { return getStreamItemRecord(position).streamItem; }
  public final StreamItemMetadata getMetadata(int position) {
    // Returns null whenever there are no records, whatever position is asked for.
    return mStreamItemRecords.isEmpty() ? null : getStreamItemRecord(position).mMetadata;
  }

  public final int getItemViewType(int position) {
    int viewType;
    if (position == mStreamItemRecords.size()) {
      // The element after the last record is the stream end element.
      viewType = mFactories.size();
    } else {
      StreamItem streamItem = getStreamItem(position);
      Iterator localIterator = mFactories.iterator();
      CardFactory factory;
      // Factories are scanned in order; an item that no factory accepts makes this throw
      // IllegalStateException.
      do {
        if (!localIterator.hasNext()) {
          throw new IllegalStateException(
              new StringBuilder(17 + String.valueOf(streamItem).length())
                  .append("No factories for ")
                  .append(streamItem)
                  .toString());
        }
        factory = (CardFactory)localIterator.next();
      } while (!factory.canHandle(streamItem));
      viewType = mFactories.indexOf(factory);
    }
    return viewType;
  }

  public final int getRawItemCount() {
    return mStreamItemRecords.size();
  }

  public final int getItemCount() {
    int count = getRawItemCount();
    // Adds one row for the end element when it is visible: 0 records give a count of 1, and 3
    // records with none clear-all dismissible give 3.
    return (isLastElementVisible(mStreamItemRecords)) ? count+1 : count;
  }

  public final void clearAll() {
    mStreamDismisser.dismissAll();
  }

  public final void setOobeOnly(boolean value) {
    // Re-adapts only on a real change, with no alert data, so the filter in
    // applyPendingStreamUpdates takes effect at once.
    if (value != mOobeOnly) {
      mOobeOnly = value;
      adaptStreamItems(null);
    }
  }

  static final class Handler extends android.os.Handler {
    public final WeakReference mAdapterRef;

    public Handler(WeakReference baseAdapter) {
      super(Looper.getMainLooper());
      mAdapterRef = baseAdapter;
    }

    public final void handleMessage(Message msg) {
      // If the adapter has already been garbage collected, the message is dropped; any message
      // code other than 0 is only logged as a warning.
      StreamAdapter adapter = (StreamAdapter) mAdapterRef.get();
      if (adapter != null) {
        switch (msg.what) {
          case 0:
            adapter.applyPendingStreamUpdates(true, (StreamAlertData) msg.obj);
            break;
          default:
            int i = msg.what;
            Log.w("StreamAdapter", new StringBuilder(36).append("received unknown message:").append(i).toString());
        }
      }
    }
  }

  public final void dumpState(IndentingPrintWriter indentingWriter, boolean e) {
    indentingWriter.println("StreamAdapter");
    indentingWriter.increaseIndent();
    indentingWriter.printPair("mStreamItemRecords", mStreamItemRecords);
    indentingWriter.print("\n");
    indentingWriter.printPair("mRows", mRows);
    indentingWriter.print("\n");
    indentingWriter.printPair("mHasDeferredUpdates", Boolean.valueOf(mHasDeferredUpdates));
    indentingWriter.printPair("mAmbientMode", Boolean.valueOf(mAmbientMode));
    indentingWriter.printPair("mLowBitAmbient", Boolean.valueOf(mLowBitAmbient));
    indentingWriter.printPair("mOobeOnly", Boolean.valueOf(mOobeOnly));
    indentingWriter.print("\n");
    indentingWriter.decreaseIndent();
  }

  public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
    ((StreamCardHolder) viewHolder).mCard.detached();
  }

  /**
   * Reapplies the current ambient flags each time a view is attached, because they may have
   * changed while the view was off screen.
   */
  public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
    ((StreamCardHolder) viewHolder).mCard.setAmbientMode(mAmbientMode, mLowBitAmbient);
  }

  public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    ((StreamCardHolder) viewHolder).mCard.recycle();
  }

  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    StreamCardHolder cardHolder = (StreamCardHolder) holder;
    if (position == mStreamItemRecords.size()) {
      StreamEndElement endElement = (StreamEndElement) cardHolder.mCard;

      // An empty stream shows the no-notifications view and hides clear-all. Otherwise clear-all
      // is shown, with its text alpha set back to 1 and its icon drawable reset.
      endElement.mStreamEmpty = (getRawItemCount() == 0);
      if (endElement.mStreamEmpty) {
        endElement.mClearAll.setVisibility(8);
        endElement.mNoNotifications.setVisibility(0);
      } else {
        endElement.mClearAll.setVisibility(0);
        endElement.mNoNotifications.setVisibility(8);
        DrawUtil.setAcceleratedAlpha(endElement.mClearAllText, 1.0f);
        endElement.mClearAllIconDrawable.reset();
      }
    } else {
      StreamItem streamItem = getStreamItem(position);
      // Card rows get the current item and the current ambient flags each time they are bound.
      getMetadata(position);
      cardHolder.mCard.setStreamItem(streamItem);
      cardHolder.mCard.setAmbientMode(mAmbientMode, mLowBitAmbient);
    }
  }

  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    StreamElement card;
    // A viewType equal to the factory count is the end element, matching getItemViewType. Each
    // created element is stored in its view's StreamLayoutManager$LayoutParams, so it can be
    // reached from those layout params.
    if (viewType == mFactories.size()) {
      card = new StreamEndElement(mContext, parent, mListener);
      ((StreamLayoutManager$LayoutParams) card.getView().getLayoutParams()).mStreamElement = card;
    } else {
      CardFactory factory = (CardFactory) mFactories.get(viewType);
      StreamCard streamCard = factory.buildCard(
          mContext,
          parent,
          mSwipeThresholdSuppressor,
          mStreamDismisser,
          mLaunchTransition,
          mStreamActivityStarter,
          mCwEventLogger);
      ((StreamLayoutManager$LayoutParams) streamCard.mContainer.getLayoutParams()).mStreamElement = streamCard;
      card = streamCard;
    }
    return new StreamCardHolder(card);
  }
}
