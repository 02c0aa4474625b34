package pack;

/**
 * Receives the actions of a pack row.
 */
public interface PackActionListener extends PackItemListener {
}
