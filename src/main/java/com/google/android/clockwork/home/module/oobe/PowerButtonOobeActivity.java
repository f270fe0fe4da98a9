/*
 * An onboarding screen that only inflates its layout on top of OobeBaseActivity.
 */
package com.google.android.clockwork.home.module.oobe;

import android.os.Bundle;

import unnamed.OobeBaseActivity;

public class PowerButtonOobeActivity extends OobeBaseActivity {

    public PowerButtonOobeActivity() {}
    
    @Override
    protected final void onCreate(Bundle save) {
    	super.onCreate(save);
    	setContentView(2131624252);
    }
}
