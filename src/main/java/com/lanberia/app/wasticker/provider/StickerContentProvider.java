/*
 * Read-only content provider that serves sticker packs stored in the Room database and sticker
 * images stored under the app's files/stickers folder. onCreate gets DataRepository from the
 * application's entry point and registers five URI patterns. query turns codes 1 and 2 into
 * pack-metadata cursors and code 3 into a sticker list; codes 4 and 5 are only typed by getType
 * and served by openFile. The file names that query writes into its cursors are the same names
 * openFile later resolves on disk. The insert, update and delete methods change nothing.
 */
package com.lanberia.app.wasticker.provider;

import log.LoggerHolder;
import logging.Logger;

import com.lanberia.app.data.DataRepository;
import com.lanberia.app.data.PreferencesHolder;
import com.lanberia.app.data.StickerDaoHolder;

import app.database.PackDao;
import app.database.StickerDao;

import app.di.SingletonComponent;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lanberia.app.common.data.Pack;
import com.lanberia.app.common.data.Sticker;
import com.lanberia.app.wasticker.R;

import dagger.hilt.android.EntryPointAccessors;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A provider's onCreate can run before the Application's onCreate, so the repository is fetched
 * through the entry point here instead of being read from MainApplication.
 */
public final class StickerContentProvider extends ContentProvider {
    /**
     * Set in onCreate; the other methods throw an uninitialised-property exception if it is still
     * null.
     */
    public DataRepository dataRepository;

    /**
     * The object returned for this interface is cast to SingletonComponent to reach the provider
     * of the local data source.
     */
    public interface StickerEntryPoint {
    }

    /**
     * Answers UriMatcher.NO_MATCH for any URI not registered in onCreate.
     */
    public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Returns true so the system treats the provider as loaded.
     */
    @Override
    public final boolean onCreate() {
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        StickerEntryPoint entryPoint = EntryPointAccessors.fromApplication(context, StickerEntryPoint.class);
        this.dataRepository = (DataRepository) ((SingletonComponent) entryPoint).localDataSourceProvider.get();
        Logger logger = LoggerHolder.logger;
        DataRepository dataRepository = this.dataRepository;
        if (dataRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataRepository");
            throw null;
        }
        dataRepository.toString();
        logger.getClass();
        Logger.debug(new Object[0]);
        UriMatcher uriMatcher = this.uriMatcher;
        // Codes 1 to 5 mean all-pack metadata, one pack's metadata, one pack's stickers, one
        // sticker file and a pack's tray icon, which must come before the file pattern to match.
        // query and getType switch on these numbers, so keep them in step.
        uriMatcher.addURI("com.lanberia.app.wasticker.love.stickercontentprovider", "metadata", 1);
        uriMatcher.addURI("com.lanberia.app.wasticker.love.stickercontentprovider", "metadata/*", 2);
        uriMatcher.addURI("com.lanberia.app.wasticker.love.stickercontentprovider", "stickers/*", 3);
        uriMatcher.addURI("com.lanberia.app.wasticker.love.stickercontentprovider", "stickers_asset/*/avatar.png", 5);
        uriMatcher.addURI("com.lanberia.app.wasticker.love.stickercontentprovider", "stickers_asset/*/*", 4);
        return true;
    }

