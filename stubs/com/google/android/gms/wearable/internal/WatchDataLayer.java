// Stand-in for the wearable data layer service, kept on the watch side: the phone link is a
// device these machines lack, so there is no connected node. Data items put here are stored
// in memory under wear://<local node>/<path>, read back by uri (literal or prefix), deleted, and
// each put or delete is told to the data listeners the app registered (on the main thread).
// The cloud sync opt-in choice is kept here too.
// Asset bytes are kept by their SHA-1 digest. Messages reach only the local node's listeners.
package com.google.android.gms.wearable.internal;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.WearableStatusCodes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class WatchDataLayer {
    private static final WatchDataLayer INSTANCE = new WatchDataLayer();

    public static WatchDataLayer get() {
        return INSTANCE;
    }

    /** The watch itself: a NodeParcelable, as the data layer service hands nodes to its clients. */
    public static final class LocalNode extends NodeParcelable implements Node {
        LocalNode(String id, String displayName) {
            super(id, displayName, 0, true);
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public boolean isNearby() {
            return true;
        }
    }

    private static final class Registration<L> {
        final L listener;
        final Uri uri;
        final int filterType;

        Registration(L listener, Uri uri, int filterType) {
            this.listener = listener;
            this.uri = uri;
            this.filterType = filterType;
        }
    }

    private static final class Event implements DataEvent {
        private final int type;
        private final DataItem item;

        Event(int type, DataItem item) {
            this.type = type;
            this.item = item;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public DataItem getDataItem() {
            return item;
        }

        @Override
        public DataEvent freeze() {
            return this;
        }

        @Override
        public String toString() {
            return "DataEvent{type=" + (type == TYPE_CHANGED ? "changed" : "deleted") + ", dataitem=" + item + "}";
        }
    }

    private static final class Message implements MessageEvent {
        private final int requestId;
        private final String path;
        private final byte[] data;
        private final String sourceNodeId;

        Message(int requestId, String path, byte[] data, String sourceNodeId) {
            this.requestId = requestId;
            this.path = path;
            this.data = data;
            this.sourceNodeId = sourceNodeId;
        }

        @Override
        public int getRequestId() {
            return requestId;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public String getSourceNodeId() {
            return sourceNodeId;
        }
    }

    /** A capability and its nodes. */
    public static final class Capability implements CapabilityInfo {
        private final String name;
        private final Set<Node> nodes;

        public Capability(String name, Set<Node> nodes) {
            this.name = name;
            this.nodes = nodes;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Set<Node> getNodes() {
            return nodes;
        }
    }

    private final Object lock = new Object();
    private final LocalNode localNode;
    private final LinkedHashMap<Uri, StoredDataItem> items = new LinkedHashMap<>();
    private final HashMap<String, byte[]> assetBytes = new HashMap<>();
    private final List<Registration<DataApi.DataListener>> dataListeners = new ArrayList<>();
    private final List<Registration<MessageApi.MessageListener>> messageListeners = new ArrayList<>();
    private final List<Registration<CapabilityApi.CapabilityListener>> capabilityListeners = new ArrayList<>();
    private final List<NodeApi.NodeListener> nodeListeners = new ArrayList<>();
    private final List<NodeApi.ConnectedNodesListener> connectedNodesListeners = new ArrayList<>();
    private final Set<String> localCapabilities = new HashSet<>();
    private int nextRequestId = 1;
    private boolean cloudSyncOptInOutDone;
    private boolean cloudSyncEnabled;
    private Handler mainHandler;

    private WatchDataLayer() {
        localNode = new LocalNode(Integer.toHexString(new Random().nextInt() & 0x7fffffff), String.valueOf(Build.MODEL));
    }

    private void post(Runnable action) {
        synchronized (lock) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(action);
    }

    public Node getLocalNode() {
        return localNode;
    }

    /** No phone is connected to these machines. */
    public List<Node> getConnectedNodes() {
        return Collections.emptyList();
    }

    // ---- data items

    /** The item's full uri: the local node is the host of a uri that names none, any ("*") or "local". */
    private Uri fullUri(Uri uri) {
        String host = uri.getHost();
        if (host == null || host.isEmpty() || "*".equals(host) || "local".equals(host)) {
            return uri.buildUpon().authority(localNode.getId()).build();
        }
        return uri;
    }

    /** Whether the item uri matches a query uri: no host or "*" matches any node, "local" the local one. */
    private boolean matches(Uri itemUri, Uri query, int filterType) {
        if (query == null) {
            return true;
        }
        String queryHost = "local".equals(query.getHost()) ? localNode.getId() : query.getHost();
        if (queryHost != null && !queryHost.isEmpty() && !"*".equals(queryHost)
                && !queryHost.equals(itemUri.getHost())) {
            return false;
        }
        String itemPath = itemUri.getPath() == null ? "" : itemUri.getPath();
        String queryPath = query.getPath() == null ? "" : query.getPath();
        if (filterType == DataApi.FILTER_PREFIX) {
            return itemPath.startsWith(queryPath);
        }
        return itemPath.equals(queryPath);
    }

    private static String digest(byte[] bytes) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Stores the asset's bytes and returns its digest; null when its bytes cannot be read. */
    private String storeAsset(Asset asset) {
        byte[] bytes = asset.getData();
        if (bytes == null && asset.getFd() != null) {
            try {
                bytes = readAll(new ParcelFileDescriptor.AutoCloseInputStream(asset.getFd()));
            } catch (IOException e) {
                return null;
            }
        }
        if (bytes == null) {
            return asset.getDigest();
        }
        String digest = digest(bytes);
        synchronized (lock) {
            assetBytes.put(digest, bytes);
        }
        return digest;
    }

    public Status putDataItem(PutDataRequest request, DataItem[] stored) {
        Uri uri = fullUri(request.getUri());
        Map<String, DataItemAsset> assets = new LinkedHashMap<>();
        for (Map.Entry<String, Asset> entry : request.getAssets().entrySet()) {
            String digest = storeAsset(entry.getValue());
            if (digest == null) {
                return new Status(WearableStatusCodes.ASSET_UNAVAILABLE, "asset " + entry.getKey() + " could not be read");
            }
            assets.put(entry.getKey(), new StoredDataItem.StoredAsset(digest, entry.getKey()));
        }
        byte[] data = request.getData();
        StoredDataItem item = new StoredDataItem(uri, data == null ? null : data.clone(), assets);
        synchronized (lock) {
            items.put(uri, item);
        }
        stored[0] = item.freeze();
        notifyData(DataEvent.TYPE_CHANGED, stored[0]);
        return Status.RESULT_SUCCESS;
    }

    public DataItem getDataItem(Uri uri) {
        synchronized (lock) {
            StoredDataItem item = items.get(fullUri(uri));
            return item == null ? null : item.freeze();
        }
    }

    public List<DataItem> getDataItems(Uri query, int filterType) {
        List<DataItem> found = new ArrayList<>();
        synchronized (lock) {
            for (StoredDataItem item : items.values()) {
                if (matches(item.getUri(), query, filterType)) {
                    found.add(item.freeze());
                }
            }
        }
        return found;
    }

    public int deleteDataItems(Uri query, int filterType) {
        List<DataItem> deleted = new ArrayList<>();
        synchronized (lock) {
            Iterator<StoredDataItem> it = items.values().iterator();
            while (it.hasNext()) {
                StoredDataItem item = it.next();
                if (matches(item.getUri(), query, filterType)) {
                    deleted.add(new StoredDataItem(item.getUri(), null, Collections.<String, DataItemAsset>emptyMap()));
                    it.remove();
                }
            }
        }
        for (DataItem item : deleted) {
            notifyData(DataEvent.TYPE_DELETED, item);
        }
        return deleted.size();
    }

    /** A read-only descriptor of the asset's bytes, or null when the store lacks them. */
    public ParcelFileDescriptor openAsset(String digest) throws IOException {
        byte[] bytes;
        synchronized (lock) {
            bytes = digest == null ? null : assetBytes.get(digest);
        }
        if (bytes == null) {
            return null;
        }
        File file = File.createTempFile("asset-", ".bin");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    public String digestOf(Asset asset) {
        return asset.getData() != null ? storeAsset(asset) : asset.getDigest();
    }

    public boolean addDataListener(DataApi.DataListener listener, Uri uri, int filterType) {
        synchronized (lock) {
            for (Registration<DataApi.DataListener> r : dataListeners) {
                if (r.listener == listener) {
                    return false;
                }
            }
            dataListeners.add(new Registration<>(listener, uri, filterType));
            return true;
        }
    }

    public boolean removeDataListener(DataApi.DataListener listener) {
        synchronized (lock) {
            return dataListeners.removeIf(r -> r.listener == listener);
        }
    }

    private void notifyData(int type, DataItem item) {
        List<DataApi.DataListener> targets = new ArrayList<>();
        synchronized (lock) {
            for (Registration<DataApi.DataListener> r : dataListeners) {
                if (matches(item.getUri(), r.uri, r.filterType)) {
                    targets.add(r.listener);
                }
            }
        }
        for (DataApi.DataListener listener : targets) {
            List<DataEvent> events = new ArrayList<>();
            events.add(new Event(type, item));
            post(() -> listener.onDataChanged(new DataEventBuffer(Status.RESULT_SUCCESS, events)));
        }
    }

    // ---- messages

    /** Delivers a message to the local node's listeners; other nodes are not connected. */
    public int sendMessage(String nodeId, String path, byte[] data) {
        if (!localNode.getId().equals(nodeId)) {
            return -1;
        }
        int requestId;
        List<MessageApi.MessageListener> targets = new ArrayList<>();
        synchronized (lock) {
            requestId = nextRequestId++;
            Uri uri = new Uri.Builder().scheme(PutDataRequest.WEAR_URI_SCHEME).authority(nodeId).path(path).build();
            for (Registration<MessageApi.MessageListener> r : messageListeners) {
                if (matches(uri, r.uri, r.filterType)) {
                    targets.add(r.listener);
                }
            }
        }
        MessageEvent event = new Message(requestId, path, data, nodeId);
        for (MessageApi.MessageListener listener : targets) {
            post(() -> listener.onMessageReceived(event));
        }
        return requestId;
    }

    public boolean addMessageListener(MessageApi.MessageListener listener, Uri uri, int filterType) {
        synchronized (lock) {
            for (Registration<MessageApi.MessageListener> r : messageListeners) {
                if (r.listener == listener) {
                    return false;
                }
            }
            messageListeners.add(new Registration<>(listener, uri, filterType));
            return true;
        }
    }

    public boolean removeMessageListener(MessageApi.MessageListener listener) {
        synchronized (lock) {
            return messageListeners.removeIf(r -> r.listener == listener);
        }
    }

    // ---- nodes

    public boolean addNodeListener(NodeApi.NodeListener listener) {
        synchronized (lock) {
            if (nodeListeners.contains(listener)) {
                return false;
            }
            return nodeListeners.add(listener);
        }
    }

    public boolean removeNodeListener(NodeApi.NodeListener listener) {
        synchronized (lock) {
            return nodeListeners.remove(listener);
        }
    }

    public boolean addConnectedNodesListener(NodeApi.ConnectedNodesListener listener) {
        synchronized (lock) {
            if (connectedNodesListeners.contains(listener)) {
                return false;
            }
            return connectedNodesListeners.add(listener);
        }
    }

    public boolean removeConnectedNodesListener(NodeApi.ConnectedNodesListener listener) {
        synchronized (lock) {
            return connectedNodesListeners.remove(listener);
        }
    }

    // ---- capabilities

    /** Capabilities are found on connected nodes only, and there are none. */
    public CapabilityInfo getCapability(String name) {
        return new Capability(name, Collections.<Node>emptySet());
    }

    public Map<String, CapabilityInfo> getAllCapabilities() {
        return Collections.emptyMap();
    }

    public Status addLocalCapability(String name) {
        synchronized (lock) {
            if (!localCapabilities.add(name)) {
                return new Status(WearableStatusCodes.DUPLICATE_CAPABILITY);
            }
        }
        return Status.RESULT_SUCCESS;
    }

    public Status removeLocalCapability(String name) {
        synchronized (lock) {
            if (!localCapabilities.remove(name)) {
                return new Status(WearableStatusCodes.UNKNOWN_CAPABILITY);
            }
        }
        return Status.RESULT_SUCCESS;
    }

    public boolean addCapabilityListener(CapabilityApi.CapabilityListener listener, Uri uri, int filterType) {
        synchronized (lock) {
            for (Registration<CapabilityApi.CapabilityListener> r : capabilityListeners) {
                if (r.listener == listener && r.uri.equals(uri)) {
                    return false;
                }
            }
            capabilityListeners.add(new Registration<>(listener, uri, filterType));
            return true;
        }
    }

    public boolean removeCapabilityListener(CapabilityApi.CapabilityListener listener, Uri uri) {
        synchronized (lock) {
            return capabilityListeners.removeIf(r -> r.listener == listener && (uri == null || r.uri.equals(uri)));
        }
    }

    // ---- cloud sync opt-in, which the watch keeps

    public void setCloudSyncOptIn(boolean enabled) {
        synchronized (lock) {
            cloudSyncOptInOutDone = true;
            cloudSyncEnabled = enabled;
        }
    }

    /** Whether the user opted in or out yet. */
    public boolean isCloudSyncOptInOutDone() {
        synchronized (lock) {
            return cloudSyncOptInOutDone;
        }
    }

    public boolean isCloudSyncEnabled() {
        synchronized (lock) {
            return cloudSyncEnabled;
        }
    }

    /** The listener status: success, or unknown listener when it was not registered. */
    public static Status listenerStatus(boolean changed, boolean adding) {
        if (changed) {
            return Status.RESULT_SUCCESS;
        }
        return new Status(adding ? WearableStatusCodes.DUPLICATE_LISTENER : WearableStatusCodes.UNKNOWN_LISTENER);
    }

    static InputStream inputOf(ParcelFileDescriptor fd) {
        return fd == null ? null : new FileInputStream(fd.getFileDescriptor());
    }
}
