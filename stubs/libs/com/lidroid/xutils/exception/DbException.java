// Stand-in for xUtils 2's DbUtils (com.lidroid.xutils): the checked exception every database operation throws on failure.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
