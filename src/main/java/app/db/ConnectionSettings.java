/*
 * Plain holder for a URL, user name and password, each with its own getter and setter, unchecked
 * and null until set.
 */
package app.db;

/**
 * A simple class representing one connection setting - url, username, password.
 */
public class ConnectionSettings {
    private String url;
    private String user;
    private String password;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUser() { return user; }

    public void setUser(String user) {
        this.user = user;
    }
    
    public String getPassword() { return password; }

    public void setPassword(String password) {
        this.password = password;
    }

}
