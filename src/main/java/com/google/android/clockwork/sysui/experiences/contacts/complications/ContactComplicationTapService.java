/*
 * Handles the service intent fired when a contact complication is tapped, and turns the stored
 * complication state into one of three outcomes: opening the config screen, showing a not-found
 * toast, or launching or choosing a way to reach the contact. onCreate builds one
 * ContactTapHandler from the injected store, repository and session provider plus telephony,
 * bluetooth-mode and launch helpers. onHandleIntent reads the complication id from the intent,
 * loads its state, waits for the contact lookup and branches on the stored app choice. Each
 * handled intent is bracketed by a tracer node that is taken at the start and keyed once the work
 * returns without an unchecked exception.
 */
package com.google.android.clockwork.sysui.experiences.contacts.complications;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.sysui.experiences.contacts.state.AutoValue_ComplicationState;
import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;

import java.util.concurrent.ExecutionException;

import unnamed.AnimatorResources;
import unnamed.ActivityIntentLauncher;
import unnamed.BluetoothModeManager;
import unnamed.BluetoothModeProvider;
import unnamed.ContactTapActions;
import com.google.android.clockwork.home.contacts.state.ContactsPersistentState$AppForCommunication;
import unnamed.ContactActionListener;
import unnamed.ContactComplicationTapServiceBase;
import unnamed.ContactMessageCallback;
import com.google.android.clockwork.home.contacts.db.TelephoneContactMethod;
import unnamed.ContactMethodLoadException;
import unnamed.ContactRepository;
import unnamed.FeatureManager;
import unnamed.IntentCallback;
import unnamed.LogUtil;
import unnamed.Provider2;
import unnamed.Shim;
import unnamed.TimerEvent;
import unnamed.ContactComplicationStates;
import unnamed.TileWrapper;
import unnamed.ContactTapHandler;
import unnamed.TimestampedValue;
import unnamed.Timer3;
import unnamed.WearableHelper;

/**
 * Service invoked as a result of a tap on a contact complication.
 */
public final class ContactComplicationTapService extends ContactComplicationTapServiceBase {
    /**
     * onHandleIntent casts this controller's context, store, requester and provider back to the
     * TileWrapper, ContactRepository, ContactTapActions and AmbientController passed in onCreate. The
     * constructor argument order must match those casts.
     */
    private ContactTapHandler tapHandler;
    /**
     * Like contactLookup and sessionProvider, this is read once in onCreate, so it needs a value
     * before onCreate runs; onHandleIntent reaches it again through the handler's context and its
     * wrapped field.
     */
    public TileWrapper complicationStateStore;
    public ContactRepository contactLookup;
    /**
     * Not used in onCreate; onHandleIntent takes its current node before the work and keys that
     * node afterwards.
     */
    public Shim tracer;
    /**
     * Only the result of get() is used, cast to Shim and given to the ContactActionListener.
     */
    public Provider2 sessionProvider;

