/*
 * A freezable data item that exposes its Uri, a metadata map and a raw byte payload.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.data.Freezable;
import java.util.Map;

public interface DataItem2 extends Freezable {
    Uri getUri();

    Map getMetadata();

    byte[] getData();
}
