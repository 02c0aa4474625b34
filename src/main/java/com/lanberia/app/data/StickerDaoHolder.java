package Z2;

import app.database.StickerDao;

public interface StickerDaoHolder {
    StickerDao getStickerDao();
}
