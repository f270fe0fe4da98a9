package unnamed;

/** What a row of the developer options list does when tapped. */
public interface DeveloperAction {
    void perform();
}
