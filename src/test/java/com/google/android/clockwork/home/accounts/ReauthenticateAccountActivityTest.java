package com.google.android.clockwork.home.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.LauncherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Accounts: in the started launcher, the reauthentication screen shows the named Google
 * account, and its button asks the phone, through the companion relay, to sign that account in
 * again; without an account name it closes at once. The account manager finds the launcher's
 * authenticator.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the launcher's
// process-wide state starts fresh, as in a new process, and no other test sees it.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.reauthenticateaccountactivity")
public final class ReauthenticateAccountActivityTest {
    @Test
    public void showsAccountAndAsksPhoneToReauthenticate() {
        Application application = RuntimeEnvironment.getApplication();
        LauncherTestSupport.startLongLivedProcess(application);
        shadowOf(AccountManager.get(application))
                .addAccount(new Account("kim@example.com", "com.google"));
        while (shadowOf(application).getNextStartedService() != null) {
            // The start's own services.
        }

        ReauthenticateAccountActivity unnamedActivity =
                Robolectric.buildActivity(ReauthenticateAccountActivity.class).setup().get();
        assertTrue(unnamedActivity.isFinishing());

        ReauthenticateAccountActivity activity = Robolectric.buildActivity(
                ReauthenticateAccountActivity.class,
                new Intent(application, ReauthenticateAccountActivity.class)
                        .putExtra("account_name", "kim@example.com"))
                .setup().get();
        assertEquals("kim@example.com",
                ((TextView) activity.findViewById(R.id.displayed_account_name)).getText().toString());
        // The account name and the description fit on the watch's screen.
        View decor = activity.getWindow().getDecorView();
        LauncherTestSupport.layOutOnScreen(decor);
        for (int id : new int[] {R.id.displayed_account_name, R.id.list_content_prompt}) {
            View view = activity.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view.getHeight() > 0 && at[1] + view.getHeight() <= 454);
        }

        activity.findViewById(R.id.account_add_button).performClick();
        Intent relay = shadowOf(application).getNextStartedService();
        assertNotNull("relay asked", relay);
        assertEquals("com.google.android.clockwork.settings.RELAY_RPC_TO_COMPANION", relay.getAction());
        Bundle options = relay.getBundleExtra("requestData").getBundle("transfer_options");
        assertTrue(options.getBoolean("reauth"));
        assertEquals("kim@example.com", options.getBundle("target_account").getString("name"));
    }

    /** The account manager finds the authenticator of the accounts that contacts sync adds. */
    @Test
    public void authenticatorAnswersForClockworkAccounts() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("android.accounts.AccountAuthenticator")
                .setPackage(application.getPackageName());
        ServiceInfo info = application.getPackageManager()
                .resolveService(bind, PackageManager.GET_META_DATA).serviceInfo;
        XmlResourceParser xml = info.loadXmlMetaData(
                application.getPackageManager(), "android.accounts.AccountAuthenticator");
        while (xml.next() != XmlResourceParser.START_TAG) {
            // To the account-authenticator element.
        }
        assertEquals("clockwork.accounts",
                xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"));

        Service service = Robolectric.buildService(
                Class.forName(info.name).asSubclass(Service.class), bind).create().get();
        assertNotNull(IAccountAuthenticator.Stub.asInterface(service.onBind(bind)));
    }
}
