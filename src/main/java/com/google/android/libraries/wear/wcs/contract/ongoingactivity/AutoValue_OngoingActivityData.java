/*
 * Holds one immutable snapshot of the thirteen OngoingActivityData properties, produced by
 * AutoValue_OngoingActivityData$Builder.build and read back through the getter overrides. Every
 * field is final and assigned once in the constructor. The getters return the stored references as
 * is, without copying. equals, hashCode and toString all cover the same thirteen properties: null
 * counts as a value for the optional reference fields, and contentText is assumed non-null.
 */
package com.google.android.libraries.wear.wcs.contract.ongoingactivity;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

final class AutoValue_OngoingActivityData extends OngoingActivityData
{
    private final String category;
    private final long postTimeInMillis;
    private final Icon animatedIcon;
    private final Icon staticIcon;
    private final PendingIntent contentIntent;
    private final long pausedAtInMillis;
    private final long whenInMillis;
    private final boolean showWhen;
    private final boolean showChronometer;
    private final boolean chronometerCountDown;
    private final int color;
    private final String locusId;
    private final CharSequence contentText;

  /**
   * Performs no checks of its own. The non-null contentText that equals and hashCode dereference
   * is a precondition, met when the builder is the caller.
   */
  AutoValue_OngoingActivityData(
      final String category,
      final long postTimeInMillis,
      final Icon animatedIcon,
      final Icon staticIcon,
      final PendingIntent contentIntent,
      final long pausedAtInMillis,
      final long whenInMillis,
      final boolean showWhen,
      final boolean showChronometer,
      final boolean chronometerCountDown,
      final int color,
      final String locusId,
      final CharSequence contentText)
    {
        this.category = category;
        this.postTimeInMillis = postTimeInMillis;
        this.animatedIcon = animatedIcon;
        this.staticIcon = staticIcon;
        this.contentIntent = contentIntent;
        this.pausedAtInMillis = pausedAtInMillis;
        this.whenInMillis = whenInMillis;
        this.showWhen = showWhen;
        this.showChronometer = showChronometer;
        this.chronometerCountDown = chronometerCountDown;
        this.color = color;
        this.locusId = locusId;
        this.contentText = contentText;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public long getPostTimeInMillis() {
        return postTimeInMillis;
    }

    @Override
    public Icon getAnimatedIcon() {
        return animatedIcon;
    }

    @Override
    public Icon getStaticIcon() {
        return staticIcon;
    }

    @Override
    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    @Override
    public long getPausedAtInMillis() {
        return pausedAtInMillis;
    }

    @Override
    public long getWhenInMillis() {
        return whenInMillis;
    }

    @Override
    public boolean getShowWhen() {
        return showWhen;
    }

    @Override
    public boolean getShowChronometer() {
        return showChronometer;
    }

    @Override
    public boolean getChronometerCountDown() {
        return chronometerCountDown;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public String getLocusId() {
        return locusId;
    }

    @Override
    public CharSequence getContentText() {
        return contentText;
    }

    @Override
    public String toString() {
        // String concatenation prints null for absent optional fields and each object's own
        // toString otherwise, listing properties in declaration order.
        return "OngoingActivityData{category=" + category
                + ", postTimeInMillis=" + postTimeInMillis
                + ", animatedIcon=" + animatedIcon
                + ", staticIcon=" + staticIcon
                + ", contentIntent=" + contentIntent
                + ", pausedAtInMillis=" + pausedAtInMillis
                + ", whenInMillis=" + whenInMillis
                + ", showWhen=" + showWhen
                + ", showChronometer=" + showChronometer
                + ", chronometerCountDown=" + chronometerCountDown
                + ", color=" + color
                + ", locusId=" + locusId
                + ", contentText=" + contentText
                + "}";
    }

    @Override
    public boolean equals(final Object o) {
        // An identity check returns early, before comparing all thirteen properties.
        if (o == this) {
            return true;
        }
        // Accepts any OngoingActivityData, not just this class, and reads the other side only
        // through its getters, so a different subclass with the same property values compares
        // equal.
        if (o instanceof OngoingActivityData) {
            final OngoingActivityData that = (OngoingActivityData) o;
            // Nullable references count null and null as equal and otherwise delegate to equals,
            // while primitives compare with ==. contentText is dereferenced without a null check
            // because builder-made instances never hold null there.
            return (this.category == null ? that.getCategory() == null : this.category.equals(that.getCategory()))
                    && this.postTimeInMillis == that.getPostTimeInMillis()
                    && (this.animatedIcon == null ? that.getAnimatedIcon() == null : this.animatedIcon.equals(that.getAnimatedIcon()))
                    && (this.staticIcon == null ? that.getStaticIcon() == null : this.staticIcon.equals(that.getStaticIcon()))
                    && (this.contentIntent == null ? that.getContentIntent() == null : this.contentIntent.equals(that.getContentIntent()))
                    && this.pausedAtInMillis == that.getPausedAtInMillis()
                    && this.whenInMillis == that.getWhenInMillis()
                    && this.showWhen == that.getShowWhen()
                    && this.showChronometer == that.getShowChronometer()
                    && this.chronometerCountDown == that.getChronometerCountDown()
                    && this.color == that.getColor()
                    && (this.locusId == null ? that.getLocusId() == null : this.locusId.equals(that.getLocusId()))
                    && this.contentText.equals(that.getContentText());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each property follows the same pattern: multiply the running hash by 1000003, then XOR
        // in that property's hash, with nulls contributing 0. Equal instances therefore hash
        // alike, and overflow in the multiplication simply wraps around.
        int h = 1;
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        // Folds the 64-bit long into 32 bits by XORing its high and low halves, the same value
        // Long.hashCode gives. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
        h ^= (int) ((postTimeInMillis >>> 32) ^ postTimeInMillis);
        h *= 1000003;
        h ^= (animatedIcon == null) ? 0 : animatedIcon.hashCode();
        h *= 1000003;
        h ^= (staticIcon == null) ? 0 : staticIcon.hashCode();
        h *= 1000003;
        h ^= (contentIntent == null) ? 0 : contentIntent.hashCode();
        h *= 1000003;
        h ^= (int) ((pausedAtInMillis >>> 32) ^ pausedAtInMillis);
        h *= 1000003;
        h ^= (int) ((whenInMillis >>> 32) ^ whenInMillis);
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= showWhen ? 1231 : 1237;
        h *= 1000003;
        h ^= showChronometer ? 1231 : 1237;
        h *= 1000003;
        h ^= chronometerCountDown ? 1231 : 1237;
        h *= 1000003;
        h ^= color;
        h *= 1000003;
        h ^= (locusId == null) ? 0 : locusId.hashCode();
        h *= 1000003;
        h ^= contentText.hashCode();
        return h;
    }
}
