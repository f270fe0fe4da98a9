/*
 * Asks the user to sign in again to the Google account named in the starting intent, and starts a
 * re-authentication transfer when they tap. onCreate checks for the account_name extra, fills the
 * shared list layout with the name and a prompt, and finds the matching Google account on the
 * device. A missing extra or a missing account closes the activity. If the account is found,
 * onCreate loads its owner avatar into the avatar view through a People API client. A tap builds
 * transfer options that target that account with reauth set. onDestroy disconnects the client and
 * removes the controller's accounts listener.
 */
package com.google.android.clockwork.home.accounts;

import com.google.android.gms.common.api.GoogleApiClient;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.clockwork.common.accountsync.RemoteAccount;
import com.google.android.clockwork.common.accountsync.TransferOptions;
import com.google.android.gms.people.People;
import com.google.android.wearable.libs.contactpicker.view.CircledAvatarView;

import unnamed.AccountIconLoader;
import unnamed.AccountManagerProvider;
import unnamed.AccountRequestBuilder;
import unnamed.ActivityLauncher;
import unnamed.BaseActivity2;
import unnamed.HomeHelper;
import unnamed.LogUtil;

import androidx.wear.ambient.AmbientMode;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * Activity shown by the watch to request account re-authentication.
 */
@SuppressWarnings("AndroidApiChecker")
public class ReauthenticateAccountActivity
        extends BaseActivity2
        implements View.OnClickListener {

    /**
     * Built before the intent is checked, so it is non-null in onDestroy even when onCreate
     * returns early.
     */
    private AccountIconLoader reauthController;
    private String accountName;
    /**
     * Stays null if onCreate returns before building it, which is why onDestroy checks it.
     */
    private GoogleApiClient apiClient;

    @Override
    public final void onClick(View view) {
        AccountIconLoader controller = reauthController;

        // The account is identified by the name from the intent plus the "com.google" account
        // type.
        RemoteAccount account =
                new RemoteAccount(accountName, "com.google", true);
        HomeHelper wepRule = controller.homeHelper;
        // Always null here, because onCreate builds the controller without an ambient holder.
        MultiTargetHolder accountEncryptor = controller.selfWrapper;

        AccountRequestBuilder accountRequest = HomeHelper.createDefaultOptions();
        accountRequest.targetAccount = account;
        // The default options are changed in two ways: the target is set to the named account, and
        // reauth is set to true.
        accountRequest.reauth = true;
        TransferOptions options = accountRequest.build();
        wepRule.startTransfer(options, accountEncryptor);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AccountManager accountManager = AccountManager.get(this);

        reauthController = new AccountIconLoader(
                new ActivityLauncher(this, 0),
                new AccountManagerProvider(accountManager, 0),
                new HomeHelper((Context) this, (byte[]) null),
                null);

        Intent startingIntent = getIntent();
        // A missing intent and a missing account_name extra both close the activity before any
        // layout is set.
        if (startingIntent == null || startingIntent.getStringExtra("account_name") == null) {
            LogUtil.error("ReauthAccountActivity",
                    "Reauthenticate activity called with no account_name.");
            finish();
            return;
        }

        setContentView(R.layout.list_content_layout);
        accountName = startingIntent.getStringExtra("account_name");

        TextView displayedAccountField = (TextView)findViewById(R.id.displayed_account_name);
        // A weight of 1 lets the account name take the row's spare width.
        displayedAccountField.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.f));
        displayedAccountField.setVisibility(View.VISIBLE);
        displayedAccountField.setText(accountName);
        // There is no add action on this screen, so the add button is hidden.
        findViewById(R.id.add_button).setVisibility(View.GONE);

        ((TextView)findViewById(R.id.account_action_label)).setText(
                getString(R.string.reauthenticate_activity_prompt));

        // A tap on any of these four views starts the same re-authentication.
        findViewById(R.id.account_add_button).setOnClickListener(this);
        findViewById(R.id.list_content_prompt).setOnClickListener(this);
        findViewById(R.id.displayed_account_name).setOnClickListener(this);
        findViewById(R.id.account_action_label).setOnClickListener(this);

        People.PeopleOptions1p apiOptions = new People.PeopleOptions1p.Builder().setClientApplicationId(80).build();
        apiClient = new GoogleApiClient.Builder(this).addApi(People.API, apiOptions).build();

        // connect() returns at once, and the avatar request below is made on this client while it
        // connects.
        apiClient.connect();
        GcoreAccountsRetriever avatarHolder = new GcoreAccountsRetriever(this, apiClient);
        String accountName = this.accountName;
        Account account = null;
        // Searches the device's Google accounts by exact name; the first match is used.
        for (Account candidate : accountManager.getAccountsByType("com.google")) {
            if (accountName.equals(candidate.name)) {
                account = candidate;
                break;
            }
        }
        if (account == null) {
            // An account that is not on the device ends the activity; the already-connected client
            // is released later in onDestroy.
            finish();
            return;
        }

        TextView promptView = (TextView)findViewById(R.id.list_content_prompt);
        promptView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        promptView.setText(R.string.reauthentication_needed_description);

        avatarHolder.avatarView = (CircledAvatarView) findViewById(R.id.account_avatar);
        // The avatar size in pixels comes from a dimension resource and is passed to the callback
        // together with the holder.
        int avatarSizePx =
                avatarHolder.context.getResources().getDimensionPixelSize(R.dimen.transfer_account_avatar_size);
        GoogleApiClient delegate = avatarHolder.googleApiClient;
        // Requests the owner avatar for the matched account; the result arrives later in
        // AvatarResultCallback.
        People.ImageApi.loadOwnerAvatar(delegate, account.name, null, 1, 0)
                .setResultCallback(new AvatarResultCallback(avatarHolder, avatarSizePx));

        // Called with null, since this screen has no requesting package.
        reauthController.loadAccountIcon(null);
    }
    @Override
    protected final void onDestroy() {
        if(apiClient != null) {
            apiClient.disconnect();
        }
        apiClient = null;
        // The listener is removed only when the controller holds one.
        if (reauthController.accountsListener != null) {
            reauthController.accountsRegistry.removeListener(reauthController.accountsListener);
        }
        super.onDestroy();
    }
}
