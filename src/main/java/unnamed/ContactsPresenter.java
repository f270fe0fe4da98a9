/*
 * Drives the contacts screen. It tracks the current mode, the open contact and the pending SMS
 * number and text, and starts ContactsLoadTask jobs for the list, for modes 3 and 4, and for a
 * contact's details. setMode checks READ_CONTACTS before loading. The SMS flow runs onSmsClicked,
 * then showSmsConfirmation, then finishSmsSend, which broadcasts the request and clears the number
 * and text. saveComplication stores the chosen contact under keys tied to complicationId and asks
 * every complication to update.
 */
package unnamed;

import android.content.pm.PackageManager;
import com.google.common.base.Strings;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.wear.ambient.MultiTargetHolder;
import androidx.wear.complications.ProviderUpdateRequester;

import com.google.android.clockwork.sysui.experiences.contacts.DefaultContactsSmsSender;
import com.google.android.clockwork.sysui.experiences.contacts.DefaultContactsSmsSender$SmsResultReceiver;
import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;
import com.google.android.clockwork.sysui.experiences.contacts.ui.ContactInitialDrawable;
import com.google.android.wearable.libs.contactpicker.view.CircularBitmapDrawable;

import com.google.common.base.Preconditions;
import java.util.concurrent.Executor;

public final class ContactsPresenter {
    /**
     * Assigned in the last static block; static initializers run in source order, so this is still
     * null while the first static block runs.
     */
    public static final ContactMethodType[] EMPTY_TYPES;
    public static final ContactMethodType[] NONE_TYPES = new ContactMethodType[]{ContactMethodType.NONE};
    /**
     * Lists PHONE before SMS, so code that walks this array sees the phone method first.
     */
    public static final ContactMethodType[] PHONE_SMS_TYPES;
    public static final ContactMethodType[] PHONE_TYPES;
    public static final ContactMethodType[] SMS_TYPES;
    /**
     * Supplies the context and result receiver that finishSmsSend uses to broadcast the send
     * request.
     */
    private final DefaultContactsSmsSender contactInfo;
    public final ContactTapActions scheduler;
    /**
     * Wraps the SharedPreferences that saveComplication writes the chosen contact into.
     */
    private final TileWrapper complicationStore;
    private final ProviderUpdateRequester complicationUpdater;
    public final MultiTargetHolder screen;
    private final MultiTargetHolder permissionScreen;
    private final Executor executor;
    public final Shim eventLogger;
    public final WearableHelper analytics;
    public final ContactRepository repository;
    public final MultiTargetHolder view;

    /**
     * Each of the three task fields holds the latest task of its kind; the previous task of that
     * kind is cancelled and dropped before a new one is created.
     */
    public ContactsLoadTask listLoadTask = null;
    public ContactsLoadTask detailLoadTask = null;
    /**
     * Set once setMode has run, so that a repeat call with the same mode returns without
     * reloading.
     */
    private boolean updating;
    public ContactsLoadTask readLoadTask = null;
    public ContactSectionIndex sectionIndex = ContactSectionIndex.empty();

    public Contact contact;
    public int defaultState = 1;

    /**
     * Mode number, 1 at start and after reset. Modes 3 and 4 load through readLoadTask instead of
     * the list; 4 also jumps to SMS when a contact opens and finishes the screen when SMS is
     * abandoned; 3 keeps onBack from closing an open contact.
     */
    public int state = 1;
    /**
     * Number for the SMS in progress; cleared after finishSmsSend and when confirmation gets empty
     * text.
     */
    public String phoneNumber;
    /**
     * Appended to each preference key in saveComplication, so each complication keeps its own
     * saved contact.
     */
    public int complicationId;
    /**
     * Non-null while search results are shown; onBack and setMode then clear the list and status
     * text and drop it.
     */
    public String pendingQuery;
    public String filter = "";

    /**
     * Null means no text yet, so onSmsClicked asks the user for it instead of going to
     * confirmation.
     */
    public String messageText;

    public int selectedIndex = 0;
    // Scroll callbacks seen on the list, counted by ScrollCountListener.
    public int scrollCount;

