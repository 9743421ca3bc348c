/*
 * Lets the user add a withdrawal method. initData asks the server for the enabled methods and
 * preselects the first one; a RESULT_OK from the type picker replaces that choice. Either way,
 * mCode decides which input rows are visible and sets flag. The submit button runs doRecharge,
 * which checks the visible fields for the current flag and calls getData to post the method. On
 * code 200, getMethodCheck fetches the stored method, and dealData opens YCKTakeMoneyActivity with
 * its title, name and number, then finishes this screen. All three requests send the key held in
 * the whj_login preferences.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.AddTakeMoneyTypeBean;
import com.solrolix.bean.MethodAddBean;
import com.solrolix.bean.MethodCheckBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.LogUtil;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ToastUtil;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class YCKAddTakeMoneyTypeActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in initUI and cleared again when the bindings
     * are released.
     */
    @BindView(R.id.title_add_take_money_type)
    TitleWidget titleAddTakeMoneyType;
    @BindView(R.id.tv_add_type)
    TextView tvAddType;
    @BindView(R.id.rl_add_type)
    RelativeLayout rlAddType;
    @BindView(R.id.et_add_name)
    EditText etAddName;
    @BindView(R.id.iv_name_clear)
    ImageView ivNameClear;
    @BindView(R.id.et_add_account)
    EditText etAddAccount;
    @BindView(R.id.iv_account_clear)
    ImageView ivAccountClear;
    @BindView(R.id.btn_common)
    Button btnCommon;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.iv_bank_name_clear)
    ImageView ivBankNameClear;
    @BindView(R.id.rl_bank_name)
    RelativeLayout rlBankName;
    @BindView(R.id.tv_khh)
    TextView tvKhh;
    @BindView(R.id.et_bank_addr)
    EditText etBankAddr;
    @BindView(R.id.iv_bank_addr_clear)
    ImageView ivBankAddrClear;
    @BindView(R.id.rl_bank_addr)
    RelativeLayout rlBankAddr;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zh)
    TextView tvZh;

    /**
     * Display title returned by the type picker. It is shown in tvAddType after a picker result.
     */
    private String payTitle;
    // 11: no extra fields, 22: name and account, 33: name, account and bank details
    private int flag;
    /**
     * bankName, bankAddr, name and account hold the last values handed to getData. In initData,
     * name first holds the display name of the first enabled method.
     */
    private String bankName;
    private String bankAddr;
    private String name;
    private String account;

    private String typeName;
    private String typeCode;
    /**
     * Code of the chosen method. It selects the visible rows and flag, and getData posts it as
     * "code".
     */
    private String mCode;

    /**
     * Parsed response from the most recent method_add request.
     */
    private MethodAddBean bean;
    /**
     * Status code from method_add; only 200 moves on to the method check.
     */
    private int code;
    private String methodId;
    /**
     * myTitle, myName and myNumb come from the method_check response and are handed to the next
     * screen by dealData.
     */
    private String myTitle;
    private String myName;
    private String myNumb;

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // this activity.
        setContentView(R.layout.activity_add_take_money_type);
        ButterKnife.bind(this);

        titleAddTakeMoneyType.setTitle("新增提现方式");

    }

    @Override
    protected void initData() {
        // The stored login key may be null if none was saved.
        SharedPreferences preferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = preferences.getString("key", null);
        // The action and operation are passed as query parameters appended to ApiConfig.baseUrl.
        String url = ApiConfig.baseUrl + "act=pd_tixian&op=withdraw_enabled";
        OkHttpUtils.post().url(url)
                .addParams("key", key)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(YCKAddTakeMoneyTypeActivity.this, "获取提现方式失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            // Only the first entry of withdraw_list is used. Its name is shown, and its code goes
            // into mCode.
            public void parseResponse(String response, int id) {
                Gson gson = new Gson();
                AddTakeMoneyTypeBean bean = gson.fromJson(response, AddTakeMoneyTypeBean.class);
                List<AddTakeMoneyTypeBean.DatasBean.WithdrawListBean> beans = bean.getDatas().getWithdraw_list();
                // An empty list skips the row setup and shows a dialog instead.
                if (beans.size() != 0) {
                    name = beans.get(0).getName();
                    tvAddType.setText(name);
                    mCode = beans.get(0).getCode();

                    // The three checks are separate ifs. A code that matches none of them leaves
                    // the row visibility and flag unchanged. For example, "alipay" shows only the
                    // name and account rows and sets flag to 22, while "bank_5" shows all four
                    // rows and sets flag to 33.
                    if (mCode.equals("wxhongbao") || mCode.equals("wxzhuanzhang") || mCode.equals("yue")) {
                        rlName.setVisibility(View.GONE);
                        rlAccount.setVisibility(View.GONE);
                        rlBankName.setVisibility(View.GONE);
                        rlBankAddr.setVisibility(View.GONE);
                        flag = 11;
                    }
                    if (mCode.equals("alipay")) {
                        rlName.setVisibility(View.VISIBLE);
                        rlAccount.setVisibility(View.VISIBLE);
                        rlBankName.setVisibility(View.GONE);
                        rlBankAddr.setVisibility(View.GONE);
                        flag = 22;
                    }
                    if (mCode.equals("bank_5")) {
                        rlName.setVisibility(View.VISIBLE);
                        rlAccount.setVisibility(View.VISIBLE);
                        rlBankName.setVisibility(View.VISIBLE);
                        rlBankAddr.setVisibility(View.VISIBLE);
                        flag = 33;
                    }

                } else {
                    // Both dialog buttons only clear the type label; neither opens the picker.
                    new AlertDialog.Builder(YCKAddTakeMoneyTypeActivity.this).setTitle("提示")
                            .setMessage("请添加提现方式")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clearing the label leaves mCode and flag untouched.
                                    tvAddType.setText("");
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tvAddType.setText("");
                        }
                    }).show();
                }

            }
        });

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch looks only at resultCode, so any result delivered with RESULT_OK is read as a
        // picker result. The intent is expected to carry the payTitle and mCode extras.
        switch (resultCode) {
            case RESULT_OK:
                payTitle = data.getStringExtra("payTitle");
                mCode = data.getStringExtra("mCode");

                // Same mapping from code to visible rows and flag as in initData.
                if (mCode.equals("wxhongbao") || mCode.equals("wxzhuanzhang") || mCode.equals("yue")) {
                    rlName.setVisibility(View.GONE);
                    rlAccount.setVisibility(View.GONE);
                    rlBankName.setVisibility(View.GONE);
                    rlBankAddr.setVisibility(View.GONE);
                    flag = 11;
                }
                if (mCode.equals("alipay")) {
                    rlName.setVisibility(View.VISIBLE);
                    rlAccount.setVisibility(View.VISIBLE);
                    rlBankName.setVisibility(View.GONE);
                    rlBankAddr.setVisibility(View.GONE);
                    flag = 22;
                }
                if (mCode.equals("bank_5")) {
                    rlName.setVisibility(View.VISIBLE);
                    rlAccount.setVisibility(View.VISIBLE);
                    rlBankName.setVisibility(View.VISIBLE);
                    rlBankAddr.setVisibility(View.VISIBLE);
                    flag = 33;
                }

                // The label shows the picker's payTitle here, whereas initData shows the method
                // name.
                tvAddType.setText(payTitle);
                break;
            default:
                break;

        }
    }

    @OnClick({R.id.rl_add_type, R.id.iv_bank_name_clear, R.id.iv_bank_addr_clear, R.id.iv_name_clear, R.id.iv_account_clear, R.id.btn_common})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add_type:
                Intent intent = new Intent(this, YCKAccountTypeActivity.class);
                // Request code 2 is passed here, but onActivityResult does not check it.
                startActivityForResult(intent, 2);
                break;
            case R.id.iv_bank_name_clear:
                // Each clear icon empties only its own input field.
                etBankName.setText("");
                break;
            case R.id.iv_bank_addr_clear:
                etBankAddr.setText("");
                break;
            case R.id.iv_name_clear:
                etAddName.setText("");
                break;
            case R.id.iv_account_clear:
                etAddAccount.setText("");
                break;
            case R.id.btn_common:
                doRecharge();
                break;
        }
    }

    /**
     * Checks the input for the current flag and calls getData only when the visible fields are
     * filled. A flag of 11 sends all four values as empty strings. A flag other than 11, 22 or 33
     * does nothing.
     */
    private void doRecharge() {
        if (flag == 11) {
            bankName = "";
            bankAddr = "";
            name = "";
            account = "";

            getData(bankName, bankAddr, name, account);
        }
        if (flag == 22) {
            bankName = "";
            bankAddr = "";
            name = etAddName.getText().toString();
            // Commas are removed from the account, so "6222,0001" is sent as "62220001".
            account = etAddAccount.getText().toString().replace(",", "");

            // The prompt names whichever field is missing and focuses the first missing one; both
            // empty gives a combined prompt.
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(account)) {
                if (StringUtils.isEmpty(name) && StringUtils.isEmpty(account)) {
                    ToastUtil.show(this, "姓名，账号必填");
                    etAddName.requestFocus();
                    return;
                } else if (!StringUtils.isEmpty(name) && StringUtils.isEmpty(account)) {
                    ToastUtil.show(this, "请输入账号");
                    etAddAccount.requestFocus();
                    return;
                } else if (StringUtils.isEmpty(name) && !StringUtils.isEmpty(account)) {
                    ToastUtil.show(this, "请输入姓名");
                    etAddName.requestFocus();
                    return;
                }
            } else {
                getData(bankName, bankAddr, name, account);
            }
        }
        if (flag == 33) {
            bankName = etBankName.getText().toString();
            bankAddr = etBankAddr.getText().toString();
            name = etAddName.getText().toString();
            account = etAddAccount.getText().toString().replace(",", "");
            // For bank methods, all four fields must be non-empty before anything is posted.
            if (!StringUtils.isEmpty(bankName) && !StringUtils.isEmpty(bankAddr) && !StringUtils.isEmpty(name) && !StringUtils.isEmpty(account)) {
                getData(bankName, bankAddr, name, account);
            } else {
                Log.e("走走走", "你走不走？？？？？");
                // If all four fields are empty, one general prompt is shown and focus goes to the
                // bank name. Otherwise only the first empty field is reported, checked in the
                // order bank name, bank address, name, account. For example, if name and account
                // are both empty, the user is asked only for the name.
                if (StringUtils.isEmpty(bankName) && StringUtils.isEmpty(bankAddr) && StringUtils.isEmpty(name) && StringUtils.isEmpty(account)) {
                    ToastUtil.show(this, "请输入相关信息，以上都是必填项");
                    etBankName.requestFocus();
                    return;
                } else {
                    if (StringUtils.isEmpty(bankName)) {
                        ToastUtil.show(this, "请输入银行名字");
                        etBankName.requestFocus();
                        return;
                    }
                    if (StringUtils.isEmpty(bankAddr)) {
                        ToastUtil.show(this, "请输入开户行");
                        etBankAddr.requestFocus();
                        return;
                    }
                    if (StringUtils.isEmpty(name)) {
                        ToastUtil.show(this, "请输入姓名");
                        etAddName.requestFocus();
                        return;
                    }
                    if (StringUtils.isEmpty(account)) {
                        ToastUtil.show(this, "请输入账号");
                        etAddAccount.requestFocus();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Posts the new method to method_add. It sends bankName as "bank", bankAddr as "position",
     * account as "no" and a fixed is_default of "0". The parameters are passed in rather than read
     * from fields, but the code comes from mCode.
     */
    private void getData(String bankName, String bankAddr, String name, String account) {
        SharedPreferences preferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = preferences.getString("key", null);
        String url = ApiConfig.baseUrl + "act=pd_tixian&op=method_add";
        LogUtil.log("参数--------------", mCode + "--" + name + "--" + account);
        OkHttpUtils.post().url(url)
                .addParams("bank", bankName)
                .addParams("key", key)
                .addParams("code", mCode)
                .addParams("is_default", "0")
                .addParams("name", name)
                .addParams("no", account)
                .addParams("position", bankAddr)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(YCKAddTakeMoneyTypeActivity.this, "提交失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }


            public void parseResponse(String response, int id) {
                Log.e("response===============", "" + response);
                Gson gson = new Gson();
                // The response is stored in the bean field. methodId and code are read from it
                // before the status is checked.
                bean = gson.fromJson(response, MethodAddBean.class);
                methodId = bean.getDatas().getMethod_id();
                // With a code other than 200, no further request is made and the screen stays
                // open.
                code = bean.getCode();
                if (code == 200) {//提交信息成功，然后获取信息，然后进入提现界面
                    getMethodCheck(methodId);
                }
            }

        });

    }

    /**
     * Looks up the method that was just added, passing its id as "meid".
     */
    private void getMethodCheck(String methodId) {
        String url = ApiConfig.baseUrl + "act=pd_tixian&op=method_check";
        SharedPreferences preferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = preferences.getString("key", null);
        OkHttpUtils.post().url(url)
                .addParams("key", key)
                .addParams("meid", methodId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(YCKAddTakeMoneyTypeActivity.this, "提现方式已添加，获取信息失败，请检查网络");
                // A network failure here still moves on to the next screen, because the method has
                // already been added. The my* fields keep whatever values they held before.
                dealData();
            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            public void parseResponse(String response, int id) {
                Gson gson = new Gson();
                MethodCheckBean methodCheckBean = gson.fromJson(response, MethodCheckBean.class);
                // The method's title, name and number are copied from method_info into the fields
                // that dealData passes on.
                myTitle = methodCheckBean.getDatas().getMethod_info().getTitle();
                myName = methodCheckBean.getDatas().getMethod_info().getName();
                myNumb = methodCheckBean.getDatas().getMethod_info().getNo();
                dealData();
            }
        });
    }

    /**
     * Opens the withdrawal screen with the extras payTitle, mName and mAccount. Because finish is
     * called, going back from that screen does not return here.
     */
    private void dealData() {
        Intent intent = new Intent(this, YCKTakeMoneyActivity.class);
        intent.putExtra("payTitle", myTitle);
        intent.putExtra("mName", myName);
        intent.putExtra("mAccount", myNumb);
        startActivity(intent);
        finish();

    }
}
