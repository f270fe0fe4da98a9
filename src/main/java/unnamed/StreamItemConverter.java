/*
 * Converts a StreamItem into a ValidationResult through its single method.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

public interface StreamItemConverter {
    ValidationResult convert(StreamItem streamItem);
}
