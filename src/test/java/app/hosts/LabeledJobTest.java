/*
 * Runs LabeledJob under a real in-memory Quartz scheduler and checks that it receives its job data
 * and notifies its observers, then that toProperties works on a job that never ran.
 */
package app.hosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Observer;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

public class LabeledJobTest
{
	@Test
	public void runsUnderQuartzWithItsDataAndNotifiesItsObserver() throws Exception
	{
		// A single-thread RAMJobStore scheduler with its own instance name needs no database, and
		// skipping the update check avoids a network call at startup.
		Properties config = new Properties();
		config.setProperty( "org.quartz.scheduler.instanceName", "LabeledJobTest" );
		config.setProperty( "org.quartz.threadPool.threadCount", "1" );
		config.setProperty( "org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore" );
		config.setProperty( "org.quartz.scheduler.skipUpdateCheck", "true" );
		Scheduler scheduler = new StdSchedulerFactory( config ).getScheduler();
		final CountDownLatch notified = new CountDownLatch( 1 );
		final LabeledJob[] ran = new LabeledJob[1];
		final Observer observer = ( source, arg ) -> notified.countDown();
		// The custom job factory gives the test the instance Quartz actually runs: it attaches the
		// observer and records the job in ran.
		scheduler.setJobFactory( ( bundle, s ) -> {
			LabeledJob job = new LabeledJob();
			job.addObserver( observer );
			ran[0] = job;
			return job;
		} );
		JobDetail detail = JobBuilder.newJob( LabeledJob.class ).usingJobData( "host", "h1" ).build();
		scheduler.scheduleJob( detail, TriggerBuilder.newTrigger().startNow().build() );
		scheduler.start();
		try {
			// The latch opens when the observer is notified, and the ten-second limit keeps a
			// missing notification from hanging the test.
			assertTrue( notified.await( 10, TimeUnit.SECONDS ) );
			assertEquals( "h1", ran[0].currentContext.getJobDetail().getJobDataMap().get( "host" ) );
		} finally {
			// shutdown(true) waits for running jobs, so the worker thread does not outlive the
			// test.
			scheduler.shutdown( true );
		}
	}

	@Test
	public void aJobWhoseDataIsNotLoadedGivesItsProperties()
	{
		// Passes as long as no exception is thrown for a job that was never executed.
		new LabeledJob().toProperties();
	}
}
