/*
 * Holds three untyped values, renderer, tile and expectedVersion, set once by whichever of the
 * five constructors is used and exposed as public final fields. Each constructor assigns its
 * arguments in its own order, so any reader must know which constructor built an instance before
 * casting a field back.
 */
package unnamed;

import android.app.Activity;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

public final class TileResourceHandler {
    public final Object renderer;
    public final Object tile;
    public final Object expectedVersion;

    public TileResourceHandler(ImageViewHelper imageViewHelper, StreamItemData streamItemData, RemoteInputCallback remoteInputCallback) {
        this.renderer = imageViewHelper;
        this.expectedVersion = streamItemData;
        this.tile = remoteInputCallback;
    }

    /**
     * Unlike the other constructors, the first argument goes to expectedVersion and the third to
     * renderer.
     */
    public TileResourceHandler(ContactsPresenter contactsPresenter, ContactMethodType methodType, PhoneNumberEntry phoneNumber) {
        this.expectedVersion = contactsPresenter;
        this.tile = methodType;
        this.renderer = phoneNumber;
    }

    /**
     * For example, an instance built here holds the receiver in renderer, the message path string
     * in tile and the payload bytes in expectedVersion.
     */
    public TileResourceHandler(LockScreenChangeReceiver lockScreenChangeReceiver, String path, byte[] payload) {
        this.renderer = lockScreenChangeReceiver;
        this.tile = path;
        this.expectedVersion = payload;
    }

    public TileResourceHandler(MultiTargetHolder ambientMode$AmbientController, TaggedLogger2 taggedLogger, Runnable runnable) {
        this.renderer = ambientMode$AmbientController;
        this.tile = taggedLogger;
        this.expectedVersion = runnable;
    }

    public TileResourceHandler(Activity activity, Shim shim, Provider3 provider3) {
        this.renderer = activity;
        this.tile = shim;
        this.expectedVersion = provider3;
    }
}
