/*
 * Describes one kind of detail view: its layout, how it matches a Bundle, and how it binds.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface DetailType
{
    int getLayoutRes();
    
    boolean matches(final Bundle p0);
    
    void bind(final View p0, final Bundle p1);
}
