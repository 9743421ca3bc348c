/*
 * Collects a loan application made of an amount, a name, a mobile number, an ID number, an account
 * and three ID photos, then posts it. Tapping an image slot sets imageIndex and opens a
 * camera-or-album chooser. The chosen picture goes through the system crop activity, and the crop
 * result is saved to the app files directory as sqdk.jpg, shown in the slot and uploaded. A
 * successful upload stores the server's file name for that slot, and tapping the agree text
 * requires every field plus all three stored names before applyCredit sends them with the login
 * key from the "whj_login" preferences.
 */
package com.solrolix.ui.person.activity.applyloan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.IdCardBean;
import com.solrolix.bean.SqdkBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.ToastUtil;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

import org.json.JSONObject;

public class SqdkActivity extends BaseActivity {
    /**
     * Request codes let onActivityResult tell picker results apart; the crop request uses the
     * literal 3.
     */
    private static final int REQUEST_CODE_PHOTO = 1;  //相册
    private static final int REQUEST_CODE_CAMERA=2 ; //拍照
    @BindView(R.id.sqdk_title_top)
    TitleWidget sqdkTitleTop;
    @BindView(R.id.sq_txt_money)
    EditText sqTxtMoney;
    @BindView(R.id.sq_txt_name)
    EditText sqTxtName;
    @BindView(R.id.sq_txt_num)
    EditText sqTxtNum;
    @BindView(R.id.sq_txt_id)
    EditText sqTxtId;
    @BindView(R.id.sq_txt_zfb)
    EditText sqTxtZfb;
    @BindView(R.id.sq_img_one)
    ImageView sqImgOne;
    @BindView(R.id.sq_img_two)
    ImageView sqImgTwo;
    @BindView(R.id.sq_img_three)
    ImageView sqImgThree;
    @BindView(R.id.sq_txt_agree)
    TextView sqTxtAgree;

    //上传图片只要一个bitmap
    Bitmap m_Bitmap;
    //当前选择的图片位置：1正面，2反面，3手持
    private int imageIndex = 1;
    private boolean isone = false;
    private boolean istwo = false;
    private boolean isthr = false;
    private String amount;
    private SqdkBean bean;
    private String path = "/sdcard/sqdkPhoto";
    private String applyMoney;
    private String myName;
    private String myMobile;
    private String myIdCard;
    private String myJdbNumber;
    /**
     * Server-side file names for the three photos. They stay null until an upload for that slot
     * returns code 200, and validateAndApply blocks the application while any is null.
     */
    private String firstImg;
    private String secondImg;
    private String threeImg;
    private IdCardBean idCardBean;
    private int flag;

    @Override
    protected void initUI() {
        // The content view must be set before ButterKnife.bind, since binding looks views up in
        // it.
        setContentView(R.layout.activity_sqdk_sq);
        ButterKnife.bind(this);
        sqdkTitleTop.setTitle("申请贷款");
        Intent intent = getIntent();
        amount = intent.getStringExtra("amount");
    }

