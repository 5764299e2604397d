// Stand-in for xUtils 2's DbUtils (com.lidroid.xutils): a small ORM over Android's SQLite that stores objects of classes marked with @Table, @Id and @Column, creating each table on first use; values go in as SQL parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {
    private static final String TAG = "DbUtils";

    private final SQLiteDatabase mDatabase;
    private final Set<String> mCheckedTables = new HashSet<>();
    private boolean mAllowTransaction;
    private boolean mDebug;

    private DbUtils(SQLiteDatabase database) {
        mDatabase = database;
    }

    /**
     * Opens (creating it if needed) the database of that name in the app's database folder, or at
     * that path when the name holds a folder. Each call opens its own connection; close it.
     */
    public static DbUtils create(Context context, String dbName) {
        SQLiteDatabase database;
        if (dbName.indexOf(File.separatorChar) >= 0) {
            File file = new File(dbName);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            database = context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        }
        // Each call here returns a new DbUtils with its own connection, whereas xUtils 2 keeps one
        // instance per database name and returns that same instance again; the real library also
        // takes the folder as a separate argument instead of reading a path out of the name.
        return new DbUtils(database);
    }

    /** Runs each write in a transaction. */
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        mAllowTransaction = allowTransaction;
        return this;
    }

    /** Logs each SQL statement. */
    public DbUtils configDebug(boolean debug) {
        mDebug = debug;
        return this;
    }

    public void close() {
        mDatabase.close();
    }

    public void save(Object entity) throws DbException {
        write(entity, false, null);
    }

    /** Updates the row with the entity's id when there is one, else inserts it. */
    public void saveOrUpdate(Object entity) throws DbException {
        write(entity, true, null);
    }

    /** Writes every column but the id into the rows the clause picks. */
    public void update(Object entity, WhereBuilder where) throws DbException {
        write(entity, false, where);
    }

    public void delete(Class<?> entityType, WhereBuilder where) throws DbException {
        // Deleting from a class whose table does not exist yet first creates the table in this
        // stub, while xUtils 2 returns without touching the database.
        TableInfo table = tableOf(entityType);
        beginWrite();
        try {
            debug("DELETE FROM " + table.name + (where == null ? "" : " WHERE " + where.getSql()));
            mDatabase.delete(WhereBuilder.quoteName(table.name), where == null ? null : where.getSql(),
                    where == null ? null : where.getArgs());
            endWrite(true);
        } catch (RuntimeException e) {
            endWrite(false);
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return query(entityType, null, null);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        return query((Class<T>) selector.getEntityType(), selector.getWhere(), null);
    }

    /** The first row the selector picks, or null. */
    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<T> rows = query((Class<T>) selector.getEntityType(), selector.getWhere(), "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private <T> List<T> query(Class<T> entityType, WhereBuilder where, String limit) throws DbException {
        // Reading a class whose table is missing creates the table here, so findAll gives an empty
        // list; xUtils 2 instead returns null from findAll and findFirst without creating
        // anything.
        TableInfo table = tableOf(entityType);
        String sql = "SELECT * FROM " + WhereBuilder.quoteName(table.name)
                + (where == null ? "" : " WHERE " + where.getSql()) + (limit == null ? "" : " LIMIT " + limit);
        debug(sql);
        List<T> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mDatabase.rawQuery(sql, where == null ? null : where.getArgs());
            while (cursor.moveToNext()) {
                T entity = newInstance(entityType);
                for (Map.Entry<String, Field> column : table.columns.entrySet()) {
                    int index = cursor.getColumnIndex(column.getKey());
                    if (index >= 0) {
                        readField(entity, column.getValue(), cursor, index);
                    }
                }
                result.add(entity);
            }
        } catch (RuntimeException | ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    private void write(Object entity, boolean saveOrUpdate, WhereBuilder where) throws DbException {
        TableInfo table = tableOf(entity.getClass());
        beginWrite();
        try {
            ContentValues values = new ContentValues();
            for (Map.Entry<String, Field> column : table.columns.entrySet()) {
                if (column.getValue() != table.idField) {
                    putValue(values, column.getKey(), column.getValue().get(entity));
                }
            }
            String quotedName = WhereBuilder.quoteName(table.name);
            if (where != null) {
                debug("UPDATE " + table.name + " WHERE " + where.getSql());
                mDatabase.update(quotedName, values, where.getSql(), where.getArgs());
            } else {
                Object id = table.idField == null ? null : table.idField.get(entity);
                boolean hasId = id != null && !(table.autoIncrement && ((Number) id).longValue() == 0);
                boolean updated = false;
                if (saveOrUpdate && hasId) {
                    debug("UPDATE " + table.name + " WHERE " + table.idColumn + " = ?");
                    updated = mDatabase.update(quotedName, values, WhereBuilder.quoteName(table.idColumn) + " = ?",
                            new String[]{String.valueOf(id)}) > 0;
                }
                if (!updated) {
                    if (hasId) {
                        putValue(values, table.idColumn, id);
                    }
                    debug("INSERT INTO " + table.name);
                    long rowId = mDatabase.insertOrThrow(quotedName, null, values);
                    if (table.autoIncrement && !hasId) {
                        setId(entity, table.idField, rowId);
                    }
                }
            }
            endWrite(true);
        } catch (RuntimeException | IllegalAccessException e) {
            endWrite(false);
            throw new DbException(e);
        }
    }

    private void beginWrite() {
        if (mAllowTransaction) {
            mDatabase.beginTransaction();
        }
    }

    private void endWrite(boolean success) {
        if (mAllowTransaction) {
            if (success) {
                mDatabase.setTransactionSuccessful();
            }
            mDatabase.endTransaction();
        }
    }

    private void debug(String sql) {
        if (mDebug) {
            Log.d(TAG, sql);
        }
    }

    /** Reads the entity class's table and creates it once per connection if it is missing. */
    private TableInfo tableOf(Class<?> entityType) throws DbException {
        TableInfo table = TableInfo.of(entityType);
        if (mCheckedTables.add(table.name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(WhereBuilder.quoteName(table.name)).append(" (");
            boolean first = true;
            for (Map.Entry<String, Field> column : table.columns.entrySet()) {
                if (!first) {
                    sql.append(", ");
                }
                first = false;
                sql.append(WhereBuilder.quoteName(column.getKey())).append(' ').append(sqlType(column.getValue().getType()));
                if (column.getValue() == table.idField) {
                    sql.append(table.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            sql.append(')');
            try {
                debug(sql.toString());
                mDatabase.execSQL(sql.toString());
            } catch (RuntimeException e) {
                mCheckedTables.remove(table.name);
                throw new DbException(e);
            }
        }
        return table;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }

    private static boolean isStorable(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == byte[].class
                || Number.class.isAssignableFrom(type) || type == Boolean.class || type == Character.class;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(column, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, value.toString());
        }
    }

    private static void readField(Object entity, Field field, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(entity, null);
            }
        } else if (type == int.class || type == Integer.class) {
            field.set(entity, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(entity, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(entity, cursor.getShort(index));
        } else if (type == byte.class || type == Byte.class) {
            field.set(entity, (byte) cursor.getInt(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(entity, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(entity, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(entity, cursor.getDouble(index));
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            if (!s.isEmpty()) {
                field.set(entity, s.charAt(0));
            }
        } else if (type == byte[].class) {
            field.set(entity, cursor.getBlob(index));
        } else {
            field.set(entity, cursor.getString(index));
        }
    }

    private static void setId(Object entity, Field idField, long rowId) throws IllegalAccessException {
        Class<?> type = idField.getType();
        if (type == int.class || type == Integer.class) {
            idField.set(entity, (int) rowId);
        } else {
            idField.set(entity, rowId);
        }
    }

    private static <T> T newInstance(Class<T> type) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /**
     * An entity class's table: @Table's name (else the class name), the @Id field (else a field
     * named id or _id) and one column per other stored field, named by @Column or by the field.
     */
    private static final class TableInfo {
        private static final Map<Class<?>, TableInfo> CACHE = new HashMap<>();

        final String name;
        final Map<String, Field> columns = new java.util.LinkedHashMap<>();
        Field idField;
        String idColumn;
        boolean autoIncrement;

        private TableInfo(Class<?> type) {
            Table table = type.getAnnotation(Table.class);
            name = table != null && !table.name().isEmpty() ? table.name() : type.getName().replace('.', '_');
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || !isStorable(field.getType())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Id id = field.getAnnotation(Id.class);
                    Column column = field.getAnnotation(Column.class);
                    String columnName = id != null ? id.column() : column != null ? column.column() : field.getName();
                    if (columns.containsKey(columnName)) {
                        continue;
                    }
                    columns.put(columnName, field);
                    if (id != null || (idField == null && (columnName.equals("id") || columnName.equals("_id")))) {
                        idField = field;
                        idColumn = columnName;
                    }
                }
            }
            if (idField != null) {
                Class<?> idType = idField.getType();
                autoIncrement = idType == int.class || idType == Integer.class || idType == long.class || idType == Long.class;
            }
        }

        static synchronized TableInfo of(Class<?> type) throws DbException {
            TableInfo info = CACHE.get(type);
            if (info == null) {
                info = new TableInfo(type);
                if (info.columns.isEmpty()) {
                    throw new DbException("No stored fields in " + type.getName());
                }
                CACHE.put(type, info);
            }
            return info;
        }
    }
}
