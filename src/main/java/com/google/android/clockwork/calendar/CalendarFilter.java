/*
 * Groups unrelated static helpers: Julian-day conversion, Contact and key:value setting parsing,
 * LIKE escaping, two-way conversion between SimpleDataMap values and DataBundle typed values,
 * bitmap decoding, scaling and compression, dumping of Dumpable objects, leak-detection setup, and
 * tag-gated logging. The class has no fields, and every method is static, so the only shared
 * inputs are arguments, Build properties, GKeys settings and each tag's Log level.
 * newTypedValueFromDataMapValue and populateDataMap are inverse recursions over the same numeric
 * type codes, so a change to one must be mirrored in the other. loadBitmapWithMaxSize relies on
 * scaleBitmap for its final fit. The two dump entry points share argument parsing,
 * matchesNameFilters and dumpSingleDumpable.
 */
package com.google.android.clockwork.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.format.Time;
import android.util.Log;

import com.google.android.clockwork.api.common.contacts.nano.Contact;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap$AssetReference;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.Dumpables$ParsedArgs;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.leakcanary.proxy.CwLeakCanaryNoop;
import com.google.android.clockwork.common.leakcanary.proxy.CwLeakCanaryProxy;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.util.proto.nano.DataBundle$Field;
import com.google.android.gms.wearable.util.proto.nano.DataBundle$Field$TypedValue;
import com.google.android.gms.wearable.util.proto.nano.DataBundle$Field$TypedValue$Value;
import com.google.common.base.Preconditions;
import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

@Deprecated
public final class CalendarFilter {
  /**
   * Turns the Time's instant into a Julian day number, using the Time's own gmtoff so the day
   * boundary follows its zone offset; toMillis(false) takes the isDst field into account rather
   * than ignoring it.
   */
  public static int toJulianDay(Time time) {
    return Time.getJulianDay(time.toMillis(false), time.gmtoff);
  }

  /**
   * Decodes a serialized Contact message; a parse failure becomes an unchecked
   * IllegalStateException that keeps the original exception as its cause.
   */
  public static Contact fromBytes(byte[] bytes) {
    try {
      return (Contact) MessageNano.mergeFrom(new Contact(), bytes);
    } catch (InvalidProtocolBufferNanoException e) {
      throw new IllegalStateException("Unable to parse Contact.", e);
    }
  }

  // Parses a comma-separated list of key:value pairs; returns an empty map on any malformed entry.
  public static LinkedHashMap parseGServicesValue(String value) {
    // A LinkedHashMap keeps entries in the order they appear in the string; a repeated key keeps
    // its first position but takes the later value.
    LinkedHashMap map = new LinkedHashMap();
    // A null or empty value skips parsing and yields an empty map.
    if (value != null && !value.isEmpty()) {
      try {
        CharMatcher entrySeparator = CharMatcher.is(',');
        Preconditions.checkNotNull(entrySeparator);
        for (String entry : (Iterable<String>) Splitter.on(entrySeparator).split(value)) {
          CharMatcher keyValueSeparator = CharMatcher.is(':');
          Preconditions.checkNotNull(keyValueSeparator);
          // Example: "a:1,b:2" gives a=1 then b=2. An entry with no colon, such as "a" or the
          // empty piece after a trailing comma, splits to one item, so get(1) throws and the catch
          // below runs. With extra colons, as in "a:1:2", only the first two pieces are used.
          List<String> keyValue = Splitter.on(keyValueSeparator).splitToList(entry);
          map.put(keyValue.get(0), keyValue.get(1));
        }
      } catch (RuntimeException e) {
        String valueOf = String.valueOf(value);
        Log.e("ThirdPartyChatGServUtil", valueOf.length() != 0 ? "problem while parsing ".concat(valueOf) : new String("problem while parsing "), e);
        // A new map is returned instead of map, so a caller never sees the entries parsed before
        // the failure.
        return new LinkedHashMap();
      }
    }
    return map;
  }

