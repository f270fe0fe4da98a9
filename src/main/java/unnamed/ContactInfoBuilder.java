package unnamed;

/**
 * The base of ContactInfo's builder (its meaning of the shared WearUtils, split out). The marker
 * argument is ignored.
 */
public abstract class ContactInfoBuilder {
  public ContactInfoBuilder(byte[] marker) {}
}
