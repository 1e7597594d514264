package com.telvovan.commonlib.util;

/**
 * 18-character resident ID numbers (GB 11643): 17 digits and a check character.
 */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    /** Expects an upper-case X. */
    public static boolean isValidIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex has already made the first 17 characters digits.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 indexes CHECK: remainder 0 wants '1', 2 wants 'X'.
        return CHECK.charAt(sum % 11) == id.charAt(17);
    }

    public static boolean isValid(String id) {
        return isValidIdCard(id);
    }
}
