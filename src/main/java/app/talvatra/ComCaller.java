/*
 * Sends text commands to a COM automation object through the JCom bridge and turns the text
 * replies into Java collections. The parse methods build a request string from a command name,
 * optional field data and a list of keys. They send it through invokeOne, invokeAndParse or
 * invokeAndLog, then split the reply into records and each record into key/value pairs. The pairs
 * go into a Hashtable, or into a Vector holding a mode number and a flat key/value list. Each
 * method copies the static state into a local flow at entry; at zero every loop runs to the end,
 * and at any other value loops stop early. Every COM call creates its own ReleaseManager and shows
 * failures in a SchedulerDialog with the stack trace as details.
 */
package app.talvatra;

import app.routing.ConfigChecker;

import app.dialogs.SchedulerDialog;

import ui.TextEditorFrame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.ne.so_net.ga2.no_ji.jcom.IDispatch;
import jp.ne.so_net.ga2.no_ji.jcom.JComException;
import jp.ne.so_net.ga2.no_ji.jcom.ReleaseManager;

public class ComCaller 
{
    /**
     * Holds the command name of the most recent parseToTable or parseToList call; each of those
     * four methods overwrites it before sending.
     */
    private String lastCommand;
    // Flow switch: stays 0 unless processTokens runs while debug mode is on
    public static int state;

    /**
     * Only prints a decoded line to standard output; no COM object is created here, because each
     * invoke method connects on its own.
     */
    public ComCaller()
    {
        System.out.println(decodeString(""));
    }

