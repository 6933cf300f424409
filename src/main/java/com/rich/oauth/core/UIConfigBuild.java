/*
 * Collects the settings for an authorization screen into one value object: logo, navigation bar,
 * login button, phone-number text, privacy and protocol clause, check box, status bar, window mode
 * and activity transition names. Callers fill the nested Builder, whose fields start with defaults
 * taken from Android Color constants, this module's resources and literals. They then call
 * build(), which passes the builder to the private constructor. The constructor copies each
 * builder field into a public field of the new object. Readers then use either the getters or
 * those public fields directly. No validation, clamping or cross-field check happens anywhere on
 * this path, so the built object holds exactly what the builder held.
 */
package com.rich.oauth.core;

import android.graphics.Color;
import android.view.View;

import com.rich.oauth.R;

/**
 * 替换默认授权页的资源文件
 */
public class UIConfigBuild {
    /**
     * Each public field below is written once, by the private constructor. They are public and
     * non-final, so any holder of the built object can still overwrite them afterwards, and the
     * getters return whatever value is current at the time of the call.
     */
    public int logo;
    public int authLayoutResID;
    public int navColor;
    public String navText;
    public int navBack;
    public int titleTextColor;
    public int loginBtnBg;
    public String loginBtnText;
    public int loginBtnTextColor;
    public int switchTextColor;
    public boolean switchIsHide;
    public String switchText;
    public String privacyContentText;
    public String protocolName;
    public String protocolUrl;
    public int loginButtonWidth;
    public int loginButtonHight;
    public int privacyColor;
    public int privacyOtherTextColor;
    public boolean isProtocolSeleted;
    public int statusBarBgColor;
    public boolean statusBarTextColor;
    public int privacyNavBgColor;
    public int navColorBgColor;
    public int numberColor;
    public int ouathStateTextColor;
    public int numberSize;
    public int numberOffsetX;
    /**
     * This -1 initializer, like the ones on the other offset fields, is always replaced in the
     * constructor by the builder's value. The effective default therefore comes from the builder's
     * own -1, not from this line.
     */
    public int numFieldOffsetY = -1;
    public int numFieldOffsetY_B = -1;
    public boolean numberBold;
    public int privacyNavTextColor;
    public int privacyNavTextSize;
    public int privacyNavClauseLayoutResID;
    public int logBtnOffsetY_B = -1;
    public int logBtnOffsetY = -1;
    public int logBtnMarginLeft;
    public int logBtnMarginRight;
    public int privacyOffsetY = -1;
    public int privacyOffsetY_B = -1;
    public int privacyMarginLeft;
    public int privacyMarginRight;
    public int privacyTextSize;
    public int clauseBaseColor;
    public int clauseColor;
    public boolean isGravityCenter;
    public String authPageActIn_authPagein;
    public String authPageActIn_lastPageOut;
    public String authPageActOut_authPageOut;
    public String authPageActOut_nextPagein;
    public View contentView;
    public boolean authPageWindowMode;// 窗体模式，默认全屏
    public int authPageWindowWith;// 授权页面窗口模式宽度
    public int authPageWindowHight;// 授权页面窗口模式高度
    public int authPageWindowOffsetX;// 授权页面窗口模式X轴偏移
    public int authPageWindowOffsetY;// 授权页面窗口模式Y轴偏移
    public int authPageWindowThemeId;// 设置授权页面activity主体的themeid。
    public int authPageWindowBottom;
    public String secondProtocolName;
    public String secondProtocolUrl;
    public String thirdProtocolName;
    public String thirdProtocolUrl;

    public int checkBoxLocation;
    public int checkBoxImageWidth;
    public int checkBoxImageheight;
    public boolean isAutoClosAuthPage;
    public int loginBtnTextSize;
    public boolean loginbtnTextBold;
    public boolean fitsSystemWindows;


