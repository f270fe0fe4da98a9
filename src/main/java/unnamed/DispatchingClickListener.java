/*
 * Routes clicks from many unrelated screens through one listener. Each constructor stores two
 * typed objects in the Object slots source and target plus an integer, and onClick casts them back
 * according to that integer. Kinds 0, 2, 3 and 4 serve the chip rows of ListItemAdapter and pass
 * an id to the MultiTargetHolder's u. The other kinds start an activity or service, open detail
 * views, log events, select or deselect stream cards, or save a contact complication. The integer
 * must match the constructor used, since a mismatch only shows up as a ClassCastException at click
 * time.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.common.wearable.wearmaterial.button.WearChipButton;
import com.google.android.clockwork.home.contacts.state.ContactsPersistentState$AppForCommunication;
import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;
import com.google.common.base.Preconditions;
import com.google.protobuf.MessageLite;

/** Shared click listener; {@code kind} selects the action and how {@code source} and {@code target} are used. */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; any value without its own case, including 1, falls through to the
     * contacts checkbox branch.
     */
    private final int kind;
    /**
     * The constructors decide which argument lands here; the contacts, calendar chip card, simple
     * text card and compact stream collapse constructors put their first argument in target rather
     * than source.
     */
    public final Object target;
    public final Object source;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Plain chip row: forwards the itemId copied from its ChipItem at bind.
            case 0:
                {
                    Object source = this.source;
                    Object target = this.target;
                    int itemId = ((ChipViewHolder) source).itemId;
                    ((MultiTargetHolder) target).u(itemId);
                    return;
                }
            // Text chip row: forwards the fixed id -3 set at bind.
            case 2:
                {
                    Object source = this.source;
                    Object target = this.target;
                    int itemId = ((ChipTextViewHolder) source).itemId;
                    ((MultiTargetHolder) target).u(itemId);
                    return;
                }
            // Resource chip row: forwards the fixed id -4 set at bind.
            case 3:
                {
                    Object source = this.source;
                    Object target = this.target;
                    int itemId = ((ChipResourceViewHolder) source).itemId;
                    ((MultiTargetHolder) target).u(itemId);
                    return;
                }
            // Flips the chip's checked state, then sends the bound item's viewType field, not an
            // adapter position, to the controller's u.
            case 4:
                {
                    Object source = this.source;
                    Object target = this.target;
                    CheckableChipViewHolder checkableChipViewHolder = (CheckableChipViewHolder) source;
                    WearChipButton chip = checkableChipViewHolder.chip;
                    chip.setChecked(!chip.checked);
                    CheckableChipItem checkableChipItem = checkableChipViewHolder.item;
                    Preconditions.checkNotNull(checkableChipItem);
                    int itemId = checkableChipItem.viewType;
                    ((MultiTargetHolder) target).u(itemId);
                    return;
                }
            case 5:
                {
                    Object source = this.source;
                    Object target = this.target;
                    // Starts the activity named by the TogglerInfo's package and class through an
                    // explicit intent. FLAG_ACTIVITY_NO_HISTORY keeps it off the back stack once
                    // the user leaves it, and request code 0 returns its result to the adapter's
                    // activity.
                    Activity activity = ((FlagTogglerAdapter) source).activity;
                    TogglerInfo togglerInfo = (TogglerInfo) target;
                    ComponentName componentName = new ComponentName(togglerInfo.packageName, togglerInfo.className);
                    Intent intent = new Intent("com.google.android.clockwork.FLAG_TOGGLER");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.setComponent(componentName);
                    activity.startActivityForResult(intent, 0);
                    return;
                }
            case 6:
                {
                    Object source = this.source;
                    Object target = this.target;
                    ((JoviIntentLauncher) ((WatchFaceSupport) source).secondaryDependency).startService(WearUtils.buildCalendarIntent((EventInstance) ((com.google.common.base.Optional) target).get()));
                    return;
                }
            case 7:
                {
                    Object source = this.source;
                    Object target = this.target;
                    // Builds detail arguments from the reservation and opens them through the
                    // controller's detailTarget, cast to ActionArgs.
                    Object detailTarget = ((FlightCardController) source).detailTarget;
                    Bundle bundle = FlightCardController.argumentsFor((FlightReservation) target);
                    ((ActionArgs) detailTarget).openDetail(bundle);
                    return;
                }
            case 8:
                {
                    Object source = this.source;
                    Object target = this.target;
                    CardController cardController = (CardController) source;
                    // target stays untyped here; CardController.createArguments receives it as is,
                    // and the result goes to the controller's callback.
                    cardController.callback.openDetail(cardController.createArguments(target));
                    return;
                }
            case 9:
                {
                    Object source = this.source;
                    Object target = this.target;
                    ChipListBinder chipListBinder = (ChipListBinder) source;
                    // The tap is logged before the click handler runs, so it is recorded even if
                    // handling throws.
                    chipListBinder.chipRouter.logEvent(WearEventCode.WEAR_JOVI_SUGGESTION_CHIP_TAP);
                    chipListBinder.clickHandler.onSuggestionClicked((Suggestion) target);
                    return;
                }
            case 10:
                {
                    Object target = this.target;
                    Object source = this.source;
                    ((CalendarChipCard) target).eventSource.startService(WearUtils.buildCalendarIntent((EventInstance) source));
                    return;
                }
            case 11:
                {
                    Object target = this.target;
                    Object source = this.source;
                    SimpleTextCardProvider provider = (SimpleTextCardProvider) target;
                    // Logs the detail-open event and pauses the text formatter for the detail
                    // view. It then opens the detail with the Bundle stored in the card's
                    // extensions under CardTextUtil.bundleKey.
                    provider.cardStyle.logEvent(WearEventCode.WEAR_JOVI_RIGHT_NOW_DETAIL_VIEW_OPEN);
                    provider.textFormatter.setPausedForDetailView(true);
                    provider.layoutSource.openDetail((Bundle) ((Card2) source).extensions.get(CardTextUtil.bundleKey));
                    return;
                }
            case 12:
                {
                    Object source = this.source;
                    Object target = this.target;
                    FlightCardFactory flightCardFactory = (FlightCardFactory) source;
                    // Same log, pause and open steps as kind 11, but the detail bundle is built
                    // from the proto message in target and tagged with FlightCardBinder.
                    flightCardFactory.cardController.logEvent(WearEventCode.WEAR_JOVI_RIGHT_NOW_DETAIL_VIEW_OPEN);
                    flightCardFactory.dateFormatter.setPausedForDetailView(true);
                    flightCardFactory.flightRepository.openDetail(ProtoDetailType.createProtoBundle(FlightCardBinder.class, (MessageLite) target));
                    return;
                }
            case 13:
                {
                    Object source = this.source;
                    Object target = this.target;
                    TransportationCardFactory transportationCardFactory = (TransportationCardFactory) source;
                    // As kind 12, with the transportation factory's own logger, data source and
                    // interactor, and TransportationDetailBinder as the tag.
                    transportationCardFactory.logger.logEvent(WearEventCode.WEAR_JOVI_RIGHT_NOW_DETAIL_VIEW_OPEN);
                    transportationCardFactory.dataSource.setPausedForDetailView(true);
                    transportationCardFactory.interactor.openDetail(ProtoDetailType.createProtoBundle(TransportationDetailBinder.class, (MessageLite) target));
                    return;
                }
            case 14:
                {
                    Object source = this.source;
                    Object target = this.target;
                    CompactStreamCard compactStreamCard = (CompactStreamCard) source;
                    // A tap expands the card only when there is more to show: expanded content
                    // exists, or its time or date text is ellipsized; otherwise it does nothing.
                    if (compactStreamCard.hasExpandedContent() || ExpandedNotificationView.isEllipsized(compactStreamCard.timeText) || ExpandedNotificationView.isEllipsized(compactStreamCard.dateText)) {
                        StreamItemId streamItemId = compactStreamCard.revision.toStreamItemId();
                        CompactStreamAdapter compactStreamAdapter = (CompactStreamAdapter) ((MultiTargetHolder) target).a;
                        // Clears the focused highlight before selecting, then sends event 18 for
                        // the item and logs an expand_card entry.
                        compactStreamAdapter.focusedHighlight = false;
                        compactStreamAdapter.selectItem(streamItemId);
                        compactStreamAdapter.config.sendEvent(18, streamItemId);
                        HomeVisitsLogger homeVisitsLogger = (HomeVisitsLogger) compactStreamAdapter.dispatcher.get();
                        // The stream item's index in the adapter's state picks which entry builder
                        // gets logged.
                        EntryDetailsBuilder entryDetailsBuilder = compactStreamAdapter.getItemFuture(compactStreamAdapter.streamState.indexOfRecord(streamItemId));
                        // copyOnWriteInternal runs whenever the sign bit of memoizedSerializedSize
                        // is clear, before fields are written directly on instance; the check
                        // repeats before each group of writes.
                        if ((entryDetailsBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                            entryDetailsBuilder.copyOnWriteInternal();
                        }
                        EntryDetails entryDetails = (EntryDetails) entryDetailsBuilder.instance;
                        EntryDetails defaultInstance = EntryDetails.DEFAULT_INSTANCE;
                        // Each direct field write is paired with an OR into bitField0_: 64 goes
                        // with action, and 4194304 goes with eventValue.
                        entryDetails.bitField0_ |= 64;
                        entryDetails.action = "expand_card";
                        if ((entryDetailsBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                            entryDetailsBuilder.copyOnWriteInternal();
                        }
                        entryDetails = (EntryDetails) entryDetailsBuilder.instance;
                        entryDetails.eventValue = 0;
                        entryDetails.bitField0_ |= 4194304;
                        homeVisitsLogger.logEvent(entryDetailsBuilder);
                        return;
                    }
                    return;
                }
            case 15:
                {
                    Object target = this.target;
                    Object source = this.source;
                    CompactStreamCard compactStreamCard = (CompactStreamCard) target;
                    // Collapse counterpart of kind 14, with the card in target and the holder in
                    // source. For example, with no expanded content, a time text one line over its
                    // collapsed limit still collapses; only when neither text exceeds its limit
                    // does the tap do nothing.
                    if (!compactStreamCard.hasExpandedContent()) {
                        Context context = compactStreamCard.root.getContext();
                        if (!CompactStreamCard2.hasMoreLinesThan(compactStreamCard.timeText, ExpandedNotificationView.getCollapsedLines(compactStreamCard.isCalendarEvent(), context)) && !CompactStreamCard2.hasMoreLinesThan(compactStreamCard.dateText, ExpandedNotificationView.updateBackground(context))) {
                            return;
                        }
                    }
                    StreamItemId streamItemId = compactStreamCard.revision.toStreamItemId();
                    CompactStreamAdapter compactStreamAdapter = (CompactStreamAdapter) ((MultiTargetHolder) source).a;
                    // Deselects the item, sends event 19 and logs a collapse_card entry, using the
                    // same builder copy and bitField0_ steps as kind 14.
                    compactStreamAdapter.deselectItem(streamItemId);
                    compactStreamAdapter.config.sendEvent(19, streamItemId);
                    HomeVisitsLogger homeVisitsLogger = (HomeVisitsLogger) compactStreamAdapter.dispatcher.get();
                    EntryDetailsBuilder entryDetailsBuilder = compactStreamAdapter.getItemFuture(compactStreamAdapter.streamState.indexOfRecord(streamItemId));
                    if ((entryDetailsBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                        entryDetailsBuilder.copyOnWriteInternal();
                    }
                    EntryDetails entryDetails = (EntryDetails) entryDetailsBuilder.instance;
                    EntryDetails defaultInstance = EntryDetails.DEFAULT_INSTANCE;
                    entryDetails.bitField0_ |= 64;
                    entryDetails.action = "collapse_card";
                    if ((entryDetailsBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                        entryDetailsBuilder.copyOnWriteInternal();
                    }
                    entryDetails = (EntryDetails) entryDetailsBuilder.instance;
                    entryDetails.eventValue = 0;
                    entryDetails.bitField0_ |= 4194304;
                    homeVisitsLogger.logEvent(entryDetailsBuilder);
                    return;
                }
            case 16:
                // An ongoing chip's tap: sends its intent and closes the tray a second later.
                ((OngoingChipListUi) this.source).sendTap((PendingIntent) this.target);
                return;
            default:
                {
                    Object target = this.target;
                    ((CheckBox) this.source).toggle();
                    ContactsPresenter controller = ((ContactsActivity2) target).controller;
                    Preconditions.checkState(controller.state == 2);
                    Contact contact = controller.contact;
                    Preconditions.checkNotNull(contact);
                    LogUtil.debugLoggableFormat("Contacts", "Adding complication %d with lookup %s in ask me every time mode", controller.complicationId, contact.name);
                    // Saves the complication with ask-every-time as the app for communication,
                    // keyed by the contact's id and name.
                    ComplicationStateBuilder builder = ComplicationState.defaultBuilder();
                    builder.setAppForCommunication(ContactsPersistentState$AppForCommunication.ASK_EVERY_TIME);
                    builder.setContactId(contact.id);
                    builder.setContactLookupId(contact.name);
                    controller.saveComplication(builder.build());
                    return;
                }
        }
    }

    /**
     * Each constructor only stores its arguments; the parameter types show what a kind expects,
     * but the fields keep them as Object.
     */
    public DispatchingClickListener(OngoingChipListUi source, PendingIntent target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * Argument order is target, then source; the default branch reads them that way.
     */
    public DispatchingClickListener(ContactsActivity2 target, CheckBox source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    public DispatchingClickListener(ExpandedNotificationView source, MultiTargetHolder target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public DispatchingClickListener(ChipViewHolder source, MultiTargetHolder target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public DispatchingClickListener(ChipTextViewHolder source, MultiTargetHolder target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public DispatchingClickListener(ChipResourceViewHolder source, MultiTargetHolder target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public DispatchingClickListener(CheckableChipViewHolder source, MultiTargetHolder target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public DispatchingClickListener(FlagTogglerAdapter source, TogglerInfo target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public DispatchingClickListener(CardController source, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public DispatchingClickListener(ChipListBinder source, Suggestion target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * Target first here; kind 10 takes the event from source and the card from target.
     */
    public DispatchingClickListener(CalendarChipCard target, EventInstance source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    /**
     * Target first here; kind 11 takes the provider from target and the card from source.
     */
    public DispatchingClickListener(SimpleTextCardProvider target, Card2 source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    public DispatchingClickListener(FlightCardFactory source, FlightReservation target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public DispatchingClickListener(TransportationCardFactory source, Document target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * Target first here; kind 15 takes the card from target and the MultiTargetHolder from source.
     */
    public DispatchingClickListener(CompactStreamCard2 target, MultiTargetHolder source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    public DispatchingClickListener(WatchFaceSupport source, com.google.common.base.Optional target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public DispatchingClickListener(FlightCardController source, FlightReservation target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }
}
