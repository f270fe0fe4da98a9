package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

/**
 * What a tap on a contact complication starts: a call or a message to the stored contact method.
 * Intents go through the intent launcher; the action callback counts calls and messages.
 */
public final class ContactTapActions {
    public final MessageSink messageSink;
    public final WearableHelper phoneHelper;
    public final IntentCallback intentLauncher;
    public final Resources resources;
    public final ContactActionCallback actionCallback;

    public ContactTapActions(MessageSink messageSink, WearableHelper phoneHelper, IntentCallback intentLauncher, Resources resources, ContactActionCallback actionCallback) {
        this.messageSink = messageSink;
        this.phoneHelper = phoneHelper;
        this.intentLauncher = intentLauncher;
        this.resources = resources;
        this.actionCallback = actionCallback;
    }

    /** Calls the phone number of the contact; the callers pass 2 as the method type. */
    public final void launchWithContact(Uri contactLookupUri, String phoneNumber, int methodType) {
        Intent intent = new Intent("android.intent.action.CALL", Uri.fromParts("tel", phoneNumber, null));
        LogUtil.debugLoggableFormat("Contacts", "Calling %s, contact method type %d", contactLookupUri, methodType);
        this.intentLauncher.handle(intent);
        this.actionCallback.onCall();
    }

    /** Opens a message to the phone number of the contact with this lookup id. */
    public final void launchWithLookupId(String contactLookupId, String phoneNumber) {
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("smsto", phoneNumber, null));
        intent.putExtra("contactLookupUri", contactLookupId);
        this.intentLauncher.handle(intent);
        this.actionCallback.onSms();
    }
}
