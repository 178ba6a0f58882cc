/*
 * Reads trimmed text from input fields and checks that a group name and an area are filled in,
 * showing a toast for the first one that is missing.
 */
package util;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 输入框取值与校验
 */
public class EditTextUtils {

    /**
     * 去掉首尾空白后的内容，输入框为空时返回""
     */
    public static String getText(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    /**
     * 校验分组名称与地区都已填写，缺哪项就提示哪项并返回false
     */
    public static boolean checkInput(Context context, EditText nameEditor, TextView areaView) {
        if (getText(nameEditor).length() == 0) {
            Toast.makeText(context, "请输入分组名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The area comes from a TextView rather than an input and is trimmed the same way. The
        // name is checked first, so when both are empty only the name prompt appears.
        if (areaView.getText() == null || areaView.getText().toString().trim().length() == 0) {
            Toast.makeText(context, "请选择地区", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
