/*
 * Lists the user's withdrawal methods in a swipeable list, lets the user pick one to return to the
 * caller, and allows deleting one with a swipe. initUI binds views, reads the "xxid" extra and
 * installs the swipe menu. initData posts the login key to the method_list endpoint and parses the
 * reply with Gson into typeBean, list and a new adapter. The click and swipe listeners read those
 * three fields, and all of them are null until a reply has been parsed. Choosing a row returns its
 * id, title, name and number with RESULT_OK. onPause finishes the activity, so leaving the screen
 * in any way ends it.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.TakeMoneyTypeBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 提现方式管理
 */

public class YCKTakeMoneyTypeActivity extends BaseActivity {

    /**
     * These are scratch values. getView overwrites them for each row it draws, so they hold the
     * last row rendered, not the chosen one.
     */
    private String name;
    private String numb;
    private String title;
    private TextView tv_zf_type;
    private TextView tv_zf_name;
    private TextView tv_zf_numb;
    private int flag;
    /**
     * Replaced on each successful list load. It is null before the first reply arrives.
     */
    private TakeMoneyTypeAdapter adapter;

    @BindView(R.id.title_take_money_type)
    TitleWidget titleTakeMoneyType;
    @BindView(R.id.btn_add_take_money_type)
    Button btnAddTakeMoneyType;
    @BindView(R.id.lv_tx_type)
    SwipeMenuListView lvTxType;
    /**
     * The last parsed reply. The item-click handler reads the chosen row's fields from it.
     */
    private TakeMoneyTypeBean typeBean;
    private String mId;
    /**
     * The same list object the adapter displays. Removing an element from it and then calling
     * notifyDataSetChanged removes the row on screen.
     */
    private List<TakeMoneyTypeBean.DatasBean.MethodListBean> list;
    private ImageView iv_type_select;
    /**
     * Id of the currently selected method, taken from the intent. Each row's meid is compared with
     * it to show the check icon.
     */
    private String xxid;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_take_money_type);
        ButterKnife.bind(this);
        titleTakeMoneyType.setTitle("提现方式管理");
        // Null when the caller passes no "xxid" extra. getView then leaves the icon's visibility
        // unchanged.
        xxid = getIntent().getStringExtra("xxid");
        initSwipeMenu();
    }

    private void initSwipeMenu() {
        // Each row's menu gets exactly one item, the delete button, so the click listener only
        // needs to handle index 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
// set creator
        lvTxType.setMenuCreator(creator);
// listener item click event
        lvTxType.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The element is read before it is removed, because the calls in case 0 still need
                // it.
                TakeMoneyTypeBean.DatasBean.MethodListBean bean = list.get(position);
                switch (index) {
                    case 0:
                        // Sends the server delete asynchronously. The row is removed locally right
                        // away, without waiting for the reply. If the request fails, onError
                        // reloads the list, which brings the row back from the server.
                        updelte(list.get(position).getMeid());
                        delete(bean);
                        // The removal comes after both calls, since they read the element at this
                        // position.
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
                // Returning false makes SwipeMenuListView close the open menu after the click.
                return false;
            }
        });

// set SwipeListener
        lvTxType.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });

// set MenuStateChangeListener
        lvTxType.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {
            }
        });

