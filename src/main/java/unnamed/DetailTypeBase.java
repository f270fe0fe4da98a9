/*
 * Base detail type that tags a Bundle with a subclass's class name. matches recognises that tag,
 * and bind always runs parseData on the Bundle first, then passes the parsed object to bindView.
 * Subclasses supply only the layout id and these two steps.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public abstract class DetailTypeBase implements DetailType {
    private final int layoutRes;
    
    protected abstract void bindView(final View p0, final Object p1);
    
    protected abstract Object parseData(final Bundle p0);
    
    protected DetailTypeBase(final int layoutRes) {
        this.layoutRes = layoutRes;
    }
    
    @Override
    public final int getLayoutRes() {
        return this.layoutRes;
    }
    
    public static Bundle createBundle(final Class clazz) {
        final Bundle bundle = new Bundle();
        // matches compares this value with getClass().getName(), so clazz must be the concrete
        // subclass itself, not a parent type.
        bundle.putString("data-detail-type", clazz.getName());
        return bundle;
    }
    
    @Override
    public final boolean matches(final Bundle bundle) {
        // If the key is absent, getString returns null and equals returns false, so no exception
        // is thrown.
        return this.getClass().getName().equals(bundle.getString("data-detail-type"));
    }
    
    @Override
    public final void bind(final View view, final Bundle bundle) {
        this.bindView(view, this.parseData(bundle));
    }
}
