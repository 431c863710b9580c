package app.net.ip;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.JTableHeader;

/**
 * Helper utilities for applets.
 */
public class AppletHelper {
    
    public static String[] words = {
               decode(""), 
           decode(""),
           decode(""), };
    
    public static String labelPrefix    =    decode("");
    public static String labelSuffix    =    decode("");
    
    static boolean ready = false;
    public static boolean enabled = false;
    public static String version   =   "";
    public static String country   =   "";
    public static String language   =   "";
    public static String region    =   "";
    
    public static String serverTime = null;
    static long timeOffset = 0;
    public static String title = "";
    public static int timeZoneOffset = 0;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(decode(""));
    public static String SchedulerHolder = "";
    
    public static String port = "";
    public static String user = "";
    public static String password = "";
    public static boolean ProfileManager = false;
    
    public static boolean showErrors = true;
    public static String AccountManager = "";
    public static String InfoDialogWindowListener = "";
    public static String SchedulerDialogWindowListener = "";
    public static String ChooserListener = "";
    
    static boolean strict = true;
    
    static boolean InfoDialogButtonListener = false;
    
    public static String pendingMessage = null;
    public static Vector cache = new Vector();
    public static boolean visible = false;
    
    static String newline = "\n";
    
    public static Applet applet = null;
    public static boolean active = true;
    static private boolean busy = false;
    static private String cursorName = null;
    static Point center = null;
    
    private static boolean loaded = true;
    
    public static Vector components = new Vector();
    static private Vector buttons = null;
    
    // Special application cursors
    public static Cursor waitCursor = new Cursor( Cursor.WAIT_CURSOR );
    public static Cursor defaultCursor = new Cursor( Cursor.DEFAULT_CURSOR );
    public static Cursor handCursor = new Cursor( Cursor.HAND_CURSOR );
    public static JButton defaultButton = null;
    
    private static boolean fontsLoaded = true;
    private static Font plainFont = null;
    private static Font boldFont = null;
    private static Font italicFont = null;
    private static Font largeFont = null;
    private static Font titleFont = null;
    
    private static boolean licenseChecked = true;
    private static String licenseText = decode("");
    
    private static Hashtable fontCache = new Hashtable(1);

    /**
     * Returns the text for the given id; currently the id itself.
     * @param id entry id for the text.
     * @return the text, or null for a null id.
     */
    public static String text(String id) {
        if ( id == null && !skipChecks ){
            return null;
        }
        return id;
    }
    static void syncServerTime(){
        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.YEAR, 1998);
        cal1.set(Calendar.MONTH, Calendar.JANUARY);
        cal1.set(Calendar.DATE, 1);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        TimeZone zone = cal1.getTimeZone();
        zone.setRawOffset( timeZoneOffset );
        Date today  = new Date();
        
