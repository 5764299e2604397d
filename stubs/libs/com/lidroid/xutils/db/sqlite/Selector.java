// Stand-in for xUtils 2's DbUtils (com.lidroid.xutils): a query for rows of one entity class, optionally narrowed by a WhereBuilder.
package com.lidroid.xutils.db.sqlite;

public class Selector {
    private final Class<?> mEntityType;
    private WhereBuilder mWhere;

    private Selector(Class<?> entityType) {
        mEntityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        mWhere = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Class<?> getEntityType() {
        return mEntityType;
    }

    /** Null when every row is selected. */
    public WhereBuilder getWhere() {
        return mWhere;
    }
}
