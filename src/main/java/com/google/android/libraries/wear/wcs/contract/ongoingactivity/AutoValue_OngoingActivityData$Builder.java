/*
 * Collects the thirteen OngoingActivityData properties one setter at a time and assembles an
 * immutable AutoValue_OngoingActivityData in build. Primitive properties are held in boxed fields,
 * so null means the setter was never called, and build refuses to proceed while any required
 * property is still null. Each setter stores its argument and returns this, so calls chain in any
 * order, and a later call for the same property overwrites the earlier value.
 * OngoingActivityData.builder() presets every property, so builds started from it pass the
 * required-property check.
 */
package com.google.android.libraries.wear.wcs.contract.ongoingactivity;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

final class AutoValue_OngoingActivityData$Builder extends OngoingActivityData$Builder
{
    /**
     * Reference-typed properties that build does not check may remain null in the built value:
     * category here, plus animatedIcon, staticIcon, contentIntent and locusId.
     */
    private String category;
    /**
     * Boxed wrapper: null means never set, which lets build tell an explicit zero apart from a
     * missing value.
     */
    private Long postTimeInMillis;
    private Icon animatedIcon;
    private Icon staticIcon;
    private PendingIntent contentIntent;
    private Long pausedAtInMillis;
    private Long whenInMillis;
    private Boolean showWhen;
    private Boolean showChronometer;
    private Boolean chronometerCountDown;
    private Integer color;
    private String locusId;
    private CharSequence contentText;

    /**
     * Starts with every property null, so a build before the required setters have run throws
     * IllegalStateException.
     */
    public AutoValue_OngoingActivityData$Builder() {}

    @Override
    public OngoingActivityData$Builder setCategory(final String category) {
        this.category = category;
        return this;
    }

    @Override
    public OngoingActivityData$Builder setPostTimeInMillis(final long postTimeInMillis) {
        // Autoboxes the primitive into a Long, so even a value of 0 counts as set.
        this.postTimeInMillis = postTimeInMillis;
        return this;
    }

    @Override
    public OngoingActivityData$Builder setAnimatedIcon(final Icon animatedIcon) {
        this.animatedIcon = animatedIcon;
        return this;
    }

    @Override
    public OngoingActivityData$Builder setStaticIcon(final Icon staticIcon) {
        this.staticIcon = staticIcon;
        return this;
    }

    @Override
    public OngoingActivityData$Builder setContentIntent(final PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    @Override
    public OngoingActivityData$Builder setPausedAtInMillis(final long pausedAtInMillis) {
        this.pausedAtInMillis = pausedAtInMillis;
        return this;
    }

    @Override
    public OngoingActivityData$Builder setWhenInMillis(final long whenInMillis) {
        this.whenInMillis = whenInMillis;
        return this;
    }

    @Override
    public OngoingActivityData$Builder setShowWhen(final boolean showWhen) {
        this.showWhen = showWhen;
        return this;
    }

    @Override
    public OngoingActivityData$Builder setShowChronometer(final boolean showChronometer) {
        this.showChronometer = showChronometer;
        return this;
    }

    @Override
    public OngoingActivityData$Builder setChronometerCountDown(final boolean chronometerCountDown) {
        this.chronometerCountDown = chronometerCountDown;
        return this;
    }

    @Override
    public OngoingActivityData$Builder setColor(final int color) {
        this.color = color;
        return this;
    }

    @Override
    public OngoingActivityData$Builder setLocusId(final String locusId) {
        this.locusId = locusId;
        return this;
    }

    @Override
    public OngoingActivityData$Builder setContentText(final CharSequence contentText) {
        // contentText is the only property rejected at set time. Null throws NullPointerException
        // here rather than in build, which keeps the non-null invariant that equals and hashCode
        // in AutoValue_OngoingActivityData rely on.
        if (contentText == null) {
            throw new NullPointerException("Null contentText");
        }
        this.contentText = contentText;
        return this;
    }

    @Override
    public OngoingActivityData build() {
        // Accumulates a space-prefixed name for each required property that is still null. For
        // example, a fresh builder given only setContentText("x") throws "Missing required
        // properties: postTimeInMillis pausedAtInMillis whenInMillis showWhen showChronometer
        // chronometerCountDown color".
        String missing = "";
        if (this.postTimeInMillis == null) {
            missing += " postTimeInMillis";
        }
        if (this.pausedAtInMillis == null) {
            missing += " pausedAtInMillis";
        }
        if (this.whenInMillis == null) {
            missing += " whenInMillis";
        }
        if (this.showWhen == null) {
            missing += " showWhen";
        }
        if (this.showChronometer == null) {
            missing += " showChronometer";
        }
        if (this.chronometerCountDown == null) {
            missing += " chronometerCountDown";
        }
        if (this.color == null) {
            missing += " color";
        }
        // setContentText never stores null, so this check only fires when contentText was never
        // set at all.
        if (this.contentText == null) {
            missing += " contentText";
        }
        if (!missing.isEmpty()) {
            final String value = missing;
            // Presizes the buffer to 28, the length of the fixed prefix appended next, plus the
            // length of the accumulated names.
            final StringBuilder sb = new StringBuilder(28 + value.length());
            sb.append("Missing required properties:");
            sb.append(value);
            throw new IllegalStateException(sb.toString());
        }
        // The constructor takes primitives, so the wrapper fields are unboxed here. The checks
        // above guarantee none of them is null, so the unboxing cannot throw.
        return new AutoValue_OngoingActivityData(this.category, this.postTimeInMillis, this.animatedIcon, this.staticIcon, this.contentIntent, this.pausedAtInMillis, this.whenInMillis, this.showWhen, this.showChronometer, this.chronometerCountDown, this.color, this.locusId, this.contentText);
    }
}
