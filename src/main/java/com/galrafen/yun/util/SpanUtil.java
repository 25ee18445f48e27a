/*
 * Each method makes a new SpannableString from the text and sets one span over [start, end), so
 * the input is never changed. Sizes and colours are read through the application's resources
 * context. The size-and-colour method passes the sized copy into the colour method, so both spans
 * cover the same range. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
 */
package com.galrafen.yun.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;

import com.galrafen.yun.other.SeeApplication;

/**
 * Styles a part [start, end) of a text (keeping the styles it already has): size from a dimension,
 * colour from a colour resource, or an underline.
 */
public class SpanUtil {

    public static SpannableString getSpannableStringSize(CharSequence text, int start, int end, int dimenRes) {
        SpannableString span = new SpannableString(text);
        // getDimensionPixelSize rounds the dimension to whole pixels, and AbsoluteSizeSpan(px)
        // reads its value as pixels, not dp.
        int px = SeeApplication.getResourcesContext().getResources().getDimensionPixelSize(dimenRes);
        span.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString getSpannableStringColor(CharSequence text, int start, int end, int colorRes) {
        SpannableString span = new SpannableString(text);
        // The resolved ARGB colour is needed here, because ForegroundColorSpan given the resource
        // id would show a wrong colour.
        int color = ContextCompat.getColor(SeeApplication.getResourcesContext(), colorRes);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString getSpannableStringSizeColor(CharSequence text, int start, int end, int dimenRes, int colorRes) {
        // The SpannableString constructor copies the spans already on its text, so the size span
        // survives the colour step.
        return getSpannableStringColor(getSpannableStringSize(text, start, end, dimenRes), start, end, colorRes);
    }

    public static SpannableString getSpannableStringLine(CharSequence text, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** The whole text underlined. */
    public static SpannableString addLine(CharSequence text) {
        // The end is exclusive, so length() reaches the last character; empty text gives an empty
        // range.
        return getSpannableStringLine(text, 0, text.length());
    }
}