// test item long click
        lvTxType.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Shows the pressed position in a toast. Returning false leaves the long press
                // unconsumed.
                Toast.makeText(getApplicationContext(), position + " long click", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
    }

    /**
     * Starts an activity for a bare ACTION_DELETE intent. Any exception from startActivity, such
     * as having no matching activity, is caught and dropped.
     */
    private void delete(TakeMoneyTypeBean.DatasBean.MethodListBean bean) {
        try {
            Intent intent = new Intent(Intent.ACTION_DELETE);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    private void updelte(String meid) {
        // The login key comes from the "whj_login" preferences. It is null when no key is stored.
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        // The action and operation are appended as query parameters to the shared BASE_URL.
        String url = ApiConfig.BASE_URL + "act=pd_tixian&op=withdraw_del";
        OkHttpUtils.post().url(url)
                .addParams("key", key)
                .addParams("meid", meid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                // Reloads the list from the server. This restores the row that was already removed
                // locally before the request failed.
                initData();
            }

            @Override
            public void onResponse(String response, int id) {
                handleDeleteResult(response, id);
            }

            public void handleDeleteResult(String response, int id) {
                // Any response body that arrives shows this toast. The body is not parsed, and
                // onError shows a failure toast and reloads the list.
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Scales dp by the display density and truncates to an int. For example, 90 dp at density 1.5
     * gives 135 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                        .getDisplayMetrics());
    }

    @Override
    protected void initData() {
        //提现方式列表 key:登录标示
        String url = ApiConfig.BASE_URL + "act=pd_tixian&op=method_list";
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // Uses the same login key lookup as the delete request.
        String key = sp.getString("key", null);
        OkHttpUtils.post()
                .url(url)
                .addParams("key", key)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response, int id)
                    {
                        parseMethodList(response, id);
                    }

                    public void parseMethodList(String response, int id) {
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, which skips the block below.
                        // Malformed JSON throws instead, and this callback does not catch it.
                        typeBean = gson.fromJson(response, TakeMoneyTypeBean.class);
                        if (typeBean != null) {
                           // list and adapter are replaced as a whole on every load. A reload
                           // after a failed delete therefore discards any local removals.
                           list = typeBean.getDatas().getMethod_list();
                            adapter = new  TakeMoneyTypeAdapter(YCKTakeMoneyTypeActivity.this, list);
                            lvTxType.setAdapter(adapter);
                        }
                    }
                });

    }

    /**
     * Adapter over the method list. It reads the outer xxid to mark the selected row and writes
     * the outer title, name and numb fields as it renders.
     */
    class TakeMoneyTypeAdapter extends BaseAdapter {
        private Context context;
        private List<TakeMoneyTypeBean.DatasBean.MethodListBean> listBean;
        private int mCurrentPos;

        public TakeMoneyTypeAdapter(Context context, List<TakeMoneyTypeBean.DatasBean.MethodListBean> listBean) {
            this.context = context;
            this.listBean = listBean;
        }

        public void setCurrentPosition(int position) {
            mCurrentPos = position;
        }

        @Override
        public int getCount() {
            return listBean.size();
        }

        @Override
        public Object getItem(int position) {
            return listBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is the row position, not the method's meid.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and caches child views only for a new row. Recycled rows reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_take_money_type, null);
                holder = new ViewHolder();
                holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_type_select);
                holder.typeText = (TextView) convertView.findViewById(R.id.tv_zf_type);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_zf_name);
                holder.numberText = (TextView) convertView.findViewById(R.id.tv_zf_numb);
                convertView.setTag(holder);
            }else {
                holder= (ViewHolder) convertView.getTag();
            }

            final TakeMoneyTypeBean.DatasBean.MethodListBean bean = listBean.get(position);
            title = bean.getTitle();
            name = bean.getName();
            numb = bean.getNo();

            holder.typeText.setText(title);
            // The parentheses are split across two views. For example, name "Li" and number "6222"
            // display as "(Li" and "6222)".
            holder.nameText.setText("(" +name);
            holder.numberText.setText(numb+")");
            // With no xxid the icon is left as the layout or the recycled row last set it.
            if (!StringUtils.isEmpty(xxid)){
                if (xxid.equals(listBean.get(position).getMeid().toString())){
                    holder.selectIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.selectIcon.setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        /**
         * Caches a row's child views so that findViewById runs once per inflated row instead of
         * once per bind.
         */
        class ViewHolder {
            TextView typeText, nameText, numberText;
            ImageView selectIcon;
        }
    }

    @Override
    protected void initListener() {
        lvTxType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped row and redraws the list just before the activity finishes.
                adapter.setCurrentPosition(position);
                adapter.notifyDataSetChanged();

                // The four values are read from typeBean's method list at the tapped position.
                String title = typeBean.getDatas().getMethod_list().get(position).getTitle();
                String name = typeBean.getDatas().getMethod_list().get(position).getName();
                String numb = typeBean.getDatas().getMethod_list().get(position).getNo();
                String meid = typeBean.getDatas().getMethod_list().get(position).getMeid();

                // The caller receives the keys mId, title, name and numb in its onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("mId", meid);
                intent.putExtra("title", title);
                intent.putExtra("name", name);
                intent.putExtra("numb", numb);
                // The result is set before finish, so the caller sees RESULT_OK together with the
                // data.
                YCKTakeMoneyTypeActivity.this.setResult(RESULT_OK, intent);
                YCKTakeMoneyTypeActivity.this.getActivity().finish();
            }
        });
    }

    /**
     * Any pause, including opening another activity or pressing home, finishes this screen. A
     * caller cannot come back to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getActivity().finish();

    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Opens the add-method screen and finishes this one, so this list is not shown again when that
     * screen closes.
     */
    @OnClick(R.id.btn_add_take_money_type)
    public void onClick() {
        startActivity(new Intent(this, YCKAddTakeMoneyTypeActivity.class));
        getActivity().finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
