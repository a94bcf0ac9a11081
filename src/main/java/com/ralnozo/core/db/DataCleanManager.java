package com.ralnozo.core.db;

import android.content.Context;

public class DataCleanManager {

    /**
     * Deletes the app's database dbName (and its journal files).
     */
    public static void cleanDatabaseByName(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }
}
