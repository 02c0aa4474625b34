package repository;

/** The local data, with the version of the bundled packs seeded into it (-1 before seeding). */
public interface DataRepository extends app.common.DataRepository {
    int getSeedVersion();
}
