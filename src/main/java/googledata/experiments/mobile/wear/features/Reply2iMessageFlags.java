/*
 * One boolean switch, read via Reply2iMessage's static enabled().
 */
package googledata.experiments.mobile.wear.features;

public interface Reply2iMessageFlags {

    boolean enabled();
}
