/*
 * Before anything else, the activity loads the shop table from an asset named by the subclass,
 * then shows a spinner during purchases as that table says. Subclasses supply the payment file,
 * the current shop index and the actions the game asks for. onCreate must run before
 * showCircleProgressDialog, because Payment's table is only filled there.
 */
package com.brilevan.needImpl;

import java.io.IOException;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.brilevan.payment.Payment;

// Takes the place of the cocos2d-x 2.2.3 engine's activity, which is not rebuilt: the native game calls these methods.
public abstract class Cocos2d_2_2_3_Activity extends Activity
{
	/**
	 * This is set only when a flagged item is requested, and it keeps pointing at the last dialog
	 * after that dialog is dismissed.
	 */
	private ProgressDialog circle;

	public abstract void iapRequest(int index);

	public abstract void exitGame();

	public abstract void requestMusic();

	public abstract void showMoreGame();

	public abstract String getPaymentFile();

	public abstract int getNShopIndex();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			Payment.load(getAssets().open(getPaymentFile()));
		}
		catch (IOException e)
		{
			// If the asset can't be opened, only the trace is printed and Payment keeps whatever
			// table it held before. On a first run that table is empty, so every later lookup
			// throws IndexOutOfBoundsException.
			e.printStackTrace();
		}
	}

	@SuppressWarnings("deprecation")
	public void showCircleProgressDialog()
	{
		if (Payment.getShowCircle(getNShopIndex()))
		{
			// This four-argument overload shows an indeterminate dialog with no title or message.
			// MainActivityTest shows it closing once the billing answer has been handled on the
			// main looper.
			circle = ProgressDialog.show(this, null, null, true);
		}
	}

	public void dismissCircleProgressDialog()
	{
		// This needs a dialog shown earlier, because circle stays null until some flagged item has
		// been requested.
		circle.dismiss();
	}
}
