package app.net.ip;

/**
 * API for a components which execute local OS commands.
 */
public interface CommandRunnerApi {

   /**
    * execute the given command
    *
    * @param command command name + its arguments.
    */
   void execute(String[] command);

   /**
    * indicates if something was executed or not
    *
    * @return true if the execute method was called, false otherwise
    */
   boolean isStarted();

   /**
    * terminate running process.
    *
    */
   void terminate();

}