    static {
        ContactMethodType[] smsTypes = new ContactMethodType[1];
        smsTypes[0] = ContactMethodType.SMS;
        SMS_TYPES = smsTypes;

        ContactMethodType[] phoneSmsTypes = new ContactMethodType[2];
        phoneSmsTypes[0] = ContactMethodType.PHONE;
        phoneSmsTypes[1] = ContactMethodType.SMS;
        PHONE_SMS_TYPES = phoneSmsTypes;

        ContactMethodType[] phoneTypes = new ContactMethodType[1];
        phoneTypes[0] = ContactMethodType.PHONE;
        PHONE_TYPES = phoneTypes;
    }

    /**
     * Only repository, seedLoader and eventLogger are null-checked, throwing NullPointerException
     * at construction; the other arguments are stored as given.
     */
    public ContactsPresenter(ContactRepository repository, TileWrapper seedLoader, ProviderUpdateRequester seedStore,
                             Executor executor, MultiTargetHolder screen,
                             ContactTapActions scheduler, WearableHelper analytics,
                             MultiTargetHolder permissionScreen,
                             MultiTargetHolder view, Shim eventLogger, DefaultContactsSmsSender contactInfo) {
        Preconditions.checkNotNull(repository);
        this.repository = repository;
        Preconditions.checkNotNull(seedLoader);
        this.complicationStore = seedLoader;
        this.complicationUpdater = seedStore;
        this.executor = executor;
        this.screen = screen;
        this.scheduler = scheduler;
        this.analytics = analytics;
        this.permissionScreen = permissionScreen;
        this.view = view;
        Preconditions.checkNotNull(eventLogger);
        this.eventLogger = eventLogger;
        this.contactInfo = contactInfo;
    }

    /**
     * With no message text yet, view.askForMessageText() runs instead; otherwise the stored text goes straight to
     * confirmation.
     */
    public final void onSmsClicked() {
        // The event is logged before the text check, so it counts both the prompt path and the
        // direct-confirmation path.
        eventLogger.registerObserver(WearEvent.CONTACTS_APP_CONTACT_METHOD_SMS);
        view.setContactMethodsHidden(true);
        if (messageText == null) {
            view.askForMessageText();
            return;
        }
        showSmsConfirmation(messageText);
    }

    /**
     * On success the message is broadcast. On failure, mode 4 finishes the screen with result true
     * and returns before the clearing below, so the number and text stay set; any other mode shows
     * the contact methods again. In every other case the number and text are cleared at the end.
     */
    public final void finishSmsSend(boolean success) {
        if (success) {
            DefaultContactsSmsSender s = contactInfo;
            String p = phoneNumber;
            String m = messageText;
            // Writing the receiver to a Parcel and reading it back gives a plain ResultReceiver
            // that forwards results over its binder to the original, so the receiving side does
            // not need the subclass.
            ResultReceiver resultReceiver = new DefaultContactsSmsSender$SmsResultReceiver(s);
            Parcel parcel = Parcel.obtain();
            resultReceiver.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            ResultReceiver smsResult = ResultReceiver.CREATOR.createFromParcel(parcel);
            // The receiver has been read out already, so the parcel can go back to the pool.
            parcel.recycle();
            // Builds an smsto: URI from the number; for example, number 123 gives smsto:123.
            Uri uri = Uri.parse("smsto:".concat(String.valueOf(p)));
            Intent remoteAction = new Intent(RemoteActionNames.REMOTE_ACTION_INTENT);
            Intent sendIntent = new Intent("com.google.android.clockwork.home.localedition.action.SEND_SMS");
            sendIntent.setData(uri);
            Bundle bundle = new Bundle();
            bundle.putString("sms_body", m);
            sendIntent.putExtras(bundle);
            remoteAction.putExtra("com.google.android.wearable.intent.localedition.extra.INTENT", sendIntent);
            remoteAction.putExtra("com.google.android.wearable.intent.localedition.extra.RESULT_RECEIVER", smsResult);
            // The SEND_SMS intent travels inside the remote-action intent with its own data and
            // sms_body extra, and the result receiver rides alongside it; the broadcast goes out
            // through the sender's context.
            s.context.sendBroadcast(remoteAction);
        } else {
            if (state == 4) {
                view.finishWithResult(true);
                return;
            }
            view.setContactMethodsHidden(false);
        }
        phoneNumber = null;
        messageText = null;
    }

