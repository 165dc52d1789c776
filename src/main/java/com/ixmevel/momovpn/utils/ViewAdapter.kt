/*
 * Data-binding adapters that let layout XML set an image, a width, a top margin, bold text and
 * colours on views. The binding library chooses each static method from the attribute names in its
 * annotation. The bound value is then written straight onto the view.
 */
package com.ixmevel.momovpn.utils

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.progressindicator.LinearProgressIndicator

object ViewAdapter {
    @JvmStatic
    @BindingAdapter("setImageUri", "placeholder", requireAll = false)
    fun setImageUri(imageView: ImageView, url: String?, placeholderRes: Int) {
        // A null or empty url skips Glide and shows the placeholder at once. Otherwise the image
        // is loaded scaled to 200 by 200 pixels, with the same resource shown while loading and on
        // error.
        if (!TextUtils.isEmpty(url)) {
            val builder = Glide.with(imageView.context)
                .load(url).clone()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions().override(200, 200))
                .placeholder(placeholderRes).error(placeholderRes)
            builder.into(imageView)
        } else {
            imageView.setImageResource(placeholderRes)
        }
    }

    @BindingAdapter("android:layout_width")
    @JvmStatic
    fun setLayoutWidth(view: View, width: Int) {
        // The view must already have layout params. The bound value is used as the width as it
        // stands.
        view.layoutParams.width = width
        view.invalidate()
    }

    @JvmStatic
    @BindingAdapter("setMarginTop", requireAll = false)
    fun setMarginTop(view: View, marginTop: Int) {
        // The cast needs the view's layout params to be margin params, so it fits only views
        // inside parents that supply them.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = marginTop
        view.invalidate()
    }


    @JvmStatic
    @BindingAdapter("setTextBold", requireAll = false)
    fun setTextBold(textView: TextView, isBold: Boolean) {
        // Fake bold draws the current typeface thicker rather than switching to a bold face.
        textView.paint.isFakeBoldText = isBold
    }

    @JvmStatic
    @BindingAdapter("setTintColor", requireAll = false)
    fun setTintColor(view: View, color: Int) {
        // A single colour is used for every view state.
        view.backgroundTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    @BindingAdapter("setIndicatorColor", requireAll = false)
    fun setIndicatorColor(view: LinearProgressIndicator, color: Int) {
        view.setIndicatorColor(color)
    }
}