    /**
     * Returns null for the file codes 4 and 5, for URIs that match no pattern, and when the URI
     * has no last path segment.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Logger logger = LoggerHolder.logger;
        uri.toString();
        logger.getClass();
        Logger.debug(new Object[0]);
        // Gives the code registered in onCreate, or NO_MATCH (-1) if no pattern fits.
        int match = this.uriMatcher.match(uri);
        MatrixCursor matrixCursor = null;
        if (match == 1) {
            matrixCursor = buildMetadataCursor(true, uri);
        } else if (match == 2) {
            matrixCursor = buildMetadataCursor(false, uri);
        } else if (match == 3) {
            // For code 3, the segment after "stickers/" is the pack id.
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment != null) {
                DataRepository dataRepository = this.dataRepository;
                if (dataRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataRepository");
                    throw null;
                }
                StickerDao stickerDao = ((StickerDaoHolder) dataRepository).getStickerDao();
                // Rows come back in ascending id order, so the cursor below lists stickers in that
                // order.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM sticker WHERE pack_id = ? ORDER BY id ASC", 1);
                statement.bindString(1, lastPathSegment);
                // Throws if the call happens inside a suspending transaction, because this query
                // blocks the calling thread.
                stickerDao.store.assertNotSuspendingTransaction();
                Cursor stickerRows = DBUtil.query(stickerDao.store, statement, false);
                List<Sticker> stickers;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(stickerRows, "id");
                    int packIdIndex = CursorUtil.getColumnIndexOrThrow(stickerRows, "pack_id");
                    int emojisIndex = CursorUtil.getColumnIndexOrThrow(stickerRows, "emojis");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(stickerRows, "url");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(stickerRows, "path");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(stickerRows, "position");
                    int isCachedIndex = CursorUtil.getColumnIndexOrThrow(stickerRows, "is_cached");
                    // The row count is used as the list's starting capacity, so the list does not
                    // have to grow while rows are added.
                    stickers = new ArrayList<>(stickerRows.getCount());
                    while (stickerRows.moveToNext()) {
                        long id = stickerRows.getLong(idIndex);
                        String packId = stickerRows.isNull(packIdIndex) ? null : stickerRows.getString(packIdIndex);
                        String emojis = stickerRows.isNull(emojisIndex) ? null : stickerRows.getString(emojisIndex);
                        String url = stickerRows.isNull(urlIndex) ? null : stickerRows.getString(urlIndex);
                        String path = stickerRows.isNull(pathIndex) ? null : stickerRows.getString(pathIndex);
                        int position = stickerRows.getInt(positionIndex);
                        // The flag is stored as an integer; any non-zero value reads as true.
                        boolean isCached = stickerRows.getInt(isCachedIndex) != 0;
                        stickers.add(new Sticker(id, packId, emojis, url, path, position, isCached));
                    }
                } finally {
                    // The statement goes back to Room's shared pool on release, so it must not be
                    // used after this point.
                    stickerRows.close();
                    statement.release();
                }
                MatrixCursor stickerCursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
                for (Sticker sticker : stickers) {
                    // Stickers at position 999 are left out of the list
                    if (sticker.getPosition() == 999) {
                        continue;
                    }
                    MatrixCursor.RowBuilder newRow = stickerCursor.newRow();
                    // The file name comes from the position, not the id: a sticker at position 3
                    // becomes "3.webp". That name is later asked for as
                    // stickers_asset/<pack>/3.webp and read from files/stickers/<pack>/3.webp.
                    newRow.add(sticker.getPosition() + ".webp");
                    // Every sticker gets an empty emoji string, whatever its emojis column holds.
                    newRow.add("");
                }
                Context context = getContext();
                // Registers the URI so that a notifyChange on it tells whoever holds this cursor;
                // if there is no context, a null resolver is passed.
                stickerCursor.setNotificationUri(context != null ? context.getContentResolver() : null, uri);
                matrixCursor = stickerCursor;
            }
        }
        return matrixCursor;
    }

    /**
     * Builds the 13-column metadata cursor, from every pack when allPacks is true, or from the
     * pack whose id is the URI's last segment otherwise.
     */
    public final MatrixCursor buildMetadataCursor(boolean allPacks, Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        // For code 1 the last segment is "metadata" itself, so this null return can only happen
        // for a URI with no path segments.
        if (lastPathSegment == null) {
            return null;
        }
        List<Pack> packs;
        if (allPacks) {
            DataRepository dataRepository = this.dataRepository;
            if (dataRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataRepository");
                throw null;
            }
            PackDao packDao = ((PreferencesHolder) dataRepository).getPackDao();
            // Newest packs come first, because the datetime column is sorted in descending order.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM pack ORDER BY datetime DESC", 0);
            packDao.store.assertNotSuspendingTransaction();
            Cursor packRows = DBUtil.query(packDao.store, statement, false);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(packRows, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(packRows, "name");
                int avatarIndex = CursorUtil.getColumnIndexOrThrow(packRows, "avatar");
                int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(packRows, "total_size");
                int isNewIndex = CursorUtil.getColumnIndexOrThrow(packRows, "is_new");
                int isAnimatedIndex = CursorUtil.getColumnIndexOrThrow(packRows, "is_animated");
                int isLockedIndex = CursorUtil.getColumnIndexOrThrow(packRows, "is_locked");
                int isEncryptIndex = CursorUtil.getColumnIndexOrThrow(packRows, "is_encrypt");
                int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(packRows, "is_favorite");
                int isAddedIndex = CursorUtil.getColumnIndexOrThrow(packRows, "isAdded");
                int isCachedIndex = CursorUtil.getColumnIndexOrThrow(packRows, "is_cached");
                int datetimeIndex = CursorUtil.getColumnIndexOrThrow(packRows, "datetime");
                packs = new ArrayList<>(packRows.getCount());
                while (packRows.moveToNext()) {
                    String id = packRows.isNull(idIndex) ? null : packRows.getString(idIndex);
                    String name = packRows.isNull(nameIndex) ? null : packRows.getString(nameIndex);
                    String avatar = packRows.isNull(avatarIndex) ? null : packRows.getString(avatarIndex);
                    int totalSize = packRows.getInt(totalSizeIndex);
                    boolean isNew = packRows.getInt(isNewIndex) != 0;
                    boolean isAnimated = packRows.getInt(isAnimatedIndex) != 0;
                    boolean isLocked = packRows.getInt(isLockedIndex) != 0;
                    boolean isEncrypt = packRows.getInt(isEncryptIndex) != 0;
                    boolean isFavorite = packRows.getInt(isFavoriteIndex) != 0;
                    boolean isAdded = packRows.getInt(isAddedIndex) != 0;
                    boolean isCached = packRows.getInt(isCachedIndex) != 0;
                    long datetime = packRows.getLong(datetimeIndex);
                    packs.add(new Pack(id, name, avatar, totalSize, isNew, isAnimated, isLocked, isEncrypt, isFavorite, isAdded, isCached, datetime));
                }
            } finally {
                packRows.close();
                statement.release();
            }
        } else {
            Pack[] packArray = new Pack[1];
            DataRepository dataRepository = this.dataRepository;
            if (dataRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataRepository");
                throw null;
            }
            PackDao packDao = ((PreferencesHolder) dataRepository).getPackDao();
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM pack WHERE id = ?", 1);
            statement.bindString(1, lastPathSegment);
            packDao.store.assertNotSuspendingTransaction();
            Cursor packRows = DBUtil.query(packDao.store, statement, false);
            Pack pack;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(packRows, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(packRows, "name");
                int avatarIndex = CursorUtil.getColumnIndexOrThrow(packRows, "avatar");
                int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(packRows, "total_size");
                int isNewIndex = CursorUtil.getColumnIndexOrThrow(packRows, "is_new");
                int isAnimatedIndex = CursorUtil.getColumnIndexOrThrow(packRows, "is_animated");
                int isLockedIndex = CursorUtil.getColumnIndexOrThrow(packRows, "is_locked");
                int isEncryptIndex = CursorUtil.getColumnIndexOrThrow(packRows, "is_encrypt");
                int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(packRows, "is_favorite");
                int isAddedIndex = CursorUtil.getColumnIndexOrThrow(packRows, "isAdded");
                int isCachedIndex = CursorUtil.getColumnIndexOrThrow(packRows, "is_cached");
                int datetimeIndex = CursorUtil.getColumnIndexOrThrow(packRows, "datetime");
                // Only the first row is read, so a second row with the same id would be ignored.
                if (packRows.moveToFirst()) {
                    String id = packRows.isNull(idIndex) ? null : packRows.getString(idIndex);
                    String name = packRows.isNull(nameIndex) ? null : packRows.getString(nameIndex);
                    String avatar = packRows.isNull(avatarIndex) ? null : packRows.getString(avatarIndex);
                    int totalSize = packRows.getInt(totalSizeIndex);
                    boolean isNew = packRows.getInt(isNewIndex) != 0;
                    boolean isAnimated = packRows.getInt(isAnimatedIndex) != 0;
                    boolean isLocked = packRows.getInt(isLockedIndex) != 0;
                    boolean isEncrypt = packRows.getInt(isEncryptIndex) != 0;
                    boolean isFavorite = packRows.getInt(isFavoriteIndex) != 0;
                    boolean isAdded = packRows.getInt(isAddedIndex) != 0;
                    boolean isCached = packRows.getInt(isCachedIndex) != 0;
                    long datetime = packRows.getLong(datetimeIndex);
                    pack = new Pack(id, name, avatar, totalSize, isNew, isAnimated, isLocked, isEncrypt, isFavorite, isAdded, isCached, datetime);
                } else {
                    pack = null;
                }
            } finally {
                packRows.close();
                statement.release();
            }
            packArray[0] = pack;
            // The single lookup result is wrapped in a one-element list so both branches share the
            // row-building loop below; an unknown id gives an empty list.
            packs = pack == null ? new ArrayList<>() : Arrays.asList(packArray);
        }
        // Every row below must add exactly these 13 values in this order, because MatrixCursor
        // fills columns by position.
        MatrixCursor cursor = new MatrixCursor(new String[]{
                "sticker_pack_identifier",
                "sticker_pack_name",
                "sticker_pack_publisher",
                "sticker_pack_icon",
                "android_play_store_link",
                "ios_app_download_link",
                "sticker_pack_publisher_email",
                "sticker_pack_publisher_website",
                "sticker_pack_privacy_policy_website",
                "sticker_pack_license_agreement_website",
                "image_data_version",
                "whatsapp_will_not_cache_stickers",
                "animated_sticker_pack"
        });
        for (Pack pack : packs) {
            MatrixCursor.RowBuilder newRow = cursor.newRow();
            newRow.add(pack.getId());
            newRow.add(pack.getName());
            Context context = getContext();
            Resources resources;
            // The publisher is the same resource string for every pack; if there is no context or
            // resources, an empty string is used.
            String publisher = context != null && (resources = context.getResources()) != null
                    ? resources.getString(R.string.publisher)
                    : null;
            if (publisher == null) {
                publisher = "";
            }
            newRow.add(publisher);
            // The icon name is always "avatar.png". That name hits the code 5 pattern, which is
            // registered before the general file pattern.
            newRow.add("avatar.png");
            newRow.add("");
            newRow.add("");
            newRow.add("");
            newRow.add("");
            newRow.add("");
            newRow.add("");
            // The last three values are 1 for image_data_version, 0 for
            // whatsapp_will_not_cache_stickers, and 1 or 0 from the pack's animated flag.
            newRow.add(1);
            newRow.add(0);
            newRow.add(pack.isAnimated() ? 1 : 0);
        }
        Context context = getContext();
        cursor.setNotificationUri(context != null ? context.getContentResolver() : null, uri);
        return cursor;
    }

