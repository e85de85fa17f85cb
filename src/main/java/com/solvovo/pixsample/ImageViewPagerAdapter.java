/*
 * Shows a list of image file paths as swipeable pages, one page per path. addImage replaces the
 * whole list and tells the pager to rebuild its pages. instantiateItem inflates a page, decodes
 * that path's image into it and adds the page to the container. destroyItem later removes it. Each
 * page object is the inflated view itself.
 */
package com.solvovo.pixsample;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.solvovo.R;
import com.solvovo.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class ImageViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<String> images;

    public ImageViewPagerAdapter(Context context) {
        mContext = context;
        images = new ArrayList<>();
    }

    /**
     * Replaces the list rather than appending to it. An empty list gives a pager with no pages.
     */
    public void addImage(ArrayList<String> list) {
        images.clear();
        images.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.image, container, false);
        initializeViews(position, v);
        container.addView(v);
        return v;
    }

    private void initializeViews(final int position, View v) {
        TouchImageView pImage = v.findViewById(R.id.iv);
        File file = new File(images.get(position));
        // Decodes the file each time a page is built, subsampled so it is no larger than needed
        // to fill the screen.
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first pass reads only the image size into outWidth and outHeight. It loads no
        // pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        opts.inSampleSize = 1;
        // Halving goes on while both halved sides still reach the screen size. For example, a
        // 4320x7680 file on a 1080x1920 screen goes 1 to 2 to 4, then stops, because 4320/8 is
        // below 1080. The bitmap is decoded at 1080x1920.
        while (opts.outWidth / (opts.inSampleSize * 2) >= metrics.widthPixels
                && opts.outHeight / (opts.inSampleSize * 2) >= metrics.heightPixels) {
            opts.inSampleSize *= 2;
        }
        // Must be reset, or the second decode would again return no bitmap.
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        pImage.setImageBitmap(bitmap);

    }

    public String getItem(int position) {
        return images.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the inflated page root to be a FrameLayout, otherwise it throws
        // ClassCastException.
        container.removeView((FrameLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged in addImage rebuild all visible
        // pages from the new list.
        return POSITION_NONE;
    }
}
