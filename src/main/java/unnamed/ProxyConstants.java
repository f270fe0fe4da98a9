/*
 * Message path for proxy traffic, built by AnimatorResources.buildFeaturePath and used by
 * sendToNode.
 */
package unnamed;

public final class ProxyConstants
{
  public static final String path = AnimatorResources.buildFeaturePath("clockwork_proxy", "/proxy");

}
