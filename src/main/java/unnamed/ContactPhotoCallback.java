/*
 * Applies an asynchronously loaded contact photo to a contact row, but only if the row is still
 * bound to the same contact.
 */
package unnamed;

import com.google.android.clockwork.home.contacts.photo.PhotoFetcher$BitmapCallback;

import android.graphics.Bitmap;

import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;

public final class ContactPhotoCallback implements PhotoFetcher$BitmapCallback {
  public ContactPhotoCallback(final ContactViewHolder holder, final Contact contact) {
    this.holder = holder;
    this.contact = contact;
  }

  @Override
  public final void onBitmapLoaded(final Bitmap bitmap) {
    final ContactViewHolder holder = this.holder;
    // ContactsAdapter sets this tag to the Contact on each bind, so a reference mismatch means the
    // holder was recycled for another contact.
    final Object tag = holder.itemView.getTag(2131427664);
    final Contact contact = this.contact;
    // Ignore results for a holder that has been rebound to another contact.
    if (tag != contact) {
      return;
    }
    // A null bitmap yields the initial-letter drawable instead of a photo.
    holder.contactHolder.setIcon(holder.avatarDrawableFor(bitmap));
  }

  public final ContactViewHolder holder;
  public final Contact contact;
}
