package app.data;

/** The local data repository as the view model providers hand it out. */
public interface DataRepository extends repository.DataRepository {
}
