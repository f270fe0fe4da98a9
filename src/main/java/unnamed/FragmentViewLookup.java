/*
 * Resolves view ids against a fragment's root view. hasView reports whether that root exists, and
 * findViewById throws IllegalStateException when it does not, so callers should check hasView
 * first.
 */
package unnamed;

import android.view.View;

final class FragmentViewLookup extends ViewLookup {
    final HostFragment fragment;

    public FragmentViewLookup(HostFragment hostFragment) {
        this.fragment = hostFragment;
    }

    @Override // unnamed.ViewLookup
    public final View findViewById(int id) {
        View view = this.fragment.rootView;
        if (view != null) {
            return view.findViewById(id);
        }
        throw new IllegalStateException("Fragment " + this.fragment + " does not have a view");
    }

    @Override // unnamed.ViewLookup
    public final boolean hasView() {
        return this.fragment.rootView != null;
    }
}
