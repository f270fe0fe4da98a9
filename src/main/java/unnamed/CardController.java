/*
 * Base for card controllers that turn a card's data into a CardData and then into views.
 * Subclasses choose how loadDetails builds the data. inflateView asks for content flags 2 and
 * fills the full simple-text layout plus chips, while buildRemoteViews and findPrimaryItem ask for
 * flags 1 and read the compact fields and the first chip. There is one chip binder per controller,
 * and it is re-pointed at each inflated container that has chips.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import com.google.common.collect.ImmutableList;

import com.google.android.clockwork.home.jovi.ui.shared.SimpleTextCardLayout;

public abstract class CardController<P> {
  private final ChipListBinder presenter;

  public final Shim callback;

  public abstract CardData loadDetails(P card, int contentFlags);

  public abstract Bundle createArguments(P card);

  public CardController(ChipListBinder presenter, Shim callback) {
    this.presenter = presenter;
    this.callback = callback;
  }

  public final View inflateView(LayoutInflater inflater, ViewGroup parent, P card) {
    SimpleTextCardLayout layout = (SimpleTextCardLayout) inflater.inflate(
        R.layout.simple_text_card, parent, false);
    // No CardData is kept here, so each call asks loadDetails afresh.
    CardData data = loadDetails(card, 2);
    layout.bindCard(data);

    // Without chips the binder is left untouched, still bound to whatever container it last had.
    if (data.suggestionChips != null) {
      ViewGroup container = (ViewGroup) layout.findViewById(R.id.user_choices);
      presenter.setContainer(container, inflater);
      presenter.setChips(data.suggestionChips);
    }
    layout.setOnClickListener(new DispatchingClickListener(this, card, 8));
    return layout;
  }

  public final RemoteViews buildRemoteViews(String packageName, P card) {
    RemoteViews views =
        new RemoteViews(packageName, R.layout.simple_text_card_compact);
    CardData data = loadDetails(card, 1);
    views.setTextViewText(R.id.line1, data.title1);
    views.setTextViewText(R.id.line2, data.content1);
    views.setTextViewText(R.id.line3, data.content2);
    // This calls loadDetails a second time; with no primary chip, the line2 and line3 views may
    // each wrap to two lines.
    if (findPrimaryItem(card) == null) {
      views.setInt(R.id.line2, "setMaxLines", 2);
      views.setInt(R.id.line3, "setMaxLines", 2);
    }
    return views;
  }

  public final Suggestion findPrimaryItem(P card) {
    CardData data = loadDetails(card, 1);
    ImmutableList chips = data.suggestionChips;
    // An empty chip list yields null; otherwise the first chip is the primary one.
    return chips.isEmpty() ? null : (Suggestion) chips.get(0);
  }
}
