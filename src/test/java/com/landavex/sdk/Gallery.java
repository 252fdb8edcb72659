/*
 * Serves pictures to content URIs: openFile copies the classpath resource named by the static
 * picture field into a new temp file and opens that file read-only, whatever the URI. getType
 * always reports JPEG, and query, insert, delete and update do nothing. The field is read on each
 * open, so it must be set before the provider is asked for a file.
 */
package com.landavex.sdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The gallery app's media provider: every picture it has is the test resource in {@link #picture}. */
public class Gallery extends ContentProvider {
    /**
     * Shared by every instance; the caller sets it before the picker's result is delivered.
     */
    static String picture;

    @Override public boolean onCreate() { return true; }

    @Override public String getType(Uri uri) { return "image/jpeg"; }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (InputStream in = Gallery.class.getResourceAsStream(picture)) {
            File file = File.createTempFile("picked", ".jpg");
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            // The only checked exception openFile may throw, so any copy or open failure becomes
            // one, keeping its message.
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
