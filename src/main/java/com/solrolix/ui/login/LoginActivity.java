/*
 * Login screen that first checks the "whj_login" preferences for a saved login key: if one exists
 * the screen closes at once, otherwise the form is wired up. The login button posts the typed name
 * and password to the server, and a response carrying a key is saved to the same preferences
 * before the screen closes. Registration is started for a result, so a new account's name and
 * password can be filled in on return. onResume repeats the key check unless that result has just
 * arrived. A first back press closes the screen after two seconds; a second press before then
 * opens MainActivity instead.
 */
package com.solrolix.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.parser.ParserFactory;
import com.solrolix.parser.jio.LoginJio;
import com.solrolix.ui.MainActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {

    private EditText username;
    private EditText password;
    private TextView login;
    private CheckBox isSeven;
    /**
     * Sent as the "client" form parameter with every login request.
     */
    private static final String CLIENT = "android";
    private ImageView img_gohome;
    private TextView forget;
    private TextView register;
    private ImageView iv_tp;

    /**
     * The base-class setup hooks are left empty here; all setup runs from onCreate through
     * gologin.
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

    /**
     * Both overrides return this activity, so getActivity().finish() in the listeners and
     * callbacks below closes this screen.
     */
    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Log.d("-----*", "****2");

        // Decides between showing the form and closing before any view is bound, so the view
        // fields stay null when the screen closes here.
        gologin();
    }

    /**
     * 判断是否登录
     */
    private void gologin() {
        /*no saved login key: show the login form, otherwise close*/
        SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // The key is written by saveLogin after a successful login; without it the form is built
        // by initView.
        String key = preferences.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            initView();
        } else {
            getActivity().finish();
        }


    }

    private void initView() {
        Log.d("-----*", "****1");
        username = (EditText) findViewById(R.id.login_edit_name);
        password = (EditText) findViewById(R.id.login_edit_password);
        // Clearing the field matters when initView runs again after a rejected login, so the
        // failed password is not left in place.
        password.setText("");
        login = (TextView) findViewById(R.id.login_btn_login);
        isSeven = (CheckBox) findViewById(R.id.login_ckbox_isseven);
        forget = (TextView) findViewById(R.id.login_txt_forget);
        img_gohome = (ImageView) findViewById(R.id.img_gohome);
        register = (TextView) findViewById(R.id.login_txt_register);
        //给头像设置圆角
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.solrolix_logo);
        RoundedBitmapDrawable roundImage = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
//设置是否抗锯齿
        roundImage.getPaint().setAntiAlias(true);
//圆角大小
        roundImage.setCornerRadius(30);
        ((ImageView) findViewById(R.id.iv_tp)).setImageDrawable(roundImage);
        img_gohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                // Request code 666 is the one onActivityResult matches, together with result code
                // 999, to fill in the new account.
                startActivityForResult(intent, 666);

            }
        });


        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = username.getText().toString();
                String pass = password.getText().toString();
                // The fields are sent exactly as typed; this listener does no empty check before
                // the request.
                getlogin(name, pass, CLIENT);
            }
        });

        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ForgetActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * onResume runs after onActivityResult. While this is true, onResume checks the saved login
     * key and closes the screen when one exists. Nothing sets it back to true.
     */
    private boolean shouldCheckLogin = true;


    /*
    * (non-Javadoc)
    * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
    */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a registration result with code 999 is handled, and the returned Intent is read for
        // its "name" and "password" extras.
        if (requestCode == 666 && resultCode == 999) {
            // Clearing the flag keeps the onResume that follows from closing the screen, so the
            // filled-in form stays visible.
            shouldCheckLogin = false;
            String name = data.getStringExtra("name");
            String password1 = data.getStringExtra("password");
            username.setText(name);
            password.setText(password1);
        }
    }


    /*
    * 登录接口
    * */
    private void getlogin(final String username, final String password, final String client) {
        // The action is appended straight to ApiConfig.baseUrl; the three values go as POST form
        // parameters, with 20-second connect, read and write timeouts.
        String url = ApiConfig.baseUrl + "act=login";
        OkHttpUtils.post().url(url)
                .tag(this)
                .addParams("username", username)
                .addParams("password", password)
                .addParams("client", client)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network or server failure shows the same message as a rejected
                        // login, and the form stays as it is.
                        Toast.makeText(getActivity(), "账号或者密码错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, int id) {
                        // A null parse result ends here, with no message and the form left
                        // unchanged.
                        LoginJio loginJio = ParserFactory.getInstance().parseLogin(response);
                        if (loginJio != null) {
                            if (StringUtils.isEmpty(loginJio.getLogin_key())) {
                                Toast.makeText(getActivity(), "账号或者密码错误", Toast.LENGTH_SHORT).show();
                                // initView runs again: it clears the password and sets fresh
                                // listeners on the same views.
                                initView();
                            } else {
                                String user_id = loginJio.getLogin_userid();
                                String key = loginJio.getLogin_key();
                                // Only the key and user id reach the preferences; saveLogin does
                                // not write the name and password it is passed.
                                saveLogin(username, password, user_id, key);
                                getActivity().finish();
                            }
                        }
                    }
                });


    }

    /**
     * On first start this follows onCreate's own gologin call. Only the saved key is checked here,
     * so the form and anything typed into it stay as they are.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Example: after registering, onActivityResult has set the flag to false, so this check is
        // skipped; on any other resume, a key saved in the meantime closes the screen.
        if (shouldCheckLogin) {
            String key = getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
            if (!StringUtils.isEmpty(key)) {
                getActivity().finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
    /*
    * 保存登录信息
    * */

    private void saveLogin(String username, String password, String userid, String key) {
        //SharedPreferences对象用于读取和存取配置信息
        SharedPreferences.Editor editor = getSharedPreferences("whj_login", Context.MODE_PRIVATE).edit();
        editor.putString("key", key);
        editor.putString("userid", userid);
        editor.commit();
    }


    /**
     * Set by the first back press and never cleared; the delayed finish posted with it closes the
     * screen two seconds later whatever else happens.
     */
    private boolean mIsExit;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within those two seconds finishes this screen and opens
            // MainActivity; the delayed finish then runs on an activity that is already finishing.
            if (mIsExit) {
                finish();
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
            } else {
                mIsExit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().finish();
                    }
                }, 2000);
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
