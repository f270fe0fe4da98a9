/*
 * Builds a counter key from a labelled code. The code picks a consent scope, and the key joins the
 * scope name and the label with a colon. Code 1 maps to calendar, 8 to quick settings and 5 to
 * media control. Codes 2–4, 6–7 and 9–14 map to the home scope. Code 0 throws
 * NullPointerException, any other code throws IllegalArgumentException, and the device type is
 * always wearable.
 */
package unnamed;

/** A counter key of the form "scope:label", grouped by consent scope. */
public final class WearCounterKey implements ConsentTarget, ConsentTargetHandle {
    private final String key;
    private final ConsentScope group;

    public WearCounterKey(LabelledCode desc) {
      int code = desc.getCode();
      int index = code - 1;
      if (code == 0) {
        // throw null raises a NullPointerException.
        throw null;
      }
      switch (index) {
        case 0:
          this.group = ConsentScope.WEAR_CALENDAR;
          break;
        case 7:
          this.group = ConsentScope.WEAR_QUICK_SETTINGS;
          break;
        case 4:
          this.group = ConsentScope.WEAR_MEDIA_CONTROL;
          break;
        case 1:
        case 2:
        case 3:
        case 5:
        case 6:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
          this.group = ConsentScope.WEAR_HOME;
          break;
        default:
          String st;
          // Codes 1 to 14 never reach this branch, so the message always ends with WET_MODE.
          switch (code) {
            case 1:
              st = "CALENDAR";
              break;
            case 2:
              st = "CONTACTS";
              break;
            case 3:
              st = "LAUNCHER";
              break;
            case 4:
              st = "GLOBAL_LAUNCHER";
              break;
            case 5:
              st = "MEDIA_CONTROLS";
              break;
            case 6:
              st = "NOTIFICATIONS";
              break;
            case 7:
              st = "OOBE";
              break;
            case 8:
              st = "QUICK_SETTINGS";
              break;
            case 9:
              st = "RECENTS";
              break;
            case 10:
              st = "REMOTE_INPUT";
              break;
            case 11:
              st = "SYSUI";
              break;
            case 12:
              st = "TILES";
              break;
            case 13:
              st = "WATCH_FACE";
              break;
            default:
              st = "WET_MODE";
              break;
          }
          throw new IllegalArgumentException("Unknown counter group ".concat(st));
      }
      // The key is scopeName, a colon, then the descriptor's label.
      this.key = String.format("%s:%s", this.group.scopeName, desc.getLabel());
    }

    @Override
    public final String getLabel() {
        // Returns the combined key, not the descriptor's label alone.
        return key;
    }

    @Override
    public final DeviceType getDeviceType() {
        return DeviceType.WEARABLE;
    }
}
