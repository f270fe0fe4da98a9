/*
 * An onboarding screen that only shows a fixed layout and has no buttons of its own.
 */
package com.google.android.clockwork.home.module.oobe;

import android.os.Bundle;

import unnamed.OobeBaseActivity;

public class JumpToWatchFaceActivity  extends OobeBaseActivity {
	public JumpToWatchFaceActivity() {}
	
	@Override
	protected final void onCreate(Bundle save) {
	    super.onCreate(save);
	    setContentView(2131624250);
	}
}
