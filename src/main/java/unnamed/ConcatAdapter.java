/*
 * Presents several RecyclerView adapters as one list by delegating to a ConcatAdapterController,
 * which keeps the ordered AdapterWrapper list, the attached RecyclerViews, the view-type and id
 * storages, and a map from bound view holders to their wrapper. A global position is turned into a
 * wrapper plus local position by controller.locate, and every such location is passed to release
 * after its fields are read. View types and ids reported by a child are translated to global
 * values on the way out, and view types are translated back to local ones in onCreateViewHolder.
 * onBindViewHolder records each holder's wrapper, which the position lookup and the recycle
 * callbacks then read, so a holder must be bound before those calls.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A multiplexer for {@link RecyclerView.Adapter}.
 */
public final class ConcatAdapter extends RecyclerView.Adapter {

    private final ConcatAdapterController controller;

    /**
     * Creates a new ConcatAdapter with the Adapters
     *
     * @param config The configuration to be used by this ConcatAdapter
     * @param adapters The Adapters which should be displayed in sequence.
     */
    public ConcatAdapter(final AdapterConfig config, final List adapters) {

        // The controller must exist before the loop, since every child is registered into it.
        this.controller = new ConcatAdapterController(this, config);

        for (RecyclerView.Adapter adapter : (List<RecyclerView.Adapter>) adapters) {

            final ConcatAdapterController controller = this.controller;
            // The index is the current wrapper count, so each adapter is appended after those
            // already added, in list order.
            final int index = controller.wrappers.size();

            if (index < 0 || index > controller.wrappers.size()) {
                throw new IndexOutOfBoundsException("Index must be between 0 and "
                        + controller.wrappers.size() + ". Given:" + index);
            }

            // In stable-id mode every child must report stable ids; otherwise a child's stable ids
            // only produce a warning.
            if (controller.hasStableIds()) {

                Preconditions3.checkArgument(adapter.hasStableIds,
                        "All sub adapters must have stable ids when stable id mode "
                                + "is ISOLATED_STABLE_IDS or SHARED_STABLE_IDS");

            } else if (adapter.hasStableIds) {
                Log.w("ConcatAdapter", "Stable ids in the adapter will be"
                        + " ignored as the ConcatAdapter is configured not to"
                        + " have stable ids");
            }

            // Matching is by instance, so an adapter already wrapped is skipped and a duplicate in
            // the list is added only once.
            AdapterWrapper existing = null;
            for(int i = 0, size = controller.wrappers.size(); i < size; i++) {
                if (((AdapterWrapper) controller.wrappers.get(i)).adapter == adapter) {
                    existing = (AdapterWrapper) controller.wrappers.get(i);
                    break;
                }
            }

            if (existing != null) {
                continue;
            }

            // Each new wrapper shares the controller's view-type storage but gets its own id
            // mapper from the id storage.
            AdapterWrapper existing2 = new AdapterWrapper(adapter, controller,
                    controller.viewTypeStorage,
                    controller.idStorage.createMapper());
            controller.wrappers.add(index, existing2);
            // A child added while RecyclerViews are attached is told about each one still alive,
            // as onAttachedToRecyclerView does for children already present.
            for (WeakReference<RecyclerView> reference
                    : (List<WeakReference<RecyclerView>>) controller.attachedRecyclerViews) {
                final RecyclerView recyclerView = reference.get();

                if (recyclerView != null) {
                    adapter.onAttachedToRecyclerView(recyclerView);
                }
            }

            // Insertion is announced only for children with items, at the offset the controller
            // reports for the new wrapper.
            if (existing2.itemCount > 0) {
                controller.adapter.notifyItemRangeInserted(controller.offsetOf(existing2),
                        existing2.itemCount);
            }

            controller.onWrappersChanged();
        }

        // The flag is applied once all children are in, taken from the controller's mode rather
        // than from the children.
        super.setHasStableIds(this.controller.hasStableIds());
    }

    @Override
    public int getItemCount() {
        // Sums each wrapper's cached itemCount rather than calling the children; for example,
        // wrappers holding 5, 0 and 3 items give 8.
        int count = 0;

        for (AdapterWrapper adapterWrapper : (List<AdapterWrapper>) controller.wrappers) {
            count += adapterWrapper.itemCount;
        }

        return count;
    }

    @Override
    public int findRelativeAdapterPositionIn(RecyclerView.Adapter adapter,
                                             RecyclerView.ViewHolder viewHolder, int localPosition) {

        final ConcatAdapterController controller = this.controller;
        // Uses the wrapper recorded at bind time; a holder this adapter never bound yields -1.
        final AdapterWrapper holder = (AdapterWrapper) controller.binderLookup.get(viewHolder);

        if (holder == null) {
            return -1;
        }

        // Subtracts the wrapper's offset; for example, position 7 in a child whose offset is 5
        // becomes local position 2, which must lie inside the child's current item count.
        final int localPos = localPosition - controller.offsetOf(holder);
        final int localAdapterItemCount = ((RecyclerView.Adapter) holder.adapter).getItemCount();

        if (localPos < 0 || localPos >= localAdapterItemCount) {
            throw new IllegalStateException("Detected inconsistent adapter updates. The "
                    + "local position of the view holder maps to " + localPos
                    + " which is out of bounds for the adapter with size "
                    + localAdapterItemCount + "."
                    + "Make sure to immediately call notify methods in your adapter when you "
                    + "change the backing data"
                    + "viewHolder:" + viewHolder + "adapter:" + adapter);
        }

        return ((RecyclerView.Adapter) holder.adapter).findRelativeAdapterPositionIn(adapter,
                viewHolder, localPos);
    }

