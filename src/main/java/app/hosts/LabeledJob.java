/*
 * A job subclass that overrides every accessor so the four values live in its own fields, and the
 * BaseJob fields keep their initial values. It keeps its own context in currentContext, which
 * execute sets, while BaseJob.jobContext stays unassigned. Loading follows BaseJob's logic and
 * also reads the shared BaseJob.counter. Its applyProperties does not call onPropertiesApplied,
 * and its toProperties skips filterProperties and leaves the counter alone. doWork prints the
 * fourth value and then notifies observers.
 */
package app.hosts;

import java.io.Serializable;
import java.util.Properties;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Sous-classe implémentant la manipulation de base des données sous la
 * forme de propriétés.
 * 
 * @see org.quartz.Job
 */
public class LabeledJob extends BaseJob implements Serializable, Job{
	/**
	 * Only title has an initializer, so the other three stay null until applyProperties runs, and
	 * toProperties leaves them out until then.
	 */
	String firstLabel, fourthLabel, secondLabel, title = decode("");
	/**
	 * loadJobData reads this field and not BaseJob.jobContext, so execute here must be the entry
	 * point.
	 */
	public JobExecutionContext currentContext;
	/**
	* Constructeur vide requis par défaut par le scheduler.
	*/
	public LabeledJob(){
	}

	public void execute(JobExecutionContext cxt) throws JobExecutionException{
		currentContext = cxt;
		try{
			executeJob();
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	public String getSecondValue(){
		return secondLabel;
	}

	public void setSecondValue(String SecondValue){
		this.secondLabel = SecondValue;
	}

	public String getThirdValue(){
		return title;
	}

	public void setThirdValue(String ThirdValue){
		this.title = ThirdValue;
	}

	public void loadJobData(){

		// The shared static is read once per call. A nonzero value makes the loop stop after the
		// first key, without applying anything.
		int guard = BaseJob.counter;
		Properties prop = new Properties();
		JobExecutionContext context = currentContext;
		if (guard == 0) {
			if (context == null) {
	 			System.out.println(decode(""));
			}
			context = currentContext;
		}
		String[] keys =
			 context.getJobDetail().getJobDataMap().getKeys();
		for(int i = 0; i < keys.length; i++) {
			prop.put(keys[i],
				 currentContext.getJobDetail().getJobDataMap().get(keys[i]));
			if (guard != 0) {
				return;
			}
		}
		applyProperties(prop);
	 }

	/**
	 * These four setters are this class's overrides, so the values land in the label fields and
	 * not in the inherited ones.
	 */
	public void applyProperties(Properties prop){

	 setFirstValue(prop.getProperty(decode("")));
		setFourthValue(prop.getProperty(decode("")));
		setThirdValue(prop.getProperty(decode("")));
		setSecondValue(prop.getProperty(decode("")));
	}

	public void executeJob(){
		loadJobData();
		doWork();
	}

	/**
	 * Unlike BaseJob, this version does not call filterProperties and does not change the counter.
	 */
	public Properties toProperties(){
		Properties prop = new Properties();
		// a value not loaded is left out, as Properties takes no null
		if (getFirstValue() != null) prop.put(decode(""), getFirstValue());
		if (getFourthValue() != null) prop.put(decode(""), getFourthValue());
		if (getSecondValue() != null) prop.put(decode(""), getSecondValue());
		if (getThirdValue() != null) prop.put(decode(""), getThirdValue());
		return prop;
	}

	public void doWork(){
	 System.out.println(decode("") + getFourthValue());
	 // Observable only delivers notifications when the changed flag is set, so setChanged must
	 // come first; observers receive null as the argument.
	 setChanged();
		notifyObservers(null);
	}

	public String getFourthValue(){
		return fourthLabel;
	}

	public String getFirstValue(){
		return firstLabel;
	}

	public void setFourthValue(String FourthValue){
		this.fourthLabel = FourthValue;
	}

	public void setFirstValue(String FirstValue){
		this.firstLabel = FirstValue;
	}
	/**
	 * Same scheme as BaseJob's helper with its own key: empty input comes back unchanged, and
	 * applying it twice restores the text.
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
					key = 0x41;
					break;
				case 1:
					key = 0x4f;
					break;
				case 2:
					key = 0x45;
					break;
				case 3:
					key = 0x55;
					break;
				default:
					key = 0x15;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < length);
		return new String(chars);
	}
}
