/*
 * Moves every HunEventListener call onto the main looper. Each public method posts a Message whose
 * what code names the event and whose obj carries the argument; handleMessage unpacks it and calls
 * the same method on the wrapped delegate. Callers on any thread therefore reach the delegate only
 * on the main thread, and undelayed messages run in the order they were posted. Enqueue is
 * debounced: a new item cancels one that is still pending and waits 200 ms.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class HunHandler extends Handler implements HunEventListener {
  private final HunEventListener delegate;

  public HunHandler(HunEventListener delegate) {
    super(Looper.getMainLooper());
    this.delegate = delegate;
  }

  /**
   * The what codes for posted messages. Each must stay unique, because handleMessage dispatches on
   * it and enqueue's removeMessages clears pending messages by it.
   */
  static final class MessageContract {
    static final class MessageType {
      static final int ENQUEUE = 1;
      static final int REMOVE = 2;
      static final int EXPAND = 3;
      static final int RESUME = 4;
      static final int PAUSE = 5;
      static final int SET_AMBIENT = 6;
      static final int HIDE = 7;
      static final int CLEAR = 8;
      static final int SHOW = 9;
      static final int SET_SUPPRESSION_STATUS = 10;
    }
  }

  @Override
  public void handleMessage(final Message msg) {
    switch (msg.what) {
      case MessageContract.MessageType.ENQUEUE:
        final StreamItem enqueueItem = (StreamItem) msg.obj;
        this.delegate.enqueue(enqueueItem);
        break;
      case MessageContract.MessageType.EXPAND:
        this.delegate.expand();
        break;
      case MessageContract.MessageType.REMOVE:
        final StreamItemIdAndRevision removeStreamItem = (StreamItemIdAndRevision) msg.obj;
        this.delegate.remove(removeStreamItem);
        break;
      case MessageContract.MessageType.CLEAR:
        this.delegate.clearAll();
        break;
      case MessageContract.MessageType.PAUSE:
        this.delegate.pause();
        break;
      case MessageContract.MessageType.RESUME:
        this.delegate.resume();
        break;
      case MessageContract.MessageType.HIDE:
        this.delegate.hide();
        break;
      // SHOW is the code that refresh posts, so it maps back to refresh.
      case MessageContract.MessageType.SHOW:
        this.delegate.refresh();
        break;
      case MessageContract.MessageType.SET_AMBIENT:
        final Boolean isAmbient = (Boolean) msg.obj;
        this.delegate.setAmbient(isAmbient);
        break;
      case MessageContract.MessageType.SET_SUPPRESSION_STATUS:
        final Boolean isSuppressed = (Boolean) msg.obj;
        this.delegate.setSuppressed(isSuppressed);
        break;
      // Unknown codes are only logged, and the delegate is not called.
      default:
        LogUtil.error("HunHandler", "Got unknown message");
    }
  }

  @Override
  public void clearAll() {
    this.sendMessage(Message.obtain(this, MessageContract.MessageType.CLEAR));
  }

  @Override
  public void enqueue(final StreamItem item) {
    // Two enqueue calls within 200 ms deliver only the second item, 200 ms after the second call.
    // Later-posted undelayed messages such as REMOVE can run before it.
    this.removeMessages(MessageContract.MessageType.ENQUEUE);
    this.sendMessageDelayed(
        Message.obtain(this, MessageContract.MessageType.ENQUEUE, item),
        200L);
  }

  @Override
  public void expand() {
    this.sendMessage(Message.obtain(this, MessageContract.MessageType.EXPAND));
  }

  @Override
  public void remove(final StreamItemIdAndRevision item) {
    this.sendMessage(Message.obtain(this, MessageContract.MessageType.REMOVE, item));
  }

  /**
   * Not posted: this runs at once on the caller's thread, so it can report delegate state while
   * messages are still queued.
   */
  @Override
  public void dumpState(final IndentingPrinter writer, final boolean dumpContents) {
    this.delegate.dumpState(writer, dumpContents);
  }

  @Override
  public void refresh() {
    this.sendMessage(Message.obtain(this, MessageContract.MessageType.SHOW));
  }

  @Override
  public void pause() {
    this.sendMessage(Message.obtain(this, MessageContract.MessageType.PAUSE));
  }

  @Override
  public void resume() {
    this.sendMessage(Message.obtain(this, MessageContract.MessageType.RESUME));
  }

  @Override
  public void hide() {
    this.sendMessage(Message.obtain(this, MessageContract.MessageType.HIDE));
  }

  @Override
  public void setAmbient(final Boolean mode) {
    this.sendMessage(Message.obtain(this, MessageContract.MessageType.SET_AMBIENT, mode));
  }

  @Override
  public void setSuppressed(final Boolean isSuppression) {
    this.sendMessage(
        Message.obtain(this, MessageContract.MessageType.SET_SUPPRESSION_STATUS, isSuppression));
  }
}