  /**
   * Puts a backslash before each '%', '_' and backslash so the value matches literally inside a
   * LIKE pattern; e.g. "50%_off" becomes "50\%\_off". This only takes effect where the LIKE clause
   * declares backslash as its escape character.
   */
  public static String escapeLikeValue(String value) {
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char charAt = value.charAt(i);
      if (charAt == '%' || charAt == '_' || charAt == '\\') {
        sb.append('\\');
      }
      sb.append(charAt);
    }
    return sb.toString();
  }

  /**
   * True when Build.HARDWARE contains either of the two emulator board names checked here; every
   * other device gives false.
   */
  public static boolean inEmulator() {
    return Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
  }

  /**
   * Converts one SimpleDataMap value into a DataBundle typed value, choosing a numeric type code
   * from the value's runtime class; nested maps and lists recurse through this method.
   * populateDataMap reads the same codes back, so each encoding branch needs a matching decoding
   * branch there.
   */
  public static DataBundle$Field$TypedValue newTypedValueFromDataMapValue(Object object) {
    DataBundle$Field$TypedValue typedValue = new DataBundle$Field$TypedValue();
    // A null value gets code 14 and no value object at all, so readers must check type before
    // touching value.
    if (object == null) {
      typedValue.type = 14;
    } else {
      typedValue.value = new DataBundle$Field$TypedValue$Value();
      if (object instanceof String) {
        typedValue.type = 2;
        typedValue.value.valueString = (String) object;
      } else if (object instanceof Integer) {
        typedValue.type = 6;
        typedValue.value.valueInt = ((Integer) object).intValue();
      } else if (object instanceof Long) {
        typedValue.type = 5;
        typedValue.value.valueLong = ((Long) object).longValue();
      } else if (object instanceof Double) {
        typedValue.type = 3;
        typedValue.value.valueDouble = ((Double) object).doubleValue();
      } else if (object instanceof Float) {
        typedValue.type = 4;
        typedValue.value.valueFloat = ((Float) object).floatValue();
      } else if (object instanceof Boolean) {
        typedValue.type = 8;
        typedValue.value.valueBoolean = ((Boolean) object).booleanValue();
      } else if (object instanceof Byte) {
        typedValue.type = 7;
        typedValue.value.valueByte = ((Byte) object).byteValue();
      } else if (object instanceof byte[]) {
        typedValue.type = 1;
        typedValue.value.valueByteArray = (byte[]) object;
      } else if (object instanceof String[]) {
        typedValue.type = 11;
        typedValue.value.valueStringArray = (String[]) object;
      } else if (object instanceof long[]) {
        typedValue.type = 12;
        typedValue.value.valueLongArray = (long[]) object;
      } else if (object instanceof float[]) {
        typedValue.type = 15;
        typedValue.value.valueFloatArray = (float[]) object;
      } else if (object instanceof SimpleDataMap$AssetReference) {
        typedValue.type = 13;
        typedValue.value.valueAssetIndex = ((SimpleDataMap$AssetReference) object).assetId;
      } else if (object instanceof SimpleDataMap) {
        typedValue.type = 9;
        SimpleDataMap dataMap = (SimpleDataMap) object;
        // Keys are copied into a TreeSet so fields come out in sorted key order whatever order the
        // map iterates in; e.g. keys {b, a} yield field a first, then b.
        DataBundle$Field[] fields = new DataBundle$Field[dataMap.keySet().size()];
        int index = 0;
        for (String key : new TreeSet<String>(dataMap.keySet())) {
          fields[index] = new DataBundle$Field();
          fields[index].name = key;
          fields[index].typedValue = newTypedValueFromDataMapValue(dataMap.get(key));
          index++;
        }
        typedValue.value.valueDataBundle = fields;
      } else if (object instanceof ArrayList) {
        typedValue.type = 10;
        ArrayList list = (ArrayList) object;
        DataBundle$Field$TypedValue[] elements = new DataBundle$Field$TypedValue[list.size()];
        int size = list.size();
        // listType stays 14 until the first non-null element fixes it; firstElement is kept only
        // for the error message.
        int listType = 14;
        Object firstElement = null;
        for (int index = 0; index < size; index++) {
          Object element = list.get(index);
          DataBundle$Field$TypedValue elementValue = newTypedValueFromDataMapValue(element);
          int elementType = elementValue.type;
          // Only elements encoded as 2, 6, 9 or 14 (String, Integer, SimpleDataMap or null by the
          // branches above) are accepted; any other element throws below.
          if (elementType == 14 || elementType == 2 || elementType == 6 || elementType == 9) {
            if (listType != 14) {
              // Nulls may mix with any single type: [null, "x", null] passes, while ["x", 1] fails
              // when 1 arrives, because its code 6 differs from the fixed 2.
              if (elementType != listType && elementType != 14) {
                Class<?> firstClass = firstElement.getClass();
                Class<?> elementClass = element.getClass();
                StringBuilder sb = new StringBuilder(String.valueOf(firstClass).length() + 80 + String.valueOf(elementClass).length());
                sb.append("ArrayList elements must all be of the sameclass, but this one contains a ");
                sb.append(firstClass);
                sb.append(" and a ");
                sb.append(elementClass);
                throw new IllegalArgumentException(sb.toString());
              }
            } else {
              listType = elementType;
              firstElement = element;
            }
            elements[index] = elementValue;
          } else {
            Class<?> elementClass = element.getClass();
            StringBuilder sb2 = new StringBuilder(String.valueOf(elementClass).length() + 130);
            sb2.append("The only ArrayList element types supported by DataBundleUtil are String, Integer, Bundle, and null, but this ArrayList contains a ");
            sb2.append(elementClass);
            throw new IllegalArgumentException(sb2.toString());
          }
        }
        typedValue.value.valueArrayList = elements;
      } else {
        String simpleName = object.getClass().getSimpleName();
        String valueOf = String.valueOf(simpleName);
        throw new RuntimeException(valueOf.length() != 0 ? "newFieldValueFromValue: unexpected value ".concat(valueOf) : new String("newFieldValueFromValue: unexpected value "));
      }
    }
    return typedValue;
  }

  /**
   * Writes one typed value into dataMap under key, the inverse of newTypedValueFromDataMapValue:
   * the type code decides which member of value is read. Nested bundles recurse into a fresh
   * SimpleDataMap, and an unknown code throws a RuntimeException.
   */
  public static void populateDataMap(SimpleDataMap dataMap, String key, DataBundle$Field$TypedValue typedValue) {
    int type = typedValue.type;
    // Code 14 goes to the else branch at the end, which stores null without reading value, since
    // the encoder leaves value unset for nulls.
    if (type != 14) {
      DataBundle$Field$TypedValue$Value value = typedValue.value;
      if (type == 1) {
        dataMap.put(key, value.valueByteArray);
      } else if (type == 11) {
        dataMap.put(key, value.valueStringArray);
      } else if (type == 12) {
        dataMap.put(key, value.valueLongArray);
      } else if (type == 15) {
        dataMap.put(key, value.valueFloatArray);
      } else if (type == 2) {
        dataMap.put(key, value.valueString);
      } else if (type == 3) {
        dataMap.put(key, value.valueDouble);
      } else if (type == 4) {
        dataMap.put(key, value.valueFloat);
      } else if (type == 5) {
        dataMap.put(key, value.valueLong);
      } else if (type == 6) {
        dataMap.putInt(key, value.valueInt);
      } else if (type == 7) {
        // The cast back to byte makes the stored value a Byte, the class the encoder maps to code
        // 7.
        dataMap.put(key, (byte) value.valueByte);
      } else if (type == 8) {
        dataMap.put(key, value.valueBoolean);
      } else if (type == 13) {
        dataMap.put(key, new SimpleDataMap$AssetReference((int) value.valueAssetIndex));
      } else if (type == 9) {
        SimpleDataMap nestedMap = new SimpleDataMap();
        for (DataBundle$Field field : value.valueDataBundle) {
          populateDataMap(nestedMap, field.name, field.typedValue);
        }
        dataMap.put(key, nestedMap);
      } else if (type == 10) {
        DataBundle$Field$TypedValue[] elements = value.valueArrayList;
        // The first non-null element decides the element type of the whole list.
        int listType = 14;
        // Validation pass: a leading run of nulls keeps listType at 14, so the first non-null
        // element sets it. E.g. element types [14, 2, 14, 2] settle on 2, while [2, 6] throws at
        // the 6. An empty array leaves listType at 14.
        for (DataBundle$Field$TypedValue element : elements) {
          if (listType == 14) {
            listType = element.type;
            if (listType != 9 && listType != 2 && listType != 6 && listType != 14) {
              StringBuilder sb = new StringBuilder(String.valueOf(key).length() + 48);
              sb.append("Unexpected TypedValue type: ");
              sb.append(listType);
              sb.append(" for key ");
              sb.append(key);
              throw new IllegalArgumentException(sb.toString());
            }
          } else if (element.type != listType && element.type != 14) {
            StringBuilder sb2 = new StringBuilder(String.valueOf(key).length() + 126);
            sb2.append("The ArrayList elements should all be the same type, but ArrayList with key ");
            sb2.append(key);
            sb2.append(" contains items of type ");
            sb2.append(listType);
            sb2.append(" and ");
            sb2.append(element.type);
            throw new IllegalArgumentException(sb2.toString());
          }
        }
        // The list is built only after the whole array has passed validation, so a bad element
        // throws before anything is put into dataMap.
        DataBundle$Field$TypedValue[] listElements = value.valueArrayList;
        ArrayList list = new ArrayList(listElements.length);
        for (DataBundle$Field$TypedValue element : listElements) {
          // Null elements become null entries in place, keeping indexes aligned with the encoded
          // array.
          if (element.type == 14) {
            list.add(null);
          } else if (listType == 9) {
            SimpleDataMap nestedMap = new SimpleDataMap();
            for (DataBundle$Field field : element.value.valueDataBundle) {
              populateDataMap(nestedMap, field.name, field.typedValue);
            }
            list.add(nestedMap);
          } else if (listType == 2) {
            list.add(element.value.valueString);
          } else if (listType == 6) {
            list.add(Integer.valueOf(element.value.valueInt));
          } else {
            StringBuilder sb3 = new StringBuilder(39);
            sb3.append("Unexpected typeOfArrayList: ");
            sb3.append(listType);
            throw new IllegalArgumentException(sb3.toString());
          }
        }
        // All four accepted list types store the same ArrayList; an empty or all-null array
        // (listType 14) is stored as a list too, not as null.
        if (listType == 14) {
          dataMap.put(key, list);
        } else if (listType == 9) {
          dataMap.put(key, list);
        } else if (listType == 2) {
          dataMap.put(key, list);
        } else if (listType == 6) {
          dataMap.put(key, list);
        } else {
          StringBuilder sb4 = new StringBuilder(39);
          sb4.append("Unexpected typeOfArrayList: ");
          sb4.append(listType);
          throw new IllegalStateException(sb4.toString());
        }
      } else {
        StringBuilder sb5 = new StringBuilder(43);
        sb5.append("populateBundle: unexpected type ");
        sb5.append(type);
        throw new RuntimeException(sb5.toString());
      }
    } else {
      dataMap.put(key, null);
    }
  }

  /**
   * Shrinks bitmap to fit within maxWidth by maxHeight, keeping its aspect ratio, and never
   * enlarges it: the smaller of the two ratios decides. E.g. 400x200 into 100x100 gives min(0.25,
   * 0.5) = 0.25 and a 100x50 result, while a 50x50 bitmap gives 2 and comes back as the same
   * object.
   */
  public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
    float width = bitmap.getWidth();
    float height = bitmap.getHeight();
    // width and height are floats, so these divisions keep their fractions.
    float min = Math.min(maxWidth / width, maxHeight / height);
    // Math.max keeps each side at least 1 pixel after rounding, as createScaledBitmap rejects a
    // zero size.
    return min < 1.0f ? Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * min)), Math.max(1, Math.round(height * min)), true) : bitmap;
  }

  // A maxSize of -1 keeps the drawable's intrinsic size.
  public static Bitmap createBitmapFromDrawable(int maxSize, Drawable drawable) {
    // Returns null for a null drawable, or when maxSize is -1 and the drawable reports no positive
    // intrinsic width and height.
    Bitmap bitmap = null;
    if (drawable != null) {
      int intrinsicWidth = drawable.getIntrinsicWidth();
      int intrinsicHeight = drawable.getIntrinsicHeight();
      if (maxSize != -1 || (intrinsicWidth > 0 && intrinsicHeight > 0)) {
        // With a real maxSize, a missing intrinsic dimension falls back to maxSize, so a drawable
        // with no intrinsic size renders as a maxSize square.
        if (intrinsicWidth <= 0) {
          intrinsicWidth = maxSize;
        }
        if (intrinsicHeight <= 0) {
          intrinsicHeight = maxSize;
        }
        int width;
        int height;
        if (maxSize == -1) {
          width = intrinsicWidth;
          height = intrinsicHeight;
        } else if (intrinsicWidth <= intrinsicHeight) {
          if (intrinsicHeight > maxSize) {
            width = (int) ((float) maxSize / intrinsicHeight * intrinsicWidth);
            height = maxSize;
          } else {
            width = intrinsicWidth;
            height = intrinsicHeight;
          }
        } else if (intrinsicWidth > maxSize) {
          width = maxSize;
          height = (int) (intrinsicHeight * ((float) maxSize / intrinsicWidth));
        } else {
          width = intrinsicWidth;
          height = intrinsicHeight;
        }
        // Bitmap.createBitmap throws for a zero side, so sizes truncated to zero return null
        // instead.
        if (width > 0 && height > 0) {
          bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(bitmap);
          // The bounds are set before draw so the drawable fills the whole new bitmap rather than
          // drawing into whatever bounds it had before.
          drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
          drawable.draw(canvas);
        }
      }
    }
    return bitmap;
  }

  /**
   * A BitmapDrawable returns its own Bitmap object instead of a new drawing; any other drawable is
   * drawn at its intrinsic size.
   */
  public static Bitmap createBitmapFromDrawable(Drawable drawable) {
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    return createBitmapFromDrawable(-1, drawable);
  }

  public static byte[] toByteArray(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
    // getByteCount is the uncompressed pixel size; bitmaps at or below the threshold setting
    // always become PNG, and only larger ones use the configured method.
    if (bitmap.getByteCount() > ((Integer) GKeys.BITMAP_COMPRESSION_FORCE_PNG_THRESHOLD.retrieve()).intValue()) {
      String method = (String) GKeys.BITMAP_COMPRESSION_METHOD.retrieve();
      char choice = 65535;
      // The hash checks pick a branch and equals confirms it, so a different string with a
      // colliding hash still falls to the default; choice stays 65535 when nothing matches.
      int hashCode = method.hashCode();
      if (hashCode != 111145) {
        if (hashCode != 3268712) {
          if (hashCode == 3645340 && method.equals("webp")) {
            choice = 2;
          }
        } else if (method.equals("jpeg")) {
          choice = 0;
        }
      } else if (method.equals("png")) {
        choice = 1;
      }
      if (choice == 0) {
        compressFormat = Bitmap.CompressFormat.JPEG;
      } else if (choice == 1) {
        compressFormat = Bitmap.CompressFormat.PNG;
      } else if (choice == 2) {
        compressFormat = Bitmap.CompressFormat.WEBP;
      } else {
        StringBuilder warning = new StringBuilder(String.valueOf(method).length() + 39);
        warning.append("unknown compression method: ");
        warning.append(method);
        warning.append(", using png");
        Log.w("Bitmaps", warning.toString());
        compressFormat = Bitmap.CompressFormat.PNG;
      }
    } else {
      compressFormat = Bitmap.CompressFormat.PNG;
    }
    // PNG is lossless and ignores quality, so 100 is passed for it; JPEG and WEBP take the quality
    // setting.
    int quality = compressFormat != Bitmap.CompressFormat.PNG ? ((Integer) GKeys.BITMAP_COMPRESSION_QUALITY.retrieve()).intValue() : 100;
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    try {
      bitmap.compress(compressFormat, quality, byteArrayOutputStream);
      byte[] byteArray = byteArrayOutputStream.toByteArray();
      // The debug line compares the raw byte count with the compressed length.
      if (Log.isLoggable("Bitmaps", Log.DEBUG)) {
        int byteCount = bitmap.getByteCount();
        String formatName = String.valueOf(compressFormat);
        int length = byteArray.length;
        StringBuilder sb = new StringBuilder(String.valueOf(formatName).length() + 106);
        sb.append("compressing bitmap of size: ");
        sb.append(byteCount);
        sb.append(" using format: ");
        sb.append(formatName);
        sb.append(" with quality: ");
        sb.append(quality);
        sb.append(", result size: ");
        sb.append(length);
        Log.d("Bitmaps", sb.toString());
      }
      return byteArray;
    } finally {
      // Closing a ByteArrayOutputStream has no effect, so the IOException is ignored.
      try {
        byteArrayOutputStream.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Applies the same maxSize as both the width and the height bound.
   */
  public static Bitmap loadBitmapWithMaxSize(Resources resources, int resId, int maxSize, int warnSize, String assetName) {
    return loadBitmapWithMaxSize(resources, resId, maxSize, maxSize, warnSize, assetName);
  }

  /**
   * Decodes a resource to fit within maxWidth by maxHeight in two passes: a bounds-only decode
   * reads the size, a power-of-two inSampleSize cuts memory during the real decode, and
   * scaleBitmap trims whatever still exceeds the bounds.
   */
  public static Bitmap loadBitmapWithMaxSize(Resources resources, int resId, int maxWidth, int maxHeight, int warnSize, String assetName) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(resources, resId, options);
    // With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight; a zero
    // dimension returns null before any pixels are decoded.
    if (options.outHeight == 0 || options.outWidth == 0) {
      return null;
    }
    // The warning is only a log line and decoding continues; it needs a positive warnSize and a
    // non-null assetName.
    if (warnSize > 0 && assetName != null && (options.outHeight > warnSize || options.outWidth > warnSize)) {
      int outWidth = options.outWidth;
      int outHeight = options.outHeight;
      StringBuilder sb = new StringBuilder(String.valueOf(assetName).length() + 53);
      sb.append("Warning: overly large asset: ");
      sb.append(assetName);
      sb.append(" ");
      sb.append(outWidth);
      sb.append("x");
      sb.append(outHeight);
      Log.w("Bitmaps", sb.toString());
    }
    int max = Math.max(maxWidth, maxHeight);
    int outHeight = options.outHeight;
    int outWidth = options.outWidth;
    int sampleSize = 1;
    // sampleSize doubles while both halved sides divided by it stay above the larger bound. E.g.
    // 4000x3000 with max 500: halves are 2000x1500, and 1500 is above 500 at 1 and at 2 (750) but
    // not at 4 (375), so sampleSize ends at 4 and decoding yields about 1000x750.
    if (outHeight > max || outWidth > max) {
      int halfHeight = outHeight / 2;
      int halfWidth = outWidth / 2;
      while (halfHeight / sampleSize > max && halfWidth / sampleSize > max) {
        sampleSize *= 2;
      }
    }
    options.inSampleSize = sampleSize;
    // inJustDecodeBounds is reset, or the second call would again decode only the bounds.
    options.inJustDecodeBounds = false;
    Bitmap decodeResource = BitmapFactory.decodeResource(resources, resId, options);
    // Sampling only gets near the bounds; e.g. 1000x750 with maxWidth and maxHeight of 500 is
    // scaled to 500x375 by the smaller ratio 0.5.
    return (decodeResource.getHeight() > maxHeight || decodeResource.getWidth() > maxWidth) ? scaleBitmap(decodeResource, maxWidth, maxHeight) : decodeResource;
  }

  /**
   * Dumps one named Dumpable when the parsed name filters allow it. Any Throwable, whether from
   * argument parsing or from dumpState, is printed with its stack trace to the same writer instead
   * of propagating.
   */
  public static void dumpDumpable(PrintWriter printWriter, String[] args, String name, Dumpable dumpable) {
    try {
      Dumpables$ParsedArgs parse = Dumpables$ParsedArgs.parse(args);
      if (matchesNameFilters(parse.nameFilters, name)) {
        dumpSingleDumpable(printWriter, parse.verbose, name, dumpable);
      }
    } catch (Throwable th) {
      String valueOf = String.valueOf(th.getMessage());
      printWriter.println(valueOf.length() != 0 ? "caught exception while dumping: ".concat(valueOf) : new String("caught exception while dumping: "));
      th.printStackTrace(printWriter);
    }
  }

  /**
   * Values are WeakReferences, and an entry whose referent has been collected returns null and is
   * skipped. The catch sits outside the loop, so after a Throwable the remaining entries are not
   * dumped.
   */
  public static void dumpDumpables(Map map, PrintWriter printWriter, String[] args) {
    try {
      Dumpables$ParsedArgs parse = Dumpables$ParsedArgs.parse(args);
      Iterator it = map.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry entry = (Map.Entry) it.next();
        Dumpable dumpable = (Dumpable) ((WeakReference) entry.getValue()).get();
        String name = (String) entry.getKey();
        if (dumpable != null) {
          if (matchesNameFilters(parse.nameFilters, name)) {
            dumpSingleDumpable(printWriter, parse.verbose, name, dumpable);
          }
        }
      }
    } catch (Throwable th) {
      String valueOf = String.valueOf(th.getMessage());
      printWriter.println(valueOf.length() != 0 ? "caught exception while dumping: ".concat(valueOf) : new String("caught exception while dumping: "));
      th.printStackTrace(printWriter);
    }
  }

  /**
   * Prints a separator line and the name, then the dumpable's own state through an
   * IndentingPrintWriter with a two-space indent string, and flushes the underlying writer before
   * returning.
   */
  private static void dumpSingleDumpable(PrintWriter printWriter, boolean verbose, String name, Dumpable dumpable) {
    IndentingPrintWriter indentingPrintWriter = new IndentingPrintWriter(printWriter, "  ");
    indentingPrintWriter.println("#####################################");
    indentingPrintWriter.println(name);
    dumpable.dumpState(indentingPrintWriter, verbose);
    indentingPrintWriter.print("\n");
    indentingPrintWriter.writer.flush();
  }

  /**
   * With no filters every name matches. Otherwise the name is lower-cased with Locale.US and
   * matches when it contains any filter; e.g. filter "cal" matches "CalendarSync". Locale.US keeps
   * the case mapping the same on every device locale.
   */
  private static boolean matchesNameFilters(Set filters, String name) {
    if (!filters.isEmpty()) {
      String lowerCase = name.toLowerCase(Locale.US);
      Iterator it = filters.iterator();
      while (it.hasNext()) {
        if (lowerCase.contains((String) it.next())) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Returns a no-op proxy when disabled. Otherwise the leak-detection class is found by name and
   * built through reflection with the application context; any failure to find or construct it is
   * logged and gives the no-op proxy.
   */
  public static CwLeakCanaryProxy getInstance(Context context, boolean enabled) {
    CwLeakCanaryProxy cwLeakCanaryProxy;
    if (!enabled) {
      return new CwLeakCanaryNoop();
    }
    try {
      cwLeakCanaryProxy = (CwLeakCanaryProxy) Class.forName("com.google.android.clockwork.common.leakcanary.CwLeakCanary").getConstructor(Context.class).newInstance(context.getApplicationContext());
    } catch (Exception e) {
      Log.e("CwLeakCanaryProxies", "Cannot instantiate Leak Canary", e);
      cwLeakCanaryProxy = new CwLeakCanaryNoop();
    }
    return cwLeakCanaryProxy;
  }

  /**
   * Writes at debug level whenever isDorNotUser allows it, passing the message unchanged.
   */
  public static void logDOrNotUser(String tag, String message) {
    if (isDorNotUser(tag)) {
      Log.d(tag, message);
    }
  }

  /**
   * String.format here uses the default locale, so formatted numbers can differ between device
   * locales.
   */
  public static void logDOrNotUser(String tag, String format, Object... args) {
    if (isDorNotUser(tag)) {
      Log.d(tag, String.format(format, args));
    }
  }

  @Deprecated
  public static void pLogDOrNotUser(String tag, String prefix, String format, Object... args) {
    // Same test as isDorNotUser, written inline; prefix, such as one built by instancePrefix, goes
    // before the formatted text.
    if (Log.isLoggable(tag, Log.DEBUG) || !isUserBuild()) {
      Log.d(tag, prefix.concat(String.format(format, args)));
    }
  }

  /**
   * Gated only on the tag's DEBUG level, with no build-type override, unlike logDOrNotUser.
   */
  public static void logD(String tag, String message) {
    // Each helper formats its message only
    // after the level check passes.
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, message);
    }
  }

  public static void logD(String tag, String format, Object... args) {
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, String.format(format, args));
    }
  }

  /**
   * The warning helpers follow the same pattern, gating on the tag's WARN level.
   */
  public static void logW(String tag, String message) {
    if (Log.isLoggable(tag, Log.WARN)) {
      Log.w(tag, message);
    }
  }

  public static void logW(String tag, String format, Object... args) {
    if (Log.isLoggable(tag, Log.WARN)) {
      Log.w(tag, String.format(format, args));
    }
  }

  public static void logW(String tag, Throwable th, String format, Object... args) {
    if (Log.isLoggable(tag, Log.WARN)) {
      // The Throwable is passed to Log.w so its stack trace is logged with the message.
      Log.w(tag, String.format(format, args), th);
    }
  }

  @Deprecated
  public static void pLogW(String tag, String prefix, String format, Object... args) {
    // Prefixed variant: prefix is concatenated before the formatted text.
    if (Log.isLoggable(tag, Log.WARN)) {
      Log.w(tag, prefix.concat(String.format(format, args)));
    }
  }

  @Deprecated
  public static void pLogW(String tag, String prefix, Throwable th, String format, Object... args) {
    if (Log.isLoggable(tag, Log.WARN)) {
      Log.w(tag, prefix.concat(String.format(format, args)), th);
    }
  }

  public static void logE(String tag, String message) {
    // The error helpers gate on ERROR; a tag set to SUPPRESS drops even these.
    if (Log.isLoggable(tag, Log.ERROR)) {
      Log.e(tag, message);
    }
  }

  public static void logE(String tag, String format, Object... args) {
    if (Log.isLoggable(tag, Log.ERROR)) {
      Log.e(tag, String.format(format, args));
    }
  }

  /**
   * Builds a prefix of the parts joined by commas in brackets, then '@' and the instance's
   * identity hash in hex when instance is non-null, then one space. E.g. parts "A" and "B" with a
   * null instance give "[A,B] ", and no parts give "[] ".
   */
  public static String instancePrefix(Object instance, String... parts) {
    StringBuilder sb = new StringBuilder();
    sb.append('[');
    for (String part : parts) {
      // The comma test relies on the builder holding only '[' before any text; an empty first part
      // keeps the length at 1, so parts "" and "B" give "[B]".
      if (sb.length() > 1) {
        sb.append(",");
      }
      sb.append(part);
    }
    sb.append(']');
    if (instance != null) {
      sb.append('@');
      // identityHashCode ignores any overridden hashCode, so the suffix tells apart instances that
      // compare equal.
      sb.append(Integer.toHexString(System.identityHashCode(instance)));
    }
    sb.append(' ');
    return sb.toString();
  }

  public static boolean isDorNotUser(String tag) {
    // On any non-user build, debug lines are written whatever the tag's level is. On user builds,
    // the tag must be loggable at DEBUG.
    return Log.isLoggable(tag, Log.DEBUG) || !isUserBuild();
  }

  private static boolean isUserBuild() {
    // Only the build type "user" counts; eng and userdebug builds are non-user.
    return Build.TYPE.equals("user");
  }

  public static boolean parseReportingConsent(byte[] bytes) {
    // Decodes bytes as a DataMap and reads its system_logging_enabled flag; null bytes, or a map
    // without that key, give false.
    return bytes != null && DataMap.fromByteArray(bytes).getBoolean("system_logging_enabled", false);
  }
}
