/*
 * Sends OOBE events to a bound service through an OobeEngineBinder, and stores them while no
 * binder is held. Each send reads latestResult. When it is set, the call goes straight to the
 * binder. Otherwise the event is stored in freshRequirement as a Pair of code and optional stream
 * item id, and a new bind is started. The ServiceConnection is built with this bridge, and unbind
 * clears the binder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Pair;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Binds to the OOBE service and queues events until it is connected (split from FreshnessCacheEntry,
 * whose Context and service-class constructor it was).
 */
public final class OobeBridge {
  /**
   * Binder of the connected service, or null while none is held. Every send method branches on it.
   */
  public Object latestResult;
  public final Object freshRequirement;
  public final Object lock;
  public final Object dataFuturesPublisher;
  public final Object cachedItemPublisher;
  public final Object freshnessSpec;
  /**
   * Records whether bindService was called since the last unbind, so unbind only undoes a bind
   * that was made.
   */
  private boolean bindRequested;

  public OobeBridge(Context context, Optional serviceClass) {
    this.freshRequirement = new ArrayList<>();
    this.lock = new ArrayList<>();
    this.dataFuturesPublisher = new EventServiceConnection(this);
    this.cachedItemPublisher = context;
    this.freshnessSpec = serviceClass;
  }

  /**
   * Binds before storing the pair, so each queued event starts a fresh bind.
   */
  public final void queue(Pair pair) {
    this.bind();
    ((ArrayList) this.freshRequirement).add(pair);
  }

  /**
   * A held binder is dropped through unbind before rebinding, so a call while connected
   * disconnects first.
   */
  public final void bind() {
    ((Optional) this.freshnessSpec).isPresent();
    if (this.latestResult != null) {
      this.unbind();
    }
    Context context = (Context) this.cachedItemPublisher;
    // Optional.get throws NoSuchElementException when no service class was given.
    Class serviceClass = (Class) ((Optional) this.freshnessSpec).get();
    Intent intent = new Intent(context, serviceClass);
    ((Context) this.cachedItemPublisher)
        .bindService(intent, (ServiceConnection) this.dataFuturesPublisher, Context.BIND_AUTO_CREATE);
    this.bindRequested = true;
  }

  public final void sendStatus(int i) {
    Object binder = this.latestResult;
    if (binder != null) {
      ((OobeEngineBinder) binder).setMode(i);
      return;
    }
    // Status codes are queued with a null second value. For example, sendStatus(3) while unbound
    // stores Pair(3, null).
    this.queue(new Pair<>(i, null));
  }

  public final void sendError(int i) {
    Object binder = this.latestResult;
    if (binder != null) {
      ((OobeEngineBinder) binder).setMode(i);
      return;
    }
    this.queue(new Pair<>(i, null));
  }

  public final void sendEvent(int i, StreamItemId streamItemId) {
    Object binder = this.latestResult;
    if (binder != null) {
      ((OobeEngineBinder) binder).notifyStreamItem(i, streamItemId);
      return;
    }
    this.queue(new Pair<>(i, streamItemId));
  }

  /**
   * Does nothing when no bind was requested, so repeated calls are harmless.
   */
  public final void unbind() {
    // Clearing latestResult makes later sends queue again.
    if (this.bindRequested) {
      ((Context) this.cachedItemPublisher).unbindService((ServiceConnection) this.dataFuturesPublisher);
      this.latestResult = null;
      this.bindRequested = false;
    }
  }
}
