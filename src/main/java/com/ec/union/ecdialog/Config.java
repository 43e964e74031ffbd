/*
 * Holds the constants for the dialog platform. Entry copies the name, the version and the empty
 * permission list into its base fields. Application start looks up the main class name by
 * reflection and uses the failure message when that class is absent. The JSON keys are the ones
 * Entry reads from its init params to choose the dialog title, content, button text and entry
 * visibility.
 */
package com.ec.union.ecdialog;

public class Config {
    /**
     * 平台sdk 版本号
     */
    public static final String PLATFORM_VER = "1.0.2";
    /**
     * 平台sdk 名称
     */
    public static final String PLATFORM_NM = "ecdialog";
    /**
     * sdk 主类，反射调用，初始化用。
     */
    public static final String MAIN_CLS_NM = "com.recy.ecsic.ECNoticeUtil";

    public static final String MAIN_CLS_NOT_EXIST = "找不到jar主类...";

    /**
     * 平台日志标签
     */
    public static final String NOTICE_TAG = "ECDialogTool";

    /**
     * jsonObj 字段，标题
     */
    public static final String TITLE = "title";

    /**
     * jsonObj 字段，内容
     */
    public static final String CONTENT = "content";

    /**
     * jsonObj 字段，按钮文本显示
     */
    public static final String CONFIRM_TEXT = "confirm_text";

    /**
     * jsonObj 字段，是否显示入口
     */
    public static final String IS_SHOW_ENTRY = "is_show_entry";

    /**
     * jsonObj 字段，数据集
     */
    public static final String DATA = "data";

    /**
     * 无
     */
    public static final String[] PLATFORM_PERMISSION = new String[]{};


    public static final String NOTE_0 = "q";
    public static final String NOTE_1 = "q1";
    public static final String NOTE_2 = "q3";
}
