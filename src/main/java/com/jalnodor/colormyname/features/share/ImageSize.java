/*
 * Describes one selectable output size: pixel width and height plus a display title and an icon
 * string, both read from string resources. getBuiltinImageSizes builds the fixed list shown by the
 * share screen, with a mutable custom entry first that ShareActivity resizes through setSize,
 * while ShareActivity leaves the preset entries at their listed sizes.
 */
package com.jalnodor.colormyname.features.share;

import android.content.Context;

import com.jalnodor.colormyname.R;

import java.util.ArrayList;

class ImageSize {

    private final String mTitle;
    /**
     * Text drawn with the adapter's icon font rather than an image resource.
     */
    private final String mIcon;

    /**
     * Not final so the custom entry can be resized.
     */
    private int mWidth;
    private int mHeight;

    private ImageSize(int width, int height, String title, String icon) {
        mWidth = width;
        mHeight = height;
        mTitle = title;
        mIcon = icon;
    }

    /**
     * Resolves both string resource ids at once, so the object holds plain text and no Context.
     */
    private ImageSize(Context context, int width, int height, int titleResId, int iconResId) {
        this(width, height, context.getString(titleResId), context.getString(iconResId));
    }

    /**
     * Returns a new list on each call; ShareActivity relies on index 0 being the custom entry, so
     * new sizes belong after it.
     */
    static ArrayList<ImageSize> getBuiltinImageSizes(Context context) {
        ArrayList<ImageSize> imageSizes = new ArrayList<>();

        // Starts at the service default of 300 by 300 until stored preferences overwrite it.
        imageSizes.add(new ImageSize(
            context, ColorImageShareService.DEFAULT_WIDTH, ColorImageShareService.DEFAULT_HEIGHT,
            R.string.image_size_custom, R.string.image_size_icon_none));
        imageSizes.add(new ImageSize(
            context, 1200, 630, R.string.image_size_facebook_shared, R.string.image_size_icon_facebook));
        imageSizes.add(new ImageSize(
            context, 828, 315, R.string.image_size_facebook_cover, R.string.image_size_icon_facebook));
        imageSizes.add(new ImageSize(
            context, 180, 180, R.string.image_size_facebook_profile, R.string.image_size_icon_facebook));
        imageSizes.add(new ImageSize(
            context, 1024, 512, R.string.image_size_twitter_tweet, R.string.image_size_icon_twitter));
        imageSizes.add(new ImageSize(
            context, 1500, 500, R.string.image_size_twitter_header, R.string.image_size_icon_twitter));
        imageSizes.add(new ImageSize(
            context, 400, 400, R.string.image_size_twitter_profile, R.string.image_size_icon_twitter));
        imageSizes.add(new ImageSize(
            context, 506, 284, R.string.image_size_google_plus_shared, R.string.image_size_icon_google_plus));
        imageSizes.add(new ImageSize(
            context, 1080, 608, R.string.image_size_google_plus_cover, R.string.image_size_icon_google_plus));
        imageSizes.add(new ImageSize(
            context, 250, 250, R.string.image_size_google_plus_profile, R.string.image_size_icon_google_plus));
        imageSizes.add(new ImageSize(
            context, 1080, 1080, R.string.image_size_instagram_shared, R.string.image_size_icon_instagram));
        imageSizes.add(new ImageSize(
            context, 110, 110, R.string.image_size_instagram_profile, R.string.image_size_icon_instagram));
        imageSizes.add(new ImageSize(
            context, 500, 750, R.string.image_size_tumblr_post, R.string.image_size_icon_tumblr));
        imageSizes.add(new ImageSize(
            context, 600, 900, R.string.image_size_pinterest_pin, R.string.image_size_icon_pinterest));
        imageSizes.add(new ImageSize(
            context, 1280, 720, R.string.image_size_hd, R.string.image_size_icon_none));
        imageSizes.add(new ImageSize(
            context, 1920, 1080, R.string.image_size_full_hd, R.string.image_size_icon_none));

        return imageSizes;
    }

    int getWidth() {
        return mWidth;
    }

    int getHeight() {
        return mHeight;
    }

    String getTitle() {
        return mTitle;
    }

    String getIcon() {
        return mIcon;
    }

    /**
     * No range check here; CustomSizeDialogFragment limits values to 1 through 9999 before they
     * arrive, while stored preferences are applied as read.
     */
    void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
