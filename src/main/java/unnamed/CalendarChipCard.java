/*
 * A card widget that inflates a layout holding a text view and a Chip, and loads a drawable for
 * that chip. It then registers an EventChipBinder on the LiveData scope, so the card is refilled
 * each time data arrives for the owner. The constructor builds an Intent that launches the
 * device's calendar app and keeps the two injected sources.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.wearable.libraries.assistant.chip.Chip;

public final class CalendarChipCard extends BaseWidget
{

    public final JoviIntentLauncher eventSource;
    public final SyncManager resourceSource;
    public final Intent calendarIntent;
    public Drawable icon;
    public Chip chip;
    private final LiveData scope;

    @Override
    protected final View createView() {
        final CalendarChipCard calendarChipCard = this;
        ViewGroup container = parent;
        int n = 2131624008;
        ConstraintLayout calendarLayout = (ConstraintLayout) calendarChipCard.getLayoutInflater().inflate(n, container, false);
        n = 2131427692;
        TextView contentText1 = (TextView) calendarLayout.findViewById(n);
        n = 2131427691;
        calendarChipCard.chip = (Chip) calendarLayout.findViewById(n);
        n = 2131231012;
        // The icon and chip must be assigned before the binder is registered, because
        // EventChipBinder reads presenter.icon and presenter.chip whenever data arrives.
        calendarChipCard.icon = (Drawable)calendarChipCard.getContext().getResources().getDrawable(n);
        EventChipBinder binder = new EventChipBinder(calendarChipCard, contentText1, calendarLayout);
        // Binding is deferred. The binder runs through the owner's lifecycle, and the inflated
        // layout is returned before any data has been applied.
        CompanionUtil.registerCallback(this.scope, this.getOwner(), 13, binder);
        return calendarLayout;
    }

    public CalendarChipCard(final JoviIntentLauncher eventSource, final SyncManager resourceSource, final LiveData scope) {
        this.calendarIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_CALENDAR");
        this.eventSource = eventSource;
        this.resourceSource = resourceSource;
        this.scope = scope;
    }
}
