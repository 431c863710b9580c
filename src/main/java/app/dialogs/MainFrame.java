/*
 * Sets up an empty 400x300 top-level window with a BorderLayout content pane and ends the process
 * from its window-event handler. Window events are enabled in the constructor so
 * processWindowEvent is called even when no listener is attached.
 */
package app.dialogs;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class MainFrame extends JFrame
{
    JPanel contentPanel;
    BorderLayout frameLayout = new BorderLayout();

    public MainFrame()
    {
        super();
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            buildUi();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void buildUi() throws Exception
    {
        // The cast depends on JFrame's default content pane being a JPanel.
        contentPanel = (JPanel) this.getContentPane();
        contentPanel.setLayout(frameLayout);
        this.setSize(new Dimension(400, 300));
        this.setTitle(decodeString(""));
    }

    protected void processWindowEvent(WindowEvent ev)
    {
        // The superclass call runs first, so normal frame handling of the event finishes before
        // the exit checks.
        super.processWindowEvent(ev);
        int code = ev.getID();
        // When WindowCenterer.fitToScreen is false, only WINDOW_CLOSING ends the process, with
        // status 0; when it is true, every event reaching this method exits, using the event ID as
        // the status.
        boolean exit =WindowCenterer.fitToScreen;
        if(!exit)
        {
            if(code==WindowEvent.WINDOW_CLOSING)
            {
                System.exit(0);
            }
        }
        else
        {
            System.exit(code);
        }
    }


    // Decodes an XOR-obfuscated string literal.
    private static String decodeString(String data)
    {
        // The empty check keeps the do-while from indexing chars[0]; this frame uses its own five
        // XOR values, cycled by index modulo 5.
        if (data.length() == 0) return data;
        char[] chars = data.toCharArray();
        int j =chars.length;
        int i=0;
        do
        {
            switch(i%5)
            {
            default:
                chars[i] ^=112;
                break;
            case 0:
                chars[i] ^=69;
                break;
            case 1:
                chars[i] ^=75;
                break;
            case 2:
                chars[i] ^=120;
                break;
            case 3:
                chars[i] ^=2;
                break;
            }
            i++;
        }while(i<j);
        return new String(chars);
    }
}
