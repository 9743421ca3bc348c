/*
 * Lets the member pick a new avatar from the gallery and upload it. Tapping the choose text starts
 * a pick intent for any image type. onActivityResult shows the chosen URI, copies its content into
 * avatar.jpg in the cache directory and passes that file to upload. upload posts the file as the
 * "pic" part, with the login key, to the avatar_upload action. A response code of "200" closes the
 * screen, and any other code shows the error text from datas.
 */
package com.solrolix.ui.person.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;

/**
 * 修改头像：从相册选一张图片，显示后上传到服务器
 */
public class ModifyPictureActivity extends BaseActivity {

    /**
     * Ties the gallery result in onActivityResult back to the pick started in initListener;
     * results with other request codes are not handled there.
     */
    private static final int REQUEST_CODE_PHOTO = 1;  //相册
    private TitleWidget modify_title_top;
    private ImageView modify_img_head;
    private TextView modify_txt_choose;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_modify_picture);
        modify_title_top = (TitleWidget) findViewById(R.id.modify_title_top);
        modify_title_top.setTitle("修改头像");
        modify_img_head = (ImageView) findViewById(R.id.modify_img_head);
        modify_txt_choose = (TextView) findViewById(R.id.modify_txt_choose);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        modify_txt_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back with a result other than RESULT_OK and may carry no data, so
        // all three checks must pass before the URI is read.
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            modify_img_head.setImageURI(uri);
            // 先把选中的图片复制到缓存目录，再上传这个文件
            File file = new File(getCacheDir(), "avatar.jpg");
            try {
                InputStream in = getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(file);
                // Each pass writes only the n bytes actually read, and read returns -1 at the end
                // of the stream, which ends the loop; a 20000-byte image is copied as 8192 + 8192
                // + 3616.
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
            } catch (IOException e) {
                Toast.makeText(this, "照片获取失败!", Toast.LENGTH_SHORT).show();
                return;
            }
            upload(file);
        }
    }

    //上传头像
    private void upload(File file) {
        String key = getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        // Multipart form: the cached file goes under the field name "pic" with file name
        // avatar.jpg, and the login key goes as a plain field.
        OkHttpUtils.post()
                .url(ApiConfig.baseUrl + "act=member_index&op=avatar_upload")
                .addFile("pic", "avatar.jpg", file)
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // getString coerces a numeric code to text, so both 200 and "200" in
                            // the JSON count as success.
                            if (json.getString("code").equals("200")) {
                                Toast.makeText(getActivity(), "头像修改成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                JSONObject datas = json.getJSONObject("datas");
                                Toast.makeText(getActivity(), datas.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
