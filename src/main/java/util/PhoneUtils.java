/*
 * Masks the middle digits of 11-character phone numbers for display.
 */
package util;

/**
 * 手机号显示
 */
public class PhoneUtils {

    /**
     * 11位手机号中间四位显示为*，如13812345678显示为138****5678；其他内容原样返回
     */
    public static String format(String phone) {
        if (phone == null) {
            return "";
        }
        String number = phone.trim();
        if (number.length() != 11) {
            return number;
        }
        // Keeps the first 3 and last 4 characters. Length is checked after trimming, so "
        // 13812345678 " is masked too.
        return number.substring(0, 3) + "****" + number.substring(7);
    }
}
