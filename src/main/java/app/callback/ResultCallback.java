package app.callback;

/** What an activity-result launcher calls back with its result. */
public interface ResultCallback {
    void onResult(Object result);
}
