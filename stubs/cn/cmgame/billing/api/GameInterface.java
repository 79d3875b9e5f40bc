// Stand-in for China Mobile's game billing SDK: every bill is answered unpaid (2).
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Billing replies are posted to the main looper rather than given at once. isMusicEnabled reads
 * the ringer mode through the context stored by initializeApp, so initializeApp must run first.
 */
public class GameInterface
{
	public interface IPayCallback
	{
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback
	{
		void onConfirmExit();

		void onCancelExit();
	}

	private static final String TAG = "GameInterface";
	private static int payResult = 2;
	private static Context context;

	public static void initializeApp(Activity activity)
	{
		Log.i(TAG, "initializeApp");
		context = activity.getApplicationContext();
	}

	public static void doBilling(Context ctx, boolean useSms, boolean isRepeated, final String billingIndex, String cpParam, final IPayCallback callback)
	{
		Log.i(TAG, "doBilling " + billingIndex);
		new Handler(Looper.getMainLooper()).post(() -> callback.onResult(payResult, billingIndex, null));
	}

	public static void exit(Activity activity, final GameExitCallback callback)
	{
		new AlertDialog.Builder(activity)
			.setMessage("Exit the game?")
			.setPositiveButton("Exit", (dialog, which) -> callback.onConfirmExit())
			.setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit())
			.show();
	}

	public static boolean isMusicEnabled()
	{
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		return audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}

	public static void viewMoreGames(Context ctx)
	{
		Log.i(TAG, "viewMoreGames");
	}
}
