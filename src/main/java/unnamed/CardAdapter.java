/*
 * Feeds card views to a RecyclerView. The constructor indexes each CardPresenterBinding by view
 * type (card type minus one). onCreateViewHolder asks the matching factory for a presenter tied to
 * a fresh MutableLiveData, and onBindViewHolder pushes the position's card into that LiveData.
 * Attaching a holder activates its ViewContext and detaching deactivates it. Item data lives in
 * store.cards, which stays null until something assigns it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;


import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.Collection;
import java.util.List;

/** Holds the current list of cards. */
public final class CardAdapter extends RecyclerView.Adapter {

   final CardStore store;
    private final LayoutInflater inflater;
    private final LifecycleOwner renderer;
   public final ImmutableMap viewTypeIndex;

  /**
   * Card type 3 maps to view type 2; the map keys and getItemViewType both pass through here, so
   * they stay aligned.
   */
  public static int toViewType(int cardType) {
    return cardType - 1;
  }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardPresenterBinding index = (CardPresenterBinding) this.viewTypeIndex.get(viewType);
        // Throws NullPointerException when no binding was registered for this view type.
        Preconditions.checkNotNull(index);
        LifecycleOwner renderer = this.renderer;
        LayoutInflater inflater = this.inflater;
        MutableLiveData sessionProvider = new MutableLiveData();
        TaggedLogger2 result = new TaggedLogger2(ViewContext.create(renderer, parent, inflater, index.factory.createPresenter(sessionProvider)), sessionProvider, index.cardType);
        // Throws IllegalStateException if the new binding's level differs from the binding's card
        // type.
        Preconditions.checkState(result.level == index.cardType);
        return new RenderedViewHolder(result);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RenderedViewHolder renderableHolder = (RenderedViewHolder) holder;
        IndexedCard indexedCard = this.store.getIndexedCard(position);
        // The holder records the IndexedCard, and setValue then delivers the card to the
        // presenter's observers; as LiveData requires, this must run on the main thread.
        renderableHolder.renderedItem = indexedCard;
        TaggedLogger2 bindingHandler = renderableHolder.binding;
        Card card = indexedCard.card;
        ((MutableLiveData) bindingHandler.prefix).setValue(card);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((ViewContext) ((RenderedViewHolder) holder).binding.tag).activate();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((ViewContext) ((RenderedViewHolder) holder).binding.tag).deactivate();
    }


  public final ImmutableList prepareCards(ImmutableList cards) {
    // Maps each group through SupportedCardsFilter, keeps those ItemPredicate.test13 accepts, and
    // returns them as an ImmutableList in input order.
    return (ImmutableList) cards.stream().map(new SupportedCardsFilter(this)).filter(ItemPredicate.test13).collect(ImmutableList.toImmutableList());
  }

  public CardAdapter(
          LifecycleOwner renderer, Collection cardToPresenterConsumer2s, LayoutInflater inflater) {
    this.renderer = renderer;
    this.inflater = inflater;
    this.store = new CardStore();
    ImmutableMap.Builder pendingViewTypes = ImmutableMap.builder();
    for (CardPresenterBinding binding : (Collection<CardPresenterBinding>) cardToPresenterConsumer2s) {
      // ImmutableMap.Builder.build rejects duplicate keys, so two bindings with the same card type
      // make the constructor throw IllegalArgumentException.
      pendingViewTypes.put(CardAdapter.toViewType(binding.cardType), binding);
    }
    this.viewTypeIndex = pendingViewTypes.build();
  }

  @Override
  public final int getItemCount() {
    CardStore cardStore = this.store;
    Object cards = cardStore.cards;
    // Before any render assigns store.cards the adapter reports no items.
    if (cards != null) {
      return ((List) cards).size();
    }
    return 0;
  }

  @Override
  public final int getItemViewType(int position) {
    CardStore cardStore = this.store;
    return CardAdapter.toViewType(((Card2) (Object) cardStore.getIndexedCard(position).card).type);
  }
}
