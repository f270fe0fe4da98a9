// Stand-in for the wearable data layer service, kept on the watch side: the phone link is a
// device these machines lack. Data items put here are stored in memory under
// wear://<local node>/<path>, read back by uri (literal or prefix), deleted, and each put or delete
// is told to the data listeners the app registered (on the main thread). The cloud sync opt-in
// choice, the local capabilities, the connection configurations are kept here too, and asset bytes
// by their SHA-1 digest. Nothing connects a phone at start: whoever plays the phone (a test) connects
// a node with its display name and the capabilities it publishes (connectNode) and disconnects it
// (disconnectNode). Node and capability lookups find the connected nodes (FILTER_ALL also the ones
// connected before) and the local node for what it publishes; node, connected-nodes and capability
// listeners hear of each change; a message or ANCS action sent to a connected node is kept for the
// phone's side to read (messagesSentTo, ancsActionsSentTo); the phone's messages (sendMessageFromNode)
// reach the watch's message listeners. A channel opened to a connected node, or by it
// (openChannelFromNode), is a pipe each way (readFromWatch, writeToWatch on the phone's side). Events
// from the phone also reach the app's listener services, bound with BIND_LISTENER as the data layer
// delivers to them.
package com.google.android.gms.wearable.internal;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.ConnectionConfiguration;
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
import com.google.android.gms.wearable.WearableListenerService;
import com.google.android.gms.wearable.WearableStatusCodes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

public final class WatchDataLayer {
    private static final WatchDataLayer INSTANCE = new WatchDataLayer();

    public static WatchDataLayer get() {
        return INSTANCE;
    }

