/*
 * Walks everything under rootOid on the host set by configure and keeps, for the first column the
 * walk meets, the row index part of each OID. The suffixes are wrapped in an outer Vector, so an
 * empty result tells a caller that nothing was found. Each call opens its own SNMP context and
 * destroys it at the end.
 */
package snmp.poll;

import java.util.Vector;

import uk.co.westhawk.snmp.stack.SnmpContext;
import uk.co.westhawk.snmp.stack.varbind;

import app.snmp.SnmpWalker;

/**
 * Walks an SNMP table of a host and gives the row index suffixes of its first column.
 */
public class SnmpTableWalker {
    private String host;
    private String community;
    private int port;
    private String rootOid;

    public void configure(String host, String community, int port, String rootOid) {
        this.host = host;
        this.community = community;
        this.port = port;
        this.rootOid = rootOid;
    }

    public String getRootOid() {
        return rootOid;
    }

    /**
     * @return element 0 is the Vector of the row index suffixes of the table's first column;
     *         empty when the walk found nothing
     */
    public Vector getTable() {
        Vector table = new Vector();
        Vector suffixes = new Vector();
        SnmpContext context = null;
        try {
            context = new SnmpContext(host, port);
            Vector results = new SnmpWalker(context, community, rootOid).getResults();
            String column = null;
            // A null result list counts as no rows; results that are not varbinds are skipped.
            for (int i = 0; results != null && i < results.size(); i++) {
                if (!(results.elementAt(i) instanceof varbind))
                    continue;
                String oid = ((varbind) results.elementAt(i)).getOid().toString();
                // Cuts off the root and the dot after it: with root 1.2.3 and OID 1.2.3.1.5.7,
                // rest is "1.5.7". An OID no longer than the root throws here and ends the walk
                // through the catch.
                String rest = oid.substring(rootOid.length() + 1);
                int dot = rest.indexOf('.');
                // A rest without a further dot, such as "1", names no row and is skipped.
                if (dot < 0)
                    continue;
                if (column == null)
                    column = rest.substring(0, dot);
                // OIDs come back in ascending order, so the first rest with another column number,
                // say "2.5.7" after column "1", ends the first column.
                if (!rest.substring(0, dot).equals(column))
                    break;
                // For "1.5.7" the suffix kept is "5.7".
                suffixes.addElement(rest.substring(dot + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (context != null)
                context.destroy();
        }
        // A walk that failed part-way still returns the suffixes gathered before the failure.
        if (!suffixes.isEmpty())
            table.addElement(suffixes);
        return table;
    }
}
