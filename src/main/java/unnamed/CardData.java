/*
 * Value object holding a card's text, header icon and suggestion chips, with equality over all of
 * its fields. Instances come from CardDataBuilder.build, usually started through newBuilder, which
 * presets the optional fields so that only title1 and content1 still need to be set.
 */
package unnamed;

import com.google.common.base.Optional;

import com.google.common.collect.ImmutableList;
import java.util.Objects;

public final class CardData {
  private Optional headerIcon;
  private String headerIconContentDescription;
  public String title1;
  public String title2;
  public String content1;
  public String content2;
  public String content3;
  public ImmutableList suggestionChips;

  /**
   * Leaves every field null, so equals and hashCode on such an instance throw
   * NullPointerException.
   */
  public CardData() {
  }

  /**
   * Starts from the byte[] builder constructor so headerIcon begins absent, then fills the
   * optional fields with empty strings and an empty chip list.
   */
  public static CardDataBuilder newBuilder() {
    CardDataBuilder builder = new CardDataBuilder(null);
    builder.headerIconContentDescription = "";
    builder.setTitle2("");
    builder.setContent2("");
    builder.setContent3("");
    builder.setSuggestionChips(
        ImmutableList.of());
    return builder;
  }

  /**
   * Compares every field, headerIcon included. The chip lists are compared through
   * Objects.equals.
   */
  @Override
  public final boolean equals(Object obj2) {
    if (obj2 == this) return true;
    if (obj2 instanceof CardData) {
      CardData data2 = (CardData) obj2;
      if (headerIcon.equals(data2.headerIcon)) {
        if (headerIconContentDescription.equals(
            data2.headerIconContentDescription)) {
          if (title1.equals(data2.title1)) {
            if (title2.equals(data2.title2)) {
              if (content1.equals(data2.content1)) {
                if (content2.equals(data2.content2)) {
                  if (content3.equals(data2.content3)) {
                    if (Objects.equals(
                        suggestionChips, data2.suggestionChips)) {
                      return true;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Folds each string field and the chip list into a running value by XOR and multiplication by
   * 1000003. headerIcon is left out, and equal objects still hash alike because they match on
   * every folded field.
   */
  @Override
  public final int hashCode() {
    return ((((((((((((headerIconContentDescription.hashCode() ^ 0x7d09e48d)
        * 1000003) ^ title1.hashCode())
        * 1000003) ^ title2.hashCode())
        * 1000003) ^ content1.hashCode())
        * 1000003) ^ content2.hashCode())
        * 1000003) ^ content3.hashCode())
        * 1000003) ^ suggestionChips.hashCode();
  }

  @Override
  public final String toString() {
    return "Data{"  + "headerIcon=" + headerIcon + ", headerIconContentDescription=" + headerIconContentDescription + ", title1=" + title1 + ", title2=" + title2 + ", content1=" + content1 + ", content2=" + content2 + ", content3=" + content3 + ", suggestionChips=" + suggestionChips + "}";
  }

  /**
   * Stores the arguments as given, with no null checks; CardDataBuilder.build checks every field
   * except headerIcon first.
   */
  public CardData(Optional headerIcon, String headerIconContentDescription,
      String title1, String title2, String content1, String content2,
      String content3, ImmutableList suggestionChips) {
    this.headerIcon = headerIcon;
    this.headerIconContentDescription = headerIconContentDescription;
    this.title1 = title1;
    this.title2 = title2;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.suggestionChips = suggestionChips;
  }
}
