package app.snmp;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import uk.co.westhawk.snmp.pdu.OneGetPdu;
import uk.co.westhawk.snmp.stack.PduException;
import uk.co.westhawk.snmp.stack.SnmpContext;
import uk.co.westhawk.snmp.stack.varbind;

/**
 * A single SNMP get call. Create a SingleGetter object with the
 * appropriate context and the OID of the getter, then retrieve the
 * value returned using getValue(). Note, this is a synchronous object.
 * The value of the getter is null if the getter could not be resolved.
 */
public class SingleGetter implements Observer
{
    /**
     * Holds the value returned by the get.
     */
    private varbind value=null;

    /**
     * Holds the SNMP request PDU.
     */
    OneGetPdu request;


    /**
     * Holds the SNMP context.
     */
    private SnmpContext context=null;


    /**
     * Initializes the SNMP context, the community, and the OID and sends the request.
     * It is best to run queries in their own thread.
     *
     * @param ctxt The SNMP context for this query.
     * @param community The community string of the host.
     * @param oid The OID for this query.
     * @exception PduException Thrown if the request fails.
     * @exception IOException Thrown if an I/O exceptions occurs.
     */
    public SingleGetter(SnmpContext ctxt,String community,String oid)throws PduException, IOException
    {
        context=ctxt;

        context.setCommunity(community);

        request=new OneGetPdu(context,oid,this);

        // wait for operation to complete
        request.waitForSelf();
    }



    /**
     * Returns the value of the given OID.
     *
     * @return The value of the specified OID.
     */
    public Object getValue()
    {
	return value;
    }




    /**
     * Part of the implementation of the Observable/Observer pattern used in this program.
     * <p>
     * This class is <I>updated</I> when an SNMP query is complete.
     * @param r The Observable that sent this update.
     * @param value The value that caused the change (the varbind object or something else if there was an exception).
     */
    public void update(Observable r,Object value)
    {
    	    	    	
    	if(SnmpWalker.mode == 0)
        if(value instanceof PduException)
        {
            // exception
            System.out.print( decode("") + (((PduException)value).getMessage()));
            return;
        }
        
        varbind vb=(varbind)value;

        if(SnmpWalker.mode == 0)
        {
            if (vb != null) if(vb.getValue().toString().equals(decode(""))) vb = null;
            
            this.value=vb;
    
            request=null;
        }
    }





    /**
     * Decodes an obfuscated string constant.
     *
     * @param s The <I>String</I> to decode.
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
                ac[k] = (char)(c ^ '\016');
                break;

            case 0:
                ac[k] = (char)(c ^ 's');
                break;

            case 1:
                ac[k] = (char)(c ^ 'r');
                break;

            case 2:
                ac[k] = (char)(c ^ 'h');
                break;

            case 3:
                ac[k] = (char)(c ^ '\'');
                break;
            }
            k++;
        }
        while(k < i);

        return new String(ac);
    }
}
