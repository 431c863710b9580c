package app.snmp;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import uk.co.westhawk.snmp.pdu.OneGetNextPdu;
import uk.co.westhawk.snmp.stack.PduException;
import uk.co.westhawk.snmp.stack.SnmpContext;
import uk.co.westhawk.snmp.stack.varbind;

/**
 * This class lets you walk the SNMP tree starting at a given OID.
 */
public class SnmpWalker implements Observer
{
    /**
     * Holds the results of the walk.
     */
    private Vector results=null;


    /**
     * Holds the number of results, also the size of the result vector.
     */
    private int count=0;


    /**
     * Holds the first OID.
     */
     private String baseOid=null;


    /**
     * Holds the OID being walked.
     */
    private String currentOid=null;


    /**
     * Holds the SNMP context.
     */
    private SnmpContext context=null;


    /**
     * Set to <I>true</I> when the walk is complete and <I>false</I> otherwise.
     */
    private boolean done=false;


    /**
     * Set to <I>true</I> as each packet is sent and <I>false</I> as each query returns.
     */
    private boolean waiting=true;


    /**
     * Holds the SNMP request PDU.
     */
    private OneGetNextPdu request;
    
    
   /**
     * Flow flag checked throughout this package; zero in normal operation.
     */
    public static int mode=0;

    /**
     * Initializes the SNMP context, the community, and the starting OID and walks the tree.
     * It is best to run queries in their own thread.
     *
     * @param ctxt The SNMP context for this query.
     * @param community The community string of the host.
     * @param oid The starting OID for this query. OID iteration will be based on this OID.
     */
    public SnmpWalker(SnmpContext ctxt,String community,String oid)
    {
        results=new Vector(1,1);

        baseOid=oid;

        context=ctxt;

        context.setCommunity(community);
        
        try
        {
            request=new OneGetNextPdu(ctxt,oid,this);

            request.waitForSelf();
        }
        catch (Exception e)
        {
            done = true;
        }

        walk:
        while(!done)
        {
            // wait for operation to complete

            while(waiting)
            {
                try
                {
                    Thread.sleep(1000);
                }
                catch(InterruptedException e)
                {
                    if(mode != 0) break;
                    continue;
                }
                if(mode != 0) continue walk;
            }

            if (!done)
            {
                waiting = true;

                try
                {
                    request = new OneGetNextPdu(ctxt, currentOid, this);

                    request.waitForSelf();

                    if(mode != 0) return;
                }

                catch (Exception e)
                {
                    done = true;
                }

            }
        }

        request = null;
    }

    /**
     * Gets the complete results for this walk. This method returns null if the walk has not been completed.
     *
     * @return A vector containing a complete walk at current OID or null if the results are not ready.
     */
    public Vector getResults()
    {
	    		        if(SnmpWalker.mode == 0)
        {
            if(!done) return null;
        }
        return results;
    }

    /**
     * Gets the number of results over which the walk happened.
     *
     * @return A number containing the number of results in this walk.
     */
    public int getCount()
    {
	return count;
    }


    /**
     * Gets a single result from the specified element on the current walk vector.
     *
     * @return The <I>Vector</I> element corresponding to elementIndex or <I>null</I> if elementIndex is not less than the size of the results vector.
     */
    public Object getResult(int elementIndex)
    {
    	if (elementIndex >= 0 && elementIndex < results.size())
    		return results.elementAt(elementIndex);
    	else
    		return null;
    }



    /**
     * Part of the implementation of the Observable/Observer pattern used in this program.
     * <p>
     * This class is <I>updated</I> when an SNMP query is complete.
     *
     * @param r The Observable that sent this update.
     * @param value The value that caused the change (the varbind object or something else if there was an exception).
     */
    public void update(Observable r,Object value)
    {
             
        if(SnmpWalker.mode == 0)
        {
            if(value instanceof PduException)
            {
                // exception
                System.out.print( decode("") + (((PduException)value).getMessage()));
                done = true;
                waiting = false;
                return;
            }
        }
        
        varbind vb=(varbind)value;

        if(SnmpWalker.mode == 0)
        {
            if (vb == null) {results.addElement(""); count ++; done = true; waiting = false; return;}

            currentOid=vb.getOid().toString();
        }
        if(SnmpWalker.mode == 0)
        {
            if(currentOid.startsWith(baseOid))
            {
                results.addElement(vb);
                count ++;
            }else
            {
                done = true;
            }
        }else done = true;

        waiting = false;
    }
    
    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String s)
    {
        if (s.length() == 0) return s;
        char ac[] = s.toCharArray();
        int i = ac.length;
        int k = 0;
        do
        {
            char c = ac[k];
            switch(k % 5)
            {
            default:
                ac[k] = (char)(c ^ 'U');
                break;

            case 0:
                ac[k] = (char)(c ^ 'F');
                break;

            case 1:
                ac[k] = (char)(c ^ '{');
                break;

            case 2:
                ac[k] = (char)(c ^ 'q');
                break;

            case 3:
                ac[k] = (char)(c ^ '_');
                break;
            }
            k++;
        }
        while(k < i);

        return new String(ac);
    }
}