    @Override
    protected void initData() {
        String url = ApiConfig.baseUrl + "act=jiedai_apply&key=YOUR_API_KEY";
        OkHttpUtils
                .get()
                .url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {

                // The callback hands back an Object, which is cast to String here before parsing.
                loadBean((String) response, id);
            }

            //加载并解析数据
            private void loadBean(String response, int id) {
                Gson gson = new Gson();
                // bean is replaced with an empty instance first, so it is non-null even when the
                // response is null.
                bean = new SqdkBean();
                if (response != null) {
                    Log.e("wwwwww", response);
                    bean = gson.fromJson(response.toString(), SqdkBean.class);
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

    /**
     * imageIndex is set before the picker opens, and every later result (camera, album, crop)
     * reads it at arrival time; upload reads it when the request is sent. Tapping another slot
     * while a pick is pending moves that result to the new slot.
     */
    @OnClick({R.id.sq_img_one, R.id.sq_img_two, R.id.sq_img_three, R.id.sq_txt_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sq_img_one:
                imageIndex = 1;
                selectImage();
                break;
            case R.id.sq_img_two:
                imageIndex = 2;
                selectImage();
                break;
            case R.id.sq_img_three:
                imageIndex = 3;
                selectImage();
                break;
            case R.id.sq_txt_agree:
                validateAndApply();
                break;
        }
    }

    private void validateAndApply() {

        // Checks run top to bottom and stop at the first gap. For example, if both the name and
        // the ID are empty, only the name gets focus and a toast.
        if (sqTxtMoney.getText().toString() == null || sqTxtMoney.getText().toString().length() == 0) {
            sqTxtMoney.requestFocus();
            ToastUtil.showToast(this, "请输入贷款金额");
        } else if (sqTxtName.getText().toString() == null || sqTxtName.getText().toString().length() == 0) {
            sqTxtName.requestFocus();
            ToastUtil.showToast(this, "请输入姓名");
        } else if (sqTxtNum.getText().toString() == null || sqTxtNum.getText().toString().length() == 0) {
            sqTxtNum.requestFocus();
            ToastUtil.showToast(this, "请输入手机号");
        } else if (sqTxtId.getText().toString() == null || sqTxtId.getText().toString().length() == 0) {
            sqTxtId.requestFocus();
            ToastUtil.showToast(this, "请输入身份证号");
        } else if (sqTxtZfb.getText().toString() == null || sqTxtZfb.getText().toString().length() == 0) {
            sqTxtZfb.requestFocus();
            ToastUtil.showToast(this, "请输入借贷宝账号");
        } else if (sqImgOne.getDrawable() == null || firstImg == null) {
            ToastUtil.showToast(this, "请上传身份证正面照片");
        } else if (sqImgTwo.getDrawable() == null || secondImg == null) {
            ToastUtil.showToast(this, "请上传身份证反面照片");
        } else if (sqImgThree.getDrawable() == null || threeImg == null) {
            ToastUtil.showToast(this, "请上传手持身份证照片");
        } else {
            // Thousands separators are removed, so "1,000" is sent as "1000".
            applyMoney = sqTxtMoney.getText().toString().replace(",","");
            
            myName = sqTxtName.getText().toString();
            myMobile = sqTxtNum.getText().toString();
            myIdCard = sqTxtId.getText().toString();
            myJdbNumber = sqTxtZfb.getText().toString();
            applyCredit();

        }
    }

    private void applyCredit() {

        // Login key from private preferences; it is null if nothing was stored under "key".
        SharedPreferences attr = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = attr.getString("key", null);
        String addUrl = ApiConfig.baseUrl + "act=jiedai_apply&op=apply";
        OkHttpUtils
                .post()
                .url(addUrl)
                .addParams("amount", applyMoney)
                .addParams("code_fimg", firstImg)
                .addParams("code_scimg", secondImg)
                .addParams("code_zimg", threeImg)
                .addParams("codeid", myIdCard)
                .addParams("jiedaibao", myJdbNumber)
                .addParams("key", key)
                .addParams("mobile", myMobile)
                .addParams("name", myName)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(SqdkActivity.this, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(Object response, int id) {

                handleApplyResponse((String) response, id);

            }

            //加载并解析数据
            private void handleApplyResponse(String response, int id) {

                Log.e("response+++response+", response);
                Gson gson = new Gson();
                JSONObject jsonObject = null;
                String error;
                int intCode;
                try {
                    // Expects a top-level "code" string and a "datas" object holding "error". A
                    // missing "datas" or a non-numeric code throws, and the catch below swallows
                    // it, so no toast appears.
                    jsonObject = new JSONObject(response.toString());
                    JSONObject jsonDatas = jsonObject.getJSONObject("datas");
                    error = jsonDatas.optString("error");
                    String code = jsonObject.optString("code");
                    intCode = Integer.parseInt(code);
                    // On 200 the activity moves on to NewSqActivity and closes itself.
                    if (intCode == 200) {
                        Intent intent = new Intent(SqdkActivity.this, NewSqActivity.class);
                        startActivity(intent);
                        finish();
                        ToastUtil.showToast(getActivity(),"已提交贷款申请,请等待管理员审核");
                    }
                    // Code 400 shows the server's error text; any other code leaves the screen
                    // unchanged.
                    if (intCode == 400) {
                        ToastUtil.showToast(SqdkActivity.this, error.toString());
                    }

                } catch (Exception e) {
                }


            }
        });
    }

    private void selectImage() {
        // The item position maps to the source: which 0 opens the camera and which 1 opens the
        // album.
        final CharSequence[] items = {"拍照", "相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(SqdkActivity.this);
        builder.setTitle("选择图片");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {//相机
                    Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //设置系统相机拍摄照片完成后图片文件的存放地址
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sqdk.jpg")));
                    startActivityForResult(intentCamera, REQUEST_CODE_CAMERA);
                } else if (which == 1) {//相册
                    //创建Intent，用于打开手机本地图库选择图片
                    Intent intentAlbum = new Intent(Intent.ACTION_PICK, null);
                    intentAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intentAlbum, REQUEST_CODE_PHOTO);

                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //相册
        case REQUEST_CODE_PHOTO:
            //打开相册
            if (resultCode == RESULT_OK){
                // The album returns the picked image's URI in the result intent's data.
                Uri newUri=data.getData();
                // Album picks are uploaded only after cropping, through the crop result.
                shearPhoto(newUri);
            }
                break;
        case REQUEST_CODE_CAMERA:
            //拍照
            if (resultCode == RESULT_OK){
                // Same path that was passed as EXTRA_OUTPUT when the camera was opened.
                File file=new File(Environment.getExternalStorageDirectory() + "/sqdk.jpg");
                Log.e("aaaaaa",file.toString());
                Uri oldUri = Uri.fromFile(file);
                //裁剪图片
                shearPhoto(oldUri);

                //file-需要上传的图片文件
                upload(file);
            }
                 break;
        // Crop result (request code 3 from shearPhoto). Because return-data is true, the cropped
        // bitmap comes back in the "data" extra.
        case 3://裁剪后的图片保存

            if (data != null && data.getExtras() != null) {
                Bundle extras = data.getExtras();
                m_Bitmap = extras.getParcelable("data");
                if (m_Bitmap != null) {
                    // The bitmap is written first, so the file uploaded below holds this crop and
                    // not an earlier one.
                    setPictureToSD(m_Bitmap);
                    if (imageIndex == 1) {
                        sqImgOne.setImageBitmap(m_Bitmap);
                    } else if (imageIndex == 2) {
                        sqImgTwo.setImageBitmap(m_Bitmap);
                    } else if (imageIndex == 3) {
                        sqImgThree.setImageBitmap(m_Bitmap);
                    }
                    // Same files-directory path that setPictureToSD just wrote.
                    File file = new File(getFilesDir(), "sqdk.jpg");
                    Log.e("456789",file.toString());
                    upload(file);
                }
            }
            break;
        // These two results only show a bitmap. Neither uploads, so the slot's server name stays
        // unchanged.
        case 103:
            onCaptureImageResult(data);
            break;
        case 104:
            onSelectFromGalleryResult(data);
            break;


        }
    }

    /**
     * Writes a JPEG at quality 100 to files/sqdk.jpg, overwriting the previous crop, so only the
     * newest crop is kept on disk.
     */
    private void setPictureToSD(Bitmap bitmap) {
        //创建路径名
        {
            File dir = getFilesDir();
            // mkdirs does nothing when the directory already exists.
            dir.mkdirs();
            String newPath = new File(dir, "sqdk.jpg").getPath();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(newPath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The stream is flushed and closed even when compress fails partway.
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }


    /**
     * Sends the image to the system crop action and asks for a square 1:1 selection.
     */
    private void shearPhoto(Uri uri) {
        //创建Intent
        Intent intentShear = new Intent("com.android.camera.action.CROP");
        //指定裁剪图片所在的位置
        intentShear.setDataAndType(uri, "image/*");
        //可以裁剪
        intentShear.putExtra("crop", "true");

        intentShear.putExtra("aspectX", 1);
        intentShear.putExtra("aspectY", 1);
        //指定输出的图片的宽高
        intentShear.putExtra("outputX", 100);
        // The crop is returned as a 100 by 100 bitmap inside the result extras rather than written
        // to a file.
        intentShear.putExtra("outputY", 100);
        //保存剪裁后的图片是否按照bitmap返回
        intentShear.putExtra("return-data", true);//true:返回  false：不返回
        //启动意图
        startActivityForResult(intentShear,3);// 请求码：裁剪为3
    }

    /**
     * Shows the "data" bitmap in the slot picked by imageIndex; with no extras nothing changes.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        Bundle extras = data.getExtras();
        if (extras != null) {
            bm = extras.getParcelable("data");
            if (imageIndex == 1) {
                sqImgOne.setImageBitmap(bm);
            }
            if (imageIndex == 2) {
                sqImgTwo.setImageBitmap(bm);
            }
            if (imageIndex == 3) {
                sqImgThree.setImageBitmap(bm);
            }
        }
    }

    /**
     * Compresses the bitmap at quality 90 in memory, then writes it to the files directory under a
     * millisecond-timestamp name, so each capture gets its own file. The file is not uploaded from
     * here.
     */
    private void onCaptureImageResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bundle bundle = data.getExtras();
            Bitmap photo = bundle.getParcelable("data");

            ByteArrayOutputStream outputtemp = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, outputtemp);

            final File imgFile = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
            try {
                imgFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(imgFile);
                fos.write(outputtemp.toByteArray());
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The bitmap is shown whether or not the file write succeeded.
            if (imageIndex == 1) {
                sqImgOne.setImageBitmap(photo);
            }
            if (imageIndex == 2) {
                sqImgTwo.setImageBitmap(photo);
            }
            if (imageIndex == 3) {
                sqImgThree.setImageBitmap(photo);
            }

        }


    }
    //上传图片
    private void upload(File file){

        // Copied at send time, so a slot tapped before this response arrives does not change where
        // the returned name goes.
        final int index = imageIndex;
        SharedPreferences attr = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = attr.getString("key", null);
        String url = ApiConfig.baseUrl + "act=jiedai_apply&op=upload_pic";
        OkHttpUtils
                .post()
                .url(url)
                .addFile("sfz_pic", "sqdk.jpg", file)
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(SqdkActivity.this, "网络错误，请稍后重试");
                        Log.e("eeeeeee+++",e.toString());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        loadUploadResponse((String) response, id);
                    }

                    //加载并解析数据
                    private void loadUploadResponse(String response, int id) {
                        Gson gson = new Gson();
                        String code;
                        Log.e("sssss",response);
                        JSONObject jsonObject;
                        String error;
                        try {
                            // The response is parsed twice: Gson gives the file name, and
                            // JSONObject gives the code and the error text. Any parse failure is
                            // swallowed, leaving the slot's name as it was.
                            idCardBean = gson.fromJson(response.toString(),IdCardBean.class);
                            jsonObject = new JSONObject(response.toString());
                            JSONObject jsonDatas = jsonObject.getJSONObject("datas");
                            error = jsonDatas.optString("error");
                             code = jsonObject.optString("code");

                        // The returned name goes to the slot selected when the request was sent.
                        if (code.equals("200")){
                            if (index == 1){
                                firstImg=idCardBean.getDatas().getFile_name();
                                // flag records the slot of the last successful upload: 11, 22 or
                                // 33 for slots 1, 2 and 3.
                                flag=11;
                                Log.e("firstImg+++",firstImg);
                            }if (index == 2){
                                secondImg=idCardBean.getDatas().getFile_name();
                                flag=22;
                                Log.e("secondImg+++",secondImg);
                            }
                            if (index == 3){
                                threeImg=idCardBean.getDatas().getFile_name();
                                flag=33;
                                Log.e("threeImg+++",threeImg);
                            }

                        }else if (code.equals("400")){
                            // A 400 shows the server's reason, and the slot's name keeps its
                            // earlier value.
                            ToastUtil.showToast(SqdkActivity.this,error.toString());
                        }


                        }catch (Exception e){

                        }

                   }
                });

    }

}
