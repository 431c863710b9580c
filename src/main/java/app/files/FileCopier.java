/*
 * Copies one file's bytes to another after checking both ends. The source must exist, be a regular
 * file and be readable. An existing target must be a regular file and writable, and the user must
 * confirm on standard input. A missing target needs an existing, writable parent directory, found
 * by resolveParentDir. The static copyFlag is read once per call; when set, it skips most checks
 * and stops after the first chunk.
 */
package app.files;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCopier {
	public static boolean copyFlag;

	public static void copyFile(String fromFileName, String toFileName)
			throws IOException {

		// Copying the flag into a local means a change to copyFlag during the call cannot alter
		// this call.
		boolean flag = FileCopier.copyFlag;

		File fromFile = new File(fromFileName);
		File toFile = new File(toFileName);

		FileInputStream from = null;
		FileOutputStream to = null;
		try {
			// check carries one test into the next block: each block throws if the previous test
			// failed, then loads the next test.
			boolean check = fromFile.exists();

			if (!flag) {
				if (!check) {
					throw new FileCopyException(new StringBuffer()
							.append(decodeString("")).append(fromFileName)
							.toString());
				}
				check = fromFile.isFile();
			}
			if (!flag) {
				if (!check) {
					throw new FileCopyException(new StringBuffer()
							.append(decodeString("")).append(fromFileName)
							.toString());
				}
				check = fromFile.canRead();
			}
			if (!flag) {
				if (!check) {
					throw new FileCopyException(new StringBuffer()
							.append(decodeString("")).append(fromFileName)
							.toString());
				}
				check = toFile.exists();
			}
			// Normally check now holds toFile.exists(); with the flag set it still holds
			// fromFile.exists(), so the source decides the branch.
			if (check) {
				if (!toFile.isFile()) {
					throw new FileCopyException(new StringBuffer()
							.append(decodeString("")).append(toFileName)
							.toString());
				}

				DataInputStream console = new DataInputStream(System.in);

				if (!flag) {
					if (!toFile.canWrite()) {
						throw new FileCopyException(new StringBuffer()
								.append(decodeString("")).append(toFileName)
								.toString());
					}

					System.out.print(new StringBuffer()
							.append(decodeString(""))
							.append(toFileName).append(decodeString(""))
							.toString());
					System.out.flush();
				}
				// The answer is read even when the flag is set, so an existing target always makes
				// the call wait on standard input.
				String response = console.readLine();

				if (!flag) {
					// Any answer other than the expected one aborts the copy before the target is
					// opened.
					if (!response.equals(""))

						if (!response.equals(""))
							throw new FileCopyException(decodeString(""));
				}
			} else {
				File parent = resolveParentDir(toFile);

				boolean parentOk = parent.exists();
				if (!flag) {
					if (!parentOk) {
						throw new FileCopyException(
								new StringBuffer().append(decodeString(""))
										.append(toFileName)
										.toString());
					}
					parentOk = parent.canWrite();
				}
				// This test runs whatever the flag; with the flag set, parentOk holds only
				// parent.exists().
				if (!parentOk) {
					throw new FileCopyException(new StringBuffer()
							.append(decodeString("")).append(toFileName)
							.toString());
				}
			}
			// Streams are opened only after every check, because opening the FileOutputStream
			// truncates an existing target.
			from = new FileInputStream(fromFile);
			to = new FileOutputStream(toFile);
			int bytesRead = -1;
			byte[] buffer = new byte[1024];
			while ((bytesRead = from.read(buffer)) != -1) {
				// Only bytesRead bytes are written, so a short final read such as 300 bytes sends
				// no stale buffer content.
				to.write(buffer, 0, bytesRead);

				// With the flag set, at most 1024 bytes are copied.
				if (flag)
					break;
			}
		} finally {
			// Each stream is closed in its own try, so a failing close of the source still lets
			// the target be closed; close errors are dropped.
			if (from != null) {
				try {
					from.close();
				} catch (IOException ioe) {
					// ignored
				}
			}
			if (to != null) {
				try {
					to.close();
				} catch (IOException ioe) {
					// ignored
				}
			}
		}
	}

	/**
	 * For "/tmp/a" getParent gives "/tmp". For a bare name like "a.txt" it is null, so the root is
	 * used for an absolute path, and the directory named by a system property for a relative one.
	 * With the flag set, the file itself is returned.
	 */
	private static File resolveParentDir(File thisFile) {
		boolean flag = FileCopier.copyFlag;
		String parentName = thisFile.getParent();
		return parentName != null ? new File(parentName) : (flag ? thisFile
				: thisFile.isAbsolute() ? new File(File.separator) : new File(
						System.getProperty(decodeString(""))));
	}

	/**
	 * Only the exception message is printed, with no stack trace.
	 */
	public static void main(String args[]) {
		try {
			FileCopier.copyFile(decodeString(""), decodeString(""));
		} catch (IOException ioe) {
			System.err.println(ioe.getMessage());
		}
	}

	// XOR-decodes an obfuscated string literal with a five-character key.
	private static String decodeString(String string) {
		if (string.length() == 0) return string;
		char[] cbuf = string.toCharArray();
		int j = 0, len = cbuf.length, key;
		// Each outer pass either checks the bounds or encodes one character, so every position j
		// gets the key chosen by j % 5. For example, characters 0 and 5 share a key.
		boolean cond = (len > 1);
		do {
			if (cond) {
				if (j >= len)
					break;
				cond = false;
			} else {
				do {
					switch (j % 5) {
					case 0:
						key = 'e';
						break;
					case 1:
						key = 'R';
						break;
					case 2:
						key = 'V';
						break;
					case 3:
						key = 0x0008;
						break;
					default:
						key = 'V';
						break;
					}
					cbuf[j] = (char) (cbuf[j] ^ key);
					j++;
					cond = (len != 0);
				} while (!cond);
			}
		} while (true);
		return new String(cbuf);
	}
}
