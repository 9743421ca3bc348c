/*
 * Screen for adding a withdrawal method: it loads the enabled methods from the server, lets the
 * user pick one, shows only the input rows that method needs, then submits them. initData fetches
 * the list and preselects its first entry. Tapping the type row opens AccountTypeActivity, whose
 * result replaces that selection in onActivityResult. Both paths set mCode, the row visibility and
 * flag, which submitMethod reads to decide what to validate. A valid submission runs two requests
 * in turn, method_add then method_check, and the last step opens TakeMoneyActivity with the new
 * method's details and closes this screen.
 */
package com.solrolix.ui.person.activity.distribution;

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

public class AddTakeMoneyTypeActivity extends BaseActivity {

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
    @BindView(R.id.tv_fs)
    TextView tvFs;
    @BindView(R.id.tv_yh)
    TextView tvYh;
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
     * Display title returned by AccountTypeActivity and shown in tvAddType.
     */
    private String payTitle;
    /**
     * Code of the selected method, such as alipay or bank_5; it is compared in the visibility
     * branches and sent as the code parameter when adding.
     */
    private String mCode;
    /**
     * 11 = no extra fields, 22 = name and account, 33 = name, account, bank name and branch. It
     * stays 0 until a known code is matched, and submitMethod does nothing while it is 0.
     */
    private int flag;
    /**
     * bankName, bankAddr, name and account are filled by submitMethod and passed to addMethod;
     * name also holds the first method's display name after initData.
     */
    private String bankName;
    private String bankAddr;
    private String name;
    private String account;
    private String methodId;
    /**
     * Parsed method_add reply and its status code; only 200 continues to method_check.
     */
    private MethodAddBean bean;
    private int code;
    /**
     * myTitle, myName and myNumb come from the method_check reply and are passed on by dealData.
     */
    private String myTitle;
    private String myName;
    private String myNumb;
    private String typeCode;
    private String typeName;

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // view in it.
        setContentView(R.layout.activity_add_take_money_type);
        ButterKnife.bind(this);
        titleAddTakeMoneyType.setTitle("新增提现方式");
    }

    @Override
    protected void initData() {
        // Every request on this screen reads the login key from the whj_login preferences;
        // getString returns null when no key was stored.
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        // The op query parameter selects the enabled-methods endpoint on the shared base URL.
        String uriAPI = ApiConfig.BASE_URL + " act=withdraw&op=withdraw_enabled";
        OkHttpUtils
                .post()
                .url(uriAPI)
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(AddTakeMoneyTypeActivity.this, "获取提现方式失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleWithdrawList(response, id);
                    }

                    // Parses the reply into AddTakeMoneyTypeBean and treats the first listed
                    // method as the default selection, so the screen opens with a type already
                    // chosen.
                    private void handleWithdrawList(String response, int id) {
                        Gson gson = new Gson();
                        AddTakeMoneyTypeBean bean = gson.fromJson(response, AddTakeMoneyTypeBean.class);
                        List<AddTakeMoneyTypeBean.DatasBean.WithdrawListBean> withdraw_list = bean.getDatas().getWithdraw_list();
                        // With an empty list there is nothing to preselect; flag keeps its
                        // previous value and the dialog asks the user to add a method.
                        if (withdraw_list.size()!=0) {
                            name = withdraw_list.get(0).getName();
                            tvAddType.setText(name);
                            mCode = withdraw_list.get(0).getCode();

                            // The three checks are separate ifs, but the codes are distinct, so at
                            // most one matches. A code not listed leaves flag and the row
                            // visibility unchanged. Example: alipay shows the name and account
                            // rows, hides both bank rows and sets flag to 22.
                            if (mCode.equals("wxhongbao") || mCode.equals("wxzhuanzhang") || mCode.equals("yue")) {//微信红包，微信转账，余额
                                rlName.setVisibility(View.GONE);
                                rlAccount.setVisibility(View.GONE);
                                rlBankName.setVisibility(View.GONE);
                                rlBankAddr.setVisibility(View.GONE);
                                flag = 11;
                            }
                            if (mCode.equals("alipay")) {//支付宝
                                rlName.setVisibility(View.VISIBLE);
                                rlAccount.setVisibility(View.VISIBLE);
                                rlBankName.setVisibility(View.GONE);
                                rlBankAddr.setVisibility(View.GONE);
                                flag = 22;
                            }
                            if (mCode.equals("bank_5")) {//银行卡
                                rlName.setVisibility(View.VISIBLE);
                                rlAccount.setVisibility(View.VISIBLE);
                                rlBankName.setVisibility(View.VISIBLE);
                                rlBankAddr.setVisibility(View.VISIBLE);
                                flag = 33;
                            }

                        }else{
                            // Both buttons only clear the type label; neither closes the screen
                            // nor opens the picker.
                            new AlertDialog.Builder(AddTakeMoneyTypeActivity.this)
                                    .setTitle("提示")
                                    .setMessage("请添加提现方式")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            tvAddType.setText("");
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            tvAddType.setText("");
                                        }
                                    })
                                    .show();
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
        // Only resultCode is checked, so any child returning RESULT_OK updates the selection;
        // other results leave it as it was.
        switch (resultCode) {
            case RESULT_OK:
                // The picked method arrives as the extras payTitle and mCode and goes through the
                // same visibility and flag mapping as initData.
                payTitle = data.getStringExtra("payTitle");
                mCode = data.getStringExtra("mCode");
                if (mCode.equals("wxhongbao") || mCode.equals("wxzhuanzhang") || mCode.equals("yue")) {//微信红包，微信转账，余额
                    rlName.setVisibility(View.GONE);
                    rlAccount.setVisibility(View.GONE);
                    rlBankName.setVisibility(View.GONE);
                    rlBankAddr.setVisibility(View.GONE);
                    flag = 11;
                }
                if (mCode.equals("alipay")) {//支付宝
                    rlName.setVisibility(View.VISIBLE);
                    rlAccount.setVisibility(View.VISIBLE);
                    rlBankName.setVisibility(View.GONE);
                    rlBankAddr.setVisibility(View.GONE);
                    flag = 22;
                }
                if (mCode.equals("bank_5")) {//银行卡
                    rlName.setVisibility(View.VISIBLE);
                    rlAccount.setVisibility(View.VISIBLE);
                    rlBankName.setVisibility(View.VISIBLE);
                    rlBankAddr.setVisibility(View.VISIBLE);
                    flag = 33;
                }
                // The label shows payTitle from the picker, whereas initData shows the name from
                // the server list.
                tvAddType.setText(payTitle);
                break;
        }
    }

    /**
     * One handler serves every clickable view bound here; the switch tells them apart by id.
     */
    @OnClick({R.id.rl_add_type, R.id.iv_bank_name_clear, R.id.iv_bank_addr_clear, R.id.iv_name_clear, R.id.iv_account_clear, R.id.btn_common})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add_type:
                // Request code 2 is passed, but onActivityResult does not compare it.
                startActivityForResult(new Intent(this, AccountTypeActivity.class), 2);
                break;
            case R.id.iv_bank_name_clear:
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
                // Validation and the network calls are handled entirely by submitMethod.
                submitMethod();

                break;
        }
    }

    /**
     * Validates the fields that flag marks as visible and calls addMethod only when all of them
     * are filled.
     */
    private void submitMethod() {
        // Methods with no extra fields send empty strings for all four values, so the request
        // carries the same parameters in every case.
        if (flag == 11) {
            bankName = "";
            bankAddr = "";
            name = "";
            account = "";
            addMethod(bankName, bankAddr, name, account);
        }
        if (flag == 22) {

            bankName = "";
            bankAddr = "";
            name = etAddName.getText().toString();
            // Commas are stripped from the account before it is checked and sent; for example,
            // 1234,5678 becomes 12345678.
            account = etAddAccount.getText().toString().replace(",", "");
            // The three inner cases cover every way one or both fields can be empty, so each
            // returns after a toast and focuses the first missing field.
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
                addMethod(bankName, bankAddr, name, account);
            }
        }
        if (flag == 33) {
            bankName = etBankName.getText().toString();
            bankAddr = etBankAddr.getText().toString();
            name = etAddName.getText().toString();
            account = etAddAccount.getText().toString().replace(",", "");
            // Any empty field blocks submission. Unless all four are empty, the message names the
            // first empty one in the order bank name, branch, name, account. Example: with the
            // bank name filled and the branch empty, the branch prompt shows and etBankAddr gets
            // focus, even if the name is empty too.
            if (StringUtils.isEmpty(bankName) || StringUtils.isEmpty(bankAddr) || StringUtils.isEmpty(name) || StringUtils.isEmpty(account)) {
                Log.e("走走走", "你走不走？？？？？");
                if (StringUtils.isEmpty(bankName) && StringUtils.isEmpty(bankAddr) && StringUtils.isEmpty(name) && StringUtils.isEmpty(account)) {
                    ToastUtil.show(this, "请输入相关信息，以上都是必填项");
                    etBankName.requestFocus();
                } else if (StringUtils.isEmpty(bankName)) {
                    ToastUtil.show(this, "请输入银行名字");
                    etBankName.requestFocus();
                } else if (StringUtils.isEmpty(bankAddr)) {
                    ToastUtil.show(this, "请输入开户行");
                    etBankAddr.requestFocus();
                } else if (StringUtils.isEmpty(name)) {
                    ToastUtil.show(this, "请输入姓名");
                    etAddName.requestFocus();
                } else if (StringUtils.isEmpty(account)) {
                    ToastUtil.show(this, "请输入账号");
                    etAddAccount.requestFocus();
                }
            } else {
                addMethod(bankName, bankAddr, name, account);
            }
        }
    }

    /**
     * Posts the new method with all four values; fields the method does not use arrive as empty
     * strings, and is_default is always sent as 0.
     */
    private void addMethod(String bankName, String bankAddr, String name, String account) {

        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        String uriAPI = ApiConfig.BASE_URL + " act=withdraw&op=method_add";
        LogUtil.e("参数--------------", mCode + "--" + name + "--" + account);
        OkHttpUtils.post()
                .url(uriAPI)
                .addParams("bank", bankName)
                .addParams("key", key)
                .addParams("code", mCode)
                .addParams("is_default", "0")
                .addParams("name", name)
                .addParams("no", account)
                .addParams("position", bankAddr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(AddTakeMoneyTypeActivity.this, "添加失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleMethodAdd(response, id);
                    }

                    // A reply with any code other than 200 ends the chain with no message; only a
                    // 200 reply passes the returned method id on to getMethodCheck.
                    private void handleMethodAdd(String response, int id) {
                        Log.e("response===============", "" + response);
                        Gson gson = new Gson();
                        bean = gson.fromJson(response, MethodAddBean.class);
                        methodId = bean.getDatas().getMethod_id();
                        code = bean.getCode();
                        if (code == 200) {
                            getMethodCheck(methodId);
                        }
                    }
                });
    }

    /**
     * Second step of the submission: it fetches the details of the method just created, sending
     * its id as meid.
     */
    private void getMethodCheck(String methodId) {
        String uriAPI = ApiConfig.BASE_URL + " act=withdraw&op=method_check";
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post()
                .url(uriAPI)
                .addParams("key", key)
                .addParams("meid", methodId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(AddTakeMoneyTypeActivity.this, "提现方式已添加，但信息获取失败，请勿重复提交");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleMethodCheck(response, id);
                    }

                    // Reads title, name and number from method_info before calling dealData, which
                    // forwards exactly these three fields.
                    private void handleMethodCheck(String response, int id) {
                        Gson gson = new Gson();
                        MethodCheckBean bean = gson.fromJson(response, MethodCheckBean.class);
                        myTitle = bean.getDatas().getMethod_info().getTitle();
                        myName = bean.getDatas().getMethod_info().getName();
                        myNumb = bean.getDatas().getMethod_info().getNo();
                        dealData();
                    }
                });
    }

    /**
     * Opens TakeMoneyActivity with the new method under the extras payTitle, mName and mAccount,
     * then finishes this screen so that going back does not return to the form.
     */
    private void dealData() {
        Intent intent = new Intent(this, TakeMoneyActivity.class);
        intent.putExtra("payTitle", myTitle);
        intent.putExtra("mName", myName);
        intent.putExtra("mAccount", myNumb);
        startActivity(intent);
        finish();
    }
}
