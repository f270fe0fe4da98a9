/*
 * Wraps one WebpImageCompressionFormatFlagsImpl in a memoized Supplier, so every get() returns
 * that object. Its format() reads the long flag "82".
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * PH Id: 82
 */
public final class WebpImageCompressionFormat implements Supplier<WebpImageCompressionFormatFlags> {
  /**
   * Shared instance; a separately constructed object still reads the same static flag.
   */
  public static final WebpImageCompressionFormat INSTANCE = new WebpImageCompressionFormat();

  private final Supplier<WebpImageCompressionFormatFlags> supplier;

  public WebpImageCompressionFormat() {
    Supplier<WebpImageCompressionFormatFlags> supplier = Suppliers.ofInstance(new WebpImageCompressionFormatFlagsImpl());
    // memoize over ofInstance keeps returning the Impl built here; the flag itself is read on each
    // format() call.
    this.supplier = Suppliers.memoize(supplier);
  }

  @Override
  public WebpImageCompressionFormatFlags get() {
    return supplier.get();
  }
}
