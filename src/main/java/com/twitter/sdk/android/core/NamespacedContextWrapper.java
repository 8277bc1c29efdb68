/*
 * Redirects an Android Context's storage into a per-instance subdirectory and prefixes
 * shared-preferences names, so several components can share one base Context without their files
 * or preferences colliding. The directory getters append the directory field to the base context's
 * location. The database methods resolve their file through the overridden getDatabasePath, so
 * databases land in that subdirectory too. Preference names get the namespace and a colon in
 * front.
 */
package com.twitter.sdk.android.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Wraps a {@link Context} to namespace sharedPreferences keys and dbs and files and such.
 */
class NamespacedContextWrapper extends ContextWrapper {
    private final String namespace;
    private final String directory;

    /**
     * @param baseContext context to wrap
     * @param namespace prefix for shared preferences names
     * @param directory subdirectory for databases, files and caches
     */
    NamespacedContextWrapper(Context baseContext, String namespace, String directory) {
        super(baseContext);
        this.namespace = namespace;
        this.directory = directory;
    }

    @Override
    public File getDatabasePath(String name) {
        // Takes the parent of the base path for this name and puts directory beneath it; mkdirs
        // creates that folder so SQLite can create the file there. For name "a.db" the result is
        // <base database dir>/<directory>/a.db.
        final File databaseDir = new File(super.getDatabasePath(name).getParentFile(), directory);
        databaseDir.mkdirs();
        return new File(databaseDir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
            SQLiteDatabase.CursorFactory factory) {
        // Going through the overridden getDatabasePath is what places the database inside the
        // namespaced subdirectory.
        final File file = getDatabasePath(name);
        return SQLiteDatabase.openOrCreateDatabase(file, factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
            SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        final File file = getDatabasePath(name);
        return SQLiteDatabase.openOrCreateDatabase(file.getPath(), factory, errorHandler);
    }

    @Override
    public File getFilesDir() {
        // Unlike getDatabasePath, these directory getters only build the path and do not create
        // the subdirectory.
        return new File(super.getFilesDir(), directory);
    }

    @Override
    public File getExternalFilesDir(String type) {
        return new File(super.getExternalFilesDir(type), directory);
    }

    @Override
    public File getCacheDir() {
        return new File(super.getCacheDir(), directory);
    }

    @Override
    public File getExternalCacheDir() {
        return new File(super.getExternalCacheDir(), directory);
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // For namespace "ns" and name "prefs", the base context is asked for preferences named
        // "ns:prefs".
        return super.getSharedPreferences(namespace + ":" + name, mode);
    }
}
