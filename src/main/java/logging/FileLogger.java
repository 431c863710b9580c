/*
 * Opens a buffered character writer on a file path and exposes it, so callers write through
 * getBufferedWriter and finish with close. It also carries the static stopRequested flag that
 * LogApp's loop polls.
 */
package logging;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileLogger {
    public String path;
    public File file;
    public FileWriter fileWriter;
    public BufferedWriter bufferedWriter;

    /**
     * When append is true, existing file contents are kept; when it is false, the file is
     * truncated. If opening fails, the trace is printed and bufferedWriter stays null.
     */
    public FileLogger(String path, boolean append){
        this.path = path;
        File file = new File(this.path);

        try {
            this.bufferedWriter = new BufferedWriter(new FileWriter(this.path, append));
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.file = file;
    }

    /**
     * Behaves like passing append false, so an existing file is truncated when it is opened.
     */
    public FileLogger(String path){
        this.path = path;
        File file = new File(this.path);

        try {
            this.bufferedWriter = new BufferedWriter(new FileWriter(this.path, false));
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.file = file;
    }

    public String getPath() {
        return this.path;
    }

    public File getFile() {
        return this.file;
    }

    public void close() {
        try {
            this.bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public BufferedWriter getBufferedWriter() {
        return this.bufferedWriter;
    }

    public static int stopRequested;
}
