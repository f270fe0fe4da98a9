/*
 * Holds stateless static helpers for wearable, watch-face and view code. The largest is a table
 * that turns an integer code into a newly built ComplicationIcon. The rest are small
 * integer-to-integer mappings, compare-and-set retry loops, path and argument checks, Parcel and
 * Future helpers, and conversions between wearable library types. The static methods share no
 * state, so no call depends on an earlier one; each reads its arguments, plus platform values such
 * as Build fields, and returns a result or throws. Failures come back as unchecked exceptions:
 * getUninterruptibly passes ExecutionException through rethrowUnchecked without wrapping it, and
 * the validators throw IllegalArgumentException, IllegalStateException or NullPointerException.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import android.support.v7.widget.RecyclerView;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.InflateException;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;


import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannels;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Declares no fields, so the static helpers below need no instance and no setup order before they
 * are called.
 */
public class AnimatorResources {
    /**
     * Maps an integer code to a freshly built ComplicationIcon. The switch subtracts one before
     * matching, so each label is the code minus one: code 1 hits the branch labelled 0, and code
     * 162 hits the branch labelled 161. Most branches only call setKind with one number. A few
     * instead build nested Part and ListPart values and attach them through setType or addList.
     * Codes without a label fall to the default branch, which sets kind 1. These include
     * everything below 1 and every code from 5 through 100.
     */
    public static ComplicationIcon buildTypeFromCode(int code) {
    // For Integer.MIN_VALUE the subtraction wraps to Integer.MAX_VALUE, which has no label, so
    // that input also lands in the default branch. When adding a code, its label is the code minus
    // one; for example, code 405 would sit under label 404.
    switch (code - 1) {
    // Each branch creates its own builder and returns at once, so no label falls through to the
    // next and no builder is shared between calls. The cast narrows the value returned by build()
    // to ComplicationIcon.
    case 0: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 1: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 2: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    // Label 3 (code 4) sets kind 1, the same kind the default branch sets, so code 4 returns an
    // icon built the same way as an unmapped code.
    case 3: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(1); return (ComplicationIcon) builder.build(); }
    // After label 3 the labels jump straight to 100, so codes 5 through 100 have no branch of
    // their own. Code 101 is the first code of this second block and sets kind 3.
    case 100: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 101: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 102: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 103: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 104: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 105: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 106: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 107: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 108: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 109: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 110: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 111: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 112: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 113: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 114: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 115: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 116: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 117: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 118: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 119: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 120: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 121: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 122: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 123: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 124: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 125: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 126: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 127: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 128: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 129: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 130: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 131: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 132: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 133: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 134: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 135: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 136: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 137: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 138: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 139: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 140: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 141: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 142: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 143: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 144: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 145: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 146: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 147: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 148: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 149: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 150: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 151: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 152: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 153: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 154: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 155: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 156: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    // Label 157 (code 158) sets kind 23, and label 238 further down sets the same kind, so a kind
    // number is not tied to a single code.
    case 157: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(23); return (ComplicationIcon) builder.build(); }
    case 158: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 159: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 160: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    // Labels 161 through 164 (codes 162 to 165) never call setKind. Each attaches, through
    // setType, a Part that holds fields 2 and 16. The four branches are written identically, so
    // all four codes yield icons with the same structure.
    case 161: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(2);
      part.addField(16);
      // The Part is built before it is handed to setType, and the outer build() runs after that.
      // The build calls therefore go from the innermost value outward.
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    case 162: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(2);
      part.addField(16);
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    case 163: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(2);
      part.addField(16);
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    case 164: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(2);
      part.addField(16);
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    case 165: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 166: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(5); return (ComplicationIcon) builder.build(); }
    case 167: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 168: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 169: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 170: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 171: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 172: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 173: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 174: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 175: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 176: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 177: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(15); return (ComplicationIcon) builder.build(); }
    case 178: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(15); return (ComplicationIcon) builder.build(); }
    case 179: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(15); return (ComplicationIcon) builder.build(); }
    case 180: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(15); return (ComplicationIcon) builder.build(); }
    case 181: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 182: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(6); return (ComplicationIcon) builder.build(); }
    case 183: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(8); return (ComplicationIcon) builder.build(); }
    case 184: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 185: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(9); return (ComplicationIcon) builder.build(); }
    // Label 186 (code 187) nests two levels. The outer value is a Part with fields 6 and 9, and it
    // contains a ListPart with fields 10 and 11. That Part becomes the icon's type through
    // setType.
    case 186: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(6);
      part.addField(9);
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(10);
      listPart.addField(11);
      // The ListPart is built and attached to the Part before part.build() runs, following the
      // same inside-out order as the simpler branches.
      part.addList((ListPart) listPart.build());
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    // Label 187 (code 188) reverses the nesting of the branch above. The outer value is a ListPart
    // with field 19 that contains a Part with fields 9 and 8. It is attached with addList, not
    // setType, so this icon gets a list entry and no type Part.
    case 187: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(19);
      PartBuilder part = Part.newBuilder();
      part.addField(9);
      part.addField(8);
      listPart.addPart((Part) part.build());
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    // Labels 188 through 191 (codes 189 to 192) each add one ListPart with fields 3 and 15 through
    // addList, and set no kind.
    case 188: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(3);
      listPart.addField(15);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 189: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(3);
      listPart.addField(15);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 190: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(3);
      listPart.addField(15);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 191: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(3);
      listPart.addField(15);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 192: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 193: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 194: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 195: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(26); return (ComplicationIcon) builder.build(); }
    case 196: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 197: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(13); return (ComplicationIcon) builder.build(); }
    // No branch is labelled 198, so code 199 falls to the default and gets kind 1. Its neighbours
    // get kinds 13 (label 197) and 2 (label 199) instead.
    case 199: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 200: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 201: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 202: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 203: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 204: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(14); return (ComplicationIcon) builder.build(); }
    case 205: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 206: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 207: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 208: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 209: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    // Labels 210 through 212 (codes 211 to 213) each add a ListPart whose fields are added in the
    // order 25, then 24.
    case 210: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(25);
      listPart.addField(24);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 211: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(25);
      listPart.addField(24);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 212: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(25);
      listPart.addField(24);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 213: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 214: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 215: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(17); return (ComplicationIcon) builder.build(); }
    case 216: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 217: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(4); return (ComplicationIcon) builder.build(); }
    case 218: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(10); return (ComplicationIcon) builder.build(); }
    case 219: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 220: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    // No branch is labelled 221, so code 222 falls to the default and gets kind 1, while codes on
    // either side get kind 2.
    case 222: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 223: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(1); return (ComplicationIcon) builder.build(); }
    case 224: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(18); return (ComplicationIcon) builder.build(); }
    case 225: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(18); return (ComplicationIcon) builder.build(); }
    case 226: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(9); return (ComplicationIcon) builder.build(); }
    case 227: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(18); return (ComplicationIcon) builder.build(); }
    case 228: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 229: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 230: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 231: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 232: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 233: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(20); return (ComplicationIcon) builder.build(); }
    case 234: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(22); return (ComplicationIcon) builder.build(); }
    case 235: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(22); return (ComplicationIcon) builder.build(); }
    case 236: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(22); return (ComplicationIcon) builder.build(); }
    case 237: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 238: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(23); return (ComplicationIcon) builder.build(); }
    case 239: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(4); return (ComplicationIcon) builder.build(); }
    case 240: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 241: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 242: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 243: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 244: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(27); return (ComplicationIcon) builder.build(); }
    case 245: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 246: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 247: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    // Labels 248 and 249 are absent, so codes 249 and 250 fall to the default branch and get kind
    // 1.
    case 250: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 251: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 252: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(4); return (ComplicationIcon) builder.build(); }
    case 253: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(4); return (ComplicationIcon) builder.build(); }
    case 254: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(4); return (ComplicationIcon) builder.build(); }
    case 255: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 256: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(28); return (ComplicationIcon) builder.build(); }
    case 257: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(29); return (ComplicationIcon) builder.build(); }
    case 258: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(29); return (ComplicationIcon) builder.build(); }
    case 259: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(29); return (ComplicationIcon) builder.build(); }
    case 260: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 261: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 262: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(18); return (ComplicationIcon) builder.build(); }
    case 263: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 264: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 265: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(22); return (ComplicationIcon) builder.build(); }
    case 266: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(22); return (ComplicationIcon) builder.build(); }
    case 267: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 268: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(5); return (ComplicationIcon) builder.build(); }
    case 269: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 270: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 271: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 272: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 273: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 274: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 275: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 276: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(31); return (ComplicationIcon) builder.build(); }
    case 277: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(5); return (ComplicationIcon) builder.build(); }
    case 278: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(5); return (ComplicationIcon) builder.build(); }
    case 279: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 280: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 281: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(32); return (ComplicationIcon) builder.build(); }
    case 282: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(32); return (ComplicationIcon) builder.build(); }
    case 283: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(32); return (ComplicationIcon) builder.build(); }
    case 284: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(33); return (ComplicationIcon) builder.build(); }
    case 285: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 286: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 287: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 288: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(22); return (ComplicationIcon) builder.build(); }
    case 289: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 290: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(34); return (ComplicationIcon) builder.build(); }
    case 291: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(34); return (ComplicationIcon) builder.build(); }
    case 292: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(34); return (ComplicationIcon) builder.build(); }
    case 293: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(34); return (ComplicationIcon) builder.build(); }
    case 294: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(35); return (ComplicationIcon) builder.build(); }
    case 295: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(35); return (ComplicationIcon) builder.build(); }
    case 296: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(35); return (ComplicationIcon) builder.build(); }
    case 297: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(35); return (ComplicationIcon) builder.build(); }
    case 298: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(36); return (ComplicationIcon) builder.build(); }
    case 299: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(36); return (ComplicationIcon) builder.build(); }
    case 300: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(36); return (ComplicationIcon) builder.build(); }
    case 301: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(36); return (ComplicationIcon) builder.build(); }
    case 302: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 303: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 304: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 305: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 306: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(37); return (ComplicationIcon) builder.build(); }
    case 307: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 308: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 309: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(39); return (ComplicationIcon) builder.build(); }
    case 310: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 311: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 312: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(38); return (ComplicationIcon) builder.build(); }
    case 313: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(29); return (ComplicationIcon) builder.build(); }
    case 314: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(42); return (ComplicationIcon) builder.build(); }
    case 315: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(42); return (ComplicationIcon) builder.build(); }
    case 316: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 317: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 318: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 319: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(6); return (ComplicationIcon) builder.build(); }
    case 320: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(40); return (ComplicationIcon) builder.build(); }
    case 321: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 322: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(41); return (ComplicationIcon) builder.build(); }
    case 323: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(41); return (ComplicationIcon) builder.build(); }
    case 324: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(41); return (ComplicationIcon) builder.build(); }
    case 325: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(41); return (ComplicationIcon) builder.build(); }
    case 326: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 327: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 328: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(42); return (ComplicationIcon) builder.build(); }
    case 329: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(43); return (ComplicationIcon) builder.build(); }
    case 330: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 331: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(44); return (ComplicationIcon) builder.build(); }
    case 332: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(45); return (ComplicationIcon) builder.build(); }
    case 333: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 334: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(46); return (ComplicationIcon) builder.build(); }
    // Labels 335 through 339 all set kind 75. This interrupts the run of kinds in this area, which
    // goes 44, 45, 46 just before and resumes at 47 with label 341.
    case 335: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(75); return (ComplicationIcon) builder.build(); }
    case 336: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(75); return (ComplicationIcon) builder.build(); }
    case 337: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(75); return (ComplicationIcon) builder.build(); }
    case 338: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(75); return (ComplicationIcon) builder.build(); }
    case 339: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(75); return (ComplicationIcon) builder.build(); }
    case 340: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 341: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(47); return (ComplicationIcon) builder.build(); }
    case 342: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(47); return (ComplicationIcon) builder.build(); }
    case 343: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(48); return (ComplicationIcon) builder.build(); }
    case 344: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(49); return (ComplicationIcon) builder.build(); }
    case 345: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(50); return (ComplicationIcon) builder.build(); }
    // Labels 346 through 352 are absent, so codes 347 to 353 reach the default. From label 353 on,
    // kinds 51 to 55 appear but not in label order: 55, 51, 53, 52, 54.
    case 353: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(55); return (ComplicationIcon) builder.build(); }
    case 354: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(51); return (ComplicationIcon) builder.build(); }
    case 355: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(53); return (ComplicationIcon) builder.build(); }
    case 356: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(52); return (ComplicationIcon) builder.build(); }
    case 357: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(54); return (ComplicationIcon) builder.build(); }
    case 358: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(6); return (ComplicationIcon) builder.build(); }
    case 359: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(29); return (ComplicationIcon) builder.build(); }
    case 360: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(56); return (ComplicationIcon) builder.build(); }
    case 361: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(56); return (ComplicationIcon) builder.build(); }
    case 362: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(56); return (ComplicationIcon) builder.build(); }
    case 363: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(56); return (ComplicationIcon) builder.build(); }
    case 364: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 365: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 366: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 367: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(1); return (ComplicationIcon) builder.build(); }
    // Label 368 is absent, so code 369 gets the default kind 1. From label 370 onward the kinds
    // count down, from 70 at label 370 to 57 at labels 399 and 400.
    case 369: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 370: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(70); return (ComplicationIcon) builder.build(); }
    case 371: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(70); return (ComplicationIcon) builder.build(); }
    case 372: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(70); return (ComplicationIcon) builder.build(); }
    case 373: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(69); return (ComplicationIcon) builder.build(); }
    case 374: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(69); return (ComplicationIcon) builder.build(); }
    case 375: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(68); return (ComplicationIcon) builder.build(); }
    case 376: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(68); return (ComplicationIcon) builder.build(); }
    case 377: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(67); return (ComplicationIcon) builder.build(); }
    case 378: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(67); return (ComplicationIcon) builder.build(); }
    case 379: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(66); return (ComplicationIcon) builder.build(); }
    case 380: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(66); return (ComplicationIcon) builder.build(); }
    case 381: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(65); return (ComplicationIcon) builder.build(); }
    // Labels 382 and 383 (codes 383 and 384) do not pick one kind. Instead they add a ListPart
    // holding fields 65 and 66, the two kinds set by the labels just before.
    case 382: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(65);
      listPart.addField(66);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 383: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(65);
      listPart.addField(66);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 384: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(64); return (ComplicationIcon) builder.build(); }
    case 385: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(64); return (ComplicationIcon) builder.build(); }
    case 386: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(64); return (ComplicationIcon) builder.build(); }
    case 387: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(63); return (ComplicationIcon) builder.build(); }
    case 388: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(63); return (ComplicationIcon) builder.build(); }
    case 389: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(62); return (ComplicationIcon) builder.build(); }
    case 390: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(62); return (ComplicationIcon) builder.build(); }
    case 391: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(62); return (ComplicationIcon) builder.build(); }
    case 392: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(61); return (ComplicationIcon) builder.build(); }
    case 393: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(61); return (ComplicationIcon) builder.build(); }
    case 394: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(60); return (ComplicationIcon) builder.build(); }
    case 395: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(60); return (ComplicationIcon) builder.build(); }
    // Labels 396 and 398 add a ListPart with fields 59 and 58, while label 397 between them sets
    // only kind 59.
    case 396: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(59);
      listPart.addField(58);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 397: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(59); return (ComplicationIcon) builder.build(); }
    case 398: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(59);
      listPart.addField(58);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 399: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(57); return (ComplicationIcon) builder.build(); }
    case 400: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(57); return (ComplicationIcon) builder.build(); }
    // Label 401 (code 402) builds a Part with fields 71 and 74 that holds a ListPart with fields
    // 73 and 72. Label 402 below is built the same way, except that its Part has no field 74.
    case 401: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(71);
      part.addField(74);
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(73);
      listPart.addField(72);
      part.addList((ListPart) listPart.build());
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    case 402: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(71);
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(73);
      listPart.addField(72);
      part.addList((ListPart) listPart.build());
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    // Label 403 (code 404) is the highest label, so every larger code reaches the default branch.
    case 403: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    // Returns an icon with kind 1 instead of throwing, for zero, negative, gap and too-large codes
    // alike. As a result, an unmapped code gives an icon built the same way as codes 4, 224 and
    // 368, which set kind 1 explicitly.
    default: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(1); return (ComplicationIcon) builder.build(); }
    }
    
  }
    
    /**
     * Collects the id of each node in the capability into an immutable set. The expected-size hint
     * only presizes the builder. Duplicate ids collapse to a single entry, and the set keeps the
     * order in which ids were first added, which is the iteration order of getNodes(). An empty
     * node set gives an empty ImmutableSet, and a null id makes the Guava builder throw
     * NullPointerException.
     */
    public static ImmutableSet toNodeIdSet(CapabilityInfo protoInput) {
    Set nodes = protoInput.getNodes();
    ImmutableSet.Builder builder = ImmutableSet.builderWithExpectedSize(nodes.size());
    // The raw Set from getNodes() is cast to Set<Node> only for this loop. An element of any other
    // type would raise ClassCastException when it is reached.
    for (Node node : (Set<Node>) nodes) {
      builder.add(node.getId());
    }
    return builder.build();
  }
    
    /**
     * Wraps a failed Status in a WearableIoException whose message ends with the status's
     * toString(). The exception is returned, not thrown, so the caller decides whether to throw
     * it. A successful status stops the method with IllegalStateException before any exception
     * object is built.
     */
    public static WearableIoException createFetchException(Status status) {
        // checkState requires a failed status before the exception is built.
        com.google.common.base.Preconditions.checkState(!status.isSuccess());
        return new WearableIoException("An error occurred fetching data items: " + status.toString());
    }
    
    /**
     * Builds an androidx label array of the same length as the input, converting each entry at the
     * same index. Null entries stay null in the output, so positions still line up: an input of
     * [a, null, b] gives [a', null, b']. Passing a null array fails with NullPointerException when
     * labels.length is read.
     */
    public static androidx.wear.watchface.ContentDescriptionLabel[] convertLabels(ContentDescriptionLabel[] labels) {
        androidx.wear.watchface.ContentDescriptionLabel[] convertedLabels = new androidx.wear.watchface.ContentDescriptionLabel[labels.length];
        for (int i = 0; i < labels.length; i++) {
          if (labels[i] == null) {
            continue;
          }
          // Only the text goes through a conversion, via ComplicationTextUtils.toComplicationText.
          // The bounds and tap action are passed straight to the new label's constructor.
          androidx.wear.complications.data.ComplicationText complicationText = ComplicationTextUtils.toComplicationText(labels[i].text);
          convertedLabels[i] = new androidx.wear.watchface.ContentDescriptionLabel(complicationText, labels[i].bounds, labels[i].tapAction);
        }
        return convertedLabels;
    }

	/**
	 * Reads an int presence flag from the parcel's current position. If the flag is nonzero, the
	 * creator reads the object from the bytes that follow. If it is zero, the method returns null
	 * and reads nothing more. The writer must have written that int flag immediately before the
	 * object, or every later read from this parcel will be misaligned.
	 */
	public static Object readParcelable(Parcel p, Parcelable.Creator<?> creator) {
		return p.readInt() != 0 ? creator.createFromParcel(p) : null;
	}

	/**
	 * Compares two references with nulls allowed. Identical references, including two nulls,
	 * return true through ==. A null first argument with a non-null second returns false.
	 * Otherwise the result is whatever the first object's equals gives for the second.
	 */
	public static boolean objectsEqual(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}

	/**
	 * Every element must be a RecyclerView.ViewHolder with a non-null view; the list is walked from the
	 * end.
	 */
	public static void cancelAllAnimations(List holders) {
        // Each holder's itemView has its ViewPropertyAnimator cancelled. This stops only
        // animations started through animate(); other Animator objects on the view are not
        // touched. The list itself is not modified, and an empty list leaves the loop without any
        // iteration.
        for (int i = holders.size() - 1; i >= 0; --i) {
            ((RecyclerView.ViewHolder) holders.get(i)).itemView.animate().cancel();
        }
    }
	
	/**
	 * Tries to swap the reference from queue to listeners, comparing by identity (==), not equals.
	 * It returns true once the swap succeeds. It returns false as soon as a read shows the
	 * reference holds something other than queue, which means another thread changed it first.
	 * While the reference still holds queue, the loop simply tries again.
	 */
	public static boolean compareAndSetLoop(AtomicReference atomicReference,
			Object queue, Object listeners) {
		while (true) {
			if (atomicReference.compareAndSet(queue, listeners)) {
				return true;
			}
			// Stopping here on any value other than queue is what ends the loop; without this
			// check a lost race would spin forever. For example, if another thread has already
			// replaced queue with X, the swap fails, get() returns X, and the method returns
			// false.
			if (atomicReference.get() != queue) {
				return false;
			}
		}
	}

	public AnimatorResources(byte[] b) {
	}

	public AnimatorResources() {
	}

	public void attachAnimator(AnimatorBase animator) {
		throw new NullPointerException();
	}

	public void onStart() {
		
	}

	public void onEnd() {
		
	}

	public void onCancel() {
		
	}

	/**
	 * Throws NullPointerException carrying msg when obj is null, and otherwise returns without
	 * effect. It works as a one-line guard statement; msg is used as given and may itself be null.
	 */
	public static void requireNonNullWithMessage(Object obj, String msg) {
		if (obj == null) {
			throw new NullPointerException(msg);
		}
	}

	/**
	 * Rejects the value 1 with IllegalArgumentException and returns every other value minus two.
	 * For example, 3 gives 1 and 7 gives 5. No upper bound is checked, so any int other than 1
	 * produces a result.
	 */
	public static int toProtoNumber(int value) {
		if (value == 1) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
		return value - 2;
	}

	/**
	 * Does the same as compareAndSetLoop, but on a volatile field of object through the given
	 * updater. It keeps retrying while the field still holds queue by identity, and returns false
	 * once it sees any other value there. The updater must have been created for object's class
	 * and that field, or the updater itself will throw.
	 */
	public static boolean compareAndSetField(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater,
			Object object, Object queue, Object listeners) {
		while (true) {
			if (atomicReferenceFieldUpdater
					.compareAndSet(object, queue, listeners)) {
				return true;
			}
			// Reading the field again is what separates a lost race, which returns false, from a
			// case that is still worth retrying.
			if (atomicReferenceFieldUpdater.get(object) != queue) {
				return false;
			}
		}
	}

	/**
	 * Uses the same rule as toProtoNumber: the value 1 throws IllegalArgumentException and
	 * anything else is shifted down by two, so 2 gives 0 and 10 gives 8.
	 */
	public static int toLegacyNumber(int value) {
		if (value == 1) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
		return value - 2;
	}

	/**
	 * Uses the same subtract-two rule again, so results from the three converters agree: for
	 * example, input 4 gives 2 from each of them, and input 1 throws from each.
	 */
	public static int toEnumNumber(int value) {
		if (value == 1) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
		return value - 2;
	}

	/**
	 * Maps the inputs 0 through 5 to 2 through 7, adding two. For example, 3 gives 5. Any other
	 * input, negative or greater than 5, gives 0.
	 */
	public static int mapDirectionToCode(int value) {
		switch (value) {
		case 0:
			return 2;
		case 1:
			return 3;
		case 2:
			return 4;
		case 3:
			return 5;
		case 4:
			return 6;
		case 5:
			return 7;
		default:
			return 0;
		}
	}

    /**
     * Attaches suppressed to thrown by calling Throwable.addSuppressed through reflection. Any
     * failure is caught and ignored, in which case suppressed is simply dropped. Failures include
     * the method being absent at runtime and invoke failing: for example, thrown being null, or
     * suppressed being the same object as thrown, which addSuppressed refuses.
     */
    public static void addSuppressedException(Throwable thrown, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(thrown,
                    suppressed);
        }
        catch (Exception e) {}
    }

	/**
	 * Inputs 1 through 5 map to themselves, 0 maps to 6, and every other input gives 0. For
	 * example, 0 gives 6, 4 gives 4, and 9 gives 0.
	 */
	public static int mapSizeToCode(int value) {
		switch (value) {
		case 0:
			return 6;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		case 5:
			return 5;
		default:
			return 0;
		}
	}

	/**
	 * Maps the inputs 0 through 5 to 1 through 6, adding one. For example, 2 gives 3. Every other
	 * input gives 0, and isNonZeroKind relies on that 0 to spot such inputs.
	 */
	public static int mapKindToCode(int value) {
		switch (value) {
		case 0:
			return 1;
		case 1:
			return 2;
		case 2:
			return 3;
		case 3:
			return 4;
		case 4:
			return 5;
		case 5:
			return 6;
		default:
			return 0;
		}
	}

	/**
	 * Throws a NullPointerException with no message when i is 0, and returns otherwise. Negative
	 * values pass.
	 */
	public static void requireNonZero(int i) {
		if (i == 0) {
			throw new NullPointerException();
		}
	}

	public static boolean hasAmbientFlag(int i) {
		// The enum this number belongs to is not known here: every number is kept (as EnumVerifiers).
		return true;
	}

	/**
	 * Returns true exactly for inputs 0 through 5, the values mapKindToCode translates. For
	 * example, 5 gives code 6 and so true, while 6 and -1 both give code 0 and so false.
	 */
	public static boolean isNonZeroKind(int i) {
		return mapKindToCode(i) != 0;
	}

	public static boolean isAmbientVisible(int i) {
		// The enum this number belongs to is not known here: every number is kept (as EnumVerifiers).
		return true;
	}

	public static boolean isAmbientActive(int i) {
		// The enum this number belongs to is not known here: every number is kept (as EnumVerifiers).
		return true;
	}

	public static boolean isAmbientSuspended(int i) {
		// The enum this number belongs to is not known here: every number is kept (as EnumVerifiers).
		return true;
	}

    /**
     * Blocks until the future completes, ignoring interrupts while it waits. If the thread is
     * interrupted, the method records that fact and calls get() again instead of giving up. A
     * failed computation comes out as the ExecutionException itself, thrown without being declared
     * or wrapped. CancellationException from get() passes through unchanged, since it is already
     * unchecked.
     */
    public static Object getUninterruptibly(Future future) {
        boolean interrupted = false;
        try {
            Object obj;
            while (true) {
                try {
                    obj = future.get();
                    break;
                } catch (InterruptedException e) {
                    // Remembering the interrupt instead of returning lets the wait continue to a
                    // real result. The finally block later restores the flag so callers still see
                    // that an interrupt happened.
                    interrupted = true;
                }
            }
            return obj;
        } catch (ExecutionException e) {
            // rethrowUnchecked always throws, so the throw keyword here never runs; it only tells
            // the compiler that this branch exits. Callers catching by type must catch
            // ExecutionException, even though the signature declares none.
            throw AnimatorResources.<RuntimeException>rethrowUnchecked(e);
        } finally {
            // Re-interrupting after the wait keeps the interrupt visible to code higher up the
            // stack. This runs whether the method returns or throws.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }


    /**
     * Returns Path.approximate's result for the given value, which the platform uses as the
     * allowed error. The array holds groups of three floats: the fraction along the path, then x,
     * then y. Path.approximate exists only from API level 26, so callers on older devices must not
     * reach this method.
     */
    static float[] approximatePath(Path path, float length) {
        return path.approximate(length);
    }
    
    /**
     * Requires a path that is non-empty and starts with exactly one slash. TextUtils.isEmpty
     * treats null as empty, so null is rejected with the first message. For example, "/a" passes,
     * while "a" and "//a" both throw IllegalArgumentException.
     */
    public static void checkPathValid(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("An empty path was supplied.");
        }

        if (!path.startsWith("/")) {
            throw new IllegalArgumentException("A path must start with a single / .");
        }
        // This check is reached only for paths already known to start with "/", so it catches the
        // doubled leading slash that the previous check lets through.
        if (path.startsWith("//")) {
            throw new IllegalArgumentException("A path must start with a single / .");
        }
    }
    
    /**
     * Compares the running device's SDK level against the TIRAMISU constant, API level 33. Devices
     * at that level or newer return true.
     */
    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
    
    /**
     * Matches Build.HARDWARE by case-sensitive substring, not exact equality. Any hardware string
     * that merely contains one of the three names returns true.
     */
    public static boolean isEmulator() {
        return Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") 
                || Build.HARDWARE.contains("cutf_cvm");
    }
    
    /**
     * Joins a feature name and a path into "/" + feature + path after validating both. For
     * example, ("maps", "/a/b") gives "/maps/a/b". The path is checked first, so if both arguments
     * are invalid, the path's message is the one thrown. Nulls count as empty for both arguments.
     */
    public static String buildFeaturePath(String featureName, String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("you must supply a non-empty path");
        }
        if (!path.startsWith("/")) {
            throw new IllegalArgumentException("the supplied path must start with /");
        }
        if (path.startsWith("//")) {
            throw new IllegalArgumentException("the supplied path must not start with //");
        }
        // The feature name is only required to be non-empty. Its characters, including any
        // slashes, go into the result unchanged.
        if (TextUtils.isEmpty(featureName)) {
            throw new IllegalArgumentException("you must supply a non-empty feature");
        }
        return "/" + featureName + path;
    }
    
    /**
     * Builds a filter for six package lifecycle actions. An intent matches if its action is any
     * one of the six.
     */
    public static IntentFilter createPackageFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addAction(Intent.ACTION_INSTALL_PACKAGE);
        // Once a data scheme is declared, the filter only matches intents whose data URI uses the
        // package scheme. An intent with one of these actions but no such data does not match.
        filter.addDataScheme("package");
        return filter;
    }

	/**
	 * Orders false before true and returns only -1, 0 or 1. For example, (true, false) gives 1,
	 * (false, true) gives -1, and equal values give 0.
	 */
	public static int compareBooleans(boolean first, boolean second) {
		if (first == second) {
			return 0;
		}
		return first ? 1 : -1;
	}
    
    /**
     * Chooses which vibration pattern an item uses, checking its channel in a fixed order. If the
     * item has no channel or a default channel, the item's own pattern is used, and that may be
     * null. If the channel turns vibration off, the result is null. A vibrating channel with no
     * pattern of its own gets CwChannels.DEFAULT_VIBRATION_PATTERN, and otherwise the channel's
     * pattern is returned.
     */
    public static long[] resolveVibrationPattern(StreamItemData data) {
        CwChannel cwChannel = data.getChannel();
        // This check must come first. Without it, getShouldVibrate would be called on a null
        // channel, and a default channel would override the item's own pattern.
        if (cwChannel == null || cwChannel.isDefaultChannel()) {
          return data.getVibrationPattern();
        }
        // A null return here means "do not vibrate", as opposed to the pattern-based results
        // below; callers need to treat it that way.
        if (!cwChannel.getShouldVibrate()) {
          return null;
        }
        // getVibrationPattern is called twice, once for this test and once for the return below,
        // so both calls see the channel's value only if it does not change in between.
        if (cwChannel.getVibrationPattern() == null) {
          return CwChannels.DEFAULT_VIBRATION_PATTERN;
        }
        return cwChannel.getVibrationPattern();
	  }
    
    /**
     * Stores obj only if the reference currently holds null, and returns true when this call made
     * the store. If the reference is already set, or another thread sets it first, the method
     * returns false. The loop retries only while the reference still reads as null.
     */
    public static boolean setIfAbsent(AtomicReference reference, Object obj) {
        do {
            if (reference.compareAndSet(null, obj)) {
                return true;
            }
        } while (reference.get() == null);
        return false;
    }
	
    /**
     * Maps six specific ints to PorterDuff modes and returns defaultMode for any other value,
     * including negative ones. For example, 14 gives MULTIPLY and 7 gives defaultMode. defaultMode
     * is returned as given, so a null default produces a null result.
     */
    public static PorterDuff.Mode toPorterDuffMode(int porterDuffMode, PorterDuff.Mode defaultMode) {
      switch (porterDuffMode) {
        case 3:
          return PorterDuff.Mode.SRC_OVER;
        case 5:
          return PorterDuff.Mode.SRC_IN;
        case 9:
          return PorterDuff.Mode.SRC_ATOP;
        case 14:
          return PorterDuff.Mode.MULTIPLY;
        case 15:
          return PorterDuff.Mode.SCREEN;
        case 16:
          return PorterDuff.Mode.ADD;
        default:
          return defaultMode;
      }
    }

	/**
	 * Throws t as its own type, whether checked or not, without wrapping it. The cast to T is
	 * erased at compile time, so it never fails at runtime. When T is inferred as
	 * RuntimeException, the compiler does not require callers to declare the checked exception.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
		// Never returns normally. The RuntimeException return type exists only so callers can
		// write throw in front of the call.
		throw (T) t;
	}

}
