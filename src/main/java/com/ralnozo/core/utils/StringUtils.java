package com.ralnozo.core.utils;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class StringUtils {

    /** Mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Null-safe comparison; two nulls are equal.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().equals(b.toString());
    }

    public static boolean isMobiPhoneNum(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * Whether two comma-separated program id lists name different programs. Order, blanks and
     * repeats do not matter: "1,2" and "2, 1" are the same; null reads as no programs.
     */
    public static boolean isDiffProgram(String programsA, String programsB) {
        return !programIds(programsA).equals(programIds(programsB));
    }

    private static Set<String> programIds(String programs) {
        Set<String> ids = new HashSet<>();
        if (programs != null) {
            for (String id : programs.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }
}
