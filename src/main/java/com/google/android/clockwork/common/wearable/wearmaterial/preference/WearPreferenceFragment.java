/*
 * Preference screen that lists preferences in a RecyclerView with a title row on top. Optional
 * time text fades and shrinks as the list scrolls, and two preference types get builder-made alert
 * dialogs. onCreateRecyclerView$ar$ds and onCreateAdapter build the list, and onViewCreated then
 * ties the time text to the list's scroll. onDisplayPreferenceDialog copies a preference's dialog
 * fields into an AlertDialogFragmentBuilder, shows the result at once and stores it on the
 * preference; other preferences use the parent's dialogs.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.wearable.wearmaterial.time.WearTimeText;
import com.google.android.clockwork.common.wearable.wearmaterial.time.WearTimeText$$ExternalSyntheticLambda1;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.wearable.app.R;

import java.util.Arrays;
import java.util.List;

import unnamed.AlertDialogFragmentBuilder;
import unnamed.CheckableKind;

public class WearPreferenceFragment extends PreferenceFragmentCompat {
    /** Subclasses add their preferences in code, so there is no XML to inflate here. */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {}

    /**
     * The time text is optional: without a view of this id nothing is wired. Otherwise it gets a
     * clock, is updated once immediately, and then follows the list's vertical scroll.
     */
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        final WearTimeText text = (WearTimeText) view.findViewById(R.id.wear_preference_time_text);
        if (text != null) {
            MonotoneClock clock = (MonotoneClock) DefaultClock.INSTANCE.get(view.getContext());
            text.clock = new WearTimeText$$ExternalSyntheticLambda1(clock);
            text.updateTime();
            final RecyclerView recyclerView = getListView();
            // Fades, shrinks and moves the time text up as the list scrolls.
            RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // With maxFadeOutScroll 100 and offset 50, progress is 0.5, so alpha and scale
                    // are 0.75 and the text rises 50 px. Past 100, progress clamps to 1, so alpha
                    // and scale stay at 0.5 while the text keeps rising.
                    float offset = (float) recyclerView.computeVerticalScrollOffset();
                    float progress = MathUtil.clamp(offset / text.maxFadeOutScroll, 0.0f, 1.0f);
                    float scale = 1.0f - (progress * 0.5f);
                    WearTimeText wearTimeText = text;
                    wearTimeText.setAlpha(scale);
                    wearTimeText.setScaleX(scale);
                    wearTimeText.setScaleY(scale);
                    wearTimeText.setTranslationY(Math.min(0.0f, -offset));
                }
            };
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    /**
     * Inflates the list from its own layout, then installs the fragment's layout manager and the
     * padding decoration.
     */
    public final RecyclerView onCreateRecyclerView$ar$ds(LayoutInflater inflater, ViewGroup parent) {
        // The layout root must be a RecyclerView, or this cast throws.
        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.wear_preference_recyclerview, parent, false);
        rv.setLayoutManager(onCreateLayoutManager());
        rv.addItemDecoration(new WearPreferenceItemDecoration(parent.getContext()));
        return rv;
    }

    /**
     * Each custom dialog is stored in the preference's alertDialog field and shown synchronously
     * with showNow, tagged with the preference's simple class name.
     */
    public final void onDisplayPreferenceDialog(Preference preference) {
        if (preference instanceof WearDialogPreference) {
            WearDialogPreference wearDialogPreference = (WearDialogPreference) preference;
            FragmentManager parentFragmentManager = getParentFragmentManager();
            AlertDialogFragmentBuilder builder = new AlertDialogFragmentBuilder();
            CharSequence dialogTitle = wearDialogPreference.getDialogTitle();
            builder.alertDialogTitle = dialogTitle;
            CharSequence dialogMessage = wearDialogPreference.getDialogMessage();
            builder.alertDialogMessage = dialogMessage;
            int dialogIconResId = wearDialogPreference.dialogIconResId;
            builder.iconResId = dialogIconResId;
            // Buttons are icons only when both texts are empty. If either has text, both become
            // text chips, so one chip may carry an empty label.
            if (TextUtils.isEmpty(wearDialogPreference.getPositiveButtonText()) && TextUtils.isEmpty(wearDialogPreference.getNegativeButtonText())) {
                int positiveIconResId = wearDialogPreference.positiveIconResId;
                int negativeIconResId = wearDialogPreference.negativeIconResId;
                builder.positiveButtonIconId = positiveIconResId;
                builder.negativeButtonIconId = negativeIconResId;
            } else {
                CharSequence positiveButtonText = wearDialogPreference.getPositiveButtonText();
                CharSequence negativeButtonText = wearDialogPreference.getNegativeButtonText();
                builder.positiveChipText = positiveButtonText;
                builder.negativeChipText = negativeButtonText;
            }
            wearDialogPreference.alertDialog = builder.create();
            wearDialogPreference.alertDialog.showNow(parentFragmentManager, wearDialogPreference.getClass().getSimpleName());
        } else if (preference instanceof WearListPreference) {
            WearListPreference wearListPreference = (WearListPreference) preference;
            FragmentManager parentFragmentManager2 = getParentFragmentManager();
            // Selection state is reset before each showing. The preference itself receives action
            // clicks and dismissal.
            wearListPreference.entrySelected = false;
            wearListPreference.selectedIndex = 0;
            AlertDialogFragmentBuilder builder2 = new AlertDialogFragmentBuilder();
            CharSequence listDialogTitle = wearListPreference.getDialogTitle();
            builder2.alertDialogTitle = listDialogTitle;
            CharSequence listDialogMessage = wearListPreference.getDialogMessage();
            builder2.alertDialogMessage = listDialogMessage;
            int listDialogIconResId = wearListPreference.dialogIconResId;
            builder2.iconResId = listDialogIconResId;
            builder2.onActionClickListener = wearListPreference;
            builder2.onDismissListener = wearListPreference;
            // Only pairs present in both arrays are shown: 5 entries with 4 values give 4 rows.
            int min = Math.min(wearListPreference.getEntries().length, wearListPreference.getEntryValues().length);
            // Selection control ids start at 1.
            int controlId = 1;
            // Row index i gets control id i+1, so a value match at index 2 selects id 3. If
            // several rows match, the last one wins; if none matches, the selected id keeps the
            // builder's value.
            for (int index = 0; index < min; index++) {
                int nextControlId = controlId + 1;
                CharSequence entry = wearListPreference.getEntries()[index];
                CheckableKind controlType = CheckableKind.RADIO;
                boolean equals = TextUtils.equals(wearListPreference.getValue(), wearListPreference.getEntryValues()[index]);
                if (controlId <= 0) {
                    throw new IllegalArgumentException("The selectionControlId must be a positive integer.");
                } else if (!controlType.equals(CheckableKind.NONE)) {
                    // These four lists are parallel: each row appends exactly one element to each
                    // list.
                    builder2.selectionControlIdArrayList.add(Integer.valueOf(controlId));
                    builder2.selectionControlIconIdArrayList.add(0);
                    builder2.selectionControlStringList.add(entry);
                    builder2.selectionControlTypeArrayList.add(Integer.valueOf(controlType.ordinal()));
                    if (equals) {
                        builder2.selectionControlSelectedId = controlId;
                    }
                    controlId = nextControlId;
                } else {
                    throw new IllegalArgumentException("The controlType must not be none, use addActionChip(int, int, int) instead.");
                }
            }
            wearListPreference.alertDialog = builder2.create();
            wearListPreference.alertDialog.showNow(parentFragmentManager2, wearListPreference.getClass().getSimpleName());
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    /**
     * Prepends one title row to the preference rows. The title falls back from the screen's title
     * to the activity's title, then to an empty string when there is no activity.
     */
    protected final RecyclerView.Adapter onCreateAdapter(PreferenceScreen screen) {
        RecyclerView.Adapter adapter = super.onCreateAdapter(screen);
        CharSequence title = screen.getTitle();
        if (TextUtils.isEmpty(title)) {
            Activity activity = getActivity();
            if (activity != null) {
                title = activity.getTitle();
            } else {
                title = "";
            }
        }
        WearPreferenceScreenTitleAdapter wearPreferenceScreenTitleAdapter = new WearPreferenceScreenTitleAdapter(title);
        // Isolated stable ids keep the title row's ids and the preferences' ids from colliding.
        // Without stable ids in the preference adapter, the combined list has none either.
        ConcatAdapter.Config.StableIdMode stableIdMode = adapter.hasStableIds() ? ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS : ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS;
        // Because the title row comes first, each preference sits one position later in the list.
        return new ConcatAdapter(new ConcatAdapter.Config.Builder().setStableIdMode(stableIdMode).build(), (List) Arrays.asList(new RecyclerView.Adapter[]{wearPreferenceScreenTitleAdapter, adapter}));
    }

}
