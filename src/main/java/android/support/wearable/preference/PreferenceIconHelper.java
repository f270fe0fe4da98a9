/*
 * Adapts preference icons for display and assembles ComplicationData values. The static methods
 * walk a PreferenceGroup tree and wrap each preference's icon in a layered drawable resource. The
 * instance side is a builder: each setter checks its field against the complication type through
 * ComplicationData and stores it in one shared Bundle. build() then checks the required fields and
 * creates a ComplicationData from that type and Bundle. Setters return this, so calls can be
 * chained before build.
 */
package android.support.wearable.preference;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;

import com.google.android.wearable.app.R;

@TargetApi(23)
public final class PreferenceIconHelper {
    /**
     * Field values keyed by field name; every setter writes here, and build hands this same Bundle
     * to the new ComplicationData.
     */
    public final Bundle mFields;
    /**
     * Complication type fixed at construction; it decides which fields are valid and which are
     * required.
     */
    public final int mType;

    /**
     * Depth-first: a child's icon is wrapped before that child's own children are visited, so
     * nested groups at any depth are covered.
     */
    public static void wrapAllIconsInGroup(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            wrapIcon(preference);
            if (preference instanceof PreferenceGroup) {
                wrapAllIconsInGroup((PreferenceGroup) preference);
            }
        }
    }

    public static void wrapIcon(Preference preference) {
        Drawable icon = preference.getIcon();
        if (icon != null) {
            Context context = preference.getContext();
            // Skips wrapping when the icon is already a LayerDrawable with a nested_icon layer, so
            // calling this twice on the same preference does not nest the wrapper again.
            if (!((icon instanceof LayerDrawable) && ((LayerDrawable) icon).findDrawableByLayerId(R.id.nested_icon) != null)) {
                // A fresh wrapper drawable is loaded on each call, and the original icon is placed
                // in its nested_icon layer.
                LayerDrawable layers = (LayerDrawable) context.getDrawable(R.drawable.preference_wrapped_icon);
                layers.setDrawableByLayerId(R.id.nested_icon, icon);
                icon = layers;
            }
            preference.setIcon(icon);
        }
    }

    public PreferenceIconHelper(ComplicationData data) {
        this.mType = data.mType;
        // Cloning the Bundle lets later setters change this builder without changing the source
        // data's own field Bundle.
        this.mFields = (Bundle) data.mFields.clone();
    }

    public PreferenceIconHelper(int type) {
        this.mType = type;
        this.mFields = new Bundle();
        // Types 4 and 7 start with image style 1; this goes through setImageStyle, so its type
        // check runs here too.
        if (type == 7 || type == 4) {
            setImageStyle(1);
        }
    }

    public final PreferenceIconHelper setLongTitle(ComplicationText longTitle) {
        putFieldIfNotNull("LONG_TITLE", longTitle);
        return this;
    }

    public final PreferenceIconHelper setLongText(ComplicationText longText) {
        putFieldIfNotNull("LONG_TEXT", longText);
        return this;
    }

    public final PreferenceIconHelper setShortTitle(ComplicationText shortTitle) {
        putFieldIfNotNull("SHORT_TITLE", shortTitle);
        return this;
    }

    public final PreferenceIconHelper setShortText(ComplicationText shortText) {
        putFieldIfNotNull("SHORT_TEXT", shortText);
        return this;
    }

    public final PreferenceIconHelper setIcon(Icon icon) {
        putFieldIfNotNull("ICON", icon);
        return this;
    }

    public final PreferenceIconHelper setBurnInProtectionIcon(Icon burnInProtectionIcon) {
        putFieldIfNotNull("ICON_BURN_IN_PROTECTION", burnInProtectionIcon);
        return this;
    }

    public final PreferenceIconHelper setSmallImage(Icon smallImage) {
        putFieldIfNotNull("SMALL_IMAGE", smallImage);
        return this;
    }

    public final PreferenceIconHelper setImageStyle(int imageStyle) {
        // Throws before anything is written if IMAGE_STYLE is not allowed for this type.
        ComplicationData.checkFieldValidForTypeThrowingException("IMAGE_STYLE", this.mType);
        this.mFields.putInt("IMAGE_STYLE", imageStyle);
        return this;
    }

    public final PreferenceIconHelper setLargeImage(Icon largeImage) {
        putFieldIfNotNull("LARGE_IMAGE", largeImage);
        return this;
    }

    public final PreferenceIconHelper setTapAction(PendingIntent tapAction) {
        putFieldIfNotNull("TAP_ACTION", tapAction);
        return this;
    }

    @Deprecated
    public final PreferenceIconHelper setContentDescription(ComplicationText contentDescription) {
        putFieldIfNotNull("CONTENT_DESCRIPTION", contentDescription);
        return this;
    }

    public final PreferenceIconHelper setImageContentDescription(ComplicationText imageContentDescription) {
        putFieldIfNotNull("IMAGE_CONTENT_DESCRIPTION", imageContentDescription);
        return this;
    }

    public final ComplicationData build() {
        // Every field listed as required for the type must be present; a missing one throws with a
        // message naming the field and the type number.
        for (String field : ComplicationData.REQUIRED_FIELDS[this.mType]) {
            if (!this.mFields.containsKey(field)) {
                // The computed capacity is only a size hint; the StringBuilder grows if the
                // message is longer.
                throw new IllegalStateException(new StringBuilder(String.valueOf(field).length() + 39).append("Field ").append(field).append(" is required for type ").append(this.mType).toString());
            } else if (this.mFields.containsKey("ICON_BURN_IN_PROTECTION") && !this.mFields.containsKey("ICON")) {
                // A burn-in protection icon or burn-in small image is rejected unless its base
                // ICON or SMALL_IMAGE is also set.
                throw new IllegalStateException("Field ICON must be provided when field ICON_BURN_IN_PROTECTION is provided.");
            } else if (this.mFields.containsKey("SMALL_IMAGE_BURN_IN_PROTECTION") && !this.mFields.containsKey("SMALL_IMAGE")) {
                throw new IllegalStateException("Field SMALL_IMAGE must be provided when field SMALL_IMAGE_BURN_IN_PROTECTION is provided.");
            }
        }
        return new ComplicationData(this.mType, this.mFields);
    }

    /**
     * Unlike putFieldIfNotNull, the float is stored straight after the type check, since a
     * primitive has no null case.
     */
    public final void putFloatField(String field, float value) {
        ComplicationData.checkFieldValidForTypeThrowingException(field, this.mType);
        this.mFields.putFloat(field, value);
    }

    /**
     * The field is checked against the type even when the value is null. A null value clears any
     * earlier value, so a setter can unset a field. Strings and Parcelables such as Icon and
     * PendingIntent are stored by their own type, and anything else throws
     * IllegalArgumentException.
     */
    public final void putFieldIfNotNull(String field, Object object) {
        ComplicationData.checkFieldValidForTypeThrowingException(field, this.mType);
        if (object == null) {
            this.mFields.remove(field);
        } else if (object instanceof String) {
            this.mFields.putString(field, (String) object);
        } else if (object instanceof Parcelable) {
            this.mFields.putParcelable(field, (Parcelable) object);
        } else {
            throw new IllegalArgumentException("Unexpected object type: " + object.getClass());
        }
    }
}
