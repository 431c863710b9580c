/*
 * A plain holder of three public, mutable fields, all null until assigned.
 */
package app.report.db;

/**
 * Where the reports connect: the URL that a database name is appended to, the user and the password.
 */
public class ConnectionConfig {
    public String baseUrl;
    public String user;
    public String password;
}
