/*
 * Formats an integer as text with a space between each group of three digits.
 */
package com.dorlaro;

public class Utils {

	public static String formatScore(int value){
		String str = String.valueOf(value);
		StringBuilder sb = new StringBuilder();
		int c = 0;
		for(int i = str.length() -1 ; i >= 0; i--)
		{
			c++;
			sb.insert(0, str.charAt(i));
			// Walking from the last digit, a space goes before every third one except at the
			// start: 1234567 gives "1 234 567", 123456 gives "123 456".
			if(c % 3 == 0 && i > 0){
				sb.insert(0, ' ');
			}
		}
		return sb.toString();
	}
	
}
