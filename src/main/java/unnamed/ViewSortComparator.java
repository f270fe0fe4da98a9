/*
 * Provides ten orderings for different object kinds, chosen by the type fixed at construction; any
 * other type orders Views by their top edge. The comparator is raw, so an element of the wrong
 * class for the chosen type makes compare throw ClassCastException.
 */
package unnamed;

import com.google.common.base.Strings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.common.calendar.Attendee;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ViewSortComparator implements Comparator {
    /**
     * 0 to 9 select explicit cases; any other value falls to the default getTop ordering.
     */
    private final int type;

    /**
     * Compares names after Strings.nullToEmpty, using String.compareTo, which orders by UTF-16 code unit
     * and is case-sensitive.
     */
    private static final int compareByName(Attendee attendee, Attendee attendee1) {
        String name = Strings.nullToEmpty(attendee.getDisplayName());
        String otherName = Strings.nullToEmpty(attendee1.getDisplayName());
        return name.compareTo(otherName);
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 0: {
                return ((DiffChange) first).position - ((DiffChange) second).position;
            }
            case 1: {
                TimerEvent event = (TimerEvent) first;
                TimerEvent other = (TimerEvent) second;
                long dueTime = event.computeDueTime();
                long otherDueTime = other.computeDueTime();
                // On equal due times, kinds summing to 1 (such as 0 and 1) put the lower kind
                // first; any other pair puts the higher kind first. For example, kinds 2 and 3
                // give 3 - 2 = 1, so the kind-3 event sorts first.
                if (dueTime == otherDueTime) {
                    if (other.kind + event.kind == 1) {
                        return event.kind - other.kind;
                    }

                    return other.kind - event.kind;
                }

                // A due time of -1 means the event has no due time and sorts last.
                if (otherDueTime == -1) {
                    return -1;
                }

                if (dueTime == -1) {
                    return 1;
                }

                // The sign of the long difference is returned instead of casting it to int.
                if (dueTime - otherDueTime > 0) {
                    return 1;
                }

                return -1;
            }
            case 2: {
                GapWorkerTask state = (GapWorkerTask) first;
                GapWorkerTask other = (GapWorkerTask) second;
                RecyclerView recyclerView = state.recyclerView;
                // Tasks with a non-null recyclerView sort before those without one.
                boolean attachedDiffers = (recyclerView == null) != (other.recyclerView == null);
                if (attachedDiffers) {
                    if (recyclerView != null) {
                        return -1;
                    }

                    return 1;
                }

                // Enabled tasks sort before disabled ones.
                if (other.enabled != state.enabled) {
                    if (!state.enabled) {
                        return 1;
                    }

                    return -1;
                }

                // Higher pendingPosition sorts first; ties fall back to ascending offset.
                int positionDiff = other.pendingPosition - state.pendingPosition;
                if (positionDiff == 0) {
                    return state.offset - other.offset;
                }

                return positionDiff;
            }
            case 3: {
                return ((IndexedItem) first).index - ((IndexedItem) second).index;
            }
            case 4: {
                View view = (View) first;
                View otherView = (View) second;
                float elevation = ViewUtils.getElevation(view);
                float otherElevation = ViewUtils.getElevation(otherView);
                // Higher elevation sorts first; equal elevations compare as 0.
                if (elevation > otherElevation) {
                    return -1;
                }

                if (elevation < otherElevation) {
                    return 1;
                }

                return 0;
            }
            case 5: {
                // Descending rank.
                return ((RankedItem) second).getRank() - ((RankedItem) first).getRank();
            }
            case 6: {
                return ((PositionedItem) first).position - ((PositionedItem) second).position;
            }
            case 7: {
                SlotLayoutParams params = (SlotLayoutParams) ((View) first).getLayoutParams();
                SlotLayoutParams otherParams = (SlotLayoutParams) ((View) second).getLayoutParams();
                // Unpinned views sort before pinned ones, then by ascending order.
                if (params.pinned != otherParams.pinned) {
                    if (params.pinned) {
                        return 1;
                    }

                    return -1;
                }

                return params.order - otherParams.order;
            }
            case 8: {
                // Attendees with role 2 come first, then by status 1, 2, 4 and 3/0, then by name.
                Attendee attendee = (Attendee) first;
                Attendee other = (Attendee) second;
                boolean hasRole = attendee.getRole() == 2;
                boolean otherHasRole = other.getRole() == 2;
                if (hasRole != otherHasRole) {
                    if (hasRole) {
                        return -1;
                    }

                    return 1;
                }

                boolean inFirstGroup = attendee.getStatus() == 1;
                boolean otherInFirstGroup = other.getStatus() == 1;
                // Within any one status group the order is by display name.
                if (inFirstGroup && otherInFirstGroup) {
                    return ViewSortComparator.compareByName(attendee, other);
                }

                if (inFirstGroup != otherInFirstGroup) {
                    if (otherInFirstGroup) {
                        return 1;
                    }

                    return -1;
                }

                boolean inSecondGroup = attendee.getStatus() == 2;
                boolean otherInSecondGroup = other.getStatus() == 2;
                if (inSecondGroup && otherInSecondGroup) {
                    return ViewSortComparator.compareByName(attendee, other);
                }

                if (inSecondGroup != otherInSecondGroup) {
                    if (otherInSecondGroup) {
                        return 1;
                    }

                    return -1;
                }

                boolean inThirdGroup = attendee.getStatus() == 4;
                boolean otherInThirdGroup = other.getStatus() == 4;
                if (inThirdGroup && otherInThirdGroup) {
                    return ViewSortComparator.compareByName(attendee, other);
                }

                if (inThirdGroup != otherInThirdGroup) {
                    if (otherInThirdGroup) {
                        return 1;
                    }

                    return -1;
                }

                boolean inLastGroup = attendee.getStatus() == 3 || attendee.getStatus() == 0;
                boolean otherInLastGroup = other.getStatus() == 3 || other.getStatus() == 0;
                if (inLastGroup && otherInLastGroup) {
                    return ViewSortComparator.compareByName(attendee, other);
                }

                // Reached only when neither status is 0 to 4, so two such attendees compare by
                // name.
                if (inLastGroup == otherInLastGroup) {
                    return ViewSortComparator.compareByName(attendee, other);
                }

                // An attendee whose status is outside 0 to 4 sorts after the 3/0 group. For
                // example, status 5 against status 3 returns 1.
                if (otherInLastGroup) {
                    return 1;
                }
                return -1;
            }
            case 9: {
                return ((Scope) first).b.compareTo(((Scope) second).b);
            }
            default: {
                // Ascending top, so views sort top to bottom.
                return ((View) first).getTop() - ((View) second).getTop();
            }
        }
    }

    public ViewSortComparator(int type) {
        this.type = type;
    }
}
