package app.snmp;

import uk.co.westhawk.snmp.stack.SnmpContext;
import uk.co.westhawk.snmp.stack.varbind;

/**
 * This class lets you walk an SNMP table starting at a given OID and works out its row and column counts.
 */
public class SnmpTableWalker extends SnmpWalker
{
    /**
     * Holds the number of rows in the table.
     */
    private int rowCount=0;


    /**
     * Holds the number of columns in the table.
     */
    private int columnCount=0;



    /**
     * Initializes the SNMP context, the community, and the starting OID. It is best to run queries
     * in their own thread.
     *
     * @param ctxt The SNMP context for this query.
     * @param community The community string of the host.
     * @param oid The starting OID for this query. OID iteration will be based on this OID.
     */
    public SnmpTableWalker(SnmpContext ctxt,String community,String oid)
    {
        super(ctxt,community,oid);
    }


/**
 * Sets the number of rows in a table.
 * <p>
 * @param rows The number of rows in a table.
 */
public void setRowCount(int rows)
{
    rowCount=rows;
}


/**
 * Gets the number of rows in a table.
 * <p>
 * @return rowCount The number of rows in a table.
 */
public int getRowCount()
{
    int columns=getColumnCount();
    rowCount=columns == 0 ? 0 : super.getCount()/columns;

    return rowCount;
}


/**
 * Gets the number of columns in a table, read from the last OID component of the last result.
 * <p>
 * @return columnCount The number of columns in a table.
 */
public int getColumnCount()
{
    
    varbind vb=(varbind)super.getResult(super.getCount() - 1);
    if (vb == null)
        return 0;
    
    String value=vb.toString();
    
    value=value.substring(0,value.lastIndexOf(":"));
    
    columnCount = Integer.parseInt(value.substring(value.lastIndexOf(".") + 1,value.length()));
    
    return columnCount;
}


}
