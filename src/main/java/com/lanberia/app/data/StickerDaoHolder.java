/*
 * Gives code that holds this interface access to the sticker DAO.
 */
package com.lanberia.app.data;

import app.database.StickerDao;

public interface StickerDaoHolder {
    StickerDao getStickerDao();
}
