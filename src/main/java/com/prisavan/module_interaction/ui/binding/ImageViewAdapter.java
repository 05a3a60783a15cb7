/*
 * Data binding adapters that load images into views with Glide, chosen by the attribute name and
 * by the bound value's type (Uri, resource int or String path). The variants differ mainly in
 * cache policy, transformations, GIF handling and which drawable appears while loading or for a
 * null model: "round" variants use load_round_img_error, most others load_img_error, and most show
 * solid black on error. Most adapters skip loading when the view's context is null.
 */
package com.prisavan.module_interaction.ui.binding;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil;

/**
 * @Description: 加载图片适配器
 */
public class ImageViewAdapter {
    /**
     * Overloads share the "image_uri" attribute, and data binding picks one by the bound
     * expression's type. Here a null Uri clears the image without Glide; otherwise the image is
     * center-cropped and then given 20 px rounded corners, so the corners follow the cropped
     * bounds.
     */
    @BindingAdapter(value = {"image_uri"})
    public static void setImageUri(ImageView imageView, Uri imgUrl) {
        if (imgUrl == null) {
            imageView.setImageURI(null);
        } else {
            if (imageView.getContext() != null) {
                Glide.with(imageView.getContext())
                        .load(imgUrl)
                        .transform(new CenterCrop(),new RoundedCorners(20))
                        .into(imageView);
            }
        }
    }


    //添加圆角
    @BindingAdapter({"image_uri_conrner"})
    public static void setImageUriConrner(final ImageView view, final String imageUrl) {
        // The 60 dp radius is converted to pixels for the screen's density. SIZE_ORIGINAL decodes
        // at the source's own size instead of the view's size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(CalendarUtil.dipToPx(view.getContext(), 60.0f)))
                .override(Target.SIZE_ORIGINAL);
        Glide.with(view.getContext()).load(imageUrl).apply(options).into(view);
    }

    /**
     * An int model cannot be null, so of the three drawables only the placeholder and the black
     * error color can appear.
     */
    @BindingAdapter(value = {"image_uri"})
    public static void setImageUri(ImageView imageView, int imgUrl) {
        if (imageView.getContext() != null) {
            Glide.with(imageView.getContext())
                    .load(imgUrl)
                    .error(new ColorDrawable(Color.BLACK))
                    .placeholder(R.drawable.load_img_error)
                    .fallback(R.drawable.load_img_error)
                    .into(imageView);
        }
    }

    @BindingAdapter(value = {"image_uri_round"})
    public static void setImageUriRound(ImageView imageView, int imgUrl) {
        if (imageView.getContext() != null) {
            Glide.with(imageView.getContext())
                    .load(imgUrl)
                    .error(new ColorDrawable(Color.BLACK))
                    .placeholder(R.drawable.load_round_img_error)
                    .fallback(R.drawable.load_round_img_error)
                    .into(imageView);
        }
    }