    public final void showSmsConfirmation(final String text) {
        // Null or empty text counts as a cancel. Mode 4 finishes the screen; otherwise the methods
        // reappear and only phoneNumber is cleared, while messageText is left unchanged.
        if (Strings.isNullOrEmpty(text)) {
            if (state == 4) {
                view.finishWithResult(true);
                return;
            }
            view.setContactMethodsHidden(false);
            phoneNumber = null;
            return;
        }
        // The text is stored before the dialog opens, so finishSmsSend sends what the user
        // confirmed.
        messageText = text;
        view.setContactMethodsHidden(true);
        MultiTargetHolder controller = view;
        final Contact contact = this.contact;
        final String number = phoneNumber;
        // A contact must already be open, normally set by showContactDetails; otherwise
        // NullPointerException is thrown here.
        Preconditions.checkNotNull(contact);
        String name = contact.lookupUri;
        final String body;
        // The value read from lookupUri is the name shown; when it is empty, the two-argument
        // string with number and text is used instead of the three-argument one that includes the
        // name.
        if (Strings.isNullOrEmpty(name)) {
            body = ((ContactsActivity2) controller.a).getString(2132017549, new Object[]{number, text});
        } else {
            body = ((ContactsActivity2) controller.a).getString(2132017550, new Object[]{name, number, text});
        }
        ConfirmationDialog dialog = new ConfirmationDialog((Context) controller.a);
        dialog.setTitle(((ContactsActivity2) controller.a).getString(2132017547));
        dialog.setMessage(body);
        // Send, discard and swipe each get their own adapter, all bound to the same controller.
        dialog.sendCallback = new ChooserCallbackAdapter(controller);
        dialog.discardCallback = new ChooserCallbackAdapter(controller);
        dialog.swipeCallback = new ChooserCallbackAdapter(controller);
        dialog.show();
    }

    /**
     * Six values go into one editor, each under its own prefix combined with complicationId, and
     * apply commits them all at once in the background. The update request follows the edit so
     * providers read the new values, and then the screen finishes with result true.
     */
    public final void saveComplication(final ComplicationState state) {
        ((SharedPreferences) complicationStore.wrapped).edit().putString(
                TimerEvent.appendLong(complicationId, "contactsComplicationContactLookupKey/"),
                state.getContactLookupId()).putLong(
                TimerEvent.appendLong(complicationId, "contactsComplicationDataId/"),
                state.getDataId()).putString(
                TimerEvent.appendLong(complicationId, "contactsComplicationApp/"),
                state.getAppForCommunication().serializedValue).putLong(
                TimerEvent.appendLong(complicationId, "contactsComplicationContactId/"),
                state.getContactId()).putString(
                TimerEvent.appendLong(complicationId, "contactsComplicationContactChatAppName/"),
                state.getChatAppName()).putString(
                TimerEvent.appendLong(complicationId, "contactsComplicationContactChatAppPkgName/"),
                state.getChatAppPackageName()).apply();
        complicationUpdater.requestUpdateAll();
        view.finishWithResult(true);
    }

    /**
     * Modes 3 and 4 never load the full list. Otherwise any running list task is cancelled, and a
     * new one is built from the executor and a ContactsLoaderCallback of kind 0.
     */
    public final void startListLoad() {
        if (state == 3 || state == 4) {
            return;
        }
        if (listLoadTask != null) {
            listLoadTask.cancel();
            listLoadTask = null;
        }
        listLoadTask = new ContactsLoadTask(executor, new ContactsLoaderCallback(this, 0));
    }

    /**
     * Returns true when it handled back. An open contact closes first unless the mode is 3; next,
     * an active search is cleared and the full list reloads; otherwise false lets the default back
     * handling run. For example, in mode 3 with a contact open and no search, it returns false.
     */
    public final boolean onBack() {
        if (state != 3 && contact != null) {
            contact = null;
            view.closeContact();
            return true;
        }
        if (pendingQuery != null) {
            view.showContacts(ContactSectionIndex.empty());
            view.hideStatusText();
            pendingQuery = null;
            startListLoad();
            return true;
        }
        return false;
    }

