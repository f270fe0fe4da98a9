/*
 * Shows the provider entries of the app chosen in the chooser as a swipe-dismissable list of
 * preferences. onActivityCreated takes the UI callbacks from the host activity and reads the
 * controller's selected app. If there is one, it titles the screen with that app's icon and adds
 * one clickable row per entry; if there is none, it asks the controller's UI to finish as
 * canceled. Row clicks go through the shared click listener to the controller. Dismissal removes
 * the fragment and hands focus back to the provider apps list.
 */
package com.google.android.clockwork.home.complications;

import android.app.Fragment;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.preference.PreferenceScreen;
import android.support.wearable.internal.view.SwipeDismissPreferenceFragment;
import android.support.wearable.preference.PreferenceIconHelper;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.google.android.wearable.app.R;

import java.util.List;

public final class ProviderChooserFragment extends SwipeDismissPreferenceFragment {
    private final ProviderChooserFragment$PreferenceClickListener preferenceClickListener =
            new ProviderChooserFragment$PreferenceClickListener(this);
    private SpannableString title;
    public ProviderChooserController$UiCallbacks uiCallbacks;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(getActivity());
        setPreferenceScreen(preferenceScreen);
        this.title = new SpannableString("title");
        // The host must be a ProviderChooserActivity, or this cast throws.
        this.uiCallbacks = ((ProviderChooserActivity) getActivity()).uiCallbacks;
        ProviderChooserController$UiCallbacks uiCallbacks = this.uiCallbacks;
        ProviderChooserController$ProviderEntryUi providerEntryUi = new ProviderChooserController$ProviderEntryUi(this);
        ProviderChooserController providerChooserController = uiCallbacks.controller;
        ProviderChooserController$ProviderApp selectedProviderApp = providerChooserController
                .selectedProviderApp;
        if (selectedProviderApp == null) {
            ProviderChooserController$Ui ui = providerChooserController.ui;
            if (ui != null) {
                ui.finishWithResultCanceled();
            }
        } else {
            Icon icon = selectedProviderApp.appIcon;
            List<ProviderChooserController$ProviderEntry> list = selectedProviderApp.providerEntries;
            // providerEntryUi wraps this fragment, so these calls act on this fragment's own
            // screen and title.
            PreferenceScreen screen = providerEntryUi.fragment.getPreferenceScreen();
            Drawable loadDrawable = icon.loadDrawable(providerEntryUi.fragment.getActivity());
            // Icon.loadDrawable can return null, so an empty drawable stands in to keep the title
            // code below working.
            if (loadDrawable == null) {
                loadDrawable = new BitmapDrawable();
            }
            // An ImageSpan draws its drawable within its bounds, so the bounds are set to the
            // drawable's intrinsic size.
            loadDrawable.setBounds(0, 0, loadDrawable.getIntrinsicWidth(), loadDrawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(loadDrawable, 0);
            // The span covers all five characters of the placeholder text, so the app icon shows
            // in place of the word.
            providerEntryUi.fragment.title.setSpan(imageSpan, 0, 5, 17);
            screen.setTitle(providerEntryUi.fragment.title);
            for (ProviderChooserController$ProviderEntry entry : list) {
                ProviderChooserFragment fragment = providerEntryUi.fragment;
                ProviderEntryPreference providerEntryPreference = new ProviderEntryPreference(fragment
                        .getActivity());
                providerEntryPreference.providerEntry = entry;
                providerEntryPreference.setOnPreferenceClickListener(fragment.preferenceClickListener);
                providerEntryPreference.setEnabled(true);
                Icon entryIcon = entry.icon;
                // Entries without an icon get the blank_image drawable instead of no icon.
                providerEntryPreference.setIcon(entryIcon != null ? entryIcon.loadDrawable(fragment.getActivity())
                        : fragment.getActivity().getDrawable(R.drawable.blank_image));
                providerEntryPreference.setTitle(entry.providerName);
                screen.addPreference(providerEntryPreference);
            }
            PreferenceIconHelper.wrapAllIconsInGroup(screen);
        }
    }

    @Override
    public final void onDismiss() {
        ProviderChooserController$UiCallbacks uiCallbacks = this.uiCallbacks;
        ProviderChooserActivity providerChooserActivity = uiCallbacks.controller.ui.activity;
        // Removal is skipped once the activity has saved its state. Focus is returned to the
        // provider apps list either way.
        if (!providerChooserActivity.stateSaved) {
            Fragment fragment = providerChooserActivity.providerChooserFragment;
            if (fragment != null) {
                providerChooserActivity.helper.removeFragment(fragment);
            }
        }
        uiCallbacks.controller.providerAppsUi.setFocusable(true);
    }
}
