package app.db;

import app.dialogs.QuitDialog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class session is if a user wants to get a direct connection.
 */
public class DbSession extends ConnectionProvider {

    // connect info
    private String dbUrl;
    private String dbUser;
    private Connection connection;
    private ResultSet resultSet;
    private String query = "";

    public DbSession() throws SQLException {
        try {
            connection = getConnection() ;
        } catch (SQLException e) {
            e.printStackTrace();
            connection = null;
            final QuitDialog quitDialog = new QuitDialog();
            quitDialog.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            connection = null;
            QuitDialog quitDialog = new QuitDialog();
            quitDialog.setVisible(true);
        }
    }

    /**
     * This method gets a connection
     * 
     * @return Connection
     */
    public Connection currentConnection() {
        try {
            return connection;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This method closes a connection.
     */
    public void closeConnection() {
        try {
            connection.close();
        } catch (SQLException e) {
        }
    }//end close connection
  
}
