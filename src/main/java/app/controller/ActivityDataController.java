package app.controller;

import android.app.Activity;

import app.data.DataSource;

/**
 * The rate dialog HomeActivity gets injected: the activity it is shown over and the local data that
 * counts the launches.
 */
public final class ActivityDataController {
    public final Activity context;
    public final DataSource dataRepository;

    public ActivityDataController(Activity context, DataSource dataRepository) {
        this.context = context;
        this.dataRepository = dataRepository;
    }
}
