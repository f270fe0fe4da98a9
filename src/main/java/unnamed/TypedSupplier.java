/*
 * Guava Supplier that runs a DataItemReader query afresh on each get(). Kind 0 uses the prefix
 * query and any other kind uses the plain query, both with the same name and tag.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class TypedSupplier implements Supplier {
    private final int kind;
    public final DataItemReader provider;
    public final String name;
    public final String tag;

    public TypedSupplier(DataItemReader provider, String name, String tag, int kind) {
      this.kind = kind;
      this.provider = provider;
      this.name = name;
      this.tag = tag;
  }



    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return provider.getDataItemsWithPrefix(name, tag);
            } default: {
                return provider.getDataItems(name, tag);
            }
        }
    }
}
