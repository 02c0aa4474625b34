package data;

import app.database.PackDao;

/** The local data repository as SaveAvatarLambda uses it. */
public interface DataRepository {
    PackDao getPackDao();
}
