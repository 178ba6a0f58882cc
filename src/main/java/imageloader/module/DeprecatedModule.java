package imageloader.module;

import android.content.Context;

import com.bumptech.glide.Registry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

/**
 * 已废弃的 Glide 模块接口。
 */
@Deprecated
public interface DeprecatedModule {
    /**
     * 注册自定义组件。
     */
    void registerComponents(Context context, Glide glide, Registry registry);

    /**
     * 应用自定义构建选项。
     */
    void applyOptions(Context context, GlideBuilder builder);
}
