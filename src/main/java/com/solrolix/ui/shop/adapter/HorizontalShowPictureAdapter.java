/*
 * Shows up to five picture URLs as small thumbnails in a list-style adapter, reusing rows through
 * a PictureHolder stored in each view's tag. Each thumbnail is loaded by Picasso with the same
 * drawable shown while loading and on failure.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solrolix.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HorizontalShowPictureAdapter extends BaseAdapter {
    private Context context;
    private List<String> pic_list;

    public HorizontalShowPictureAdapter(Context context, List<String> pic_list) {
        this.context = context;
        this.pic_list = pic_list;
    }

    @Override
    public int getCount() {
        // Caps the count at five, e.g. 8 URLs give 5 rows and 3 URLs give 3; getView therefore
        // never reads past index 4.
        return pic_list.size()>5?5:pic_list.size();
    }

    @Override
    public Object getItem(int position) {
        return pic_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PictureHolder pictureHolder;
        if (convertView == null) {
            // Inflated with no parent, so the layout params declared on the item's XML root are
            // not applied.
            convertView = View.inflate(context, R.layout.item_show_picture, null);
            pictureHolder = new PictureHolder();
            convertView.setTag(pictureHolder);
            pictureHolder.image = (ImageView) convertView.findViewById(R.id.iv_show_img);
        }else {
            pictureHolder = (PictureHolder) convertView.getTag();
        }
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, and resize(50,50) decodes
        // to 50×50 pixels, which keeps each thumbnail small in memory.
        Picasso.with(context).load(pic_list.get(position)).placeholder(R.drawable.iv_base_good)
                .config(Bitmap.Config.RGB_565).resize(50,50)
                .error(R.drawable.iv_base_good).into(pictureHolder.image);
        return convertView;
    }

    public class PictureHolder {
        ImageView image;
    }
}
