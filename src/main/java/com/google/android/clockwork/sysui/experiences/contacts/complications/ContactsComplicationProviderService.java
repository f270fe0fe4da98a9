/*
 * Supplies contact complication data: a fixed add-contact placeholder for small-image requests,
 * and per-complication data built asynchronously from stored state and the contact repository.
 * onCreate must run first, since it sets the background executor and the
 * ContactComplicationUpdater that onRequestData reads. onRequestData turns each request into a
 * future, which fails at once when no state is stored or is otherwise mapped from the contact
 * load. It then hands that future to a ComplicationIconCallback on the background executor.
 * createTapIntent builds the PendingIntent that targets ContactComplicationTapService with the
 * complication id.
 */
package com.google.android.clockwork.sysui.experiences.contacts.complications;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.google.android.clockwork.sysui.experiences.contacts.state.AutoValue_ComplicationState;
import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Locale;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import androidx.wear.complications.data.SmallImage;
import unnamed.ContactComplicationUpdater;
import unnamed.CommonUtils;
import androidx.wear.complications.data.ComplicationData;
import unnamed.ComplicationDataBuilder2;
import unnamed.ComplicationIconCallback;
import unnamed.ComplicationMapper;
import unnamed.ContactIconMapper;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.ComplicationProviderService;
import unnamed.ContactRepository;
import unnamed.ContactsComplicationProviderServiceBase;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import androidx.wear.complications.data.SmallImageType;
import unnamed.LogUtil;
import unnamed.RecyclerItemDecoration;
import unnamed.TimerEvent;
import unnamed.ThumbLoadException;
import unnamed.ContactComplicationStates;
import unnamed.TileWrapper;
import unnamed.TimestampedValue;
import unnamed.ViewUtils2;

/**
 * Service that serves complication data to the system when relevant.
 */
public final class ContactsComplicationProviderService
        extends ContactsComplicationProviderServiceBase {
    /**
     * Holds the state store, contact repository and resources read by onRequestData; it is null
     * until onCreate.
     */
    private ContactComplicationUpdater complicationHandler;
    /**
     * Background executor on which the result listener in onRequestData runs.
     */
    private Executor callbackExecutor;
    public TileWrapper complicationStateStore;
    public ContactRepository contactLookup;

    @Override
    public final ComplicationData createComplicationData(ComplicationType complicationType) {
        // Any type other than SMALL_IMAGE gets no data.
        if (complicationType != ComplicationType.SMALL_IMAGE) {
            return null;
        }
        Icon image = Icon.createWithResource(this, R.drawable.vd_add_contact_24);
        SmallImageType imageType = SmallImageType.PHOTO;
        // These checks throw NullPointerException on a null icon, type or text instead of passing
        // the null on.
        Intrinsics.checkNotNull(image, "image");
        Intrinsics.checkNotNull(imageType, "type");
        SmallImage actionIcon = ViewUtils2.createActionIcon(image, imageType, null);
        String string = getString(R.string.contact_complication_default_text);
        Intrinsics.checkNotNull(string, "text");
        // Returns a pending-action complication made of the add-contact icon and the default text
        // as plain text.
        return ViewUtils2.createPendingAction(actionIcon,
                RecyclerItemDecoration.toPlainTextComplication(string), null);
    }

    @Override
    public final void onRequestData(ComplicationDataBuilder2 request,
            ComplicationProviderService.ComplicationRequestListener complicationCallback) {
        ListenableFuture resultFuture;
        ContactComplicationUpdater cardsRpc = this.complicationHandler;
        int i = request.complicationId;
        ComplicationState loadComplicationState =
                ContactComplicationStates.loadComplicationState(cardsRpc.stateStore.wrapped, i);
        // When no state is stored for the id, the future fails at once; for example, id 7 fails
        // with "Couldn't find complication with id 7", and the listener below still runs with that
        // failure.
        if (loadComplicationState == null) {
            resultFuture = CommonUtils.immediateFailedFuture(
                    new ThumbLoadException(
                        String.format(
                        Locale.getDefault(),
                        "Couldn't find complication with id %d", i)));
        } else {
            Object[] objArr = new Object[3];
            objArr[0] = i;
            objArr[1] = ((AutoValue_ComplicationState) loadComplicationState).contactLookupId;
            objArr[2] = ((AutoValue_ComplicationState) loadComplicationState).dataId;
            LogUtil.debugLoggableFormat(
                    "Contacts", "Complication state for %d was %s %d", objArr);
            ContactRepository contactRepository =
                    cardsRpc.contactRepository;
            // Only the lookup id keys this load, unlike the tap service, which also passes the
            // contact id.
            TimestampedValue timestampedValue = TimestampedValue.of(
                    ((AutoValue_ComplicationState) loadComplicationState).contactLookupId);
            ListenableFuture contactFuture =
                    contactRepository.loadContact(timestampedValue);
            // Because the executor is direct, the mapping runs on the thread that completes
            // contactFuture, and a failed load passes its failure through unchanged.
            resultFuture = Futures.transform(contactFuture,
                    new ContactIconMapper(new ComplicationMapper(
                            cardsRpc, loadComplicationState, 8), loadComplicationState),
                    MoreExecutors.directExecutor());
        }
        // The failed future and the mapped future both reach this listener, which gets the future,
        // the system callback and the request.
        resultFuture.addListener(
                new ComplicationIconCallback(this, resultFuture, complicationCallback, request),
                callbackExecutor);
    }

    public final PendingIntent createTapIntent(int i) {
        // The data Uri is derived from the id so that PendingIntents for different ids stay
        // distinct. getService with request code 0 matches intents by action, data and component
        // but not by extras, so without the Uri every id would share one PendingIntent and its
        // first extra.
        Intent data = new Intent(
                this, ContactComplicationTapService.class).putExtra(
                        "complicationId", i).setData(Uri.parse(TimerEvent.appendInt(i, "dummy")));
        return PendingIntent.getService(this, 0, data, 0);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set here so onRequestData can use it as the listener executor.
        this.callbackExecutor =
                ((ExecutorProvider) ExecutorManager.flags.get(this))
                                .getBackgroundExecutor();
        this.complicationHandler = new ContactComplicationUpdater(
                this.complicationStateStore,
                this.contactLookup,
                // The updater keeps this builder without reading it; it carries only the resources.
                new ComplicationDataBuilder2(0, null, getResources()),
                new TileWrapper(getContentResolver()),
                getResources());
    }
}