    /** A node (the watch itself or a phone): a NodeParcelable, as the data layer service hands nodes to its clients. */
    public static final class DataLayerNode extends NodeParcelable implements Node {
        DataLayerNode(String id, String displayName) {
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

    /** A node the phone's side connected: what it publishes, whether it is connected, what the watch sent it. */
    private static final class Peer {
        final DataLayerNode node;
        final Set<String> capabilities;
        boolean connected = true;
        final List<MessageEvent> received = new ArrayList<>();
        final List<AncsAction> ancsActions = new ArrayList<>();

        Peer(DataLayerNode node, Set<String> capabilities) {
            this.node = node;
            this.capabilities = capabilities;
        }
    }

    /** An action the watch took on one of the phone's (ANCS) notifications. */
    public static final class AncsAction {
        public final int notificationId;
        public final boolean positive;

        AncsAction(int notificationId, boolean positive) {
            this.notificationId = notificationId;
            this.positive = positive;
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
    private final DataLayerNode localNode;
    private final LinkedHashMap<Uri, StoredDataItem> items = new LinkedHashMap<>();
    private final HashMap<String, byte[]> assetBytes = new HashMap<>();
    private final List<Registration<DataApi.DataListener>> dataListeners = new ArrayList<>();
    private final List<Registration<MessageApi.MessageListener>> messageListeners = new ArrayList<>();
    private final List<Registration<CapabilityApi.CapabilityListener>> capabilityListeners = new ArrayList<>();
    private final List<NodeApi.NodeListener> nodeListeners = new ArrayList<>();
    private final List<NodeApi.ConnectedNodesListener> connectedNodesListeners = new ArrayList<>();
    private final Set<String> localCapabilities = new HashSet<>();
    private final LinkedHashMap<String, Peer> peers = new LinkedHashMap<>();
    private final LinkedHashMap<String, ConnectionConfiguration> configs = new LinkedHashMap<>();
    private final HashMap<String, Pipes> channels = new HashMap<>();
    private int nextChannel = 1;
    private int nextRequestId = 1;
    private boolean cloudSyncOptInOutDone;
    private boolean cloudSyncEnabled;
    private Handler mainHandler;

    private WatchDataLayer() {
        localNode = new DataLayerNode(Integer.toHexString(new Random().nextInt() & 0x7fffffff), String.valueOf(Build.MODEL));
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

    public List<Node> getConnectedNodes() {
        List<Node> nodes = new ArrayList<>();
        synchronized (lock) {
            for (Peer peer : peers.values()) {
                if (peer.connected) {
                    nodes.add(peer.node);
                }
            }
        }
        return nodes;
    }

    // ---- the phone's side

    /** Connects a node (a phone) with the capabilities it publishes; its listeners hear of it. */
    public static Node connectNode(String nodeId, String displayName, String... capabilities) {
        WatchDataLayer layer = get();
        Peer peer = new Peer(new DataLayerNode(nodeId, displayName), new HashSet<>(Arrays.asList(capabilities)));
        synchronized (layer.lock) {
            layer.peers.put(nodeId, peer);
        }
        layer.nodeChanged(peer.node, true);
        return peer.node;
    }

    /** Disconnects the node; it stays known, and FILTER_ALL lookups still name it. */
    public static void disconnectNode(String nodeId) {
        WatchDataLayer layer = get();
        Peer peer;
        synchronized (layer.lock) {
            peer = layer.peers.get(nodeId);
            if (peer == null || !peer.connected) {
                return;
            }
            peer.connected = false;
        }
        layer.nodeChanged(peer.node, false);
    }

    /** The messages (and RPCs) the watch sent the node, in order; their source is the local node. */
    public static List<MessageEvent> messagesSentTo(String nodeId) {
        WatchDataLayer layer = get();
        synchronized (layer.lock) {
            Peer peer = layer.peers.get(nodeId);
            return peer == null ? Collections.<MessageEvent>emptyList() : new ArrayList<>(peer.received);
        }
    }

    /** The actions the watch took on the node's notifications (ANCS), in order. */
    public static List<AncsAction> ancsActionsSentTo(String nodeId) {
        WatchDataLayer layer = get();
        synchronized (layer.lock) {
            Peer peer = layer.peers.get(nodeId);
            return peer == null ? Collections.<AncsAction>emptyList() : new ArrayList<>(peer.ancsActions);
        }
    }

    /** A message from a connected node to the watch's message listeners; its request id, or -1 when the node is not connected. */
    public static int sendMessageFromNode(String nodeId, String path, byte[] data) {
        WatchDataLayer layer = get();
        synchronized (layer.lock) {
            Peer peer = layer.peers.get(nodeId);
            if (peer == null || !peer.connected) {
                return -1;
            }
        }
        return layer.deliverMessage(nodeId, path, data, true);
    }

    private void nodeChanged(DataLayerNode node, boolean connected) {
        List<NodeApi.NodeListener> targets;
        List<NodeApi.ConnectedNodesListener> connectedTargets;
        Set<String> capabilities;
        synchronized (lock) {
            targets = new ArrayList<>(nodeListeners);
            connectedTargets = new ArrayList<>(connectedNodesListeners);
            capabilities = new HashSet<>(peers.get(node.getId()).capabilities);
        }
        List<Node> nodes = getConnectedNodes();
        for (NodeApi.NodeListener listener : targets) {
            post(() -> peerChanged(listener, node, connected));
        }
        for (NodeApi.ConnectedNodesListener listener : connectedTargets) {
            post(() -> listener.onConnectedNodes(nodes));
        }
        toListenerServices(service -> {
            peerChanged(service, node, connected);
            service.onConnectedNodes(nodes);
        });
        for (String capability : capabilities) {
            capabilityChanged(capability, true);
        }
    }

    /** Tells a node listener in the form it takes (as a Node, or as the node's parcel). */
    private static void peerChanged(NodeApi.NodeListener listener, DataLayerNode node, boolean connected) {
        if (connected) {
            listener.onPeerConnected(node);
            listener.onPeerConnected$ar$class_merging(node);
        } else {
            listener.onPeerDisconnected(node);
            listener.onPeerDisconnected$ar$class_merging(node);
        }
    }

    /**
     * Delivers an event to the app's listener services (BIND_LISTENER in its package), bound as the
     * data layer binds them; in this process their binder hands over the service itself.
     */
    private static void toListenerServices(Consumer<WearableListenerService> event) {
        Application context = ActivityThread.currentApplication();
        Intent query = new Intent(WearableListenerService.BIND_LISTENER_INTENT_ACTION).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(query, 0)) {
            Intent bind = new Intent(WearableListenerService.BIND_LISTENER_INTENT_ACTION)
                    .setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
            context.bindService(bind, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    if (binder instanceof WearableListenerService.ListenerBinder) {
                        event.accept(((WearableListenerService.ListenerBinder) binder).getService());
                    }
                    context.unbindService(this);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {}
            }, Context.BIND_AUTO_CREATE);
        }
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

    /**
     * Sends a message: to the local node it reaches the watch's listeners, to a connected node it is
     * kept for the phone's side; -1 when the node is not connected.
     */
    public int sendMessage(String nodeId, String path, byte[] data) {
        if (!localNode.getId().equals(nodeId)) {
            synchronized (lock) {
                Peer peer = peers.get(nodeId);
                if (peer == null || !peer.connected) {
                    return -1;
                }
                int requestId = nextRequestId++;
                peer.received.add(new Message(requestId, path, data, localNode.getId()));
                return requestId;
            }
        }
        return deliverMessage(nodeId, path, data, false);
    }

    /** Delivers a message from the node to the watch's message listeners (and, from a phone, its listener services). */
    private int deliverMessage(String nodeId, String path, byte[] data, boolean toServices) {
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
        if (toServices) {
            toListenerServices(service -> service.onMessageReceived(event));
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

    /**
     * The nodes that publish the capability: the local node when it does, and the phones; with
     * FILTER_REACHABLE the connected ones only.
     */
    public CapabilityInfo getCapability(String name, int nodeFilter) {
        Set<Node> nodes = new LinkedHashSet<>();
        synchronized (lock) {
            if (localCapabilities.contains(name)) {
                nodes.add(localNode);
            }
            for (Peer peer : peers.values()) {
                if (peer.capabilities.contains(name) && (peer.connected || nodeFilter == CapabilityApi.FILTER_ALL)) {
                    nodes.add(peer.node);
                }
            }
        }
        return new Capability(name, nodes);
    }

    public Map<String, CapabilityInfo> getAllCapabilities(int nodeFilter) {
        Set<String> names = new TreeSet<>();
        synchronized (lock) {
            names.addAll(localCapabilities);
            for (Peer peer : peers.values()) {
                if (peer.connected || nodeFilter == CapabilityApi.FILTER_ALL) {
                    names.addAll(peer.capabilities);
                }
            }
        }
        Map<String, CapabilityInfo> all = new LinkedHashMap<>();
        for (String name : names) {
            all.put(name, getCapability(name, nodeFilter));
        }
        return all;
    }

    public Status addLocalCapability(String name) {
        synchronized (lock) {
            if (!localCapabilities.add(name)) {
                return new Status(WearableStatusCodes.DUPLICATE_CAPABILITY);
            }
        }
        capabilityChanged(name, false);
        return Status.RESULT_SUCCESS;
    }

    public Status removeLocalCapability(String name) {
        synchronized (lock) {
            if (!localCapabilities.remove(name)) {
                return new Status(WearableStatusCodes.UNKNOWN_CAPABILITY);
            }
        }
        capabilityChanged(name, false);
        return Status.RESULT_SUCCESS;
    }

    /** Tells the capability's listeners (and, for a phone's change, the app's listener services) its reachable nodes. */
    private void capabilityChanged(String name, boolean toServices) {
        CapabilityInfo info = getCapability(name, CapabilityApi.FILTER_REACHABLE);
        Uri uri = new Uri.Builder().scheme(PutDataRequest.WEAR_URI_SCHEME).authority(localNode.getId()).path("/" + name).build();
        List<CapabilityApi.CapabilityListener> targets = new ArrayList<>();
        synchronized (lock) {
            for (Registration<CapabilityApi.CapabilityListener> r : capabilityListeners) {
                if (matches(uri, r.uri, r.filterType)) {
                    targets.add(r.listener);
                }
            }
        }
        for (CapabilityApi.CapabilityListener listener : targets) {
            post(() -> listener.onCapabilityChanged(info));
        }
        if (toServices) {
            toListenerServices(service -> service.onCapabilityChanged(info));
        }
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

    // ---- channels between the watch and a phone: a pipe each way

    /** What the phone writes the watch reads (watchIn), and what the watch writes the phone reads (phoneIn). */
    private static final class Pipes {
        final PipedInputStream watchIn = new PipedInputStream(1 << 16);
        final PipedInputStream phoneIn = new PipedInputStream(1 << 16);
        final PipedOutputStream phoneOut;
        final PipedOutputStream watchOut;

        Pipes() throws IOException {
            phoneOut = new PipedOutputStream(watchIn);
            watchOut = new PipedOutputStream(phoneIn);
        }
    }

    /** Opens a channel to a connected node on the path; null when the node is not connected. */
    public ChannelImpl openChannel(String nodeId, String path) {
        synchronized (lock) {
            Peer peer = peers.get(nodeId);
            if (peer == null || !peer.connected) {
                return null;
            }
            String token = "channel-" + nextChannel++;
            try {
                channels.put(token, new Pipes());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new ChannelImpl(token, nodeId, path);
        }
    }

    /** The phone's side opens a channel to the watch: the app's listener services are told of it. */
    public static ChannelImpl openChannelFromNode(String nodeId, String path) {
        ChannelImpl channel = get().openChannel(nodeId, path);
        if (channel != null) {
            toListenerServices(service -> service.onChannelOpened(channel));
        }
        return channel;
    }

    private Pipes pipes(String token) {
        synchronized (lock) {
            return channels.get(token);
        }
    }

    /** The watch's end of an open channel (null once it is closed): what it reads, where it writes. */
    public InputStream channelInput(String token) {
        Pipes pipes = pipes(token);
        return pipes == null ? null : pipes.watchIn;
    }

    public OutputStream channelOutput(String token) {
        Pipes pipes = pipes(token);
        return pipes == null ? null : pipes.watchOut;
    }

    /** The phone's end of an open channel: what the watch wrote, and where the phone writes to the watch. */
    public static InputStream readFromWatch(String token) {
        Pipes pipes = get().pipes(token);
        return pipes == null ? null : pipes.phoneIn;
    }

    public static OutputStream writeToWatch(String token) {
        Pipes pipes = get().pipes(token);
        return pipes == null ? null : pipes.phoneOut;
    }

    /** Closes the channel: each side reads to the end of what was written; false when it is not open. */
    public boolean closeChannel(String token) {
        Pipes pipes;
        synchronized (lock) {
            pipes = channels.remove(token);
        }
        if (pipes == null) {
            return false;
        }
        try {
            pipes.watchOut.close();
            pipes.phoneOut.close();
        } catch (IOException e) {
            // Closing a pipe's writing end does not fail.
        }
        return true;
    }

    // ---- connection configurations, kept by name

    public Status putConfig(ConnectionConfiguration config) {
        synchronized (lock) {
            configs.put(String.valueOf(config.getName()), config);
        }
        return Status.RESULT_SUCCESS;
    }

    public Status removeConfig(String name) {
        synchronized (lock) {
            configs.remove(name);
        }
        return Status.RESULT_SUCCESS;
    }

    public ConnectionConfiguration[] getConfigs() {
        synchronized (lock) {
            return configs.values().toArray(new ConnectionConfiguration[0]);
        }
    }

    // ---- actions on the phone's notifications (ANCS)

    /** Sends the action to the connected phones; not connected when there is none. */
    public Status ancsAction(int notificationId, boolean positive) {
        boolean sent = false;
        synchronized (lock) {
            for (Peer peer : peers.values()) {
                if (peer.connected) {
                    peer.ancsActions.add(new AncsAction(notificationId, positive));
                    sent = true;
                }
            }
        }
        return sent ? Status.RESULT_SUCCESS : new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED);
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
