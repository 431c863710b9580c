/*
 * Decrypts data from files, URLs, caller streams, byte arrays and strings, and also offers two
 * helpers that open files or URLs without decryption. Every decrypting method repeats the same
 * setup. It builds a password-based parameter spec with iteration count 20, reads a password with
 * readLineChars from a stream over a decodeString result, and initialises in DECRYPT_MODE a
 * SecretKeyFactory and a Cipher whose algorithm names also come from decodeString. Nothing is
 * cached, so each call derives the key again and calls never affect each other. Most methods wrap
 * a source in a CipherInputStream, so decryption happens lazily as the caller reads, and a failure
 * usually ends up as a printed stack trace and a null return.
 */
package app.crypto;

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

/**
 * The class has no instance fields, so one shared instance and a new instance per call behave the
 * same.
 */
public class EncryptedResources {

	
	/**
	 * Resolves jarPath against url, decrypts the whole resource into memory and returns it. The
	 * cipher stream comes from a second openStream call, separate from urlInput. An exception
	 * thrown during the copy loop returns the partly filled buffer. A failure before the buffer is
	 * created returns null.
	 */
	public ByteArrayOutputStream readUrlBytes(URL url, String jarPath) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		CipherInputStream cIn;
		InputStream urlInput;
		InputStreamReader urlReader;
		byte[] salt = "".getBytes();
		int iterations = 20;
		ByteArrayOutputStream out = null;
		URL u = null;
		try {
			u = new URL(url, jarPath);
			urlInput = u.openStream();
			urlReader = new InputStreamReader(urlInput);

			// The password is the first line of the decoded text. StringBufferInputStream passes
			// readLineChars only the low eight bits of each char, and readLineChars gives null
			// when that line is empty.
			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(decodeString(""))));
			String s = decodeString("");
			// The factory name and the cipher name both come from decodeString, and the key type
			// they produce must suit the cipher or init throws.
			pbeKey = SecretKeyFactory.getInstance(s)
					.generateSecret(keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			// The salt and iteration count here must equal those used when the data was encrypted,
			// otherwise the output is not the original plaintext.
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);


			cIn = new CipherInputStream(u.openStream(), cipher);
			int r;
			byte[] bc = new byte[8];
			out = new ByteArrayOutputStream();
				// A read may return fewer than 8 bytes, so only r bytes are written on each pass,
				// and -1 marks the end of the decrypted data.
				for (r = cIn.read(bc); r != -1; r = cIn
						.read(bc))

					out.write(bc, 0, r);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
	
	/**
	 * Returns a lazily decrypting stream over the named file. The file open and the cipher setup
	 * have separate try blocks, so a failed open is printed and the setup still runs. The caller
	 * owns the result, and closing it closes the file as well.
	 */
	public InputStream openFileStream(String file) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		InputStream f = null;
		byte[] salt = "".getBytes();

		int iterations = 20;
		CipherInputStream out = null;
		try {
			f = new FileInputStream(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s)
					.generateSecret(keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			out = new CipherInputStream(f, cipher);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Decrypts a file as text. Bytes pass through the cipher, then through an InputStreamReader
	 * using the platform default charset, then through a buffer for line reads. One try block
	 * covers every step, so any exception gives null.
	 */
	public BufferedReader openFileReader(File openFile) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		BufferedReader in = null;
		CipherInputStream cis = null;
		InputStream fIn = null;
		byte[] salt = "".getBytes();
		int iterations = 20;

		try {
			fIn = new FileInputStream(openFile);

			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s)
					.generateSecret(keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			cis = new CipherInputStream(fIn, cipher);

			in = new BufferedReader(new InputStreamReader(cis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	/**
	 * Works like openFileStream but takes a File. The result stays null when the key or cipher
	 * setup throws.
	 */
	public InputStream openFileInput(File openFile) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		InputStream f = null;
		byte[] salt = "".getBytes();
		int iterations = 20;
		CipherInputStream out = null;
		try {
			f = new FileInputStream(openFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s)
					.generateSecret(keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			out = new CipherInputStream(f, cipher);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Resolves jarPath against url and prints a decodeString result followed by the resolved path
	 * to standard output. It then returns a decrypting stream over the opened resource.
	 */
	public InputStream openUrlStream(URL url, String jarPath) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		InputStream urlInput;
		byte[] salt = "".getBytes();
		int iterations = 20;
		CipherInputStream out = null;
		URL u = null;
		try {
			u = new URL(url, jarPath);

		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(decodeString("") + u.getPath());
		urlInput = null;
		try {
			urlInput = u.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			out = new CipherInputStream(urlInput, cipher);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Treats jarPath as a complete URL string instead of resolving it against a base, then
	 * decrypts the opened stream.
	 */
	public InputStream openUrlStreamAt(int i, String jarPath) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		InputStream urlInput;
		byte[] salt = "".getBytes();
		int iterations = 20;
		CipherInputStream out = null;
		URL u = null;
		try {
			u = new URL(jarPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		urlInput = null;
		try {
			urlInput = u.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			out = new CipherInputStream(urlInput, cipher);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Resolves jarPath against url and returns a line reader over the decrypted text. The cipher
	 * reads from its own openStream call, not from fIn or isr.
	 */
	public BufferedReader openUrlReader(URL url, String jarPath) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		BufferedReader in = null;
		InputStreamReader isr = null;
		CipherInputStream cis = null;
		InputStream fIn = null;
		byte[] salt = "".getBytes();
		int iterations = 20;

		try {
			URL sourceUrl = new URL(url, jarPath);
			fIn = sourceUrl.openStream();
			isr = new InputStreamReader(fIn);

			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			cis = new CipherInputStream(sourceUrl.openStream(), cipher);

			in = new BufferedReader(new InputStreamReader(cis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	/**
	 * Decryption starts at whatever position the caller's stream is at, so that position must be
	 * the start of the ciphertext. Closing the returned reader also closes input.
	 */
	public BufferedReader openStreamReader(InputStream input) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		BufferedReader in = null;
		CipherInputStream cis = null;
		byte[] salt = "".getBytes();
		int iterations = 20;

		try {
			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			cis = new CipherInputStream(input, cipher);

			in = new BufferedReader(new InputStreamReader(cis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	/**
	 * Path-string form of openFileReader. A relative path resolves against the process working
	 * directory.
	 */
	public BufferedReader openPathReader(String file) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		BufferedReader in = null;
		CipherInputStream cis = null;
		InputStream fIn = null;
		byte[] salt = "".getBytes();
		int iterations = 20;

		try {
			fIn = new FileInputStream(new File(file));

			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			cis = new CipherInputStream(fIn, cipher);

			in = new BufferedReader(new InputStreamReader(cis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	public static void main(String[] args) {
		new EncryptedResources();
	}

	/**
	 * Builds the same chain as openFileReader: file, cipher, default-charset reader, buffer. Any
	 * failure returns null.
	 */
	public BufferedReader openFileBufferedReader(File openFile) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		BufferedReader in = null;
		CipherInputStream cis = null;
		InputStream fIn = null;
		byte[] salt = "".getBytes();
		int iterations = 20;

		try {
			fIn = new FileInputStream(openFile);

			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			cis = new CipherInputStream(fIn, cipher);

			in = new BufferedReader(new InputStreamReader(cis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	public static int guard;


	/**
	 * Resolves and opens a URL with no decryption, for resources stored in plain form. A failed
	 * open is printed and the result stays null.
	 */
	public InputStream openPlainUrlStream(URL jarPathUrl, String jarPath) {
		URL u = null;
		try {
			u = new URL(jarPathUrl, jarPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		InputStream urlInput = null;
		try {
			urlInput = u.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return urlInput;
	}

	/**
	 * Plain form of openFileStream: returns the raw file stream, or null when the file cannot be
	 * opened.
	 */
	public InputStream openPlainFileStream(String localPath) {
		InputStream f = null;
		try {
			f = new FileInputStream(localPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}
	
	
	// Reads one line as chars; returns null when nothing was read.
	public char[] readLineChars(InputStream s) throws IOException {
		// The buffer starts at 128 chars. remaining counts free slots and is decremented before
		// each store, so it goes negative exactly when the buffer is already full.
		char[] buffer = new char[128];
		int i = 0;
		int remaining = buffer.length;
		reading : do {
			int n;
			// LF ends the line. CR followed by LF, or by end of stream, also ends it. No
			// terminator byte is stored.
			switch (n = s.read()) {
				case 10 :
					break reading;
				case 13 :
					int next;
					// Any other byte after a CR is pushed back. The wrap replaces only the local
					// s, so the next pass reads that byte from the wrapper.
					if ((next = s.read()) != 10
							&& next != -1) {
						if (!(s instanceof PushbackInputStream)) {
							s = new PushbackInputStream(s);
						}
						((PushbackInputStream) s).unread(next);
						// a lone carriage return stays in the line
						break;
					}
				// End of stream ends the line without storing anything.
				case -1 :
					break reading;
			}
			if (--remaining < 0) {
				// Example: once 128 chars are stored, i is 128 and remaining drops to -1, so a
				// 256-char array is made. remaining becomes 256 - 128 - 1 = 127, where the extra 1
				// is the slot taken by the store that follows.
				char[] grown = new char[128 + i];
				remaining = grown.length - i - 1;
				System.arraycopy(buffer, 0, grown, 0, i);
				// The old array is filled with spaces before it is dropped, so its chars do not
				// stay in it.
				Arrays.fill(buffer, ' ');
				buffer = grown;
			}
			buffer[i++] = (char) n;
		} while (true);
		// An empty line and a stream that ends at once both give null, so callers cannot tell them
		// apart.
		if (i == 0) {
			return null;
		}
		// The result is cut to exactly i chars, and the working buffer is blanked the same way as
		// on growth.
		char[] line = new char[i];
		System.arraycopy(buffer, 0, line, 0, i);
		Arrays.fill(buffer, ' ');
		return line;
	}

	/**
	 * Decrypts the whole array in one doFinal call and returns the plaintext. If setup or
	 * decryption throws, the error is printed and null is returned.
	 */
	public byte[] decryptBytes(byte[] bytes) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		byte[] salt = "".getBytes();
		int iterations = 20;
		byte[] out = null;
		try {
			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			out = cipher.doFinal(bytes);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Decrypts text whose ciphertext bytes are stored one per char in the range 0 to 255. The
	 * plaintext bytes become a String in the platform default charset. Any exception is swallowed
	 * without printing and gives null.
	 */
	public String decryptString(String string) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		byte[] salt = "".getBytes();
		int iterations = 20;
		String out = null;
		try {
			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			// the ciphertext's bytes are carried one to a char
			out = new String(cipher.doFinal(string.getBytes("ISO-8859-1")));
		} catch (Exception e) {
		}
		return out;
	}

	/**
	 * Path-string form that wraps the cipher stream in a BufferedInputStream, which adds mark and
	 * reset support. Any failure, including a missing file, returns null.
	 */
	public BufferedInputStream openBufferedFileStream(String file) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		InputStream fIn = null;
		byte[] salt = "".getBytes();
		int iterations = 20;
		BufferedInputStream out = null;
		try {
			fIn = new FileInputStream(new File(file));

			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			CipherInputStream cis = new CipherInputStream(fIn, cipher);

			out = new BufferedInputStream(cis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * File form of openBufferedFileStream. One try block covers every step, so a missing file or a
	 * setup failure gives null.
	 */
	public BufferedInputStream openBufferedFileInput(File openFile) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		InputStream fIn = null;
		byte[] salt = "".getBytes();
		int iterations = 20;
		BufferedInputStream out = null;
		try {
			fIn = new FileInputStream(openFile);

			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			CipherInputStream cis = new CipherInputStream(fIn, cipher);

			out = new BufferedInputStream(cis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Same flow as openFileInput: the file open is guarded apart from the cipher setup, and the
	 * stream is returned undecrypted until read.
	 */
	public InputStream openFileDecryptStream(File file) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		InputStream f = null;
		byte[] salt = "".getBytes();
		int iterations = 20;
		CipherInputStream out = null;
		try {
			f = new FileInputStream(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			out = new CipherInputStream(f, cipher);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Takes a complete URL string. Parsing, opening and cipher setup each have their own try block
	 * and print their own errors.
	 */
	public InputStream openUrlInput(String url) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		InputStream urlInput = null;
		byte[] salt = "".getBytes();
		int iterations = 20;
		CipherInputStream out = null;
		URL u = null;
		try {
			u = new URL(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			urlInput = u.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			out = new CipherInputStream(urlInput, cipher);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Same steps as openBufferedFileStream. A relative path resolves against the working
	 * directory.
	 */
	public BufferedInputStream openBufferedPathStream(String path) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		InputStream fIn = null;
		byte[] salt = "".getBytes();
		int iterations = 20;
		BufferedInputStream out = null;
		try {
			fIn = new FileInputStream(new File(path));

			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			CipherInputStream cis = new CipherInputStream(fIn, cipher);

			out = new BufferedInputStream(cis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Returns a decrypted-text reader over a File. The file open and the setup share one try
	 * block, so a failure at either step returns null.
	 */
	public BufferedReader openFileLineReader(File file) {
		PBEParameterSpec paramSpec;
		PBEKeySpec keySpec;
		SecretKey pbeKey;
		Cipher cipher;
		BufferedReader in = null;
		CipherInputStream cis = null;
		InputStream fIn = null;
		byte[] salt = "".getBytes();
		int iterations = 20;

		try {
			fIn = new FileInputStream(file);

			paramSpec = new PBEParameterSpec(salt, iterations);
			keySpec = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			pbeKey = SecretKeyFactory.getInstance(s).generateSecret(
					keySpec);
			cipher = Cipher.getInstance(decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, pbeKey,
					paramSpec);
			cis = new CipherInputStream(fIn, cipher);

			in = new BufferedReader(new InputStreamReader(cis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	// XORs each char with a repeating five-value mask
	private static String decodeString(String s1) {
		if (s1.length() == 0) return s1;
		char[] chars;
		int length = (chars = s1.toCharArray()).length;
		// i1 is a phase flag. While it is set, the loop only checks whether every char is done.
		// While it is clear, the loop XORs chars[i] once and sets the flag again. So each char is
		// XORed exactly once, including for length 1, which starts with the flag clear.
		decode: for (int i = 0, i1 = (length <= 1) ? 0 : 1;;) {
			if (i1 != 0) {
				if (i >= length)
					return new String(chars);
				i1 = 0;
			} else {
				char[] target = chars;
				int i2 = i;
				while (true) {
					char c = target[i2];
					int mask;
					// The mask depends on the char's index mod 5. For example, index 7 gives 7 % 5
					// = 2, so that char is XORed with 0x26, and index 5 wraps back to 0x60.
					switch (i % 5) {
						case 0 :

							mask = 0x60;
							break;
						case 1 :
							mask = 0x10;
							break;
						case 2 :
							mask = 0x26;
							break;
						case 3 :
							mask = 0x52;

							break;
						default :
							mask = 0x47;
							break;
					}
					// XOR undoes itself, so running decodeString twice on a string returns the
					// original chars.
					target[i2] = (char) (c ^ mask);
					i++;
					if (length != 0) {
						i1 = 1;
						continue decode;
					}
					target = chars;
					i2 = length;
				}
			}
		}
	}

}
