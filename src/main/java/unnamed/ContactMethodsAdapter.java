/*
 * Recycler adapter that shows one row per contact method. Each row gets a speech-friendly number,
 * a label, an icon and description chosen by method type, and a click listener unless the type is
 * NONE. setItems replaces the whole list and triggers a full rebind, and getItemCount reads the
 * size of the current list.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.List;

public final class ContactMethodsAdapter extends RecyclerView.Adapter {
  public ContactMethodsAdapter(final LayoutInflater inflater) {
    // Starts empty, so getItemCount() returns 0 until setItems is called.
    this.items = new ArrayList<>();
    this.inflater = inflater;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
      final int viewType) {
    // attachToRoot is false so RecyclerView can attach the row itself; the padding is applied
    // before the row is wrapped in its holders.
    final ViewGroup inflate = (ViewGroup)this.inflater
    		.inflate(2131624096, parent, false /* attachToRoot */);
    WearUtils2.applyHorizontalPadding(inflate);
    return new LabelViewHolder2(new ContactMethodRow((View) inflate, (byte[]) null));
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder recyclerHolder, final int index) {
    final LabelViewHolder2 viewHolder = (LabelViewHolder2) recyclerHolder;
    final ContactMethodItem item = (ContactMethodItem) this.items.get(index);
    // The row's fields are views: store shows the number, provider the label, requester the type
    // icon, and context is the row root.
    final ContactMethodRow labelItem = (ContactMethodRow) viewHolder.labelView;
    ((TextView) labelItem.store).setText(
        PhoneNumberUtils.createTtsSpannable(item.number));
    ((TextView) labelItem.provider).setText(item.label);
    final Context context = ((View) labelItem.context).getContext();
    ContactMethodType type = item.type;
    Drawable drawable;
    // SMS and PHONE get an icon; CHAT_APP and NONE get null, which hides the icon view below. The
    // default branch is only reached by a type not listed here.
    switch (type) {
      case SMS:
        drawable = context.getDrawable(2131231102);
        break;
      case PHONE:
        drawable = context.getDrawable(2131231100);
        break;
      case CHAT_APP:
      case NONE:
        drawable = null;
        break;
      default:
        throw new IllegalArgumentException("Invalid value " + type.toString());
    }
    // GONE rather than INVISIBLE so a row without an icon gives up its space; the VISIBLE branch
    // restores a recycled view that an earlier bind hid.
    if (drawable == null) {
      ((ImageView) labelItem.requester).setVisibility(View.GONE);
    } else {
      ((ImageView) labelItem.requester).setImageDrawable(drawable);
      ((ImageView) labelItem.requester).setVisibility(View.VISIBLE);
    }
    // Mirrors the icon switch, so the icon's content description is cleared to null for CHAT_APP
    // and NONE.
    String description;
    switch (type) {
      case SMS:
        description = context.getString(2132017494);
        break;
      case PHONE:
        description = context.getString(2132017486);
        break;
      case CHAT_APP:
      case NONE:
        description = null;
        break;
      default:
        throw new IllegalArgumentException("Invalid value " + type.toString());
    }
    ((ImageView) labelItem.requester).setContentDescription(description);
    // Any type except NONE makes the whole row clickable through a ButtonClickListener built for
    // this item.
    if (item.type != ContactMethodType.NONE) {
      Object object = labelItem.context;
      ButtonClickListener buttonClickListener = new ButtonClickListener(item, 10);
      ((View) object).setOnClickListener(buttonClickListener);
      return;
    }
    ((View) labelItem.context).setOnClickListener(null);
    ((View) labelItem.context).setClickable(false);
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  /**
   * Throws NullPointerException on null before any state changes. The list is held by reference,
   * so later edits to it show only after another notify.
   */
  public final void setItems(final List list) {
    Preconditions.checkNotNull(list);
    this.items = list;
    this.notifyDataSetChanged();
  }

  private List items;
  private final LayoutInflater inflater;
}
