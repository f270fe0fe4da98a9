/*
 * Holds one weather snapshot: a required WeatherInfo protobuf message, an optional
 * ComplicationStyle message stored as location, a required city name and a long timestamp. The
 * four-argument constructor rejects a null weather or cityName. equals and hashCode compare the
 * two messages by value through the protobuf runtime's schema for their class, and compare the
 * city name and timestamp directly. The no-arg constructor leaves weather and cityName null, so
 * both must be assigned before equals, hashCode or toString is called.
 */
package unnamed;

import com.google.protobuf.Protobuf;

public final class ClockworkWeather {
  public WeatherInfo weather;
  public ComplicationStyle location;
  public String cityName;
  public long timestamp;

  public ClockworkWeather() {}

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClockworkWeather) {
      ClockworkWeather other = (ClockworkWeather) o;
      WeatherInfo weather = this.weather;
      WeatherInfo otherWeather = other.weather;
      // Identical references match at once, including two nulls. Otherwise the classes must match
      // first, so the schema taken from this message's class is only applied to a message of that
      // same class.
      if (weather == otherWeather
          || weather.getClass() == otherWeather.getClass()
              && Protobuf.INSTANCE.schemaFor(weather).isEqual(weather, otherWeather)) {
        ComplicationStyle location = this.location;
        // location may be null: two nulls count as equal, and a single null makes the objects
        // unequal.
        if (location == null) {
          if (other.location != null) {
            return false;
          }
        } else {
          ComplicationStyle otherLocation = other.location;
          if (location != otherLocation
              && (otherLocation == null
                  || location.getClass() != otherLocation.getClass()
                  || !Protobuf.INSTANCE.schemaFor(location).isEqual(location, otherLocation))) {
            return false;
          }
        }
        if (cityName.equals(other.cityName) && timestamp == other.timestamp) {
          return true;
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    WeatherInfo weather = this.weather;
    int weatherHash;
    // A set high bit marks a mutable message, whose hash is computed without caching.
    if ((weather.memoizedSerializedSize & 0x80000000) != 0) {
      weatherHash = Protobuf.INSTANCE.schemaFor(weather).computeHashCode(weather);
    } else {
      weatherHash = weather.memoizedHashCode;
      // Zero means no hash has been cached yet, so a message whose real hash is zero is recomputed
      // on every call.
      if (weatherHash == 0) {
        weatherHash = Protobuf.INSTANCE.schemaFor(weather).computeHashCode(weather);
        weather.memoizedHashCode = weatherHash;
      }
    }
    ComplicationStyle location = this.location;
    int locationHash;
    if (location == null) {
      locationHash = 0;
    } else if ((0x80000000 & location.memoizedSerializedSize) != 0) {
      locationHash = Protobuf.INSTANCE.schemaFor(location).computeHashCode(location);
    } else {
      locationHash = location.memoizedHashCode;
      if (locationHash == 0) {
        locationHash = Protobuf.INSTANCE.schemaFor(location).computeHashCode(location);
        location.memoizedHashCode = locationHash;
      }
    }
    // Fields are folded in declaration order as h = h * 1000003 ^ next, starting from the weather
    // hash XORed with 0xf4243. Reordering the steps changes every hash value, though equality is
    // unaffected.
    int hash = weatherHash ^ 0xf4243;
    int combined = (hash * 1000003 ^ locationHash) * 1000003 ^ cityName.hashCode();
    long timestamp = this.timestamp;
    // The timestamp is folded into 32 bits by XORing its halves, as Long.hashCode does; for
    // example, 0x1_0000_0002 becomes 2 ^ 1 = 3.
    return combined * 1000003 ^ (int) (timestamp ^ timestamp >>> 32);
  }

  public ClockworkWeather(WeatherInfo weather, ComplicationStyle location, String cityName, long timestamp) {
    if (weather == null) {
      throw new NullPointerException("Null weather");
    }
    this.weather = weather;
    this.location = location;
    if (cityName == null) {
      throw new NullPointerException("Null cityName");
    }
    this.cityName = cityName;
    this.timestamp = timestamp;
  }

  @Override
  public final String toString() {
    return "ClockworkWeather{weather=" + weather.toString() + ", location=" + location + ", cityName="
        + cityName + ", timestamp=" + timestamp + "}";
  }
}
