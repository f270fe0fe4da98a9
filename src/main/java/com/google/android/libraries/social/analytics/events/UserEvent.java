/*
 * Value object that pairs a user action code with a visual element path, formats both for logging,
 * and bases equality and hashing on both.
 */
package com.google.android.libraries.social.analytics.events;

import com.google.common.base.Objects;
import com.google.android.libraries.social.analytics.visualelement.VisualElementPath;

import java.util.Locale;

public final class UserEvent {
    private final int userAction;
    private final VisualElementPath visualElementPath;

    public UserEvent(VisualElementPath visualElementPath) {
        // This constructor always stores -1 as the action, so instances built through it differ
        // only by their path.
        this.userAction = -1;
        this.visualElementPath = visualElementPath;
    }

    public final String toString() {
        // The empty string fills the second %s, so the output reads "UserEvent action: -1 on:
        // <path> " with a trailing space.
        return String.format(Locale.US, "UserEvent action: %d%s on: %s ", new Object[]{Integer.valueOf(this.userAction), "", this.visualElementPath.toString()});
    }

    public final boolean equals(Object o) {
        if (!(o instanceof UserEvent)) {
            return false;
        }
        UserEvent userEvent = (UserEvent) o;
        if (this.userAction != userEvent.userAction || !Objects.equal(null, null) || !this.visualElementPath.equals(userEvent.visualElementPath) || !Objects.equal(null, null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The path hash is multiplied by 29791 (31 cubed) and the action is added; for example,
        // path hash 2 and action -1 give 59581.
        return this.userAction + this.visualElementPath.hashCode() * 31 * 31 * 31;
    }
}
