package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * What the assistant tile is drawn with: its views, the context they belong to, the chip binder
 * and the builder of the empty-card view, plus the card rendered last (null for the empty view).
 */
public final class CardRenderer {
  public final RemoteViews views;
  public final Context context;
  public final HomeUpdateNotifController chipBinder;
  public final WatchFaceSupport tileBuilder;
  public Card currentCard;

  public CardRenderer(
      RemoteViews views,
      Context context,
      HomeUpdateNotifController chipBinder,
      WatchFaceSupport tileBuilder) {
    this.views = views;
    this.context = context;
    this.chipBinder = chipBinder;
    this.tileBuilder = tileBuilder;
  }
}
