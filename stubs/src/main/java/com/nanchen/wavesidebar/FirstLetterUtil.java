/* Stand-in for WaveSideBar (JitPack-only, not served here): the upper-case index letter (A-Z, else "#") of a name, through its pinyin. */
package com.nanchen.wavesidebar;

public class FirstLetterUtil {

    /** "张三" gives "Z", "bob" gives "B", "123" or an empty name gives "#". */
    public static String getFirstLetter(String name) {
        if (name == null) {
            return "#";
        }
        String trimmed = name.trim();
        if (trimmed.isEmpty()) {
            return "#";
        }
        String pinyin = Trans2PinYinUtil.trans2PinYin(trimmed.substring(0, 1));
        char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        if (first >= 'A' && first <= 'Z') {
            return String.valueOf(first);
        }
        return "#";
    }
}
