/*
 * Reads one OID from the host, port and community set by setSession. Each fetch opens its own SNMP
 * context and destroys it in finally, whatever the outcome.
 */
package snmp.poll;

import uk.co.westhawk.snmp.stack.SnmpContext;
import uk.co.westhawk.snmp.stack.varbind;

import app.snmp.SingleGetter;

/**
 * Reads single values from one host.
 */
public class SnmpQuery {
    private String host;
    private String community;
    private int port;

    public void setSession(String host, String community, int port) {
        this.host = host;
        this.community = community;
        this.port = port;
    }

    /**
     * @return the value of the OID as text, or null if it could not be read
     */
    public String fetchValue(String oid) {
        SnmpContext context = null;
        try {
            context = new SnmpContext(host, port);
            varbind value = (varbind) new SingleGetter(context, community, oid).getValue();
            return value == null ? null : value.getValue().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // context stays null when the constructor itself threw, and then there is nothing to
            // destroy.
            if (context != null)
                context.destroy();
        }
    }
}
