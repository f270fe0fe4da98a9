/*
 * Immutable record of one pending change: a mutation code, a key, and a value that only puts use.
 */
package com.google.android.apps.wearable.mutedapps;

final class SynchronousDataItemStringMap$Operation {
   // 1 puts the value under the key, 2 removes the key.
   public final int mutation;
   public final String key;
   public final String value;

   SynchronousDataItemStringMap$Operation(int mutation, String key, String value) {
      this.mutation = mutation;
      this.key = key;
      this.value = value;
   }

   public final String toString() {
      int mutation = this.mutation;
      String key = this.key;
      String value = this.value;
      int keyLength = String.valueOf(key).length();
      int valueLength = String.valueOf(value).length();
      // 33 covers the 22 characters of fixed text plus up to 11 for the int; it only presizes the
      // builder.
      StringBuilder builder = new StringBuilder(keyLength + 33 + valueLength);
      builder.append("{type:").append(mutation).append(", key:").append(key).append(", value: ").append(value).append("}");
      return builder.toString();
   }
}
