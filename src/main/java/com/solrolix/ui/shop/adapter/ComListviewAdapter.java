/*
 * Lists the spec groups of a product, one row per group, each showing the group name and a flow
 * layout of selectable option labels. Labels whose text matches an entry in attrNameList start
 * highlighted. Tapping a label highlights it, restores the default style on its siblings, sends
 * the chosen option to the supplied Handler as a message, and stores its id in two preference
 * files keyed by the row position.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.SpecBean;
import com.solrolix.view.BaseFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ComListviewAdapter extends BaseAdapter {
    private List<SpecBean> specListBean;
    private Context context;
    private Handler mHandler;
    private ArrayList attrIdList;
    private ArrayList attrNameList;
    private Bundle bundle;
    /**
     * Used as msg.what for every selection message, so the receiving Handler must test for this
     * same value.
     */
    private int SELCT_SUCCESS = 291;
    private BaseFlowLayout mFlowLayout;
    private List<SpecBean.NodesBean> nodesBean;
    private String chosenAttrName;
    private String attrName;
    private String lableId;

    public ComListviewAdapter(List<SpecBean> specListBean, Context context, Handler mHandler, ArrayList attrIdList,ArrayList attrNameList) {
        this.specListBean = specListBean;
        this.context = context;
        this.mHandler = mHandler;
        this.attrIdList = attrIdList;
        this.attrNameList = attrNameList;
        Log.e("attrIdList",attrIdList.toString());
        Log.e("attrNameList",attrNameList.toString());
    }

    @Override
    public int getCount() {
        return specListBean.size();
    }

    @Override
    public Object getItem(int position) {
        return specListBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so each row's labels
        // and listeners are rebuilt whenever the list redraws it.
        View view = LayoutInflater.from(context).inflate(R.layout.emp_dialog_item, null);
        if (view != null) {
            TextView type_name = (TextView) view.findViewById(R.id.type_txt);
            // The group name gets a trailing " :", e.g. "Size" becomes "Size :", and this text is
            // also the type value sent on a click.
            final String typeName = specListBean.get(position).getName() + " :";
            String typeId = specListBean.get(position).getId();
            type_name.setText(typeName);
            type_name.setTextColor(Color.parseColor("#a1a1a1"));
            // mFlowLayout and nodesBean are overwritten on every call and only hold the row
            // currently being built.
            mFlowLayout = (BaseFlowLayout) view.findViewById(R.id.news_top_title_base_flowlayout);
            nodesBean = specListBean.get(position).getNodes();

            // Labels are added only to an empty flow layout, so a layout that already holds
            // children is not filled a second time.
            if (mFlowLayout.getChildCount() == 0) {
                TextView label_txt[] = new TextView[nodesBean.size()];
                String label_url[] = new String[nodesBean.size()];
                final String label_id[] = new String[nodesBean.size()];

                for (int i = 0; i < nodesBean.size(); i++) {
                    label_txt[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.news_top_title_search_, mFlowLayout, false);
                    // Each chosen name is compared with the label text; with attrNameList ["Red",
                    // "XL"] a node named "XL" matches on the second pass and is highlighted, while
                    // a node matching no entry keeps the style from its layout.
                    for(int j=0; j <attrNameList.size(); j++){
                        chosenAttrName = attrNameList.get(j).toString().trim() ;
                        Log.e("d_attrId888",chosenAttrName);
                        label_txt[i].setText(nodesBean.get(i).getName());
                        String labelText = label_txt[i].getText().toString().trim();
                        Log.e("attrId888===",labelText);
                        if(chosenAttrName.equals(labelText)){
                            label_txt[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                            label_txt[i].setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    }

                    label_id[i] = nodesBean.get(i).getId();
                    // The text is set again here because the loop above sets it only when
                    // attrNameList has entries.
                    label_txt[i].setText(nodesBean.get(i).getName());
                    label_txt[i].setTag(i);
                    label_url[i] = nodesBean.get(i).getImg();
                    mFlowLayout.addView(label_txt[i]);
                }
                for (int i = 0; i < label_txt.length; i++) {
                    // Every label's tag becomes the whole label array, which the click listener
                    // reads to restyle all labels of this row; the index tag set above is
                    // overwritten.
                    label_txt[i].setTag(label_txt);
                    // All listeners of a row share its url and id arrays, whose indices match the
                    // label array, and carry the row position as a string.
                    label_txt[i].setOnClickListener(new LableClickListener(typeName, label_url, label_id, position + ""));
                }

            }

        }
        return view;
    }

    class LableClickListener implements View.OnClickListener {
        private String type;
        private String[] type_url;
        private String[] type_id;
        private String position;

        public LableClickListener(String type, String[] type_url, String[] type_id, String position) {
            this.type = type;
            this.type_url = type_url;
            this.type_id = type_id;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            TextView[] labelView = (TextView[]) v.getTag(); // 取出所有的label
            TextView tv = (TextView) v;
            // The clicked label is found by walking the array, and its index i picks the url and
            // id of the same node.
            for (int i = 0; i < labelView.length; i++) {
                if (tv.equals(labelView[i])) { // 如果正点击当前label则高亮展示
                    labelView[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                    labelView[i].setTextColor(Color.parseColor("#FFFFFF"));
                    // The bundle carries the group text, row position, label text, node image url
                    // and node id.
                    Message msg = new Message();
                    bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("position", position);
                    bundle.putString("type_name", tv.getText().toString());
                    bundle.putString("type_url", type_url[i]);
                    bundle.putString("type_id", type_id[i]);
                    msg.setData(bundle);
                    msg.what = SELCT_SUCCESS;
                    mHandler.sendMessage(msg);
                    // The node id is stored under the row position, e.g. "2" for row 2, and in the
                    // second file under the position followed by "1", e.g. "21"; commit writes
                    // each file before the loop goes on.
                    SharedPreferences sp = context.getSharedPreferences("xxx", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString(position + "", type_id[i]);
                    edit.commit();

                    SharedPreferences sp2 = context.getSharedPreferences("xxxsss", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit2 = sp2.edit();
                    edit2.putString(position+"1", type_id[i]);
                    edit2.commit();

                } else { // 否则改为默认标签
                    // Every label other than the clicked one gets the unselected background and
                    // grey text.
                    labelView[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                    labelView[i].setTextColor(Color.parseColor("#535353"));

                }
            }
        }
    }

}
