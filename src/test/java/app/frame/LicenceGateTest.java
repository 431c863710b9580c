/*
 * Checks that MainFrame.checkLicense and TrialChecker.checkTrial both answer false when the files
 * they read are absent.
 */
package app.frame;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import app.gui.TrialChecker;

/**
 * Without their files (whose names are blank hidden strings) the licence and trial checks refuse.
 */
public class LicenceGateTest
{
	@Test
	public void theLicenceCheckRefusesWithoutItsFile()
	{
		assertFalse( MainFrame.checkLicense() );
	}

	@Test
	public void theTrialCheckRefusesWithoutItsFile()
	{
		assertFalse( TrialChecker.checkTrial( "", 1728030172L ) );
	}
}
