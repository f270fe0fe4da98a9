/*
 * Builds a fixed map from stem button keycodes to media actions when it is constructed. It asks
 * WearableButtons for each of the three stem keycodes and keeps those the device reports. It then
 * sorts them from top to bottom by y and assigns actions according to how many were found.
 * Keycodes absent from the map have no action.
 */
package com.google.android.clockwork.home.media;

import android.support.wearable.input.WearableButtons;
import android.util.SparseArray;
import android.view.KeyEvent;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps stem button keycodes to media actions. The buttons are ordered by their Y coordinate.
 */
public final class StemButtonToActionMapper {

    /**
     * The mapping below never assigns NONE.
     */
    enum ButtonActions {
        NONE,
        PLAY_PAUSE,
        UPPER_LEFT,
        UPPER_RIGHT
    }

    private static final ImmutableSet<Integer> WEAR_BUTTON_KEYCODES = ImmutableSet.of(
            KeyEvent.KEYCODE_STEM_1,
            KeyEvent.KEYCODE_STEM_2,
            KeyEvent.KEYCODE_STEM_3);

    /**
     * SparseArray.get returns null for a keycode with no entry, including when no stem buttons
     * exist.
     */
    public final SparseArray<ButtonActions> keyCodeToActionMap = new SparseArray<>();

    StemButtonToActionMapper(WearableButtonsWrapper wearableButtonsWrapper) {
        List<WearableButtons.ButtonInfo> buttonInfos = new ArrayList<>();
        // A null button info means the device lacks that button, so fewer than three may remain.
        for (int keyCode : WEAR_BUTTON_KEYCODES) {
            WearableButtons.ButtonInfo buttonInfo =
                    WearableButtons.getButtonInfo(wearableButtonsWrapper.context, keyCode);
            if (buttonInfo != null) {
                buttonInfos.add(buttonInfo);
            }
        }
        // Sorting on the y difference puts smaller y, which is higher on screen, first.
        Collections.sort(buttonInfos,
                (left, right) -> Float.compare(left.y - right.y, 0.0F));

        switch (buttonInfos.size()) {
            case 0:
                // Do nothing.
                break;
            case 1:
                keyCodeToActionMap.put(buttonInfos.get(0).keycode, ButtonActions.PLAY_PAUSE);
                break;
            case 2:
                // With two buttons at y 50 and 200, the button at 50 gets UPPER_RIGHT and the one
                // at 200 gets UPPER_LEFT.
                keyCodeToActionMap.put(buttonInfos.get(0).keycode, ButtonActions.UPPER_RIGHT);
                keyCodeToActionMap.put(buttonInfos.get(1).keycode, ButtonActions.UPPER_LEFT);
                break;
            // Only three keycodes are queried, so this branch sees exactly three buttons: top,
            // middle and bottom map to UPPER_RIGHT, PLAY_PAUSE and UPPER_LEFT.
            default:
                keyCodeToActionMap.put(buttonInfos.get(0).keycode, ButtonActions.UPPER_RIGHT);
                keyCodeToActionMap.put(buttonInfos.get(1).keycode, ButtonActions.PLAY_PAUSE);
                keyCodeToActionMap.put(buttonInfos.get(2).keycode, ButtonActions.UPPER_LEFT);
                break;
        }
    }

}
