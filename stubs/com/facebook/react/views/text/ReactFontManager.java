// Stand-in for React Native's font registry (com.facebook.react.views.text.ReactFontManager): typefaces by font
// family and style, in mFontCache (family -> style -> typeface).
package com.facebook.react.views.text;

import android.graphics.Typeface;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public class ReactFontManager {
    private static ReactFontManager instance;

    private final Map<String, SparseArray<Typeface>> mFontCache = new HashMap<>();

    public static synchronized ReactFontManager getInstance() {
        if (instance == null) instance = new ReactFontManager();
        return instance;
    }

    public synchronized void setTypeface(String fontFamilyName, int style, Typeface typeface) {
        if (typeface == null) return;
        SparseArray<Typeface> styles = mFontCache.get(fontFamilyName);
        if (styles == null) {
            styles = new SparseArray<>();
            mFontCache.put(fontFamilyName, styles);
        }
        styles.put(style, typeface);
    }
}
