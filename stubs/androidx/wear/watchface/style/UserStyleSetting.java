// Stand-in for the androidx wear watchface style library's UserStyleSetting family (not served by any
// registry): one user-changeable setting of a watch face style schema, its options and its kinds, built
// from the schema's wire format. Only the members the project calls.
package androidx.wear.watchface.style;

import android.graphics.RectF;
import android.graphics.drawable.Icon;

import androidx.wear.complications.data.ComplicationType;
import androidx.wear.watchface.style.data.UserStyleSettingWireFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a setting from its wire format in two steps: each option wire format first becomes the
 * matching Option subclass, then the setting wire format's class picks the setting subclass, and
 * an unknown class at either step throws IllegalArgumentException. Layer ordinals from the wire
 * format index WatchFaceLayer.values(), and getDefaultOption reads the options list at the stored
 * default index. getOptionForId matches option ids by byte content, not by array identity.
 */
public abstract class UserStyleSetting {
  private final Id id;
  private final CharSequence displayName;
  private final CharSequence description;
  private final Icon icon;
  private final List<Option> options;
  private final int defaultOptionIndex;
  private final Collection<WatchFaceLayer> affectedWatchFaceLayers;

  UserStyleSetting(UserStyleSettingWireFormat wireFormat, List<Option> options) {
    this.id = new Id(wireFormat.mId);
    this.displayName = wireFormat.mDisplayName;
    this.description = wireFormat.mDescription;
    this.icon = wireFormat.mIcon;
    this.options = Collections.unmodifiableList(options);
    this.defaultOptionIndex = wireFormat.mDefaultOptionIndex;
    List<WatchFaceLayer> layers = new ArrayList<>();
    WatchFaceLayer[] all = WatchFaceLayer.values();
    for (int ordinal : wireFormat.mAffectsLayers) {
      layers.add(all[ordinal]);
    }
    this.affectedWatchFaceLayers = Collections.unmodifiableList(layers);
  }

  /** The setting of the kind the wire format's class names; unknown kinds throw. */
  static UserStyleSetting createFromWireFormat(UserStyleSettingWireFormat wireFormat) {
    List<Option> options = new ArrayList<>();
    for (UserStyleSettingWireFormat.OptionWireFormat option : wireFormat.mOptions) {
      options.add(Option.createFromWireFormat(option));
    }
    if (wireFormat instanceof UserStyleSettingWireFormat.BooleanUserStyleSettingWireFormat) {
      return new BooleanUserStyleSetting(wireFormat, options);
    } else if (wireFormat instanceof UserStyleSettingWireFormat.LongRangeUserStyleSettingWireFormat) {
      return new LongRangeUserStyleSetting(wireFormat, options);
    } else if (wireFormat instanceof UserStyleSettingWireFormat.DoubleRangeUserStyleSettingWireFormat) {
      return new DoubleRangeUserStyleSetting(wireFormat, options);
    } else if (wireFormat instanceof UserStyleSettingWireFormat.ListUserStyleSettingWireFormat) {
      return new ListUserStyleSetting(wireFormat, options);
    } else if (wireFormat instanceof UserStyleSettingWireFormat.ComplicationsUserStyleSettingWireFormat) {
      return new ComplicationSlotsUserStyleSetting(wireFormat, options);
    } else if (wireFormat instanceof UserStyleSettingWireFormat.CustomValueUserStyleSettingWireFormat) {
      return new CustomValueUserStyleSetting(wireFormat, options);
    }
    throw new IllegalArgumentException("Unknown UserStyleSettingWireFormat " + wireFormat);
  }

  public Id getId() {
    return id;
  }

  public CharSequence getDisplayName() {
    return displayName;
  }

  public CharSequence getDescription() {
    return description;
  }

  public Icon getIcon() {
    return icon;
  }

  public List<Option> getOptions() {
    return options;
  }

  public int getDefaultOptionIndex() {
    return defaultOptionIndex;
  }

  public Option getDefaultOption() {
    return options.get(defaultOptionIndex);
  }

  public Collection<WatchFaceLayer> getAffectedWatchFaceLayers() {
    return affectedWatchFaceLayers;
  }

  /** The option whose id is {@code id}, or null. */
  public Option getOptionForId(byte[] optionId) {
    for (Option option : options) {
      if (Arrays.equals(option.getId().getValue(), optionId)) {
        return option;
      }
    }
    return null;
  }

  @Override
  public String toString() {
    return "{" + id.getValue() + " : " + options + "}";
  }

  /** A setting's id, a string unique within its schema. */
  public static final class Id {
    private final String value;

    public Id(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof Id && ((Id) other).value.equals(value);
    }

