/*
 * A Hilt fragment-level component that only holds the app component it was given.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponent;

public final class ProviderHolder2 implements GeneratedComponent, dagger.hilt.android.components.FragmentComponent {
    public AppComponent component;

    public ProviderHolder2() {
    }

    public ProviderHolder2(AppComponent appComponent) {
        this();
        this.component = appComponent;
    }
}
