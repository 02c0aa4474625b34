package repository;

/** The version of the pack data last synced from the server (-1 before the first sync). */
public interface VersionedDataRepository {
    int getDataVersion();
}
