/*
 * Asks the user to add an account, usually for the app named in the starting intent, and starts an
 * account transfer when they tap. onCreate builds an AccountIconLoader controller from a launcher,
 * an account-manager provider, a HomeHelper and an ambient holder. It then styles the shared list
 * layout from intent extras and asks the controller to load the icon for the given package. A tap
 * builds default transfer options and hands them to the controller's HomeHelper. onDestroy removes
 * the controller's accounts listener.
 */
package com.google.android.clockwork.home.accounts;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.wearable.view.CircularButton;
import android.view.View;
import android.widget.TextView;

import androidx.wear.ambient.AmbientMode;

import unnamed.AccountIconLoader;
import unnamed.AccountManagerProvider;
import unnamed.AccountRequestBuilder;
import unnamed.ActivityLauncher;
import unnamed.BaseActivity2;
import unnamed.HomeHelper;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.common.accountsync.TransferOptions;

/**
 * Activity shown by the watch to request an account to be added.
 */
@SuppressWarnings("AndroidApiChecker")
public class AddAccountActivity extends BaseActivity2 implements View.OnClickListener {

    /**
     * Created in onCreate and read by both onClick and onDestroy, so neither of them may run
     * before onCreate.
     */
    private AccountIconLoader addAccountController;

    public AccountManager accountManager;


    @Override
    public final void onClick(View loadingAccounts) {

        AccountIconLoader controller = addAccountController;
        HomeHelper wepRule = controller.homeHelper;
        MultiTargetHolder ambientController = controller.selfWrapper;

        AccountRequestBuilder accountRequest= HomeHelper.createDefaultOptions();
        TransferOptions options = accountRequest.build();
        // The transfer is started together with the controller's MultiTargetHolder, which wraps
        // this activity.
        wepRule.startTransfer(options, ambientController);
        // Records on the controller that a transfer was started from this screen.
        controller.accountsChanged = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // White means "not given": a color extra equal to white is treated like a missing extra
        // and leaves the layout's own color.
        final int addIconColorDefault = 0xFFFFFFFF;
        final int contentBackgroundColorDefault = 0xFFFFFFFF;

        accountManager = AccountManager.get(this);

        addAccountController = new AccountIconLoader(
                new ActivityLauncher(this, 1),
                new AccountManagerProvider(this, 1),
                new HomeHelper((Context) this, (byte[]) null),
                new MultiTargetHolder(this));

        Intent startingIntent = getIntent();
        String appName = startingIntent.getStringExtra("app_name");
        String packageName = startingIntent.getStringExtra("package_name");
        int addIconBackgroundColor = startingIntent.getIntExtra("icon_color", addIconColorDefault);
        int contentBackgroundColor = startingIntent.getIntExtra(
                "background_color", contentBackgroundColorDefault);

        setContentView(R.layout.list_content_layout);

        if(contentBackgroundColor != contentBackgroundColorDefault) {
            findViewById(R.id.content_layout)
                    .setBackgroundColor(contentBackgroundColor);
        }
        if(addIconBackgroundColor != addIconColorDefault) {
            ((CircularButton) findViewById(R.id.account_add_button))
                    .setColor(addIconBackgroundColor);
        }

        // The shared layout's account details title is not used on this screen.
        findViewById(R.id.account_details_title).setVisibility(View.GONE);

        TextView promptView = (TextView)findViewById(R.id.list_content_prompt);
        // Without an app_name extra a generic prompt is shown; otherwise the prompt names the app.
        if(appName == null) {
            promptView.setText(
                    getString(R.string.add_account_activity_default_prompt_text));
        } else {
            promptView.setText(getString(R.string.till_activity_prompt, appName));
        }

        ((TextView)findViewById(R.id.account_action_label))
                .setText(getString(R.string.add_account_add_button_label));

        // Below API 30, the button, the prompt and the label each take taps. From API 30, one
        // container takes them and is exposed to accessibility as a single focusable item
        // described by the add-account title.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            findViewById(R.id.account_add_button).setOnClickListener(this);
            findViewById(R.id.list_content_prompt).setOnClickListener(this);
            findViewById(R.id.account_action_label).setOnClickListener(this);
        } else {
            View addAccountContainer = findViewById(R.id.add_account_traversal_container);
            addAccountContainer.setOnClickListener(this);
            // The whole container acts as a single accessibility target.
            addAccountContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            addAccountContainer.setContentDescription(getString(R.string.add_account_title));
            addAccountContainer.setFocusable(View.FOCUSABLE);
        }

        // packageName is null when the intent has no package_name extra.
        addAccountController.loadAccountIcon(packageName);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the controller's accountsListener from its accountsRegistry when the activity is
        // destroyed.
        AccountIconLoader controller = addAccountController;
        controller.accountsRegistry.removeListener(controller.accountsListener);
    }
}
