/*
 * Presents the account settings menu. initUI sets the layout, binds views with ButterKnife, titles
 * the screen and sends the user to LoginActivity when no login key is stored. A single onClick
 * dispatches on view id to the password, mobile, email, pay-password, picture, feedback and
 * about-us screens. The logout entry asks for confirmation, then clears the "whj_login"
 * preferences and opens the login screen.
 */
package com.solrolix.ui.person.activity.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.ui.home.activity.GuanYuWoMenActivity;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.title_setting)
    TitleWidget titleSetting;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.setting_login_password)
    RelativeLayout settingLoginPassword;
    @BindView(R.id.tv_mobile_ensure)
    TextView tvMobileEnsure;
    @BindView(R.id.setting_mobile_ensure)
    RelativeLayout settingMobileEnsure;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.setting_email_ensure)
    RelativeLayout settingEmailEnsure;
    @BindView(R.id.tv_pay_password)
    TextView tvPayPassword;
    @BindView(R.id.setting_pay_password)
    RelativeLayout settingPayPassword;
    @BindView(R.id.tv_change_picture)
    TextView tvChangePicture;
    @BindView(R.id.setting_rl_change_picture)
    RelativeLayout settingRlChangePicture;
    @BindView(R.id.tv_user_back)
    TextView tvUserBack;
    @BindView(R.id.setting_rl_user_back)
    RelativeLayout settingRlUserBack;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.setting_rl_collect)
    RelativeLayout settingRlCollect;
    @BindView(R.id.tv_cancel_old)
    TextView tvCancelOld;
    @BindView(R.id.setting_rl_cancel)
    RelativeLayout settingRlCancel;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private String  two = "two";


    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind so that the required views can be found.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        titleSetting.setTitle("设置");
        // The login check runs after the views are bound, so the menu is laid out even when the
        // login screen is opened on top of it.
        gologin();
    }

    private void gologin() {
        SharedPreferences preferences = getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = preferences.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onPause() {
        super.onPause();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binding runs here after super.onCreate, in addition to the bind in initUI
        // after the layout is set.
        ButterKnife.bind(this);
    }

    /**
     * Nine ids route here through the binder; each case starts a screen or opens the logout
     * dialog.
     */
    @OnClick({R.id.setting_login_password, R.id.setting_mobile_ensure, R.id.setting_email_ensure, R.id.setting_pay_password, R.id.setting_rl_change_picture, R.id.setting_rl_user_back, R.id.setting_rl_collect, R.id.guanyuwomen, R.id.setting_rl_cancel})
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			// 登录密码
			case R.id.setting_login_password:
				intent = new Intent(getActivity(), ChangePwMainActivity.class);
				// The "pw" extra is passed to ChangePwMainActivity; the pay-password case passes
				// "pay" to ChangePayMainActivity the same way.
				intent.putExtra("pw", "pw");
				startActivity(intent);
				break;
			// 手机验证
			case R.id.setting_mobile_ensure:
				startActivity(new Intent(this, ChangePasswordActivity.class));
				break;
			case R.id.setting_email_ensure:
				intent = new Intent(getActivity(), ChangeEmailActivity.class);
				startActivity(intent);
				break;
            // 支付密码
            case R.id.setting_pay_password:
                intent = new Intent(getActivity(), ChangePayMainActivity.class);
                intent.putExtra("pay", "pay");
                startActivity(intent);
                break;
			// 修改头像
			case R.id.setting_rl_change_picture:
				startActivity(new Intent(this, ModifyPictureActivity.class));
				break;
			// 用户反馈
			case R.id.setting_rl_user_back:
				intent = new Intent(getActivity(), UserSayActivity.class);
				startActivity(intent);
				break;
				// 关于我们
			case R.id.guanyuwomen:
				intent=new Intent(this, GuanYuWoMenActivity.class);
				startActivity(intent);
				break;
			// 退出
			case R.id.setting_rl_cancel:
				// A confirmation dialog; the null negative listener just dismisses it and keeps
				// the session.
				new AlertDialog.Builder(getActivity())
						.setTitle("确定退出吗？")
						.setPositiveButton("是",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
                                                        int which) {
										// clearKey starts LoginActivity before this screen
										// finishes, so the login screen opens on top of the
										// previous one.
										clearKey();
										getActivity().finish();
									}
								}).setNegativeButton("否", null).show();
				break;
			case R.id.tv_cancel:
				// 清空key
				clearKey();
				break;

			default:
				break;
		}
	}

	/**
	 * Android applies Editor.clear before any puts in the same edit, whatever the call order. So
	 * the commit removes every other entry in "whj_login" and leaves only key and userid with the
	 * values put here.
	 */
	private void clearKey() {
		SharedPreferences myPreferences = getSharedPreferences("whj_login", MODE_PRIVATE);
		SharedPreferences.Editor editor = myPreferences.edit();
		editor.putString("key", "");
		editor.putString("userid", "");
		editor.clear();
		// commit writes synchronously, so the preferences are already updated when LoginActivity
		// starts on the next lines.
		editor.commit();
		Toast.makeText(getActivity(), "请重新登录", Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		startActivity(intent);
	}
}
