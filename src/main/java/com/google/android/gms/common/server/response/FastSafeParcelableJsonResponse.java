/*
 * Gives FastJsonResponse subclasses that are also SafeParcelable value-based equality and hashing,
 * plus empty write hooks and a describeContents of 0. equals and hashCode both walk
 * getFieldMappings() and consider only the fields for which isFieldSet is true, so unset fields
 * never affect either result.
 */
package com.google.android.gms.common.server.response;

import java.util.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Iterator;


public abstract class FastSafeParcelableJsonResponse extends FastJsonResponse implements SafeParcelable {
   @Override
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(this == other) {
         return true;
      } else if(!this.getClass().isInstance(other)) {
         return false;
      } else {
         FastJsonResponse otherResponse = (FastJsonResponse)other;
         Iterator fields = this.getFieldMappings().values().iterator();

         Object value;
         Object otherValue;
         FastJsonResponse$Field field;
         do {
            if(!fields.hasNext()) {
               return true;
            }

            field = (FastJsonResponse$Field)fields.next();
            // A field that is set on one side and unset on the other makes the objects unequal.
            // Values are compared with Objects.equals, so two null values count as equal.
            if(this.isFieldSet(field)) {
               if(!otherResponse.isFieldSet(field)) {
                  return false;
               }

               value = this.getFieldValue(field);
               otherValue = otherResponse.getFieldValue(field);
               if(!Objects.equals(value, otherValue)) {
                  return false;
               }
            } else if(otherResponse.isFieldSet(field)) {
               return false;
            }
         } while(true);
      }
   }

   @Override
   public int hashCode() {
      int hash = 0;
      Iterator fields = this.getFieldMappings().values().iterator();

      while(fields.hasNext()) {
         FastJsonResponse$Field field = (FastJsonResponse$Field)fields.next();
         if(this.isFieldSet(field)) {
            Object value = this.getFieldValue(field);
            // A set field whose value is null makes this throw instead of being hashed.
            Preconditions.checkNotNull(value);
            // The result depends on the iteration order of the values; for example, values hashing
            // to 2 and then 3 give 2*31+3 = 65.
            hash = hash * 31 + value.hashCode();
         }
      }

      return hash;
   }

   @Override
   public void onBeforeWrite() {
   }

   @Override
   public void onAfterWrite() {
   }

   @Override
   public final int describeContents() {
      return 0;
   }
}
