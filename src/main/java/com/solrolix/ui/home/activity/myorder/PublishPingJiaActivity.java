/*
 * Screen where the user rates each item of one order and posts the ratings. initUI reads orderId
 * from the intent and creates the per-row lists. initData fetches the order's goods, gives them to
 * the list adapter and puts one default entry per row into every list. The public methods getStar,
 * getPj, getNm, getPosttion and selectImage then overwrite entries by row index or choose an image
 * slot. Each picture is taken or picked, cropped, saved, shown and uploaded, and the server's file
 * name is kept under the current slot and position. submitEvaluate sends every list as
 * goods[rec_id][...] form fields.
 */
package com.solrolix.ui.home.activity.myorder;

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
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.PJUploadPictureBean;
import com.solrolix.bean.PublishPingJiaBean;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 类描述：我的订单评价商品界面
 */

public class PublishPingJiaActivity extends BaseActivity {
    @BindView(R.id.title_publish_pingjia)
    TitleWidget titlePublishPingjia;
    @BindView(R.id.lv_pingjia_list)
    ListView lvPingjiaList;
    @BindView(R.id.tv_submit_pj)
    TextView tvSubmitPj;
    /**
     * Null until initData's response parses with goods present; submitEvaluate refuses to send
     * while it is null.
     */
    private List<PublishPingJiaBean.DatasBean.OrderGoodsBean> order_goods_list;
    private PublishPingJiaAdapter adapter;
    private PublishPingJiaBean pingJiaBean;
    private String order_id;
    private String rec_id;
    private String pj_content;
    private String star;
    /**
     * comments, scores and anonyFlags hold strings and are indexed by list row. They stay empty
     * until initData's response fills them, so a set() before that throws
     * IndexOutOfBoundsException.
     */
    ArrayList comments;
    ArrayList scores;
    ArrayList anonyFlags;
    private String orderId;
    private CheckBox cb_ni_name;
    private TextView tv_ni_content;
    private EditText et_good_common_content;
    private RatingBar comment_star;
    private PJUploadPictureBean uploadPictureBean;
    private ImageView pj_img_one;
    private ImageView pj_img_two;
    private ImageView pj_img_three;
    private ImageView pj_img_four;
    private ImageView pj_img_five;
    private static final int REQUEST_CODE_PHOTO = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private int startIndex = 1;
    private String firstImg="";
    private String secondImg="";
    private String threeImg="";
    private String fourImg="";
    private String fiveImg="";
    /**
     * Slot from 1 to 5 that the next picture result goes to. selectImage sets it and the crop and
     * upload steps read it later, so choosing another slot before an upload returns sends that
     * result to the new slot.
     */
    private int imageSlot;
    private int anony = 0;
    Bitmap m_Bitmap;
    private String path = "/sdcard/evaluate_picPhoto";
    /**
     * one to five hold the uploaded file name for image slots 1 to 5, indexed by row; an empty
     * string means the row has no image in that slot.
     */
    private ArrayList one;
    private ArrayList two;
    private ArrayList three;
    private ArrayList four;
    private ArrayList five;
    private List<Map<String, String>> list123;
    private int flag;
    /**
     * Row that upload results are stored against; only getPosttion sets it, and it starts at 0.
     */
    private int position;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pingjia_goods);
        // Must follow setContentView so the bound views exist when they are looked up.
        ButterKnife.bind(this);
        //设置标题
        titlePublishPingjia.setTitle("发表评价");
        orderId = getIntent().getStringExtra("orderId");
        //图片集合
        one = new ArrayList();
        two = new ArrayList();
        three = new ArrayList();
        four = new ArrayList();
        five = new ArrayList();

        //评论的内容集合
        comments = new ArrayList();
        //评分集合
        scores = new ArrayList();
        //是否匿名
        anonyFlags = new ArrayList();

    }

    @Override
    protected void initData() {
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String token = sp.getString("key", null);
        // The token comes from the "whj_login" preferences; if it is absent, Java string
        // concatenation puts the text "null" into the URL.
        String publish_pingjia = ApiConfig.BASE_URL + "act=member_evaluate&op=index&key=" + token + "&order_id=" + orderId;
        OkHttpUtils.get().url(publish_pingjia).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(PublishPingJiaActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);

            }

            public void handleResponse(String response, int id) {
                //填充listview的逻辑
                Gson gson = new Gson();
                pingJiaBean = gson.fromJson(response, PublishPingJiaBean.class);
                // Gson returns null for an empty body, and a body without datas or order_goods
                // stops here as well, leaving the lists empty.
                if (pingJiaBean == null || pingJiaBean.getDatas() == null || pingJiaBean.getDatas().getOrder_goods() == null) {
                    ToastUtil.show(getActivity(), "商品信息加载失败");
                    return;
                }
                order_goods_list = pingJiaBean.getDatas().getOrder_goods();

                adapter = new PublishPingJiaAdapter(PublishPingJiaActivity.this, order_goods_list);
                lvPingjiaList.setAdapter(adapter);

                // Keeps all eight lists the same length as the goods, so index i means the same
                // row in each. add(i, …) on lists that start empty just appends. Example: three
                // goods give scores ["5","5","5"], anonyFlags ["0","0","0"] and empty strings
                // elsewhere.
                for (int i = 0; i < order_goods_list.size(); i++) {
                    scores.add(i, "5");
                    anonyFlags.add(i, "0");
                    comments.add(i, "");
                    one.add(i, "");
                    two.add(i, "");
                    three.add(i, "");
                    four.add(i, "");
                    five.add(i, "");

                }

            }
        });
    }

    /**
     * Remembers which ImageView belongs to the chosen slot, for example slot 3 stores imageView in
     * pj_img_three, so the crop result can be shown there later. A slot outside 1 to 5 stores no
     * view but still changes imageSlot.
     */
    public void selectImage(ImageView imageView, int slot, int position) {
        imageSlot = slot;
        if (imageSlot == 1) {
            pj_img_one = imageView;
        }
        if (imageSlot == 2) {
            pj_img_two = imageView;
        }
        if (imageSlot == 3) {
            pj_img_three = imageView;
        }
        if (imageSlot == 4) {
            pj_img_four = imageView;
        }
        if (imageSlot == 5) {
            pj_img_five = imageView;
        }

        final String[] items = new String[]{"拍照", "相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择图片");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {

                if (which == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to pj.jpg at the external storage root, the same file the
                    // REQUEST_CODE_CAMERA branch reads back.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "pj.jpg")));
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } else if (which == 1) {
                    Intent picture = new Intent(Intent.ACTION_PICK, null);
                    picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // The gallery pick returns the image's URI in the result's data, which the
                    // REQUEST_CODE_PHOTO branch passes to the crop step.
                    startActivityForResult(picture, REQUEST_CODE_PHOTO);
                }
            }
        });
        builder.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // The picked image is not shown yet; it goes to the crop step first.
                    shearPhoto(data.getData());
                }
                break;
            // The camera wrote its full-size output to pj.jpg, the path given in selectImage. The
            // crop is started on that file, and the cropped result is uploaded when request code
            // 3 returns.
            case REQUEST_CODE_CAMERA: {
                if (resultCode == RESULT_OK) {
                    File sd = Environment.getExternalStorageDirectory();
                    String name = "pj.jpg";
                    File file = new File(sd + "/" + name);
                    Log.e("aaaaaa", file.toString());
                    shearPhoto(Uri.fromFile(file));
                }
                break;
            }

            case 3:
                // The crop (request code 3) returns its bitmap in the "data" extra because
                // shearPhoto asked for return-data. The bitmap is saved before the upload so the
                // upload reads the new picture from evaluate_pic.jpg.
                if (data != null) {
                    //显示裁剪后的图片
                    Bundle extras = data.getExtras();
                    m_Bitmap = extras.getParcelable("data");
                    if (m_Bitmap != null) {
                        //保存Bitmap至本地
                        setPictureToSD(m_Bitmap);
                        // Only the view remembered for the current slot gets the bitmap.
                        if (imageSlot == 1) {
                            pj_img_one.setImageBitmap(m_Bitmap);
                        } else if (imageSlot == 2) {
                            pj_img_two.setImageBitmap(m_Bitmap);
                        } else if (imageSlot == 3) {
                            pj_img_three.setImageBitmap(m_Bitmap);
                        } else if (imageSlot == 4) {
                            pj_img_four.setImageBitmap(m_Bitmap);
                        } else if (imageSlot == 5) {
                            pj_img_five.setImageBitmap(m_Bitmap);
                        }
                        //接口上传照片
                        File file = new File(Environment.getExternalStorageDirectory(), "evaluate_pic.jpg");
                        upload(file);

                    }
                }
                break;
            // Codes 103 and 104 show the bitmap from the result's "data" extra in the current
            // slot; 103 also writes it to a timestamped JPEG.
            case 103:
                onCaptureImageResult(data);
                break;
            case 104:
                onSelectFromGalleryResult(data);
                break;


        }

    }

    /**
     * Writes the bitmap as a quality-100 JPEG to evaluate_pic.jpg at the storage root, overwriting
     * it each time, so the file holds only the latest crop. If storage is not mounted it writes
     * nothing.
     */
    private void setPictureToSD(Bitmap bitmap) {


        // 判断SD是否存在，是否具有读写修改权限
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // 如果SD不存在则直接返回
        if (!sdCardExist) {
            return;
        }
        // ①创建文件夹
        File tempFile = new File(Environment.getExternalStorageDirectory().getPath());
        if (!tempFile.exists()) {
            // 如果文件夹不存在就创建一个
            tempFile.mkdirs();
        }
        // ②创建文件
        String headPath = Environment.getExternalStorageDirectory().getPath() + "/" + "evaluate_pic" + ".jpg";
        File f = new File(headPath);
        FileOutputStream fOut = null;
        try {
            // 实例化输出流
            fOut = new FileOutputStream(f);
            // 把图片写入到SD卡
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the stream is flushed and closed whether or not the write
            // succeeded.
            if (fOut != null) {
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Starts the system crop on the image with a 1:1 aspect and a 100×100 output. The result comes
     * back under request code 3 with the bitmap in its extras.
     */
    private void shearPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX,aspectY是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY是剪裁图片的宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    private void onSelectFromGalleryResult(Intent data) {
        // If the result has no extras, nothing is shown.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmap = extras.getParcelable("data");
            if (imageSlot == 1) {
                pj_img_one.setImageBitmap(bitmap);
            }
            if (imageSlot == 2) {
                pj_img_two.setImageBitmap(bitmap);
            }
            if (imageSlot == 3) {
                pj_img_three.setImageBitmap(bitmap);
            }
            if (imageSlot == 4) {
                pj_img_four.setImageBitmap(bitmap);
            }
            if (imageSlot == 5) {
                pj_img_five.setImageBitmap(bitmap);
            }
        }
    }

    private void onCaptureImageResult(Intent data) {
        if (data.getExtras() != null) {
            Bundle extras = data.getExtras();
            Bitmap bitmap = extras.getParcelable("data");
            // Compresses at quality 90 into memory first, then writes those bytes to a file named
            // by the current time in milliseconds.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            File destination = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + ".jpg");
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
            // The bitmap is shown even when the file write failed and was only logged.
            if (imageSlot == 1) {
                pj_img_one.setImageBitmap(bitmap);
            }
            if (imageSlot == 2) {
                pj_img_two.setImageBitmap(bitmap);
            }
            if (imageSlot == 3) {
                pj_img_three.setImageBitmap(bitmap);
            }
            if (imageSlot == 4) {
                pj_img_four.setImageBitmap(bitmap);
            }
            if (imageSlot == 5) {
                pj_img_five.setImageBitmap(bitmap);
            }

        }
    }

    private void upload(File file) {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String token = sp.getString("key", null);
        String upload = ApiConfig.BASE_URL + "act=sns_album&op=file_upload";
        // Multipart POST that sends the file under the field "file" named evaluate_pic.jpg, with
        // the login token as "key".
        OkHttpUtils.post()
                .url(upload)
                .addFile("file", "evaluate_pic.jpg", file)
                .addParams("key", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("eeeeeee+++", "" + e.toString());
                        // Every network failure, whatever its cause, shows the same "image too
                        // large" message.
                        Toast.makeText(getActivity(), "图片太大，请重新上传", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);

                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        // The body is parsed twice: Gson for the file name, and JSONObject for
                        // code and error. A missing "datas" object makes getJSONObject throw,
                        // which the catch below turns into the failure toast.
                        uploadPictureBean = gson.fromJson(response, PJUploadPictureBean.class);
                        Log.e("sssss", response);

                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject datas = object.getJSONObject("datas");
                            String error = datas.optString("error");
                            String code = object.optString("code");

                            // Only code "200" stores the returned file name into the slot's list
                            // at the current row. Code "400" shows the server's error text. Any
                            // other code changes nothing; a body that fails to parse shows a
                            // failure message.
                            if (code.equals("200")) {
                                // The name is stored at the position field, not at a row passed to
                                // selectImage. Example: after getPosttion(2), an upload in slot 3
                                // runs three.set(2, name). If the lists are not filled yet, set
                                // throws and the catch shows the failure toast.
                                if (imageSlot == 1) {
                                    firstImg = uploadPictureBean.getDatas().getFile_name();
                                    one.set(position, firstImg);
                                        Log.e("one.get(1)", one.toString());
                                    Log.e("one.get(2)", "" + position);

                                    flag = 11;
                                }

                                if (imageSlot == 2) {
                                    secondImg = uploadPictureBean.getDatas().getFile_name();
                                    two.set(position, secondImg);
                                    flag = 22;
                                    Log.e("secondImg+++", secondImg);
                                }
                                if (imageSlot == 3) {
                                    threeImg = uploadPictureBean.getDatas().getFile_name();
                                    three.set(position, threeImg);
                                    flag = 33;
                                    Log.e("threeImg+++", threeImg);
                                }
                                if (imageSlot == 4) {
                                    fourImg = uploadPictureBean.getDatas().getFile_name();
                                    four.set(position, fourImg);
                                    flag = 44;
                                    Log.e("fourImg+++", fourImg);
                                }
                                if (imageSlot == 5) {
                                    fiveImg = uploadPictureBean.getDatas().getFile_name();
                                    five.set(position, fiveImg);
                                    flag = 55;
                                    Log.e("fiveImg+++", fiveImg);
                                }
                            } else if (code.equals("400")) {
                                ToastUtil.show(getActivity(), error.toString());

                            }
                        } catch (Exception e) {
                            ToastUtil.show(getActivity(), "图片上传失败，请重新上传");
                        }

                    }
                });
    }

    @Override
    protected void initListener() {
        //提交评价
        tvSubmitPj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitEvaluate();
            }
        });

        lvPingjiaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row straight from pingJiaBean, so it relies on initData having loaded
                // it.
                order_id = pingJiaBean.getDatas().getOrder_goods().get(position).getOrder_id();
                rec_id = pingJiaBean.getDatas().getOrder_goods().get(position).getRec_id();

            }
        });
    }

    private void submitEvaluate() {
        //从sp中取出token
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String token = sp.getString("key", null);
        Map<String, String> map = new HashMap<>();
        // The token and orderId go into the map before the goods check, but nothing is sent when
        // that check returns early.
        map.put("key", token);
        map.put("order_id", orderId);

        if (order_goods_list == null) {
            ToastUtil.show(getActivity(), "商品信息未加载，无法提交");
            return;
        }
        // One set of keys per row, using that row's rec_id. Example: rec_id "17" at index 0 gives
        // goods[17][evaluate_image][1] to [5], goods[17][anony], goods[17][score] and
        // goods[17][comment], filled from index 0 of each list. Two rows with the same rec_id
        // share keys in the HashMap, so the later row's values replace the earlier ones.
        for (int i = 0; i < order_goods_list.size(); i++) {
            String rec_id = order_goods_list.get(i).getRec_id().toString();
            Log.e("rec_id", rec_id);
            Log.e("order_goods_list.get(i)", order_goods_list.get(i).getRec_id().toString());

            map.put("goods[" + rec_id + "][evaluate_image][1]", "" + one.get(i).toString());
            map.put("goods[" + rec_id + "][evaluate_image][2]", "" + two.get(i).toString());
            map.put("goods[" + rec_id + "][evaluate_image][3]", "" + three.get(i).toString());
            map.put("goods[" + rec_id + "][evaluate_image][4]", "" + four.get(i).toString());
            map.put("goods[" + rec_id + "][evaluate_image][5]", "" + five.get(i).toString());

            map.put("goods[" + rec_id + "][anony]", "" + anonyFlags.get(i).toString());
            map.put("goods[" + rec_id + "][score]", "" + scores.get(i).toString());
            map.put("goods[" + rec_id + "][comment]", "" + comments.get(i).toString());
        }
        Log.e("orderId", orderId);

        OkHttpUtils
                .post()
                .params(map)
                .url(ApiConfig.BASE_URL + "act=member_evaluate&op=save")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("Exception", String.valueOf(e.getMessage()));
                        Toast.makeText(PublishPingJiaActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);

                    }

                    public void handleResponse(String response, int id) {
                        Log.e("responseRec", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // On code "200", datas is a plain message string; it is shown, then
                            // the order list screen opens and this one finishes. Any other code
                            // reads datas.error instead.
                            if (code.equals("200")) {
                                String success = jsonObject.getString("datas");
                                Toast.makeText(PublishPingJiaActivity.this, success, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), ShopOrderActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                JSONObject datas = jsonObject.getJSONObject("datas");
                                String error = datas.getString("error");
                                Toast.makeText(PublishPingJiaActivity.this, error, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }


    @Override
    protected Context getContext() {
        return PublishPingJiaActivity.this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Stores the rating at row i as a string, for example 4 at row 1 turns scores ["5","5"] into
     * ["5","4"]. i must be below the row count or set throws.
     */
    public void getStar(RatingBar star, int number, int i) {
        Log.e("getStar", "" + number);
        //replace(int location, E object)将指定位置的元素更换为指定的元素
        scores.set(i, number + "");
        Log.e("getStar==", scores.toString());

    }

    public void getPj(String s, int i) {
        Log.e("getPj", "" + s);
        //replace(int location, E object)将指定位置的元素更换为指定的元素
        comments.set(i, s + "");
        Log.e("getPj==", comments.toString());

    }

    public void getNm(int isChecked, int i) {
        Log.e("getNm", "" + isChecked);
        //replace(int location, E object)将指定位置的元素更换为指定的元素
        anonyFlags.set(i, "" + isChecked);
        Log.e("getNm==", anonyFlags.toString());
    }

    /**
     * Must be called before an upload's response arrives, since the response handler reads the
     * field then and not when the picture was chosen.
     */
    public void getPosttion(int position) {
        this.position = position;

    }
}