    @Override
    public long getItemId(int i) {

        final ConcatAdapterController controller = this.controller;

        // locate splits the global position into a wrapper and a local position; release is called
        // only after both have been read.
        final AdapterLocation adapterLocation = controller.locate(i);
        final AdapterWrapper holder = adapterLocation.wrapper;
        final int localPosition = adapterLocation.localPosition;

        final long localId = ((RecyclerView.Adapter) holder.adapter).getItemId(localPosition);
        // The child's own id is converted by that wrapper's IdMapper into the id reported for the
        // whole list.
        final long globalId = ((IdMapper) holder.idMapper).toGlobalId(localId);

        controller.release(adapterLocation);

        return globalId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        final ConcatAdapterController controller = this.controller;

        // A RecyclerView already in the list is ignored, so children receive one attach call per
        // view.
        for (WeakReference<RecyclerView> reference
                : (List<WeakReference<RecyclerView>>) controller.attachedRecyclerViews) {

            if (reference.get() == recyclerView) {

                return;
            }
        }

        // A weak reference does not by itself keep the RecyclerView reachable; entries cleared by
        // the collector are pruned in onDetachedFromRecyclerView.
        controller.attachedRecyclerViews.add(new WeakReference<>(recyclerView));
        for (AdapterWrapper adapterWrapper : (List<AdapterWrapper>) controller.wrappers) {
            ((RecyclerView.Adapter) adapterWrapper.adapter).onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public int getItemViewType(int i) {

        final ConcatAdapterController controller = this.controller;
        final AdapterLocation adapterLocation = controller.locate(i);
        final AdapterWrapper holder = adapterLocation.wrapper;
        final ViewTypeMapper typeMapper = (ViewTypeMapper) holder.typeMapper;

        final int localPosition = adapterLocation.localPosition;
        final int localId = ((RecyclerView.Adapter) holder.adapter).getItemViewType(localPosition);
        // The child's local view type is mapped through the wrapper's ViewTypeMapper to the type
        // RecyclerView sees; onCreateViewHolder reverses the mapping.
        final int globalType = typeMapper.toGlobalType(localId);

        controller.release(adapterLocation);

        return globalType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final ConcatAdapterController controller = this.controller;
        // The global view type alone identifies the owning wrapper through the shared storage; it
        // is converted back to the child's local type before the child creates the holder.
        final AdapterWrapper holder = controller.viewTypeStorage.getWrapperForGlobalType(viewType);
        return ((RecyclerView.Adapter) holder.adapter).onCreateViewHolder(parent,
                ((ViewTypeMapper) holder.typeMapper).toLocalType(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final ConcatAdapterController controller = this.controller;
        final AdapterLocation adapterLocation = controller.locate(position);

        // The wrapper is recorded before the child binds, so later lookups and recycle callbacks
        // can route this holder to its child.
        controller.binderLookup.put(viewHolder, adapterLocation.wrapper);

        final AdapterWrapper holder = adapterLocation.wrapper;
        final int localPosition = adapterLocation.localPosition;
        ((RecyclerView.Adapter) holder.adapter).bindViewHolder(viewHolder, localPosition);

        controller.release(adapterLocation);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

        final ConcatAdapterController controller = this.controller;

        // Walks backward so that remove(i) does not shift entries not yet visited; cleared
        // references are dropped on the way, and the walk stops at the first match.
        for (int i = controller.attachedRecyclerViews.size() - 1; i >= 0; i--) {
            final WeakReference<RecyclerView> ref =
                    (WeakReference<RecyclerView>) controller.attachedRecyclerViews.get(i);
            final RecyclerView existing = ref.get();
            if (existing == null) {
                controller.attachedRecyclerViews.remove(i);
            } else if (existing == recyclerView) {
                controller.attachedRecyclerViews.remove(i);
                break;
            }
        }
        // Every child is told of the detach, even when the view was not found in the attached
        // list.
        for (AdapterWrapper adapterWrapper : (List<AdapterWrapper>) controller.wrappers) {
            ((RecyclerView.Adapter) adapterWrapper.adapter).onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {

        final ConcatAdapterController controller = this.controller;
        final AdapterWrapper holder = controller.wrapperFor(viewHolder);
        ((RecyclerView.Adapter) holder.adapter).onViewAttachedToWindow(viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {

        final ConcatAdapterController controller = this.controller;
        final AdapterWrapper holder = controller.wrapperFor(viewHolder);
        ((RecyclerView.Adapter) holder.adapter).onViewDetachedFromWindow(viewHolder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {

        final ConcatAdapterController controller = this.controller;
        // A holder without a recorded wrapper was not bound here, and the call fails instead of
        // guessing a child.
        final AdapterWrapper holder = (AdapterWrapper) controller.binderLookup.get(viewHolder);

        if (holder == null) {
            throw new IllegalStateException(TimerEvent.concatTwoObjects(controller, viewHolder,
                    "Cannot find wrapper for ", ", seems like it is not bound by "
                            + "this adapter: "));
        }

        ((RecyclerView.Adapter) holder.adapter).onViewRecycled(viewHolder);

        // The entry is removed only after the child's callback, so a second recycle of the same
        // holder without rebinding throws.
        controller.binderLookup.remove(viewHolder);
    }

    @Override
    public void onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {

        final ConcatAdapterController controller = this.controller;
        final AdapterWrapper holder = (AdapterWrapper) controller.binderLookup.get(viewHolder);

        if (holder == null) {
            throw new IllegalStateException(TimerEvent.concatTwoObjects(controller, viewHolder,
                    "Cannot find wrapper for ", ", seems like it is not bound by "
                            + "this adapter: "));
        }

        ((RecyclerView.Adapter) holder.adapter).onFailedToRecycleView(viewHolder);

        // As in onViewRecycled, the mapping is dropped after the child has handled the holder.
        controller.binderLookup.remove(viewHolder);
    }
}
