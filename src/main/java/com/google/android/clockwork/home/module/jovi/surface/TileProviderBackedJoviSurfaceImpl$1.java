/*
 * Lifecycle observer that ties a tile-backed surface's scroll position and tile focus to its
 * owner's lifecycle. onStop stores the current elapsed time in the owner's lastUpdateTime and
 * clears focus, and onStart compares against that value to decide whether to scroll back to the
 * top before setting focus again. onDestroy detaches the owner's container from the Jovi tile,
 * when there is one, and unregisters this observer; the other callbacks only delegate to the
 * interface defaults.
 */
package com.google.android.clockwork.home.module.jovi.surface;

import android.widget.ScrollView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.TileProviderBackedJoviSurfaceImpl;
import unnamed.TileState;
import unnamed.TilesController;
import unnamed.ViewGroupHolder;

public class TileProviderBackedJoviSurfaceImpl$1 implements DefaultLifecycleObserver {
  final TilesController tileProvider;
  final ScrollView scrollView;
  final TileProviderBackedJoviSurfaceImpl owner;

  public TileProviderBackedJoviSurfaceImpl$1(TileProviderBackedJoviSurfaceImpl owner, ScrollView scrollView, TilesController tileProvider) {
    this.owner = owner;
    this.scrollView = scrollView;
    this.tileProvider = tileProvider;
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    // Scroll back to the top when the surface was hidden for long enough.
    if (this.owner.component.getElapsedMillis() - this.owner.lastUpdateTime > TileProviderBackedJoviSurfaceImpl.ONE_MINUTE_MS) {
      // The comparison is strict, so a gap exactly equal to ONE_MINUTE_MS keeps the current scroll
      // position.
      this.scrollView.scrollTo(0, 0);
    }

    this.owner.surfaceCallbacks.setTileFocused(-1, true);
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onCreate(owner);
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onResume(owner);
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onPause(owner);
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    // This is the value the next onStart subtracts from, so the interval it measures starts here.
    this.owner.lastUpdateTime = this.owner.component.getElapsedMillis();
    this.owner.surfaceCallbacks.setTileFocused(-1, false);
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    TilesController tileProvider = this.tileProvider;
    ViewGroupHolder container = this.owner.container;
    TileState joviTile = tileProvider.joviTile;
    // joviTile may be null, in which case only the observer is removed.
    if (joviTile != null) {
      joviTile.contents.remove(container);
    }

    // Here owner is the method parameter, which shadows the field; removing this observer stops
    // any further callbacks from that lifecycle.
    owner.getLifecycle().removeObserver(this);
  }
}
