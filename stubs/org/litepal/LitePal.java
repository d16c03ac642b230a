/*
 * Stand-in for LitePal (org.litepal.LitePal), which is not served. Only the members the app calls:
 * initialize, findBySQL and where(...).find(...). Rows really live in Android SQLite: one table per
 * model class, named after the class in lower case, with a column per stored field (see
 * org.litepal.crud.ModelMapper). As with LitePal, assets/litepal.xml names the database and lists
 * the model classes (<dbname value>, <list><mapping class>), whose tables are made when the
 * database opens.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.ModelMapper;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    public static synchronized void initialize(Context ctx) {
        context = ctx;
        // A new application (each Robolectric test has one) opens its own database file.
        database = null;
    }

    /** The database named in litepal.xml, opened on first use with the listed models' tables. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            String name = null;
            List<String> mappings = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    if ("dbname".equals(parser.getName())) {
                        name = parser.getAttributeValue(null, "value");
                    } else if ("mapping".equals(parser.getName())) {
                        mappings.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            // The version in litepal.xml is ignored and existing tables never gain new columns,
            // unlike LitePal, which upgrades tables when that version rises.
            database = context.openOrCreateDatabase(name + ".db", Context.MODE_PRIVATE, null);
            for (String mapping : mappings) {
                try {
                    ModelMapper.ensureTable(database, Class.forName(mapping));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("litepal.xml maps a missing class " + mapping, e);
                }
            }
        }
        return database;
    }

    /** sql[0] is the query with ? placeholders, the rest are the values bound to them. */
    public static Cursor findBySQL(String... sql) {
        String[] args = Arrays.copyOfRange(sql, 1, sql.length);
        return getDatabase().rawQuery(sql[0], args);
    }

    /** conditions[0] is the where clause with ? placeholders, the rest are the bound values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
