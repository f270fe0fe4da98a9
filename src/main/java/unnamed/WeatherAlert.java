/*
 * Value object for a weather alert: title, summary, publisher and URL strings plus a time in
 * seconds. The five-argument constructor rejects null strings. equals and hashCode cover all five
 * fields, and toString labels the object Alert.
 */
package unnamed;

public final class WeatherAlert {
  public String title;
  public String summary;
  public String publisher;
  public long timeSeconds;
  public String url;

  public WeatherAlert() {}

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WeatherAlert) {
      WeatherAlert other = (WeatherAlert) o;
      // Null strings left by the no-arg constructor throw NullPointerException here rather than
      // comparing unequal.
      if (title.equals(other.title)
          && summary.equals(other.summary)
          && publisher.equals(other.publisher)
          && timeSeconds == other.timeSeconds
          && url.equals(other.url)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = ((title.hashCode() ^ 0xf4243) * 1000003 ^ summary.hashCode()) * 1000003 ^ publisher.hashCode();
    long timeSeconds = this.timeSeconds;
    // timeSeconds is folded to 32 bits by XORing its high and low halves before the h * 1000003 ^
    // next chain continues; for 0x1_0000_0005 that gives 5 ^ 1 = 4.
    return (hash * 1000003 ^ (int) (timeSeconds ^ timeSeconds >>> 32)) * 1000003 ^ url.hashCode();
  }

  public WeatherAlert(String title, String summary, String publisher, long timeSeconds, String url) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (summary == null) {
      throw new NullPointerException("Null summary");
    }
    this.summary = summary;
    if (publisher == null) {
      throw new NullPointerException("Null publisher");
    }
    this.publisher = publisher;
    this.timeSeconds = timeSeconds;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public final String toString() {
    return "Alert{title=" + title + ", summary=" + summary + ", publisher=" + publisher + ", timeSeconds="
        + timeSeconds + ", url=" + url + "}";
  }
}
