/*
 * Puts a fetched bitmap into a contact-method avatar, but only if the drawer is still showing the
 * same contact tag the load was started for.
 */
package unnamed;

import com.google.android.clockwork.home.contacts.photo.PhotoFetcher$BitmapCallback;

import android.graphics.Bitmap;

import com.google.android.wearable.libs.contactpicker.view.CircularBitmapDrawable;

public final class ContactAvatarCallback implements PhotoFetcher$BitmapCallback {
  public final ContactMethodsDrawer holder;
  public final String tag;
  public final CircularBitmapDrawable avatar;

  public ContactAvatarCallback(ContactMethodsDrawer holder, String tag, CircularBitmapDrawable avatar) {
    this.holder = holder;
    this.tag = tag;
    this.avatar = avatar;
  }

  @Override
  public final void onBitmapLoaded(final Bitmap bitmap) {
    final ContactMethodsDrawer holder = this.holder;
    // Compared by reference, so a tag that has since been replaced, even by an equal string,
    // counts as stale and the bitmap is dropped.
    if (holder.swipeLayout.getTag(2131427658) != this.tag) {
      return;
    }
    this.avatar.setBitmap(bitmap);
  }
}
