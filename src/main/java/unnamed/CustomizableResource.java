package unnamed;

/** The type shared by the customizable resource key enums (each maps its preferenceKey to a resource id). */
public interface CustomizableResource {
}
