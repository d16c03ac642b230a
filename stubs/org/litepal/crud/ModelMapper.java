/*
 * Part of the LitePal stand-in (LitePal is not served): maps a model class to its SQLite table.
 * The table is the class's simple name in lower case with an "id" primary key and a column per
 * non-static, non-transient field of a type the app's models store (String, long, Long, boolean,
 * Date as milliseconds); fields of other types (File) are not stored.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ModelMapper {
    private ModelMapper() {
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.US);
    }

    public static void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("create table if not exists ")
                .append(tableName(modelClass)).append(" (id integer primary key autoincrement");
        for (Field field : fields(modelClass)) {
            sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
    }

    static ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                String column = field.getName();
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(column, ((Date) value).getTime());
                } else if (value instanceof Long) {
                    values.put(column, (Long) value);
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public static <T> T fromCursor(Cursor cursor, Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            for (Field field : fields(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || (cursor.isNull(index) && !field.getType().isPrimitive())) continue;
                Class<?> type = field.getType();
                Object value;
                if (type == boolean.class) value = cursor.getLong(index) != 0;
                else if (type == Date.class) value = new Date(cursor.getLong(index));
                else if (type == long.class || type == Long.class) value = cursor.getLong(index);
                else value = cursor.getString(index);
                field.set(model, value);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read a " + modelClass.getName() + " row", e);
        }
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || columnType(field.getType()) == null) continue;
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    /**
     * Only String, Date, boolean, long and Long get a column here. Any other type gives null,
     * including int, float, double and byte[], so fields() drops such fields and they are never
     * stored or read. LitePal itself stores those types too.
     */
    private static String columnType(Class<?> type) {
        if (type == String.class) return "text";
        if (type == Date.class || type == boolean.class || type == long.class || type == Long.class)
            return "integer";
        return null;
    }
}
