/*
 * Runs the action saved for a tapped contact complication. onCreate builds one
 * ComplicationTapController from the contacts repository, telephony, settings and config, and each
 * intent passes its complicationId to handleTap. handleTap loads the saved ComplicationState and
 * then the contact through blocking background tasks. It then launches a contact action, sends a
 * chat remote action, or opens a contact method chooser. Without saved state it opens the
 * complication config UI instead, and without a contact it shows a toast.
 */
package com.google.android.clockwork.wcs.contacts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.google.android.clockwork.common.wearable.contacts.types.Contact;
import com.google.android.clockwork.wcs.api.contacts.ComplicationState;
import com.google.android.clockwork.wcs.api.contacts.ComplicationState.AppForCommunication;

import com.google.android.wearable.app.R;
import unnamed.AppContextProvider;
import unnamed.ChatContactMethod;
import unnamed.Checks;
import unnamed.ComplicationServiceHandle;
import unnamed.ComplicationSettings;
import unnamed.ComplicationStore;
import unnamed.ComplicationTapController;
import unnamed.ComplicationTapServiceBase;
import unnamed.ConfigHolder;
import unnamed.ContactKey;
import unnamed.ContactLookupTask;
import unnamed.ContactMethodInfo;
import unnamed.ContactMethodLookupTask;
import unnamed.ContactMethodNotFoundException;
import unnamed.ContactsConfig;
import unnamed.ContactsRepository;
import unnamed.ContactsRepositoryFactory;
import unnamed.ContactsTraceEvent;
import unnamed.DependencyProvider;
import unnamed.LogUtil;
import unnamed.PerformanceTracker;
import unnamed.PhoneNumberResolver;
import unnamed.ServiceContext;
import unnamed.TapActions;
import unnamed.TaskRunner;
import unnamed.TraceToken;
import unnamed.WcsComponentProvider;

/** Service to handle tap events on complications. */
public final class ContactComplicationTapService extends ComplicationTapServiceBase {

    /**
     * Built in onCreate and read by handleTap through a local copy, so no intent can be handled
     * before onCreate has run.
     */
    private ComplicationTapController tapController;
    /**
     * Dereferenced in onCreate to get the ContactsConfig, so it must be set before onCreate runs.
     */
    public DependencyProvider configProvider;
    public ComplicationStore complicationStore;

    @Override
    public void onCreate() {
        super.onCreate();
        WcsComponentProvider componentProvider = WcsComponentProvider.from(this);
        ServiceContext serviceContext = new ServiceContext(this);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        ContactsRepository contactsRepository =
                (ContactsRepository) ContactsRepositoryFactory.INSTANCE.get(this);
        ((ComplicationSettings) ComplicationSettings.INSTANCE.get(this)).refresh();
        // The controller ties together the store, the tap actions and a handle back to this
        // service, and handleTap reaches all of them through this one object.
        tapController =
                new ComplicationTapController(
                        componentProvider,
                        complicationStore,
                        new TapActions(
                                serviceContext,
                                new PhoneNumberResolver(telephonyManager, contactsRepository),
                                new AppContextProvider((Context) this, (byte[]) null),
                                getPackageManager(),
                                getResources(),
                                new ConfigHolder((ContactsConfig) configProvider.get())),
                        new ComplicationServiceHandle(this));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is logged and dropped before any trace starts, so no TAP_COMPLICATION
        // event is recorded for it.
        if (intent == null) {
            LogUtil.warn("Contacts", "No intent to handle");
            return;
        }
        TraceToken token = PerformanceTracker.get().start();
        LogUtil.debugFormat("Contacts", "Tap intent received: %s", intent);
        // A missing extra yields -1, which is passed on unchanged and looked up like any other id.
        int complicationId = intent.getIntExtra("complicationId", -1);
        try {
            handleTap(complicationId);
        } catch (InterruptedException e) {
            LogUtil.warn("Contacts", "Thread interrupted during complication tap");
        }
        PerformanceTracker.get().end(token, ContactsTraceEvent.TAP_COMPLICATION);
    }

