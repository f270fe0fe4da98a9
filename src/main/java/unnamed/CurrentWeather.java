/*
 * Value object for current conditions: a temperature string, condition icon and color ints, four
 * precipitation strings and a description. The eight-argument constructor rejects any null string.
 * equals and hashCode compare all eight fields in declaration order, so two instances are equal
 * only when every field matches.
 */
package unnamed;

public final class CurrentWeather {
  public String temperature;
  public int newConditionIcon;
  public int conditionColor;
  /**
   * Starts as the empty string, so an instance from the no-arg constructor can compare and hash
   * this field. The other string fields start null and must be assigned before equals or hashCode
   * is called.
   */
  private String precipitation = "";
  public String precipitationNumberString;
  public String precipitationDescription;
  public String nextPeriodPrecipitation;
  public String description;

  public CurrentWeather() {}

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CurrentWeather) {
      CurrentWeather other = (CurrentWeather) o;
      // Each string is compared by calling equals on this instance's value, so a null field here
      // throws NullPointerException rather than returning false.
      if (temperature.equals(other.temperature)
          && newConditionIcon == other.newConditionIcon
          && conditionColor == other.conditionColor
          && precipitation.equals(other.precipitation)
          && precipitationNumberString.equals(other.precipitationNumberString)
          && precipitationDescription.equals(other.precipitationDescription)
          && nextPeriodPrecipitation.equals(other.nextPeriodPrecipitation)
          && description.equals(other.description)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Applies the chain h = h * 1000003 ^ field over the eight fields, in the same order as
    // equals, starting from temperature.hashCode() ^ 0xf4243. Int fields enter as their own value,
    // so a conditionColor of 5 is XORed in as 5 after the multiply.
    return (((((((temperature.hashCode() ^ 0xf4243) * 1000003 ^ newConditionIcon) * 1000003 ^ conditionColor)
        * 1000003 ^ precipitation.hashCode()) * 1000003 ^ precipitationNumberString.hashCode()) * 1000003
        ^ precipitationDescription.hashCode()) * 1000003 ^ nextPeriodPrecipitation.hashCode()) * 1000003
        ^ description.hashCode();
  }

  public CurrentWeather(
      String temperature,
      int newConditionIcon,
      int conditionColor,
      String precipitation,
      String precipitationNumberString,
      String precipitationDescription,
      String nextPeriodPrecipitation,
      String description) {
    // A null string throws NullPointerException naming the offending parameter; the two ints
    // accept any value.
    if (temperature == null) {
      throw new NullPointerException("Null temperature");
    }
    this.temperature = temperature;
    this.newConditionIcon = newConditionIcon;
    this.conditionColor = conditionColor;
    if (precipitation == null) {
      throw new NullPointerException("Null precipitation");
    }
    this.precipitation = precipitation;
    if (precipitationNumberString == null) {
      throw new NullPointerException("Null precipitationNumberString");
    }
    this.precipitationNumberString = precipitationNumberString;
    if (precipitationDescription == null) {
      throw new NullPointerException("Null precipitationDescription");
    }
    this.precipitationDescription = precipitationDescription;
    if (nextPeriodPrecipitation == null) {
      throw new NullPointerException("Null nextPeriodPrecipitation");
    }
    this.nextPeriodPrecipitation = nextPeriodPrecipitation;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
  }

  @Override
  public final String toString() {
    return "CurrentWeather{temperature=" + temperature + ", newConditionIcon=" + newConditionIcon
        + ", conditionColor=" + conditionColor + ", precipitation=" + precipitation
        + ", precipitationNumberString=" + precipitationNumberString + ", precipitationDescription="
        + precipitationDescription + ", nextPeriodPrecipitation=" + nextPeriodPrecipitation
        + ", description=" + description + "}";
  }
}