    /**
     * Private, so instances come only from Builder.build(). The copy is field by field and each
     * assignment is independent, so their order carries no meaning. A builder field added without
     * a matching assignment here would leave the built object at the Java default (0, false or
     * null) with no error.
     */
    private UIConfigBuild(Builder builder) {
        logo = builder.logo;
        authLayoutResID = builder.authLayoutResID;
        navColor = builder.navColor;
        navText = builder.navText;
        navBack = builder.navBack;
        titleTextColor = builder.titleTextColor;
        loginBtnBg = builder.loginBtnBg;
        loginBtnText = builder.loginBtnText;
        loginBtnTextColor = builder.loginBtnTextColor;
        switchTextColor = builder.switchTextColor;
        switchIsHide = builder.switchIsHide;
        switchText = builder.switchText;
        protocolName = builder.protocolName;
        protocolUrl = builder.protocolUrl;
        secondProtocolName = builder.secondProtocolName;
        secondProtocolUrl = builder.secondProtocolUrl;
        thirdProtocolName = builder.thirdProtocolName;
        thirdProtocolUrl = builder.thirdProtocolUrl;
        loginButtonWidth = builder.loginButtonWidth;
        loginButtonHight = builder.loginButtonHight;
        privacyColor = builder.privacyColor;
        privacyOtherTextColor = builder.privacyOtherTextColor;
        // The builder spells this flag isProtocolSelected, while the field and getter here use
        // isProtocolSeleted. Both hold the same value after construction, so search for both
        // spellings when tracing it.
        isProtocolSeleted = builder.isProtocolSelected;
        statusBarBgColor = builder.statusBarBgColor;
        statusBarTextColor = builder.statusBarTextColor;
        navColorBgColor = builder.privacyNavBgColor;
        numberColor = builder.numberColor;
        ouathStateTextColor = builder.ouathStateTextColor;
        numberSize = builder.numberSize;
        numberOffsetX = builder.numberOffsetX;
        numFieldOffsetY = builder.numFieldOffsetY;
        privacyNavTextColor = builder.privacyNavTextColor;
        logBtnOffsetY_B = builder.logBtnOffsetY_B;
        logBtnOffsetY = builder.logBtnOffsetY;
        privacyOffsetY = builder.privacyOffsetY;
        privacyOffsetY_B = builder.privacyOffsetY_B;
        privacyMarginLeft = builder.privacyMarginLeft;
        privacyMarginRight = builder.privacyMarginRight;
        privacyTextSize = builder.privacyTextSize;
        clauseBaseColor = builder.clauseBaseColor;
        clauseColor = builder.clauseColor;
        isGravityCenter = builder.isGravityCenter;
        numFieldOffsetY_B = builder.numFieldOffsetY_B;
        privacyNavTextSize = builder.privacyNavTextSize;
        privacyNavClauseLayoutResID = builder.privacyNavClauseLayoutResID;
        privacyNavBgColor = builder.privacyNavBgColor;
        authPageActIn_authPagein = builder.authPageActIn_authPagein;
        authPageActIn_lastPageOut = builder.authPageActIn_lastPageOut;
        authPageActOut_authPageOut = builder.authPageActOut_authPageOut;
        authPageActOut_nextPagein = builder.authPageActOut_nextPagein;
        // Only the reference is copied. The builder and every config built from it point at the
        // same View instance, so changes to that View show up in all of them.
        contentView = builder.contentView;
        authPageWindowMode = builder.authPageWindowMode;
        authPageWindowWith = builder.authPageWindowWith;
        authPageWindowHight = builder.authPageWindowHight;
        authPageWindowOffsetX = builder.authPageWindowOffsetX;
        authPageWindowOffsetY = builder.authPageWindowOffsetY;
        authPageWindowThemeId = builder.authPageWindowThemeId;
        authPageWindowBottom = builder.authPageWindowBottom;
        logBtnMarginLeft = builder.logBtnMarginLeft;
        logBtnMarginRight = builder.logBtnMarginRight;
        checkBoxLocation = builder.checkBoxLocation;
        checkBoxImageWidth = builder.checkBoxImageWidth;
        checkBoxImageheight = builder.checkBoxImageheight;
        isAutoClosAuthPage = builder.isAutoClosAuthPage;
        loginBtnTextSize = builder.loginBtnTextSize;
        loginbtnTextBold = builder.loginbtnTextBold;
        privacyContentText = builder.privacyContentText;
        numberBold = builder.numberBold;
        fitsSystemWindows = builder.fitsSystemWindows;
    }

    /**
     * The getters return the current public field with no copying or defaulting. Where a getter
     * name differs from its field, trace writes by the field name: getNavBgColor reads navColor,
     * getNavBackImg reads navBack, and getCheckBoxImageHeight reads checkBoxImageheight.
     */
    public int getLogBtnMarginLeft() {
        return logBtnMarginLeft;
    }

