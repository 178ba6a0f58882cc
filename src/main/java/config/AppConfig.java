package config;

/**
 * 应用常量
 */
public class AppConfig {

    /**
     * 公告没有附件地址时使用的地址：应用网页首页
     */
    public static final String DEFAULT_DOWNLOAD_URL = "https://portal.example/app_web/";
}
