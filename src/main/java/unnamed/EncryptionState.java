/*
 * Protobuf enum with wire numbers 0 to 2. toString prints the number, not the name, so
 * CREDENTIAL_ENCRYPTED prints as "1".
 */
package unnamed;

import com.google.protobuf.Internal;

public enum EncryptionState implements Internal.EnumLite {
   UNKNOWN(0),
   CREDENTIAL_ENCRYPTED(1),
   DEVICE_ENCRYPTED(2);

   public final int number;

   EncryptionState(int number) {
      this.number = number;
   }

   @Override
   public int getNumber() {
      return number;
   }

   @Override
   public String toString() {
      return Integer.toString(this.number);
   }
}