    @Override
    public final void onCreate() {
        super.onCreate();
        TileWrapper tileWrapper =
                this.complicationStateStore;
        ContactRepository contactRepository = this.contactLookup;
        ContactMessageCallback contactMessageCallback =
                new ContactMessageCallback(this, 0);
        TelephonyManager telephonyManager =
                (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        BluetoothModeProvider bluetoothModeProvider =
                (BluetoothModeProvider) BluetoothModeManager.LOG.get(this);
        FeatureManager featureManager = (FeatureManager) FeatureManager.LOG.get(
                this);
        featureManager.isChinaDevice();
        WearableHelper wearableHelper = new WearableHelper(telephonyManager,
                bluetoothModeProvider);
        ActivityIntentLauncher activityIntentLauncher = new ActivityIntentLauncher(
                this, 0);
        Resources resources = getResources();
        // sessionProvider is dereferenced here, so a null provider fails service creation rather
        // than the first tap.
        Shim veilBufferProvider = (Shim) this.sessionProvider.get();
        ContactActionListener contactActionListener = new ContactActionListener(
                veilBufferProvider, 0);
        // This becomes the handler's requester; onHandleIntent casts it back to ContactTapActions
        // for each launch and to reach the chooser callback.
        ContactTapActions cardsRpc = new ContactTapActions(
                contactMessageCallback, wearableHelper, activityIntentLauncher, resources, contactActionListener);
        // Wraps this service so that onHandleIntent can recover it through the holder's a field,
        // for startActivity and for the toast context.
        MultiTargetHolder ambientModeSupport$AmbientController =
                new MultiTargetHolder(this);
        tapHandler = new ContactTapHandler(
                tileWrapper, contactRepository, cardsRpc, ambientModeSupport$AmbientController);
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        // A null intent is logged and dropped before the tracer node is taken, so no node is keyed
        // for it.
        if (intent == null) {
            LogUtil.error("Contacts", "No intent to handle");
            return;
        }
        // Taken before any work, so the key added at the end labels the node that covers this tap.
        Timer3 findNode = tracer.getCurrentNode();
        LogUtil.debugLoggableFormat("Contacts", "Tap intent received: %s", intent);
        // The id is the extra set by ContactsComplicationProviderService.createTapIntent; if the
        // extra is missing, -1 is looked up like any other id.
        int intExtra = intent.getIntExtra("complicationId", -1);
        try {
            ContactTapHandler tilesBackendDataController =
                    this.tapHandler;
            ComplicationState loadComplicationState =
                    ContactComplicationStates.loadComplicationState(
                    ((TileWrapper) tilesBackendDataController.context).wrapped, intExtra);
            // No stored state means the complication was never configured, so the contact chooser
            // opens for this complication id. startActivity needs Intent.FLAG_ACTIVITY_NEW_TASK
            // when called from a service.
            if (loadComplicationState == null) {
                LogUtil.info("Contacts",
                        "No state associated with complication ID given, opening config UI");
                ContactComplicationTapService contactComplicationTapService =
                        (ContactComplicationTapService) ((MultiTargetHolder)
                                tilesBackendDataController.provider).a;
                contactComplicationTapService.startActivity(
                        new Intent("com.google.android.wearable.contacts.ACTION_CHOOSE_CONTACTS_COMPLICATION")
                        .putExtra(
                        "android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID",
                                intExtra).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                // The contact is looked up by both the numeric contact id and the lookup id, while
                // the provider service looks it up by lookup id alone.
                TimestampedValue timestampedValue = new TimestampedValue(
                        ((AutoValue_ComplicationState)
                                loadComplicationState).contactId,
                        ((AutoValue_ComplicationState)
                                loadComplicationState).contactLookupId);
                // Waits for the repository's future before branching; the ExecutionException
                // caught at the end covers a failed wait and skips every branch below.
                Contact contact = (Contact) AnimatorResources.getUninterruptibly(
                        ((ContactRepository) tilesBackendDataController.store).loadContact(
                            timestampedValue));
                // The state exists but the contact does not, so only a toast is shown and the
                // stored state is not changed here.
                if (contact == null) {
                    LogUtil.error("Contacts",
                            "No contact with id " + ((AutoValue_ComplicationState)
                                    loadComplicationState).contactLookupId + " exists");
                    ContactComplicationTapService contactComplicationTapService2 =
                            (ContactComplicationTapService) ((MultiTargetHolder)
                                    tilesBackendDataController.provider).a;
                    // Uses the application context of the recovered service for the long toast.
                    Toast.makeText(
                            contactComplicationTapService2.getApplicationContext(),
                            R.string.contacts_tap_contact_not_found_toast,
                            Toast.LENGTH_LONG).show();
                } else {
                    ContactsPersistentState$AppForCommunication communicationAppType =
                            ((AutoValue_ComplicationState)
                                    loadComplicationState).appForCommunication;
                    // A chat-app complication is handled by the switch below as ASK_EVERY_TIME.
                    if (communicationAppType == ContactsPersistentState$AppForCommunication.CHAT_APP) {
                        Object chatAppProvider =
                                tilesBackendDataController.requester;
                        communicationAppType = ContactsPersistentState$AppForCommunication.ASK_EVERY_TIME;
                    }
                    // Set when the user has to pick a contact method for this contact.
                    boolean chooseContactMethods = false;
                    try {
                        TelephoneContactMethod contactMethod;
                        // This branches on declaration order of ContactsPersistentState$AppForCommunication. Reordering
                        // its constants changes which branch runs. Ordinals 0 and 1 launch with
                        // the stored method, 2 and 3 ask the user, and any other ordinal does
                        // nothing.
                        switch (communicationAppType.ordinal()) {
                            case 0:
                                // If loading fails with ContactMethodLoadException, the catch
                                // below switches to the chooser instead of launching.
                                contactMethod =
                                        tilesBackendDataController.loadContactMethod(
                                        loadComplicationState);
                                ContactTapActions cardsRpc =
                                        (ContactTapActions) tilesBackendDataController.requester;
                                // Launches with the contact's parsed lookup Uri and the stored
                                // method's telephone number.
                                cardsRpc.launchWithContact(
                                    Uri.parse(contact.lookupUri),
                                    contactMethod.telephoneNumber,
                                        2);
                                break;
                            case 1:
                                contactMethod =
                                        tilesBackendDataController.loadContactMethod(
                                        loadComplicationState);
                                ContactTapActions cardsRpc2 =
                                        (ContactTapActions) tilesBackendDataController.requester;
                                // Launches with the stored lookup id string instead of a parsed
                                // Uri.
                                cardsRpc2.launchWithLookupId(
                                    ((AutoValue_ComplicationState)
                                            loadComplicationState).contactLookupId,
                                    contactMethod.telephoneNumber);
                                break;
                            case 2:
                            case 3:
                                // These cases only set the flag; the chooser is sent after the
                                // try, so the catch path can share it.
                                chooseContactMethods = true;
                                break;
                            default:
                                break;
                        }
                    } catch (ContactMethodLoadException e) {
                        // A contact method that fails to load leads to asking the user, not to
                        // ending the tap.
                        LogUtil.error(
                                "Contacts",
                                TimerEvent.appendInt(intExtra,
                                        "Couldn't find contact method associated with complication "));
                        chooseContactMethods = true;
                    }
                    // The chooser receives the contact lookup id under the "contactLookupUri" key.
                    // It is passed to the first callback held by ContactTapActions rather than started
                    // here.
                    if (chooseContactMethods) {
                        ContactTapActions cardsRpc3 = (ContactTapActions) tilesBackendDataController.requester;
                        String str = ((AutoValue_ComplicationState)
                                loadComplicationState).contactLookupId;
                        // intentLauncher is the callback that receives the chooser intent; no
                        // FLAG_ACTIVITY_NEW_TASK is added here, unlike the config intent above.
                        IntentCallback onComplete = cardsRpc3.intentLauncher;
                        Intent putComplicationId = new Intent(
                                "com.google.android.wearable.contacts.ACTION_CHOOSE_CONTACT_METHODS_FOR_CONTACT")
                                .putExtra("contactLookupUri", str);
                        onComplete.handle(putComplicationId);
                    }
                }
            }
        } catch (ExecutionException e2) {
            // The failure is only logged, and control falls through so the tracer node is still
            // keyed.
            LogUtil.errorWithThrowable(
                    "Contacts", e2, "Thread execution failure during complication tap");
        }
        // Reached after every normal path and after the caught ExecutionException; any other
        // exception skips it.
        tracer.putNodeKey(findNode, "HomeContactsComplicationTap");
    }
}
