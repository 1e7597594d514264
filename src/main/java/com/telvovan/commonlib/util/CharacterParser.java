package com.telvovan.commonlib.util;

import java.nio.charset.Charset;

/**
 * Spells Chinese text for sorting contacts: each common hanzi (GB2312 level 1, which that
 * standard orders by pinyin) becomes the upper-case initial of its pinyin; other characters,
 * rarer hanzi included, stay as they are.
 */
public class CharacterParser {
    private static final Charset GB2312 = Charset.forName("GB2312");
    /** The first level-1 hanzi of each initial, and the last level-1 hanzi. */
    private static final String FIRSTS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    /**
     * Lines up with FIRSTS position by position; there are no I, U or V initials, so both hold 23
     * entries.
     */
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /**
     * Declared after GB2312 because gbCode needs that charset while the class initialises;
     * INSTANCE comes last for the same reason.
     */
    private static final int LAST = gbCode('座');
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSpelling(String text) {
        StringBuilder spelling = new StringBuilder();
        for (char c : text.toCharArray()) {
            int code = gbCode(c);
            int i = FIRSTS.length() - 1;
            // Steps down to the last first-hanzi whose code isn't above c's. A code of -1, for
            // ASCII or characters outside GB2312, ends at i = -1, so c is kept.
            while (i >= 0 && code < gbCode(FIRSTS.charAt(i))) {
                i--;
            }
            spelling.append(i >= 0 && code <= LAST ? INITIALS.charAt(i) : c);
        }
        return spelling.toString();
    }

    /** The two-byte GB2312 code of c, or -1 when it has none. */
    private static int gbCode(char c) {
        byte[] b = String.valueOf(c).getBytes(GB2312);
        return b.length == 2 ? (b[0] & 0xff) << 8 | (b[1] & 0xff) : -1;
    }
}
