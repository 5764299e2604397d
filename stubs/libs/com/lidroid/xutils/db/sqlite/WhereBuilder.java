// Stand-in for xUtils 2's DbUtils (com.lidroid.xutils): a WHERE clause of "column op ?" terms; the values go to SQLite as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class WhereBuilder {
    private static final List<String> OPERATORS =
            Arrays.asList("=", "==", "!=", "<>", "<", "<=", ">", ">=", "like", "not like");

    private final StringBuilder mSql = new StringBuilder();
    private final List<Object> mArgs = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.append(columnName, op, value);
        return builder;
    }

    private void append(String columnName, String op, Object value) {
        String operator = op.trim().toLowerCase(Locale.US);
        // Only these ten operators are accepted here; xUtils 2's WhereBuilder also takes IN and
        // BETWEEN.
        if (!OPERATORS.contains(operator)) {
            throw new IllegalArgumentException("Unknown operator: " + op);
        }
        if (value == null) {
            // SQL never finds NULL with "=": equality to null means IS NULL.
            if (operator.equals("=") || operator.equals("==")) {
                mSql.append(quoteName(columnName)).append(" IS NULL");
                return;
            }
            if (operator.equals("!=") || operator.equals("<>")) {
                mSql.append(quoteName(columnName)).append(" IS NOT NULL");
                return;
            }
        }
        if (operator.equals("==")) {
            operator = "=";
        }
        // Values are bound as SQL parameters here, while xUtils 2 writes them into the clause
        // text.
        mSql.append(quoteName(columnName)).append(' ').append(operator.toUpperCase(Locale.US)).append(" ?");
        mArgs.add(value instanceof Boolean ? (((Boolean) value) ? 1 : 0) : value);
    }

    public static String quoteName(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /** The clause without "WHERE". */
    public String getSql() {
        return mSql.toString();
    }

    public String[] getArgs() {
        String[] args = new String[mArgs.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = mArgs.get(i) == null ? null : String.valueOf(mArgs.get(i));
        }
        return args;
    }
}
