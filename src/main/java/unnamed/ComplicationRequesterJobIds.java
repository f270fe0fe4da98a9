/*
 * Creates three SingletonProviders named ComplicationRequesterJobIdGenerator over smallCache,
 * mediumCache and largeCache; only the first two are kept in fields.
 */
package unnamed;

public final class ComplicationRequesterJobIds {
   public final static SingletonProvider primaryGenerator;
   public final static SingletonProvider secondaryGenerator;

   static {
      primaryGenerator = new SingletonProvider(InstanceFactory2.smallCache, "ComplicationRequesterJobIdGenerator");
      secondaryGenerator = new SingletonProvider(InstanceFactory2.mediumCache, "ComplicationRequesterJobIdGenerator");
      new SingletonProvider(InstanceFactory2.largeCache, "ComplicationRequesterJobIdGenerator");
   }
}
