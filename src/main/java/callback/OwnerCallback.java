package callback;

/** A callback that answers for its owner; kind tells which of the owner's roles it serves. */
public final class OwnerCallback {
    public final Object owner;
    public final int kind;

    public OwnerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
