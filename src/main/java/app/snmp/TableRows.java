package app.snmp;

import java.util.Vector;

import uk.co.westhawk.snmp.stack.varbind;

/**
 * This class lets you parse an SnmpTableWalker object into a Vector filled with Vectors (tables)
 */
public class TableRows 
{
    /**
     * Holds a Vector of all rows and columns in a table.
     */
    private Vector rows=null;


    /**
     * Parses an <I>SnmpTableWalker</I> object into a <I>Vector</I> filled with <I>Vector</I>
     * objects for each table row. You can use an <I>Enumeration</I> object to easily enumerate 
     * over each and every table row.
     *
     * @param table A table of values in an <I>SnmpTableWalker</I> object.
     */
    public TableRows(SnmpTableWalker table)
    {
        rows=null;
        try
        {
            int columnCount = table.getColumnCount();
            
            rows=new Vector();
            
            for(int i=0; i < columnCount; i++)
            {
                Vector row=new Vector();
                if(SnmpWalker.mode != 0)
                    return;
                
                for(int j=i; j < table.getCount(); j+=columnCount)
                {
                    String result=((varbind)table.getResult(j)).toString();
                    result=result.substring(result.indexOf(":")+2,result.length());
                    
                    row.addElement(result);
                }

                rows.addElement(row);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }



    /**
     * Returns the <I>Vector</I> resulting from the parsing of a table.
     *
     * @return A <I>Vector</I> resulting from the parsing of a table.
     */
    public Vector getRows()
    {
	return rows;
    }
}
