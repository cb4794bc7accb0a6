// Stand-in for Realm (io.realm; the served library needs native code and a bytecode transformer that cannot run here): only the members this app calls, kept in SQLite.
package io.realm;

import android.content.ContentValues;
import android.database.Cursor;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** How one RealmObject class maps to an SQLite table: a column per field. */
final class RealmTable {
    final String name;
    final Map<String, Field> fields = new LinkedHashMap<>();
    final Map<String, String> types = new LinkedHashMap<>();
    String primaryKey;

    RealmTable(Class<?> clazz) {
        name = quote(clazz.getSimpleName());
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                fields.put(field.getName(), field);
                types.put(field.getName(), sqlType(field));
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    primaryKey = field.getName();
                }
            }
        }
    }

    static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    private static String sqlType(Field field) {
        Class<?> t = field.getType();
        if (t == String.class) {
            return "TEXT";
        }
        if (t == long.class || t == Long.class || t == int.class || t == Integer.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        // Date, linked RealmObject and RealmList fields all end here and throw, while Realm stores
        // them as columns and links.
        throw new IllegalArgumentException("Field type not supported: " + field);
    }

    String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE ").append(name).append(" (");
        boolean first = true;
        for (Map.Entry<String, String> e : types.entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(quote(e.getKey())).append(' ').append(e.getValue());
            if (e.getKey().equals(primaryKey)) {
                sb.append(" PRIMARY KEY");
            }
        }
        return sb.append(')').toString();
    }

    /** True when the stored table has exactly these columns, types and primary key. */
    boolean matches(Cursor tableInfo) {
        Map<String, String> stored = new LinkedHashMap<>();
        String storedKey = null;
        while (tableInfo.moveToNext()) {
            String column = tableInfo.getString(tableInfo.getColumnIndexOrThrow("name"));
            stored.put(column, tableInfo.getString(tableInfo.getColumnIndexOrThrow("type")));
            if (tableInfo.getInt(tableInfo.getColumnIndexOrThrow("pk")) > 0) {
                storedKey = column;
            }
        }
        return stored.equals(types) && (primaryKey == null ? storedKey == null : primaryKey.equals(storedKey));
    }

    ContentValues values(Object object) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : fields.entrySet()) {
                Object v = e.getValue().get(object);
                String key = e.getKey();
                if (v == null) {
                    values.putNull(key);
                } else if (v instanceof String) {
                    values.put(key, (String) v);
                } else if (v instanceof Boolean) {
                    values.put(key, (Boolean) v ? 1L : 0L);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(key, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(key, ((Number) v).longValue());
                } else {
                    values.put(key, (byte[]) v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    <E> E read(Class<E> clazz, Cursor cursor) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            for (Map.Entry<String, Field> e : fields.entrySet()) {
                int index = cursor.getColumnIndexOrThrow(e.getKey());
                Field field = e.getValue();
                Class<?> t = field.getType();
                if (cursor.isNull(index)) {
                    if (!t.isPrimitive()) {
                        field.set(object, null);
                    }
                } else if (t == String.class) {
                    field.set(object, cursor.getString(index));
                } else if (t == long.class || t == Long.class) {
                    field.set(object, cursor.getLong(index));
                } else if (t == int.class || t == Integer.class) {
                    field.set(object, cursor.getInt(index));
                } else if (t == short.class || t == Short.class) {
                    field.set(object, cursor.getShort(index));
                } else if (t == byte.class || t == Byte.class) {
                    field.set(object, (byte) cursor.getInt(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(object, cursor.getInt(index) != 0);
                } else if (t == double.class || t == Double.class) {
                    field.set(object, cursor.getDouble(index));
                } else if (t == float.class || t == Float.class) {
                    field.set(object, cursor.getFloat(index));
                } else {
                    field.set(object, cursor.getBlob(index));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }
}
