/*
 * Maps text styles to typefaces; only the nested Builder can fill the map, since the constructor
 * is private.
 */
package com.galvaro.jufun.common.typeface;

import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * The typefaces to use per text style (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC).
 */
public class TypefaceCollection {

	private final SparseArray<Typeface> typefaces = new SparseArray<Typeface>(4);

	private TypefaceCollection() {
	}

	public Typeface getTypeface(int style) {
		Typeface typeface = typefaces.get(style);
		// A style with no entry falls back to the NORMAL typeface, e.g. an unset BOLD gives the
		// NORMAL one; if NORMAL is unset too, null comes back.
		return typeface != null ? typeface : typefaces.get(Typeface.NORMAL);
	}

	public static class Builder {

		private final TypefaceCollection collection = new TypefaceCollection();

		public Builder set(int style, Typeface typeface) {
			collection.typefaces.put(style, typeface);
			return this;
		}

		public TypefaceCollection create() {
			return collection;
		}
	}
}
