/*
 * Stand-in for the mobile operator's login SDK (not the real SDK): the theme of its auth page.
 * Each Builder setter keeps its values under the setter's name without "set" (setLogBtnImgPath ->
 * "LogBtnImgPath"), so get(name) reads them back: one value as itself, several as a List.
 */
package com.cmic.sso.sdk.view;

import android.view.View;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Only records the settings and draws no page; the call that opens the auth page keeps the built
 * config as the page it would show. build copies the Builder's map, so setter calls made on the
 * same Builder afterwards don't reach a config already built. A name set twice keeps only the last
 * call, and both setLogBtnText overloads share the key "LogBtnText", so the later one replaces the
 * earlier. get gives null for a name that was never set.
 */
public class AuthThemeConfig {
    public final Map<String, Object> values;

    public AuthThemeConfig(Builder builder) {
        values = new HashMap<>(builder.values);
    }

    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        public final Map<String, Object> values = new HashMap<>();

        public Builder keep(String name, Object... value) {
            values.put(name, value.length == 1 ? value[0] : Arrays.asList(value));
            return this;
        }

        public Builder setAuthContentView(View view) { return keep("AuthContentView", view); }
        public Builder setStatusBar(int color, boolean lightText) { return keep("StatusBar", color, lightText); }
        public Builder setNumberSize(int size, boolean bold) { return keep("NumberSize", size, bold); }
        public Builder setNumberColor(int color) { return keep("NumberColor", color); }
        public Builder setNumberOffsetX(int offset) { return keep("NumberOffsetX", offset); }
        public Builder setFitsSystemWindows(boolean fits) { return keep("FitsSystemWindows", fits); }
        public Builder setNumFieldOffsetY(int offset) { return keep("NumFieldOffsetY", offset); }
        public Builder setNumFieldOffsetY_B(int offset) { return keep("NumFieldOffsetY_B", offset); }
        public Builder setNavTextColor(int color) { return keep("NavTextColor", color); }
        public Builder setNavColor(int color) { return keep("NavColor", color); }
        public Builder setNavTextSize(int size) { return keep("NavTextSize", size); }
        public Builder setClauseLayoutResID(int layoutId, String returnId) { return keep("ClauseLayoutResID", layoutId, returnId); }
        public Builder setLogBtnText(String text) { return keep("LogBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return keep("LogBtnTextColor", color); }
        public Builder setLogBtnImgPath(String name) { return keep("LogBtnImgPath", name); }
        public Builder setLogBtnText(String text, int color, int size, boolean bold) { return keep("LogBtnText", text, color, size, bold); }
        public Builder setLogBtnOffsetY_B(int offset) { return keep("LogBtnOffsetY_B", offset); }
        public Builder setLogBtnOffsetY(int offset) { return keep("LogBtnOffsetY", offset); }
        public Builder setLogBtn(int width, int height) { return keep("LogBtn", width, height); }
        public Builder setLogBtnMargin(int left, int right) { return keep("LogBtnMargin", left, right); }
        public Builder setLogBtnClickListener(LoginClickListener listener) { return keep("LogBtnClickListener", listener); }
        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) { return keep("CheckBoxImgPath", checked, unchecked, width, height); }
        public Builder setPrivacyState(boolean checked) { return keep("PrivacyState", checked); }
        public Builder setCheckTipText(String text) { return keep("CheckTipText", text); }
        public Builder setCheckBoxLocation(int location) { return keep("CheckBoxLocation", location); }
        public Builder setPrivacyAlignment(String text, String name1, String url1, String name2, String url2,
                                           String name3, String url3, String name4, String url4) {
            return keep("PrivacyAlignment", text, name1, url1, name2, url2, name3, url3, name4, url4);
        }
        public Builder setPrivacyText(int size, int baseColor, int clauseColor, boolean center, boolean bold) { return keep("PrivacyText", size, baseColor, clauseColor, center, bold); }
        public Builder setClauseColor(int baseColor, int clauseColor) { return keep("ClauseColor", baseColor, clauseColor); }
        public Builder setPrivacyMargin(int left, int right) { return keep("PrivacyMargin", left, right); }
        public Builder setPrivacyOffsetY(int offset) { return keep("PrivacyOffsetY", offset); }
        public Builder setPrivacyOffsetY_B(int offset) { return keep("PrivacyOffsetY_B", offset); }
        public Builder setAuthPageActIn(String authPageIn, String lastPageOut) { return keep("AuthPageActIn", authPageIn, lastPageOut); }
        public Builder setAuthPageActOut(String nextPageIn, String authPageOut) { return keep("AuthPageActOut", nextPageIn, authPageOut); }
        public Builder setAuthPageWindowMode(int width, int height) { return keep("AuthPageWindowMode", width, height); }
        public Builder setAuthPageWindowOffset(int x, int y) { return keep("AuthPageWindowOffset", x, y); }
        public Builder setThemeId(int themeId) { return keep("ThemeId", themeId); }
        public Builder setWindowBottom(int bottom) { return keep("WindowBottom", bottom); }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
