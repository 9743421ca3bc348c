/*
 * Runs a full-order refund form: on every resume it reads the order_id extra, fetches the refund
 * form with the stored login key, and fills the store name, amount, goods list and a fixed reason.
 * Tapping one of three picture slots offers camera or gallery. The chosen image then goes through
 * a square crop, and the cropped bitmap is shown in that slot, written to refund_pic.jpg on
 * external storage and uploaded. The server's file name is kept per slot. Submitting posts the
 * typed description, the order id and the three kept names, and a slot that never got an upload is
 * sent as an empty string. imageIndex is what links a slot tap to the crop result that arrives
 * later.
 */
package com.solrolix.ui.shop.activity.refund;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.IdCardBean;
import com.solrolix.bean.NDDTKBean;
import com.solrolix.component.NoScrollListView;
import com.solrolix.ui.shop.adapter.DdtkListAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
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
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class DDTKActivity extends BaseActivity {
    /*            商品退款            */
    @BindView(R.id.ddtk_top_title)
    TitleWidget ddtkTopTitle;
    @BindView(R.id.tk_txt_storename)
    TextView tkTxtStorename;
    @BindView(R.id.tk_lv_store)
    NoScrollListView tkLvStore;
    @BindView(R.id.tk_txt_yuanyin)
    TextView tkTxtYuanyin;
    @BindView(R.id.tk_txt_money)
    TextView tkTxtMoney;
    @BindView(R.id.tk_txt_suoming)
    EditText tkTxtSuoming;
    @BindView(R.id.tk_img_one)
    ImageView tkImgOne;
    @BindView(R.id.tk_img_two)
    ImageView tkImgTwo;
    @BindView(R.id.tk_img_three)
    ImageView tkImgThree;
    @BindView(R.id.tk_txt_agree)
    TextView tkTxtAgree;
    @BindView(R.id.xndd_img_goods_end_one)
    ImageView xnddImgGoodsEndOne;
    @BindView(R.id.xndd_txt_goods_end_one)
    TextView xnddTxtGoodsEndOne;
    @BindView(R.id.xndd_txt_sign_end_one)
    TextView xnddTxtSignEndOne;
    @BindView(R.id.xndd_txt_num_end_one)
    TextView xnddTxtNumEndOne;
    @BindView(R.id.jfdd_ll_goods_end_one)
    LinearLayout jfddLlGoodsEndOne;
    @BindView(R.id.tk_txt_agree_xxx)
    TextView tkTxtAgreeXxx;

    /**
     * Last cropped bitmap, set only in the crop branch of onActivityResult.
     */
    Bitmap m_Bitmap;
    /**
     * Last parsed refund form. setData reads the store name and order amount from it, so setData
     * must run only after a fetch succeeds.
     */
    private NDDTKBean bean;
    private List<NDDTKBean.DatasBean.GoodsListBean> listBeen;
    private DdtkListAdapter adapter;
    private String id;
    /**
     * The crop step uses request code 3 directly, which must stay different from these two codes
     * so the result switch can tell the three apart.
     */
    private static final int REQUEST_CODE_PHOTO = 1;// 启动手机相册的请求码
    private static final int REQUEST_CODE_CAMERA = 2;// 启动相机的请求码
    /**
     * Slot 1 to 3 that the next picked picture belongs to. It is read again when the crop result
     * arrives, so it must not change between tapping a slot and that result. Each upload keeps the
     * slot that was current when it started, and its reply lands in that slot.
     */
    private int imageIndex = 1;
    /**
     * Last parsed upload reply, whose file name is copied into one of the three slot strings
     * below.
     */
    private IdCardBean idCardBean;
    /**
     * Server file names for slots 1 to 3. They start empty so that submitting without pictures
     * still sends all three refund_pic parameters.
     */
    private String firstImg = "",secondImg = "",threeImg = "";
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddxq_tk);
        // Binding must follow setContentView so the views exist, and it must precede setTitle,
        // which uses a bound field.
        ButterKnife.bind(this);
        ddtkTopTitle.setTitle("商品退款");
        getData();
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
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the form is fetched on the first start and
        // again each time the user returns to this screen, for example after the camera or crop
        // screen closes.
        getData();
    }

    private String path = "/sdcard/refund_picPhoto";
    @Override
    protected Context getContext() {
        return this;
    }
    @Override
    protected Activity getActivity() {
        return this;
    }
    /**
     * The generated binder wires these four ids to this method, so a new slot or button needs both
     * an id here and a case below.
     */
    @OnClick({R.id.tk_img_one, R.id.tk_img_two, R.id.tk_img_three, R.id.tk_txt_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_img_one:
                // Set before the picker opens because the crop result, which comes back through
                // several activity results, reads imageIndex to choose the ImageView.
                imageIndex = 1;
                selectImage();
                break;
            case R.id.tk_img_two:
                imageIndex = 2;
                selectImage();
                break;
            case R.id.tk_img_three:
                imageIndex = 3;
                selectImage();
                break;
            case R.id.tk_txt_agree:
                // Only the description is required; an empty one shows a toast and sends nothing,
                // while missing pictures do not block submission.
                if (StringUtils.isEmpty((tkTxtSuoming.getText().toString()).toString())) {
                    Toast.makeText(getActivity(),"请填写退款说明",Toast.LENGTH_SHORT).show();
                } else {
                    upInfo(tkTxtSuoming.getText().toString());
                }


                break;
        }
    }

    private void getData() {
        Intent intent = getIntent();
        // The order id comes from the launching intent and is reused later by upInfo as the
        // order_id parameter.
        id = intent.getStringExtra("order_id");
        SharedPreferences pref = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = pref.getString("key", null);
        // Query parameters are appended straight onto ApiConfig.baseUrl, so that base must already
        // end where a parameter list can follow.
        String url = ApiConfig.baseUrl + "act=member_refund&op=refund_all_form&key=" + key + "&order_id=" + id;
        Log.e("id====", id);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(Object response, int id) {
                        parseBean((String) response, id);
                    }

                    public void parseBean(String json, int id) {
                        Gson gson = new Gson();
                        Log.e("xxxxxx===", json);
                        bean = new NDDTKBean();
                        // Gson builds a new object, replacing the empty bean created on the line
                        // before.
                        bean = gson.fromJson(json, NDDTKBean.class);
                        listBeen = bean.getDatas().getGoods_list();
                        // A new adapter is built on every fetch, so each resume replaces the goods
                        // list instead of appending to it.
                        adapter = new DdtkListAdapter(getActivity(), listBeen);
                        tkLvStore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Called last because setData reads the bean assigned above.
                        setData();

                    }
                });
    }

    private void setData() {
        // The spaces pad the store name on both sides inside its view.
        tkTxtStorename.setText("  " + bean.getDatas().getOrder().getStore_name() + "    ");
        // The reason is fixed text for a whole-order refund, not a value taken from the server
        // reply.
        tkTxtYuanyin.setText("取消订单，全部退款");
        tkTxtMoney.setText(bean.getDatas().getOrder().getOrder_amount() + " 元");

    }
    private void selectImage() {
        String[] ss = {"拍照","相册"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("选择图片");
        dialog.setItems(ss, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The item index follows the order of ss: 0 is camera and 1 is gallery.
                if (which == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera saves its full image to ddtk.jpg at the storage root, and the
                    // camera branch of onActivityResult reopens that same path.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "ddtk.jpg")));
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } else if (which == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    startActivityForResult(intent, REQUEST_CODE_PHOTO);
                }

            }
        });

        dialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PHOTO: {
                if (resultCode == RESULT_OK) {
                    // The gallery returns the picked image as a URI in the result intent, which
                    // goes straight to the crop step.
                    Uri uri = data.getData();
                    shearPhoto(uri);
                }
                break;
            }

            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The file is looked up by path again because, with EXTRA_OUTPUT set, the
                    // camera writes to the file instead of returning the image in the intent.
                    File tempFile = new File(Environment.getExternalStorageDirectory(), "ddtk.jpg");
                    shearPhoto(Uri.fromFile(tempFile));
                }
                break;
            // Result of the crop started by shearPhoto with request code 3. A cancelled crop may
            // return null data, and the block then does nothing.
            case 3:{     // 裁剪
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // The bitmap arrives inline as the "data" extra because shearPhoto asked for
                    // return-data.
                    m_Bitmap = extras.getParcelable("data");
                    if (m_Bitmap != null) {
                        // The file must be written before upload, since upload sends the
                        // refund_pic.jpg that setPictureToSD creates.
                        setPictureToSD(m_Bitmap);
                        if(imageIndex == 1){
                            tkImgOne.setImageBitmap(m_Bitmap);
                        } else if (imageIndex == 2) {
                            tkImgTwo.setImageBitmap(m_Bitmap);
                        }else if (imageIndex == 3) {
                            tkImgThree.setImageBitmap(m_Bitmap);
                        }

                        // Same path that setPictureToSD writes to. Each crop overwrites it, so
                        // only the latest picture is on disk.
                        upload(new File(Environment.getExternalStorageDirectory(), "refund_pic.jpg"));
                    }
                }
                break;
            }

            case 103: {     // 相机

                onCaptureImageResult(data);
                break;
            }
            case 104: {     // 相册
                onSelectFromGalleryResult(data);
                break;
            }
        }

    }

    /**
     * Writes the bitmap as JPEG at quality 100 to refund_pic.jpg at the storage root. It does
     * nothing when external storage is not mounted.
     */
    private void setPictureToSD(Bitmap bitmap) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            return;
        }
        FileOutputStream fos = null;
        File file = new File(Environment.getExternalStorageDirectory().getPath());
        file.mkdirs();// 创建文件夹
        String fileName = Environment.getExternalStorageDirectory().getPath() + "/refund_pic.jpg";

        try {
            fos = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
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

    /**
     * Asks the system crop activity for a 1:1 region scaled to 100 by 100 pixels and returned in
     * the result intent. The result comes back with request code 3.
     */
    private void shearPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }
    /**
     * Shows the "data" bitmap from the result in the current slot only, without saving or
     * uploading it. Nothing happens when the intent has no extras.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if(imageIndex == 1){
                tkImgOne.setImageBitmap(photo);
            }
            if(imageIndex == 2){
                tkImgTwo.setImageBitmap(photo);
            }
            if(imageIndex == 3){
                tkImgThree.setImageBitmap(photo);
            }
        }
    }

    /**
     * Compresses the returned bitmap to JPEG at quality 90 in memory and writes it to a new file
     * named after the current time in milliseconds, then shows it in the current slot. Unlike the
     * crop path, it does not upload.
     */
    private void onCaptureImageResult(Intent data) {
        if(data.getExtras() != null){
            Bitmap bitmap;
            bitmap = data.getExtras().getParcelable("data");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);

            File file = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + ".jpg");
            try {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(baos.toByteArray());
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(imageIndex == 1){
                tkImgOne.setImageBitmap(bitmap);
            }
            if(imageIndex == 2){
                tkImgTwo.setImageBitmap(bitmap);
            }
            if(imageIndex == 3){
                tkImgThree.setImageBitmap(bitmap);
            }
        }
    }
    private void upload(File file) {
        SharedPreferences pref = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);

        String key = pref.getString("key", null);
        final int slot = imageIndex;
        // Multipart POST sending the picture under the field refund_pic together with the login
        // key. The reply handler fills the slot that was captured above.
        OkHttpUtils.post()
                .url(ApiConfig.baseUrl + "act=member_refund&op=upload_pic")
                .addFile("refund_pic", "refund_pic.jpg", file)
                .addParams("key",key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("eeeeeee+++",e.toString());
                        // Every network or HTTP failure shows the same picture-too-large message,
                        // whatever the actual cause.
                        Toast.makeText(getActivity(),"图片太大，请重新上传",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseUpload((String) response, id);

                    }

                    // On code "200" this stores the returned file name in the slot current when
                    // the upload started; on "400" it shows datas.error. A missing "datas" object throws
                    // and is swallowed, so the slot keeps its previous name.
                    public void parseUpload(String json, int id) {
                        Gson gson = new Gson();
                        // The reply is parsed twice: Gson reads the file name, and JSONObject
                        // reads code and datas.error.
                        idCardBean = gson.fromJson(json, IdCardBean.class);
                        Log.e("sssss",json);

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            String error = datas.optString("error");
                            String code = jsonObject.optString("code");//获取返回结果
                            // The code is compared as text, so a reply whose code is a JSON number
                            // 200 still matches, because optString converts it to "200".
                            if (code.equals("200")) {
                                if(slot == 1){
                                    firstImg = idCardBean.getDatas().getFile_name();
                                    flag =11;
                                    Log.e("firstImg+++",firstImg);
                                }
                                if(slot == 2){
                                    secondImg = idCardBean.getDatas().getFile_name();
                                    flag =22;
                                    Log.e("secondImg+++",secondImg);
                                }
                                if(slot == 3){
                                    threeImg = idCardBean.getDatas().getFile_name();
                                    flag =33;
                                    Log.e("threeImg+++",threeImg);
                                }

                            } else if (code.equals("400")) {//提交失败
                                ToastUtil.showToast(getActivity(),error.toString());

                            }



                        } catch (Exception e) {
                        }

                    }
                });
    }

    /**
     * Posts the description, the order id and all three picture slots. On "200" it opens
     * RefundMoneyAndGoodsActivity and finishes this one, so Back does not return to the submitted
     * form; otherwise it shows datas.error. A reply lacking "code" or "datas" throws and is
     * ignored; network errors show a message.
     */
    private void upInfo(String info) {

        SharedPreferences pref = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = pref.getString("key", null);
        OkHttpUtils.post()
                .url(ApiConfig.baseUrl + "act=member_refund&op=refund_all_post")//提交退款信息
                .addParams("key", key)
                .addParams("buyer_message", info)
                .addParams("order_id", id)
                .addParams("refund_pic[0]", firstImg)
                .addParams("refund_pic[1]", secondImg)
                .addParams("refund_pic[2]", threeImg)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only transport or HTTP failures reach this method; a server-side
                        // rejection arrives in onResponse.
                        Toast.makeText(getActivity(),"提交失败，请检查网络",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResult((String) response, id);

                    }

                    public void parseResult(String json, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Log.e("ssss",json);
                            String code = jsonObject.getString("code");//获取返回结果
                            if (code.equals("200")) {
                                Toast.makeText(getActivity(),"提交成功",Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), RefundMoneyAndGoodsActivity.class);
                               startActivity(intent);
                                getActivity().finish();
                            } else {
                                JSONObject datas = jsonObject.getJSONObject("datas");
                                String errs = datas.getString("error");
                                Toast.makeText(getActivity(),errs,Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Opens RefundMoneyAndGoodsActivity and finishes this screen without sending anything, so
     * whatever was typed or uploaded here is dropped.
     */
    @OnClick(R.id.tk_txt_agree_xxx)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), RefundMoneyAndGoodsActivity.class));
        getActivity().finish();
    }
}
