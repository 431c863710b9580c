/*
 * Stand-in for the vendor's connection pool (com.rp.database), which no registry serves.
 * Hands out the one broker of connection managers.
 */
package com.rp.database;

public class BrokerHandle {
    private static final ConnectionManagerBroker broker = new ConnectionManagerBroker();

    public static ConnectionManagerBroker getConnectionManagerBroker() {
        return broker;
    }
}
