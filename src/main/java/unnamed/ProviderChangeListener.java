/*
 * A single callback taking two component names; switchProvider takes one as its argument.
 */
package unnamed;

import android.content.ComponentName;

public interface ProviderChangeListener {
    void onChanged(ComponentName componentName, ComponentName componentName2);
}
