/*
 * Shows the user's saved withdrawal methods in a swipe list, lets one be picked and handed back to
 * the caller, and lets rows be deleted by swiping. initUI sets the layout, binds the views and
 * reads the id of the already chosen account. initData posts the stored login key to the
 * method_list endpoint and builds the adapter from the reply, and initListener returns the tapped
 * row as a result. The field list, the adapter and typeBean share one list object, so removing a
 * row through list also removes it from what the adapter draws. The add button opens
 * AddTakeMoneyTypeActivity and closes this screen, and any pause closes it as well.
 */
package com.solrolix.ui.person.activity.distribution;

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

import org.json.JSONObject;

public class TakeMoneyTypeActivity extends BaseActivity {

    @BindView(R.id.title_take_money_type)
    TitleWidget titleTakeMoneyType;
    @BindView(R.id.btn_add_take_money_type)
    Button btnAddTakeMoneyType;
    @BindView(R.id.lv_tx_type)
    SwipeMenuListView lvTxType;
    private ImageView iv_type_select;
    private TextView tv_zf_type;
    private TextView tv_zf_name;
    private TextView tv_zf_numb;
    private TakeMoneyTypeAdapter adapter;
    private int flag;
    private List<TakeMoneyTypeBean.DatasBean.MethodListBean> list;
    private TakeMoneyTypeBean typeBean;
    private String xxid;//选中的帐号id
    private String mId;
    /**
     * Overwritten by the adapter's getView with the last row it drew; the item click handler uses
     * its own locals of the same names.
     */
    private String title, name, numb;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_take_money_type);
        ButterKnife.bind(this);
        titleTakeMoneyType.setTitle("提现方式管理");
        // xxid decides which row shows the selection icon; getView compares it with each row's
        // meid.
        xxid = getIntent().getStringExtra("xxid");
        initSwipeMenu();
    }

    private void initSwipeMenu() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item: red background, 90dp, delete icon
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                // dp2px turns the 90 dp width into pixels for the current screen.
                deleteItem.setWidth(dp2px(90));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        lvTxType.setMenuCreator(creator);

        // step 2. listener item click event
        lvTxType.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes list, which is also the adapter's data, so it names the swiped
                // row.
                TakeMoneyTypeBean.DatasBean.MethodListBean item = list.get(position);
                // The creator adds a single item, so index 0 is the delete item.
                switch (index) {
                    case 0:
                        // The server delete is only requested here. The row is removed locally
                        // straight away; if the request fails, the list is loaded again.
                        updelte(list.get(position).getMeid());
                        // delete
                        delete(item);
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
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

        // other setting
        lvTxType.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getApplicationContext(), position + " long click", Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    private void delete(TakeMoneyTypeBean.DatasBean.MethodListBean methodListBean) {
        try {
            final Intent intent = new Intent(Intent.ACTION_DELETE);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    private void updelte(final String meid) {
        // Reads the login key from the same whj_login preferences entry that initData sends.
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String mKey = sp.getString("key", null);
        String deleteUrl = ApiConfig.baseUrl + "act=withdraw&op=withdraw_del";
        OkHttpUtils.post()
                .url(deleteUrl)
                .addParams("key", mKey)
                .addParams("meid", meid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                        initData();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only code 200 is a deletion. A refusal shows the server's error and loads
                        // the list again, as the row is already gone from the screen.
                        try {
                            // A reply that is not JSON or lacks code ends in the empty catch, with
                            // no message and no reload.
                            JSONObject json = new JSONObject(response);
                            if (json.getString("code").equals("200")) {
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), json.getJSONObject("datas").getString("error"), Toast.LENGTH_SHORT).show();
                                initData();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    private int dp2px(int dp) {
        // applyDimension multiplies by the display density and the cast truncates, e.g. 90 dp at
        // density 2.75 gives 247.5, stored as 247.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void initData() {
        String url = ApiConfig.baseUrl + "act=withdraw&op=method_list";
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String mKey = sp.getString("key", null);
        OkHttpUtils.post()
                .url(url)
                .addParams("key", mKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        typeBean = gson.fromJson(response, TakeMoneyTypeBean.class);
                        // When Gson returns null the previous adapter stays. Otherwise a new
                        // adapter replaces the old one, and its stored position starts again at 0.
                        if (typeBean != null) {
                            // list now refers to the reply's method_list, the same object the
                            // click handler reads through typeBean, so a local delete keeps both
                            // in step.
                            list = typeBean.getDatas().getMethod_list();
                            adapter = new TakeMoneyTypeAdapter(TakeMoneyTypeActivity.this, list);
                            lvTxType.setAdapter(adapter);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        lvTxType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored on the adapter, and the result is built from the same
                // index of typeBean's method list, which is the list the adapter shows.
                adapter.setCurrentPosition(position);
                adapter.notifyDataSetChanged();
                String title = typeBean.getDatas().getMethod_list().get(position).getTitle();
                String name = typeBean.getDatas().getMethod_list().get(position).getName();
                String numb = typeBean.getDatas().getMethod_list().get(position).getNo();
                String mId = typeBean.getDatas().getMethod_list().get(position).getMeid();
                Intent intent = new Intent();
                intent.putExtra("mId", mId);
                intent.putExtra("title", title);
                intent.putExtra("name", name);
                intent.putExtra("numb", numb);
                // The caller receives result code 20 with the extras mId, title, name and numb,
                // and the activity then closes at once.
                setResult(20, intent);
                getActivity().finish();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause means the screen is not kept behind whatever covers it; coming
        // back needs a fresh start, which loads the list again.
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
     * Draws each withdrawal method row from the list it is given, which is the activity's own list
     * object, so changes made through the activity show after notifyDataSetChanged.
     */
    class TakeMoneyTypeAdapter extends BaseAdapter {
        private int mCurrentPos;
        private Context context;
        private List<TakeMoneyTypeBean.DatasBean.MethodListBean> listBean;

        public TakeMoneyTypeAdapter(Context context, List<TakeMoneyTypeBean.DatasBean.MethodListBean> listBean) {
            this.context = context;
            this.listBean = listBean;
        }

        public void setCurrentPosition(int currentPosition) {
            this.mCurrentPos = currentPosition;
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
            // Row ids are just positions, so they shift when a row above is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Views are inflated only when there is no recycled row; on reuse the ViewHolder in
            // the tag saves the four findViewById lookups.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_take_money_type, null);
                viewHolder = new ViewHolder();
                viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_type_select);
                viewHolder.typeText = (TextView) convertView.findViewById(R.id.tv_zf_type);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_zf_name);
                viewHolder.numberText = (TextView) convertView.findViewById(R.id.tv_zf_numb);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            TakeMoneyTypeBean.DatasBean.MethodListBean typeBean = listBean.get(position);
            title = typeBean.getTitle();
            name = typeBean.getName();
            numb = typeBean.getNo();
            viewHolder.typeText.setText(title);
            // Name and number share one pair of brackets split across two views, e.g. name A and
            // number 123 show as "(A" and "123)".
            viewHolder.nameText.setText("(" + name);
            viewHolder.numberText.setText(numb + ")");
            // The icon's visibility is set only when an account id was passed in; then it is shown
            // for the row whose meid equals it and hidden for the rest.
            if (!StringUtils.isEmpty(xxid)) {
                if (xxid.equals(listBean.get(position).getMeid().toString())) {
                    viewHolder.selectIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectIcon.setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        class ViewHolder {
            ImageView selectIcon;
            TextView typeText;
            TextView nameText;
            TextView numberText;
        }
    }

    @OnClick(R.id.btn_add_take_money_type)
    public void onClick() {
        // Starts the add screen and closes this one, so this list is shown again only when it is
        // reopened.
        startActivity(new Intent(this, AddTakeMoneyTypeActivity.class));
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
