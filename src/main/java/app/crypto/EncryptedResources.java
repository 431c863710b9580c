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

public class EncryptedResources {

	
	public ByteArrayOutputStream readUrlBytes(URL url, String jarPath) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		CipherInputStream VAR_CIPHER_IS;
		InputStream VAR_IS;
		InputStreamReader VAR_ISR;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;
		ByteArrayOutputStream out = null;
		URL u = null;
		try {
			u = new URL(url, jarPath);
			VAR_IS = u.openStream();
			VAR_ISR = new InputStreamReader(VAR_IS);

			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s)
					.generateSecret(VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);


			VAR_CIPHER_IS = new CipherInputStream(u.openStream(), VAR_CIPHER);
			int r;
			byte[] bc = new byte[8];
			out = new ByteArrayOutputStream();
				for (r = VAR_CIPHER_IS.read(bc); r != -1; r = VAR_CIPHER_IS
						.read(bc))

					out.write(bc, 0, r);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
	
	public InputStream openFileStream(String file) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		InputStream f = null;
		byte[] arr = "".getBytes();

		int MY_ITR = 20;
		CipherInputStream out = null;
		try {
			f = new FileInputStream(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s)
					.generateSecret(VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			out = new CipherInputStream(f, VAR_CIPHER);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	public BufferedReader openFileReader(File openFile) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		BufferedReader in = null;
		CipherInputStream cis = null;
		InputStream vsv = null;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;

		try {
			vsv = new FileInputStream(openFile);

			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s)
					.generateSecret(VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			cis = new CipherInputStream(vsv, VAR_CIPHER);

			in = new BufferedReader(new InputStreamReader(cis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	public InputStream openFileInput(File openFile) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		InputStream f = null;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;
		CipherInputStream out = null;
		try {
			f = new FileInputStream(openFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s)
					.generateSecret(VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			out = new CipherInputStream(f, VAR_CIPHER);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	public InputStream openUrlStream(URL url, String jarPath) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		InputStream VAR_IS;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;
		CipherInputStream out = null;
		URL u = null;
		try {
			u = new URL(url, jarPath);

		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(decodeString("") + u.getPath());
		VAR_IS = null;
		try {
			VAR_IS = u.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			out = new CipherInputStream(VAR_IS, VAR_CIPHER);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	public InputStream openUrlStreamAt(int i, String jarPath) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		InputStream VAR_IS;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;
		CipherInputStream out = null;
		URL u = null;
		try {
			u = new URL(jarPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		VAR_IS = null;
		try {
			VAR_IS = u.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			out = new CipherInputStream(VAR_IS, VAR_CIPHER);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	public BufferedReader openUrlReader(URL url, String jarPath) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		BufferedReader in = null;
		InputStreamReader isr = null;
		CipherInputStream cis = null;
		InputStream vsv = null;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;

		try {
			URL vsf = new URL(url, jarPath);
			vsv = vsf.openStream();
			isr = new InputStreamReader(vsv);

			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			cis = new CipherInputStream(vsf.openStream(), VAR_CIPHER);

			in = new BufferedReader(new InputStreamReader(cis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	public BufferedReader openStreamReader(InputStream VAR_IS) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		BufferedReader in = null;
		CipherInputStream cis = null;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;

		try {
			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			cis = new CipherInputStream(VAR_IS, VAR_CIPHER);

			in = new BufferedReader(new InputStreamReader(cis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	public BufferedReader openPathReader(String file) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		BufferedReader in = null;
		CipherInputStream cis = null;
		InputStream vsv = null;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;

		try {
			vsv = new FileInputStream(new File(file));

			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			cis = new CipherInputStream(vsv, VAR_CIPHER);

			in = new BufferedReader(new InputStreamReader(cis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	public static void main(String[] args) {
		new EncryptedResources();
	}

	public BufferedReader openFileBufferedReader(File openFile) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		BufferedReader in = null;
		CipherInputStream cis = null;
		InputStream vsv = null;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;

		try {
			vsv = new FileInputStream(openFile);

			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			cis = new CipherInputStream(vsv, VAR_CIPHER);

			in = new BufferedReader(new InputStreamReader(cis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	public static int guard;


	public InputStream openPlainUrlStream(URL jarPathUrl, String jarPath) {
		URL u = null;
		try {
			u = new URL(jarPathUrl, jarPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		InputStream VAR_IS = null;
		try {
			VAR_IS = u.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return VAR_IS;
	}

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
		char[] buffer = new char[128];
		int i = 0;
		int remaining = buffer.length;
		block7 : do {
			int n;
			switch (n = s.read()) {
				case 10 :
					break block7;
				case 13 :
					int VAR_RES;
					if ((VAR_RES = s.read()) != 10
							&& VAR_RES != -1) {
						InputStream VAR_SRC = s;
						if (!(VAR_SRC instanceof PushbackInputStream)) {
							s = new PushbackInputStream(s);
						}
						((PushbackInputStream) s).unread(VAR_RES);
						// a lone carriage return stays in the line
						break;
					}
				case -1 :
					break block7;
			}
			if (--remaining < 0) {
				char[] grown = new char[128 + i];
				remaining = grown.length - i - 1;
				System.arraycopy(buffer, 0, grown, 0, i);
				Arrays.fill(buffer, ' ');
				buffer = grown;
			}
			buffer[i++] = (char) n;
		} while (true);
		if (i == 0) {
			return null;
		}
		char[] line = new char[i];
		System.arraycopy(buffer, 0, line, 0, i);
		Arrays.fill(buffer, ' ');
		return line;
	}

	public byte[] decryptBytes(byte[] bytes) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;
		byte[] out = null;
		try {
			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			out = VAR_CIPHER.doFinal(bytes);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	public String decryptString(String string) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		byte[] ba = "".getBytes();
		int MY_ITR = 20;
		String out = null;
		try {
			VARIABLE_NAME = new PBEParameterSpec(ba, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			// the ciphertext's bytes are carried one to a char
			out = new String(VAR_CIPHER.doFinal(string.getBytes("ISO-8859-1")));
		} catch (Exception e) {
		}
		return out;
	}

	public BufferedInputStream openBufferedFileStream(String file) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		InputStream vsv = null;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;
		BufferedInputStream out = null;
		try {
			vsv = new FileInputStream(new File(file));

			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			CipherInputStream cis = new CipherInputStream(vsv, VAR_CIPHER);

			out = new BufferedInputStream(cis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	public BufferedInputStream openBufferedFileInput(File openFile) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		InputStream vsv = null;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;
		BufferedInputStream out = null;
		try {
			vsv = new FileInputStream(openFile);

			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			CipherInputStream cis = new CipherInputStream(vsv, VAR_CIPHER);

			out = new BufferedInputStream(cis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	public InputStream openFileDecryptStream(File file) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		InputStream f = null;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;
		CipherInputStream out = null;
		try {
			f = new FileInputStream(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			out = new CipherInputStream(f, VAR_CIPHER);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	public InputStream openUrlInput(String url) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		InputStream VAR_IS = null;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;
		CipherInputStream out = null;
		URL u = null;
		try {
			u = new URL(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			VAR_IS = u.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			out = new CipherInputStream(VAR_IS, VAR_CIPHER);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	public BufferedInputStream openBufferedPathStream(String path) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		InputStream vsv = null;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;
		BufferedInputStream out = null;
		try {
			vsv = new FileInputStream(new File(path));

			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			CipherInputStream cis = new CipherInputStream(vsv, VAR_CIPHER);

			out = new BufferedInputStream(cis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	public BufferedReader openFileLineReader(File file) {
		PBEParameterSpec VARIABLE_NAME;
		PBEKeySpec VAR_PBE;
		SecretKey VAR_SKEY;
		Cipher VAR_CIPHER;
		BufferedReader in = null;
		CipherInputStream cis = null;
		InputStream vsv = null;
		byte[] arr = "".getBytes();
		int MY_ITR = 20;

		try {
			vsv = new FileInputStream(file);

			VARIABLE_NAME = new PBEParameterSpec(arr, MY_ITR);
			VAR_PBE = new PBEKeySpec(readLineChars(
					new StringBufferInputStream(
							decodeString(""))));
			String s = decodeString("");
			VAR_SKEY = SecretKeyFactory.getInstance(s).generateSecret(
					VAR_PBE);
			VAR_CIPHER = Cipher.getInstance(decodeString(""));
			VAR_CIPHER.init(Cipher.DECRYPT_MODE, VAR_SKEY,
					VARIABLE_NAME);
			cis = new CipherInputStream(vsv, VAR_CIPHER);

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
