package imageloader.module;

import android.content.Context;

import com.bumptech.glide.Registry;

import com.bumptech.glide.Glide;

/**
 * 注册模块基类，提供组件注册回调。
 */
public abstract class RegistryModule {

    /**
     * 注册自定义组件到 Glide Registry。
     */
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
