/*
 * Assigns media roles to the watch's stem buttons, keyed by key code in buttonRoles. The
 * constructor asks WearableButtons for each of the three key codes and keeps the buttons that
 * exist. It sorts them with TaskComparators.BUTTON_ORDER and maps them by position. One button
 * plays and pauses, two skip back and forward, and three skip back, play and pause, and skip
 * forward.
 */
package unnamed;

import android.content.Context;
import android.support.wearable.input.WearableButtons;
import android.util.SparseArray;

import com.google.common.collect.ImmutableSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MediaButtonMapper {
    public static final int DEFAULT_ID;
    private static final ImmutableSet MEDIA_KEY_IDS;
    public final SparseArray buttonRoles;
    static {
        DEFAULT_ID = 0;
        // Stem button key codes.
        MEDIA_KEY_IDS = ImmutableSet.of(265, 266, 267);
    }

    public MediaButtonMapper(TileWrapper context) {
        super();
        this.buttonRoles = new SparseArray();
        ArrayList buttons = new ArrayList();
        Iterator keyCodes = MediaButtonMapper.MEDIA_KEY_IDS.iterator();
        while(keyCodes.hasNext()) {
            WearableButtons.ButtonInfo button = WearableButtons.getButtonInfo(((Context) context.wrapped), (Integer) keyCodes.next());
            // A key code with no button on the device is left out, so fewer roles get assigned.
            if(button == null) {
                continue;
            }

            buttons.add(button);
        }

        Collections.sort(((List) buttons), TaskComparators.BUTTON_ORDER);
        switch(buttons.size()) {
            // With no buttons, buttonRoles stays empty.
            case 0: {
                return;
            }
            case 1: {
                this.buttonRoles.put(((WearableButtons.ButtonInfo) buttons.get(0)).keycode, MediaButtonRole.PLAY_PAUSE);
                return;
            }
            case 2: {
                this.buttonRoles.put(((WearableButtons.ButtonInfo) buttons.get(0)).keycode, MediaButtonRole.PREVIOUS);
                this.buttonRoles.put(((WearableButtons.ButtonInfo) buttons.get(1)).keycode, MediaButtonRole.NEXT);
                return;
            }
        }

        // There are only three key codes, so this point is reached with exactly three buttons.
        this.buttonRoles.put(((WearableButtons.ButtonInfo) buttons.get(0)).keycode, MediaButtonRole.PREVIOUS);
        this.buttonRoles.put(((WearableButtons.ButtonInfo) buttons.get(1)).keycode, MediaButtonRole.PLAY_PAUSE);
        this.buttonRoles.put(((WearableButtons.ButtonInfo) buttons.get(2)).keycode, MediaButtonRole.NEXT);
    }
}
