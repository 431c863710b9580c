/*
 * Stand-in for the vendor's connection pool (com.rp.database), which no registry serves.
 * Keeps one connection manager (one pool) for each group and name.
 */
package com.rp.database;

import java.util.HashMap;
import java.util.Map;

public class ConnectionManagerBroker {
    private final Map<String, ConnectionManager> managers = new HashMap<String, ConnectionManager>();

    public synchronized ConnectionManager getConnectionManager(String group, String name) {
        String key = group + "/" + name;
        ConnectionManager manager = managers.get(key);
        if (manager == null) {
            manager = new ConnectionManager();
            managers.put(key, manager);
        }
        return manager;
    }
}