    @Override
    public int hashCode() {
      return value.hashCode();
    }

    @Override
    public String toString() {
      return value;
    }
  }

  /** One choice of a setting. */
  public abstract static class Option {
    private final Id id;

    Option(UserStyleSettingWireFormat.OptionWireFormat wireFormat) {
      this.id = new Id(wireFormat.mId);
    }

    public Id getId() {
      return id;
    }

    static Option createFromWireFormat(UserStyleSettingWireFormat.OptionWireFormat wireFormat) {
      if (wireFormat instanceof UserStyleSettingWireFormat.BooleanOptionWireFormat) {
        return new BooleanUserStyleSetting.BooleanOption((UserStyleSettingWireFormat.BooleanOptionWireFormat) wireFormat);
      } else if (wireFormat instanceof UserStyleSettingWireFormat.LongRangeOptionWireFormat) {
        return new LongRangeUserStyleSetting.LongRangeOption((UserStyleSettingWireFormat.LongRangeOptionWireFormat) wireFormat);
      } else if (wireFormat instanceof UserStyleSettingWireFormat.DoubleRangeOptionWireFormat) {
        return new DoubleRangeUserStyleSetting.DoubleRangeOption((UserStyleSettingWireFormat.DoubleRangeOptionWireFormat) wireFormat);
      } else if (wireFormat instanceof UserStyleSettingWireFormat.ListOptionWireFormat) {
        return new ListUserStyleSetting.ListOption((UserStyleSettingWireFormat.ListOptionWireFormat) wireFormat);
      } else if (wireFormat instanceof UserStyleSettingWireFormat.ComplicationsOptionWireFormat) {
        return new ComplicationSlotsUserStyleSetting.ComplicationSlotsOption(
            (UserStyleSettingWireFormat.ComplicationsOptionWireFormat) wireFormat);
      } else if (wireFormat instanceof UserStyleSettingWireFormat.CustomValueOptionWireFormat) {
        return new CustomValueUserStyleSetting.CustomValueOption(wireFormat);
      }
      throw new IllegalArgumentException("Unknown OptionWireFormat " + wireFormat);
    }

    @Override
    public String toString() {
      return new String(id.getValue());
    }

    /** An option's id, bytes unique within its setting. */
    public static final class Id {
      private final byte[] value;

      public Id(byte[] value) {
        this.value = value;
      }

      public byte[] getValue() {
        return value;
      }

      @Override
      public boolean equals(Object other) {
        return other instanceof Id && Arrays.equals(((Id) other).value, value);
      }

      @Override
      public int hashCode() {
        return Arrays.hashCode(value);
      }
    }
  }

  /** An on/off setting. */
  public static final class BooleanUserStyleSetting extends UserStyleSetting {
    BooleanUserStyleSetting(UserStyleSettingWireFormat wireFormat, List<Option> options) {
      super(wireFormat, options);
    }

    public static final class BooleanOption extends Option {
      private final boolean value;

      BooleanOption(UserStyleSettingWireFormat.BooleanOptionWireFormat wireFormat) {
        super(wireFormat);
        this.value = wireFormat.mValue;
      }

      public boolean getValue() {
        return value;
      }
    }
  }

  /** A whole-number range; its bounds are the smallest and largest option values. */
  public static final class LongRangeUserStyleSetting extends UserStyleSetting {
    LongRangeUserStyleSetting(UserStyleSettingWireFormat wireFormat, List<Option> options) {
      super(wireFormat, options);
    }

    public long getMinimumValue() {
      long min = Long.MAX_VALUE;
      for (Option option : getOptions()) {
        min = Math.min(min, ((LongRangeOption) option).getValue());
      }
      return min;
    }

    public long getMaximumValue() {
      long max = Long.MIN_VALUE;
      for (Option option : getOptions()) {
        max = Math.max(max, ((LongRangeOption) option).getValue());
      }
      return max;
    }

    public static final class LongRangeOption extends Option {
      private final long value;

      LongRangeOption(UserStyleSettingWireFormat.LongRangeOptionWireFormat wireFormat) {
        super(wireFormat);
        this.value = wireFormat.mValue;
      }

      public long getValue() {
        return value;
      }
    }
  }

  /** A real-number range; its bounds are the smallest and largest option values. */
  public static final class DoubleRangeUserStyleSetting extends UserStyleSetting {
    DoubleRangeUserStyleSetting(UserStyleSettingWireFormat wireFormat, List<Option> options) {
      super(wireFormat, options);
    }

    public double getMinimumValue() {
      double min = Double.POSITIVE_INFINITY;
      for (Option option : getOptions()) {
        min = Math.min(min, ((DoubleRangeOption) option).getValue());
      }
      return min;
    }

