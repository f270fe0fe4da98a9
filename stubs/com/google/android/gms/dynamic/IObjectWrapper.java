// Stand-in for the Play services client library's IObjectWrapper (the binder interface that carries
// an object to a dynamically loaded module; not served, Play services is the maker's): the type
// GoogleCertificates hands and receives; ObjectWrapper is its local side, IObjectWrapper$Stub$Proxy
// its remote one.
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
