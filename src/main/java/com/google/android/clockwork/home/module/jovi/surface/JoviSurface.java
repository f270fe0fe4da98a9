/*
 * Contract for tray content: a surface gets a lifecycle owner, a root for its views and the
 * hosting activity, then receives account updates, network updates and finish.
 */
package com.google.android.clockwork.home.module.jovi.surface;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.view.ViewGroup;

public interface JoviSurface {
    void finish();

    void initialize$51662RJ4E9NMIP1FC5P66Q1FDHKMCPB3F5HMOP9F9HKMCPB3F5HMOPAFETN6ASHR9HGMSP3IDTKM8BRMD5INEBQMD5INEHRIDTQN0EQCC5N68SJFD5I2UOBGE0NK2ORKD5R6IT3P7DD2ILG_0(LifecycleOwner lifecycleOwner, ViewGroup root, Activity activity);

    void onAccountsUpdate$51666RRD5TJMURR7DHIIUORFDLMMURHFCDNMOR35CDQ2UIBDDLQN8OB2DHIKOQBJEGTIILG_0();

    void onActiveNetworkUpdate$514IILG_0();
}
