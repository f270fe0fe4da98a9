/*
 * An onboarding screen that inflates its layout and gives its skip and next buttons to listeners
 * built with this activity.
 */
package com.google.android.clockwork.home.module.oobe;

import android.os.Bundle;

import unnamed.CardsSkipListener;
import unnamed.CardsNextListener;
import unnamed.OobeBaseActivity;

public class CardsAppearHereActivity extends OobeBaseActivity {
	public CardsAppearHereActivity() {}

	@Override
	protected final void onCreate(Bundle save) {
	    super.onCreate(save);
	    setContentView(2131624249);
	    findViewById(R.id.skip).setOnClickListener(new CardsSkipListener(this));
	    findViewById(2131428111).setOnClickListener(new CardsNextListener(this));
	}
}
