/*
 * Checked exception built from a Play services Status, whose toString becomes the message.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class LicenseException extends Exception {

  public LicenseException(Status status) {
    super(status.toString());
  }
}
