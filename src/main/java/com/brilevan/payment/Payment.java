/*
 * The shop table lives in one static list shared by every caller. load replaces it from a UTF-8
 * stream, and each getter reads one column of a row, with rows in file order.
 */
package com.brilevan.payment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

// The shop's items, one a line of the payment file: bill code, fee, show-circle flag.
public class Payment
{
	private static List<String[]> items = new ArrayList<String[]>();

	public static void load(InputStream in) throws IOException
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		// Clearing first makes a second load replace the table instead of appending to it.
		items.clear();
		String line;
		while ((line = reader.readLine()) != null)
		{
			// split drops trailing empty fields, so a row such as "003,1.0," has only two columns,
			// and getShowCircle on it throws.
			items.add(line.split(","));
		}
		reader.close();
	}

	public static String getBillCode(int index)
	{
		return items.get(index)[0];
	}

	public static double getFeiYong(int index)
	{
		return Double.parseDouble(items.get(index)[1]);
	}

	public static boolean getShowCircle(int index)
	{
		// Only "true", in any letter case, gives true; any other text gives false.
		return Boolean.parseBoolean(items.get(index)[2]);
	}
}