    public double getMaximumValue() {
      double max = Double.NEGATIVE_INFINITY;
      for (Option option : getOptions()) {
        max = Math.max(max, ((DoubleRangeOption) option).getValue());
      }
      return max;
    }

    public static final class DoubleRangeOption extends Option {
      private final double value;

      DoubleRangeOption(UserStyleSettingWireFormat.DoubleRangeOptionWireFormat wireFormat) {
        super(wireFormat);
        this.value = wireFormat.mValue;
      }

      public double getValue() {
        return value;
      }
    }
  }

  /** A choice among named options. */
  public static final class ListUserStyleSetting extends UserStyleSetting {
    ListUserStyleSetting(UserStyleSettingWireFormat wireFormat, List<Option> options) {
      super(wireFormat, options);
    }

    public static final class ListOption extends Option {
      private final CharSequence displayName;
      private final Icon icon;

      ListOption(UserStyleSettingWireFormat.ListOptionWireFormat wireFormat) {
        super(wireFormat);
        this.displayName = wireFormat.mDisplayName;
        this.icon = wireFormat.mIcon;
      }

      public CharSequence getDisplayName() {
        return displayName;
      }

      public Icon getIcon() {
        return icon;
      }
    }
  }

  /** A choice among complication slot layouts. */
  public static final class ComplicationSlotsUserStyleSetting extends UserStyleSetting {
    ComplicationSlotsUserStyleSetting(UserStyleSettingWireFormat wireFormat, List<Option> options) {
      super(wireFormat, options);
    }

    public static final class ComplicationSlotsOption extends Option {
      private final CharSequence displayName;
      private final Icon icon;
      private final Collection<ComplicationSlotOverlay> complicationSlotOverlays;

      ComplicationSlotsOption(UserStyleSettingWireFormat.ComplicationsOptionWireFormat wireFormat) {
        super(wireFormat);
        this.displayName = wireFormat.mDisplayName;
        this.icon = wireFormat.mIcon;
        List<ComplicationSlotOverlay> overlays = new ArrayList<>();
        for (UserStyleSettingWireFormat.ComplicationOverlayWireFormat overlay : wireFormat.mComplicationOverlays) {
          overlays.add(new ComplicationSlotOverlay(overlay));
        }
        this.complicationSlotOverlays = Collections.unmodifiableList(overlays);
      }

      public CharSequence getDisplayName() {
        return displayName;
      }

      public Icon getIcon() {
        return icon;
      }

      public Collection<ComplicationSlotOverlay> getComplicationSlotOverlays() {
        return complicationSlotOverlays;
      }
    }

    /** What an option changes in one slot; null fields leave the slot as it is. */
    public static final class ComplicationSlotOverlay {
      private final int complicationSlotId;
      private final Boolean enabled;
      private final ComplicationSlotBounds complicationSlotBounds;

      ComplicationSlotOverlay(UserStyleSettingWireFormat.ComplicationOverlayWireFormat wireFormat) {
        this.complicationSlotId = wireFormat.mComplicationSlotId;
        this.enabled = wireFormat.mEnabled;
        this.complicationSlotBounds =
            wireFormat.mPerComplicationTypeBounds == null
                ? null
                : new ComplicationSlotBounds(wireFormat.mPerComplicationTypeBounds);
      }

      public int getComplicationSlotId() {
        return complicationSlotId;
      }

      public Boolean getEnabled() {
        return enabled;
      }

      public ComplicationSlotBounds getComplicationSlotBounds() {
        return complicationSlotBounds;
      }
    }

    /** A slot's bounds for each complication type, as fractions of the screen. */
    public static final class ComplicationSlotBounds {
      private final Map<ComplicationType, RectF> perComplicationTypeBounds = new LinkedHashMap<>();

      ComplicationSlotBounds(Map<Integer, RectF> boundsByWireType) {
        for (Map.Entry<Integer, RectF> entry : boundsByWireType.entrySet()) {
          perComplicationTypeBounds.put(ComplicationType.fromWireType(entry.getKey()), entry.getValue());
        }
      }

      public Map<ComplicationType, RectF> getPerComplicationTypeBounds() {
        return perComplicationTypeBounds;
      }
    }
  }

  /** A setting whose value the watch face keeps itself. */
  public static final class CustomValueUserStyleSetting extends UserStyleSetting {
    CustomValueUserStyleSetting(UserStyleSettingWireFormat wireFormat, List<Option> options) {
      super(wireFormat, options);
    }

    public static final class CustomValueOption extends Option {
      CustomValueOption(UserStyleSettingWireFormat.OptionWireFormat wireFormat) {
        super(wireFormat);
      }
    }
  }
}
