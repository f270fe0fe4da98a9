// Stand-in for the internal stitch binder library's BinderProvider (not served by any registry):
// something, such as an application or activity, that hands out its Binder.
package com.google.android.libraries.stitch.binder;

public interface BinderProvider {
  Binder getBinder();
}
