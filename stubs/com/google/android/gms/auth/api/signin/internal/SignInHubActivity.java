// Stand-in for the sign-in hub activity of the sign-in service, which is not part of this build.
// Sign-in is not available here: the user stays signed out, so the activity finishes at once with
// RESULT_CANCELED.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
