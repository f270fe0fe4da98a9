package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.ChannelIterator;
import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;

/**
 * Holder of accelerometer data and its filtered counterpart for various
 * filters. Use {@link #getData()} and {@link #getData(Filter)} to obtain
 * data, optionally sub-setting with {@link #getData(Interval)} and
 * {@link #getData(Filter, Interval)}.
 */
public class AccelData {

    // List of (time, x, y, z) 4-tuples representing raw data.
    private List mData;
    
    // Filtered data associated with registered filters.
    Map<Filter, List> mFilteredData;
    /**
     * getData(Filter) returns this map's entry, not mFilteredData's. Each entry starts as the same
     * list object as the allocated buffer and is replaced by whatever filter.filter returns.
     */
    Map<Filter, List> mFilteredDataShadow;
    /**
     * Cleared by setData for every registered filter and set only after that filter has been run,
     * so a filter runs at most once per data set.
     */
    private Map<Filter, Boolean> mFilteredDataIsValid;
    /**
     * Every filter with a buffer, in the order it was registered; setData walks this list to mark
     * outputs stale.
     */
    private ArrayList<Filter> mFiltersList;

    private int mBufferSize;


    /**
     * Constructs an instance for use with a particular set of filters. Each
     * filter gets a buffer of the given capacity, reduced by twice its window
     * radius.
     *
     * @param bufferSize capacity of data and filtered data buffers, in samples
     * @param filters set of filter instances to configure
     */
    public AccelData(int bufferSize, List filters) {
        Preconditions.checkNotNull(filters);

        mBufferSize = bufferSize;

        // Allocate buffers to cache filter outputs.
        int numFilters = filters.size();

        mFilteredData = new HashMap<Filter, List>(numFilters);
        mFilteredDataShadow = new HashMap<Filter, List>(numFilters);
        mFilteredDataIsValid = new HashMap<Filter, Boolean>(numFilters);
        mFiltersList = new ArrayList<Filter>(numFilters);

        for (Object f : filters) {
            Filter filter = (Filter) f;

            int filterWindowRadius = filter.getWindowRadius();
            // A filter drops its window radius at each end, e.g. 100 samples with radius 5 gives
            // 90. The clamp turns a radius of half the buffer or more into an empty buffer, since
            // a negative ArrayList capacity would throw.
            int filterBufferSize = Math.max(0,
                    mBufferSize - (2 * filterWindowRadius));

            // Filters that are equal by equals/hashCode get one shared buffer, allocated for the
            // first occurrence.
            if (!mFilteredData.containsKey(filter)) {
                allocateFilteredBuffer(filter, filterBufferSize);
            }
        }

    }

    /**
     * Constructs a default instance with no filters configured initially.
     *
     * @param bufferSize buffer capacity, in samples
     */
    public AccelData(int bufferSize) {
        this(bufferSize, ImmutableList.of());
    }

    /**
     * Sets buffer contents directly.
     *
     * Filter outputs are lazily-calculated when {@link #getData(Filter)} is called.
     *
     * @param data list of (time, x, y, z) 4-tuples
     */
    public void setData(List data) {
        // The list is held by reference, so later changes by the caller show up here. Filters are
        // not run now; each one reruns on its next getData(Filter) call.
        mData = data;

        int numFilters = mFiltersList.size();
        for (int i = 0; i < numFilters; i++) {
            Filter filter = (Filter) mFiltersList.get(i);
            mFilteredDataIsValid.put(filter, false);
        }
    }

    /**
     * Constructs an instance with raw data contents and configured filters.
     *
     * @param data list of (time, x, y, z) 4-tuples
     * @param bufferSize data buffer capacity, in samples
     * @param filters set of filter instances to configure
     */
    public AccelData(List data, int bufferSize, List filters) {
        this(bufferSize, filters);
        // Filters are configured before data is checked, so a null data list throws only after
        // buffers are allocated.
        Preconditions.checkNotNull(data);

        setData(data);
    }

    /**
     * Constructs an instance with raw data contents.
     *
     * @param data list of (time, x, y, z) 4-tuples
     * @param bufferSize data buffer capacity, in samples
     */
    public AccelData(List data, int bufferSize) {
        this(data, bufferSize, ImmutableList.of());
    }

    /**
     * Allocates a buffer for a new filter and registers the filter.
     */
    private List allocateFilteredBuffer(Filter filter, int filterBufferSize) {
        ArrayList filterBuffer = new ArrayList(filterBufferSize);
        TimedVec3.fillListWithNewInstances(filterBuffer, filterBufferSize);

        mFilteredData.put(filter, filterBuffer);
        mFilteredDataShadow.put(filter, filterBuffer);

        mFilteredDataIsValid.put(filter, false);
        mFiltersList.add(filter);

        return filterBuffer;
    }

