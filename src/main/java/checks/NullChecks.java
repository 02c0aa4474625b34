package checks;

/** Checks under the name the ad callbacks use. */
public final class NullChecks extends Checks {
    private NullChecks() {
    }
}
