/*
 * Extends the database manager to hand out pooled connections. The constructor picks a connection
 * name by matching the shared setting in ConfigValues, then connect asks the broker for a
 * connection manager under that name, and getConnection draws connections from it. The name is
 * static, so every instance shares the one chosen last.
 */
package app.db;

import com.rp.database.BrokerHandle;
import com.rp.database.ConnectionManager;
import com.rp.database.DatabaseManager;
import com.rp.database.PooledConnection;

import java.sql.SQLException;

/**
 * This class sets up the connection stuff.
 */
public class ConnectionProvider extends DatabaseManager{
    public static  final String  empty    =  "";
    public static  String  connectionName =  xorDecode("") ; 
    protected ConnectionManager        connectionManager;
  
    //constructor
    public ConnectionProvider() throws SQLException{
	super();
       connectionManager = null;
	// pick the connection name that belongs to the configured setting
	if( ConfigValues.settingValue.equals(xorDecode(""))){
	    connectionName = xorDecode("") ; 
	}
	else if(ConfigValues.settingValue.equals(xorDecode(""))){
	    connectionName = xorDecode("") ; 
	}
	else if(ConfigValues.settingValue.equals(xorDecode(""))){
	    connectionName = xorDecode("") ; 
	}
	else if(ConfigValues.settingValue.equals(xorDecode(""))){
	    connectionName = xorDecode("") ; 
	}
	// Must come after the name is chosen, because connect passes connectionName to the broker.
	connect();
    }

    public PooledConnection getConnection() throws SQLException{
	//check the connection
	if(connectionManager == null)
	    connect();
	return connectionManager.getConnection();
    }

    /**
     * Setup the connection manager to this pool of connections.
     * @exception SQLException,Does not provide a valid connection to the DB.
     */
    protected void connect() throws SQLException{
	connectionManager = 
	BrokerHandle.getConnectionManagerBroker().getConnectionManager(xorDecode("") , connectionName);
      }

  private static String xorDecode(String s) {
    if (s.length() == 0) return s;
    char ac[] = s.toCharArray();
    int i = ac.length;
    int j = 0;
    int flag = i > 1 ? 1 : 0;
    do {
      if (flag != 0) {
        if (j >= i) {
          return new String(ac);
        }
        flag = 0;
        continue;
      }
      int k = j;
      do
      {
        char c = ac[k];
        char c1;
        // The key character depends only on position modulo five; for example, index 7 gives 7 % 5
        // = 2 and uses the third case.
        switch (j % 5) {
        case 0:
          c1 = ';';
          break;
        case 1:
          c1 = '?';
          break;
        case 2:
          c1 = '\027';
          break;
        case 3:
          c1 = '\n';
          break;
        default:
          c1 = '^';
          break;
        }
        ac[k] = (char)(c ^ c1);
        j++;
        if (i != 0) {
          flag = 1;
          break;
        }
        k = i;
      } while (true);
    } while (true);
  }
}
