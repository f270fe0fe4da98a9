/*
 * Holds a contact row's views and builds its avatar. A loaded bitmap becomes a circular drawable,
 * and a missing bitmap falls back to the holder's own initial drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import android.support.v7.widget.RecyclerView;
import com.google.android.clockwork.sysui.experiences.contacts.ui.ContactInitialDrawable;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
  public ContactViewHolder(final ContactRowViews contactHolder) {
    super((View) contactHolder.context);
    this.contactHolder = contactHolder;
    // There is one initial drawable per holder; ContactsAdapter resets its letter and color on
    // each bind, so it is reused across contacts.
    this.initialDrawable = new ContactInitialDrawable(this.itemView.getResources());
  }

  /**
   * Returns the same initialDrawable instance for every null bitmap. Each non-null bitmap gets a
   * new rounded drawable, made circular so the photo is clipped to a circle.
   */
  final Drawable avatarDrawableFor(final Bitmap bitmap) {
    if (bitmap == null) {
      return this.initialDrawable;
    }
    final Resources resources = this.itemView.getResources();
    final RoundedBitmapDrawable avatar = RoundedBitmapDrawableFactory.create(resources, bitmap);
    avatar.setCircular(true);
    return avatar;
  }

  public final ContactRowViews contactHolder;
  public final ContactInitialDrawable initialDrawable;
}
