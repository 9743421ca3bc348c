/*
 * Shows one keyword per row by giving ArrayAdapter the item_search_history layout. With no text
 * view id given, that layout's root must be a TextView.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.solrolix.R;

import java.util.List;

/*
搜索历史列表适配器，每行一个关键字
 */
public class HistorySearchAdapter extends ArrayAdapter<String> {

    public HistorySearchAdapter(Context context, List<String> keywords) {
        super(context, R.layout.item_search_history, keywords);
    }
}
