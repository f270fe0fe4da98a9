/*
 * Fills the flight detail card from a FlightReservation message. The constructor gives the
 * superclass a parser, created once and shared, plus the card's layout resource; bindView then
 * receives the view and decoded message and sets each text view, two text colors, three optional
 * rows, the account name and the chip list. The departure views take values from CompanionUtil
 * helpers on the message, while the arrival views take them from the settings submessage unless
 * the geometry submessage carries an extras timestamp, which then supplies both time and duration.
 * layoutHelper must get the chip container before setChips, so that call comes first.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.home.jovi.ui.transportation.FlightDetailLayout;

import com.google.common.base.Preconditions;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Binds a FlightReservation message into the flight detail layout. Every submessage read falls back to its
 * type's DEFAULT_INSTANCE when unset, so none of the lookups below meet a null.
 */
public final class FlightCardBinder extends ProtoDetailType {
    /**
     * modelMapper filters the chip suggestions and layoutHelper renders them; dateFormatter
     * formats times and textStyler fills the account name view.
     */
    private final CardSelector modelMapper;
    private final ChipListBinder layoutHelper;
    private final HomeHelper dateFormatter;
    private final HomeHelper textStyler;

    public FlightCardBinder(HomeHelper dateFormatter, CardSelector modelMapper, ChipListBinder layoutHelper, HomeHelper textStyler) {
        // The superclass receives the shared FlightReservation parser and this card's layout resource.
        super(getParser(), 2131624050);
        this.modelMapper = modelMapper;
        this.layoutHelper = layoutHelper;
        this.dateFormatter = dateFormatter;
        this.textStyler = textStyler;
    }

    // Lazily creates the shared message parser.
    private static Parser getParser() {
        FlightReservation defaultInstance = FlightReservation.DEFAULT_INSTANCE;
        Parser jovParser = FlightReservation.PARSER;
        // The unlocked read skips synchronization once the parser exists; the second read under
        // the lock stops two threads that both saw null from installing separate parsers.
        if (jovParser == null) {
            synchronized (FlightReservation.class) {
                jovParser = FlightReservation.PARSER;
                if (jovParser == null) {
                    jovParser = new GeneratedMessageLite.DefaultInstanceBasedParser(FlightReservation.DEFAULT_INSTANCE);
                    FlightReservation.PARSER = jovParser;
                }
            }
        }
        return jovParser;
    }

