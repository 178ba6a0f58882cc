/*
 * Base address for the API calls.
 */
package config;

/**
 * 接口地址。可用系统属性cdtec.api.base改指其他服务器（须以/结尾）。
 */
public class ApiConfig {

    /**
     * Read once when the class is initialised, so changing the property later has no effect.
     */
    public static final String BASE_URL = System.getProperty("cdtec.api.base",
            "https://shop.example/bulletin-server/gxapp/");
}
