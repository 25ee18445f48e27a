package com.aliyun.alink.sdk.alirn;

import android.graphics.Typeface;

import com.aliyun.alink.alirn.log.RNLogHolder;
import com.facebook.react.views.text.ReactFontManager;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 字体管理助手
 */
public class ReactFontManagerHelper {

    /**
     * 删除字体
     *
     * @param fontFamilyKey 字体名称
     */
    public void removeTypeface(String fontFamilyKey) {
        // 必须通过反射删除  因为非公开API
        try {
            // 获取 mFontCache 属性
            Field field = ReactFontManager.class.getDeclaredField("mFontCache");
            // 设置可访问
            field.setAccessible(true);
            // mFontCache is a private field of ReactFontManager. If it is absent or not a Map, the
            // exception is logged and nothing is removed.
            Object mFontCache = field.get(ReactFontManager.getInstance());

            ((Map) mFontCache).remove(fontFamilyKey);

        } catch (Exception e) {
            RNLogHolder.e("ReactFontManagerHelper", "exception happens when remove type face");
            e.printStackTrace();
        }
    }

    /**
     * 设置字体
     *
     * @param fontFamilyName 字体名称
     * @param style          字体样式
     * @param typeface       字体
     */
    public void setTypefaceStyle(String fontFamilyName, int style, Typeface typeface) {
        ReactFontManager.getInstance().setTypeface(fontFamilyName, style, typeface);
    }

    /**
     * 设置字体RegularStyle
     *
     * @param fontFamilyName 字体名称
     * @param typeface       字体
     */
    public void setTypeface2(String fontFamilyName, Typeface typeface) {
        // Registers the typeface for the NORMAL style only. Other styles of the same family are
        // left as they are.
        setTypefaceStyle(fontFamilyName, Typeface.NORMAL, typeface);
    }
}
