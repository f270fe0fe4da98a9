/*
 * Value object for one piece of content placed in a numbered section, with two requirement flags
 * and a peak relevance. Instances come from builder(), which presets both flags to true and
 * peakRelevance to Long.MAX_VALUE. create and createDefault only fill in content and section, and
 * create also overrides the flags. BidBuilder.build then rejects a null content or a zero section.
 */
package unnamed;

public final class Bid {
  public int section;
  public Content content;
  public long peakRelevance;
  public boolean requiresAccount;
  public boolean requiresData;

  public static Bid create(Content content, int section, boolean requiresAccount) {
    BidBuilder result = builder();
    result.content = content;
    result.section = section;
    // create always sets requiresData to false, whatever requiresAccount is. For example,
    // create(c, 3, false) yields both flags false and peakRelevance still at Long.MAX_VALUE.
    result.setRequiresAccount(requiresAccount);
    result.setRequiresData(false);
    return result.build();
  }

  public static Bid createDefault(Content content, int section) {
    BidBuilder result = builder();
    result.content = content;
    result.section = section;
    return result.build();
  }

  public static BidBuilder builder() {
    BidBuilder builder = new BidBuilder();
    builder.setRequiresAccount(true);
    builder.setRequiresData(true);
    builder.setPeakRelevance(Long.MAX_VALUE);
    return builder;
  }

  @Override
  public final String toString() {
    return "Bid{"
        + "content=" + content + ", "
        + "section=" + CompanionUtil.getReminderTypeName(section) + ", "
        + "requiresAccount=" + requiresAccount + ", "
        + "requiresData=" + requiresData + ", "
        + "peakRelevance=" + peakRelevance
        + "}";
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Bid) {
      Bid other = (Bid) obj;
      if (content.equals(other.content)) {
        // An unset section is encoded as 0.
        if (section == 0) {
          throw null;
        }
        return section == other.section
            && requiresAccount == other.requiresAccount
            && requiresData == other.requiresData
            && peakRelevance == other.peakRelevance;
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    IntEnums.checkNotNull(section);
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= content.hashCode();
    h$ *= 1000003;
    h$ ^= section;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= requiresAccount ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= requiresData ? 1231 : 1237;
    h$ *= 1000003;
    long peakRelevance2 = peakRelevance;
    // Folds the high 32 bits into the low 32, as Long.hashCode does, so relevance values that
    // differ only above bit 31 still change the hash.
    h$ ^= (int) (peakRelevance2 ^ (peakRelevance2 >>> 32));
    return h$;
  }

  public Bid(Content content, int section, boolean requiresAccount, boolean requiresData, long peakRelevance) {
    this.content = content;
    this.section = section;
    this.requiresAccount = requiresAccount;
    this.requiresData = requiresData;
    this.peakRelevance = peakRelevance;
  }

  public Bid() {
  }
}
