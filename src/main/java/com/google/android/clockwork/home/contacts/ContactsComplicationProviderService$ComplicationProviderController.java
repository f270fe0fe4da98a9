package com.google.android.clockwork.home.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.android.clockwork.home.contacts.db.Contact;

import java.io.IOException;
import java.io.InputStream;

/** Holds what a contact complication needs to draw a contact: resources, colors, thumbnails. */
public final class ContactsComplicationProviderService$ComplicationProviderController {
    public final Resources resources;
    public final ColorProvider colorProvider;
    private final ContentResolver contentResolver;

    public ContactsComplicationProviderService$ComplicationProviderController(Context context) {
        this.resources = context.getResources();
        this.contentResolver = context.getContentResolver();
        this.colorProvider = new ColorProvider();
    }

    /** Decodes the thumbnail behind the given uri. */
    public Bitmap loadContactThumbnail(Uri thumbUri)
            throws IOException, ContactsComplicationProviderService$FailedToUpdateComplicationException {
        try (InputStream in = contentResolver.openInputStream(thumbUri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new ContactsComplicationProviderService$FailedToUpdateComplicationException(
                        "Could not load thumbnail " + thumbUri);
            }
            return bitmap;
        }
    }

    /** Gives each contact a steady background color, chosen by its display name. */
    public static final class ColorProvider {
        private static final int[] COLORS = {
            0xFFDB4437, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF4285F4,
            0xFF039BE5, 0xFF0097A7, 0xFF009688, 0xFF0F9D58, 0xFF689F38, 0xFFEF6C00,
            0xFFFF5722, 0xFF757575,
        };

        public int getColor(Contact contact) {
            String name = contact.displayName == null ? "" : contact.displayName;
            return COLORS[Math.floorMod(name.hashCode(), COLORS.length)];
        }
    }
}
