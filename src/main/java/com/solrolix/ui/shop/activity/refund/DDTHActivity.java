/*
 * Implements a form for returning one item of an order. The order ids come from the launching
 * intent; the refund form is then fetched from the server and used to fill in the store, item,
 * price, quantity and a default reason. The user can pick a reason from a popup list and attach up
 * to three photos. Each photo comes from the camera or the gallery, is cropped, saved to a fixed
 * file and uploaded, and the server file name is stored in its slot. Submitting checks the fields
 * against the loaded form and posts everything, including the three image names. The form bean,
 * reason id, image names and selectedImageIndex are shared between these steps.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.DDTHYYBean;
import com.solrolix.bean.IdCardBean;
import com.solrolix.component.NoScrollListView;
import com.solrolix.ui.shop.adapter.DDTHYYAdapter;
import com.solrolix.ui.shop.adapter.DdtkListAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ToastUtil;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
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

/**
 *
 * @desc:订单中的商品退货页面
 */
public class DDTHActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.ddtk_top_title)
    TitleWidget ddtkTopTitle;
    @BindView(R.id.tk_txt_storename)
    TextView tkTxtStorename;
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
    @BindView(R.id.tk_lv_store)
    NoScrollListView tkLvStore;
    @BindView(R.id.tk_txt_yuanyin)
    TextView tkTxtYuanyin;
    @BindView(R.id.tk_editxt_money)
    EditText tkEditxtMoney;
    @BindView(R.id.tk_txt_allmoney)
    TextView tkTxtAllmoney;
    @BindView(R.id.tk_edit_num)
    EditText tkEditNum;
    @BindView(R.id.tk_txt_allnum)
    TextView tkTxtAllnum;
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
    @BindView(R.id.tk_txt_agree_xxxx)
    TextView tkTxtAgreeXxxx;
    /**
     * Read from the intent extras in getData; the submit request reuses them.
     */
    private String order_id;
    private String order_goods_id;
    /**
     * The reason entries from the form response, shown by the popup adapter. Null until the form
     * has loaded.
     */
    private List<DDTHYYBean.DatasBean.ReasonListBean> listBean;
    private DDTHYYAdapter yyAdapter;
    /**
     * Null until the form response is parsed. onResume and upInfo use that null to tell whether
     * the form has loaded yet.
     */
    private DDTHYYBean bean;
    private DdtkListAdapter adapter;
    Bitmap m_Bitmap;
    /**
     * Request codes for startActivityForResult. The crop step uses the literal code 3, which
     * onActivityResult also matches.
     */
    private static final int REQUEST_CODE_PHOTO = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * Tells which photo slot, 1 to 3, the next cropped image fills. onViewClicked sets it just
     * before opening the picker.
     */
    private int selectedImageIndex = 1;
    private IdCardBean idCardBean;
    /**
     * Server file names for the three photo slots. Each stays an empty string until its upload
     * returns code 200, and the empty string is what gets sent for an unused slot.
     */
    private String firstImg = "";
    private String secondImg = "";
    private String threeImg = "";
    /**
     * Set only when a reason is picked in the popup. The default text shown by setData leaves it
     * empty.
     */
    private String reson_id = "";
    private int flag;
    private String path = "/sdcard/refund_picPhoto";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddxq_th);
        // Binding must happen before any view field is used, including the title set on the next
        // line.
        ButterKnife.bind(this);
        ddtkTopTitle.setTitle("商品退货");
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
        // This runs on every resume, including after returning from the camera, gallery or crop
        // screens. The form is fetched only while nothing has loaded yet, so entered values stay.
        if (bean == null) {
            getData();
        }
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @OnClick({R.id.tk_txt_yuanyin, R.id.tk_img_one, R.id.tk_img_two, R.id.tk_img_three, R.id.tk_txt_agree})
    public void onViewClicked(View view) {
        // One handler serves the reason field, the three photo slots and the submit button. Each
        // case is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.tk_txt_yuanyin:
                showPopupWindow(tkTxtYuanyin);
                break;
            case R.id.tk_img_one:
                selectedImageIndex = 1;
                selectImage();
                break;
            case R.id.tk_img_two:
                selectedImageIndex = 2;
                selectImage();
                break;
            case R.id.tk_img_three:
                selectedImageIndex = 3;
                selectImage();
                break;
            case R.id.tk_txt_agree:
                // The description, quantity and amount are checked in that order. The first empty
                // one shows its own message and stops the submit.
                if (StringUtils.isEmpty(tkTxtSuoming.getText().toString())) {
                    Toast.makeText(getActivity(), "请填写退货说明", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(tkEditNum.getText().toString())) {
                    Toast.makeText(getActivity(), "请填写退货数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(tkEditxtMoney.getText().toString())) {
                    Toast.makeText(getActivity(), "请填写退货金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The description text becomes the buyer_message parameter of the submit request.
                upInfo(tkTxtSuoming.getText().toString());
                break;
        }
    }

    private void getData() {
        Intent intent = getIntent();
        order_goods_id = intent.getStringExtra("order_goods_id");
        order_id = intent.getStringExtra("order_id");
        // The login key is read from the login preferences and added to the query string of the
        // form request.
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);
        String url = ApiConfig.BASE_URL + "act=member_refund&op=refund_form&key=" + key + "&order_id=" + order_id + "&order_goods_id="
                + order_goods_id;
        // the login key is left out of the log
        Log.e("url======", "act=member_refund&op=refund_form&order_id=" + order_id + "&order_goods_id=" + order_goods_id);
        // The request runs asynchronously, so bean stays null until the response has been handled.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(String response, int id) {
                Gson gson = new Gson();
                Log.e("xxxxxx===", response);
                bean = new DDTHYYBean();
                // The empty bean created on the line above is replaced right away by the one Gson
                // builds from the response.
                bean = gson.fromJson(response, DDTHYYBean.class);
                // The reason list is kept for the popup, which reads it every time it opens.
                listBean = bean.getDatas().getReason_list();
                setData();
            }
        });
    }

    //PopupWindow
    private void showPopupWindow(View parent) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list_ddth_item, null);
        // The last constructor argument makes the popup focusable. Together with the background
        // set below, this lets it close when the user touches outside it.
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, true);
        ListView Yylv = (ListView) popView.findViewById(R.id.pop_item_ddth_lv);
        // A new adapter is made on every open, over whatever listBean holds at that moment.
        yyAdapter = new DDTHYYAdapter(getActivity(), listBean);
        Yylv.setAdapter(yyAdapter);
        yyAdapter.setsubClickListener(new DDTHYYAdapter.SubClickListener() {
            @Override
            public void onSubItemClick(View view, String reason_info, String reason_id, int position) {
                tkTxtYuanyin.setText(reason_info);
                reson_id = reason_id;
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        // The list appears just below the reason field that was passed in as the anchor.
        popupWindow.showAsDropDown(parent);
    }
    private void setData() {
        // The store name is padded with spaces on both sides for display only.
        tkTxtStorename.setText("  " + bean.getDatas().getOrder().getStore_name() + "    ");
        // This default reason is display text only; reson_id stays empty until a reason is picked.
        tkTxtYuanyin.setText("取消订单，全部退款");
        tkEditxtMoney.setText(bean.getDatas().getGoods().getGoods_price() + " 元");
        tkTxtAllmoney.setText("¥ " + bean.getDatas().getGoods().getGoods_pay_price() + "元");
        // The editable quantity starts at the item's full count. For a count of 3, it shows "3",
        // the limit label reads "最多3件" and the summary shows "3 件".
        tkEditNum.setText(bean.getDatas().getGoods().getGoods_num() + "");
        Log.e("ddddd", bean.getDatas().getGoods().getGoods_num() + "");
        tkTxtAllnum.setText("最多" + bean.getDatas().getGoods().getGoods_num() + "件");
        // Picasso loads the item image asynchronously and shows the default picture if loading
        // fails.
        Picasso.with(getActivity()).load(bean.getDatas().getGoods().getGoods_img_360()).error(R.drawable.defult_picture).into(xnddImgGoodsEndOne);
        xnddTxtGoodsEndOne.setText(bean.getDatas().getGoods().getGoods_name());
        xnddTxtSignEndOne.setText("¥ " + bean.getDatas().getGoods().getGoods_price());
        xnddTxtNumEndOne.setText(bean.getDatas().getGoods().getGoods_num() + " 件");
    }

    //选择图片
    private void selectImage() {
        // The dialog index matches this array: 0 opens the camera and 1 opens the gallery.
        final CharSequence[] items = {"拍照", "相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择图片");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    //激活相机
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes its photo to a fixed file in external storage. The result
                    // intent does not carry the image, so onActivityResult opens this same path
                    // again.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                            "refund_pic.jpg")));
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } else if (which == 1) {
                    // The gallery result returns the chosen image's URI in its data, which
                    // onActivityResult passes to the crop step.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, REQUEST_CODE_PHOTO);
                }
            }
        });
        builder.show();
    }

    //拍照和相册图片选择后的处理方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both camera and gallery results go through shearPhoto. The crop result, code 3, is the
        // step that sets the preview and starts the upload.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // This path must match the EXTRA_OUTPUT file given to the camera in
                    // selectImage.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/refund_pic.jpg");
                    Log.e("aaaaaa",temp.toString());
                    shearPhoto(Uri.fromFile(temp));
                }
                break;
            case REQUEST_CODE_PHOTO:
                if (resultCode == RESULT_OK) {
                    shearPhoto(data.getData());
                }
                break;
            case 104:
                onSelectFromGalleryResult(data);
                break;
            case 103:
                onCaptureImageResult(data);
                break;
            // This is the crop result, requested with code 3 in shearPhoto.
            case 3:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // Because the crop asked for return-data, the cropped bitmap arrives in the
                    // "data" extra rather than as a file.
                    m_Bitmap = extras.getParcelable("data");
                    if (m_Bitmap != null) {
                        // The bitmap is written to refund_pic.jpg before the upload, because
                        // upload sends that file rather than the bitmap itself.
                        setPictureToSD(m_Bitmap);
                        if (selectedImageIndex == 1) {
                            tkImgOne.setImageBitmap(m_Bitmap);
                        } else if (selectedImageIndex == 2) {
                            tkImgTwo.setImageBitmap(m_Bitmap);
                        } else if (selectedImageIndex == 3) {
                            tkImgThree.setImageBitmap(m_Bitmap);
                        }
                        // The upload reads the file written by setPictureToSD and records the
                        // result for the slot selected at this point.
                        upload(new File(Environment.getExternalStorageDirectory(), "refund_pic.jpg"));
                    }
                }
                break;
        }
    }

    //保存到SD卡方法
    private void setPictureToSD(Bitmap photo) {

        // The file is only written while external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File pictureFileDir = new File(Environment.getExternalStorageDirectory().getPath());
            pictureFileDir.mkdirs();
            String path = Environment.getExternalStorageDirectory().getPath() + "/refund_pic.jpg";
            FileOutputStream fos = null;
            try {
                // Writes the bitmap as a JPEG at quality 100, replacing any earlier
                // refund_pic.jpg, such as the camera's full photo.
                fos = new FileOutputStream(path);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The finally block flushes and closes the stream even when compress fails
                // partway.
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

    //剪切图片方法
    private void shearPhoto(Uri uri) {
        // Asks a crop activity for a square 1:1 crop scaled to 100 by 100 pixels. The result comes
        // back in the intent extras because return-data is true.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    //相册选择完毕后的处理方法
    private void onSelectFromGalleryResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bm = extras.getParcelable("data");
            if (selectedImageIndex == 1) {
                tkImgOne.setImageBitmap(bm);
            }
            if (selectedImageIndex == 2) {
                tkImgTwo.setImageBitmap(bm);
            }
            if (selectedImageIndex == 3) {
                tkImgThree.setImageBitmap(bm);
            }
        }
    }

    //拍照完毕后的处理方法
    private void onCaptureImageResult(Intent data) {
        if (data.getExtras() != null) {
            Bitmap thumbnail = data.getExtras().getParcelable("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

            File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
            FileOutputStream fo;
            try {
                destination.createNewFile();
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (selectedImageIndex == 1) {
                tkImgOne.setImageBitmap(thumbnail);
            }
            if (selectedImageIndex == 2) {
                tkImgTwo.setImageBitmap(thumbnail);
            }
            if (selectedImageIndex == 3) {
                tkImgThree.setImageBitmap(thumbnail);
            }
        }
    }

    //上传图片
    private void upload(File file) {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);
        String url = ApiConfig.BASE_URL + "act=member_refund&op=upload_pic";
        // The slot is copied now because selectedImageIndex may change before the response
        // arrives.
        final int slot = selectedImageIndex;
        // Sends a multipart request with the image under the part name refund_pic and the login
        // key as a form field.
        OkHttpUtils.post().url(url).addFile("refund_pic", "refund_pic.jpg", file).addParams("key", key).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("eeeeeee+++", e.toString());
                        // Any failed request shows the same "image too large" message, whatever
                        // the cause.
                        Toast.makeText(getActivity(), "图片太大，请重新上传", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        // The response is parsed twice: Gson gives the uploaded file name, and
                        // JSONObject gives the code and error text.
                        idCardBean = gson.fromJson(response, IdCardBean.class);
                        Log.e("sssss", response);
                        // If the body is not JSON or has no datas object, a message is shown and
                        // no file name is stored.
                        try {
                            //得到最外层的{
                            JSONObject jsonObject = new JSONObject(response);
                            //根据JsonObject得到JsonObject对象
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            // optString returns an empty string instead of throwing when "error"
                            // or "code" is missing.
                            String error = datas.optString("error");
                            String code = jsonObject.optString("code");
                            // On code 200, the file name goes to the slot selectedImageIndex named
                            // when the upload started.
                            if (code.equals("200")) {

                                if (slot == 1) {
                                    firstImg = idCardBean.getDatas().getFile_name();
                                    flag = 11;
                                    Log.e("firstImg+++", firstImg);
                                }
                                if (slot == 2) {
                                    secondImg = idCardBean.getDatas().getFile_name();
                                    flag = 22;
                                    Log.e("secondImg+++", secondImg);
                                }
                                if (slot == 3) {
                                    threeImg = idCardBean.getDatas().getFile_name();
                                    flag = 33;
                                    Log.e("threeImg+++", threeImg);
                                }

                            } else if (code.equals("400")) {
                                // On code 400, the server's error text is shown. Any other code
                                // besides 200 leaves the slot unchanged and shows nothing.
                                ToastUtil.show(getActivity(), error.toString());
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    @OnClick(R.id.tk_txt_agree_xxxx)
    public void onViewClicked() {
        // Opens the combined refund screen with the extra "tkth" set to "th". finish() then closes
        // this form so Back does not return to it.
        Intent intent = new Intent(getActivity(), RefundMoneyAndGoodsActivity.class);
        intent.putExtra("tkth", "th");
        startActivity(intent);
        getActivity().finish();
    }

    //提交
    private void upInfo(String refund_ps) {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);
        String url = ApiConfig.BASE_URL + "act=member_refund&op=refund_post";
        // Submitting before the form has loaded shows a please-wait message instead of reading the
        // null bean.
        if (bean == null) {
            Toast.makeText(getActivity(), "数据加载中，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(tkEditNum.getText().toString())) {
            Toast.makeText(getActivity(), "退货数量不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Going over the limit only shows a message without returning. The range check below
            // then fails as well, so nothing is sent.
            if (Integer.parseInt(tkEditNum.getText().toString()) > bean.getDatas().getGoods().getGoods_num()) {
                Toast.makeText(getActivity(), "超出最大退货数量", Toast.LENGTH_SHORT).show();
            }
            // Only quantities from 1 up to the loaded count are submitted. With a count of 3, "5"
            // shows the over-limit message, "0" falls to the zero check below, and "2" is posted.
            if (Integer.parseInt(tkEditNum.getText().toString()) > 0
                    && Integer.parseInt(tkEditNum.getText().toString()) <= bean.getDatas().getGoods().getGoods_num()) {
                // refund_type is always "2" here. The three refund_pic entries carry the uploaded
                // file names, or empty strings for slots that were never uploaded.
                OkHttpUtils.post().url(url).addParams("key", key).addParams("buyer_message", refund_ps).addParams("order_id", order_id)
                        .addParams("refund_type", "2").addParams("order_goods_id", order_goods_id).addParams("reason_id", reson_id)
                        .addParams("refund_amount", tkEditxtMoney.getText().toString().trim()).addParams("goods_num", tkEditNum.getText()
                .toString().trim()).addParams("refund_pic[0]", firstImg).addParams("refund_pic[1]", secondImg)
                        .addParams("refund_pic[2]", threeImg).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed submit request is only logged; the user sees no message.
                        Log.e("Exception", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            //得到最外层的{
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws when "code" is missing, which ends in the generic
                            // failure message in the catch block.
                            String code = jsonObject.getString("code");
                            if (code.equals("200")) {
                                Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                                // On success, this opens the refund screen without the "tkth"
                                // extra and closes the form.
                                Intent intent = new Intent(getActivity(), RefundMoneyAndGoodsActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                // For any other code, the message comes from datas.error. If that
                                // is missing, the catch block shows the generic failure message.
                                JSONObject datas = jsonObject.getJSONObject("datas");
                                Toast.makeText(getActivity(), datas.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
            // A quantity of exactly 0 gets its own message. Over-limit input was already reported
            // above.
            if (Integer.parseInt(tkEditNum.getText().toString()) == 0) {
                Toast.makeText(getActivity(), "退货数量不能小于0", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
