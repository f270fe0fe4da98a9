/*
 * Identifies a consent target by a scope and a diagnostic event. Its label is the scope name and
 * the event label joined by a colon, for example "wear-home:notification-monitor-start".
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ConsentTargetKey implements ConsentTarget {
   private final ConsentScope scope;
   private final DiagnosticEvent event;

   public ConsentTargetKey(ConsentScope scope, DiagnosticEvent event) {
      Preconditions.checkNotNull(scope);
      this.scope = scope;
      // The event is not null-checked; with a null event, getLabel and hashCode throw
      // NullPointerException.
      this.event = event;
   }

   @Override
   public DeviceType getDeviceType() {
      return this.scope.deviceType;
   }

   @Override
   public String getLabel() {
      return String.format("%s:%s", this.scope.scopeName, this.event.label);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         ConsentTargetKey that = (ConsentTargetKey)o;
         // Both fields are enum constants, so comparing references gives the same result as
         // equals.
         if (this.scope != that.scope) {
            return false;
         } else {
            return this.event == that.event;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = this.scope.hashCode();
      result = 31 * result + this.event.hashCode();
      return result;
   }
}
