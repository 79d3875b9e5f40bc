/*
 * These tests drive MainActivity under Robolectric and check, per log tag and in order, the
 * messages that the billing, analytics and native stubs write. Each test starts an activity
 * through setup, which runs its lifecycle up to resume. Answers that the stubs post to the main
 * looper are handled only when a test idles it. Online parameters are umeng.* system properties,
 * which outlive a test, so @After clears them.
 */
package com.brilevan.jjhxzs;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.List;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

import cn.cmgame.billing.api.GameInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private static List<String> log(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	private static MainActivity start()
	{
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void clearParameters()
	{
		System.clearProperty("umeng.kill");
		System.clearProperty("umeng.mmorjidi");
	}

	@Test
	public void startInitsTheSdksAndTheKillSwitchExitsAtStartAndWhenParametersArrive()
	{
		start();
		assertEquals(asList("init", "onResume"), log("UMGameAgent"));
		assertEquals(asList("initializeApp"), log("GameInterface"));
		// Without umeng.kill, the native side hears nothing at startup.
		assertEquals(asList(), log("NativeUtils"));
		System.setProperty("umeng.mmorjidi", "0");
		System.setProperty("umeng.kill", "true");
		start();
		// The logs of both starts accumulate, and the first start logged nothing here. So both
		// lines come from the second start: one from the parameter read at startup and one from
		// the listener.
		assertEquals(asList("giveExitGame true", "giveExitGame true"), log("NativeUtils"));
	}

	@Test
	public void buyReportsTheAnswerAndTheCircleShowsOnlyForFlaggedItems() throws Exception
	{
		MainActivity activity = start();
		activity.iapRequest(1);
		// Row 1's flag is off, so no dialog opens, and none had been opened before in this test.
		assertNull(ShadowDialog.getLatestDialog());
		shadowOf(getMainLooper()).idle();
		activity.iapRequest(0);
		Dialog circle = ShadowDialog.getLatestDialog();
		// The spinner is up while the bill waits; idling delivers the posted answer, and handling
		// that answer closes the spinner.
		assertTrue(circle.isShowing());
		shadowOf(getMainLooper()).idle();
		assertFalse(circle.isShowing());
		Field payResult = GameInterface.class.getDeclaredField("payResult");
		payResult.setAccessible(true);
		// payResult is private in the stub, so reflection switches its answer from 2 to 1. From
		// here on, bills come back paid.
		payResult.setInt(null, 1);
		activity.iapRequest(2);
		shadowOf(getMainLooper()).idle();
		// The logs show each row's bill code: request 1 bills 002, request 0 bills 001 and request
		// 2 bills 003.
		assertEquals(asList("initializeApp", "doBilling 002", "doBilling 001", "doBilling 003"), log("GameInterface"));
		assertEquals(asList("iapResult false 1", "iapResult false 0", "iapResult true 2"), log("NativeUtils"));
		// Only the paid purchase reaches the analytics pay call.
		assertEquals(asList("init", "onResume", "pay 6.0 buy 1 1.0 1"), log("UMGameAgent"));
	}

	@Test
	public void exitGivesTheDialogsAnswer()
	{
		MainActivity activity = start();
		activity.exitGame();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		activity.exitGame();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		// The positive button gives true and the negative button gives false.
		assertEquals(asList("giveExitGame true", "giveExitGame false"), log("NativeUtils"));
	}

	@Test
	public void musicFollowsTheRinger()
	{
		MainActivity activity = start();
		activity.requestMusic();
		((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		activity.requestMusic();
		assertEquals(asList("giveMusicOn true", "giveMusicOn false"), log("NativeUtils"));
	}

	@Test
	public void moreGamesReachTheSdk()
	{
		start().showMoreGame();
		// initializeApp comes from start(), and showMoreGame adds only the viewMoreGames call.
		assertEquals(asList("initializeApp", "viewMoreGames"), log("GameInterface"));
	}
}
