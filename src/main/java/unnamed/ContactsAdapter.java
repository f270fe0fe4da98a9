/*
 * Recycler adapter over a ContactSectionIndex that mixes header rows and contact rows. A binary
 * search of the index's header keys gives each position its type, holders are created per type,
 * and binding fills in text, description, avatar and click listener. Binding starts an async photo
 * load through the owner's contacts watcher when the contact has a displayName URI. Assigning the
 * public sections field does not notify observers by itself.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;

import java.util.Arrays;

/**
 * Creates holders and binds contact and header data.
 */
public final class ContactsAdapter extends RecyclerView.Adapter {
  /**
   * Starts empty so that getItemCount() has an index to read before data arrives.
   */
  public ContactSectionIndex sections = ContactSectionIndex.empty();

  public final ContactsActivity2 owner;
  /**
   * Inflates xml-defined app components.
   */
  private final LayoutInflater inflater;

  public ContactsAdapter(final ContactsActivity2 owner, final LayoutInflater inflater) {
    this.owner = owner;
    this.inflater = inflater;
  }

  /** Returns 1 for a header position and 2 for a contact position. */
  @Override
  public final int getItemViewType(final int position) {
    // keys must be sorted ascending for binarySearch, and a non-negative result means the position
    // is a header. For keys {0, 4}, position 4 gives 1 (header), while position 2 gives a negative
    // insertion point and so 2 (contact).
    int key = Arrays.binarySearch(this.sections.keys, position);
    if (key >= 0) {
      return 1;
    }
    return 2;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    // The header holder wraps the text view found inside the inflated header layout.
    if (viewType == 1) {
      final TextView headerText = (TextView) this.inflater.inflate(2131623999,
          parent, false /* attachToRoot */).findViewById(2131427657);
      return new HeaderViewHolder(headerText);
    }
    // Any other view type is a contact.
    final ViewGroup contactView = (ViewGroup) this.inflater
        .inflate(2131624099, parent, false /* attachToRoot */);
    WearUtils2.applyHorizontalPadding(contactView);
    final ContactRowViews holder = new ContactRowViews(contactView);
    return new ContactViewHolder(holder);
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
    // Level 2 is a contact and any other level is a header, matching getItemViewType(). A holder of the other
    // kind only logs a warning.
    final TaggedLogger2 item = this.sections.get(index);
    if (item.level == 2) {
      if (holder instanceof ContactViewHolder) {
        // prefix carries the Contact for contact entries; tag carries the header text for header
        // entries.
        final Object itemData = item.prefix;
        if (itemData == null) {
          throw new IllegalStateException("Contact is null when type is CONTACT");
        }
        final ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        final Contact contact = (Contact) itemData;
        ((TextView) contactViewHolder.contactHolder.provider).setText(contact.lookupUri);
        String description;
        // With hasPhoto set, the description is a formatted resource string that takes lookupUri;
        // otherwise it is lookupUri itself.
        if (contact.hasPhoto) {
          description = this.owner.getResources().getString(2132017482, contact.lookupUri);
        } else {
          description = contact.lookupUri;
        }
        ((TextView) contactViewHolder.contactHolder.provider).setContentDescription(description);
        ((ImageView) contactViewHolder.contactHolder.store)
            .setVisibility(contact.hasPhoto ? View.VISIBLE : View.GONE);
        // ContactPhotoCallback reads this tag to drop photo results for a recycled holder, so it
        // must be set before the load below starts.
        contactViewHolder.itemView.setTag(2131427664, itemData);
        contactViewHolder.itemView.setOnClickListener(new MediaClickListener(this, contact, 1));
        // The initial drawable is shown first so a recycled holder never keeps the previous
        // contact's photo while the new one loads.
        contactViewHolder.contactHolder.setIcon(contactViewHolder.avatarDrawableFor(null));
        final String displayName = contact.displayName;
        // Without a displayName there is no URI to load. The avatar becomes the first character of
        // lookupUri, or a space when it is empty, on a color chosen per contact by the owner's
        // resource wrapper.
        if (displayName == null) {
          final char initial = contact.lookupUri.isEmpty() ? ' ' : contact.lookupUri.charAt(0);
          contactViewHolder.initialDrawable.setText(String.valueOf(initial));
          contactViewHolder.contactHolder.setIcon(contactViewHolder.avatarDrawableFor(null));
          final int color = this.owner.resourceWrapper.colorFor(contact);
          contactViewHolder.initialDrawable.setBackgroundCircleColor(color);
          return;
        }
        // displayName is parsed as the photo URI; the callback swaps in the photo once it loads,
        // if the holder still shows this contact.
        this.owner.contactsWatcher.loadOnBackgroundThread(Uri.parse(displayName),
            new ContactPhotoCallback(contactViewHolder, contact));
        return;
      }
    } else if (holder instanceof HeaderViewHolder) {
      final Object header = item.tag;
      if (header == null) {
        throw new IllegalStateException("Header is null when type is HEADER");
      }
      ((HeaderViewHolder) holder).headerText.setText((CharSequence) header);
      return;
    }
    // Reached for a contact entry in a header holder or a header entry in a contact holder.
    LogUtil.warn("Contacts", "ViewHolder type doesn't match ContactItem type");
  }

  @Override
  public final int getItemCount() {
    return this.sections.size();
  }
}
