package drag;

/**
 * The type of a page fragment's companion object.
 */
public interface PageCompanion {
}
