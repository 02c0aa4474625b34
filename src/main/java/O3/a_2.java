package O3;

/** Hilt's GeneratedComponent: marks a component that entry points are cast from. */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
