// Stand-in for the mail app's performance-metric enums (not served by any registry).
package com.android.mail.perf;

/**
 * Enums of a mail app's performance metric extension. Only the values the project names are
 * known; forNumber answers null for any other number, as for an unknown proto enum value.
 */
public final class PrimesMetricExtensionEnums {
  private PrimesMetricExtensionEnums() {}

  public enum AccountType {
    UNKNOWN_ACCOUNT_TYPE(0);

    private final int number;

    AccountType(int number) {
      this.number = number;
    }

    public int getNumber() {
      return number;
    }

    public static AccountType forNumber(int number) {
      return number == 0 ? UNKNOWN_ACCOUNT_TYPE : null;
    }
  }

  public enum FolderType {
    UNKNOWN_FOLDER_TYPE(0);

    private final int number;

    FolderType(int number) {
      this.number = number;
    }

    public int getNumber() {
      return number;
    }

    public static FolderType forNumber(int number) {
      return number == 0 ? UNKNOWN_FOLDER_TYPE : null;
    }
  }

  public enum CancellationReason {
    NONE(0);

    private final int number;

    CancellationReason(int number) {
      this.number = number;
    }

    public int getNumber() {
      return number;
    }

    public static CancellationReason forNumber(int number) {
      return number == 0 ? NONE : null;
    }
  }

  public enum DataLayer {
    UNKNOWN_DATA_LAYER(0);

    private final int number;

    DataLayer(int number) {
      this.number = number;
    }

    public int getNumber() {
      return number;
    }

    public static DataLayer forNumber(int number) {
      return number == 0 ? UNKNOWN_DATA_LAYER : null;
    }
  }

  public enum ContentSource {
    UNKNOWN_CONTENT_SOURCE(0);

    private final int number;

    ContentSource(int number) {
      this.number = number;
    }

    public int getNumber() {
      return number;
    }

    public static ContentSource forNumber(int number) {
      return number == 0 ? UNKNOWN_CONTENT_SOURCE : null;
    }
  }

  public enum Annotation {
    UNKNOWN_ANNOTATION(0);

    private final int number;

    Annotation(int number) {
      this.number = number;
    }

    public int getNumber() {
      return number;
    }

    public static Annotation forNumber(int number) {
      return number == 0 ? UNKNOWN_ANNOTATION : null;
    }
  }
}
