// Stand-in for androidx.wear.watchface's style wire format (watchface-style is not served by Maven
// Central): one user style setting of a watch face schema as sent over binder. The nested subclasses
// say the setting's kind and carry each option kind's own fields.
package androidx.wear.watchface.style.data;

import android.graphics.RectF;
import android.graphics.drawable.Icon;

import androidx.versionedparcelable.VersionedParcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserStyleSettingWireFormat implements VersionedParcelable {
    public String mId = "";
    public CharSequence mDisplayName = "";
    public CharSequence mDescription = "";
    public Icon mIcon;
    public List<OptionWireFormat> mOptions = new ArrayList<>();
    public int mDefaultOptionIndex;
    /** WatchFaceLayer ordinals. */
    public List<Integer> mAffectsLayers = new ArrayList<>();

    public UserStyleSettingWireFormat() {
    }

    public static class BooleanUserStyleSettingWireFormat extends UserStyleSettingWireFormat {}

    public static class LongRangeUserStyleSettingWireFormat extends UserStyleSettingWireFormat {}

    public static class DoubleRangeUserStyleSettingWireFormat extends UserStyleSettingWireFormat {}

    public static class ListUserStyleSettingWireFormat extends UserStyleSettingWireFormat {}

    public static class ComplicationsUserStyleSettingWireFormat extends UserStyleSettingWireFormat {}

    public static class CustomValueUserStyleSettingWireFormat extends UserStyleSettingWireFormat {}

    /** One option: its id bytes, and in the subclasses the fields of its kind. */
    public static class OptionWireFormat implements VersionedParcelable {
        public byte[] mId = new byte[0];
    }

    public static class BooleanOptionWireFormat extends OptionWireFormat {
        public boolean mValue;
    }

    public static class LongRangeOptionWireFormat extends OptionWireFormat {
        public long mValue;
    }

    public static class DoubleRangeOptionWireFormat extends OptionWireFormat {
        public double mValue;
    }

    public static class ListOptionWireFormat extends OptionWireFormat {
        public CharSequence mDisplayName = "";
        public Icon mIcon;
    }

    public static class ComplicationsOptionWireFormat extends OptionWireFormat {
        public CharSequence mDisplayName = "";
        public Icon mIcon;
        public List<ComplicationOverlayWireFormat> mComplicationOverlays = new ArrayList<>();
    }

    public static class CustomValueOptionWireFormat extends OptionWireFormat {
    }

    /** One slot's overlay: slot id, enabled state (null: unchanged), bounds by wire complication type (null: unchanged). */
    public static class ComplicationOverlayWireFormat implements VersionedParcelable {
        public int mComplicationSlotId;
        public Boolean mEnabled;
        public Map<Integer, RectF> mPerComplicationTypeBounds;
    }
}
