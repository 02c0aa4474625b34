/*
 * Exercises the sticker content provider through the application's ContentResolver, reading rows
 * that the DAOs inserted and a file written under files/stickers/. column gathers one named column
 * from every row of a query, and read returns the full contents of a file URI. The test checks the
 * metadata and sticker listings, an unknown pack, byte-exact file reads, refusal of a name with
 * encoded parent segments, and MIME types for .webp and .png.
 */
package com.lanberia.app.wasticker.provider;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static repository.DataRepositoryTest.off;
import static repository.DataRepositoryTest.pack;
import static repository.DataRepositoryTest.sticker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.lanberia.app.wasticker.MainApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import repository.DataRepositoryImpl;

/** What WhatsApp reads through a ContentResolver, from rows written through the DAOs and a file under files/stickers/. */
@RunWith(RobolectricTestRunner.class)
public class StickerContentProviderTest {
    /**
     * Authority prefix; every query, read and type lookup appends a path such as metadata/new or
     * stickers_asset/new/1.webp.
     */
    private static final String BASE = "content://com.lanberia.app.wasticker.love.stickercontentprovider/";

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    /**
     * Queries with no projection, selection or sort order and closes the cursor when done.
     * getColumnIndexOrThrow fails the test if the provider leaves out the column, and an unknown
     * pack such as metadata/missing yields an empty list.
     */
    private List<String> column(String path, String column) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = resolver.query(Uri.parse(BASE + path), null, null, null, null)) {
            while (cursor.moveToNext()) values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        }
        return values;
    }

    private byte[] read(String path) throws Exception {
        try (InputStream in = resolver.openInputStream(Uri.parse(BASE + path))) {
            return in.readAllBytes();
        }
    }

    @Test
    public void servesPacksStickersAndFiles() throws Exception {
        DataRepositoryImpl repository = (DataRepositoryImpl) app.getDataRepository();
        File folder = new File(app.getFilesDir(), "stickers/new");
        folder.mkdirs();
        // Placed where the provider serves files for pack new; these four bytes are compared at
        // the read below.
        Files.write(new File(folder, "1.webp").toPath(), new byte[]{82, 73, 70, 70});
        // Lies outside the stickers folder and is the file that the refused read further down
        // tries to reach.
        Files.write(new File(app.getFilesDir(), "secret").toPath(), new byte[]{1});

        // Both the DAO writes and the provider queries run on off's worker thread.
        List<List<String>> answers = off(() -> {
            repository.packDao().insertAll(asList(pack("old", 1), pack("new", 2)));
            repository.stickerDao().insertAll(asList(sticker("new", 1), sticker("new", 2), sticker("old", 1)));
            return asList(column("metadata", "sticker_pack_identifier"), column("metadata/old", "sticker_pack_name"),
                    column("metadata/new", "sticker_pack_icon"), column("metadata/new", "animated_sticker_pack"),
                    column("stickers/new", "sticker_file_name"), column("metadata/missing", "sticker_pack_name"));
        });
        assertEquals(asList(asList("new", "old"), asList("Pack old"), asList("avatar.png"), asList("1"), asList("1.webp", "2.webp"), asList()), answers);

        // File contents pass through unchanged.
        assertArrayEquals(new byte[]{82, 73, 70, 70}, read("stickers_asset/new/1.webp"));
        try {
            // The name decodes to ../../secret. The provider must throw FileNotFoundException, and
            // fail is reached only if the read succeeds.
            read("stickers_asset/new/..%2F..%2Fsecret");
            fail();
        } catch (FileNotFoundException expected) {
        }
        // The type follows the file extension: .webp gives image/webp and .png gives image/png.
        assertEquals(asList("image/webp", "image/png"), asList(resolver.getType(Uri.parse(BASE + "stickers_asset/new/1.webp")),
                resolver.getType(Uri.parse(BASE + "stickers_asset/new/avatar.png"))));
    }
}
