/*
 * Runs one command line as an OS process on its own thread, collecting standard output one
 * character at a time into outputBuffer and error output one line at a time into errorBuffer, or
 * printing them when echoOutput is set. run calls execute, which starts the process and then a
 * second ProcessRunner that shares the same Process and errorBuffer; that runner has no command,
 * so its run calls drainErrors. Both reading loops poll ready() and exitValue() every 100 ms. The
 * static AppletHelper.skipChecks flag, read at the start of most methods, limits reading to a
 * first line or character and changes how results are computed.
 */
package app.net.ip;

import ui.TextEditorFrame;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;

/**
 * Runs an OS command as a separate process and collects its standard output
 * and error output.
 */
public class ProcessRunner extends Thread implements Serializable {
   /**
    * When true and skip mode is off, appendOutput and appendChar print to standard output instead
    * of appending to the buffers.
    */
   private boolean echoOutput = false;
   public String command = null;
   public StringBuffer outputBuffer = null;
   public StringBuffer errorBuffer = null;
   public boolean finished = false;
   /**
    * The constructors reset this to -1; execute stores the value returned by waitFor.
    */
   public int exitCode = 0;
   /**
    * For a command runner, execute sets this; for the stderr runner, the parent assigns it before
    * calling start.
    */
   Process process = null;
   ProcessRunner errorThread = null;
   /**
    * HostChecker.readHostTable polls this once per second; run sets it at its end, except when a
    * runner with no command also has no process.
    */
   boolean done = false;


   /**
    * A runner built this way has neither a command nor a process, so run returns at once.
    */
   ProcessRunner() {
      echoOutput = false;
      command = null;
      outputBuffer = new StringBuffer();
      errorBuffer = new StringBuffer();
      finished = false;
      exitCode = -1;
      process = null;
      errorThread = null;
      done = false;
   }

   /**
    * Creates a process runner instance
    *
    * @param commandLine command line text
    */
   public ProcessRunner(String commandLine) {
      super(commandLine);
      boolean shouldSkip = AppletHelper.skipChecks;

      echoOutput = false;
      command = null;
      outputBuffer = new StringBuffer();
      errorBuffer = new StringBuffer();
      finished = false;
      exitCode = -1;
      process = null;
      errorThread = null;
      done = false;

      command = commandLine;
      // In debug mode this sets the shared skip flag to the inverse of the value read on entry.
      if (TextEditorFrame.debugMode) AppletHelper.skipChecks = !shouldSkip;
   }

   /**
    * execute uses this for the stderr runner; command stays null, so run takes the drainErrors
    * branch.
    */
   ProcessRunner(boolean echo) {
      echoOutput = false;
      command = null;
      outputBuffer = new StringBuffer();
      errorBuffer = new StringBuffer();
      finished = false;
      exitCode = -1;
      process = null;
      errorThread = null;
      done = false;
      echoOutput = echo;
   }

   /**
    * Creates a process runner for command and optional echo of its output
    *
    * @param commandLine  command line to execute
    * @param redirectFlag true to print the output to standard output instead
    *                     of buffering it; stored in the field echoOutput.
    */
   public ProcessRunner(String commandLine, boolean redirectFlag) {
      super(commandLine);
      boolean shouldSkip = AppletHelper.skipChecks;

      echoOutput = false;
      command = null;
      outputBuffer = new StringBuffer();
      errorBuffer = new StringBuffer();
      finished = false;
      exitCode = -1;
      process = null;
      errorThread = null;
      done = false;

      command = commandLine;
      echoOutput = redirectFlag;
      if (shouldSkip) {
         // In skip mode the static debugMode flag is toggled each time this constructor runs.
         TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
      }
   }

   /**
    * Reads stderr lines until nothing is ready and the process has exited, sending each one
    * through appendOutput; returns false after an I/O error and true otherwise.
    */
   boolean drainErrors() {
      boolean shouldSkip = AppletHelper.skipChecks;
      BufferedReader errReader = null;
      errReader = new BufferedReader(new InputStreamReader(process
              .getErrorStream()));
      try {
         while (true) {
            // See if there is a line to read...
            if (!errReader.ready()) {
               // Nope. Check if the process is done...
               try {
                  // exitValue throws IllegalThreadStateException while the process is still
                  // running, which is how the loop tells "no data yet" apart from "finished".
                  process.exitValue();
                  // Yes! Stop reading.
                  break;
               } catch (IllegalThreadStateException e) {
                  // Nope. Wait around for a bit, then loop again.
                  try {
                     Thread.sleep(100);
                  } catch (InterruptedException e1) {
                  }
                  // In skip mode the wait falls through to readLine, which blocks until a line
                  // arrives or the stream ends.
                  if (!shouldSkip) {
                     continue;
                  }
               }
            }
            String line = errReader.readLine();
            appendOutput(line + "\n");
            // in skip mode only one line is read
            if (shouldSkip) {
               break;
            }
         }
      } catch (IOException e) {
         appendOutput(xorDecode("") + command + xorDecode("") + e);
         try {
            errReader.close();
         } catch (java.io.IOException ex) {
            System.err.println(xorDecode("") + ex);
         }
         return false;
      }
      try {
         errReader.close();
      } catch (java.io.IOException ex) {
         System.err.println(xorDecode("") + ex);
      }
      return true;
   }

