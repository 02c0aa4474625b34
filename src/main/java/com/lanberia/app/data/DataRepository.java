package com.lanberia.app.data;

/** The local data repository as MainApplication and StickerContentProvider hold it. */
public interface DataRepository {
}
