package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class AmbientStreamItemRouter implements StreamManager {
  private final Provider2 delegate;
  private final StreamAdapter indexer;
  private final MultiTargetHolder ambientController;
  private final WearableHelper scroller;

  public AmbientStreamItemRouter(Provider2 streamItemRouterProvider,
      StreamAdapter indexer, MultiTargetHolder ambientController, WearableHelper scroller) {
    this.delegate = streamItemRouterProvider;
    this.indexer = indexer;
    this.ambientController = ambientController;
    this.scroller = scroller;
  }

  /**
   * Unknown ids do nothing. A lone item closes the stream tray. The last item moves to the one
   * before it. Any other item keeps its own position. With 5 items: position 4 gives scrollToPosition(3),
   * position 2 gives scrollToPosition(2).
   */
  private void scrollToRevision(StreamItemIdAndRevision streamItemIdAndRevision) {
    Integer position = indexer.indexOfRecord(streamItemIdAndRevision.toStreamItemId());
    if (position == null) {
      return;
    }
    if (indexer.getCount() == 1) {
      scroller.retractIfOpen(true);
    } else if (position == indexer.getCount() - 1) {
      ambientController.scrollToPosition(position - 1);
    } else {
      ambientController.scrollToPosition(position);
    }
  }

  @Override
  public final void dismiss(StreamItemIdAndRevision streamItemIdAndRevision) {
    // Runs before delegating, so the position is read from the indexer before the delegate acts.
    scrollToRevision(streamItemIdAndRevision);
    ((StreamManager) delegate.get()).dismiss(streamItemIdAndRevision);
  }

  @Override
  public final void dismissAll() {
    // Closes the stream tray before every item is dismissed.
    scroller.retractIfOpen(true);
    ((StreamManager) delegate.get()).dismissAll();
  }

  @Override
  public final void dismissFromSwipe(StreamItemIdAndRevision streamItemIdAndRevision) {
    scrollToRevision(streamItemIdAndRevision);
    ((StreamManager) delegate.get()).dismissFromSwipe(streamItemIdAndRevision);
  }
}
