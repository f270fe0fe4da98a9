/*
 * Groups three static helpers for text input and watch face data. applyHintText fills an empty
 * EditorInfo hint from the nearest ancestor view that supplies one. fromValue maps a wire integer
 * to the ComplicationType whose wireType matches. localeListFromTags turns a tag string into a
 * LocaleList.
 */
package unnamed;

import androidx.wear.complications.data.ComplicationType;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import java.time.Instant;

final public class EditorBundleUtils {
    public static void applyHintText(final InputConnection inputConnection, final EditorInfo editorInfo, final View view) {
        // Returns early when no connection was created or a hint is already set, so an explicit
        // hint always wins over an inherited one.
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        // Climbs the parent chain only while parents are Views. It stops at the first
        // HintProvider, so the nearest provider wins, and it also stops at the first non-View
        // parent.
        for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
            if (viewParent instanceof HintProvider) {
                editorInfo.hintText = ((HintProvider)viewParent).getHintText();
                break;
            }
        }
    }
    
    /**
     * Compares n with each type's wireType in order and returns the first match. For example, a
     * value equal to SHORT_TEXT.wireType yields SHORT_TEXT. WEIGHTED_ELEMENTS is checked last,
     * inside the fallback branch.
     */
    public final static ComplicationType fromValue(final int n) {
        ComplicationType complicationType;
        if (n == ComplicationType.NO_DATA.wireType) {
            complicationType = ComplicationType.NO_DATA;
        }
        else if (n == ComplicationType.EMPTY.wireType) {
            complicationType = ComplicationType.EMPTY;
        }
        else if (n == ComplicationType.NOT_CONFIGURED.wireType) {
            complicationType = ComplicationType.NOT_CONFIGURED;
        }
        else if (n == ComplicationType.SHORT_TEXT.wireType) {
            complicationType = ComplicationType.SHORT_TEXT;
        }
        else if (n == ComplicationType.LONG_TEXT.wireType) {
            complicationType = ComplicationType.LONG_TEXT;
        }
        else if (n == ComplicationType.RANGED_VALUE.wireType) {
            complicationType = ComplicationType.RANGED_VALUE;
        }
        else if (n == ComplicationType.MONOCHROMATIC_IMAGE.wireType) {
            complicationType = ComplicationType.MONOCHROMATIC_IMAGE;
        }
        else if (n == ComplicationType.SMALL_IMAGE.wireType) {
            complicationType = ComplicationType.SMALL_IMAGE;
        }
        else if (n == ComplicationType.PHOTO_IMAGE.wireType) {
            complicationType = ComplicationType.PHOTO_IMAGE;
        }
        else if (n == ComplicationType.NO_PERMISSION.wireType) {
            complicationType = ComplicationType.NO_PERMISSION;
        }
        else if (n == ComplicationType.GOAL_PROGRESS.wireType) {
            complicationType = ComplicationType.GOAL_PROGRESS;
        }
        else {
            // Unknown values fall back to EMPTY.
            if (n != ComplicationType.WEIGHTED_ELEMENTS.wireType) {
                return ComplicationType.EMPTY;
            }
            complicationType = ComplicationType.WEIGHTED_ELEMENTS;
        }
        return complicationType;
    }

    public static LocaleList localeListFromTags(String localeTags) {
        // Delegates to LocaleList.forLanguageTags, which expects comma-separated language tags.
        return LocaleList.forLanguageTags(localeTags);
    }
}