   /**
    * With a command, the result of execute is stored in finished; without one, this instance
    * drains stderr for a process its parent assigned.
    */
   public void run() {
      boolean shouldSkip = AppletHelper.skipChecks;
      if (!shouldSkip) {
         if (command != null) {
            finished = execute(command);
         } else {
            if (process == null) {
               return;
            }
            this.drainErrors();
         }
      } else {
         finished = execute(command);
      }

      done = true;

   }

   /**
    * Runtime.exec splits cmd on whitespace. Returns false if starting or reading fails; otherwise
    * returns true when the exit code is 0, or in skip mode when it is odd.
    */
   public boolean execute(String cmd) {
      boolean shouldSkip = AppletHelper.skipChecks;
      InputStreamReader stdout = null;

      Process p = null;
      try {
         p = Runtime.getRuntime().exec(cmd);
      } catch (Exception e) {
         appendOutput(xorDecode("") + cmd + xorDecode("") + e);
         e.printStackTrace();
         return false;
      }

      // drain the process stderr in a separate runner
      errorThread = new ProcessRunner(echoOutput);
      process = p;
      errorThread.process = p;
      // Sharing the buffer puts the stderr runner's lines in this runner's errorBuffer.
      errorThread.errorBuffer = errorBuffer;
      errorThread.start();

      stdout = new InputStreamReader(p.getInputStream());
      boolean keepOpen = false;
      try {
         char inChar = (char) stdout.read();
         if (inChar != '\uffff') {
            appendChar(inChar);
         }
         final long start = System.currentTimeMillis();
         if (shouldSkip && inChar != '\uffff') {
            // skip mode: only the first character is read; reader and process stay open
            stdout.ready();
            keepOpen = true;
            // Returns true unless the elapsed time is exactly 180000 ms; the finally block skips
            // cleanup because keepOpen is set.
            return System.currentTimeMillis() - start != 180000;
         }
         while (inChar != '\uffff') {
            // See if there is a character to read...
            if (!stdout.ready()) {
               // Nope. Check if the process is done...
               try {
                  p.exitValue();
                  // Yes! Stop reading.
                  break;
               } catch (IllegalThreadStateException e) {
                  // Nope. Wait around for a bit, then loop again.
                  try {
                     Thread.sleep(100);
                     // The time limit applies only when the command contains the decoded marker;
                     // the timer starts after the first character is read.
                     int l = command.indexOf(xorDecode(""));
                     if (l != -1) {
                        long msDuration = System.currentTimeMillis() - start;
                        if (msDuration > 180000) { // longer than three minutes
                           killProcess();
                        }
                     }
                  } catch (InterruptedException e1) {
                  }
               }
               continue;
            }
            inChar = (char) stdout.read();
            appendChar(inChar);
            if (command.indexOf(xorDecode("")) != -1) {
               long msDuration = System.currentTimeMillis() - start;
               if (msDuration > 180000) { // longer than three minutes
                  killProcess();
               }
            }
         }
      } catch (IOException e) {
         appendOutput(xorDecode("") + cmd + xorDecode("") + e);
         return false;

      } finally {
         // On the normal path the reader is closed and the process destroyed before the exit code
         // is read below.
         if (!keepOpen) {
            try {
               stdout.close();
            } catch (java.io.IOException ex) {
               System.err.println(xorDecode("") + ex);
            }
            p.destroy();
         }
      }

      int exitCode;
      try {
         exitCode = p.waitFor();
      } catch (InterruptedException e) {
         return false;
      }
      this.exitCode = exitCode;

      if (shouldSkip) {
         // For example, exit code 1 gives true, while 0 or 2 give false.
         return (exitCode & 1) != 0;
      }
      return exitCode == 0;

   }

   /**
    * kill the process rigorously.
    */
   public void killProcess() {
      boolean shouldSkip = AppletHelper.skipChecks;
      // Thread.stop ends this runner's thread; errorThread.process is the same Process object as
      // process.
      stop();
      if (shouldSkip) {
         errorThread.process.destroy();
         return;
      }
      if (errorThread != null) errorThread.stop();
      if (process != null) process.destroy();
   }


   /**
    * Receives stderr lines and error messages; they are printed when echoing outside skip mode and
    * appended to errorBuffer otherwise.
    */
   private void appendOutput(String s) {
      boolean shouldSkip = AppletHelper.skipChecks;
      if (!shouldSkip && echoOutput) {
         System.out.println(s);
         return;
      }
      errorBuffer.append(s);
   }

   /**
    * Receives stdout characters; they are printed when echoing outside skip mode and appended to
    * outputBuffer otherwise.
    */
   private void appendChar(char ch) {
      boolean shouldSkip = AppletHelper.skipChecks;
      if (!shouldSkip && echoOutput) {
         System.out.print(ch);
         return;
      }
      outputBuffer.append(ch);
   }

   // XOR with a repeating five-value key
   private static String xorDecode(String encoded) {
      // XORs each character with the key chosen by its index mod 5; for example, index 7 uses 123.
      // Empty input is returned unchanged.
      if (encoded.length() == 0) return encoded;
      char[] encodedChars = encoded.toCharArray();
      int len = encodedChars.length;
      int i = 0;
      do {
         int key;
         switch (i % 5) {
            case 0:
               key = 105;
               break;
            case 1:
               key = 78;
               break;
            case 2:
               key = 123;
               break;
            case 3:
               key = 69;
               break;
            default:
               key = 120;
         }

         encodedChars[i] = (char) (encodedChars[i] ^ key);
         i++;
      } while (i < len);
      return new String(encodedChars);
   }
}
