/*
 * Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport), which is not served.
 * Only save(): the first save inserts a row into the model's SQLite table and remembers its id,
 * later saves of the same object update that row.
 */
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Id of this object's row, 0 while it has not been saved. */
    long baseObjId;

    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = ModelMapper.tableName(getClass());
        if (baseObjId > 0) {
            return db.update(table, ModelMapper.toValues(this), "id = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table, null, ModelMapper.toValues(this));
        if (id == -1) return false;
        baseObjId = id;
        return true;
    }
}
