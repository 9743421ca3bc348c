/*
 * Runs the sign-up screen. It collects a phone number, SMS code, password and invite code,
 * requests the SMS code, checks the invite code with the server, then posts the registration and
 * shows a coupon popup. ButterKnife fills the view fields in onCreate, and onViewClicked
 * dispatches the four bound clicks by view id. Registration is a chain of asynchronous OkHttpUtils
 * calls: tuiJian's success calls upRegister, and upRegister's success calls popup. Each reply is
 * JSON whose string code "200" marks success, with a datas object carrying error text or results.
 */
package com.solrolix.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.parser.ParserFactory;
import com.solrolix.parser.jio.LoginJio;
import com.solrolix.ui.person.activity.AgreementActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.MyCountTimer;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity  {

    /**
     * The bound views are assigned by ButterKnife.bind in onCreate and nulled on unbind, so they
     * are only usable between those points. They are package-private so the binder in the same
     * package can write them.
     */
    @BindView(R.id.register_top_title  )
    TitleWidget registerTopTitle;
    @BindView(R.id.register_edit_phone  )
    EditText registerEditPhone;
    @BindView(R.id.register_edit_word  )
    EditText registerEditWord;
    @BindView(R.id.register_txt_yzm )
    TextView registerTxtYzm;
    @BindView(R.id.register_edit_password  )
    EditText registerEditPassword;
    @BindView(R.id.register_edit_password_money  )
    EditText registerEditPasswordMoney;
    @BindView(R.id.edit_password  )
    EditText editPassword;
    @BindView(R.id.register_password )
    EditText registerPassword;
    @BindView(R.id.register_edit_ksid  )
    EditText registerEditKsid;
    @BindView(R.id.register_txt_zc  )
    TextView registerTxtZc;
    @BindView(R.id.top_img_back )
    ImageView topImgBack;
    @BindView(R.id.top_txt_login )
    TextView topTxtLogin;
    @BindView(R.id.regiter_txt_zxxy)
    CheckBox regiter_txt_zxxy;
    @BindView(R.id.iv_tp)
    ImageView ivTp;
    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;
    /**
     * Holds the coupon popup while it is shown. It is set back to null when dismissed, so the
     * click handler dismisses it at most once.
     */
    private PopupWindow popup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regiter);
        // Must follow setContentView, because every bound view is looked up in the layout that
        // call inflated.
        ButterKnife.bind(this);
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.solrolix_logo));
        //设置抗锯齿
        circularBitmapDrawable.getPaint().setAntiAlias(true);
        //设置圆角半径，此值越大角越圆
        circularBitmapDrawable.setCornerRadius(30);
        ivTp.setImageDrawable(circularBitmapDrawable);
        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // it to the existing flags.
        regiter_txt_zxxy.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG); //下划线

        // Opens the agreement page with its title passed as the "name" extra. CheckBox still
        // toggles its checked state on the same click, because it toggles before calling this
        // listener.
        regiter_txt_zxxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent0 = new Intent(RegisterActivity.this, AgreementActivity.class);
                intent0.putExtra("name", "用户注册协议");
                startActivity(intent0);
            }
        });
    }

    /**
     * BaseActivity hooks left empty; all setup happens in onCreate.
     */
    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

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

    /**
     * Back opens LoginActivity on top of this screen, while the login text also finishes this one.
     * The register button checks the phone, the SMS code, the password and the invite code in that
     * order, then the agreement box. It toasts only the first failure.
     */
    @OnClick({R.id.top_img_back, R.id.top_txt_login, R.id.register_txt_zc, R.id.register_txt_yzm })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_img_back:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.top_txt_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                finish();
                break;
            case R.id.register_txt_yzm:
                // The phone number is sent exactly as typed after trimming; whether it is accepted
                // is decided by the server reply.
                getPhone(registerEditPhone.getText().toString().trim());
                break;
            case R.id.register_txt_zc:
                if (StringUtils.isEmpty(registerEditPhone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(registerEditWord.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(registerEditPassword.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "登录密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(registerEditKsid.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "邀请码不能为空", Toast.LENGTH_SHORT).show();
                } else if (regiter_txt_zxxy.isChecked()){
                    tuiJian();
                } else {
                    Toast.makeText(getActivity(), "用户注册协议必须勾选",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Checks the invite code with the server before registering; upRegister runs only on code
     * "200". Uri.encode keeps spaces or '&' in the code from breaking the query, so "a b" is sent
     * as a%20b.
     */
    private void tuiJian() {
        String url = ApiConfig.baseUrl + "act=connect_register&op=search_member&oid=";
        String param = registerEditKsid.getText().toString().trim();
        String url_param = url + Uri.encode(param) ;
        Log.d("-----", "---url = " + url_param);
        OkHttpUtils.get().url(url_param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                handleSearchResponse(response, id);
            }

            public void handleSearchResponse(String response, int id) {
                Log.d("-----", " ** " + response);
                try {
                    JSONObject jo = new JSONObject(response);
                    String code = jo.getString("code");
                    // datas is read before code is tested, so a reply without a datas object lands
                    // in the catch and shows the data-error toast even when code is "200".
                    JSONObject datas = jo.getJSONObject("datas");
                    if (code.equals("200")) {
                        upRegister();
                    } else {
                        String error = datas.getString("error");
                        Log.d("-----", "code = " + code + " - error = " + error);
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "数据异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns the lowercase 32-character hex MD5 of str. It returns "" for null or empty input, or
     * when MD5 is unavailable. getBytes uses the platform default charset, which is UTF-8 on
     * Android.
     */
    @NonNull
    public static String md5(String str) {
        String value = "";

        if (TextUtils.isEmpty(str)) {
            return value;
        }

        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bs = md5.digest(str.getBytes());
            for (byte b : bs) {
                // Masking turns the signed byte into the range 0 to 255, so -1 prints as "ff"
                // instead of "ffffffff". A single digit such as "a" from 0x0A is padded to "0a",
                // which keeps every byte at two characters.
                int temp = 0xFF & b;
                String hexStr = Integer.toHexString(temp);
                if (hexStr.length() == 1) {
                    hexStr = "0" + hexStr;
                }
                sb.append(hexStr);
            }
            value = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return value;
    }

    private void getPhone(String number) {
        // Builds the request as phone=number followed by hash=md5(number + hashSalt); the number
        // is appended without URL encoding.
        String url = ApiConfig.baseUrl + "act=connect_register&op=get_sms_captcha&type=1&phone=";
        String suffix = "&hash=";
        String hashSalt = "YOUR_HASH_SALT";
        String url_param = url + number + suffix + md5(number + hashSalt);
        Log.d("---", "hash=" + md5(number + hashSalt));

        OkHttpUtils.get().url(url_param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                handleSmsResponse(response, id);
            }

            public void handleSmsResponse(String response, int id) {
                Log.e("---", "response=" + response + "--id=" + id);
                try {
                    JSONObject jo = new JSONObject(response);
                    String code = jo.getString("code");
                    // A "200" code and an error value of "1" are handled the same way: both start
                    // a MyCountTimer on registerTxtYzm with the two given colours and report that
                    // the code was sent. Any other error text is shown as it is. A non-200 reply
                    // without datas ends in the catch.
                    if (code.equals("200")) {
                        MyCountTimer countDownTimer = new MyCountTimer(registerTxtYzm, 0xfff30008, 0xff969696);
                        countDownTimer.start();

                        Toast.makeText(getActivity(), "已发送验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject datas = jo.getJSONObject("datas");
                        String error = datas.getString("error");
                        if (error.equals("1")) {
                            MyCountTimer countDownTimer = new MyCountTimer(registerTxtYzm, 0xfff30008, 0xff969696);
                            countDownTimer.start();
                            Toast.makeText(getActivity(), "已发送验证码", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), datas.getString("error"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "数据异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads every field again at send time, so it sends whatever the fields hold when the invite
     * lookup succeeds, not what they held when the button was tapped. The form goes out as client,
     * mobilecode, pass, oid and usermobile.
     */
    private void upRegister() {
        String urlRegister = ApiConfig.baseUrl + "act=connect_register&op=kuaishou_register";
        OkHttpUtils.post().addParams("client", "android").addParams("mobilecode", registerEditWord.getText().toString().trim())
                .addParams("pass", registerEditPassword.getText().toString().trim())
                .addParams("oid", registerEditKsid.getText().toString().trim())
                .addParams("usermobile", registerEditPhone.getText().toString().trim()).url(urlRegister).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                handleRegisterResponse(response, id);
            }

            public void handleRegisterResponse(String response, int id) {
                Log.d("-----", "注册 + response = " + response);
                try {
                    JSONObject jo = new JSONObject(response);
                    String code = jo.getString("code");
                    JSONObject datas = jo.getJSONObject("datas");

                    // On success the coupon value from datas is shown in the popup. A reply
                    // missing datas or coupon goes to the empty catch, so the user sees no message
                    // at all.
                    if (code.equals("200")) {
                        Toast.makeText(getActivity(), "注册成功", Toast.LENGTH_SHORT).show();
                        popup(RegisterActivity.this, "" + datas.getString("coupon"));

                    } else {
                        String error = datas.getString("error");
                        Log.d("-----*", "code = " + code + " - error = " + error);
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    //领券
    public  void popup(final Context context, String coupon) {

        // Inflated with a null parent, so the XML root's layout params are ignored and the
        // full-screen size comes only from the PopupWindow constructor.
        View inflate = LayoutInflater.from(context).inflate(R.layout.gouwuquan_huode_layout, null);
        popup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout relat = (RelativeLayout) inflate.findViewById(R.id.relat);
        TextView tv_qian = (TextView) inflate.findViewById(R.id.tv_qian);
        // Tapping the relat area closes the popup and puts the trimmed phone and password as
        // "name" and "password" extras on this activity's launch Intent. It then sets result 999
        // and finishes. A caller that started this screen for a result receives the extras with
        // that code.
        relat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup!=null){
                    popup.dismiss();
                    popup=null;

                }
                Intent intent = getIntent();
                intent.putExtra("name",registerEditPhone.getText().toString().trim());
                intent.putExtra("password",registerEditPassword.getText().toString().trim());
                setResult(999, intent);
                finish();
                finish();
            }
        });
        tv_qian.setText(coupon);
        // linear_layout serves only as the anchor that supplies the window; Gravity.CENTER with
        // zero offsets centres the popup on screen.
        popup.showAtLocation(linear_layout, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts name, password and client to the login action with 20-second connect, read and write
     * timeouts, tagged with this activity so its requests can be cancelled by tag. A non-empty
     * login key is saved and the screen closes. An empty key or a network error shows the
     * wrong-credentials toast, and a null parse result shows nothing.
     */
    private void getlogin(String name, String pswd, String client) {
        String url = ApiConfig.baseUrl + "act=login";

        OkHttpUtils.post().url(url).tag(this).addParams("username", name).addParams("password", pswd).addParams("client", client).build()
                .connTimeOut(20000).readTimeOut(20000).writeTimeOut(20000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "账号或者密码错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LoginJio loginJio = ParserFactory.getInstance().parseLogin(response);
                if (loginJio != null) {
                    if (StringUtils.isEmpty(loginJio.getLogin_key())) {
                        Toast.makeText(getActivity(), "账号或者密码错误", Toast.LENGTH_SHORT).show();
                    } else {
                        saveLogin(loginJio.getLogin_key());
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Stores the key under "key" in the private whj_login preferences. commit writes synchronously
     * and returns only after the write completes.
     */
    private void saveLogin(String key) {

        SharedPreferences sh = getSharedPreferences("whj_login", MODE_PRIVATE);
        SharedPreferences.Editor editor = sh.edit();
        editor.putString("key", key);
        editor.commit();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }
}
