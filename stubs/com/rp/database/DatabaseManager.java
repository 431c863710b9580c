/*
 * Stand-in for the vendor's connection pool (com.rp.database), which no registry serves.
 * The base class of app.db.ConnectionProvider; it holds nothing.
 */
package com.rp.database;

public class DatabaseManager {
    public DatabaseManager() {
    }
}
