/*
 * Packs many unrelated Function bodies into one class, each shared static instance fixed to one
 * branch of apply by its selector. Selectors 0, 2, 4 and 5 unpack one variant of a ScalarValue and
 * fall back to that variant's default instance when valueCase names another. Other branches negate
 * or widen boxed values, parse component names, wrap watch faces in CommonUtils.immediateFuture
 * results, map calendar events to DisplayAgendaItem values or read a single field. andThen and
 * compose route through the switch, but each of their branches returns the interface default.
 */
package unnamed;

import androidx.collection.ArraySet;

import android.content.ComponentName;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.libraries.wear.wcs.contract.complications.ProviderEntry;
import com.google.common.collect.ImmutableList;

import java.util.Optional;

import java.util.function.Function;

/**
 * One Function class whose behaviour is fixed by the selector given at construction. Each shared
 * static instance runs one body of apply and holds no other state. Selectors 0–19 have their own
 * case; 20 and any other value run the default branch. The instances for 7 to 10, which
 * nothing uses, and their apply bodies, whose types are declared nowhere, are in
 * SwitchFunctionOrphans.
 */
public final class SwitchFunction implements Function {
    /**
     * function20 has no case of its own and runs the default branch, so its argument must be a
     * Bid.
     */
    public static final SwitchFunction function20 = new SwitchFunction(20);
    public static final SwitchFunction function19 = new SwitchFunction(19);
    public static final SwitchFunction function18 = new SwitchFunction(18);
    public static final SwitchFunction function17 = new SwitchFunction(17);
    public static final SwitchFunction function16 = new SwitchFunction(16);
    public static final SwitchFunction function15 = new SwitchFunction(15);
    public static final SwitchFunction function14 = new SwitchFunction(14);
    public static final SwitchFunction function13 = new SwitchFunction(13);
    public static final SwitchFunction function12 = new SwitchFunction(12);
    public static final SwitchFunction function11 = new SwitchFunction(11);
    public static final SwitchFunction function6 = new SwitchFunction(6);
    public static final SwitchFunction function5 = new SwitchFunction(5);
    public static final SwitchFunction function4 = new SwitchFunction(4);
    public static final SwitchFunction function3 = new SwitchFunction(3);
    public static final SwitchFunction function2 = new SwitchFunction(2);
    public static final SwitchFunction function1 = new SwitchFunction(1);
    public static final SwitchFunction function0 = new SwitchFunction(0);
    // Picks which function body this instance runs.
    private final int selector;

    /**
     * Every branch returns the interface default, which applies this function and then param to
     * its result.
     */
    @Override
    public final Function andThen(Function param) {
        switch(selector) {
            case 0: {
                return Function.super.andThen(param);
            }
            case 1: {
                return Function.super.andThen(param);
            }
            case 2: {
                return Function.super.andThen(param);
            }
            case 3: {
                return Function.super.andThen(param);
            }
            case 4: {
                return Function.super.andThen(param);
            }
            case 5: {
                return Function.super.andThen(param);
            }
            case 6: {
                return Function.super.andThen(param);
            }
            case 7: {
                return Function.super.andThen(param);
            }
            case 8: {
                return Function.super.andThen(param);
            }
            case 9: {
                return Function.super.andThen(param);
            }
            case 10: {
                return Function.super.andThen(param);
            }
            case 11: {
                return Function.super.andThen(param);
            }
            case 12: {
                return Function.super.andThen(param);
            }
            case 13: {
                return Function.super.andThen(param);
            }
            case 14: {
                return Function.super.andThen(param);
            }
            case 15: {
                return Function.super.andThen(param);
            }
            case 16: {
                return Function.super.andThen(param);
            }
            case 17: {
                return Function.super.andThen(param);
            }
            case 18: {
                return Function.super.andThen(param);
            }
            case 19: {
                return Function.super.andThen(param);
            }
            default: {
                return Function.super.andThen(param);
            }
        }
    }

