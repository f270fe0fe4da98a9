/*
 * Callback that writes content into an output object, which each implementation casts to a stream.
 */
package unnamed;

import java.io.IOException;

interface StreamWriter2 {
    void writeTo(Object out) throws IOException;
}