    /**
     * Runs filter and stores updated output in shadow buffer.
     */
    private void updateFilter(Filter filter, List filterBuffer) {
        // The preallocated buffer is passed as the output target. The returned list, which may be
        // a different object, is what callers see.
        mFilteredDataShadow.put(filter, filter.filter(mData, filterBuffer));
        mFilteredDataIsValid.put(filter, true);
    }

    /**
     * @return raw buffer
     */
    public List getData() {
        return mData;
    }

    /**
     * Returns filtered output associated with the given Filter. A filter that is not
     * configured yet gets a buffer allocated on first use.
     * <p>
     * If the filtered output is not up to date, the filter is run before returning.
     *
     * @return filtered output, possibly partial
     */
    public List getData(Filter filter) {
        Preconditions.checkNotNull(filter);

        if (!mFilteredData.containsKey(filter)) {
            int inputSize = mBufferSize;

            int filterBufferSize = Math.max(0, inputSize - (2 * filter.getWindowRadius()));
            List newFilterBuffer = allocateFilteredBuffer(filter, filterBufferSize);
            // A filter registered here is run at once, even though allocateFilteredBuffer has just
            // marked it invalid.
            updateFilter(filter, newFilterBuffer);
        } else {
            // If not already updated, then run filter on unpropagated buffer samples
            boolean isValid = mFilteredDataIsValid.get(filter);
            if (!isValid) {
                // The input buffer is always the original allocation, never the list the filter
                // returned last time.
                List filteredData = mFilteredData.get(filter);
                updateFilter(filter, filteredData);
            }
        }

        return mFilteredDataShadow.get(filter);
    }

    /**
     * @param interval start index and end index (both inclusive) of samples to return
     * @return subset of raw data buffer indexed by the given interval, in ascending time order
     */
    public List getData(Interval interval) {
        // subList's end is exclusive, hence +1. The result is a view backed by the raw data.
        return mData.subList(interval.startInd, interval.endInd + 1);
    }

    /**
     * Returns within-resolution filtered samples over the closed interval [startInd, endInd].
     *
     * @return subset of filtered buffer indexed by the given interval, in ascending time order
     */
    public List getData(Filter filter, Interval interval) {
        Preconditions.checkNotNull(filter);
        Preconditions.checkNotNull(interval);

        int resolution = filter.getWindowRadius();
        // Filtered index i lines up with raw index i + radius. For example, radius 5 maps raw [10,
        // 30] to filtered [5, 25], i.e. subList(5, 26).
        int startIndFiltered = Math.max(0, interval.startInd - resolution);
        // The end is clamped to the last filtered sample. With 90 filtered samples and radius 5,
        // raw [2, 99] gives subList(0, 90).
        int endIndFiltered = Math.min(getData(filter).size() - 1, interval.endInd - resolution) + 1;

        return getData(filter).subList(startIndFiltered, endIndFiltered);
    }
    
    /**
     * Passes a view of at most {@code len} samples of a filter's buffer to the given iterator.
     *
     * @param filter Filter whose buffer to operate on
     * @param it iterator to receive the data
     * @param len maximum number of samples to pass
     */
    public void getOneChannelSignal(Filter filter, ChannelIterator it, int len) {
        List doubleBuffer = getData(filter);
        // The subList is a view of the filter's buffer, so the iterator sees that buffer's
        // contents, not a copy.
        it.setData(doubleBuffer.subList(0, Math.min(doubleBuffer.size(), len)));
    }

    /**
     * Selects a sample (TimedVec3) from the raw data buffer at the given index.
     *
     * @param i zero-indexed position of the sample
     * @return sample
     * @throws IndexOutOfBoundsException
     */
    public TimedVec3 getPoint(int i) {
        List data = getData();
        return (TimedVec3)data.get(i);
    }

    /**
     * Selects the latest sample from the raw data buffer.
     *
     * @return sample, or null if there is no data
     */
    public TimedVec3 lastPoint() {
        if (mData == null || mData.isEmpty()) {
            return null;
        } else {
            return (TimedVec3)mData.get(mData.size() - 1);
        }
    }

    /**
     * Returns the middle point from the raw data buffer, or null if there is no data.
     */
    public TimedVec3 midPoint() {
        if (mData == null || mData.isEmpty()) {
            return null;
        } else {
            // For an even count this picks the upper of the two middle samples: size 4 gives index
            // 2.
            int midInd = mData.size() / 2;
            return (TimedVec3)mData.get(midInd);
        }
    }
}
