/*
 * Pushes a pending CardModel into the card list once the window has focus and the view does not.
 * maybeRender restarts the host's delayed render runnable and flattens the model's filtered groups
 * into IndexedCards for the adapter's store. It then reports the model's cards to the route state.
 * Callers set the focus flags and pendingModel, then call maybeRender; the model is consumed, so
 * each one renders at most once.
 */
package unnamed;

import java.util.List;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/** Handles rendering content onto a surface. */
public final class SurfaceRenderer {

  final RenderHost host;
  public boolean hasViewFocus;
  public boolean hasWindowFocus;
  public CardModel pendingModel;

  public SurfaceRenderer(RenderHost renderer) {
    this.host = renderer;
  }

  public final void maybeRender() {
    boolean shouldRender = false;
    CardModel pendingModel = this.pendingModel;
    boolean hasWindowFocus = this.hasWindowFocus;
    boolean hasModel = pendingModel != null;
    if (hasWindowFocus && !this.hasViewFocus && hasModel) {
      shouldRender = true;
    }
    LogUtil.debugLoggableFormat("SurfaceRenderer", "maybeRender: hasWindowFocus = %s, hasViewFocus = %s, hasModelToRender = %s, shouldRender = %s", hasWindowFocus, this.hasViewFocus, hasModel, shouldRender);

    if (shouldRender) {
      Preconditions.checkNotNull(pendingModel);
      // Cleared before rendering, so a later call without a new model does nothing.
      this.pendingModel = null;
      RenderHost renderHost = this.host;
      // Removing the runnable first leaves only one pending, delayed a full second from this call.
      renderHost.handler.removeCallbacks(renderHost.renderRunnable);
      renderHost.lifecycleOwner.setForced(true);
      renderHost.handler.postDelayed(renderHost.renderRunnable, RenderHost.RENDER_DELAY_MS);
      CardAdapter adapter = (CardAdapter) ((RendererProvider) renderHost.provider).provider.currentTask;
      CardStore store = adapter.store;
      SurfaceViewModel model = (SurfaceViewModel) pendingModel;
      SurfaceViewModel prepared =
          (SurfaceViewModel) CardModel.create(
              adapter.prepareCards(model.rightNowCardGroups),
              adapter.prepareCards(model.keepTrackCardGroups));

      ImmutableList.Builder b = ImmutableList.builder();
      List g = prepared.rightNowCardGroups;
      int gn = g.size();
      int pos = 0;
      for (int gi = 0; gi < gn; gi++) {
        int ci = 0;
        CardGroup n = (CardGroup) g.get(gi);
        for (int n1 = n.cards.size(); ci < n1; ci++) {
          // Section 1 positions run across all groups: groups of 2 and 3 cards give positions 0 to
          // 4, with positionInGroup 0,1 and then 0,1,2.
          b.add(IndexedCard.of(n, ci, 1, pos));
          pos++;
        }
      }

      int pos2 = 0;
      List g2 = prepared.keepTrackCardGroups;
      for (int gi2 = 0, gn2 = g2.size(); gi2 < gn2; gi2++) {
        int ci2 = 0;
        CardGroup n2 = (CardGroup) g2.get(gi2);
        for (int n22 = n2.cards.size(); ci2 < n22; ci2++) {
          // Section 2 counts its positions from 0 again.
          b.add(IndexedCard.of(n2, ci2, 2, pos2));
          pos2++;
        }
      }

      ImmutableList cards2 = b.build();

      store.cards = cards2;
      // The whole list is replaced, so every visible holder is rebound.
      adapter.notifyDataSetChanged();
      RouteState requestBuilder = renderHost.viewState;
      TopicRequestBuilder b7 = requestBuilder.pendingRequest;
      // Route items come from the unfiltered pendingModel; when a request is pending, right-now
      // cards go to its secondary topics and keep-track cards to its primary topics.
      if (b7 == null) {
        requestBuilder.primaryItems = RouteState.convertItems(pendingModel.rightNowCards());
        requestBuilder.secondaryItems = RouteState.convertItems(pendingModel.keepTrackCards());
      } else {
        b7.addAllSecondaryTopics(RouteState.convertItems(pendingModel.rightNowCards()));
        requestBuilder.pendingRequest.addAllPrimaryTopics(RouteState.convertItems(pendingModel.keepTrackCards()));
      }
    }
  }
}
