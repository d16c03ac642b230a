/*
 * Stand-in for LitePal's query builder (org.litepal.FluentQuery), which is not served: only
 * find(Class) after LitePal.where(...), reading real rows of the model's SQLite table.
 */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.ModelMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(ModelMapper.tableName(modelClass), null,
                conditions[0], args, null, null, "id")) {
            while (cursor.moveToNext()) {
                result.add(ModelMapper.fromCursor(cursor, modelClass));
            }
        }
        return result;
    }
}
