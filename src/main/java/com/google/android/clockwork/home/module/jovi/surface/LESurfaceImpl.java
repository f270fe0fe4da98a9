/*
 * Shows the shared TilesController's jovi tile inside a scroll view in the tray root. initialize
 * registers the tile UI with the controller under its lock, requests an update and adds the view.
 * It then follows the given lifecycle: start and stop toggle the tile's focus, and destroy
 * detaches the UI and removes the observer. finish and the update callbacks do nothing, so cleanup
 * relies on the lifecycle reaching ON_DESTROY.
 */
package com.google.android.clockwork.home.module.jovi.surface;

import android.app.Activity;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.clockwork.home.tiles.TilesController;

import com.google.android.clockwork.home.tiles.TilesController$TileUi;

public final class LESurfaceImpl implements JoviSurface {
    public TilesController$TileUi joviTilesUi;

    @Override
    public final void initialize$51662RJ4E9NMIP1FC5P66Q1FDHKMCPB3F5HMOP9F9HKMCPB3F5HMOPAFETN6ASHR9HGMSP3IDTKM8BRMD5INEBQMD5INEHRIDTQN0EQCC5N68SJFD5I2UOBGE0NK2ORKD5R6IT3P7DD2ILG_0(LifecycleOwner lifecycleOwner, ViewGroup rootView, Activity activity) {
        // The controller is looked up from the activity, so the surface uses whatever controller
        // that lookup returns, not one of its own.
        final TilesController controller = (TilesController) TilesController.INSTANCE.get(activity);
        ScrollView scrollView = new ScrollView(activity);
        joviTilesUi = new JoviTileUi(scrollView);
        final TilesController$TileUi joviTilesUi = this.joviTilesUi;
        // Assigning the UI and creating its container happen under the controller's lock, the same
        // lock the destroy path takes, so the two cannot interleave.
        synchronized (controller.lock) {
            controller.joviTileUi = joviTilesUi;
            controller.createJoviTileContainer(joviTilesUi);
        }
        // Requests an update for index -1, the same index used for focus below, so the tile's
        // contents load at once.
        controller.sendUpdateRequest(-1);
        rootView.addView(scrollView);
        lifecycleOwner.getLifecycle().addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                switch (event) {
                    case ON_START:
                        // The jovi tile is index -1; it is focused while the surface is shown.
                        controller.setTileFocused(-1, true);
                        break;
                    case ON_STOP:
                        controller.setTileFocused(-1, false);
                        break;
                    case ON_DESTROY:
                        // Detaches this surface's contents from the jovi tile and stops listening.
                        synchronized (controller.lock) {
                            // joviTile may still be null; then only the UI reference below is
                            // cleared.
                            if (controller.joviTile != null) {
                                controller.joviTile.contents.remove(joviTilesUi);
                            }
                            // The reference is cleared only if it still points at this surface's
                            // UI, so a newer surface that replaced it stays attached.
                            if (controller.joviTileUi == joviTilesUi) {
                                controller.joviTileUi = null;
                            }
                        }
                        // Removing the observer ends event delivery for this surface after
                        // destroy.
                        owner.getLifecycle().removeObserver(this);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override // com.google.android.clockwork.home.module.jovi.surface.JoviSurface
    public final void finish() {
    }

    @Override // com.google.android.clockwork.home.module.jovi.surface.JoviSurface
    public final void onAccountsUpdate$51666RRD5TJMURR7DHIIUORFDLMMURHFCDNMOR35CDQ2UIBDDLQN8OB2DHIKOQBJEGTIILG_0() {
    }

    @Override // com.google.android.clockwork.home.module.jovi.surface.JoviSurface
    public final void onActiveNetworkUpdate$514IILG_0() {
    }
}
