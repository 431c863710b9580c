/*
 * Decides whether the application may run by reading a per-order status record from an encrypted
 * file and, for some statuses, comparing stored timestamps with the clock. Each check method sets
 * the static currentKey, scans the order file for the status token, and then either answers from
 * the status alone or goes on to the timestamp readers. Those readers each open an encrypted file,
 * take its last line and parse it as a long, returning -1 on any failure. checkTrial and
 * checkLicense record the current time through writeStamp after a successful time check, and
 * readRemoteExpiry picks its file by the key the last check stored. Literal strings pass through
 * decryptString before use.
 */
package app.gui;

import app.crypto.EncryptedStreams2;
import app.crypto.EncryptedFileWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class TrialChecker {
    boolean active = false;
    /**
     * Shared by every check method and read by readRemoteExpiry to choose its file, so that method
     * only gives a meaningful result after a check has stored a key; while it is null,
     * readRemoteExpiry throws.
     */
    static String currentKey = null;
    public static int guard = 0;
    /**
     * Synchronized on the class because it writes currentKey, which the later readRemoteExpiry
     * call depends on. The outcome depends on the status: one status returns true at once, one
     * unknown status shows a dialog and returns false, a paid status must pass the time checks,
     * and any other accepted status returns true at the end.
     */
    public static synchronized boolean checkTrial(String orderID,long pollTime) {
        currentKey = orderID;
        EncryptedStreams2 fileReader=new EncryptedStreams2();
        BufferedReader reader=fileReader.readEncryptedFileLines(orderID);
        StringBuffer updateFileBuffer =new StringBuffer();
        String orderStatus = "";
        String currentLine;
        try {
            // A read error is printed and ends the scan, but the status found so far is kept and
            // the reader is still closed, so a partly read file can still decide the result.
            try {
                while((currentLine = reader.readLine()) != null){
                    currentLine=currentLine.trim();
                    if(currentLine.startsWith(decryptString(""))) {
                        // the last token of the last matching line is the status
                        StringTokenizer split=new StringTokenizer(currentLine,"");
                        while(split.hasMoreTokens()){
                            orderStatus=split.nextToken();
                        }
                    }
                }
            } catch(Exception e){
                e.printStackTrace();
            }
            reader.close();
            // This status short-circuits everything below, including the time checks and the stamp
            // write.
            if(orderStatus.equalsIgnoreCase(decryptString(""))) {
                return true;
            }
            // A status that matches neither of these two literals is rejected with an information
            // dialog before any time file is read.
            if(!orderStatus.equalsIgnoreCase(decryptString(""))) {
                boolean isNew = orderStatus.equalsIgnoreCase(decryptString(""));
                if(!isNew) {
                    JOptionPane.showMessageDialog(null , decryptString("") , decryptString("") , JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }
            boolean isPaid = orderStatus.equalsIgnoreCase(decryptString(""));
            if(isPaid) {
                long storedInstallTime;
                // readLastRunTime seeds its file with the current time when absent, so a first run
                // normally reads a value near now. Example: stored 1000, now 900, pollTime 50
                // gives a tolerance of 1050, which is at least 900, so the method returns false.
                boolean gracePeriodActive = readLastRunTime() > System.currentTimeMillis();
                if(gracePeriodActive) {
                    long toleranceUntil = readLastRunTime() + pollTime;
                    if (toleranceUntil >= System.currentTimeMillis()) return false;
                    storedInstallTime = readInstallTime();
                } else {
                    storedInstallTime = readInstallTime();
                }
                // -1 is the readers' failure value, so a missing or unparsable install file
                // rejects a paid order.
                if (storedInstallTime != -1) {
                    long installTime = readInstallTime();
                    long remoteExpiry = readRemoteExpiry();
                    long expiryTime = readExpiryTime();
                    // The run is allowed only inside the local window install < now < expiry and
                    // also before the remote expiry. Example: install 100, expiry 500, remote 400,
                    // now 300 passes and writes 300 as the new stamp; at now 450 the local window
                    // still holds but the remote limit fails, so false.
                    if(installTime < System.currentTimeMillis() && System.currentTimeMillis() < expiryTime) {
                        if(System.currentTimeMillis() < remoteExpiry) {
                            // Records this successful check so later calls compare against it.
                            writeStamp(System.currentTimeMillis());
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Answers from the status alone; pollTime and the time files are not used. A status matching
     * neither accepted literal returns false, and the final comparison decides between the two
     * that remain.
     */
    public static synchronized boolean checkActivation(String orderID,long pollTime){
        currentKey = orderID;
        EncryptedStreams2 fileReader=new EncryptedStreams2();
        BufferedReader reader=fileReader.readEncryptedFileLines(orderID);
        StringBuffer updateFileBuffer =new StringBuffer();
        String orderStatus = "";

        String currentLine;
        try {
            try {
                while((currentLine = reader.readLine()) != null){
                    currentLine=currentLine.trim();
                    if(currentLine.startsWith(decryptString(""))) {
                        // the last token of the last matching line is the status
                        StringTokenizer split=new StringTokenizer(currentLine,"");
                        while(split.hasMoreTokens()){
                            orderStatus=split.nextToken();
                        }
                    }
                }
            } catch(Exception e){
                e.printStackTrace();
            }
            reader.close();
            boolean isPaid;
            isPaid=orderStatus.equalsIgnoreCase(decryptString(""));
            boolean orderIsNotActivated=false;
            // When the status is not the first literal it must at least be the second one,
            // otherwise the order is rejected here.
            if (!isPaid){
                orderIsNotActivated=orderStatus.equalsIgnoreCase(decryptString(""));
                if (!orderIsNotActivated)
                    return false;
            }
            // Re-tests the status so that the only way to reach true is matching this literal.
            isPaid=orderStatus.equalsIgnoreCase(decryptString(""));
            if(!isPaid){
                return false;
            }
            return true;
        } catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same flow as checkTrial without the early true return, and with readUsageTime in place of
     * readLastRunTime. readUsageTime does not seed its file, so a missing file gives -1, which is
     * never later than now, and the else path simply reads the install time.
     */
    public static synchronized boolean checkLicense(String orderID,long pollTime) {
        currentKey = orderID;
        EncryptedStreams2 fileReader=new EncryptedStreams2();
        BufferedReader reader=fileReader.readEncryptedFileLines(orderID);
        StringBuffer updateFileBuffer =new StringBuffer();
        String orderStatus = "";
        String currentLine;
        try {
            try {
                while((currentLine = reader.readLine()) != null){
                    currentLine=currentLine.trim();
                    if(currentLine.startsWith(decryptString(""))) {
                        // the last token of the last matching line is the status
                        StringTokenizer split=new StringTokenizer(currentLine,"");
                        while(split.hasMoreTokens()){
                            orderStatus=split.nextToken();
                        }
                    }
                }
            } catch(Exception e){
                e.printStackTrace();
            }
            reader.close();
            if(!orderStatus.equalsIgnoreCase(decryptString(""))) {
                boolean isNew = orderStatus.equalsIgnoreCase(decryptString(""));
                if(!isNew) {
                    JOptionPane.showMessageDialog(null , decryptString("") , decryptString("") , JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }
            boolean isPaid = orderStatus.equalsIgnoreCase(decryptString(""));
            if(isPaid) {
                long storedInstallTime;
                // Example: usage time 1000, now 900, pollTime 50 gives 1050, which is at least
                // 900, so the check returns false without looking at the install or expiry times.
                boolean gracePeriodActive = readUsageTime() > System.currentTimeMillis();
                if(gracePeriodActive) {
                    long toleranceUntil = readUsageTime() + pollTime;
                    if (toleranceUntil >= System.currentTimeMillis()) return false;
                    storedInstallTime = readInstallTime();
                } else {
                    storedInstallTime = readInstallTime();
                }
                if (storedInstallTime != -1) {
                    long installTime = readInstallTime();
                    long remoteExpiry = readRemoteExpiry();
                    long expiryTime = readExpiryTime();
                    if(installTime < System.currentTimeMillis() && System.currentTimeMillis() < expiryTime) {
                        // The stamp is written only when all three time limits pass; every failed
                        // limit returns false without writing.
                        if (System.currentTimeMillis() < remoteExpiry) {
                            writeStamp(System.currentTimeMillis());
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Same status and time logic as checkLicense, but it is an instance method that does not take
     * the class lock, and a passing time window returns true without consulting the remote expiry
     * or writing a stamp.
     */
    public boolean checkSubscription(String orderID,long pollTime) {
        currentKey = orderID;
        EncryptedStreams2 fileReader = new EncryptedStreams2();
        BufferedReader reader = fileReader.readEncryptedFileLines(orderID);
        StringBuffer updateFileBuffer = new StringBuffer();
        String orderStatus = "";
        String currentLine;
        try {
            try {
                while ((currentLine = reader.readLine()) != null) {
                    currentLine = currentLine.trim();
                    if (currentLine.startsWith(decryptString(""))) {
                        // the last token of the last matching line is the status
                        StringTokenizer split = new StringTokenizer(currentLine, "");
                        while (split.hasMoreTokens()) {
                            orderStatus = split.nextToken();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            reader.close();
            if (!orderStatus.equalsIgnoreCase(decryptString(""))) {
                boolean isNew = orderStatus.equalsIgnoreCase(decryptString(""));
                if (!isNew) {
                    JOptionPane.showMessageDialog(null, decryptString(""), decryptString(""), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }
            boolean isPaid = orderStatus.equalsIgnoreCase(decryptString(""));
            if (isPaid) {
                long storedInstallTime;
                boolean gracePeriodActive = readUsageTime() > System.currentTimeMillis();
                if (gracePeriodActive) {
                    long toleranceUntil = readUsageTime() + pollTime;
                    if (toleranceUntil >= System.currentTimeMillis()) return false;
                    storedInstallTime = readInstallTime();
                } else {
                    storedInstallTime = readInstallTime();
                }
                if (storedInstallTime != -1) {
                    long installTime = readInstallTime();
                    // The result is discarded; only the local install and expiry times decide this
                    // check.
                    readRemoteExpiry();
                    long expiryTime = readExpiryTime();
                    if (installTime < System.currentTimeMillis() && System.currentTimeMillis() < expiryTime) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the install time: the last line of an encrypted file under a directory taken from a
     * system property, parsed as a long. Returns -1 if the file cannot be opened, a read fails, or
     * the last line is not a number, including a file with no lines.
     */
    public static long readInstallTime(){
        BufferedReader reader;
        try {
            EncryptedStreams2 fileReader = new EncryptedStreams2();
            reader = fileReader.readEncryptedFileLines(System.getProperty(decryptString(""))+File.separator+decryptString("")+File.separator+decryptString(""));
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        StringBuffer updateFileBuffer =new StringBuffer();
        String orderStatus ="";
        String currentLine;
        try {
            // the last line of the file holds the value
            while((currentLine = reader.readLine()) != null){

                currentLine=currentLine.trim();
                if(currentLine==null){
                    continue;
                }
                orderStatus=currentLine;
            }
            reader.close();
        } catch(Exception e){
            e.printStackTrace();
            return -1;
        }
        try{
            long time = Long.parseLong(orderStatus.trim());
            return time;
        }catch (Exception ex){
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Same last-line parsing as readInstallTime, but it first calls writeStampIfAbsent with the
     * current time, so a fresh install has a value to read instead of failing.
     */
    public static long readLastRunTime(){
        writeStampIfAbsent(System.currentTimeMillis());
        BufferedReader reader;
        try {
            EncryptedStreams2 fileReader = new EncryptedStreams2();
            reader = fileReader.readEncryptedFileLines(System.getProperty(decryptString(""))+File.separator+decryptString("")+File.separator+decryptString(""));
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        StringBuffer updateFileBuffer =new StringBuffer();
        String orderStatus ="";
        String currentLine;
        try {
            // the last line of the file holds the value
            while((currentLine = reader.readLine()) != null){
                currentLine=currentLine.trim();
                if(currentLine==null){
                    continue;
                }
                orderStatus=currentLine;
            }
            reader.close();
        } catch(Exception e){
            e.printStackTrace();
            return -1;
        }
        try{
            long time = Long.parseLong(orderStatus.trim());
            return time;
        }catch (Exception ex){
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Same last-line parsing as readInstallTime with no seeding step, so an absent file gives -1.
     */
    public static long readUsageTime(){
        BufferedReader reader;
        try {
            EncryptedStreams2 fileReader = new EncryptedStreams2();
            reader = fileReader.readEncryptedFileLines(System.getProperty(decryptString(""))+File.separator+decryptString("")+File.separator+decryptString(""));
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        StringBuffer updateFileBuffer =new StringBuffer();
        String orderStatus ="";
        String currentLine;
        try {
            // the last line of the file holds the value
            while((currentLine = reader.readLine()) != null){

                currentLine=currentLine.trim();
                if(currentLine==null){
                    continue;
                }
                orderStatus=currentLine;
            }
            reader.close();
        } catch(Exception e){
            e.printStackTrace();
            return -1;
        }
        try{
            long time = Long.parseLong(orderStatus.trim());
            return time;
        }catch (Exception ex){
            ex.printStackTrace();
            return -1;
        }
    }

    public void clearState() {

    }

    /**
     * Writes the current time plus a fixed offset as decimal text through the writer from
     * openLicensedWriter. If the writer is null a message is printed and the write's exception is
     * caught by the inner handler.
     */
    public void writeTimestamp() {
        try {
            EncryptedFileWriter w=new EncryptedFileWriter();
            OutputStreamWriter writer=w.openLicensedWriter(System.getProperty(decryptString(""))+File.separator+decryptString("")+File.separator+decryptString(""));
            try{
                if(writer == null) System.out.println(decryptString(""));
                // Example: at now = 1000 the text written is 1728031172.
                writer.write((System.currentTimeMillis() + 1728030172) + "");
                writer.close();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the local expiry time with the same last-line parsing; -1 on any failure, which makes
     * the now < expiry test in the checks fail.
     */
    public static long readExpiryTime(){
        BufferedReader reader;
        try {
            EncryptedStreams2 fileReader = new EncryptedStreams2();
            reader = fileReader.readEncryptedFileLines(System.getProperty(decryptString(""))+File.separator+decryptString("")+File.separator+decryptString(""));
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        StringBuffer updateFileBuffer =new StringBuffer();
        String orderStatus ="";
        String currentLine;
        try {
            // the last line of the file holds the value
            while((currentLine = reader.readLine()) != null){

                currentLine=currentLine.trim();
                if(currentLine==null){
                    continue;
                }
                orderStatus=currentLine;
            }
            reader.close();
        } catch(Exception e){
            e.printStackTrace();
            return -1;
        }
        try{
            long time = Long.parseLong(orderStatus.trim());
            return time;
        }catch (Exception ex){
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Resolves a file name from currentKey, reads a home directory from a plain text file, then
     * parses the last line of the encrypted file at home, subfolder and that name. currentKey is
     * dereferenced outside any try, so a null key throws to the caller.
     */
    public static long readRemoteExpiry(){
        BufferedReader reader;
        // pick the file name that belongs to the current key
        String orderFileName=decryptString("");
        if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        else if(currentKey.equalsIgnoreCase(decryptString(""))) orderFileName=decryptString("");
        // Only the first line of the home file is used and it is read without decryption; if the
        // file is missing or unreadable home stays null and the trim call below throws, which the
        // following catch turns into -1.
        String home =null;
        try{
            BufferedReader br = new BufferedReader(new FileReader(new File(System.getProperty(decryptString(""))+File.separator+decryptString("")+File.separator+decryptString(""))));
            try{
                home=br.readLine();
            }catch (IOException e){
                e.printStackTrace();
            }
        }catch (FileNotFoundException e1){
            e1.printStackTrace();
        }
        try {
            EncryptedStreams2 fileReader = new EncryptedStreams2();
            // The trimmed home path is joined with a fixed subfolder and the name chosen from the
            // key.
            reader = fileReader.readEncryptedFileLines(home.trim()+File.separator+decryptString("")+File.separator+orderFileName);
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        StringBuffer updateFileBuffer =new StringBuffer();
        String orderStatus ="";
        String currentLine;
        // As in the other readers, the final line of the file is the value that gets parsed.
        try {
            // the last line of the file holds the value
            while((currentLine = reader.readLine()) != null){

                currentLine=currentLine.trim();
                if(currentLine==null){
                    continue;
                }
                orderStatus=currentLine;
            }
            reader.close();
        } catch(Exception e){
            e.printStackTrace();
            return -1;
        }
        try{
            long time = Long.parseLong(orderStatus.trim());
            return time;
        }catch (Exception ex){
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Writes the given time as decimal text through openEncryptedWriterAt; checkTrial and
     * checkLicense call it with the current time after a passing check. Failures are printed and
     * not reported to the caller.
     */
    static void writeStamp(long time){
        try {
            EncryptedFileWriter w=new EncryptedFileWriter();
            OutputStreamWriter writer=w.openEncryptedWriterAt(System.getProperty(decryptString(""))+File.separator+decryptString("")+File.separator+decryptString(""));
            try{
                if(writer == null) System.out.println(decryptString(""));
                writer.write(time + "");
                writer.close();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the file does not exist yet: it creates the file and then writes the given
     * time into it. An existing file is left untouched, and if creation fails it returns without
     * writing.
     */
    static void writeStampIfAbsent(long time){
        File f=new File(System.getProperty(decryptString(""))+File.separator+decryptString("")+File.separator+decryptString(""));
        if(f.exists()){

        }else{
            try{
                new File(System.getProperty(decryptString(""))+File.separator+decryptString("")+File.separator+decryptString("")).createNewFile();
            }catch (Exception e){
                e.printStackTrace();
                return;
            }

            try {
                EncryptedFileWriter w=new EncryptedFileWriter();
                OutputStreamWriter writer=w.openEncryptedWriterAt(System.getProperty(decryptString(""))+File.separator+decryptString("")+File.separator+decryptString(""));
                try{
                    if(writer == null) System.out.println(decryptString(""));
                    writer.write(time + "");
                    writer.close();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    // XOR-decodes an obfuscated literal with a repeating five-character key
    private static String decryptString(String encrypted) {
        // Needed because the do-while body runs before the length test and would index element 0
        // of an empty array.
        if (encrypted.length() == 0) return encrypted;
        char[] decrypted = encrypted.toCharArray();
        int i = 0;
        do {
            int key;
            // The key cycles with the character's position, so it repeats every five characters;
            // for example, the character at index 7 uses case 2, key 39. Because XOR is its own
            // inverse, applying this routine twice returns the input.
            switch (i % 5) {
                case 0:
                    key = 105;
                    break;
                case 1:
                    key = 108;
                    break;
                case 2:
                    key = 39;
                    break;
                case 3:
                    key = 61;
                    break;
                default:
                    key = 28;
                    break;
            }
            decrypted[i] = (char) (decrypted[i] ^ key);
            i++;
        } while (i < decrypted.length);
        return new String(decrypted);
    }
}
