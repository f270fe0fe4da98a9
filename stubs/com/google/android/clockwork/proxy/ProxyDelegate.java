// Stand-in for the device's proxy library (network factory and native transparent proxy of the
// watch's system image); written from its callers. These machines have no native proxy service:
// setting it up fails, so no packet is ever read from it and packets from the companion are dropped.
package com.google.android.clockwork.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/** Links the phone proxy to the platform's network stack. */
public class ProxyDelegate {
    private static final String TAG = "ProxyDelegate";
    private static ProxyDelegate instance;

    /** Told when the platform wants the proxy started or stopped. */
    public interface ProxyDelegateCallback {
        void startHomeProxy();

        void stopHomeProxy();
    }

    private Handler handler;
    private ProxyDelegateCallback callback;
    private int networkType;
    private boolean proxyAvailable;
    private boolean nativeServiceUp;
    private boolean networkAgentUp;
    /** Packages reported as added, with their uids. */
    private final Map<String, Integer> addedPackages = new TreeMap<>();

    public static synchronized ProxyDelegate getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyDelegate();
        }
        return instance;
    }

    /** Keeps the callback; availability changes are reported to it on the given looper. */
    public synchronized void setupNetworkFactory(
            Looper looper, ProxyDelegateCallback callback, int networkType) {
        this.handler = new Handler(looper);
        this.callback = callback;
        this.networkType = networkType;
    }

    /** Starts the proxy when the companion becomes present and stops it when it goes away. */
    public synchronized void setProxyAvailability(boolean companionAppPresent) {
        if (proxyAvailable == companionAppPresent || callback == null) {
            proxyAvailable = companionAppPresent;
            return;
        }
        proxyAvailable = companionAppPresent;
        final ProxyDelegateCallback target = callback;
        handler.post(companionAppPresent ? target::startHomeProxy : target::stopHomeProxy);
    }

    /** There is no native proxy service on this machine: returns false. */
    public synchronized boolean setupNativeProxyService(int tcpPort, String adbSocketName) {
        Log.w(TAG, "No native proxy service; cannot listen for port " + tcpPort);
        nativeServiceUp = false;
        return false;
    }

    public synchronized void tearDownNativeProxyService() {
        nativeServiceUp = false;
    }

    public synchronized void setupNetworkAgent() {
        networkAgentUp = nativeServiceUp;
    }

    public synchronized void tearDownNetworkAgent() {
        networkAgentUp = false;
    }

    /** Returns null: no packet can be read while no native service runs. */
    public UdpPacket recvTProxyUdpPacket() {
        return null;
    }

    /** Drops the packet: there is no native service to deliver it to. */
    public void sendPacketFromCompanion(UdpPacket packet) {
        Log.w(TAG, "No native proxy service; dropping packet from companion");
    }

    /** Comma-separated names of the packages reported as added. */
    public synchronized String getPackageWhitelistCsv() {
        return String.join(",", addedPackages.keySet());
    }

    public synchronized void onPackageAdded(String packageName, int uid) {
        addedPackages.put(packageName, uid);
    }
}
