package app.snmp;

import uk.co.westhawk.snmp.stack.SnmpContext;

public class SnmpConfig
{
    /**
     * Holds value of readCommunity
     */
    static String readCommunity=null;

    /**
     * Holds value of writeCommunity
     */
    static String writeCommunity=null;

    /**
     * Holds value of host
     */
    static String host=null;

    /**
     * Holds value of contextName
     */
    static String contextName=null;

    /**
     * Holds value of port
     */
    static int port=SnmpContext.DEFAULT_PORT;

    /**
     * Getter for property readCommunity.
     * @return Value of property readCommunity.
     */
    public static String getReadCommunity()
    {
	        if(SnmpWalker.mode == 0)
        {
            if(readCommunity == null) return decode("");
        }
        return readCommunity;
    }

    /**
     * Setter for property readCommunity.
     * @param readCommunity New value of property readCommunity.
     */
    public static void setReadCommunity(String readCommunity)
    {
	SnmpConfig.readCommunity = readCommunity;
    }



    /**
     * Getter for property writeCommunity.
     * @return Value of property writeCommunity.
     */
    public static String getWriteCommunity()
    {
	    	        if(SnmpWalker.mode == 0)
        {
            if(writeCommunity == null) return decode("");
        }
        return writeCommunity;
    }

    /**
     * Getter for property host.
     * @return Value of property host.
     */
    public static String getHost()
    {
	return host;
    }

    /**
     * Getter for property contextName.
     * @return Value of property contextName.
     */
    public static String getContextName()
    {
	return contextName;
    }

    /**
     * Setter for property contextName.
     * @param contextName New value of property contextName.
     */
    public static void setContextName(String contextName)
    {
	SnmpConfig.contextName = contextName;
    }



    /**
     * Setter for property writeCommunity.
     * @param writeCommunity New value of property writeCommunity.
     */
    public static void setWriteCommunity(String writeCommunity)
    {
	SnmpConfig.writeCommunity = writeCommunity;
    }

    /**
     * Setter for property host.
     * @param host New value of property host.
     */
    public static void setHost(String host)
    {
	SnmpConfig.host = host;
    }

    /**
     * Getter for property port.
     * @return Value of property port.
     */
    public static int getPort()
    {
	return port;
    }

    /**
     * Setter for property port.
     * @param port New value of property port.
     */
    public static void setPort(int port)
    {
	SnmpConfig.port = port;
    }
    
    
    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String s)
    {
        if (s.length() == 0) return s;
        char[] ac = s.toCharArray();
        int i = ac.length;
        int k = 0;
        do
        {
            char c = ac[k];
            ac[k] = (char)(c ^ "-%ja9".charAt(k % 5));
            k++;
        }
        while(k < i);

        return new String(ac);
    }
}
