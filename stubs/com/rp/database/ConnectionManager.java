/*
 * Stand-in for the vendor's connection pool (com.rp.database), which no registry serves.
 * A pool of real JDBC connections opened with DriverManager. The database is given by settings:
 * the system properties db.url, db.user and db.password, or else the environment variables
 * DB_URL, DB_USER and DB_PASSWORD.
 */
package com.rp.database;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.LinkedList;

public class ConnectionManager {
    private final LinkedList<PooledConnection> idle = new LinkedList<PooledConnection>();

    static String setting(String property, String variable) {
        String value = System.getProperty(property);
        return value != null ? value : System.getenv(variable);
    }

    public synchronized PooledConnection getConnection() throws SQLException {
        while (!idle.isEmpty()) {
            PooledConnection pooled = idle.removeFirst();
            if (pooled.isValid(5))
                return pooled;
        }
        String url = setting("db.url", "DB_URL");
        if (url == null)
            throw new SQLException("no database is set: db.url or DB_URL");
        Connection real = DriverManager.getConnection(url, setting("db.user", "DB_USER"),
                setting("db.password", "DB_PASSWORD"));
        return wrap(real);
    }

    synchronized void giveBack(PooledConnection pooled) {
        if (!idle.contains(pooled))
            idle.addLast(pooled);
    }

    private PooledConnection wrap(final Connection real) {
        final PooledConnection[] self = new PooledConnection[1];
        InvocationHandler handler = new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getName().equals("close") && method.getParameterCount() == 0) {
                    giveBack(self[0]);
                    return null;
                }
                try {
                    return method.invoke(real, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        };
        self[0] = (PooledConnection) Proxy.newProxyInstance(PooledConnection.class.getClassLoader(),
                new Class[] { PooledConnection.class }, handler);
        return self[0];
    }
}