    public final void showContactDetails(Contact contact, int lookupType) {
        String photoUri;
        boolean hasPhoto;

        ContactsActivity2 host = (ContactsActivity2) view.a;
        // The drawer is created on first use and cached on the activity, so later calls reuse the
        // same views.
        if (host.searchDelegate == null) {
            host.searchDelegate = new ContactMethodsDrawer(host);
        }
        ContactMethodsDrawer drawerDelegate = ((ContactsActivity2) view.a).searchDelegate;
        photoUri = contact.displayName;
        View col1 = drawerDelegate.swipeLayout.findViewById(R.id.left_pane);
        TextView name = (TextView) drawerDelegate.swipeLayout.findViewById(R.id.contact_name);
        TextView initial = (TextView) drawerDelegate.swipeLayout.findViewById(R.id.contact_initial);
        drawerDelegate.swipeLayout.setVisibility(View.VISIBLE);
        // The details fade in from fully transparent; the jank listener is registered before the
        // animation starts, and the DispatchRunnable5 end action runs once alpha reaches 1.
        drawerDelegate.swipeLayout.setAlpha(0.0f);
        drawerDelegate.host.appComponent.registerListener("HomeContactDetailsLoadJank");
        drawerDelegate.swipeLayout.animate().alpha(1.0f).withEndAction(new DispatchRunnable5(drawerDelegate, 20));
        drawerDelegate.swipeLayout.setTag(R.id.tag_contact_photo_uri, photoUri);
        name.setText(contact.lookupUri);
        initial.setText(drawerDelegate.host.getString(2132017477, contact.lookupUri));
        // actionState 3 hides the left pane and drawer and pushes the name down by a dimension
        // resource; actionState 2 shows the initial, hides the pane, name and drawer, and adds the
        // compose caption.
        boolean singleItem = drawerDelegate.host.actionState == 3;
        if (singleItem) {
            col1.setVisibility(View.GONE);
            drawerDelegate.drawer.setVisibility(View.GONE);
            int topPadding = drawerDelegate.host.getResources().getDimensionPixelOffset(2131165499);
            name.setPadding(name.getPaddingLeft(), topPadding, name.getPaddingRight(), name.getPaddingBottom());
        } else if (drawerDelegate.host.actionState == 2) {
            initial.setVisibility(View.VISIBLE);
            col1.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
            // A ViewStub can be inflated only once, because inflating removes it from the layout,
            // so the caption is cached in emptyView and reused on later calls.
            if (drawerDelegate.emptyView == null) {
                ContactsActivity2 activity1 = drawerDelegate.host;
                ViewStub stub = (ViewStub) activity1.findRequiredView(R.id.view_stub_compose);
                stub.setLayoutResource(2131624095);
                View caption = stub.inflate();
                CheckBox cb = caption.findViewById(R.id.caption_cb);
                DispatchingClickListener addInitial = new DispatchingClickListener(activity1, cb, 20);
                caption.setOnClickListener(addInitial);
                drawerDelegate.emptyView = caption;
            }
            drawerDelegate.drawer.setVisibility(View.GONE);
        }
        // The value read from displayName is parsed as the photo URI. A placeholder
        // CircularBitmapDrawable is set as the background right away, and the background load
        // later receives that same drawable together with the URI.
        if (photoUri != null) {
            Resources r = drawerDelegate.host.getResources();
            CircularBitmapDrawable currentAvatarDrawable = new CircularBitmapDrawable(r, null);
            WearUtils2.setCardBackground(drawerDelegate.swipeLayout, currentAvatarDrawable);
            drawerDelegate.host.contactsWatcher.loadOnBackgroundThread(Uri.parse(photoUri),
                    new ContactAvatarCallback(drawerDelegate, photoUri, currentAvatarDrawable));
        } else {
            Resources r = drawerDelegate.host.getResources();
            ContactInitialDrawable drawable = new ContactInitialDrawable(r);
            // A null or empty lookupUri shows a blank space instead of throwing on charAt(0).
            char letter = Strings.isNullOrEmpty(contact.lookupUri) ? ' ' : contact.lookupUri.charAt(0);
            drawable.setText(String.valueOf(letter));
            // With no photo, the initial-letter drawable is colored per contact by the activity's
            // resource wrapper.
            int color = drawerDelegate.host.resourceWrapper.colorFor(contact);
            drawable.setBackgroundCircleColor(color);
            WearUtils2.setCardBackground(drawerDelegate.swipeLayout, drawable);
        }
        MultiTargetHolder displayController = view;
        hasPhoto = contact.hasPhoto;
        ContactMethodsDrawer drawer = ((ContactsActivity2) displayController.a).searchDelegate;
        Preconditions.checkNotNull(drawer);
        VectorDrawable gradientDrawable = new VectorDrawable();
        gradientDrawable.setColorFilter(drawer.host.getColor(2131099804), PorterDuff.Mode.SRC);
        double screenWidth = WearUtils2.getDisplaySize(drawer.host).x;
        int screenHeight = WearUtils2.getDisplaySize(drawer.host).y;
        // The gradient is one tenth of the screen width and the full screen height; a
        // 400-pixel-wide screen gives a 40-pixel strip.
        double gradientLeftMargin = screenWidth * 0.1d;
        gradientDrawable.setBounds(0, 0, (int) gradientLeftMargin, screenHeight);
        // hasPhoto picks one of two edge drawables; checkNotNull then throws if the resource could
        // not be loaded.
        Drawable edgeDrawable = hasPhoto ? drawer.host.getDrawable(2131231099) :
            drawer.host.getDrawable(2131231098);
        Preconditions.checkNotNull(edgeDrawable);
        Drawable[] drawableArray = new Drawable[]{gradientDrawable, edgeDrawable};
        LayerDrawable gradientWithEdge = new LayerDrawable(drawableArray);
        drawer.drawer.bringToFront();
        View leftMask = new View(drawer.host);
        leftMask.setBackground(gradientWithEdge);
        // In iosMode the drawer is hidden and the mask is never attached; otherwise the mask gets
        // a ButtonClickListener of kind 9 and is added to the drawer.
        if (drawer.host.iosMode) {
            drawer.drawer.setVisibility(View.GONE);
        } else {
            leftMask.setOnClickListener(
                    new ButtonClickListener(drawer, 9));
            drawer.drawer.addView(leftMask);
        }
        // Stored only after the views are built; onBack and showSmsConfirmation read it.
        this.contact = contact;
        if (lookupType == 3) {
            this.view.setContactMethodsHidden(true);
        }
        // Mode 4 skips loading phone numbers and goes straight to the SMS flow using the current
        // phoneNumber and messageText.
        if (state == 4) {
            onSmsClicked();
            return;
        }
        // Any detail load still running for an earlier contact is cancelled before the new
        // PhoneNumberLoaderCallback task is created.
        if (detailLoadTask != null) {
            detailLoadTask.cancel();
            detailLoadTask = null;
        }
        detailLoadTask = new ContactsLoadTask(executor, new PhoneNumberLoaderCallback(this, contact, lookupType));
    }

