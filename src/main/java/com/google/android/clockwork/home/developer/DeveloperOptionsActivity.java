/*
 * Shows a list of developer options: a header view above two or three rows, each pairing a
 * DeveloperToggleAction with a DeveloperSummaryProvider for the same index. The third row appears
 * only on userdebug builds. Clicking a row performs the action held in the row's prefix field and
 * then redraws the list. While the activity is started, a change listener built on this activity
 * is registered on the settings' SharedPreferences. Every resume calls the three read methods of
 * settings.
 */
package com.google.android.clockwork.home.developer;

import android.app.ActivityManager;
import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import unnamed.DeveloperAction;
import unnamed.DeveloperOptionsAdapter;
import unnamed.DeveloperSummaryProvider;
import unnamed.DeveloperToggleAction;
import unnamed.DeveloperOptionsChangeListener;
import unnamed.TaggedLogger2;

@Deprecated
public class DeveloperOptionsActivity extends ListActivity {
    /**
     * Set once per process from Build.TYPE, and onCreate uses it to decide whether the index-2 row
     * is added.
     */
    private static final boolean isUserdebug;
    /**
     * Holds rows in the order onCreate adds them: adapter item 0 is the index-1 toggle, item 1 the
     * index-0 toggle and item 2, if present, the index-2 toggle.
     */
    public ArrayAdapter adapter;
    /**
     * Created in onCreate, and onStart, onStop and onResume all dereference it, so it must exist
     * before the activity starts.
     */
    public DeveloperOptions settings;

    static {
        isUserdebug = Build.TYPE.equals("userdebug");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.adapter = new DeveloperOptionsAdapter(this);
        this.settings = new DeveloperOptions(this);

        TaggedLogger2 ambientAction = new TaggedLogger2(2132017660,
                new DeveloperToggleAction(this, 1),
                new DeveloperSummaryProvider(this, 1));
        this.adapter.add(ambientAction);

        TaggedLogger2 burnInAction = new TaggedLogger2(2132017659,
                new DeveloperToggleAction(this, 0),
                new DeveloperSummaryProvider(this, 0));
        this.adapter.add(burnInAction);

        if (isUserdebug) {
            TaggedLogger2 enhancedDebuggingAction = new TaggedLogger2(2132017593,
                    new DeveloperToggleAction(this, 2),
                    new DeveloperSummaryProvider(this, 2));
            this.adapter.add(enhancedDebuggingAction);
        }

        ListView listView = getListView();
        // Inflated with the list view as parent but not attached, so addHeaderView can take it; it
        // becomes list position 0, which onListItemClick offsets for.
        View header = LayoutInflater.from(this).inflate(2131624032, getListView(), false);
        listView.addHeaderView(header);
        listView.setDivider(null);
        // The extra offset is added on top of the header's own top padding rather than replacing
        // it.
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(2131165515);
        header.setPadding(header.getPaddingLeft(), header.getPaddingTop() + dimensionPixelOffset, header.getPaddingRight(), header.getPaddingBottom());
        Context context = listView.getContext();
        Resources resources = context.getResources();
        final int dimensionPixelOffset2 = resources.getDimensionPixelOffset(2131165516);
        int dimensionPixelOffset3 = resources.getDimensionPixelOffset(2131165517);
        // Only the list's left and right padding are replaced; its top and bottom padding stay as
        // they were.
        listView.setPadding(dimensionPixelOffset2, listView.getPaddingTop(), dimensionPixelOffset3, listView.getPaddingBottom());
        setListAdapter(this.adapter);
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        // The first row is the header view.
        int itemPosition = position - 1;
        // Example: a click at position 1 gives index 0, the first row added; a header click gives
        // -1, and a position past the last row fails the upper bound, so both do nothing.
        if (itemPosition >= 0 && itemPosition < this.adapter.getCount()) {
            TaggedLogger2 item = (TaggedLogger2) this.adapter.getItem(itemPosition);
            if (item != null) {
                // When the monkey test tool drives the UI the action is skipped, yet the list is
                // still redrawn.
                if (!ActivityManager.isUserAMonkey()) {
                    ((DeveloperAction) ((TaggedLogger2) item).prefix).perform();
                }
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected final void onStart() {
        super.onStart();

        // A new listener is made on every start and stored in settings, so onStop unregisters
        // exactly the instance registered here.
        this.settings.listener = new DeveloperOptionsChangeListener(this);
        SharedPreferences sharedPreferences = this.settings.sharedPrefs;
        OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = this.settings.listener;
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    protected final void onStop() {
        super.onStop();

        SharedPreferences preferences = this.settings.sharedPrefs;
        OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = this.settings.listener;
        preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // onResume runs after onStart, so these reads happen with the listener already registered.
        this.settings.readAmbientConfig();
        this.settings.readBurnInConfig();
        this.settings.readEnhancedDebuggingConfig();
    }
}
