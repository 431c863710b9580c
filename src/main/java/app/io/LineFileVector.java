/*
 * Fills this Vector with a text file's lines, skipping empty lines and lines that match the
 * ignored text. When checkFlag is nonzero, it keeps only the first such line. Open or read errors
 * are printed, and any lines already added are kept.
 */
package app.io;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

public class LineFileVector extends Vector {
	public static int checkFlag;

	public LineFileVector(String fname) {
		super();

		int flag = LineFileVector.checkFlag;
		try (BufferedReader in = new BufferedReader(new FileReader(fname))) {
			String s = null;
			while ((s = in.readLine()) != null) {
				if (s.equalsIgnoreCase(""))
					continue;
				if (s.length() > 0) {
					addElement(s);
					if (flag != 0)
						break;
				}
			}
		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
}
