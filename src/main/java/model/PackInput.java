package model;

/** What the WhatsApp add contract needs of a pack: its id and its name. */
public final class PackInput {
    public final String id;
    public final String name;

    public PackInput(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
