/*
 * A RecyclerView adapter with one row per PhoneNumber in the list it is given. Each row shows the
 * number and its localized type label. Binding a row sets a PhoneNumberClickListener that pairs
 * the shared listener with that row's number. The adapter keeps the same list object it was
 * handed, so the item count and bound rows follow that list.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.content.Context;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.wearable.app.R;

import java.util.List;

/** Lists a contact's phone numbers so that the user picks the one to send the reply to. */
final class DisambigAdapter extends RecyclerView.Adapter<PhoneNumberViewHolder> {
  private final Context context;
  private final List<PhoneNumber> phoneNumbers;
  private final DisambigAdapter$OnSelectListener listener;

  DisambigAdapter(
      Context context, List<PhoneNumber> phoneNumbers, DisambigAdapter$OnSelectListener listener) {
    this.context = context;
    this.phoneNumbers = phoneNumbers;
    this.listener = listener;
  }

  @Override
  public final PhoneNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself. parent is still passed
    // so that the row gets layout params from it.
    return new PhoneNumberViewHolder(
        LayoutInflater.from(context).inflate(R.layout.disambig_phone_number_item, parent, false));
  }

  @Override
  public final void onBindViewHolder(PhoneNumberViewHolder holder, int position) {
    PhoneNumber phoneNumber = phoneNumbers.get(position);
    holder.phoneNumberView.setText(phoneNumber.getPhoneNumber());
    // Because the custom label is null, a custom-typed number shows the generic type label instead
    // of a user-entered one.
    holder.phoneTypeView.setText(
        ContactsContract.CommonDataKinds.Phone.getTypeLabel(
            context.getResources(), phoneNumber.getType(), null));
    // A new click listener is set on every bind because holders are recycled. This replaces the
    // number bound to the previous row.
    holder.itemView.setOnClickListener(new PhoneNumberClickListener(listener, phoneNumber));
  }

  @Override
  public final int getItemCount() {
    return phoneNumbers.size();
  }
}
