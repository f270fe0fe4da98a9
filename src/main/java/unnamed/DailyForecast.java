/*
 * Value object for one day's forecast, made of six required strings: high and low temperature, a
 * day label, a description, a UV index and a UV description. The six-argument constructor rejects
 * nulls, and equals, hashCode and toString cover all six fields in the same order.
 */
package unnamed;

public final class DailyForecast {
  public String highTemp;
  public String lowTemp;
  private String dayLabel;
  private String description;
  public String uvIndex;
  public String uvDescription;

  public DailyForecast() {}

  @Override
  public final int hashCode() {
    // Folds the fields as h = h * 1000003 ^ field.hashCode(), starting from highTemp.hashCode() ^
    // 0xf4243. Because equals checks the same six fields, equal forecasts always hash alike.
    return (((((highTemp.hashCode() ^ 0xf4243) * 1000003 ^ lowTemp.hashCode()) * 1000003 ^ dayLabel.hashCode())
        * 1000003 ^ description.hashCode()) * 1000003 ^ uvIndex.hashCode()) * 1000003 ^ uvDescription.hashCode();
  }

  public DailyForecast(
      String highTemp,
      String lowTemp,
      String dayLabel,
      String description,
      String uvIndex,
      String uvDescription) {
    if (highTemp == null) {
      throw new NullPointerException("Null highTemp");
    }
    this.highTemp = highTemp;
    if (lowTemp == null) {
      throw new NullPointerException("Null lowTemp");
    }
    this.lowTemp = lowTemp;
    if (dayLabel == null) {
      throw new NullPointerException("Null dayLabel");
    }
    this.dayLabel = dayLabel;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (uvIndex == null) {
      throw new NullPointerException("Null uvIndex");
    }
    this.uvIndex = uvIndex;
    if (uvDescription == null) {
      throw new NullPointerException("Null uvDescription");
    }
    this.uvDescription = uvDescription;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyForecast) {
      DailyForecast other = (DailyForecast) o;
      // Fields left by the no-arg constructor are null, and any null here throws
      // NullPointerException, so instances need all six fields set before being compared.
      if (highTemp.equals(other.highTemp)
          && lowTemp.equals(other.lowTemp)
          && dayLabel.equals(other.dayLabel)
          && description.equals(other.description)
          && uvIndex.equals(other.uvIndex)
          && uvDescription.equals(other.uvDescription)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final String toString() {
    return "DailyForecast{highTemp=" + highTemp + ", lowTemp=" + lowTemp + ", dayLabel=" + dayLabel
        + ", description=" + description + ", uvIndex=" + uvIndex + ", uvDescription=" + uvDescription + "}";
  }
}
