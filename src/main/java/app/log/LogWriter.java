/*
 * Each construction opens the file for appending, writes one line and closes the file; I/O
 * failures are printed, not thrown.
 */
package app.log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Appends one line to a log file.
 */
public class LogWriter {

    public LogWriter(String filePath, String line) {
        try (PrintWriter out = new PrintWriter(new FileWriter(filePath, true))) {
            out.println(line);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