    /**
     * Every branch casts param first, so an argument of another type throws ClassCastException
     * before any work is done.
     */
    @Override
    public final Object apply(Object param) {
        switch(this.selector) {
            case 0: {
                ScalarValue holder = (ScalarValue)param;
                // Reads the DoubleValue only when valueCase is 4; if the holder carries another
                // variant, say an int under case 2, the value of the default DoubleValue instance
                // is returned, so no wrong cast happens.
                DoubleValue caseFour = holder.valueCase == 4 ? (DoubleValue)holder.value : DoubleValue.DEFAULT_INSTANCE;
                return caseFour.value;
            }
            case 1: {
                // Negates a Boolean; a null argument throws NullPointerException on unboxing.
                return !((Boolean)param).booleanValue();
            }
            case 2: {
                ScalarValue holder = (ScalarValue)param;
                // Same pattern for case 5 and BoolValue: another variant yields the default
                // BoolValue's value rather than an error.
                BoolValue caseFive = holder.valueCase == 5 ? (BoolValue)holder.value : BoolValue.DEFAULT_INSTANCE;
                return caseFive.value;
            }
            case 3: {
                // Integer to float can round: 16777217 becomes 16777216f, since float holds 24
                // significant bits; null throws NullPointerException.
                return (float)((Integer)param).intValue();
            }
            case 4: {
                ScalarValue holder = (ScalarValue)param;
                // Case 3 selects LongValue here and case 2 selects IntValue in selector 5, each
                // with the same default fallback.
                LongValue caseThree = holder.valueCase == 3 ? (LongValue)holder.value : LongValue.DEFAULT_INSTANCE;
                return caseThree.value;
            }
            case 5: {
                ScalarValue holder = (ScalarValue)param;
                IntValue caseTwo = holder.valueCase == 2 ? (IntValue)holder.value : IntValue.DEFAULT_INSTANCE;
                return caseTwo.value;
            }
            case 6: {
                String s = (String)param;
                // Builds a new empty ArraySet on each call whatever the string, so each caller
                // gets its own set.
                return new ArraySet();
            }
            case 11: {
                return ((SortableProviderInfo)param).title;
            }
            case 12: {
                // Follows ComponentName.unflattenFromString: "a.b/.C" gives package a.b and class
                // a.b.C, and a string with no '/' gives null rather than throwing.
                return ComponentName.unflattenFromString((String)param);
            }
            case 13: {
                WatchFaceInstance watchFace = (WatchFaceInstance)param;
				// Builds the switch-back watch face with 2, unlike selector 15's 4, and returns it
				// inside a present java.util.Optional handed to CommonUtils.immediateFuture.
				return CommonUtils.immediateFuture(Optional.of(SwitchBackWatchFace.create(watchFace, 2)));
            }
            case 14: {
                // Hands an existing SwitchBackWatchFace to the same wrapper without an Optional.
                return CommonUtils.immediateFuture((SwitchBackWatchFace)param);
            }
            case 15: {
                WatchFaceInstance watchFace = (WatchFaceInstance)param;
				return CommonUtils.immediateFuture(Optional.of(SwitchBackWatchFace.create(watchFace, 4)));
            }
            case 16: {
                EventInstance event = (EventInstance)param;
                // Maps a calendar event to an agenda item: begin and end millis become instants,
                // title and all-day flag are copied, and the event itself is kept on the builder.
                DisplayAgendaItemBuilder builder = DisplayAgendaItem.newBuilder();
                builder.setTitle(event.title);
                builder.setStartTime(InstantUtil.fromMillis(event.begin));
                builder.setEndTime(InstantUtil.fromMillis(event.end));
                builder.setAllDay(event.allDay);
                builder.eventInstance = com.google.common.base.Optional.of(event);
                String location = event.location;
                // A null location is skipped, so the builder keeps its absent default.
                if (location != null) {
                    builder.setLocation(location);
                }
                return builder.build();
            }
            case 17: {
                // Returns only the key of the freshness requirement.
                return ((FreshnessRequirement) param).dataKey;
            }
            case 18: {
                // Cases 18 and 19 have the same body.
                return ((CardGroup)param).cards.stream();
            }
            // Each call returns a new stream over the cards list, and a Java stream can be
            // traversed only once.
            case 19: {
                return ((CardGroup)param).cards.stream();
            }
            default: {
                // Reached by function20 and selectors 7–10; a null Bid throws NullPointerException
                // on the field read.
                return ((Bid)param).content;
            }
        }
    }

    /**
     * Every branch returns the interface default, which applies param first and feeds its result
     * to this function.
     */
    @Override
    public final Function compose(Function param) {
        switch(selector) {
            case 0: {
                return Function.super.compose(param);
            }
            case 1: {
                return Function.super.compose(param);
            }
            case 2: {
                return Function.super.compose(param);
            }
            case 3: {
                return Function.super.compose(param);
            }
            case 4: {
                return Function.super.compose(param);
            }
            case 5: {
                return Function.super.compose(param);
            }
            case 6: {
                return Function.super.compose(param);
            }
            case 7: {
                return Function.super.compose(param);
            }
            case 8: {
                return Function.super.compose(param);
            }
            case 9: {
                return Function.super.compose(param);
            }
            case 10: {
                return Function.super.compose(param);
            }
            case 11: {
                return Function.super.compose(param);
            }
            case 12: {
                return Function.super.compose(param);
            }
            case 13: {
                return Function.super.compose(param);
            }
            case 14: {
                return Function.super.compose(param);
            }
            case 15: {
                return Function.super.compose(param);
            }
            case 16: {
                return Function.super.compose(param);
            }
            case 17: {
                return Function.super.compose(param);
            }
            case 18: {
                return Function.super.compose(param);
            }
            case 19: {
                return Function.super.compose(param);
            }
            default: {
                return Function.super.compose(param);
            }
        }
    }
		
    /**
     * Private, so code outside this class can use only the static instances above.
     */
    private SwitchFunction(int selector) {
        this.selector = selector;
    }
}