    public final void setMode(int newState) {
        // Returns early only when a previous call has finished and the mode is unchanged. For
        // example, with state 1, reset calling setMode(1) after an earlier setMode(1) returns here
        // without reloading.
        if (updating && state == newState) {
            return;
        }
        updating = false;
        state = newState;
        // Leaving a search restores an empty list and hides the status text before the new load
        // begins.
        if (pendingQuery != null) {
            view.showContacts(ContactSectionIndex.empty());
            view.hideStatusText();
            pendingQuery = null;
        }
        updating = true;
        // Logged on every call that gets past the guard, whatever the permission outcome.
        eventLogger.registerObserver(WearEvent.CONTACTS_APP_OPEN);
        // The permission is checked on the permission screen's activity on each mode change, so
        // revoking it while the screen is open takes effect at the next setMode.
        if (((ContactsActivity2) permissionScreen.a).checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            // Modes 3 and 4 load through readLoadTask with a ContactsLoaderCallback of kind 1,
            // cancelling the previous read task first; other modes fall through to the list load.
            if (state == 3 || state == 4) {
                if (readLoadTask != null) {
                    readLoadTask.cancel();
                    readLoadTask = null;
                }
                readLoadTask = new ContactsLoadTask(executor, new ContactsLoaderCallback(this, 1));
                return;
            }
            startListLoad();
        } else {
            // Without permission nothing is loaded: the content and progress views are hidden and
            // only the error text is shown.
            LogUtil.warn("Contacts", "User has disabled READ_CONTACTS permission");
            ContactsActivity2 activity = (ContactsActivity2) view.a;
            activity.contentView.setVisibility(View.GONE);
            activity.errorText.setText(2132017485);
            activity.progressView.setVisibility(View.GONE);
            activity.errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes any open contact, then returns to mode 1 through the same guard as any other mode
     * change.
     */
    public final void reset() {
        contact = null;
        view.closeContact();
        setMode(1);
    }

    static {
        // Runs after the first static block, so EMPTY_TYPES is the last of these arrays to be set.
        ContactMethodType[] contactMethodTypeArr = new ContactMethodType[0];
        EMPTY_TYPES = contactMethodTypeArr;
    }
}
