/*
 * Base for the per-message-type rules: subclasses say how to name, convert and diff one message,
 * and this class applies that to whole arrays and maps. Arrays from two snapshots are matched by
 * name, and null element results are dropped. An empty result becomes null rather than an empty
 * array.
 */
package com.google.android.libraries.performance.primes.battery;

import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public abstract class HealthStatsProtos$ProtoStatsOps {
      
   /**
    * Zero-length array of the subclass's message class, passed to toArray so the result has that
    * runtime type and can be cast to, for example, Timer[].
    */
   public final MessageNano[] arrayType;
   

   abstract MessageNano subtract(MessageNano endStat, MessageNano startStat);

   abstract MessageNano convert(String str, Object rawStats);

   abstract String nameOf(MessageNano stat);

   HealthStatsProtos$ProtoStatsOps(Class type) {
      this.arrayType = (MessageNano[])Array.newInstance(type, 0);
   }

   public final MessageNano[] subtract(MessageNano[] endStats, MessageNano[] startStats) {
      if(endStats != null && startStats != null)  {
         ArrayList list = new ArrayList();
         int length = endStats.length;

         for(int i = 0; i < length; ++i) {
            MessageNano pbStatEnd = endStats[i];
            // find returns the first start element with the same name, or null. The cost grows as
            // end length times start length, and an unmatched end element comes back whole from
            // subtract.
            MessageNano pbStatStart = this.find(startStats, this.nameOf(pbStatEnd));
            MessageNano plus = this.subtract(pbStatEnd, pbStatStart);
            if(plus != null) {
               list.add(plus);
            }
         }

         return list.isEmpty()?null:(MessageNano[])list.toArray(this.arrayType);
      } else {
         return endStats;
      }
   }

   public final MessageNano[] convert(Map<String, ?> rawStats) {
      if(rawStats == null) {
         return null;
      } else {
         ArrayList list = new ArrayList();
         Iterator iterator = rawStats.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry rawStat = (Entry)iterator.next();
            if(rawStat.getValue() != null) {
               MessageNano pbStat = this.convert((String)rawStat.getKey(), rawStat.getValue());
               if(pbStat != null) {
                  list.add(pbStat);
               }
            }
         }

         return list.isEmpty()?null:(MessageNano[])list.toArray(this.arrayType);
      }
   }

   private final MessageNano find(MessageNano[] pbStats, String name) {
      int length = pbStats.length;

      for(int i = 0; i < length; ++i) {
         MessageNano pbStat = pbStats[i];
         if(name.equals(this.nameOf(pbStat))) {
            return pbStat;
         }
      }

      return null;
   }
}
