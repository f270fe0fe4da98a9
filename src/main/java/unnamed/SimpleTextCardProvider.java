/*
 * Presenter for a simple text card: createView inflates the layout, connects the header chip
 * binder to its chip container, and registers a CardBinder3 on the LiveData so that each delivered
 * card updates the view. createTask wraps a CardData and a Bundle into a Card2 of type 16 under
 * CardTextUtil's two keys.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.jovi.ui.shared.SimpleTextCardLayout;
import com.google.common.collect.ImmutableMap;

public final class SimpleTextCardProvider extends BaseWidget {
  public final Shim layoutSource;
  public final HomeUpdateNotifController textFormatter;
  public final SyncManager cardStyle;
  public final ChipListBinder headerBinder;
  private final LiveData executor;

  @Override
  protected final View createView() {
    SimpleTextCardLayout view = (SimpleTextCardLayout) getLayoutInflater().inflate(
        2131624170, parent, false);

    ViewGroup chipsContainer = (ViewGroup) view.findViewById(2131428345);
    ChipListBinder chipBinder = this.headerBinder;
    LayoutInflater inflater = getLayoutInflater();
    getOwner();
    chipBinder.setContainer(chipsContainer, inflater);

    // 16 matches the type that createTask gives its Card2.
    CompanionUtil.registerCallback(executor, getOwner(), 16, new CardBinder3(this, view, 1));
    return view;
  }

  public static Card2 createTask(
      CardData data, Bundle bundle) {
    ImmutableMap.Builder values = ImmutableMap.builder();
    // ImmutableMap.Builder rejects null values, so data and bundle must both be non-null.
    values.put(CardTextUtil.stateKey, data);
    values.put(CardTextUtil.bundleKey, bundle);
    return Card2.of(16, CompanionUtil.createDataWrapper(values));
  }

  public SimpleTextCardProvider(
      Shim layoutSource, HomeUpdateNotifController textFormatter,
      SyncManager cardStyle, ChipListBinder headerBinder,
      LiveData driver) {
    this.layoutSource = layoutSource;
    this.textFormatter = textFormatter;
    this.cardStyle = cardStyle;
    this.headerBinder = headerBinder;
    this.executor = driver;
  }
}
