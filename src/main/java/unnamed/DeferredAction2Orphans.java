package unnamed;

import com.google.common.base.Preconditions;

/**
 * The DeferredAction2 kind 0 (the stream previewer's rows), which nothing constructs and whose
 * types are declared nowhere, with its constructor (split from it). Out of the build.
 */
public final class DeferredAction2Orphans implements TrayStateListener {
  private final int kind;
  final Object first;
  final Object second;

  @Override
  public void onOpened() {
    switch (kind) {
      case 0:
        {
          // Only the first row is hidden, if present.
          ChildRow item = ((CompactStreamAdapter) first).rows.get(0);
          if (item != null) {
            item.setVisible(false);
          }
          return;
        }
    }
  }

  @Override
  public void onRetracted() {
    int kind = this.kind;
    int i = 0;
    switch (kind) {
      case 0:
        // All rows become visible again unless the previewer is ambient. Every row must be
        // non-null.
        if (!((StreamPreviewer) second).ambient) {
          Object adapter = first;
          while (true) {
            CompactStreamAdapter streamAdapter = (CompactStreamAdapter) adapter;
            if (i >= streamAdapter.rows.size()) {
              return;
            }
            ChildRow row = streamAdapter.rows.get(i);
            Preconditions.checkNotNull(row);
            row.setVisible(true);
            i++;
          }
        }
        return;
    }
  }

  /**
   * Note the slot order: first holds the adapter and second holds the previewer.
   */
  public DeferredAction2Orphans(StreamPreviewer previewer, CompactStreamAdapter adapter, int kind) {
    this.kind = kind;
    second = previewer;
    first = adapter;
  }
}
