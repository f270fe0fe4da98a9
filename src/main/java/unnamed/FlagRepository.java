/*
 * Reads and changes the enabled state of flags, tells whether a flag is overridden, lists all
 * flags, and persists changes through save, which may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface FlagRepository {
    void resetFlag(TogglableFlag flag);
    void setEnabled(TogglableFlag flag, boolean enabled);
    boolean isEnabled(TogglableFlag flag);
    boolean isOverridden(TogglableFlag flag);
    List getFlags();
    void save() throws IOException;
}
