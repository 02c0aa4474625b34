package app.database;

/** A DAO of the stickers database (PackDao or the key_value DAO). */
public interface BaseDao {
}
