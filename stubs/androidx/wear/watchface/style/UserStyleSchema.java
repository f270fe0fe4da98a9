// Stand-in for the androidx wear watchface style library's UserStyleSchema (not served by any registry):
// the settings a watch face offers, in its own order, read from the schema's wire format.
package androidx.wear.watchface.style;

import androidx.wear.watchface.style.data.UserStyleSchemaWireFormat;
import androidx.wear.watchface.style.data.UserStyleSettingWireFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserStyleSchema {
  private final List<UserStyleSetting> userStyleSettings;

  public UserStyleSchema(UserStyleSchemaWireFormat wireFormat) {
    List<UserStyleSetting> settings = new ArrayList<>();
    for (UserStyleSettingWireFormat setting : wireFormat.mSchema) {
      settings.add(UserStyleSetting.createFromWireFormat(setting));
    }
    this.userStyleSettings = Collections.unmodifiableList(settings);
  }

  public List<UserStyleSetting> getUserStyleSettings() {
    return userStyleSettings;
  }

  @Override
  public String toString() {
    return "[" + userStyleSettings + "]";
  }
}
