package imageloader.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Glide 自定义配置基类。
 * 继承此类并重写 {@link #applyOptions(Context, GlideBuilder)} 来自定义 Glide 行为。
 *
 * @see RegistryModule
 */
public abstract class CustomModule extends RegistryModule {
    /**
     * 是否启用此模块。默认返回 true。
     */
    public boolean isEnabled() {
        // Subclasses override this to return false and turn the module off.
        return true;
    }

    /**
     * 应用自定义构建选项。
     */
    public void applyOptions(Context context, GlideBuilder builder) {

    }
}
