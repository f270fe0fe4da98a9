/*
 * Presents one agenda item as a card, both as an inflated view and as RemoteViews. Both renderings
 * take their text from the CardData that the controller's buildTimeRangeQuery builds for the item.
 * When the item carries an event instance, the view gets a dispatching click listener and the
 * RemoteViews get a PendingIntent for the event's calendar intent. Equality and hashing combine
 * the item and the controller, and the card's timestamp is the item's updated time.
 */
package unnamed;

import com.google.common.base.Optional;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.home.jovi.ui.shared.SimpleTextCardLayout;

public final class AgendaCard implements Card {
    private DisplayAgendaItem agendaItem;
    private WatchFaceSupport cardController;

    /**
     * Leaves both fields null, so every method that reads them throws NullPointerException on such
     * an instance.
     */
    public AgendaCard() {}

    /**
     * Only agendaItem is null-checked. A null cardController is accepted here but fails later in
     * hashCode, toString, equals and both view builders.
     */
    public AgendaCard(DisplayAgendaItem agendaItem, WatchFaceSupport cardController) {
        if (agendaItem == null) {
            throw new NullPointerException("Null agendaItem");
        } else {
            this.agendaItem = agendaItem;
            this.cardController = cardController;
            return;
        }
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        WatchFaceSupport controller = this.cardController;
        DisplayAgendaItem item = this.agendaItem;
        SimpleTextCardLayout view = (SimpleTextCardLayout) inflater.inflate(2131624170, parent, false);
        // The same controller call feeds both createView and createRemoteViews, so the two
        // renderings show the same text.
        CardData cardData = controller.buildTimeRangeQuery(item);
        view.bindCard(cardData);
        
        Optional eventOpt = item.eventInstance;
        if (eventOpt.isPresent()) {
            // Kind 6 of DispatchingClickListener receives the controller and the present event
            // Optional. Items without an event get no click handling.
            view.setOnClickListener(new DispatchingClickListener(controller, eventOpt, 6));
        }
        
        return view;
    }

    @Override
    public final Suggestion getPrimaryItem() {
        // No suggestion is attached to this card type.
        return null;
    }

    @Override
    public final int hashCode() {
        DisplayAgendaItem item = this.agendaItem;
        // Mixes the item hash with the constant 1000003, multiplies by the same constant, then
        // XORs in the controller hash. int overflow simply wraps. For example, an item hash of 0
        // gives 1000003 before the multiply.
        int itemHash = item.hashCode() ^ 1000003;
        itemHash *= 1000003;
        WatchFaceSupport controller = this.cardController;
        return itemHash ^ controller.hashCode();
    }

    @Override
    public final long getTimestamp() {
        DisplayAgendaItem item = this.agendaItem;
        // Uses the item's updated time. AgendaCardProducer buckets cards into days by this value,
        // while it filters them by the item's created time.
        return CompanionUtil.getUpdatedMillis(item);
    }

    @Override
    public final Bundle toBundle() {
        return null;
    }

    @Override
    public final String toString() {
        DisplayAgendaItem item = this.agendaItem;
        String itemStr = item.toString();
        WatchFaceSupport controller = this.cardController;
        String controllerStr = controller.toString();
        return "AgendaCard{agendaItem=" + itemStr + ", cardController=" + controllerStr + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (obj == this) {
            equal = true;
        } else if (obj instanceof AgendaCard) {
            AgendaCard other = (AgendaCard) obj;
            DisplayAgendaItem thisItem = this.agendaItem;
            DisplayAgendaItem otherItem = other.agendaItem;
            // Cards are equal only when both the items and the controllers are equal, which
            // matches the fields that hashCode combines.
            boolean itemMatch = thisItem.equals(otherItem);
            
            if (itemMatch) {
                WatchFaceSupport thisController = this.cardController;
                WatchFaceSupport otherController = other.cardController;
                equal = thisController.equals(otherController);
            } else {
                equal = false;
            }
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final RemoteViews createRemoteViews(String packageName) {
        WatchFaceSupport controller = this.cardController;
        DisplayAgendaItem item = this.agendaItem;
        RemoteViews views = new RemoteViews(packageName, 2131624211);
        CardData cardData = controller.buildTimeRangeQuery(item);
        // Title and two content lines go into fixed text views. Both content views are capped at
        // two lines.
        views.setTextViewText(2131427483, cardData.title1);
        views.setTextViewText(2131427481, cardData.content1);
        views.setTextViewText(2131427482, cardData.content2);
        views.setInt(2131427481, "setMaxLines", 2);
        views.setInt(2131427482, "setMaxLines", 2);
        
        Optional eventOpt = item.eventInstance;
        if (eventOpt.isPresent()) {
            EventInstance event = (EventInstance) eventOpt.get();
            Intent intent = WearUtils.buildCalendarIntent(event);
            Context context = (Context) controller.primaryDependency;
            // The root view id doubles as the request code. FLAG_UPDATE_CURRENT makes a matching
            // existing PendingIntent take this intent's extras instead of keeping the old ones.
            PendingIntent pending = PendingIntent.getActivity(context, 2131427484, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(2131427484, pending);
        }
        return views;
    }

    @Override
    public final HeaderStyling getStyling() {
        // Icon and stroke colour resources that inflateCards uses to decorate the card's
        // container.
        return HeaderStyling.of(2131231785, 2131099680);
    }
}
