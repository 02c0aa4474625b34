package app.data;

/** The local data repository as the rate dialog's controller holds it. */
public interface DataSource {
}
