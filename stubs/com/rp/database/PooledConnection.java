/*
 * Stand-in for the vendor's connection pool (com.rp.database), which no registry serves.
 * A connection of a pool: closing it gives it back to its pool, and it stays usable.
 */
package com.rp.database;

import java.sql.Connection;

public interface PooledConnection extends Connection {
}
