/*
 * Content provider base that reports successful creation and throws IllegalStateException from
 * every query, type and write operation, so subclasses override only the operations they serve.
 */
package com.mirotra.base.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

abstract public class BaseContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Any operation a subclass leaves unoverridden fails on first call instead of returning
        // empty data.
        throw new IllegalStateException("Not Implement!");
    }

    @Override
    public String getType(Uri uri) {
        throw new IllegalStateException("Not Implement!");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new IllegalStateException("Not Implement!");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not Implement!");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not Implement!");
    }

}
