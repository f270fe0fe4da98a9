/*
 * Holds one AtomicBoolean, shared across threads for the whole process and initially false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SharedFlags
{
    public static final AtomicBoolean flag;
    
    static {
        flag = new AtomicBoolean();
    }
}
