package com.google.android.clockwork.home.gesture;

import com.google.android.clockwork.home.common.uimode.UiMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The recognizers registered for each UI mode, highest priority first. */
public final class GestureController$Registry {
    public final Map<UiMode, List<GestureController$RecognizerWrapper>> library = new HashMap<>();

    final void add(UiMode uiMode, GestureRecognizer recognizer, int priority) {
        List<GestureController$RecognizerWrapper> recognizers = library.get(uiMode);
        if (recognizers == null) {
            recognizers = new ArrayList<>();
            library.put(uiMode, recognizers);
        }
        int index = 0;
        while (index < recognizers.size() && recognizers.get(index).priority >= priority) {
            index++;
        }
        recognizers.add(index, new GestureController$RecognizerWrapper(recognizer, priority));
    }

    /** The recognizers of the mode; a mode without any gets an empty list stored under it. */
    final List<GestureController$RecognizerWrapper> get(UiMode uiMode) {
        List<GestureController$RecognizerWrapper> recognizers = library.get(uiMode);
        if (recognizers == null) {
            recognizers = new ArrayList<>();
            library.put(uiMode, recognizers);
        }
        return recognizers;
    }
}