    @Override
    protected final void bindView(View view, Object message) {
        FlightReservation jov = (FlightReservation) message;
        // checkNotNull throws NullPointerException at once if the inflated layout lacks this view,
        // instead of failing later on a field access.
        FlightDetailLayout card = view.findViewById(2131427857);
        Preconditions.checkNotNull(card);
        ViewGroup container = card.findViewById(2131428345);
        Preconditions.checkNotNull(container);
        // The container and an inflater from the view's context are registered here, before
        // setChips at the end of the method adds chips to it.
        layoutHelper.setContainer(container, LayoutInflater.from(view.getContext()));

        HomeHelper dateFormatter = this.dateFormatter;

        // The departure time and its duration come from helpers that take fallbacks: endDate is
        // given startDate, and duration is given the message's own duration in milliseconds.
        Date startDate = CompanionUtil.getStartDate(jov);
        Date endDate = CompanionUtil.getStartDateOrDefault(jov, startDate);
        long duration = CompanionUtil.getDurationOrDefault(jov, CompanionUtil.getDurationMillis(jov));

        // An unset settings or secondary field becomes a default Timestamp, so toDate always
        // receives a value.
        Date secondaryDate = CompanionUtil.toDate(
                (jov.settings == null ? Settings3.DEFAULT_INSTANCE : jov.settings)
                .secondary == null ? Timestamp.DEFAULT_INSTANCE :
                (jov.settings == null ? Settings3.DEFAULT_INSTANCE : jov.settings).secondary
        );

        // Starts at the settings time and is replaced only when geometry.extras is set, so the
        // arrival time and its later color comparison depend on that field.
        Date mainEndDate = secondaryDate;
        if ((jov.geometry == null ? FlightStatus.DEFAULT_INSTANCE : jov.geometry)
                .extras != null) {
            mainEndDate = CompanionUtil.toDate(
                    (jov.geometry == null ? FlightStatus.DEFAULT_INSTANCE : jov.geometry)
                    .extras == null ? Timestamp.DEFAULT_INSTANCE :
                    (jov.geometry == null ? FlightStatus.DEFAULT_INSTANCE : jov.geometry).extras
            );
        }

        // The settings level field is taken as minutes, e.g. 90 becomes 5,400,000 ms; when extras
        // is set the geometry kind field is used instead, so time and duration come from the same
        // submessage.
        long secondaryDuration = TimeUnit.MINUTES.toMillis(
                (jov.settings == null ? Settings3.DEFAULT_INSTANCE : jov.settings).level);
        if ((jov.geometry == null ? FlightStatus.DEFAULT_INSTANCE : jov.geometry)
                .extras != null) {
            secondaryDuration = TimeUnit.MINUTES.toMillis(
                    (jov.geometry == null ? FlightStatus.DEFAULT_INSTANCE : jov.geometry)
                            .kind);
        }
        // The title is formatted from a string resource with the settings key and retries fields
        // as its two arguments.
        CardTextUtil.setTextOrHide(
                card.titleView,
                card.getContext().getString(
                        2132017635,
                        (jov.settings == null ? Settings3.DEFAULT_INSTANCE : jov.settings)
                                .key,
                        (jov.settings == null ? Settings3.DEFAULT_INSTANCE : jov.settings)
                                .retries));
        CardTextUtil.setTextOrHide(
                card.subtitleView, (jov.settings == null ? Settings3.DEFAULT_INSTANCE :
                        jov.settings).host);
        CardTextUtil.setTextOrHide(
                card.flightNumberView,
                (jov.settings == null ? Settings3.DEFAULT_INSTANCE : jov.settings)
                        .path);
        TextView textView = card.departureCityView;
        Context context = card.getContext();
        // A raw status of 0 is treated as 1 and then 2 is subtracted, so the switch sees raw minus
        // 2: raw 3 gives case 1, raw 6 gives case 4, and raw 0, 1 or 2 gives -1 or 0, which, like
        // raw values above 11, leaves the text empty.
        int status = ProtoEnums.mapFieldSize(
                (jov.geometry == null ? FlightStatus.DEFAULT_INSTANCE : jov.geometry)
                        .sequence);
        if (status == 0) {
            status = 1;
        }
        status -= 2;
        String string = "";
        switch (status) {
            case 1:
                string = context.getString(2132017643);
                break;
            case 2:
                string = context.getString(2132017641);
                break;
            case 3:
                string = context.getString(2132017639);
                break;
            // The gap between startDate and endDate is split into whole hours and leftover
            // minutes: 95 minutes gives 1 and 35 and the hour-and-minute form, 20 minutes gives
            // the minutes-only form, and a zero or negative gap gives an empty argument.
            case 4:
                Object[] objArr = new Object[1];
                long j = endDate.getTime() - startDate.getTime();
                long j2 = TimeUnit.MILLISECONDS.toHours(j);
                long minutes =
                        TimeUnit.MILLISECONDS.toMinutes(j)
                                - TimeUnit.HOURS.toMinutes(j2);
                objArr[0] =
                        j2 > 0
                                ? context.getString(2132017648, j2, minutes)
                                : minutes > 0
                                ? context.getString(2132017649, minutes)
                                : "";
                string = context.getString(2132017653, objArr);
                break;
            case 5:
                string = context.getString(2132017636);
                break;
            case 6:
                string = context.getString(2132017637);
                break;
            case 7:
                string = context.getString(2132017642);
                break;
            case 8:
                string = context.getString(2132017640);
                break;
            case 9:
                string = context.getString(2132017638);
                break;
            default:
                break;
        }
        CardTextUtil.setTextOrHide(textView, string);
        // The color reads the same field with the same 0-to-1 rule but passes the code unshifted,
        // unlike the text switch above.
        int colorStatus = ProtoEnums.mapFieldSize(
                (jov
                        .geometry == null
                        ? FlightStatus.DEFAULT_INSTANCE
                        : jov
                        .geometry)
                        .sequence);
        card.departureCityView.setTextColor(
                card.getContext()
                        .getColor(
                                CompanionUtil.getColorForCode(
                                        colorStatus == 0 ? 1 : colorStatus)));
        // The time and date views format the same endDate and duration and differ only in the
        // flags argument.
        CardTextUtil.setTextOrHide(
                card.departureTimeView,
                dateFormatter.formatUtcRange(
                        endDate.getTime(),
                        endDate.getTime(),
                        duration,
                        524304));
        CardTextUtil.setTextOrHide(
                card.departureDateView,
                dateFormatter.formatUtcRange(
                        endDate.getTime(),
                        endDate.getTime(),
                        duration,
                        524289));
        // The date color comes from comparing startDate with endDate.
        card.departureDateView.setTextColor(
                card.getContext()
                        .getColor(
                                CompanionUtil.getColorForDateMatch(
                                        startDate, endDate)));

        // These views use setText rather than setTextOrHide, so they stay visible;
        // getLabelOrDefault supplies text when the field is empty.
        card.arrivalCityView.setText(
                card.getContext()
                        .getString(
                                2132017654,
                                CompanionUtil.getLabelOrDefault(
                                        card.getContext(),
                                        (jov.geometry == null
                                                ? FlightStatus.DEFAULT_INSTANCE
                                                : jov.geometry)
                                                .title)));

        card.arrivalTimeView.setText(
                card.getContext()
                        .getString(
                                2132017632,
                                CompanionUtil.getLabelOrDefault(
                                        card.getContext(),
                                        (jov.geometry == null
                                                ? FlightStatus.DEFAULT_INSTANCE
                                                : jov.geometry)
                                                .subtitle)));

        // The arrival time and date views mirror the departure pair, using mainEndDate and
        // secondaryDuration.
        CardTextUtil.setTextOrHide(
                card.arrivalDateView,
                dateFormatter.formatUtcRange(
                        mainEndDate.getTime(),
                        mainEndDate.getTime(),
                        secondaryDuration,
                        524304));
        CardTextUtil.setTextOrHide(
                card.durationView,
                dateFormatter.formatUtcRange(
                        mainEndDate.getTime(),
                        mainEndDate.getTime(),
                        secondaryDuration,
                        524289));
        // secondaryDate and mainEndDate are the same object unless geometry.extras was set, so
        // without extras this compares a date with itself.
        card.durationView.setTextColor(
                card.getContext()
                        .getColor(
                                CompanionUtil.getColorForDateMatch(
                                        secondaryDate, mainEndDate)));

        // The gate and terminal views reuse the two format resources of the arrival city and time
        // views, filled from the geometry summary and label fields.
        card.gateView.setText(
                card.getContext()
                        .getString(
                                2132017654,
                                CompanionUtil.getLabelOrDefault(
                                        card.getContext(),
                                        (jov.geometry == null
                                                ? FlightStatus.DEFAULT_INSTANCE
                                                : jov.geometry)
                                                .summary)));
        card.terminalView.setText(
                card.getContext()
                        .getString(
                                2132017632,
                                CompanionUtil.getLabelOrDefault(
                                        card.getContext(),
                                        (jov.geometry == null
                                                ? FlightStatus.DEFAULT_INSTANCE
                                                : jov.geometry)
                                                .label)));

        // Each optional row sets visibility in both branches, so the
        // outcome does not depend on the view's earlier state.
        if (jov.summary.isEmpty()) {
            card.seatView.setVisibility(View.GONE);
        } else {
            card.seatView.setText(
                    card.getContext()
                            .getString(
                                    2132017647,
                                    jov.summary));
            card.seatView.setVisibility(View.VISIBLE);
        }
        // The confirmation and notes rows place a resource label before the field, in the form
        // "label: value".
        if (jov.title.isEmpty()) {
            card.confirmationView.setVisibility(View.GONE);
        } else {
            card.confirmationView.setText(
                    String.format(
                            "%s: %s",
                            card.getContext().getString(2132017651),
                            jov.title));
            card.confirmationView.setVisibility(View.VISIBLE);
        }
        if (jov.subtitle.isEmpty()) {
            card.notesView.setVisibility(View.GONE);
        } else {
            card.notesView.setText(
                    String.format(
                            "%s: %s",
                            card.getContext().getString(2132017652),
                            jov.subtitle));
            card.notesView.setVisibility(View.VISIBLE);
        }
        // This lookup is not checked for null, unlike the card and container lookups above.
        TextView accountNameView = card.findViewById(2131427487);
        this.textStyler.showAccountName(accountNameView);
        // Chips are built from the whole message, filtered by modelMapper, and added to the
        // container registered at the start of the method.
        layoutHelper.setChips(this.modelMapper.filter2(FlightTextSpans.buildSpans(jov)));
    }
}