    /**
     * Skips both the memory and the disk cache, so every bind loads and decodes the resource
     * again.
     */
    @BindingAdapter(value = {"image_no_cache_uri"})
    public static void setImageNoCacheUri(ImageView imageView, int imgUrl) {
        if (imageView.getContext() != null) {
            Glide.with(imageView.getContext())
                    .load(imgUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(new ColorDrawable(Color.BLACK))
                    .placeholder(R.drawable.load_img_error)
                    .fallback(R.drawable.load_img_error).into(imageView);
        }
    }

    /**
     * Unlike the int overload this one skips only the disk cache; a decoded image can still come
     * from memory.
     */
    @BindingAdapter(value = {"image_no_cache_uri"})
    public static void setImageNoCacheUri(ImageView imageView, String path) {
        if (imageView.getContext() != null) {
            Glide.with(imageView.getContext())
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(new ColorDrawable(Color.BLACK))
                    .placeholder(R.drawable.load_img_error)
                    .fallback(R.drawable.load_img_error).into(imageView);
        }
    }

    @BindingAdapter(value = {"image_no_cache_uri_round"})
    public static void setImageNoCacheUriRound(ImageView imageView, String path) {
        if (imageView.getContext() != null) {
            Glide.with(imageView.getContext())
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(new ColorDrawable(Color.BLACK))
                    .placeholder(R.drawable.load_round_img_error)
                    .fallback(R.drawable.load_round_img_error).into(imageView);
        }
    }
    @BindingAdapter(value = {"image_no_cache_uri_round"})
    public static void setImageNoCacheUriRound(ImageView imageView, int imgUrl) {
        if (imageView.getContext() != null) {
            Glide.with(imageView.getContext())
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(new ColorDrawable(Color.BLACK))
                    .placeholder(R.drawable.load_round_img_error)
                    .fallback(R.drawable.load_round_img_error).into(imageView);
        }
    }

    /**
     * The default head portrait covers loading, failure and a null path alike, so an avatar never
     * shows the black error color.
     */
    @BindingAdapter(value = {"image_user_icon"})
    public static void setImageUserIcon(ImageView imageView, String path) {
        if (imageView.getContext() != null) {
            Glide.with(imageView.getContext())
                    .load(path)
                    .error(R.drawable._default_head_portrait)
                    .placeholder(R.drawable._default_head_portrait)
                    .fallback(R.drawable._default_head_portrait)
                    .into(imageView);
        }
    }
    /**
     * A null or empty string does nothing, leaving whatever image the view already shows.
     */
    @BindingAdapter(value = {"image_uri"})
    public static void setImageUri(ImageView imageView, String imgUrl) {
        if (imageView.getContext() != null) {
            if (!TextUtils.isEmpty(imgUrl)) {
                // Paths inside either app's private data directory, e.g.
                // "/data/user/0/com.prisavan.ufit/files/a.jpg", take this branch and cache only
                // the source data.
                if (imgUrl.contains("data/user/0/com.prisavan.hawofit") ||  imgUrl.contains("data/user/0/com.prisavan.ufit")){
                    RequestOptions options = new RequestOptions().transform(new RoundedCorners(80));
                    BitmapFactory.decodeFile( imgUrl);
                    Glide.with(imageView.getContext())
                            .load(imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.load_img_error)
                            .fallback(R.drawable.load_img_error)
                            .into(imageView);
                }else if (imgUrl.endsWith("gif")){
                    // asBitmap decodes a GIF as one still frame, unlike image_uri_round, which
                    // animates it.
                    Glide.with(imageView.getContext())
                            .asBitmap()
                            .load(imgUrl)
                            .error(new ColorDrawable(Color.BLACK))
                            .placeholder(R.drawable.load_img_error)
                            .fallback(R.drawable.load_img_error).into(imageView);
                }else{
                    // DiskCacheStrategy.ALL keeps both the source data and the transformed result
                    // on disk.
                    Glide.with(imageView.getContext())
                            .load(imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(new ColorDrawable(Color.BLACK))
                            .placeholder(R.drawable.load_img_error)
                            .fallback(R.drawable.load_img_error).into(imageView);
                }
            }
        }
    }

    @BindingAdapter(value = {"image_uri_round"})
    public static void setImageUriRound(ImageView imageView, String imgUrl) {
        // A null URL returns before any Glide call, so the view keeps its current image.
        if (imgUrl == null)
            return;
        if (imageView.getContext() != null) {
            if (imgUrl.endsWith("gif")){
                // asGif keeps the animation; a URL ending in "gif" that is not a GIF fails and
                // shows the error color.
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(new ColorDrawable(Color.BLACK))
                        .placeholder(R.drawable.load_round_img_error)
                        .fallback(R.drawable.load_round_img_error)
                        .into(imageView);
            }else{
                Glide.with(imageView.getContext())
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(new ColorDrawable(Color.BLACK))
                        .placeholder(R.drawable.load_round_img_error)
                        .fallback(R.drawable.load_round_img_error)
                        .into(imageView);
            }

        }
    }


    /**
     * Loads the resource into a SimpleTarget that is not bound to the view and applies the result
     * as the view's background rather than its image content.
     */
    @BindingAdapter(value = "background")
    public static void setBackground(final View view, int imgRes) {
        if (view.getContext() != null) {
            Glide.with(view.getContext())
                    .load(imgRes)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // View.setBackground exists only from API 16, so on older devices the
                            // loaded drawable is discarded.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                view.setBackground(resource);
                            }
                        }
                    });
        }
    }

    /**
     * 加载gif动画
     *
     * @param imageView
     * @param imgRes    加载资源
     */
    @BindingAdapter(value = "image_gif_res")
    public static void setImageGifRes(ImageView imageView, int imgRes) {
        // A GIF resource plays with Glide's default looping; compare image_once_gif_res.
        if (imageView.getContext() != null) {
            Glide.with(imageView.getContext())
                    .load(imgRes)
                    .into(imageView);
        }
    }

    /**
     * 加载gif动画，只播放一次
     *
     * @param imageView
     * @param imgRes    加载资源
     */
    @BindingAdapter(value = "image_once_gif_res")
    public static void setImageOnceGifRes(ImageView imageView, int imgRes) {
        if (imageView.getContext() != null) {
            Glide.with(imageView.getContext())
                    .load(imgRes)
                    .into(new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // Non-GIF resources pass through untouched.
                            if (resource instanceof GifDrawable){
                                ((GifDrawable) resource).setLoopCount(1);
                            }
                            // Called after setLoopCount, so the drawable is already limited to one
                            // loop when the view receives it.
                            super.onResourceReady(resource, transition);
                        }
                    });
        }
    }


    /**
     * Both attributes must be bound for this adapter to apply. isCircular selects only the disk
     * cache strategy (ALL or NONE); both branches apply a circle crop.
     */
    @BindingAdapter(value = {"gif_uri_round","gif_is_circular"})
    public static void setGifUriRound(ImageView imageView, String path,boolean isCircular) {
        if (imageView.getContext() != null) {
            if (isCircular){
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.circleCropTransform())
                        .error(new ColorDrawable(Color.BLACK))
                        .placeholder(R.drawable.load_round_img_error)
                        .fallback(R.drawable.load_round_img_error).into(imageView);
            }else{
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(RequestOptions.circleCropTransform())
                        .error(new ColorDrawable(Color.BLACK))
                        .placeholder(R.drawable.load_round_img_error)
                        .fallback(R.drawable.load_round_img_error).into(imageView);
            }

        }
    }

}
