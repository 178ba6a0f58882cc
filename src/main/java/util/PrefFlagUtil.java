/*
 * Combines string checks (empty, blank or the text "null", equality, and whether an address should
 * load as a web page) with two one-time records kept through SpUtils. isFirstTime and
 * checkStartTime both read a stored value; when it is absent they write it and return true, so
 * only the first call for a given key returns true.
 */
package util;

import android.content.Context;
import android.net.Uri;
import android.widget.EditText;

import java.util.Locale;

/**
 * 字符串判断与一次性标记工具：判空、比较、网址判断，首次使用与首次启动时间的记录。
 */
public class PrefFlagUtil {

    /**
     * 下载后用文件方式展示的扩展名，其余网址按网页加载
     */
    private static final String[] FILE_SUFFIXES = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".zip", ".rar"};

    /**
     * null或长度为0
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 接口返回的取值为空：null、只有空白，或字符串"null"
     */
    public static boolean isEmptyValue(String value) {
        // The value is trimmed before comparison, so " NULL " and "   " both count as empty.
        return isEmpty(value) || value.trim().length() == 0 || "null".equalsIgnoreCase(value.trim());
    }

    /**
     * 输入框去掉首尾空白后没有内容
     */
    public static boolean isEmptyText(EditText editText) {
        return editText == null || editText.getText() == null || editText.getText().toString().trim().length() == 0;
    }

    /**
     * 两个字符串相等，两个null也算相等
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 是否按网页加载：http(s)地址且不指向文档文件；false表示应下载为文件再展示
     */
    public static boolean isUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        // The string is trimmed before parsing; a missing scheme or any scheme other than http or
        // https returns false.
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            return false;
        }
        // The path is lowercased so suffixes match in any case, and the query is not part of the
        // path: /docs/A.PDF?v=1 still ends in .pdf and returns false.
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.ROOT);
        for (String suffix : FILE_SUFFIXES) {
            if (path.endsWith(suffix)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 首次使用key时记下并返回true，以后都返回false
     */
    public static boolean isFirstTime(Context context, String key) {
        String flagKey = "first_time_" + key;
        if (SpUtils.getBoolean(context, flagKey)) {
            return false;
        }
        // The flag is stored under the key prefixed with first_time_ before true is returned, so
        // the next call for that key returns false.
        SpUtils.putBoolean(context, flagKey, true);
        return true;
    }

    /**
     * 检查key下记录的首次启动时间：还没有记录时记下当前时间并返回true，已有记录返回false
     */
    public static boolean checkStartTime(Context context, String key) {
        if (!isEmpty(SpUtils.getString(context, key))) {
            return false;
        }
        // The time is stored as epoch milliseconds in a string. A stored empty string counts as no
        // record, so in that case the time is written again.
        SpUtils.putString(context, key, String.valueOf(System.currentTimeMillis()));
        return true;
    }
}
