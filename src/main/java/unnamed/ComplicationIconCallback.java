/*
 * Turns the outcome of the future labelled "retrieveComplicationIcon" into complication data for a
 * complication request listener. On success the result is a ContactIcon: its kind picks a string
 * resource that is formatted with its label, and its value is the Bitmap shown as the photo image.
 * On failure a fixed resource icon goes out with empty text. Both paths attach the service's tap
 * intent for the builder's complication id and deliver through sendComplication.
 */
package unnamed;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.PlainComplicationText;
import androidx.wear.complications.data.SmallImage;
import androidx.wear.complications.data.SmallImageType;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import com.google.android.clockwork.sysui.experiences.contacts.complications.ContactsComplicationProviderService;

import java.util.concurrent.Future;

public final class ComplicationIconCallback extends NamedFutureCallback {
    final ContactsComplicationProviderService service;
    final ComplicationProviderService.ComplicationRequestListener callback;
    final ComplicationDataBuilder2 builder;


    /**
     * A RemoteException from the listener is logged under the "Contacts" tag and swallowed, so
     * neither callback throws back into the future's callback machinery.
     */
    private final void sendComplication(ComplicationData complicationData) {
        try {
            callback.onComplicationData(complicationData);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("Contacts", e, "Failed to send complication data.");
        }
    }

    /**
     * The throwable is not inspected or logged; the user still gets a tappable complication,
     * showing the fallback icon with no text.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        ContactsComplicationProviderService contactsComplicationProviderService = service;
        int complicationId = builder.complicationId;
        Icon icon = Icon.createWithResource(contactsComplicationProviderService, 2131820544);
        SmallImage image = ViewUtils2.createActionIcon(icon, SmallImageType.PHOTO, null);
        sendComplication(ViewUtils2.createPendingAction(image, ComplicationText.EMPTY,
                contactsComplicationProviderService.createTapIntent(complicationId)));
    }

    @Override
    public final void onSuccess(Object o) {
        ContactIcon key = (ContactIcon) o;
        ContactsComplicationProviderService contactsComplicationProviderService = service;
        int complicationId = builder.complicationId;
        int resId;
        // Chosen by ordinal: ordinals 0 and 1 each get their own string, and every later ordinal
        // shares the default string, so reordering the enum's constants changes which text
        // appears.
        switch (key.kind.ordinal()) {
            case 0:
                resId = 2132017474;
                break;
            case 1:
                resId = 2132017479;
                break;
            default:
                resId = 2132017476;
                break;
        }
        String contactDesc = contactsComplicationProviderService.getString(resId, key.label);
        PlainComplicationText toPlainTextComplication = RecyclerItemDecoration.toPlainTextComplication(contactDesc);
        // The value is cast without a check; any non-Bitmap value throws ClassCastException here,
        // before anything is sent.
        Bitmap bitmapValue = (Bitmap) key.value;
        Icon icon = Icon.createWithBitmap(bitmapValue);
        sendComplication(ViewUtils2.createPendingAction(
                ViewUtils2.createActionIcon(icon, SmallImageType.PHOTO, null),
                toPlainTextComplication,
                contactsComplicationProviderService.createTapIntent(complicationId)));
    }

    public ComplicationIconCallback(ContactsComplicationProviderService contactsComplicationProviderService, Future future, ComplicationProviderService.ComplicationRequestListener complicationDataCallback, ComplicationDataBuilder2 complicationDataBuilder2) {
        super("retrieveComplicationIcon", future);
        service = contactsComplicationProviderService;
        callback = complicationDataCallback;
        builder = complicationDataBuilder2;
    }
}
