package app.database;

/** Gives the nodes and dependencies of a graph walked in dependency order. */
public interface GraphNodeSource {
}
