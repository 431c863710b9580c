/*
 * Opens encrypted writers and streams over files, and encrypts byte arrays in memory, each with a
 * password-based cipher. Every opener and encrypt build their own key and cipher from decoded
 * constant strings, so no cipher state is shared between calls. A password line comes through
 * readLine, is turned into a key by SecretKeyFactory, and the cipher is initialised for encryption
 * before wrapping a FileOutputStream. openLicensedWriter first runs checkLicense, which reads two
 * values from an encrypted file and asks HostResolver to approve both. Any failure is printed and
 * turns into a null result, so callers must check for null.
 */
package app.crypto;

import app.network.hosts.HostResolver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PushbackInputStream;
import java.io.StringBufferInputStream;
import java.util.Arrays;
import java.util.StringTokenizer;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class EncryptedFileWriter {

    public void writeTo(OutputStream os) {
    }

    public OutputStreamWriter openEncryptedWriter(File file) {
        try {
            // The parameter spec sets an iteration count of 20, which must match whatever later
            // decrypts these files.
            PBEParameterSpec pbeSpec = new PBEParameterSpec(new byte[]{}, 20);
            // The password is the first line of a decoded string, read as chars rather than a
            // String so readLine can wipe its working buffer.
            char[] pw = readLine(new StringBufferInputStream(decode("")));
            PBEKeySpec pbeKeySpec = new PBEKeySpec(pw);
            SecretKey key = SecretKeyFactory.getInstance(decode("")).generateSecret(pbeKeySpec);
            Cipher cipher = Cipher.getInstance(decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, key, pbeSpec);
            // The CipherOutputStream writes its final block only when closed, so the returned
            // writer must be closed for the file to be complete; the charset name is also a
            // decoded string.
            return new OutputStreamWriter(new CipherOutputStream(new FileOutputStream(file), cipher), decode(""));
        } catch (Exception exception) {
            exception.printStackTrace();
            // Returning null instead of throwing means a bad algorithm name, key or unwritable
            // file is visible only in the printed stack trace.
            return null;
        }
    }

    public OutputStream openEncryptedStream(File file, int callerTag) {
        try {
            PBEParameterSpec pbeSpec = new PBEParameterSpec(new byte[]{}, 20);
            char[] pw = readLine(new StringBufferInputStream(decode("")));
            PBEKeySpec pbeKeySpec = new PBEKeySpec(pw);
            SecretKey key = SecretKeyFactory.getInstance(decode("")).generateSecret(pbeKeySpec);
            Cipher cipher = Cipher.getInstance(decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, key, pbeSpec);
            // Returns the raw encrypted byte stream with no charset layer, for callers writing
            // bytes.
            return new CipherOutputStream(new FileOutputStream(file), cipher);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public OutputStreamWriter openLicensedWriter(String path) {
        // If the check fails, nothing is created and the method falls through to return null.
        if (checkLicense()) {
            try {
                PBEParameterSpec pbeSpec = new PBEParameterSpec(new byte[]{}, 20);
                char[] pw = readLine(new StringBufferInputStream(decode("")));
                PBEKeySpec pbeKeySpec = new PBEKeySpec(pw);
                SecretKey key = SecretKeyFactory.getInstance(decode("")).generateSecret(pbeKeySpec);
                Cipher cipher = Cipher.getInstance(decode(""));
                cipher.init(Cipher.ENCRYPT_MODE, key, pbeSpec);
                return new OutputStreamWriter(new CipherOutputStream(new FileOutputStream(path), cipher), decode(""));
            } catch (Exception exception) {
                // Unlike the other openers, this catch does not return; it relies on the null
                // return below.
                exception.printStackTrace();
            }
        }
        return null;
    }

    public OutputStreamWriter openEncryptedWriterAt(String path) {
        try {
            PBEParameterSpec pbeSpec = new PBEParameterSpec(new byte[]{}, 20);
            char[] pw = readLine(new StringBufferInputStream(decode("")));
            PBEKeySpec pbeKeySpec = new PBEKeySpec(pw);
            SecretKey key = SecretKeyFactory.getInstance(decode("")).generateSecret(pbeKeySpec);
            Cipher cipher = Cipher.getInstance(decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, key, pbeSpec);
            return new OutputStreamWriter(new CipherOutputStream(new FileOutputStream(path), cipher), decode(""));
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean checkLicense() {
        // Reads the license lines through a separate encrypted reader whose decoding key is not
        // built here.
        BufferedReader reader = new EncryptedStreams2().readEncryptedFileLines(decode(""));
        StringBuffer content = new StringBuffer();
        String token = null;
        String key = null;
        String line = "";
        String host = "";
        try {
            // keep the last token of each of the two matching lines
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Each line is tested against two prefixes independently, so one line could set
                // both values; a later matching line overwrites an earlier one.
                boolean isOneProp = line.startsWith(decode(""));
                if (isOneProp) {
                    StringTokenizer st = new StringTokenizer(line, "");
                    while (st.hasMoreTokens()) {
                        token = st.nextToken();
                    }
                }
                isOneProp = line.startsWith(decode(""));
                if (isOneProp) {
                    StringTokenizer st = new StringTokenizer(line, "");
                    while (st.hasMoreTokens()) {
                        key = st.nextToken();
                    }
                }
            }
            // If no line matched a prefix, token or key stays null and is passed to HostResolver
            // as is.
            reader.close();
            boolean approved = false;
            HostResolver hostResolver = new HostResolver();
            // Approval needs both checks: token must name a local address, then key must be a
            // listed host; either false gives false.
            approved = hostResolver.hasLocalAddress(token);
            if (approved) {
                approved = new HostResolver().isHostListed(key);
                if (approved) {
                    return true;
                }
            }
            approved = false;
            return approved;
        } catch (Exception e) {
            // Any read or resolver error is treated as not approved.
            e.printStackTrace();
        }
        return false;
    }

    public OutputStreamWriter openAppendingWriter(String path) {
        try {
            PBEParameterSpec pbeSpec = new PBEParameterSpec(new byte[]{}, 20);
            char[] pw = readLine(new StringBufferInputStream(decode("")));
            PBEKeySpec pbeKeySpec = new PBEKeySpec(pw);
            SecretKey key = SecretKeyFactory.getInstance(decode("")).generateSecret(pbeKeySpec);
            Cipher cipher = Cipher.getInstance(decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, key, pbeSpec);
            // Opening with append set to true adds the new ciphertext after existing file content
            // instead of truncating it.
            return new OutputStreamWriter(new CipherOutputStream(new FileOutputStream(path, true), cipher), decode(""));
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public OutputStream openEncryptedStreamAppend(File file, boolean autoclose) {
        try {
            PBEParameterSpec pbeSpec = new PBEParameterSpec(new byte[]{}, 20);
            char[] pw = readLine(new StringBufferInputStream(decode("")));
            PBEKeySpec pbeKeySpec = new PBEKeySpec(pw);
            SecretKey key = SecretKeyFactory.getInstance(decode("")).generateSecret(pbeKeySpec);
            Cipher cipher = Cipher.getInstance(decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, key, pbeSpec);
            return new CipherOutputStream(new FileOutputStream(file, true), cipher);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public byte[] encrypt(byte[] buffer) {
        try {
            PBEParameterSpec pbeSpec = new PBEParameterSpec(new byte[]{}, 20);
            char[] pw = readLine(new StringBufferInputStream(decode("")));
            PBEKeySpec pbeKeySpec = new PBEKeySpec(pw);
            SecretKey key = SecretKeyFactory.getInstance(decode("")).generateSecret(pbeKeySpec);
            Cipher cipher = Cipher.getInstance(decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, key, pbeSpec);
            // doFinal encrypts the whole buffer in one call, including padding, and returns a new
            // array.
            return cipher.doFinal(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Reads one line of single-byte chars, stopping at end of stream, a newline, or a carriage
     * return followed by a newline or end of stream; returns null when no chars were read.
     */
    public char[] readLine(InputStream is) throws IOException {
        char[] buffer = new char[128];
        int offset = 0, ch;
        int limit = buffer.length;
        readLoop:
        while (true) {
            switch (ch = is.read()) {
                case -1:
                case '\n':
                    break readLoop;
                case '\r':
                    // One extra byte is read after a carriage return to see whether it ends the
                    // line.
                    int next = is.read();
                    if (next == '\n' || next == -1) {
                        break readLoop;
                    }
                    // The local is may be rewrapped so the peeked byte can be pushed back; the
                    // wrapper is local to this call, so the pushed-back byte is lost to the caller
                    // after return.
                    if (!(is instanceof PushbackInputStream)) {
                        is = new PushbackInputStream(is);
                    }
                    ((PushbackInputStream) is).unread(next);
                    // a lone carriage return is kept as part of the line
                default:
                    // limit counts free slots left in buffer; it going negative means buffer is
                    // full.
                    --limit;
                    if (limit < 0) {
                        char[] temp = new char[offset + 128];
                        // Example: after 128 chars offset is 128, the 129th char drives limit to
                        // -1, temp has 256 slots, and limit becomes 127 because this char is about
                        // to take one slot.
                        limit = temp.length - offset - 1;
                        System.arraycopy(buffer, 0, temp, 0, offset);
                        // The old buffer is overwritten with spaces before being dropped, so
                        // password chars do not linger in it.
                        Arrays.fill(buffer, ' ');
                        buffer = temp;
                    }
                    buffer[offset++] = (char) ch;
            }
        }
        // An empty line and an immediate end of stream both yield null.
        if (offset == 0) {
            return null;
        }
        char[] retval = new char[offset];
        System.arraycopy(buffer, 0, retval, 0, offset);
        // The working buffer is wiped and only an exact-length copy is returned.
        Arrays.fill(buffer, ' ');
        return retval;
    }

    // XORs every character with a repeating five-value key
    private static String decode(String s) {
        // Empty input is returned unchanged, so the do-while below never indexes an empty array.
        if (s.length() == 0) return s;
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            // Since XOR is its own inverse, running decode twice on a string gives the original
            // back.
            chars[i] = (char) (chars[i] ^ getXorMask(i));
            i++;
        } while (i < chars.length);
        return new String(chars);
    }

    /**
     * Picks the mask by position modulo 5; for example, index 7 gives 7 % 5 = 2, so 78 is used.
     */
    private static int getXorMask(int n) {
        switch (n % 5) {
            case 0:
                return 4;
            case 1:
                return 71;
            case 2:
                return 78;
            case 3:
                return 32;
            default:
                return 95;
        }
    }
}