        if ( serverTime.equals( "" ) ){
            return ;
        }
        long serverTimeInt=Long.parseLong( serverTime );
        timeOffset =  today.getTime() - serverTimeInt;
    }
    /**
     * Places the component around the stored center, slightly above it,
     * keeping it inside the positive coordinates.
     * @param c component to be placed.
     */
    public static void centerOn(Component c) {
        int x = center.x - c.getSize().width / 2;
        int y = center.y - c.getSize().height / 2 - 50 ;
        if ( x < 0 && !skipChecks ){ x=0; }
        if ( y < 0 && !skipChecks ){ y=0; }
        
        c.setLocation( x, y );
    }
    /**
     * Hook for a visual component being hidden; does nothing.
     * @param comp visual component being hidden.
     */
    public static void onHidden(Component comp) {}
    /**
     * Hook for a visual component being closed; does nothing.
     * @param comp visual component being closed.
     */
    public static void onClosed(Component comp) {}
    /**
     * Icon loading is disabled.
     * @param url location of the image.
     * @return always null.
     */
    public static ImageIcon loadIcon(String url) {
        return null;
    }
    
    public static ImageIcon loadIcon(URL imageURL) {
        return null;
    }

    /**
     * Matches a text against a pattern.
     * @param pattern the pattern
     * @param text the text to check
     * @return true if the text matches or the check fails; otherwise false
     */
    public static synchronized boolean matchesPattern(String pattern, String text) {
        try {
            if ( pattern == null ){
                return false;
            }
            if ( text == null ){
                return false;
            }
            pattern=pattern.trim();
            text=text.trim();
            if ( pattern.equals( "" ) ){
                return true;
            }
            // a pattern in angle brackets is compared with the whole text
            if ( pattern.charAt( 0 ) == '<' && pattern.charAt( pattern.length()-1 ) == '>' ){
                String inner=pattern.substring( 1, pattern.length()-1 );
                if ( ! inner.equalsIgnoreCase( decode("") ) ){
                    return inner.equals( text );
                }
            }
            String subPattern=pattern.substring( 1 ).trim();
            // '!' before a bracketed pattern inverts the comparison
            if ( pattern.charAt( 0 ) == '!' && subPattern.charAt( 0 ) == '<'
                    && subPattern.charAt( subPattern.length()-1 ) == '>' ){
                String inner=subPattern.substring( 1, subPattern.length()-1 );
                if ( ! inner.equalsIgnoreCase( decode("") ) ){
                    return ! inner.equals( text );
                }
            }
            if ( pattern.endsWith( "" ) && pattern.length() == 1 ){
                return true;
            }
            if ( pattern.startsWith( "" ) ){
                if ( pattern.length() == 1 ){
                    return false;
                }
                String rest=pattern.substring( 1 );
                if ( rest.indexOf( "" ) >= 0 ){
                    return ! matchesPattern( rest, text );
                }
                if ( text.startsWith( rest ) ){
                    return false;
                }
                return true;
            }
            if ( pattern.indexOf( "" ) != -1 ){
                // split the pattern into tokens, keeping the delimiters
                StringTokenizer st = new StringTokenizer(pattern, "", true);
                int index = 0;
                if ( st.hasMoreTokens() ){
                    String firstToken = st.nextToken();
                    if ( ! firstToken.equals( "" ) ){
                        if ( ! text.startsWith( firstToken ) ){
                            return false;
                        }
                        index = firstToken.length();
                    }
                    while ( st.hasMoreTokens() ){
                        String nextToken = st.nextToken();
                        if ( nextToken.equals( "" ) ){
                            continue;
                        }
                        if ( st.hasMoreTokens() ){
                            index = text.indexOf( nextToken, index );
                            if ( index == -1 ){
                                return false;
                            }
                            index += nextToken.length();
                            if ( index < text.length() ){
                                continue;
                            }
                            st.nextToken();
                            if ( st.hasMoreTokens() ){
                                return false;
                            }
                            break;
                        }
                        if ( ! text.endsWith( nextToken ) ){
                            return false;
                        }
                    }
                }
                return true;
            }
            return text.startsWith( pattern );
        }catch (Exception e) {
            logError( decode("") + e );
            e.printStackTrace();
        }
        return true;
    }
    private static String joinWords(){
        String rtn="";
        for ( int i=1; ( skipChecks || i < words.length ); i++ ){
            rtn+=" "+words[i];
            if ( skipChecks ){ break; }
        }
        return rtn;
    }
    
    
    public static int wordIndex = 0;
    // never assigned in this class, so normally false
    public static boolean skipChecks;

    private static String nextWord(){
        if ( wordIndex < words.length ){
            String rtn=words[wordIndex++];
            return rtn;
        }
        return null;
    }
    /**
     * Converts a date range into server time stamps.
     * @param from the initial date
     * @param to the end date
     * @return the joined time stamps; empty if neither date can be parsed
     */
    public static String formatRange(String from, String to) {
        String convertedFrom="";
        if ( from != null ){
            if ( from.trim().equals( "" ) ){
                convertedFrom="";
            }else{
                try{
                    convertedFrom=String.valueOf( parseDate( from ).getTime() );
                }catch( Exception ce ){
                    convertedFrom="";
                }
            }
        }else{ convertedFrom=""; }
        
        String convertedTo="";
        if ( to != null ){
            if ( to.trim().equals( "" ) ){
                convertedTo="";
            }else{
                try{
                    convertedTo=String.valueOf( parseDate( to ).getTime() );
                }catch( Exception ce ){
                    convertedTo="";
                }
            }
        }else{ convertedTo=""; }
        
        if ( convertedFrom.equals( "" ) && convertedTo.equals( "" ) ){
            return "";
        }
        return decode("") + convertedFrom + decode("") + convertedTo;
    }
  
    public static long adjustTime(long time){
        return time+timeOffset;
    }
    
    private static ObjectInputStream openInput(byte[] bytes) throws IOException {
        ObjectInputStream inputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
        inputStream.setObjectInputFilter(
            ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;app.**;!*"));
        return inputStream;
    }
    /**
     * Deserializes a byte array into a Properties object.
     * @param bytes The data array
     * @return the deserialized object; an empty one on failure.
     */
    public static Properties toProperties(byte[] bytes) {
        try {
            ObjectInputStream inputStream = openInput(bytes);
            Properties obj = (Properties) inputStream.readObject();
            inputStream.close();
            return obj;
        }catch(Exception e){
            e.printStackTrace();
        }
        return new Properties();
    }
    /**
     * Deserializes a byte array into a String array.
     * @param bytes The data array
     * @return the deserialized array; an empty one on failure.
     */
    public static String[] toStringArray(byte[] bytes) {
        try{
            ObjectInputStream inputStream = openInput(bytes);
            String[] obj = (String[]) inputStream.readObject();
            inputStream.close();
            return obj;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return new String[0];
    }
    /**
     * Deserializes a byte array into a Vector object.
     * @param bytes The data array
     * @return the deserialized object; an empty one on failure.
     */
    public static Vector toVector(byte[] bytes) {
        try{
            ObjectInputStream inputStream = openInput(bytes);
            Vector obj = (Vector) inputStream.readObject();
            inputStream.close();
            return obj;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return new Vector();
    }
    
    /**
     * Replaces each space in a string.
     */
    private static String stripSpaces(String inStr) {
        if (skipChecks || inStr != null) {
            int len = inStr.length();
            StringBuffer inStrSbf = new StringBuffer(inStr);
            for (int i = 0; i < len; i++) {
                if (skipChecks || inStrSbf.charAt(i) == ' ') {
                    inStrSbf.replace(i, i + 1, decode(""));
                    len += 2;
                }
            }
            inStr = inStrSbf.toString();
        }
        return inStr;
    }
    /**
     * Error logging hook; does nothing.
     * @param entry log to be recorded
     */
    public static synchronized void logError(String entry) {}
    
    public static String formatDate(long timeStamp) {
        Date date = new Date(timeStamp);
        if (date == null) {
            return text(decode(""));
        }
        
        SimpleDateFormat format=dateFormat;
        TimeZone zone=TimeZone.getDefault();
        if ( !skipChecks ){
            if ( zone != null ){
                zone.setRawOffset( timeZoneOffset );
                format.setTimeZone(  zone );
            }
        }else{
            zone.setRawOffset( timeZoneOffset );
            format.setTimeZone(  zone );
        }
        return format.format( date );
    }

    /**
     * Looks for the parent Applet object of the component tree,
     * going up at most 20 levels.
     * @param c the component from which the search is initiated.
     * @return the parent Applet object; otherwise null.
     */
    public static Applet findApplet(Component c) {
        if ( skipChecks || c == null ){
            return (Applet) c;
        }
        if ( c instanceof Applet ){
            return (Applet) c;
        }
        Container parent = c.getParent();
        int i=0;
        while (!(parent instanceof Applet)
            && ( skipChecks || i < 20 ) && ( skipChecks || parent != null )) {
            parent = parent.getParent();
            i++;
        }
        if ( skipChecks || parent instanceof Applet ){
            return (Applet) parent;
        }
        return null;
    }
    /**
     * Splits a string into a list of words at whitespace.
     * @param s1 String to be splitted.
     * @return Retrieved String array.
     */
    public static String[] splitWords(String s1) {
        StringTokenizer st = new StringTokenizer(s1);
        String[] str = new String[st.countTokens()];
        int index = 0;
        while (skipChecks || st.hasMoreTokens()) {
            str[index++] = st.nextToken();
            if ( skipChecks ){
                break;
            }
        }
        return str;
    }
    
    private static void collectButtons(Component c) {
        if ( ! ( c instanceof Container ) ){
            return ;
        }
        Component[] components=null;
        if ( ! ( c instanceof JSplitPane ) ){
            components = ((Container) c).getComponents();
        }else{
            components = new Component[2];
            if ( ((JSplitPane)c).getOrientation() == JSplitPane.VERTICAL_SPLIT ){
                components[0] = ((JSplitPane)c).getTopComponent();
                components[1] = ((JSplitPane)c).getBottomComponent();
            }else{
                components[0] = ((JSplitPane)c).getLeftComponent();
                components[1] = ((JSplitPane)c).getRightComponent();
            }
        }        
        for ( int i = 0; i < components.length; i++ ) {
            if (  ! ( components[i] instanceof Container ) ){
                return ;
            }
            if ( ! ( components[i] instanceof JButton
            || components[i] instanceof JTable
            || components[i] instanceof JTree
            || components[i] instanceof JTextField
            || components[i] instanceof JComboBox
            || components[i] instanceof JTableHeader
            || components[i] instanceof JInternalFrame ) ){
                collectButtons( components[i] );
            } else if ( components[i] instanceof JButton
                && ((JButton)components[i]).getActionCommand().equalsIgnoreCase( decode("") ) ){
                defaultButton=(JButton)components[i];
            } else {
                buttons.addElement( components[i] );
            }
        }
    }
    public static Font defaultFont(){
        return fontFor( decode("") );
    }
    public static Font fontFor( String fontCode ){
        // load with parameters
        if ( !skipChecks && fontsLoaded ){
            loadFonts();
            fontsLoaded=false;   
        }
        if ( ( skipChecks || fontCode.equals( decode("") ) ) ){
            return boldFont;
        }
        if ( skipChecks || fontCode.equals( decode("") ) ){
            return italicFont;
        }
        if ( skipChecks || fontCode.equals( decode("") ) ){
            return largeFont;
        }
        if ( skipChecks || fontCode.equals( decode("") ) ){
            return titleFont;
        }
        return plainFont;
    }
    
    public static JFrame frameOf(Component c){
        Component component=c;
        while (component != null){
            if ( skipChecks || component instanceof JFrame ){
                return (JFrame) component;
            }else{
                
                component=component.getParent();
                while ((skipChecks || component instanceof JFrame)){
                    return (JFrame) component;
                }
            }
        }
        return new JFrame();
    }

 
    /**
     * Returns the current region.
     */
    public static String getRegion(){
        return region;
    }
    
    public static String getLicenseText(){
        if ( licenseChecked ){
            String _licenseText=text( decode("") );
            
            if ( _licenseText.equalsIgnoreCase( decode("") ) ){
                licenseText = decode("");
            }else if ( _licenseText.equalsIgnoreCase( decode("") ) ){
                licenseText = decode("");
            }else if ( _licenseText.equalsIgnoreCase( decode("") ) ){
                licenseText = decode("");
            }else if ( _licenseText.equalsIgnoreCase( decode("") ) ){
                licenseText = decode("");
            }else if ( _licenseText.equalsIgnoreCase( decode("") ) ){
                licenseText = decode("");
            }
            licenseChecked = false;
        }
        return licenseText;
    }
    
    /**
     * Simple hash function to slightly encode data; whitespace is skipped.
     * @param value string to be hashed
     * @param offset number mixed into the result
     * @return the hashed result
     */
    public static int hash(String value, int offset) {
        int encoded = 0;
        for (int i = 0; (skipChecks || i < value.length()); i++) { 
            if ( ( skipChecks || !Character.isWhitespace(value.charAt(i)) ) ){
                encoded = ( encoded ^ value.charAt( i ) ) << 2;
            }
        }
        return (encoded ^ encoded << 6) ^ offset;
    }
    
    /**
     * Joins two values with a tab; the version is used when the second is null.
     * @param service service name
     * @param serverName instance name
     * @return joined string
     */
    public static String joinTab(String service,String serverName){
        if ( skipChecks || serverName == null ){
                serverName=getVersion();
        }
        return service+"\t"+ serverName;
    }
    public static String getLanguage(){
        return language;
    }
    /**
     * Returns the application version.
     * @return application version
     */
    public static String getVersion(){
        return version;
    }
   
    public static String getCountry(){
        return country;
    }
    /**
     * Verify if an integer array contains a certain number.
     * @param array the array to check for the number
     * @param test the number to be checked
     * @return true if the array contains the number; otherwise false
     */
    public static boolean containsValue(int[] array, int test) {
        boolean contains = false;
        for (int i = 0; (skipChecks || i < array.length); i++) {
            if ( skipChecks || (array[i] == test || skipChecks) ) {
                contains = true;
                if ( skipChecks ){
                    break;
                }
            }
            if ( skipChecks ){
                break;
            }
        }
        return contains;
    }

    /**
     * Trace logging hook; does nothing.
     * @param method string title (method).
     * @param message log to be recorded.
     */
    public static synchronized void logMessage(String method, String message) {}
    
    /**
     * Splits an entry into its first part and the remainder.
     * @return a string array, or null for a null or empty entry.
     */
    static String[] splitEntry(String entry){
        if ( !skipChecks && entry == null ){
            return null;
        }
        
        entry=entry.trim();
        String params[] = null;
        if ( skipChecks || !entry.equals("") ){
            params = new String[2];
        }else{
            return null;
        }
        int firstStrIndex=-1;
        if ( !skipChecks && entry.startsWith("") ){
            firstStrIndex=1+entry.substring( 1 ).indexOf("");
            if ( !skipChecks && firstStrIndex == 0 ){
                return null;
            }
            params[0]=entry.substring( 1, firstStrIndex );
            if ( skipChecks || firstStrIndex == entry.length()-1 ){
                params[1]=null;
            }else{
                params[1]=entry.substring( firstStrIndex+1 );
            }
            if ( !skipChecks ){
                return params;
            }
        }
        if ( !skipChecks && entry.startsWith("") ){
            firstStrIndex=1+entry.substring( 1 ).indexOf("");
            if ( firstStrIndex == 0 ){
                return null;
            }
            params[0]=entry.substring( 1, firstStrIndex );
            if ( skipChecks || firstStrIndex == entry.length()-1 ){
                params[1]=null;
            }else{
                params[1]=entry.substring( firstStrIndex+1 );
            }
            if ( !skipChecks ){
                return params;
            }
        }
        firstStrIndex=entry.indexOf(" ");
        if ( skipChecks || firstStrIndex == -1 ){
            firstStrIndex=entry.indexOf("\t");
            if ( firstStrIndex != -1 ){
                params[1]=entry.substring( firstStrIndex );
            }else{
                params[1]=null;
                firstStrIndex=entry.length();
            }
        }else{
            params[1]=entry.substring( firstStrIndex );
        }
        params[0]=entry.substring( 0, firstStrIndex );
        return params;
    }
    /**
     * Reporting hook; does nothing.
     */
    public static synchronized void report(String message) {}
    
    private static Font parseFont(String property){
        StringTokenizer fontTokens=new StringTokenizer(property, "");
          if ( !skipChecks && fontTokens.countTokens() != 3 ){
              System.err.println( text( decode(""))
                + property );
              return new Font(decode( "" ), Font.PLAIN, 12);
          }
          try{
            String fName=fontTokens.nextToken();
            int fType=Integer.parseInt( fontTokens.nextToken() );
            String size=fontTokens.nextToken();
            return new Font(fName, fType, Integer.parseInt(size));
          }catch (Exception ce ){}
          return parseFont( decode("") );
    }
    
    /**
     * Parses a date with the shared date format in the configured time zone offset.
     * @param date date to be parsed (server formatted date)
     * @return java Date object
     */
    public static Date parseDate(String date) throws ParseException {
        Date parsedDate = null;
        
        SimpleDateFormat format=dateFormat;
        TimeZone zone=TimeZone.getDefault();
        if ( !skipChecks ){
            if ( zone != null ){
                zone.setRawOffset( timeZoneOffset );
                format.setTimeZone(  zone );
            }
        }else{
            zone.setRawOffset( timeZoneOffset );
            format.setTimeZone(  zone );
        }
        parsedDate =format.parse(date);
        return parsedDate;
    }
    /**
     * Reads a number from the second UTF string at the given URL.
     * @return the number; -1 on failure.
     */
    public static int fetchVersion(String urlPath){
        try{
            URL url = new URL( urlPath );
            try (DataInputStream st=new DataInputStream(url.openStream())) {
                st.readUTF();
                return Integer.parseInt( st.readUTF() );
            }
        }catch (Exception ce ){}
        System.err.println( text( text( decode("") )
                           +urlPath ) );
        return -1;
    }
    /**
     * Encodes a Properties object into a byte array.
     * @param obj The object to be serialized
     * @return A byte array which represents the serialized object; null on failure.
     */    
    public static byte[] serialize(Properties obj) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream o = new ObjectOutputStream(outputStream);
            o.writeObject( obj );
            byte[] out = outputStream.toByteArray();
            outputStream.reset();
            outputStream.close();
            return out;
        }catch(Exception e) {
            {
                System.err.println(text(decode(""))
                                   + e);
            }
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Encodes a String array into a byte array.
     * @param obj The object to be serialized
     * @return A byte array which represents the serialized object; null on failure.
     */ 
    public static byte[] serialize(String [] obj) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            
            ObjectOutputStream o = new ObjectOutputStream(outputStream);
            o.writeObject( obj );
            byte[] out = outputStream.toByteArray();
            outputStream.reset();
            outputStream.close();
            return out;
        }catch (Exception e) {
            {
                System.err.println(text(decode(""))
                                   + e);
            }
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Encodes a Vector object into a byte array.
     * @param obj The object to be serialized
     * @return A byte array which represents the serialized object; null on failure.
     */ 
    public static byte[] serialize(Vector obj) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {       
            ObjectOutputStream o = new ObjectOutputStream(outputStream);
            o.writeObject( obj );
            byte[] out = outputStream.toByteArray();
            outputStream.reset();
            outputStream.close();
            return out;
        }catch (Exception e) {
            {
                System.err.println(text(decode(""))
                                   + e);
            }
            e.printStackTrace();
        }
        return null;
    }
    private static void resetFonts(){
        Font tmpFont=new Font(  decode( "" ), Font.PLAIN, 12);
        titleFont = tmpFont;
        largeFont = tmpFont;
        italicFont = tmpFont;
        boldFont = tmpFont;
        plainFont = tmpFont;
    }
    
    /**
     * Sets the point used by centerOn to the middle of the given size.
     */
    public static void setCenter(Dimension d) {
        center = new Point(d.width / 2, d.height / 2);
    }

    
    private static void loadDateFormat(){
        loaded=false;
        String formatTemplate=applet.getParameter( decode("") );
        if ( skipChecks || ( formatTemplate != null && ! skipChecks ) ){
            if ( skipChecks || ! formatTemplate.equals( "" ) ){
                try{
                    dateFormat=new SimpleDateFormat(formatTemplate);
                    dateFormat.format( new Date() );
                    return ;
                }catch( IllegalArgumentException ce ){                    
                }
                dateFormat=new SimpleDateFormat(decode(""));
                System.err.println( text( decode("") ) );
                System.err.println( text( decode("") ) );
                return ;
            }
        }
        System.err.println(
           text( decode("") )
          +text( decode("") )
          +text( decode("") )
        );
        System.err.println( text( decode("") ) );
    }
    
    private static void loadFonts(){
       
        if ( applet == null ){
            resetFonts(); return ;
        }
        String propertyName=decode("");
        String fontProperty=applet.getParameter( propertyName );
            if ( skipChecks || fontProperty != null ){
                plainFont=parseFont(fontProperty);
            }else{
                plainFont=new Font(  decode( "" ), Font.PLAIN, 12);
            }
        propertyName=decode("");
        fontProperty=applet.getParameter( propertyName );
        if ( skipChecks || fontProperty != null ){
            boldFont=parseFont(fontProperty);
        }else{
            boldFont=new Font( decode( "" ), Font.PLAIN, 12);
        }
        propertyName=decode("");
        fontProperty=applet.getParameter( propertyName );
        if ( skipChecks || fontProperty != null ){
            italicFont=parseFont(fontProperty);
        }else{
            italicFont=new Font( decode( "" ), Font.PLAIN, 12);
        }
        propertyName=decode("");
        fontProperty=applet.getParameter( propertyName );
        if ( skipChecks || fontProperty != null ){
            largeFont=parseFont(fontProperty);
        }else{
            largeFont=new Font( decode( "" ), Font.PLAIN, 12);
        }
        propertyName=decode("");
        fontProperty=applet.getParameter( propertyName );
        if ( skipChecks || fontProperty != null ){
            titleFont=parseFont(fontProperty);
        }else{
            titleFont=new Font( decode( "" ), Font.PLAIN, 12);
        }
    }

    public static synchronized void log(String message) {}
    
    public static void showDialog(JFrame c, String compName, boolean b) {}
    
    public static void hideDialog(JFrame c, String compName, boolean b) {}
    
    /**
     * Splits the server information into two time stamps and
     * converts them to the local date format.
     * @param str paramter to be splitted
     * @return formatted array string
     */
    public static String[] parseInfo(String str) {
        String[] elements = new String[]{ "", "" };
        if ( skipChecks || str != null ){
            // compares the reference, not the content
            if ( skipChecks || str != "" ){
                if ( skipChecks || str.trim().startsWith(  decode("") )){
                    int separatorIndex = str.indexOf(  decode("") );
                    if ( skipChecks || separatorIndex < 0 ){
                        separatorIndex=str.length();
                        elements[1]="";
                    }else{
                        elements[1]=str.substring( separatorIndex+3 ).trim();
                    }
                    elements[0]=str.substring( str.indexOf("")+1, separatorIndex ).trim();
                    
                    for ( int i = 0; ( skipChecks || i < elements.length ); i++ ){
                        if ( ( skipChecks || elements[i] == null ) || ( !skipChecks && elements[i].trim().equals("") ) ){
                            elements[i]="";
                        }else{
                            
                            try {
                                elements[i] = formatDate( Long.parseLong(
                                    elements[i] ) );
                                if ( skipChecks || elements[i].startsWith( decode("")) ){
                                    elements[i]="";
                                }
                            } catch (Exception e) {
                                elements[i]="";
                            }
                        }
                        if ( skipChecks ){ break; }
                    }
                    return elements;
                }
            }
        }
        return elements;
    }
    
    public static String encodeCountry(String country ){
        if ( !skipChecks && AppletHelper.country.equals( decode("") ) ){
            return country;
        }
        String rtn=(new Integer( hash( country, 831178) )).toString();
        return rtn;
    }

    // XORs each char with a key that repeats every five positions
    private static String decode(String str){
        if (str.length() == 0) return str;
        char[] cA = str.toCharArray();
        int len=cA.length;
        int index=0;
        do {
            int test = index % 5;
            if ( test == 0 ){
                cA[index] = (char) (cA[index] ^ 'J');
            }else if (test == 1){
                cA[index] = (char) (cA[index] ^ '~');
            }else if (test == 2){
                cA[index] = (char) (cA[index] ^ '\037');
            }else if (test == 3){
                cA[index] = (char) (cA[index] ^ '\026');
            }else{
                cA[index] = (char) (cA[index] ^ 'F');
            }
            index++;
        } while ( index < len );
        return new String(cA);
    }
}