    /**
     * Sends one fixed decoded command through invokeOne, prints the reply, then walks its records
     * and pairs without keeping them; its lasting effect is the update of state at the end.
     */
    public void processTokens() {
        // Read once at entry, so a change to state made while this method runs does not affect its
        // own loops.
        int flow = state;
        decodeString("");
        decodeString("");
        decodeString("");
        decodeString("");
        decodeString("");
        // invokeOne returns null when the COM call fails, after it has shown its error dialog.
        String deleteFeed = invokeOne(decodeString(""));
        System.out.println(decodeString("") + deleteFeed);

        // Returning here also skips the state update below, so a failed call leaves state
        // unchanged.
        if (deleteFeed == null) return;
        StringTokenizer st = new StringTokenizer(deleteFeed, "");
        while (st.hasMoreElements()) {
            try {
                String tmp = st.nextElement().toString();
                System.out.println("" + tmp);
                StringTokenizer st2 = new StringTokenizer(tmp, "");
                // Pairs are read two tokens at a time and thrown away; a record with an odd token
                // count throws on the second read, the trace is printed, and the loop ends because
                // the tokenizer is empty.
                while (st2.hasMoreElements()) {
                    try {
                        st2.nextElement().toString();
                        st2.nextElement().toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (flow != 0) {
                            break;
                        }
                        continue;
                    }
                    if (flow != 0) {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (flow != 0) {
                    break;
                }
            }
        }
        // state becomes the value read at entry plus one, so it only leaves zero after a call that
        // finishes while debug mode is set.
        if (TextEditorFrame.debugMode) {
            flow++;
            state = flow;
        }
    }

    /**
     * Builds a request from commandName, fieldId and every key, sends it through invokeOne, and
     * maps each key/value pair of the reply into the returned table. A failed call gives an empty
     * table, never null.
     */
    public Hashtable parseToTable(String commandName, String fieldId, Vector keys) {
        int flow = state;
        lastCommand = commandName;
        String dataStr = commandName + "" + fieldId;
        boolean send = true;
        // With flow zero every key is appended in order; with any other value the loop stops after
        // the first key and the request is never sent, so the request text itself is then parsed
        // as if it were the reply.
        for (int i = 0; i < keys.size(); i++) {
            dataStr = dataStr + "" + keys.elementAt(i);
            if (flow != 0) {
                send = false;
                break;
            }
        }
        if (send) {
            dataStr = invokeOne(dataStr);
        }
        Hashtable re = new Hashtable();
        // A failed invokeOne call gives null here, which becomes an empty table so callers need no
        // null check.
        if (dataStr == null) return re;
        StringTokenizer st = new StringTokenizer(dataStr, "");
        while (st.hasMoreElements()) {
            try {
                String readData = st.nextElement().toString();
                StringTokenizer st2 = new StringTokenizer(readData, "");
                while (st2.hasMoreElements()) {
                    try {
                        String key = st2.nextElement().toString();
                        String value = st2.nextElement().toString();
                        // With flow zero the duplicate test and the suffixed entry use the raw key
                        // and value, while a first occurrence is stored trimmed; pairs a=1, a=2,
                        // a=3 give {a=1, a1=3}, because the third occurrence overwrites the
                        // second.
                        if (flow == 0) {
                            // a repeated key is stored with a "1" suffix
                            if (re.containsKey(key)) {
                                re.put(key + "1", value);
                            } else
                            re.put(key.trim(), value.trim());
                        } else {
                            // With any other flow the raw key is kept and a later pair with the
                            // same key replaces the earlier one.
                            re.put(key, value.trim());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (flow != 0) {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (flow != 0) {
                    break;
                }
            }
        }
        return re;
    }

    /**
     * Sends the same request as the three-argument parseToTable, but returns a Vector whose first
     * element is the mode number (or null) and whose second is a flat list of keys and values.
     */
    public Vector parseToList(String commandName, String fieldId, Vector keys) {
        int flow = state;
        lastCommand = commandName;
        String dataStr = commandName + "" + fieldId;
        boolean send = true;
        for (int i = 0; i < keys.size(); i++) {
            dataStr = dataStr + "" + keys.elementAt(i);
            if (flow != 0) {
                send = false;
                break;
            }
        }
        if (send) {
            dataStr = invokeOne(dataStr);
        }
        // Only with flow zero does a failed call give null; the caller must tell this apart from a
        // two-element result.
        if (flow == 0 && dataStr == null) {
            return null;
        }
        // Declared outside the loops so the message for a missing value can print the key read
        // just before it.
        String key = null;
        Vector re = new Vector();
        Integer mode = null;
        Vector data = new Vector();
        StringTokenizer st = new StringTokenizer(dataStr, "");
        while (st.hasMoreElements()) {
            try {
                String readData = st.nextElement().toString();
                // With any other flow the method returns an empty Vector as soon as one record has
                // been read, before any pair is looked at.
                if (flow != 0) {
                    return re;
                }
                StringTokenizer st2 = new StringTokenizer(readData, "");
                while (st2.hasMoreElements()) {
                    String value;
                    try {
                        key = st2.nextElement().toString();
                        value = st2.nextElement().toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println(decodeString("") + key);
                        value = decodeString("");
                    }
                    // The key matched by the decoded marker is not added to the list; its value is
                    // parsed as the mode. A value that is not a number throws
                    // NumberFormatException into the outer catch, which drops the rest of that
                    // record.
                    if (key.equalsIgnoreCase(decodeString(""))) {
                        mode = new Integer(value);
                        continue;
                    }
                    // Keys and values alternate, so entry 2n is a key and entry 2n+1 its value.
                    data.add(key);
                    data.add(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Pairs marker=3, x=7, y=8 give [3, [x, 7, y, 8]]; with no marker pair the first element
        // is null. If the marker appears more than once, the last one wins.
        re.add(mode);
        re.add(data);
        return re;
    }

    /**
     * Five-argument form: when ConfigChecker.isEnabled() is true the request is commandName and
     * userType only, otherwise it is commandName, fieldId, fieldname and userType, followed by the
     * keys. The reply is parsed with the same pair rules as the three-argument parseToTable.
     */
    public Hashtable parseToTable(String commandName, String fieldId, String fieldname, String userType, Vector keys) {
        int flow = state;
        lastCommand = commandName;
        String dataStr;
        if (ConfigChecker.isEnabled()) {
            dataStr = commandName + "" + userType;
        } else {
            dataStr = commandName + "" + fieldId + "" + fieldname + "" + userType;
        }
        for (int i = 0; i < keys.size(); i++) {
            dataStr = dataStr + "" + keys.elementAt(i);
            // With any other flow this flips the shared TextEditorFrame.debugMode flag, which
            // processTokens reads when it decides whether to advance state.
            if (flow != 0) {
                TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
                break;
            }
        }
        // isEnabled() is called again here to pick the sender, so the request form and the sender
        // come from two separate calls. Unlike the three-argument form, the request is always
        // sent.
        if (ConfigChecker.isEnabled()) {
            dataStr = invokeAndLog(dataStr);
        } else {
            dataStr = invokeAndParse(dataStr);
        }
        Hashtable re = new Hashtable();
        if (dataStr == null) return re;
        StringTokenizer st = new StringTokenizer(dataStr, "");
        while (st.hasMoreElements()) {
            try {
                String readData = st.nextElement().toString();
                StringTokenizer st2 = new StringTokenizer(readData, "");
                while (st2.hasMoreElements()) {
                    try {
                        String key = st2.nextElement().toString();
                        String value = st2.nextElement().toString();
                        if (flow == 0) {
                            // a repeated key is stored with a "1" suffix
                            if (re.containsKey(key)) {
                                re.put(key + "1", value);
                            } else
                            re.put(key.trim(), value.trim());
                        } else {
                            re.put(key, value.trim());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (flow != 0) {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (flow != 0) {
                    break;
                }
            }
        }
        return re;
    }

    /**
     * Builds the request as the five-argument parseToTable does and returns [mode, flat key/value
     * list] as the three-argument parseToList does, with differences in how missing values and bad
     * mode numbers are handled.
     */
    public Vector parseToList(String commandName, String fieldId, String fieldname, String userType, Vector keys) {
        int flow = state;
        lastCommand = commandName;
        String dataStr;
        if (ConfigChecker.isEnabled()) {
            dataStr = commandName + "" + userType;
        } else {
            dataStr = commandName + "" + fieldId + "" + fieldname + "" + userType;
        }
        for (int i = 0; i < keys.size(); i++) {
            dataStr = dataStr + "" + keys.elementAt(i);
            if (flow != 0) {
                break;
            }
        }
        // Any exception from the senders returns null here instead of reaching the caller.
        try {
            if (ConfigChecker.isEnabled()) {
                dataStr = invokeAndLog(dataStr);
            } else {
                dataStr = invokeAndParse(dataStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (flow == 0 && dataStr == null) {
            return null;
        }
        Integer mode = null;
        Vector data = new Vector();
        StringTokenizer st = new StringTokenizer(dataStr, "");
        while (st.hasMoreElements()) {
            try {
                String readData = st.nextElement().toString();
                StringTokenizer st2 = new StringTokenizer(readData, "");
                while (st2.hasMoreElements()) {
                    try {
                        String key = st2.nextElement().toString();
                        // the second field of the pair is kept in readData
                        try {
                            readData = st2.nextElement().toString();
                            // With any other flow the inner loop stops once the value is read and
                            // before anything is stored, so data stays empty and mode stays null.
                            if (flow != 0) {
                                break;
                            }
                        } catch (Exception e) {
                            System.out.println(decodeString("") + readData);
                            e.printStackTrace();
                            readData = "";
                        }
                        boolean isMode = key.equalsIgnoreCase(decodeString(""));
                        // Here a bad or empty mode value throws into the pair-level catch just
                        // below, so only that pair is lost and the remaining pairs of the record
                        // are still read. Example: a marker key with no value gives an empty
                        // string, the Integer parse fails, and mode keeps any earlier value.
                        if (flow == 0) {
                            if (isMode) {
                                mode = new Integer(readData);
                                continue;
                            }
                            data.add(key);
                            data.add(readData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (flow != 0) {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (flow != 0) {
                    break;
                }
            }
        }
        // Built after parsing so the result always has two elements: mode, possibly null, then the
        // data list.
        Vector re = new Vector();
        try {
            re.add(mode);
            re.add(data);
            return re;
        } catch (Exception e) {
            e.printStackTrace();
            return re;
        }
    }

    /**
     * Calls the COM control with five arguments; shows an error dialog on failure.
     */
    public String invokeFive(String commandName, String CValue, String filename, String IValue,
            String NValue) {
        // Each call owns a fresh ReleaseManager and releases it after the try/catch, so the COM
        // object created here does not outlive the call.
        ReleaseManager mgr = new ReleaseManager();
        String re = "";
        try {
            // The control's identifier and the method name both come from decodeString; the reply
            // is cast to String.
            IDispatch uploadCtlObj = new IDispatch(mgr, decodeString(""));
            Object[] args = new Object[] { commandName, CValue, filename, IValue, NValue };
            re = (String) uploadCtlObj.method(decodeString(""), args);
        } catch (JComException e) {
            System.out.println(e.getMessage());
            // The stack trace is written into memory so the dialog can show it as expandable
            // details.
            ByteArrayOutputStream byt = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(byt));
            SchedulerDialog sc = new SchedulerDialog();
            sc.setDetailsText(byt.toString());
            sc.setSecondaryText(commandName);
            sc.setPrimaryText(e.getLocalizedMessage());
            sc.setVisible(true);
        }
        mgr.release();
        return re;
    }

    /**
     * Calls the COM control with three arguments; shows an error dialog on failure.
     */
    public String invokeThree(String commandName, String args, String fileId) {
        // Same steps as invokeFive with three arguments; it also returns the empty string after a
        // JComException.
        ReleaseManager mgr = new ReleaseManager();
        String re = "";
        try {
            IDispatch downloadCtlObj = new IDispatch(mgr, decodeString(""));
            Object[] arguments = new Object[] { commandName, args, fileId };
            re = (String) downloadCtlObj.method(decodeString(""), arguments);
        } catch (JComException e) {
            System.out.println(e.getMessage());
            SchedulerDialog sc = new SchedulerDialog();
            ByteArrayOutputStream byt = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(byt));
            sc.setDetailsText(byt.toString());
            sc.setSecondaryText(commandName);
            sc.setPrimaryText(e.getLocalizedMessage());
            sc.setVisible(true);
        }
        mgr.release();
        return re;
    }

    /**
     * Sends comName as the only argument and returns the reply, or null after any failure, which
     * is what parseToTable and parseToList test for.
     */
    public String invokeOne(String comName)    
    {
        int flow = state;
        ReleaseManager mgr = new ReleaseManager();
        String re = null;
        try {
            String downloadCtlStr = decodeString("");
            IDispatch downloadCtlObj = new IDispatch(mgr, downloadCtlStr);
            Object[] arguments = new Object[] { comName };
            re = (String) downloadCtlObj.method(decodeString(""), arguments);
        } catch (JComException e) {
            e.printStackTrace();
            SchedulerDialog sc = new SchedulerDialog();
            ByteArrayOutputStream byt = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(byt));
            sc.setDetailsText(byt.toString());
            StringTokenizer st = new StringTokenizer(comName, "");
            boolean show = true;
            while (st.hasMoreElements()) {
                try {
                    st.nextElement().toString();
                } catch (Exception f) {
                    f.printStackTrace();
                    if (flow != 0) {
                        break;
                    }
                    continue;
                }
                if (flow != 0) {
                    show = false;
                    break;
                }
            }
            if (show) {
                sc.setPrimaryText(e.getLocalizedMessage());
                sc.setVisible(true);
            }
        } catch (Exception e) {
            SchedulerDialog sc = new SchedulerDialog();
            ByteArrayOutputStream byt = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(byt));
            sc.setDetailsText(byt.toString());
            String errName = "";
            StringTokenizer st = new StringTokenizer(comName, "");
            boolean describe = true;
            while (st.hasMoreElements()) {
                try {
                    // errName keeps the last token read, so with flow zero the secondary text is
                    // the last token of comName.
                    errName = st.nextElement().toString();
                } catch (Exception f) {
                    f.printStackTrace();
                    if (flow != 0) {
                        break;
                    }
                    continue;
                }
                if (flow != 0) {
                    describe = false;
                    break;
                }
            }
            if (describe) {
                sc.setSecondaryText(errName);
                sc.setPrimaryText(e.getLocalizedMessage());
            }
            sc.setVisible(true);
        }
          
        mgr.release();
        return re;
    }

    /**
     * Same call as invokeOne, but a JComException also prints its message and sets the last token
     * of comName as the dialog's secondary text.
     */
    public String invokeAndParse(String comName)    
    {
        int flow = state;
        ReleaseManager mgr = new ReleaseManager();
        String re = null;
        try {
            String downloadCtlStr = decodeString("");
            IDispatch downloadCtlObj = new IDispatch(mgr, downloadCtlStr);
            Object[] arguments = new Object[] { comName };
            re = (String) downloadCtlObj.method(decodeString(""), arguments);
        } catch (JComException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
            SchedulerDialog sc = new SchedulerDialog();
            ByteArrayOutputStream byt = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(byt));
            sc.setDetailsText(byt.toString());
            // With flow zero errName ends as the last token of comName; with any other value show
            // becomes false after one token and no dialog is displayed.
            String errName = "";
            StringTokenizer st = new StringTokenizer(comName, "");
            boolean show = true;
            while (st.hasMoreElements()) {
                try {
                    errName = st.nextElement().toString();
                } catch (Exception f) {
                    f.printStackTrace();
                    if (flow != 0) {
                        break;
                    }
                    continue;
                }
                if (flow != 0) {
                    show = false;
                    break;
                }
            }
            if (show) {
                sc.setSecondaryText(errName);
                sc.setPrimaryText(e.getLocalizedMessage());
                sc.setVisible(true);
            }
        } catch (Exception e) {
            SchedulerDialog sc = new SchedulerDialog();
            ByteArrayOutputStream byt = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(byt));
            sc.setDetailsText(byt.toString());
            String errName = "";
            StringTokenizer st = new StringTokenizer(comName, "");
            boolean describe = true;
            while (st.hasMoreElements()) {
                try {
                    errName = st.nextElement().toString();
                } catch (Exception f) {
                    f.printStackTrace();
                    if (flow != 0) {
                        break;
                    }
                    continue;
                }
                if (flow != 0) {
                    describe = false;
                    break;
                }
            }
            if (describe) {
                sc.setSecondaryText(errName);
                sc.setPrimaryText(e.getLocalizedMessage());
            }
            sc.setVisible(true);
        }
          
        mgr.release();
        return re;
    }

    /**
     * Runs the same steps as invokeAndParse; the five-argument parse methods choose between the
     * two from ConfigChecker.isEnabled().
     */
    public String invokeAndLog(String comName)    
    {
        int flow = state;
        ReleaseManager mgr = new ReleaseManager();
        String re = null;
        try {
            String downloadCtlStr = decodeString("");
            IDispatch downloadCtlObj = new IDispatch(mgr, downloadCtlStr);
            Object[] arguments = new Object[] { comName };
            re = (String) downloadCtlObj.method(decodeString(""), arguments);
        } catch (JComException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
            SchedulerDialog sc = new SchedulerDialog();
            ByteArrayOutputStream byt = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(byt));
            sc.setDetailsText(byt.toString());
            String errName = "";
            StringTokenizer st = new StringTokenizer(comName, "");
            boolean show = true;
            while (st.hasMoreElements()) {
                try {
                    errName = st.nextElement().toString();
                } catch (Exception f) {
                    f.printStackTrace();
                    if (flow != 0) {
                        break;
                    }
                    continue;
                }
                if (flow != 0) {
                    show = false;
                    break;
                }
            }
            if (show) {
                sc.setSecondaryText(errName);
                sc.setPrimaryText(e.getLocalizedMessage());
                sc.setVisible(true);
            }
        } catch (Exception e) {
            SchedulerDialog sc = new SchedulerDialog();
            ByteArrayOutputStream byt = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(byt));
            sc.setDetailsText(byt.toString());
            String errName = "";
            StringTokenizer st = new StringTokenizer(comName, "");
            boolean describe = true;
            while (st.hasMoreElements()) {
                try {
                    errName = st.nextElement().toString();
                } catch (Exception f) {
                    f.printStackTrace();
                    if (flow != 0) {
                        break;
                    }
                    continue;
                }
                if (flow != 0) {
                    describe = false;
                    break;
                }
            }
            if (describe) {
                sc.setSecondaryText(errName);
                sc.setPrimaryText(e.getLocalizedMessage());
            }
            sc.setVisible(true);
        }
          
        mgr.release();
        return re;
    }

    /**
     * Creates an instance, which prints its banner line, sends one decoded command through
     * invokeAndParse and prints the reply.
     */
    public static void main(String[] args) {
        ComCaller c = new ComCaller();
        decodeString("");
        decodeString("");
        decodeString("");
        decodeString("");
        decodeString("");
        String command = decodeString("");
        // Prints "null" when the call fails, after the error dialog has been shown.
        System.out.println(c.invokeAndParse(command));
    }

    /**
     * Three-argument call that handles every exception; both branches show commandName as
     * secondary text and return null, unlike invokeThree, which returns the empty string.
     */
    public String invokeThreeSafe(String commandName, String arg, String fileId) {
        ReleaseManager mgr = new ReleaseManager();
        String re = null;
        try {
            String downloadCtlStr = decodeString("");
            IDispatch downloadCtlObj = new IDispatch(mgr, downloadCtlStr);
            Object[] arguments = new Object[] { commandName, arg, fileId };
            re = (String) downloadCtlObj.method(decodeString(""), arguments);
        } catch (JComException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
            SchedulerDialog sc = new SchedulerDialog();
            ByteArrayOutputStream byt = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(byt));
            sc.setDetailsText(byt.toString());
            sc.setSecondaryText(commandName);
            sc.setPrimaryText(e.getLocalizedMessage());
            sc.setVisible(true);

        } catch (Exception e) {
            SchedulerDialog sc = new SchedulerDialog();
            ByteArrayOutputStream byt = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(byt));
            sc.setDetailsText(byt.toString());
            sc.setSecondaryText(commandName);
            sc.setPrimaryText(e.getLocalizedMessage());
            sc.setVisible(true);

        }
        mgr.release();
        return re;
    }

    /**
     * One-argument call with the same handling as invokeThreeSafe: every failure shows a dialog
     * naming commandName and returns null, without the token walk that invokeOne uses.
     */
    public String invokeSafe(String commandName) {
        ReleaseManager mgr = new ReleaseManager();
        String re = null;
        try {
            String downloadCtlStr = decodeString("");
            IDispatch downloadCtlObj = new IDispatch(mgr, downloadCtlStr);
            Object[] arguments = new Object[] { commandName };
            re = (String) downloadCtlObj.method(decodeString(""), arguments);
        } catch (JComException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
            SchedulerDialog sc = new SchedulerDialog();
            ByteArrayOutputStream byt = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(byt));
            sc.setDetailsText(byt.toString());
            sc.setSecondaryText(commandName);
            sc.setPrimaryText(e.getLocalizedMessage());
            sc.setVisible(true);

        } catch (Exception e) {
            SchedulerDialog sc = new SchedulerDialog();
            ByteArrayOutputStream byt = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(byt));
            sc.setDetailsText(byt.toString());
            sc.setSecondaryText(commandName);
            sc.setPrimaryText(e.getLocalizedMessage());
            sc.setVisible(true);

        }
        mgr.release();
        return re;
    }

    // Undoes the XOR mask (repeating 5-value key) on an embedded string
    private static String decodeString(String target) {
        // The empty input is returned at once because the do-while below always runs its body at
        // least once and would index an empty array.
        if (target.length() == 0) return target;
        char[] chars = target.toCharArray();
        int len = chars.length;
        int i = 0;
        do {
            // Each character is combined with entry i % 5 of the key table, so index 7 uses entry
            // 2; XOR is its own inverse, so applying the method twice gives back the input.
            chars[i] ^= (char) ((new int[] { 0x5A, 0x14, 0x12, 0x10, 0x3C })[i % 5]);
            i++;
        } while (i < len);
        return new String(chars);
    }
}
