package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The final parameter is threaded through as the caller's continuation object.
 */
public interface DataClientWriter {

    //Creates a data item on the local data layer corresponding to the given data.
    Object putDataItemForLocalNode(String path, byte[] data, Continuation co);
}
