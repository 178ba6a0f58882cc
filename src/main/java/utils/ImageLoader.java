/*
 * Loads an image URL into an ImageView with Glide, using one drawable as both the placeholder and
 * the error image.
 */
package utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 网络图片加载（Glide）
 */
public class ImageLoader {

    /**
     * 加载url到imageView，加载中与失败时显示placeholderRes
     */
    public static void load(Context context, String url, int placeholderRes, ImageView imageView) {
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
        // Glide.with binds the request to the lifecycle of the given context when that context is
        // an activity.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
