package unnamed;

/** A callback of a chooser or confirmation dialog; its users reach the controller behind it. */
public interface ChooserCallback {}
