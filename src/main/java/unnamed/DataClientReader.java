package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The final parameter is threaded through as the caller's continuation object.
 */
public interface DataClientReader {

    //Returns the data items with the given path.
    Object dataItemsWithPath(String path, Continuation co);
}
