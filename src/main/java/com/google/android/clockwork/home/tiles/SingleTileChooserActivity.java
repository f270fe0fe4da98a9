/*
 * Shows a two-option radio choice of tile. The first button is labelled with the app that owns the
 * stored tile component, and the second stands for one fixed tile provider. The button for the
 * currently selected tile is checked before TileChoiceListener is attached, and that listener
 * handles later changes through the same preferences.
 */
package com.google.android.clockwork.home.tiles;

import android.content.ComponentName;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.wearable.app.R;
import java.util.Objects;

import unnamed.AppInfo;
import unnamed.AppInfoLoader;
import androidx.fragment.app.FragmentActivity;
import com.google.android.clockwork.home.application.config.HomeConfig;
import unnamed.TileChoiceListener;
import unnamed.TilePreferences;

public class SingleTileChooserActivity extends FragmentActivity {
    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.single_tile_chooser_activity);
        TilePreferences preferences = new TilePreferences(this, HomeConfig.INSTANCE.get(this));
        // A stored string without a '/' makes unflattenFromString return null, so the label step
        // is skipped and the button keeps its layout text.
        ComponentName unflattenFromString = ComponentName.unflattenFromString(preferences.getTileComponentString(false));
        AppInfo appInfo = unflattenFromString != null ? new AppInfoLoader(preferences.context).load(unflattenFromString.getPackageName()) : null;
        if (appInfo != null && !TextUtils.isEmpty(appInfo.label)) {
            ((RadioButton) findViewById(R.id.single_tile_chooser_activity_view)).setText(appInfo.label);
        }
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        // The check is made before the listener is set, so this initial selection is not reported
        // to TileChoiceListener.
        radioGroup.check(Objects.equals(preferences.getSelectedTile(), ComponentName.unflattenFromString("com.google.android.apps.fitness/com.google.android.wearable.fitness.tile.FitTileProviderService")) ? R.id.single_tile_chooser_activity_view_2 : R.id.single_tile_chooser_activity_view);
        radioGroup.setOnCheckedChangeListener(new TileChoiceListener(this, preferences));
    }
}
