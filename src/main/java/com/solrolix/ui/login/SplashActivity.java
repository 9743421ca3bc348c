/*
 * Shows the installed version on a splash screen, asks the server for the latest version, and then
 * either moves to the main screen after two seconds or offers an update. onCreate fills the
 * version label and calls getInfo. Its response handler compares the installed versionName with
 * the server's. A mismatch opens showUpdateDialog, whose upgrade button runs downLoadApk, and a
 * finished download goes to installAPK, which opens the package installer only when
 * hasMatchingSignature accepts the file. mHandler is shared state: once it is set, a delayed jump
 * is pending, so error paths leave navigation to it, and onDestroy cancels the runnable it holds.
 */
package com.solrolix.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.StepOneBean;
import com.solrolix.ui.MainActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.DebugLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity{
    private TextView text;
    private HttpHandler httpHandler;
    private StepOneBean stepbean;
    /**
     * Stays null until a delayed jump to the main screen is scheduled. Callbacks test it so they
     * don't start a second navigation.
     */
    Handler mHandler;
    Runnable runnable;
    /**
     * Download folder for the update package. It is created on demand by downLoadApk and emptied
     * by deleteDir before each download.
     */
    public static final String APK_PATH = Environment.getExternalStorageDirectory() + "/Download/app_solrolix";
    /**
     * Server query that returns the latest version's info: version, apkurl, lastForce and
     * upgradeinfo.
     */
    private String upUrl = ApiConfig.baseUrl + "act=index&op=apk_version";
    private Context context;
    private String vat_hash;
    private String offpay_hash;
    private String offpay_hash_batch;

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        text = (TextView) findViewById(R.id.text);
        // If getVersion fails, the label shows just "V".
        text.setText("V" + getVersion());
        getInfo();
    }

    /**
     * Deletes only plain files inside the folder, then the folder itself. File.delete does not
     * remove a directory that still holds entries, so a subfolder leaves the folder in place.
     */
    public static void deleteDir() {
        File dir = new File(APK_PATH);
        if (dir == null || !dir.exists() || !dir.isDirectory()) return;

        for (File file : dir.listFiles()) {
            if (file.isFile()) file.delete();
        }
        dir.delete();// 删除目录本身
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    /*生命周期*/
    protected void onPause() {
        super.onPause();
    };

    @Override
    public void onDestroy() {
        // Cancels the pending delayed jump so toActivity does not run for an activity that is
        // already destroyed.
        if (mHandler != null) mHandler.removeCallbacks(runnable);
        super.onDestroy();
    }


    /**
     * The isFinishing guard stops a second start of MainActivity when a delayed runnable and a
     * callback both reach this method.
     */
    private void toActivity() {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(SplashActivity.this,
                MainActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /*获取当前程序的版本号*/
    
    public String getVersion(){
        String versionName = "";
        PackageManager packageManager = this.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager
                    .getPackageInfo(SplashActivity.this.getPackageName(), 0);
            Log.d("+++++", "版本更新" + " + " + "旧" + "-- " + packageInfo.versionName);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /*用来显示，选择升级/取消升级的对话框*/
    protected void showUpdateDialog(String infos, final String aplUrl, final String MustUpdata) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("有新的版本:");

        builder.setMessage("更新内容：" + infos);
        builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                DebugLog.log(getActivity().getClass(), "显示下载对话框,下载文件:" + aplUrl);

                downLoadApk(aplUrl);

            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With "0" the user skips the update and continues to the main screen. Otherwise
                // finish leaves the app without reaching it.
                if(MustUpdata.equals("0")) {

                    toActivity();

                }
                else
                {
                    finish();
                }
            }
        });

        builder.show();
    }

    /**
     * 下载对应的Apk文件
     *
     * @param aplUrl
     */
    protected void downLoadApk(String aplUrl) {
        final ProgressDialog progressDialog = new ProgressDialog(
                getContext());
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        // Stops the running download, closes the dialog and ends the splash
                        // screen. The user does not reach the main screen from here.
                        httpHandler.stop();
                        progressDialog.dismiss();
                        finish();
                    }
                });// 设置一个取消按钮
        progressDialog.show();

        // Removes files from any earlier download so the new package is written into an empty
        // folder.
        deleteDir();

        FinalHttp fb = new FinalHttp();

        File dir = new File(APK_PATH);
        if(!dir.exists()) { dir.mkdirs();}
        File file = new File(dir, "app_az.apk");

        String target = file.getAbsolutePath();

        httpHandler = fb.download(aplUrl, target, true,
                new AjaxCallBack<File>() {
                    @Override
                    public void onSuccess(
                            File apk) {
                        DebugLog.log(getActivity().getClass(), "下载成功,安装apk");
                        installAPK(progressDialog, apk);
                        super.onSuccess(apk);
                    }

                    @Override
                    public void onLoading(long count,
                                  long current) {

                        double downloaded = current;
                        // Converts byte counts to a percentage. For example, count 250000 gives
                        // onePercent 2500, and current 50000 then gives result 20. Because count /
                        // 100 is long division, the remainder is dropped before the double
                        // conversion.
                        double onePercent = count / 100;
                        final double result = downloaded / onePercent;
                        progressDialog.setMax(100);
                        progressDialog.setProgress((int) result);
                        // Passes the percentage rather than byte counts to the base callback.
                        super.onLoading(100, (long) result);
                    }
                });
    }

    /**
     * Closes the progress dialog first. A package that fails the signature check is deleted and
     * the app closes without installing.
     */
    private void installAPK(ProgressDialog progressDialog, File file) {
        progressDialog.dismiss();
        if (!hasMatchingSignature(file)) {
            file.delete();
            getActivity().finish();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Accepts the archive only if it declares this app's package name and carries at least one
     * signature. Its signature set must also equal the installed app's. The comparison uses sets,
     * so signature order does not matter.
     */
    private boolean hasMatchingSignature(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*获取服务器上的版本信息*/
    private void getInfo() {

        if(!isNetworkConnected(SplashActivity.this))
        {
            mHandler=new Handler();
            runnable=new Runnable() {
                @Override
                public void run() {
                    toActivity();
                }
            };
            mHandler.postDelayed(runnable, 2000);
        }


        //把新版本的信息，放到这个对象中来，
        OkHttpUtils.get().url(upUrl).build().execute(new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {
                // Goes straight to the main screen only when no delayed jump is already pending.
                if (mHandler == null) toActivity();
            }

            @Override
            public void onResponse(String response, int id) {

                handleVersionResponse(response,id);

            }



            /**
             * 把string 解析成jsonobject
             *
             * @param mResultcall
             * @param id
             */
            public void handleVersionResponse(String mResultcall, int id) {
                try {
                    JSONObject object = new JSONObject(mResultcall);
                    int Mcode = object.getInt("code");
                    Log.d("+++++", "版本更新" + " + " + "新" + " - response = " + mResultcall);

                    // Only code 200 is read as version data. Any other code goes on to the main
                    // screen, unless a delayed jump is pending.
                    if (200 == Mcode) {
                        JSONObject versionObj = object.getJSONObject("datas");

                        String version = versionObj.getString("version");
                        String apkurl = versionObj.getString("apkurl");
                        String iosurl = versionObj.getString("iosurl");
                        String app_name = versionObj.getString("app_name");
                        String force = versionObj.getString("lastForce");
                        String info = versionObj.getString("upgradeinfo");

                        Log.d("+++++", "版本更新" + " + " + "getVersion()1" + " = " + getVersion());
                        Log.d("+++++", "版本更新" + " + " + "getVersion()2" + " = " + version);
                        // Exact string comparison, so "1.0" and "1.0.0" count as different and
                        // trigger the dialog.
                        if (getVersion().equals(version)) {
                            //这个版本和服务器版本相同，发送消息,延时2秒跳转到主界面
                            mHandler = new Handler();
                            runnable=new Runnable() {
                                @Override
                                public void run() {
                                    //这个版本和服务器版本相同，发送消息,延时2秒跳转到主界面
                                    toActivity();
                                }
                            };
                            mHandler.postDelayed(runnable, 2000);

                        } else {
                            //不同，显示升级对话框
                            showUpdateDialog(info, apkurl, force);
                        }
                    } else if (mHandler == null) {
                        toActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON or a missing key is handled like a network error.
                    if (mHandler == null) toActivity();
                }
            }
        });

    }

}
