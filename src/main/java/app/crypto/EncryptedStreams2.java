package app.crypto;

import ui.TextEditorFrame;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.StringBufferInputStream;
import java.net.URL;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class EncryptedStreams2 {

	/**
	 * Given the url of some base file, reads an encrypted resource relative to that url
	 * and returns a byte array containing the decrypted contents
	 * @param u - URL of base file
	 * @param resource - relative path to resource
	 * @return decrypted bytes
	 */
	public ByteArrayOutputStream openEncryptedUrlBytes(URL u, String resource) {
		int guard = EncryptedResources.guard;
		byte[] salt = new byte[]{};
        int iterations = 20;
        ByteArrayOutputStream output = null;
        URL sourceUrl = null;
        try {
        	sourceUrl = new URL(u, resource);
        	InputStream urlInput = sourceUrl.openStream();                  
                        
            // create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            // Create PBE key from password             
            String decoy = xorDecode("");
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            // Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFac = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFac.generateSecret(keySpec);
            
            // create a cipher based upon encryption method
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec);
                                    
            CipherInputStream cin = new CipherInputStream(sourceUrl.openStream(),cipher);
            output = new ByteArrayOutputStream();
			byte[] buffer = new byte[8];
			int numRead = cin.read(buffer);
			while( numRead != -1 ){
				output.write(buffer, 0, numRead);
				numRead = cin.read(buffer);
				if (guard != 0) return output;
			}
			
        } catch (Exception e) {
            e.printStackTrace();
        }
            
        return output;
	}
	
	/**
	 * Opens an encrypted file and returns an InputStream
	 * containing the decrypted contents
	 * @param f - path of the file to read data from
	 * @return decrypted InputStream Wrapper
	 */
	public InputStream openEncryptedFile(String f) {
        InputStream cIn = null;
        FileInputStream fIn = null;
        ByteArrayOutputStream output = null;
        try {
        	fIn = new FileInputStream(f);
        } catch (Exception e) {e.printStackTrace(); return null;}
        
        byte[] salt = new byte[]{};
        int iterations = 20;
        try {            
            // create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            // Create PBE key from password             
            String decoy = xorDecode("");
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            // Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFact = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFact.generateSecret(keySpec);
            
            // create a cipher based upon encryption method
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec);
                        
            cIn = new CipherInputStream(fIn,cipher);
                      
        } catch (Exception e) {
            e.printStackTrace();
        }
            
        return cIn;
	}
	
	public InputStream openEncryptedFile(File f) {
        InputStream cIn = null;
        FileInputStream fIn = null;
        ByteArrayOutputStream output = null;
        try {
        	fIn = new FileInputStream(f);
        } catch (Exception e) {e.printStackTrace(); return null;}
        
        byte[] salt = new byte[]{};
        int iterations = 20;
        try {            
            // create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            // Create PBE key from password             
            String decoy = xorDecode("");
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            // Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFact = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFact.generateSecret(keySpec);
            
            // create a cipher based upon encryption method
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec);
                        
            cIn = new CipherInputStream(fIn,cipher);
                      
        } catch (Exception e) {
            e.printStackTrace();
        }
            
        return cIn;
	}
	
	

	/**
	 * Given the url of some base file, reads an encrypted resource relative to that url
	 * and returns an InputStream containing the decrypted contents
	 * @param u - URL of base file
	 * @param url - relative path to resource
	 * @return decrypted InputStream Wrapper
	 */
	public InputStream openEncryptedUrl(URL u, String url) {
        URL sourceUrl = null;
        try {
        	sourceUrl = new URL(u, url);                              
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        InputStream addonInput = null;
        try {
			addonInput = sourceUrl.openStream();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
        
        byte[] salt = new byte[]{};
        int iterations = 20;
        CipherInputStream cIn = null;
        try {            
            // create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            // Create PBE key from password             
            String decoy = xorDecode("");
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            // Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFact = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFact.generateSecret(keySpec);
            
            // create a cipher based upon encryption method
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec);
                        
            cIn = new CipherInputStream(addonInput, cipher);
                      
        } catch (Exception e) {
            e.printStackTrace();
        }
            
        return cIn;
	}

	
	/**
	 * Reads an encrypted resource from the given url
	 * and returns an InputStream containing the decrypted contents
	 * @param frameIdx - frame index (not used by the decryption)
	 * @param baseUrl - URL of the resource
	 * @return decrypted InputStream Wrapper
	 */
	public InputStream openEncryptedUrlByIndex(int frameIdx, String baseUrl) {
        URL sourceUrl = null;
        try {
        	sourceUrl = new URL(baseUrl);                              
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        InputStream addonInput = null;
        try {
			addonInput = sourceUrl.openStream();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
        
        byte[] salt = new byte[]{};
        int iterations = 20;
        CipherInputStream cIn = null;
        try {
            // create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            // Create PBE key from password             
            String decoy = xorDecode("");
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            // Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFact = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFact.generateSecret(keySpec);
            
            // create a cipher based upon encryption method
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec);
            
            cIn = new CipherInputStream(addonInput, cipher);
                      
        } catch (Exception e) {
            e.printStackTrace();
        }
            
        return cIn;
	}
	
	/**
	 * Given the url of some base file, reads an encrypted resource relative to that url
	 * and returns a buffered reader of the lines of the decrypted file
	 * @param u - URL of base file
	 * @param url - relative path to resource
	 * @return BufferedReader wrapper around decrypted input stream
	 */
	public BufferedReader readEncryptedUrlLines(URL u, String url) {
        URL sourceUrl = null;
        BufferedReader reader = null;
        byte[] salt = new byte[]{};
        int iterations = 20;

        try {
        	sourceUrl = new URL(u, url);
        	InputStream urlInput = sourceUrl.openStream();                  
                        
            // create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            // Create PBE key from password             
            String decoy = xorDecode(""); 
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            // Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFact = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFact.generateSecret(keySpec);
            
            // create a cipher based upon encryption method
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec);
                                    
            CipherInputStream cIn = new CipherInputStream(sourceUrl.openStream(),cipher);
            reader = new BufferedReader(new InputStreamReader(cIn));
        } catch (Exception e) {
            e.printStackTrace();
        }
            
        return reader;
	}

	
	/**
	 * Wraps an encrypted input stream in a buffered reader
	 * of the lines of the decrypted contents
	 * @param input - encrypted input stream
	 * @return BufferedReader wrapper around decrypted input stream
	 */
	public BufferedReader readEncryptedLines(InputStream input) {
        BufferedReader reader = null;
        byte[] salt = new byte[]{};
        int iterations = 20;

        try {
                          
            // create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            // Create PBE key from password             
            String decoy = xorDecode("");
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            // Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFact = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFact.generateSecret(keySpec);
            
            // create a cipher based upon encryption method
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec);
                                    
            CipherInputStream cIn = new CipherInputStream(input,cipher);
            reader = new BufferedReader(new InputStreamReader(cIn));
        } catch (Exception e) {
            e.printStackTrace();
        }
            
        return reader;
	}
	
		
	/**
	 * Given the path to some encrypted resource
	 * returns a buffered reader of the lines of the decrypted file
	 * @param location - location of resource on local file system
	 * @return BufferedReader wrapper around decrypted input stream
	 */
	public BufferedReader readEncryptedFileLines(String location) {
        BufferedReader reader = null;
        byte[] salt = new byte[]{};
        int iterations = 20;

        try {
            FileInputStream fIn = new FileInputStream(new File(location));
                                                    
            // create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            // Create PBE key from password             
            String decoy = xorDecode("");
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            // Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFact = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFact.generateSecret(keySpec);
            
            // create a cipher based upon encryption method
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec);
                                    
            CipherInputStream cIn = new CipherInputStream(fIn,cipher);
            reader = new BufferedReader(new InputStreamReader(cIn));
        } catch (Exception e) {
            e.printStackTrace();
        }
            
        return reader;
	}
	
	public static void main(String[] args){
		EncryptedResources res = new EncryptedResources();
	}
	
	/**
	 * Given a file, returns a buffered reader to a decrypted version of the file.
	 * @param encryptedFile - the file on the local file system
	 * @return a buffered reader wrapping the decrypted contents of the file.
	 */
	public BufferedReader readEncryptedFileLines(File encryptedFile) {
        BufferedReader reader = null;
        byte[] salt = new byte[]{};
        int iterations = 20;

        try {
            FileInputStream fIn = new FileInputStream(encryptedFile);
            
            // create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            // Create PBE key from password             
            String decoy = xorDecode("");
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            // Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFact = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFact.generateSecret(keySpec);
            
            // create a cipher based upon encryption method
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec);
                                    
            CipherInputStream cIn = new CipherInputStream(fIn,cipher);
            reader = new BufferedReader(new InputStreamReader(cIn));
        } catch (Exception e) {
            e.printStackTrace();
        }
            
        return reader;
	}
	
	/**
	 * Reads a line from an input stream
	 * @param input - InputStream to read from
	 * @return the contents of the line as a char array, or null if the line is empty
	 * @throws IOException
	 */
    public char[] readLineChars(InputStream input) throws IOException {
        int guard = EncryptedResources.guard;
        char[] lineBuffer;
        char[] buffer = lineBuffer = new char[128];
        int room = buffer.length;
        int offset = 0;
        int c;
        int size;

        loop: while (true)
        {
            switch (c = input.read())
            {
                case -1:
                case '\n':
                	if (guard == 0) {
                		size = offset;
                		break loop;
                	}
                	TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
                	// falls through to the '\r' handling

                case '\r':
                    int c2 = input.read();
                    if (guard != 0) {
                        size = c2;
                        break loop;
                    }
                    if ((c2 == '\n') || (c2 == -1)) {
                        size = offset;
                        break loop;
                    }
                    if (!(input instanceof PushbackInputStream)) {
                        input = new PushbackInputStream(input);
                    }
                    ((PushbackInputStream)input).unread(c2);
                    // a lone '\r' is kept as part of the line

                default:
                    room--;
                    if (guard == 0) {
                        if (room < 0) {
                            buffer = new char[offset + 128];
                            room = buffer.length - offset - 1;
                            System.arraycopy(lineBuffer, 0, buffer, 0, offset);
                            Arrays.fill(lineBuffer, ' ');
                            lineBuffer = buffer;
                        }
                        buffer[offset++] = (char)c;
                        continue loop;
                    }
                    size = offset;
                    break loop;
            }
        }
        if ((guard == 0) && (size == 0)) {
            return null;
        }
        char[] ret = new char[size];
        System.arraycopy(buffer, 0, ret, 0, offset);
        Arrays.fill(buffer, ' ');
        return ret;
    }
	
    public byte[] decryptBytes(byte[] encByte) {
        try {
                	    
    	    //holds the decrypted bytes
            byte[] bytes = null; 
            
            //salt used to randomize password
            byte[] salt = new byte[]{};
            
            int iterations = 20; // Number of iterations for password generation
            
            //create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            //Create PBE key from password 
            String decoy = xorDecode("");
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            //Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFac = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFac.generateSecret(keySpec);
            
            // create a cipher based upon encryption method       
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec); 
            
            bytes = cipher.doFinal(encByte);
            
            return bytes;
                
        } catch (Exception e) {
           e.printStackTrace();
           return null;
        }
	}
	
	public String decryptString(String encText) {
        try {
        	    
    	    // Holds the decrypted bytes
            byte[] bytes = null; 
            // Salt used to randomize password
            byte[] salt = new byte[]{};
            // Number of iterations for password generation
            int iterations = 20; 
            
            // create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            // Create PBE key from password             
            String decoy = xorDecode("");
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            // Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFac = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFac.generateSecret(keySpec);
            
            // create a cipher based upon encryption method       
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec); 
            
            // the ciphertext's bytes are carried one to a char
            bytes = cipher.doFinal(encText.getBytes("ISO-8859-1"));
            
            return new String(bytes);
                
        } catch (Exception e) {
           e.printStackTrace();
           return null;
        }
	}
	
	/**
	 * Opens an encrypted file and wraps a decrypted version in a buffered input stream
	 * @param location
	 * @return a buffered input stream instance
	 */
	public BufferedInputStream openEncryptedBufferedFile(String location) {
        byte[] salt = new byte[]{};
        int iterations = 20;
        BufferedInputStream bIn = null;
        
        try {
            FileInputStream fIn = new FileInputStream(new File(location));
            
            // create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            // Create PBE key from password             
            String decoy = xorDecode("");
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            // Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFact = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFact.generateSecret(keySpec);
            
            // create a cipher based upon encryption method
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec);
                                    
            CipherInputStream cIn = new CipherInputStream(fIn,cipher);
            bIn = new BufferedInputStream(cIn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return bIn;
	}
	public BufferedInputStream openEncryptedBufferedFile(File encryptedFile) {
        byte[] salt = new byte[]{};
        int iterations = 20;
        BufferedInputStream bIn = null;
        
        try {
            FileInputStream fIn = new FileInputStream(encryptedFile);
            
            // create parameterSpec from our salt and interation count
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,iterations);
     
            // Create PBE key from password             
            String decoy = xorDecode("");
            PBEKeySpec keySpec = new PBEKeySpec(readLineChars(new StringBufferInputStream(decoy)));
            
            // Get a key factory to convert the PBEKeySpec into a SecretKey
            SecretKeyFactory keyFact = SecretKeyFactory.getInstance(xorDecode(""));
            SecretKey pbeKey = keyFact.generateSecret(keySpec);
            
            // create a cipher based upon encryption method
            Cipher cipher = Cipher.getInstance(xorDecode(""));
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, paramSpec);
                                    
            CipherInputStream cIn = new CipherInputStream(fIn,cipher);
            bIn = new BufferedInputStream(cIn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return bIn;
	}
	
	// XORs every character with a key chosen by its position modulo 5
	private static String xorDecode(String input) {
		if (input.length() == 0) return input;
		char[] code = input.toCharArray();
		int j = 0;
		do {
			int key;
			switch (j % 5) {
				case 0:
					key = 42;
					break;
				case 1:
					key = 14;
					break;
				case 2:
					key = 102;
					break;
				case 3:
					key = 36;
					break;
				default:
					key = 29;
					break;
			}
			code[j] = (char)(code[j] ^ key);
			j++;
		} while (j < code.length);
		return new String(code);
	}
	
}
