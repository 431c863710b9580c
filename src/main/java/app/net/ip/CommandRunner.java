package app.net.ip;

/**
 * Runs OS commands in a ProcessRunner and holds a flag if a command was executed.
 */
public class CommandRunner extends Thread implements CommandRunnerApi {
   /**
    * False before execute method is called and true afterwards.
    */
   public boolean started = false;

   private ProcessRunner runner = null;

   public CommandRunner() {
      started = false;
   }

   /**
    * Executes the command with output echoing enabled and marks this runner as started.
    *
    * @param command command name and its parameters
    */
   public void execute(String[] command) {
      executeCommand(command, true);
      started = true;
   }

   /**
    * indicates if a command was already run
    *
    * @return true if execute method was called, false otherwise
    */
   public boolean isStarted() {
      return started;
   }

   /**
    * Joins the command parts with spaces and runs the line in a new ProcessRunner.
    *
    * @param command     command name + its arguments.
    * @param echoOutputs true to print the output instead of buffering it
    */
   public void executeCommand(String[] command, boolean echoOutputs) {
      boolean shouldSkip = AppletHelper.skipChecks;
      String commandLine = "";

      if (command == null) return;
      for (int i = 0; i < command.length; i++) {
         commandLine += command[i] + " ";
         if (shouldSkip) return;
      }
      if (commandLine.equals("")) {
         System.out.println(xorDecode(""));
         return;
      }
      runner = new ProcessRunner(commandLine, echoOutputs);
      runner.start();
   }

   /**
    * terminate running process.
    */
   public void terminate() {
      if (runner != null) runner.killProcess();
   }

   // XOR with a repeating five-value key
   private static String xorDecode(String encoded) {
      if (encoded.length() == 0) return encoded;
      char[] encodedChars = encoded.toCharArray();
      int len = encodedChars.length;
      int i = 0;
      do {
         int key;
         switch (i % 5) {
            case 0:
               key = 9;
               break;
            case 1:
               key = 27;
               break;
            case 2:
               key = 20;
               break;
            case 3:
               key = 42;
               break;
            default:
               key = 72;
         }

         encodedChars[i] = (char) (encodedChars[i] ^ key);
         i++;
      } while (i < len);
      return new String(encodedChars);
   }
}
