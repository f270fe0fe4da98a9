// Stand-in for the androidx wear watchface style library's UserStyleData (not served by any registry).
package androidx.wear.watchface.style;

import java.util.Map;

/** A watch face's user style in raw form: the selected option id of each setting, by setting id. */
public final class UserStyleData {
  private final Map<String, byte[]> userStyleMap;

  public UserStyleData(Map<String, byte[]> userStyleMap) {
    this.userStyleMap = userStyleMap;
  }

  public Map<String, byte[]> getUserStyleMap() {
    return userStyleMap;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("{");
    for (Map.Entry<String, byte[]> entry : userStyleMap.entrySet()) {
      if (sb.length() > 1) {
        sb.append(", ");
      }
      sb.append(entry.getKey()).append('=').append(new String(entry.getValue()));
    }
    return sb.append('}').toString();
  }
}
