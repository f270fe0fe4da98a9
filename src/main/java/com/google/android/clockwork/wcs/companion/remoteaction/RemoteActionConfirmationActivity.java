/*
 * Checks the incoming intent against a fixed set of accepted remote actions and builds a new
 * intent only for an accepted case, copying across just the extras that case allows. The update
 * action needs no extras, the Play Store action needs an installed system package, and the
 * open-on-phone action needs rpc data, rpc path and feature tag together and then a matching
 * action, start mode or key combination. An accepted intent goes to the handler from the injected
 * provider with a result callback bound to this activity; anything else opens the error screen and
 * finishes.
 */
package com.google.android.clockwork.wcs.companion.remoteaction;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import unnamed.ArgLists;
import unnamed.RemoteActionIntents;
import unnamed.RemoteActionHandler;
import unnamed.RemoteActionHandlerProvider;
import unnamed.RemoteActionResultCallback;
import unnamed.WcsActivity;

/** Validates remote action intents and passes them on to the remote action handler. */
@Deprecated
public class RemoteActionConfirmationActivity extends WcsActivity {

    /**
     * Must be assigned before onCreate runs, because the accepted path calls get() on it without a
     * null check.
     */
    public RemoteActionHandlerProvider remoteActionHandlerProvider;

    /**
     * Opens the error screen by its action string alone, with the new-task flag so it starts in
     * its own task.
     */
    public static void startErrorActivity(Activity activity) {
        activity.startActivity(new Intent()
                .setAction("com.google.android.clockwork.home.REMOTE_ACTION_ERROR")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent originalIntent = getIntent();
        Intent intent = null;
        final PackageManager packageManager = getPackageManager();

        // The update action forwards no extras, so an empty Bundle is passed as the args.
        if ("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION".equals(originalIntent.getAction())) {
            intent = RemoteActionIntents.build(
                    originalIntent, new Bundle(), "update_android_wear", "/wear", "othernode");
        } else if ("com.google.android.clockwork.home.LAUNCH_PLAY_STORE_ACTION".equals(originalIntent.getAction())) {
            // A missing package_name extra skips this branch and leaves intent null, which leads
            // to the error screen.
            String packageName = originalIntent.getStringExtra("package_name");
            if (packageName != null) {
                try {
                    ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(packageName, 0);
                    // Only apps with the system flag set are forwarded; a non-system app, or a
                    // name that is not installed, leaves intent null.
                    if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        Bundle args = new Bundle();
                        args.putString("package_name", packageName);
                        intent =
                                RemoteActionIntents.build(
                                        originalIntent, args, "update_android_wear", "/playstore",
                                        "othernode");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Returns a null intent.
                    // Do nothing.
                }
            }
        } else {
            // All three RpcWithCallback extras must be non-null, and the action must be
            // open-on-phone, before any sub-case is tried.
            Bundle rpcData = originalIntent.getBundleExtra(
                    "com.google.android.clockwork.actions.RpcWithCallback.rpc_data");
            String rpcPath = originalIntent.getStringExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_path");
            String featureTag = originalIntent.getStringExtra("com.google.android.clockwork.actions.RpcWithCallback.feature_tag");

            if ("com.google.android.clockwork.home.OPEN_ON_PHONE_ACTION".equals(originalIntent.getAction())
                && rpcData != null && rpcPath != null && featureTag != null) {
                // The empty default lets the equals checks below run when the action key is
                // absent.
                String action = rpcData.getString("action", "");
                // Sub-cases are tried in order and the first match wins, so rpc data whose action
                // is VIEW never reaches the later start-mode or feature-tag checks. Only the
                // listed keys are picked from the rpc data; any others are dropped.
                if (action.equals(Intent.ACTION_VIEW)) {
                    intent =
                            RemoteActionIntents.attachArgs(
                                    originalIntent,
                                    RemoteActionIntents.pick(
                                            rpcData,
                                            ArgLists.of(
                                                    "uri_data",
                                                    "start_mode",
                                                    "action",
                                                    "activity_options")));
                } else if (action.equals(Settings.ACTION_LOCALE_SETTINGS)) {
                    intent =
                            RemoteActionIntents.attachArgs(
                                    originalIntent,
                                    RemoteActionIntents.pick(
                                            rpcData,
                                            ArgLists.of(
                                                    "start_mode",
                                                    "action",
                                                    "activity_options")));
                } else if (!rpcData.containsKey("action") &&
                        rpcData.getInt("start_mode") == 3) {
                    intent =
                            RemoteActionIntents.attachArgs(
                                    originalIntent,
                                    RemoteActionIntents.pick(
                                            rpcData,
                                            ArgLists.of(
                                                    "uri_data",
                                                    "start_mode",
                                                    "account_name",
                                                    "activity_options")));
                } else if (rpcData.getInt("1") == 19
                        && featureTag.equals("s3")) {
                    intent =
                            RemoteActionIntents.attachArgs(
                                    originalIntent,
                                    RemoteActionIntents.pick(
                                            rpcData,
                                            ArgLists.of("1", "12")));
                } else if (featureTag.equals("wifi_bug_report")
                        && rpcPath.equals("/add_corp_account")) {
                    intent =
                            RemoteActionIntents.attachArgs(
                                    originalIntent,
                                    RemoteActionIntents.pick(
                                            rpcData, ArgLists.of("bug_report_code")));
                }
            }
        }

        // Null means no case accepted the intent; finishing here keeps the activity from staying
        // open after the error screen appears.
        if (intent == null) {
            startErrorActivity(this);
            finish();
        } else {
            ((RemoteActionHandler) remoteActionHandlerProvider.get()).handle(intent).addCallback(new RemoteActionResultCallback(this));
        }
    }


}
