/*
 * Shows plain strings in a list, one TextView per row. A tap on a row's text is reported to the
 * registered SubClickListener along with that string and its position. Until a listener is set
 * through setsubClickListener, taps are ignored.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.GDfpinfoBean;

import java.util.ArrayList;
import java.util.List;

public class PopFpAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater inflater;
    private List<String> list = new ArrayList<>();
    private GDfpinfoBean bean;
    private SubClickListener subClickListener;

    /**
     * Can be called before or after rows are shown, because each click reads this field at tap
     * time.
     */
    public void setsubClickListener(SubClickListener clickListener) {
        this.subClickListener = clickListener;
    }

    public PopFpAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ItemHolder itemHolder = null;
        if (view == null) {
            // Inflating with the parent but with attachToRoot false gives the row the parent's
            // layout params without adding it to the parent here.
            view = inflater.inflate(R.layout.item_pop_fp, viewGroup, false);
            itemHolder = new ItemHolder();
            itemHolder.tvName = (TextView) view.findViewById(R.id.fp_pop_name);
            view.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) view.getTag();
        }
        itemHolder.tvName.setText(list.get(position));
        // The listener is replaced on every getView, so a recycled row reports its current
        // position and not the one it was first built for.
        itemHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subClickListener != null) {
                    subClickListener.onSubClick(view, list.get(position),position);
                }
            }
        });


        return view;
    }

    /**
     * Receives the tapped view, that row's string from the list and the row position.
     */
    public interface SubClickListener {
       void onSubClick(View view, String content, int position);
    }

    class ItemHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvLabel;
    }
}