    public int getLogBtnMarginRight() {
        return logBtnMarginRight;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public int getClauseBaseColor() {
        return clauseBaseColor;
    }

    public int getClauseColor() {
        return clauseColor;
    }

    public boolean isGravityCenter() {
        return isGravityCenter;
    }

    public int getPrivacyOffsetY() {
        return privacyOffsetY;
    }

    public int getPrivacyOffsetY_B() {
        return privacyOffsetY_B;
    }

    public int getPrivacyMarginLeft() {
        return privacyMarginLeft;
    }

    public int getPrivacyMarginRight() {
        return privacyMarginRight;
    }

    public int getLogBtnOffsetY_B() {
        return logBtnOffsetY_B;
    }

    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public int getNumFieldOffsetY() {
        return numFieldOffsetY;
    }

    public int getNumFieldOffsetY_B() {
        return numFieldOffsetY_B;
    }

    public int getOuathStateTextColor() {
        return ouathStateTextColor;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNavColorBgColor() {
        return navColorBgColor;
    }

    public int getStatusBarBgColor() {
        return statusBarBgColor;
    }

    /**
     * Returns a boolean despite the color-style name. It is set only together with
     * statusBarBgColor through Builder.setStatusBar, and it defaults to true.
     */
    public boolean getStatusBarTextColor() {
        return statusBarTextColor;
    }

    public boolean isProtocolSeleted() {
        return isProtocolSeleted;
    }

    public int getLogo() {
        return logo;
    }

    public int getAuthLayoutResID() {
        return authLayoutResID;
    }

    /**
     * Reads navColor, which Builder.setNavBgColor writes. It defaults to Color.WHITE.
     */
    public int getNavBgColor() {
        return navColor;
    }

    public String getNavText() {
        return navText;
    }

    public int getNavBackImg() {
        return navBack;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getLoginBtnBg() {
        return loginBtnBg;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public int getLoginBtnTextColor() {
        return loginBtnTextColor;
    }

    public int getSwitchTextColor() {
        return switchTextColor;
    }

    public boolean isSwitchIsHide() {
        return switchIsHide;
    }

    public String getSwitchText() {
        return switchText;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public int getLoginButtonWidth() {
        return loginButtonWidth;
    }

    public int getLoginButtonHight() {
        return loginButtonHight;
    }

    public int getPrivacyColor() {
        return privacyColor;
    }

    public int getPrivacyOtherTextColor() {
        return privacyOtherTextColor;
    }

    public int getPrivacyNavTextSize() {
        return privacyNavTextSize;
    }

    public int getPrivacyNavClauseLayoutResID() {
        return privacyNavClauseLayoutResID;
    }

    public int getPrivacyNavBgColor() {
        return privacyNavBgColor;
    }

    public int getPrivacyNavTextColor() {
        return privacyNavTextColor;
    }

    public String getAuthPageActIn_authPagein() {
        return authPageActIn_authPagein;
    }

    public String getAuthPageActIn_lastPageOut() {
        return authPageActIn_lastPageOut;
    }

    public String getAuthPageActOut_authPageOut() {
        return authPageActOut_authPageOut;
    }

    public String getAuthPageActOut_nextPagein() {
        return authPageActOut_nextPagein;
    }

    /**
     * Returns the same View that was passed to setAuthContentView. If that setter was never
     * called, it returns null, because the builder field has no initializer.
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * Defaults to false. The window width, height, offsets, theme id and bottom values default to
     * 0 when their setters are not called.
     */
    public boolean getAuthPageWindowMode() {
        return authPageWindowMode;
    }

    public int getAuthPageWindowWith() {
        return authPageWindowWith;
    }

    public int getAuthPageWindowHight() {
        return authPageWindowHight;
    }

    public int getAuthPageWindowOffsetX() {
        return authPageWindowOffsetX;
    }

    public int getAuthPageWindowOffsetY() {
        return authPageWindowOffsetY;
    }

    public int getAuthPageWindowThemeId() {
        return authPageWindowThemeId;
    }

    public int getAuthPageWindowBottom() {
        return authPageWindowBottom;
    }

    public String getSecondProtocolName() {
        return secondProtocolName;
    }

    public String getSecondProtocolUrl() {
        return secondProtocolUrl;
    }

    /**
     * Defaults to 0 from the builder. The value is stored as given, with no range check.
     */
    public int getCheckBoxLocation() {
        return checkBoxLocation;
    }

    public int getCheckBoxImageWidth() {
        return checkBoxImageWidth;
    }

    public int getCheckBoxImageHeight() {
        return checkBoxImageheight;
    }

    public boolean isAutoClosAuthPage() {
        return isAutoClosAuthPage;
    }

    public int getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public boolean isLoginbtnTextBold() {
        return loginbtnTextBold;
    }

    public String getPrivacyContentText() {
        return privacyContentText;
    }

    /**
     * Only Builder.setNumberSize writes this flag, together with the size, so it stays false
     * unless that method is called with true.
     */
    public boolean getNumberBold() {
        return numberBold;
    }

    public String getThirdProtocolName() {
        return thirdProtocolName;
    }

    public String getThirdProtocolUrl() {
        return thirdProtocolUrl;
    }

    public boolean getFitsSystemWindows() {
        return fitsSystemWindows;
    }

    /**
     * The fields are public and carry defaults, so callers may assign them directly instead of
     * using the setters. Each setter stores its arguments unchanged and returns this for chaining.
     * Example: new Builder().setNumberSize(24, true).setLoginBtnWidth(300).build() yields
     * numberSize 24, numberBold true and loginButtonWidth 300. Every other field stays at the
     * defaults below, such as loginButtonHight 25 and loginBtnTextSize 15.
     */
    public static class Builder {
        /**
         * logo, authLayoutResID, navBack and loginBtnBg default to resource ids from this module's
         * R class. A built config refers to those resources unless the matching setter replaces
         * them.
         */
        public int logo = R.mipmap.logo;
        public int authLayoutResID = R.layout.oauth_root_view;
        public int navColor = Color.WHITE;
        public String navText = "登录";
        public int navBack = R.drawable.umcsdk_return_nowbg;
        public int titleTextColor = Color.DKGRAY;

        public int loginBtnTextColor = Color.WHITE;
        /**
         * Defaults to 15 and changes only through setLoginBtnTextSize. Boldness of the same text
         * is a separate flag, loginbtnTextBold, which defaults to false.
         */
        public int loginBtnTextSize = 15;
        public int switchTextColor = Color.WHITE;
        public boolean switchIsHide = false;
        public boolean isProtocolSelected = false;
        public String switchText = "其他登录方式";
        /**
         * The custom prompt and the three protocol name/url pairs start as non-null empty strings.
         * They become null only if a caller passes null to setPrivacyContentText, setProtocol,
         * setSecondProtocol or setThirdProtocol.
         */
        public String privacyContentText = "";//自定义协议提示语
        public String protocolName = "";
        public String protocolUrl = "";
        public String secondProtocolName = "";
        public String secondProtocolUrl = "";
        public String thirdProtocolName = "";
        public String thirdProtocolUrl = "";
        /**
         * privacyColor starts equal to clauseColor, and privacyOtherTextColor starts equal to
         * clauseBaseColor. The two pairs are set through separate setters, so changing one pair
         * leaves the other at its default.
         */
        public int privacyColor = 0xff0085d0;
        public int privacyOtherTextColor = 0xff666666;


        public int ouathStateTextColor = Color.BLACK;
        public int numberColor = Color.BLACK;

        public int numberSize = 20;
        public int numberOffsetX = 0;
        /**
         * Both vertical offsets default to -1, as do the login-button and privacy offset pairs
         * further down. Each setter writes only one member of its pair, so the partner stays at -1
         * unless it is set too.
         */
        public int numFieldOffsetY = -1;
        public int numFieldOffsetY_B = -1;
        /**
         * There is no initializer, so this starts false. setNumberSize is the only setter that
         * writes it.
         */
        public boolean numberBold;
        public int statusBarBgColor = Color.WHITE;
        /**
         * Defaults to true and is written only by setStatusBar, which also replaces
         * statusBarBgColor in the same call.
         */
        public boolean statusBarTextColor = true;
        public boolean fitsSystemWindows;

        public int privacyNavBgColor = Color.WHITE;
        public int privacyNavTextColor = Color.BLACK;
        public int privacyNavTextSize = 15;
        public int privacyNavClauseLayoutResID = Color.BLACK;
        public String loginBtnText = "本机号码一键登录";
        public int loginBtnBg = R.drawable.umcsdk_login_btn_bg;
        /**
         * Defaults: width 250 and height 25. setLoginBtnWidth and setLoginBtnHight store their
         * arguments with no unit conversion or lower bound, so 0 or a negative value passes
         * through unchanged.
         */
        public int loginButtonWidth = 250;
        public int loginButtonHight = 25;

        public int logBtnOffsetY_B = -1;
        public int logBtnOffsetY = -1;
        /**
         * Both login-button side margins default to 30. The privacy margins below differ by side,
         * with 20 on the left and 30 on the right.
         */
        public int logBtnMarginLeft = 30;
        public int logBtnMarginRight = 30;

        public int privacyOffsetY = -1;
        public int privacyOffsetY_B = -1;
        public int privacyMarginLeft = 20;
        public int privacyMarginRight = 30;
        public int privacyTextSize = 12;
        public int clauseBaseColor = 0xff666666;
        public int clauseColor = 0xff0085d0;
        public boolean isGravityCenter = false;
        /**
         * There is no initializer, so automatic closing defaults to false until
         * setAutoClosAuthPage(true) is called.
         */
        public boolean isAutoClosAuthPage;

        /**
         * The four transition names stay null until setAuthPageActIn or setAuthPageActOut is
         * called. Each of those methods writes both names of its pair, so passing null for one
         * argument clears that name even if it was set before.
         */
        public String authPageActIn_authPagein;
        public String authPageActIn_lastPageOut;
        public String authPageActOut_authPageOut;
        public String authPageActOut_nextPagein;
        public View contentView;
        public boolean authPageWindowMode;// 窗体模式，默认全屏
        /**
         * The window geometry fields and the theme id have no initializer and default to 0. Only
         * the boolean authPageWindowMode marks whether window mode is on.
         */
        public int authPageWindowWith;
        public int authPageWindowHight;
        public int authPageWindowOffsetX;
        public int authPageWindowOffsetY;
        public int authPageWindowThemeId;
        public int authPageWindowBottom;

        /**
         * The check box location defaults to 0, and the check box image is 13 by 13 until
         * setCheckBoxImageWidth or setCheckBoxImageheight changes it.
         */
        public int checkBoxLocation = 0;
        public int checkBoxImageWidth = 13;
        public int checkBoxImageheight = 13;

        public boolean loginbtnTextBold;

        public Builder setAuthPageWindowWith(int authPageWindowWith) {
            this.authPageWindowWith = authPageWindowWith;
            return this;
        }

        public Builder setAuthPageWindowHight(int authPageWindowHight) {
            this.authPageWindowHight = authPageWindowHight;
            return this;
        }

        public Builder setAuthPageWindowOffsetX(int authPageWindowOffsetX) {
            this.authPageWindowOffsetX = authPageWindowOffsetX;
            return this;
        }

        public Builder setAuthPageWindowOffsetY(int authPageWindowOffsetY) {
            this.authPageWindowOffsetY = authPageWindowOffsetY;
            return this;
        }

        public Builder setAuthPageWindowThemeId(int authPageWindowThemeId) {
            this.authPageWindowThemeId = authPageWindowThemeId;
            return this;
        }

        public Builder setAuthPageWindowBottom(int authPageWindowBottom) {
            this.authPageWindowBottom = authPageWindowBottom;
            return this;
        }

        public Builder setLogBtnMarginLeft(int logBtnMarginLeft) {
            this.logBtnMarginLeft = logBtnMarginLeft;
            return this;
        }

        public Builder setLogBtnMarginRight(int logBtnMarginRight) {
            this.logBtnMarginRight = logBtnMarginRight;
            return this;
        }

        public Builder setPrivacyTextSize(int privacyTextSize) {
            this.privacyTextSize = privacyTextSize;
            return this;
        }

        public Builder setClauseBaseColor(int clauseBaseColor) {
            this.clauseBaseColor = clauseBaseColor;
            return this;
        }

        public Builder setClauseColor(int clauseColor) {
            this.clauseColor = clauseColor;
            return this;
        }

        public Builder setIsGravityCenter(boolean isGravityCenter) {
            this.isGravityCenter = isGravityCenter;
            return this;
        }

        public Builder setPrivacyOffsetY(int privacyOffsetY) {
            this.privacyOffsetY = privacyOffsetY;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int privacyOffsetY_B) {
            this.privacyOffsetY_B = privacyOffsetY_B;
            return this;
        }

        public Builder setPrivacyMarginLeft(int privacyMarginLeft) {
            this.privacyMarginLeft = privacyMarginLeft;
            return this;
        }

        public Builder setPrivacyMarginRight(int privacyMarginRight) {
            this.privacyMarginRight = privacyMarginRight;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int logBtnOffsetY_B) {
            this.logBtnOffsetY_B = logBtnOffsetY_B;
            return this;
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            this.logBtnOffsetY = logBtnOffsetY;
            return this;
        }


        public Builder setPrivacyNavTextColor(int privacyNavTextColor) {
            this.privacyNavTextColor = privacyNavTextColor;
            return this;
        }

        /**
         * Sets size and boldness in one call because no separate bold setter exists. A call meant
         * to change only the size also rewrites the bold flag: after setNumberSize(24, true),
         * calling setNumberSize(18, false) leaves size 18 and not bold.
         */
        public Builder setNumberSize(int size, boolean bold) {
            this.numberSize = size;
            this.numberBold = bold;
            return this;
        }

        public Builder setNumberOffsetX(int numberOffsetX) {
            this.numberOffsetX = numberOffsetX;
            return this;
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            this.numFieldOffsetY = numFieldOffsetY;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int numFieldOffsetY_B) {
            this.numFieldOffsetY_B = numFieldOffsetY_B;
            return this;
        }

        public Builder setOuathStateTextColor(int ouathStateTextColor) {
            this.ouathStateTextColor = ouathStateTextColor;
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        public Builder setPrivacyNavBgColor(int privacyNavBgColor) {
            this.privacyNavBgColor = privacyNavBgColor;
            return this;
        }

        /**
         * Replaces the background color and the boolean flag together. Changing only the color
         * still requires passing the flag, whose default is true.
         */
        public Builder setStatusBar(int bgColor, boolean statusBarTextColor) {
            this.statusBarBgColor = bgColor;
            this.statusBarTextColor = statusBarTextColor;
            return this;
        }

        public Builder setOauthLogo(int logo) {
            this.logo = logo;
            return this;
        }

        public Builder setAuthLayoutResID(int resID) {
            this.authLayoutResID = resID;
            return this;
        }

        public Builder setNavBgColor(int color) {
            this.navColor = color;
            return this;
        }

        public Builder setNavText(String text) {
            this.navText = text;
            return this;
        }

        public Builder setNavBack(int backImg) {
            this.navBack = backImg;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder setLoginBtnBg(int bg) {
            this.loginBtnBg = bg;
            return this;
        }

        public Builder setLoginBtnText(String text) {
            this.loginBtnText = text;
            return this;
        }

        public Builder setLoginBtnWidth(int width) {
            this.loginButtonWidth = width;
            return this;
        }

        public Builder setLoginBtnHight(int height) {
            this.loginButtonHight = height;
            return this;
        }

        public Builder setLoginBtnTextColor(int loginBtnTextColor) {
            this.loginBtnTextColor = loginBtnTextColor;
            return this;
        }

        public Builder setSwitchTextColor(int switchTextColor) {
            this.switchTextColor = switchTextColor;
            return this;
        }

        public Builder setSwitchIsHide(boolean switchIsHide) {
            this.switchIsHide = switchIsHide;
            return this;
        }

        public Builder setSwitchText(String text) {
            this.switchText = text;
            return this;
        }

        /**
         * Stores the text as given, including null or an empty string. The default is an empty
         * string.
         */
        public Builder setPrivacyContentText(String text) {
            this.privacyContentText = text;
            return this;
        }

        /**
         * Replaces both the name and the url of the first protocol. setSecondProtocol and
         * setThirdProtocol follow the same pattern for their own independent slots, so setting one
         * slot never touches the others.
         */
        public Builder setProtocol(String name, String url) {
            this.protocolName = name;
            this.protocolUrl = url;
            return this;
        }

        /**
         * Both colors are replaced in one call. The clause colors set through setClauseBaseColor
         * and setClauseColor are separate fields and stay as they were.
         */
        public Builder setPrivacyColor(int privacyColor, int privacyOtherTextColor) {
            this.privacyColor = privacyColor;
            this.privacyOtherTextColor = privacyOtherTextColor;
            return this;
        }

        /**
         * Writes isProtocolSelected, which the outer constructor copies into isProtocolSeleted.
         */
        public Builder setProtocolSelected(boolean isSelected) {
            this.isProtocolSelected = isSelected;
            return this;
        }

        public Builder setPrivacyNavTextSize(int size) {
            this.privacyNavTextSize = size;
            return this;
        }

        /**
         * The method name differs from its field: it writes privacyNavClauseLayoutResID, which the
         * config exposes through getPrivacyNavClauseLayoutResID.
         */
        public Builder setPrivacyNavReturnBackClauseLayoutResID(int layoutResID) {
            this.privacyNavClauseLayoutResID = layoutResID;
            return this;
        }

        /**
         * 跳转授权页activity设置动画
         *
         * @param authPageActIn_authPagein  授权页activity的进入动画
         * @param authPageActIn_lastPageOut 跳转授权页之前的activity退出动画
         */
        public Builder setAuthPageActIn(String authPageActIn_authPagein, String authPageActIn_lastPageOut) {
            // The assignment order here does not matter, but the argument order does. The first
            // argument is always the incoming page's animation and the second the outgoing one's,
            // matching setAuthPageActOut.
            this.authPageActIn_lastPageOut = authPageActIn_lastPageOut;
            this.authPageActIn_authPagein = authPageActIn_authPagein;
            return this;
        }

        /**
         * 关闭授权页activity设置动画
         *
         * @param authPageActOut_nextPagein   下一个activity的进入动画
         * @param authPageActOut_authPageOut 授权页的退出动画
         */
        public Builder setAuthPageActOut(String authPageActOut_nextPagein, String authPageActOut_authPageOut) {
            // As in setAuthPageActIn, the first argument is the incoming page's animation (the
            // next page) and the second is the outgoing one (the authorization page). Swapping
            // them would attach the animations to the wrong pages.
            this.authPageActOut_authPageOut = authPageActOut_authPageOut;
            this.authPageActOut_nextPagein = authPageActOut_nextPagein;
            return this;
        }

        /**
         * Stores only the reference. Every config built from this builder afterwards shares this
         * same View instance.
         */
        public Builder setAuthContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * Only toggles window mode. The width, height, offsets, bottom and theme id keep their own
         * values, which default to 0 unless their setters are called.
         */
        public Builder setAuthPageWindowMode(boolean authPageWindowMode) {
            this.authPageWindowMode = authPageWindowMode;
            return this;
        }

        public Builder setSecondProtocol(String name, String url) {
            this.secondProtocolName = name;
            this.secondProtocolUrl = url;
            return this;
        }

        public Builder setThirdProtocol(String name, String url) {
            this.thirdProtocolName = name;
            this.thirdProtocolUrl = url;
            return this;
        }

        public Builder setCheckBoxLocation(int checkBoxLocation) {
            this.checkBoxLocation = checkBoxLocation;
            return this;
        }

        /**
         * Stores the width as given, with no check that it matches the height or is positive.
         */
        public Builder setCheckBoxImageWidth(int width) {
            this.checkBoxImageWidth = width;
            return this;
        }

        /**
         * The lower-case "height" in this method and its field contrasts with the getter
         * getCheckBoxImageHeight, so search for both spellings.
         */
        public Builder setCheckBoxImageheight(int height) {
            this.checkBoxImageheight = height;
            return this;
        }

        public Builder setAutoClosAuthPage(boolean autoClosAuthPage) {
            this.isAutoClosAuthPage = autoClosAuthPage;
            return this;
        }

        public Builder setLoginBtnTextSize(int textSize) {
            this.loginBtnTextSize = textSize;
            return this;
        }

        public Builder setLoginBtnTextBold(boolean bold) {
            this.loginbtnTextBold = bold;
            return this;
        }

        /**
         * Defaults to false, because the builder field has no initializer.
         */
        public Builder setFitsSystemWindows(boolean fitsSystemWindows) {
            this.fitsSystemWindows = fitsSystemWindows;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current values, and the builder stays
         * usable afterwards. Later setter calls do not change configs already built, except
         * through the shared contentView reference.
         */
        public UIConfigBuild build() {
            return new UIConfigBuild(this);
        }

    }


}
