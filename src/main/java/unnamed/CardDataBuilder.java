/*
 * Collects the fields of a CardData and builds it once every required field is set. Each setter
 * rejects null at once with a NullPointerException that names the field, and build reports all
 * unset fields together. CardData.newBuilder presets the optional fields, leaving title1 and
 * content1 to set.
 */
package unnamed;

import com.google.common.base.Optional;

import com.google.common.collect.ImmutableList;

public final class CardDataBuilder {
  /**
   * Public and without a setter; newBuilder assigns it directly.
   */
  public String headerIconContentDescription;
  private Optional headerIcon;
  private String title1;
  private String title2;
  private String content1;
  private String content2;
  private String content3;
  private ImmutableList suggestionChips;

  /**
   * Leaves headerIcon null, unlike the byte[] constructor.
   */
  public CardDataBuilder() {
  }

  /**
   * The argument is ignored; this constructor only sets headerIcon to Optional.absent(), and
   * headerIcon has no setter.
   */
  public CardDataBuilder(byte[] variant) {
    headerIcon = Optional.absent();
  }

  public final void setContent1(String content1) {
    if (content1 == null) {
      throw new NullPointerException("Null content1");
    } else {
      this.content1 = content1;
      return;
    }
  }

  public final void setContent2(String content2) {
    if (content2 == null) {
      throw new NullPointerException("Null content2");
    } else {
      this.content2 = content2;
      return;
    }
  }

  public final void setContent3(String content3) {
    if (content3 == null) {
      throw new NullPointerException("Null content3");
    } else {
      this.content3 = content3;
      return;
    }
  }

  public final void setSuggestionChips(ImmutableList suggestions) {
    if (suggestions == null) {
      throw new NullPointerException("Null suggestionChips");
    } else {
      this.suggestionChips = suggestions;
      return;
    }
  }

  public final void setTitle1(String title1) {
    if (title1 == null) {
      throw new NullPointerException("Null title1");
    } else {
      this.title1 = title1;
      return;
    }
  }

  public final void setTitle2(String title2) {
    if (title2 == null) {
      throw new NullPointerException("Null title2");
    } else {
      this.title2 = title2;
      return;
    }
  }

  /**
   * Appends the name of each null field with a leading space: unset title1 and content1 give
   * "Missing required properties: title1 content1". headerIcon is not checked.
   */
  public final CardData build() {
    String missing = "";
    if ((headerIconContentDescription == null)) {
      missing = (missing + " headerIconContentDescription");
    }
    if ((title1 == null)) {
      missing = (missing + " title1");
    }
    if ((title2 == null)) {
      missing = (missing + " title2");
    }
    if ((content1 == null)) {
      missing = (missing + " content1");
    }
    if ((content2 == null)) {
      missing = (missing + " content2");
    }
    if ((content3 == null)) {
      missing = (missing + " content3");
    }
    if ((suggestionChips == null)) {
      missing = (missing + " suggestionChips");
    }
    // An empty list means all seven checked fields are set.
    if (missing.isEmpty()) {
      return new CardData(headerIcon, headerIconContentDescription, title1, title2, content1, content2, content3, suggestionChips);
    } else {
      throw new IllegalStateException(("Missing required properties:" + missing));
    }
  }
}
