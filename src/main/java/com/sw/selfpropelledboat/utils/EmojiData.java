/*
 * Builds the list of emoji strings offered in comments: one string for each code point in the
 * fixed range, 80 in total.
 */
package com.sw.selfpropelledboat.utils;

import java.util.ArrayList;

/**
 * 评论可选的表情（Unicode 表情符号 U+1F600 至 U+1F64F）
 */
public class EmojiData {

    private static final int FIRST_EMOJI = 0x1F600;
    private static final int LAST_EMOJI = 0x1F64F;

    public static ArrayList<String> initEmojiString() {
        ArrayList<String> list = new ArrayList<>();
        for (int codePoint = FIRST_EMOJI; codePoint <= LAST_EMOJI; codePoint++) {
            // These code points lie above U+FFFF, so toChars returns a surrogate pair and each
            // string is two chars long.
            list.add(new String(Character.toChars(codePoint)));
        }
        return list;
    }
}
