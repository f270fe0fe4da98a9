/*
 * Declares the boolean FastPayInHomeFlagsImpl reads from Phenotype.
 */
package googledata.experiments.mobile.wear.features;

public interface FastPayInHomeFlags {
  boolean enabled();
}