    /** Performs the action configured for the tapped complication. */
    private void handleTap(int complicationId) throws InterruptedException {
        ComplicationTapController controller = tapController;
        ComplicationState state = controller.complicationStore.getState(complicationId);
        if (state == null) {
            LogUtil.info("Contacts", "No state associated with complication ID given, opening config UI");
            // With no saved state, the chooser activity is started for this id.
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service
            // context rather than an activity.
            controller.serviceHandle.context.startActivity(
                    new Intent("com.google.android.wearable.contacts.ACTION_CHOOSE_CONTACTS_COMPLICATION")
                            .putExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID",
                                    complicationId)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        long contactId = state.contactId();
        String lookupId = state.contactLookupId();
        // The lookup id is required from here on, because it keys the contact lookup and the
        // contact method chooser.
        Checks.checkNotNull(lookupId);
        ContactKey contactKey = new ContactKey(contactId, lookupId);
        // await() blocks this thread until the lookup finishes, and it is where
        // InterruptedException comes from. A null result means no contact matched the key.
        Contact contact = (Contact) TaskRunner.submit(new ContactLookupTask(controller, contactKey)).await();
        if (contact == null) {
            LogUtil.warn("Contacts", "No contact with id " + state.contactLookupId() + " exists");
            Toast.makeText(controller.serviceHandle.context.getApplicationContext(), R.string.contact_complication_tap_service_handle_tap,
                    Toast.LENGTH_LONG).show();
            return;
        }
        AppForCommunication communication = state.appForCommunication();
        if (communication == AppForCommunication.CHAT_APP) {
            // Chat actions need GSA 7.9 or newer; otherwise the user picks a contact method.
            boolean chatSupported = false;
            try {
                // Example: versionName 7.10.2 splits into 7, 10 and 2 and passes on minor 10.
                // 7.8.5 fails on minor 8, and 12.0.1 passes on its major alone.
                String versionName = controller.tapActions.packageManager
                        .getPackageInfo("com.google.android.googlequicksearchbox", 0).versionName;
                String[] versionParts = versionName.split("\\.");
                // A name with fewer than three dot-separated parts, such as 7.9, is treated as
                // invalid and leaves chat unsupported.
                if (versionParts.length < 3) {
                    LogUtil.error("Contacts", "Invalid GSA version name: " + versionName);
                } else {
                    int major = Integer.parseInt(versionParts[0]);
                    int minor = Integer.parseInt(versionParts[1]);
                    chatSupported = major > 7 || major == 7 && minor >= 9;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // GSA is not installed.
            } catch (Exception e) {
                // Any other failure, including a non-numeric part that makes parseInt throw, is
                // logged and also leaves chat unsupported.
                LogUtil.warnWithThrowable("Contacts", e, "Exception getting GSA version");
            }
            if (!chatSupported) {
                communication = AppForCommunication.ASK_EVERY_TIME;
            }
        }
        try {
            // Branches on the enum's declaration position. Cases 0 and 1 launch with the stored
            // contact method, 2 sends a chat remote action, 3 falls through to the method chooser
            // below, and any other value ends without action.
            switch (communication.ordinal()) {
                case 0: {
                    // getContactMethod may throw ContactMethodNotFoundException, which is caught
                    // below and sends the user to the method chooser instead.
                    ContactMethodInfo contactMethod = controller.getContactMethod(state);
                    controller.tapActions.launchWithName(contact.displayName, contactMethod.value, 2);
                    return;
                }
                case 1: {
                    ContactMethodInfo contactMethod = controller.getContactMethod(state);
                    controller.tapActions.launchWithLookupId(state.contactLookupId(), contactMethod.value);
                    return;
                }
                case 2: {
                    long dataId = state.dataId();
                    // The chat method is loaded by the stored data id. A null result is turned
                    // into ContactMethodNotFoundException so that it shares the chooser fallback.
                    ChatContactMethod chatContactMethod = (ChatContactMethod) TaskRunner.submit(
                            new ContactMethodLookupTask(controller, contactKey, dataId)).await();
                    if (chatContactMethod == null) {
                        throw new ContactMethodNotFoundException("Couldn't load 3p chat contact method");
                    }
                    TapActions tapActions = controller.tapActions;
                    String contactName = contact.displayName;
                    String chatAppName = state.chatAppName();
                    String chatAppPackageName = state.chatAppPackageName();
                    String opaqueId = chatContactMethod.opaqueId;
                    tapActions.configHolder.prepare();
                    // The remote action carries the contact name, the chat app package, the
                    // method's opaque id and a query text formatted from the contact and chat app
                    // names.
                    tapActions.sendRemoteAction(new Intent("com.google.android.wearable.app.REMOTE_ACTION")
                            .putExtra("com.google.android.wearable.extra.REMOTE_ACTION_TYPE", 100)
                            .putExtra("com.google.android.wearable.extra.REMOTE_ACTION_CONTACT_NAME", contactName)
                            .putExtra("com.google.android.wearable.extra.REMOTE_ACTION_CHAT_PACKAGE_NAME",
                                    chatAppPackageName)
                            .putExtra("com.google.android.wearable.extra.REMOTE_ACTION_CHAT_CONTACT_OPAQUE_ID",
                                    opaqueId)
                            .putExtra("com.google.android.wearable.extra.REMOTE_ACTION_QUERY",
                                    tapActions.resources.getString(R.string.contact_complication_tap_service_text, contactName, chatAppName)));
                    return;
                }
                case 3:
                    break;
                default:
                    return;
            }
        } catch (ContactMethodNotFoundException e) {
            LogUtil.warn("Contacts",
                    "Couldn't find contact method associated with complication " + complicationId);
        }
        // Reached after case 3 or a missing contact method. The extra named contactLookupUri holds
        // the lookup id from the saved state.
        controller.tapActions.serviceContext.startActivity(
                new Intent("com.google.android.wearable.contacts.ACTION_CHOOSE_CONTACT_METHODS_FOR_CONTACT")
                        .putExtra("contactLookupUri", state.contactLookupId()));
    }
}
