/*
 * Carries a picked item back to the caller as its kind, its name and its code.
 */
package callback;

/**
 * 选择结果回传：type为选择的种类，name为选中项名称，code为选中项编码。
 */
public interface DialogCallback {

    void onSelected(String type, String name, String code);
}
