package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public final void addAllNodes(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        Internal.ProtobufList specList = networkInfo2.nodes;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.nodes = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        GeneratedMessageLite.addAll(iterable, networkInfo2.nodes);
    }

    public final void addAllPoints(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        Internal.ProtobufList specList = networkInfo2.points;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.points = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        GeneratedMessageLite.addAll(iterable, networkInfo2.points);
    }

    public final void addAllLevels(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        Internal.ProtobufList specList = networkInfo2.levels;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.levels = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        GeneratedMessageLite.addAll(iterable, networkInfo2.levels);
    }

    public final void addAllSegments(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        Internal.ProtobufList specList = networkInfo2.segments;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.segments = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        GeneratedMessageLite.addAll(iterable, networkInfo2.segments);
    }

    public final void addAllTags(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        Internal.ProtobufList specList = networkInfo2.tags;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.tags = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        GeneratedMessageLite.addAll(iterable, networkInfo2.tags);
    }

    public final void addAllLabels(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        Internal.ProtobufList specList = networkInfo2.labels;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.labels = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        GeneratedMessageLite.addAll(iterable, networkInfo2.labels);
    }

    public final void setStartNanos(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        networkInfo2.bitField |= 32768;
        networkInfo2.startNanos = j;
    }

    public final void setEndNanos(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        networkInfo2.bitField |= 65536;
        networkInfo2.endNanos = j;
    }

    public final void setCpuTime(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        networkInfo2.bitField |= 1048576;
        networkInfo2.cpuTime = j;
    }

    public final void setFrameAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.frames;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.frames = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.frames.set(i, timing);
    }

    public final void setRoot(Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        networkInfo2.root = timing;
        networkInfo2.bitField |= 131072;
    }

    public final void setHeaderAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.headers;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.headers = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.headers.set(i, timing);
    }

    public final void setPointAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.points;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.points = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.points.set(i, timing);
    }

    public final void setAllocBytes(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        networkInfo2.bitField |= 524288;
        networkInfo2.allocBytes = j;
    }

    public final void setGcCount(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        networkInfo2.bitField |= 262144;
        networkInfo2.gcCount = j;
    }

    public final void setLevelAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.levels;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.levels = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.levels.set(i, timing);
    }

    public final void setSegmentAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.segments;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.segments = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.segments.set(i, timing);
    }

    public final void setTagAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.tags;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.tags = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.tags.set(i, timing);
    }

    public final void setLabelAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.labels;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.labels = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.labels.set(i, timing);
    }

    public final void setWallTime(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        networkInfo2.bitField |= 8192;
        networkInfo2.wallTime = j;
    }

    public final void setThreadId(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        networkInfo2.bitField |= 16384;
        networkInfo2.threadId = j;
    }

    public final Timing getFrame(int i) {
        return (Timing) ((NetworkInfo2) this.instance).frames.get(i);
    }

    public final Timing getHeader(int i) {
        return (Timing) ((NetworkInfo2) this.instance).headers.get(i);
    }

    public final Timing getPoint(int i) {
        return (Timing) ((NetworkInfo2) this.instance).points.get(i);
    }

    public final Timing getLevel(int i) {
        return (Timing) ((NetworkInfo2) this.instance).levels.get(i);
    }

    public final Timing getSegment(int i) {
        return (Timing) ((NetworkInfo2) this.instance).segments.get(i);
    }

    public final Timing getTag(int i) {
        return (Timing) ((NetworkInfo2) this.instance).tags.get(i);
    }

    public final Timing getLabel(int i) {
        return (Timing) ((NetworkInfo2) this.instance).labels.get(i);
    }


    public final void addAllFrames(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        Internal.ProtobufList specList = networkInfo2.frames;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.frames = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        GeneratedMessageLite.addAll(iterable, networkInfo2.frames);
    }

    public final void addAllHeaders(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        Internal.ProtobufList specList = networkInfo2.headers;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.headers = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        GeneratedMessageLite.addAll(iterable, networkInfo2.headers);
    }

    public final void addAllBlocks(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) this.instance;
        NetworkInfo2 defaultInstance = NetworkInfo2.defaultInstance;
        Internal.ProtobufList specList = networkInfo2.blocks;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.blocks = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        GeneratedMessageLite.addAll(iterable, networkInfo2.blocks);
    }

    public SessionBuilder2() {
        super(NetworkInfo2.defaultInstance);
    }
}
