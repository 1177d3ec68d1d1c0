/*
 * Returns a random firework colour: a hue from 0 to 355 degrees, with saturation and brightness
 * picked by branch, converted to an ARGB int by Color.HSVToColor.
 */
package com.galvaro.jufun.particle;

import android.graphics.Color;

import java.util.Random;

public final class FireworksColor {
	
	private static final Random random = new Random();
	
	public static final int getFireworksColor() {
		int type = random.nextInt(1);
		
		float h = random.nextInt(356);
		float s = 0.4f;
		float v = 1f;
		
		if (type == 0) {
			
			s = (0 + random.nextInt(0 + 40)) / 100f;
			v = 1f;
			
		}else {
			
			s = 0.4f;
			v = (0 + random.nextInt(0 + 96)) / 100f;
			
		}
		
		return Color.HSVToColor(new float[] { h, s, v });
	}

}
