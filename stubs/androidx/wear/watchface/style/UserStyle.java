// Stand-in for the androidx wear watchface style library's UserStyle (not served by any registry): the
// chosen option of every setting of a schema, from raw user style data.
package androidx.wear.watchface.style;

import androidx.wear.watchface.style.data.UserStyleWireFormat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UserStyle {
  private final Map<UserStyleSetting, UserStyleSetting.Option> selectedOptions = new LinkedHashMap<>();

  /**
   * Each setting of {@code schema} takes the option {@code userStyle} names for it; a setting the data
   * leaves out, or names an option the setting lacks, keeps its default option.
   */
  public UserStyle(UserStyleData userStyle, UserStyleSchema schema) {
    Map<String, byte[]> data = userStyle.getUserStyleMap();
    for (UserStyleSetting setting : schema.getUserStyleSettings()) {
      byte[] optionId = data.get(setting.getId().getValue());
      UserStyleSetting.Option option = optionId == null ? null : setting.getOptionForId(optionId);
      selectedOptions.put(setting, option == null ? setting.getDefaultOption() : option);
    }
  }

  /** Setting id to the chosen option's id, as sent to the watch face. */
  public UserStyleWireFormat toWireFormat() {
    Map<String, byte[]> map = new HashMap<>();
    for (Map.Entry<UserStyleSetting, UserStyleSetting.Option> entry : selectedOptions.entrySet()) {
      map.put(entry.getKey().getId().getValue(), entry.getValue().getId().getValue());
    }
    return new UserStyleWireFormat(map);
  }

  @Override
  public String toString() {
    return selectedOptions.toString();
  }
}
