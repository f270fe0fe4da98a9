/*
 * Result is the base of a two-branch success-or-failure value, built only through success and
 * failure. readFromSupplier builds a contact bitmap for a complication. It draws a lettered circle
 * when the contact has no thumbnail URI and loads the thumbnail otherwise. Any Exception thrown
 * along the way is returned as a failure instead of escaping.
 */
package com.google.android.clockwork.common.reactive;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.android.clockwork.common.wearable.contacts.ui.ContactInitialDrawable;
import com.google.android.clockwork.home.contacts.ContactsComplicationProviderService$ComplicationProviderController;
import com.google.android.clockwork.home.contacts.ContactsComplicationProviderService$FailedToUpdateComplicationException;
import com.google.android.clockwork.home.contacts.db.Contact;

public abstract class Result {
    /**
     * The package-private constructor keeps subclasses inside this package.
     */
    Result() {
    }

    public static Result success(Object data) {
        return new Result$Success(data);
    }

    public static Result failure(Exception exception) {
        return new Result$Failure(exception);
    }

    public static Result readFromSupplier(Functions$ThrowableSupplier supplier) {
        Result failure;
        try {
            ContactsComplicationProviderService$ComplicationProviderController controller = supplier.controller;
            Contact contact = supplier.contact;
            // A missing contact ends as a failure carrying this exception, because the throw is
            // caught below.
            if (contact == null) {
                throw new ContactsComplicationProviderService$FailedToUpdateComplicationException("Contact not found");
            }
            Bitmap bitmap;
            if (contact.thumbUri == null) {
                bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ContactInitialDrawable drawable = new ContactInitialDrawable(controller.resources);
                // The text is the first character of the display name, or a space when the name is
                // empty; for "Ana" the circle shows "A".
                drawable.setText(String.valueOf(!contact.displayName.isEmpty() ? contact.displayName.charAt(0) : ' '));
                drawable.setBackgroundCircleColor(controller.colorProvider.getColor(contact));
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } else {
                bitmap = controller.loadContactThumbnail(contact.thumbUri);
            }
            // If the loaded thumbnail is null, success throws NullPointerException and the result
            // becomes a failure.
            failure = success(bitmap);
        } catch (Exception e) {
            failure = failure(e);
        }
        return failure;
    }

    public abstract void consumeResult(Functions$Consumer consumer, Functions$Consumer consumer2);

    public abstract Object extractResult(Functions$Function function, Functions$Function function2);

    public abstract Result mapOrCatch(Functions$ThrowableFunction throwableFunction);
}
