/*
 * Renders ImageSize entries as list rows with an icon, a formatted size and a title, all in one
 * text colour chosen to contrast with the list background. Rows are inflated once and reused
 * through a view holder stored in each view's tag.
 */
package com.jalnodor.colormyname.features.share;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnodor.colormyname.R;

import java.util.ArrayList;

class ImageSizesAdapter extends ArrayAdapter<ImageSize> {

    private final int mResource;
    /**
     * Loaded once in the constructor from an asset whose path is a string resource, and shared by
     * every row.
     */
    private final Typeface mIconFont;
    private final LayoutInflater mInflater;
    /**
     * Format string applied with width first, then height.
     */
    private final String mSizeFormat;
    private final int mTextColor;

    ImageSizesAdapter(@NonNull Context context, int resource, ArrayList<ImageSize> imageSizes, int textColor) {
        super(context, resource, imageSizes);

        mResource = resource;
        mTextColor = textColor;
        mInflater = LayoutInflater.from(context);
        mSizeFormat = context.getString(R.string.image_size_list_item);
        mIconFont = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_icon));
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        ViewHolder viewHolder;
        // Only new rows inflate and look up views; colours and typeface are set here since they
        // are the same for every row.
        if (convertView == null) {
            convertView = mInflater.inflate(mResource, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.iconTextView = convertView.findViewById(R.id.icon_text_view);
            viewHolder.iconTextView.setTypeface(mIconFont);
            viewHolder.iconTextView.setTextColor(mTextColor);

            viewHolder.sizeTextView = convertView.findViewById(R.id.size_text_view);
            viewHolder.sizeTextView.setTextColor(mTextColor);
            viewHolder.titleTextView = convertView.findViewById(R.id.title_text_view);
            viewHolder.titleTextView.setTextColor(mTextColor);
            convertView.setTag(viewHolder);
        }
        else {
            // Recycled rows reuse the holder saved in their tag, skipping findViewById.
            viewHolder = (ViewHolder)convertView.getTag();
        }

        ImageSize imageSize = getItem(position);
        // Text is refreshed on every call so a recycled row shows its new item.
        if (imageSize != null) {

            viewHolder.iconTextView.setText(imageSize.getIcon());
            viewHolder.sizeTextView.setText(
                String.format(mSizeFormat, imageSize.getWidth(), imageSize.getHeight()));
            viewHolder.titleTextView.setText(imageSize.getTitle());
        }

        return convertView;
    }

    private static class ViewHolder {
        TextView iconTextView;
        TextView sizeTextView;
        TextView titleTextView;
    }
}
