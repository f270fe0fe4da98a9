package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.support.wearable.watchface.IWatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;

import com.google.android.clockwork.home.complications.SystemProviderMapping;

/**
 * The service the current watch face reaches through the binder sent with SET_BINDER. Calls
 * arrive on binder threads; style and label changes are applied on the main thread. A stub that
 * was replaced (another face bound) is disabled and ignores style and label changes.
 */
public final class WatchFaceController$WatchFaceServiceStub extends IWatchFaceService.Stub {
    /** The protocol version of this service. */
    private static final int API_VERSION = 4;

    public final WatchFaceController this$0;
    public volatile boolean isEnabled = true;

    public WatchFaceController$WatchFaceServiceStub(WatchFaceController controller) {
        this.this$0 = controller;
    }

    private ComponentName currentWatchFace() {
        return this$0.currentWatchFaceManager.getCurrentWatchFaceComponent();
    }

    @Override
    public int getApiVersion() {
        return API_VERSION;
    }

    @Override
    public void setStyle(WatchFaceStyle style) {
        this$0.mainThreadHandler.post(new WatchFaceController$WatchFaceServiceStub$$Lambda$0(this, style));
    }

    @Override
    public void setActiveComplications(int[] ids, boolean updateAll) {
        if (isEnabled) {
            this$0.complicationManager.setActiveComplications(updateAll, currentWatchFace(), ids);
        }
        this$0.mainThreadHandler.post(new WatchFaceController$WatchFaceServiceStub$$Lambda$1(this, ids));
    }

    /** A default the face asks for; it does not replace a provider the user chose. */
    @Override
    public void setDefaultComplicationProvider(int watchFaceComplicationId, ComponentName provider, int type) {
        if (isEnabled) {
            this$0.complicationManager.updateComplicationConfig(
                    currentWatchFace(), watchFaceComplicationId, provider, type, false);
        }
    }

    @Override
    public void setDefaultSystemComplicationProvider(int watchFaceComplicationId, int systemProvider, int type) {
        ComponentName provider = SystemProviderMapping.getSystemProviderComponent(systemProvider);
        if (isEnabled && provider != null) {
            this$0.complicationManager.updateComplicationConfig(
                    currentWatchFace(), watchFaceComplicationId, provider, type, false);
        }
    }

    @Override
    public void setContentDescriptionLabels(ContentDescriptionLabel[] labels) {
        this$0.mainThreadHandler.post(new WatchFaceController$WatchFaceServiceStub$$Lambda$2(this, labels));
    }

    /** The face's ambient decomposition goes to the offload controller; ambient resumes once sent. */
    @Override
    public void updateDecomposition(WatchFaceDecomposition decomposition) {
        if (!isEnabled) {
            return;
        }
        this$0.receivedDecomposition = true;
        this$0.offloadController.sendDecomposition(
                decomposition, new WatchFaceController$WatchFaceServiceStub$$Lambda$3(this));
    }
}