    /**
     * Gives a cursor dir type for lists (codes 1 and 3), an item type for one pack (code 2), and
     * an image type for the two file codes; any other code gives null.
     */
    @Override
    public final String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        int match = this.uriMatcher.match(uri);
        Logger logger = LoggerHolder.logger;
        uri.toString();
        logger.getClass();
        Logger.debug(new Object[0]);
        switch (match) {
            case 1:
                return "vnd.android.cursor.dir/vnd.com.lanberia.app.wasticker.love.stickercontentprovider.metadata";
            case 2:
                return "vnd.android.cursor.item/vnd.com.lanberia.app.wasticker.love.stickercontentprovider.metadata";
            case 3:
                return "vnd.android.cursor.dir/vnd.com.lanberia.app.wasticker.love.stickercontentprovider.stickers";
            case 4:
                return "image/webp";
            case 5:
                return "image/png";
            default:
                return null;
        }
    }

    /**
     * Does not use uriMatcher and ignores mode: it treats the last two path segments as pack id
     * and file name and always opens the file read-only.
     */
    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Logger logger = LoggerHolder.logger;
        uri.toString();
        logger.getClass();
        Logger.debug(new Object[0]);
        List<String> pathSegments = uri.getPathSegments();
        // A URI with fewer than two path segments makes get throw IndexOutOfBoundsException here.
        String packId = pathSegments.get(pathSegments.size() - 2);
        String fileName = pathSegments.get(pathSegments.size() - 1);
        Logger.debug();
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNull(packId);
        Intrinsics.checkNotNull(fileName);
        // stickers_asset/abc/3.webp resolves to <filesDir>/stickers/abc/3.webp.
        File file = new File(context.getFilesDir(), "stickers/" + packId + "/" + fileName);
        file.getAbsolutePath();
        Logger.debug();
        // Only files inside the stickers folder may be handed out
        boolean insideStickers;
        try {
            // Canonical paths resolve ".." and symbolic links before the prefix test. The
            // separator added to the root keeps a sibling folder such as "stickers_old" from
            // passing it. A pack id of ".." resolves to filesDir itself, which fails the test.
            String stickersRoot = new File(context.getFilesDir(), "stickers").getCanonicalPath() + File.separator;
            insideStickers = file.getCanonicalPath().startsWith(stickersRoot);
        } catch (IOException e) {
            // A path that cannot be made canonical counts as outside the folder.
            insideStickers = false;
        }
        if (!insideStickers) {
            throw new FileNotFoundException("stickers/" + packId + "/" + fileName);
        }
        // Still throws FileNotFoundException if the file inside the folder does not exist.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return -1;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return -1;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }
}
