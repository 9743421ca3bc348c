/*
 * Shows the user's promotion QR image and lets them share a link to it on WeChat. Both getImageUrl
 * and shareApp POST the stored login key to the same spread endpoint and read datas.imgpath from
 * the reply. getImageUrl loads that image into the on-screen ImageView through Picasso. shareApp
 * wraps it as a web link with a bundled thumbnail and opens the Umeng share panel. The two
 * requests write the same bean field, so whichever reply lands last wins. onActivityResult
 * forwards results to the Umeng share API so that it can finish shares that leave the app.
 */
package com.solrolix.ui.person.activity.distribution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.WxBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MyShareActivity extends BaseActivity {

    private TitleWidget shareTitle;
    private WxBean bean;
    private ImageView share_img_share;
    private UMShareListener umShareListener;
    UMImage image;
    /**
     * Endpoint for both requests; the key travels as a POST parameter rather than in the URL.
     */
    private String shareUrl = ApiConfig.baseUrl + "act=distributor_spread&op=spread_wap";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_person_fxshare);
        shareTitle = (TitleWidget) findViewById(R.id.share_title);
        shareTitle.setTitle("推广二维码");
        getImageUrl();
        share_img_share = (ImageView) findViewById(R.id.share_img_share);
        //分享按钮
        shareTitle.setRightButtonVisibility(View.VISIBLE);
        shareTitle.setRightButtonBackground(R.drawable.f3);
        // This listener is the only caller of shareApp in the code shown, so every share goes
        // through a fresh request.
        shareTitle.setJumpListener(new TitleWidget.OnJumpListener() {
            @Override
            public void onJump(View view) {
                shareApp();
            }
        });
    }

    @Override
    protected void initData() {
    }
    @Override
    protected void initListener() {
    }
    /**
     * Fetches fresh data on every tap instead of reusing the getImageUrl reply, so the panel opens
     * only after this response returns. On a failed request nothing opens and a toast says so.
     */
    private void shareApp() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login",Context.MODE_PRIVATE);
        String key=sp.getString("key",null);
        OkHttpUtils
                .post()
                .url(shareUrl)
                .addParams("key",key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);

                    }

                    // Expects a reply whose datas object holds imgpath. That URL becomes the
                    // shared page's address, while the thumbnail is always the bundled share_code
                    // image rather than the fetched picture.
                    private void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        bean = new WxBean();
                        bean = gson.fromJson(response, WxBean.class);
                        String imgpath = bean.getDatas().getImgpath();
                        image = new UMImage(getActivity(), R.mipmap.share_code);//本地文件
                        UMWeb web = new UMWeb(imgpath);
                        Log.d("-----","--"+imgpath);
                        web.setTitle("丁马商城分享");
                        web.setDescription("推广二维码");
                        web.setThumb(image);
                       // The panel offers only WeChat Moments and WeChat chat. The listener, kept
                       // in umShareListener, just logs start, success, failure and cancel, so the
                       // user sees no outcome message.
                       new ShareAction(MyShareActivity.this)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN)
                                .setCallback(umShareListener = new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        Log.d("-----","分享开始"+share_media);
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        Log.d("-----","成功了"+share_media);
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        Log.d("-----","失败"+share_media+"  *  "+throwable);

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        Log.d("-----","取消了"+share_media);

                                    }
                                }).open();
                    }
                });

    }

    /**
     * Runs from initUI and reads the key fresh from the whj_login preferences, the same store the
     * red-package screen uses.
     */
    private void getImageUrl() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login",Context.MODE_PRIVATE);
        String key=sp.getString("key",null);
        OkHttpUtils
                .post()
                .url(shareUrl)
                .addParams("key",key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike shareApp's error path, this one logs the exception before the
                        // toast, and the ImageView keeps whatever it showed before.
                        Log.d("-----", "二维码加载失败" + e);
                        Toast.makeText(getActivity(), "二维码加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);

                    }

                    private void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        bean = new WxBean();
                        bean = gson.fromJson(response, WxBean.class);
                        String imgpath = bean.getDatas().getImgpath();
                        // Picasso downloads imgpath in the background and sets it on
                        // share_img_share when it arrives.
                        Picasso.with(getActivity())
                                .load(bean.getDatas().getImgpath())
                                .into(share_img_share);

                    }
                });

    }

    /**
     * Umeng's share flow opens other apps through activities, so their results must be passed on
     * here for the share callbacks to fire.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both getters hand BaseActivity this activity; getActivity also supplies the preferences and
     * toast context used above.
     */
    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
