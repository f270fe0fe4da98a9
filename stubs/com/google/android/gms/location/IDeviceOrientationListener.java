// Stand-in for the Play services location API's device orientation listener binder interface
// (the project's IDeviceOrientationListener$Stub implements it; no call of it is made).
package com.google.android.gms.location;

import android.os.IInterface;

public interface IDeviceOrientationListener extends IInterface {
}
