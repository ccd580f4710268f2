// Stand-in for LitePal's storage core: one SQLite table per model class, one column per field.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Models need a no-argument constructor; fields of type String, Date, boolean, int, long, float, double (or boxed) are stored. */
public final class DataHandler {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> tables = new HashSet<>();

    private DataHandler() {
    }

    public static synchronized void init(Context context) {
        if (helper != null) {
            helper.close();
        }
        tables.clear();
        Context app = context.getApplicationContext();
        // The database here is always litepal.db at version 1, with empty onCreate and onUpgrade,
        // and litepal.xml is not read; LitePal takes the database name, version and mapped classes
        // from litepal.xml.
        helper = new SQLiteOpenHelper(app != null ? app : context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static synchronized SQLiteDatabase db(Class<?> cls) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Each class gets its table the first time it is used. CREATE TABLE IF NOT EXISTS leaves
        // an existing table as it is, so a field added to a model later gets no column here.
        // LitePal adds such columns when the version number rises.
        if (tables.add(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(cls))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(cls)) {
                if (!f.getName().equalsIgnoreCase("id")) {
                    sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String table(Class<?> cls) {
        return cls.getSimpleName();
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == Date.class || t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class
                || t == long.class || t == Long.class) return "INTEGER";
        // A null here means the field is never stored and no error is raised. LitePal also maps
        // types such as short, char and byte[].
        return null;
    }

    public static boolean save(LitePalSupport model) {
        Class<?> cls = model.getClass();
        SQLiteDatabase db = db(cls);
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields(cls)) {
                String k = f.getName();
                Object v = f.get(model);
                if (k.equalsIgnoreCase("id")) continue;
                if (v == null) cv.putNull(k);
                else if (v instanceof Date) cv.put(k, ((Date) v).getTime());
                else if (v instanceof Boolean) cv.put(k, (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) cv.put(k, ((Number) v).doubleValue());
                else if (v instanceof Number) cv.put(k, ((Number) v).longValue());
                else cv.put(k, (String) v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (model.baseObjId > 0
                && db.update(table(cls), cv, "id = ?", new String[]{String.valueOf(model.baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table(cls), "id", cv);
        if (id == -1) {
            return false;
        }
        model.baseObjId = id;
        return true;
    }

    /** Every row, in id order. */
    public static <T> List<T> find(Class<T> cls) {
        List<T> result = new ArrayList<>();
        List<Field> fields = fields(cls);
        try (Cursor c = db(cls).query(table(cls), null, null, null, null, null, "id")) {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T obj = ctor.newInstance();
                if (obj instanceof LitePalSupport) {
                    ((LitePalSupport) obj).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                }
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) {
                        f.set(obj, read(c, i, f.getType()));
                    }
                }
                result.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        return c.getString(i);
    }
}
