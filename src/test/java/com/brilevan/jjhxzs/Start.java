/*
 * This launches MainActivity through setup with the log output sent to standard output, so the
 * startup calls can be watched. It asserts nothing.
 */
package com.brilevan.jjhxzs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start()
	{
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivity.class).setup();
	}
}
