/*
 * A mutable holder for the fields of one network metric record; every field is package-private and
 * starts at its Java default.
 */
package unnamed;

public final class NetworkMetricData {
  ProcessStatsMessage clientInfo;
  String contentType;
  long endTime;
  int errorType;
  String host;
  int networkTypeCode;
  int connectionType;
  String url;
  long startTime;
  int statusCode;

  public NetworkMetricData() {}
}
