/*
 * Lazily creates one DbSession and exposes it through a static field; getInstance must run before
 * session is read.
 */
package app.db;

import java.sql.SQLException;

public class SharedDatabase {

	public static DbSession session;

	static SharedDatabase instance = null;

	private SharedDatabase() {

		try {
			session = new DbSession();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Runs even when DbSession fails, so session stays null and later calls never retry.
		instance = this;
	}

	public static SharedDatabase getInstance() {
		if (instance == null)
			new SharedDatabase();
		return instance;
	}
}
