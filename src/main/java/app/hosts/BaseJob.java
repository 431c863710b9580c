/*
 * Runs as a Quartz job: execute stores the context and calls executeJob, which copies the job data
 * map into Properties, passes four values to the setters through applyProperties, and then runs
 * the subclass's doWork. toProperties goes the other way, writing the four values under property
 * keys and passing them through the filterProperties hook. Observers can be notified through the
 * Observable base. The static counter is shared by every instance: while it is zero loadJobData
 * applies the data, and toProperties raises it when TextEditorFrame.debugMode is set.
 */
package app.hosts;

import ui.TextEditorFrame;

import java.util.Observable;
import java.util.Properties;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public abstract class BaseJob extends Observable implements Job
{
  public String firstValue = decode(""),
     secondValue = decode(""), thirdValue = decode("") ,fourthValue = decode("");
  /**
   * Set by execute and read by loadJobData, so execute must run before the job data can be loaded.
   */
  public JobExecutionContext jobContext;

  /**
   * Static, so one value is shared by this class and every subclass; LabeledJob reads it as
   * BaseJob.counter.
   */
  public static int counter = 0;
  public BaseJob() {}

  public void execute(JobExecutionContext cxt) throws JobExecutionException
  {
    jobContext = cxt;
    try
    {
      executeJob();
    }
    catch (Exception e)
    {
      // Any Exception from the job is printed and swallowed, so the scheduler gets no
      // JobExecutionException from this method.
      e.printStackTrace();
    }
  }

  public String getSecondValue() {
    return secondValue;
  }
  public void setSecondValue(String SecondValue) {
    this.secondValue = SecondValue;
  }
  public String getThirdValue() {
    return thirdValue;
  }
  public void setThirdValue(String ThirdValue) {
    this.thirdValue = ThirdValue;
  }

  /**
   * With counter at 1, only the first key is put before the method returns, so applyProperties is
   * skipped and the fields keep their old values.
   */
  public void loadJobData(){

    Properties prop;

    int guard = counter;
    prop = new Properties();
    JobExecutionContext context = jobContext;
    if(guard == 0) {

      // A null context only prints a message, and the getJobDetail call below then throws, which
      // execute catches.
      if(context == null) {
        System.out.println(decode(""));
      }
      context = jobContext;
    }

    String[] keys =
      context.getJobDetail().getJobDataMap().getKeys();

    for(int i = 0; i < keys.length; i++) {

      prop.put(keys[i],
               jobContext.getJobDetail().getJobDataMap().get(keys[i]));
      if(guard != 0) {
        return;
      }
    }
    applyProperties(prop);
  }

  /**
   * getProperty returns null for a key that is absent or holds a non-String value, so the matching
   * field becomes null.
   */
  public void applyProperties(Properties prop){
    setFirstValue(
         prop.getProperty(decode("")));
    setFourthValue(prop.getProperty(decode("")));
    setThirdValue(prop.getProperty(decode("")));
    setSecondValue(prop.getProperty(decode("")));
    onPropertiesApplied(prop);

  }

  public void onPropertiesApplied(Properties prop) {  }

  public void executeJob() {
    loadJobData();
    doWork(); 
  }
  
  /**
   * Properties is a Hashtable, so put throws NullPointerException if any getter returns null.
   */
  public Properties toProperties(){
    int guard = counter;
    Properties prop = new Properties();
    prop.put(decode(""), getFirstValue());
    prop.put(decode(""), getFourthValue());
    prop.put(decode(""), getSecondValue());
    prop.put(decode(""), getThirdValue());

    Properties filtered = filterProperties(prop);
    // In debug mode each call raises the shared counter by one, so later loadJobData calls stop
    // after the first key.
    if(TextEditorFrame.debugMode) {
      guard++;
      counter = guard;
    }
    return filtered;
  }

  public Properties filterProperties(Properties prop){
    return(prop);

  }


  public abstract void doWork();



  public String getFourthValue() {
    return fourthValue;
  }



  public String getFirstValue() {
    return firstValue;
  }


  public void setFourthValue(String FourthValue) {
    this.fourthValue = FourthValue;
  }


  public void setFirstValue(String FirstValue) {
    this.firstValue = FirstValue;
  }
	/**
	 * Returns empty input unchanged; otherwise each char is XORed with a key chosen by its index
	 * mod 5, so two applications restore the text.
	 */
	private static String decode(String text) {
		if (text.length() == 0) return text;
		char[] chars = text.toCharArray();
		int length = chars.length;
		int i = 0;
		// XOR with a repeating five-value key
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 0x2e;
					break;
				case 1:
					key = 0x3e;
					break;
				case 2:
					key = 0x17;
					break;
				case 3:
					key = 0x41;
					break;
				default:
					key = 0x2b;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < length);
		return new String(chars);
	}
}
