/*
 * Mutable builder for Bid that records in a bit mask which of the three primitive properties have
 * been set. build refuses to run until all three are set, content is non-null and section is
 * non-zero.
 */
package unnamed;

public final class BidBuilder {
  public int section;
  public Content content;
  private boolean requiresAccount;
  private long peakRelevance;
  private boolean requiresData;
  /**
   * Bit 1 marks requiresAccount, bit 2 requiresData and bit 4 peakRelevance, so 7 means all three
   * are set.
   */
  private byte flags;

  public final Bid build() {
    if (flags == 7 && content != null && section != 0) {
      return new Bid(content, section, requiresAccount, requiresData, peakRelevance);
    }
    StringBuilder sb = new StringBuilder();
    if (content == null) {
      sb.append(" content");
    }
    if (section == 0) {
      sb.append(" section");
    }
    if ((flags & 1) == 0) {
      sb.append(" requiresAccount");
    }
    if ((flags & 2) == 0) {
      sb.append(" requiresData");
    }
    if ((flags & 4) == 0) {
      sb.append(" peakRelevance");
    }
    // Example: with content null and section 0 but all flags set, the message is "Missing required
    // properties: content section".
    throw new IllegalStateException("Missing required properties:" + sb);
  }

  public final void setPeakRelevance(long peakRelevance) {
    this.peakRelevance = peakRelevance;
    flags |= 4;
  }

  public final void setRequiresAccount(boolean requiresAccount) {
    this.requiresAccount = requiresAccount;
    flags |= 1;
  }

  public final void setRequiresData(boolean requiresData) {
    this.requiresData = requiresData;
    flags |= 2;
  }
}
