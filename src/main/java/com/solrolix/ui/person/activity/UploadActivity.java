/*
 * Lets the user pick up to four certificate pictures from the gallery, shows each one in its slot
 * and uploads it right away as a multipart request. A tap on a slot's button or image records the
 * slot in weizhi and opens the picker. onActivityResult then reads weizhi to choose the preview
 * view and the form field name, and xcUpload turns the picked content URI into a file path.
 * Without storage read permission, the file and field wait in pendingFile and pendingField until
 * onRequestPermissionsResult posts them. postFile sends the request off the UI thread and reports
 * the outcome with a toast, while the bottom button only confirms leaving the screen.
 */
package com.solrolix.ui.person.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class UploadActivity extends AppCompatActivity implements View.OnClickListener {

    private Button but_certificate1;
    private ImageView image_certificate1;
    private Button but_certificate2;
    private ImageView image_certificate2;
    private Button but_certificate3;
    private ImageView image_certificate3;
    private Button but_certificate4;
    private ImageView image_certificate4;
    private Button btn_upload;
    private TitleWidget top_vip;

    /**
     * Slot chosen by the last tap, from 1 to 4. It stays 0 until a slot is tapped, and
     * onActivityResult shows a failure toast for any value outside 1 to 4. It is not reset after a
     * pick, so each result goes to the slot tapped most recently.
     */
    private int weizhi = 0;
    /** The pick that waits for the storage permission, posted once it is granted. */
    private File pendingFile;
    /**
     * Form field name paired with pendingFile. Both are overwritten by each pick made while
     * permission is missing, so only the latest waiting pick is kept.
     */
    private String pendingField;
    String path ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        initView();
        top_vip.setTitle("提交证件照片");
    }

    /**
     * Every slot wires both its button and its image to this listener, so tapping an image that
     * already shows a picture picks a replacement for it.
     */
    private void initView() {
        but_certificate1 = (Button) findViewById(R.id.but_certificate1);
        image_certificate1 = (ImageView) findViewById(R.id.image_certificate1);
        but_certificate2 = (Button) findViewById(R.id.but_certificate2);
        image_certificate2 = (ImageView) findViewById(R.id.image_certificate2);
        but_certificate3 = (Button) findViewById(R.id.but_certificate3);
        image_certificate3 = (ImageView) findViewById(R.id.image_certificate3);
        but_certificate4 = (Button) findViewById(R.id.but_certificate4);
        image_certificate4 = (ImageView) findViewById(R.id.image_certificate4);
        btn_upload = (Button) findViewById(R.id.btn_upload);
        top_vip = (TitleWidget) findViewById(R.id.top_vip);
        but_certificate1.setOnClickListener(this);
        but_certificate2.setOnClickListener(this);
        but_certificate3.setOnClickListener(this);
        but_certificate4.setOnClickListener(this);
        image_certificate1.setOnClickListener(this);
        image_certificate2.setOnClickListener(this);
        image_certificate3.setOnClickListener(this);
        image_certificate4.setOnClickListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_certificate1:
                weizhi = 1;
                xiangCe();
                break;
            case R.id.image_certificate1:
                weizhi = 1;
                xiangCe();
                break;
            case R.id.but_certificate2:
                weizhi = 2;
                xiangCe();
                break;
            case R.id.image_certificate2:
                weizhi = 2;
                xiangCe();
                break;
            case R.id.but_certificate3:
                weizhi = 3;
                xiangCe();
                break;
            case R.id.image_certificate3:
                weizhi = 3;
                xiangCe();
                break;
            case R.id.but_certificate4:
                weizhi = 4;
                xiangCe();
                break;
            case R.id.image_certificate4:
                weizhi = 4;
                xiangCe();
                break;
            case R.id.btn_upload:
                // Nothing is uploaded here, because each picture was posted when it was picked.
                // The neutral button only finishes the activity, and the negative button just
                // dismisses the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("请尽量提交完整，这关乎你的审核是否通过！")
                        .setNeutralButton("已提交完整", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setNegativeButton("继续提交", null)
                        .create().show();
                break;
            default:
                break;
        }
    }
    /**
     * Opens the system image picker; request code 999 routes the answer to the gallery branch of
     * onActivityResult.
     */
    private void xiangCe() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(intent,999);
    }
    private void upload_PhotoAlbum() {
        AlertDialog dialog = new AlertDialog.Builder(this).setNeutralButton("相册", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setType("image/*");
                startActivityForResult(intent,999);
            }
        }).setPositiveButton("相机", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File("/storage/emulated/0/DCIM/Camera/"+getPhotoFileName());
                path = file.getPath();
                startActivityForResult(intent,666);
            }
        }).setTitle("请选择照片来源:").create();
        dialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, match neither branch and leave
        // every slot and weizhi unchanged.
        if (requestCode==666 && resultCode==RESULT_OK){
            Bitmap bitmap = data.getParcelableExtra("data");
            Log.d("---","1111");
            if (weizhi == 1){
                image_certificate1.setVisibility(View.VISIBLE);
                but_certificate1.setVisibility(View.INVISIBLE);
                image_certificate1.setImageBitmap(bitmap);
            }else if (weizhi ==2){
                image_certificate2.setVisibility(View.VISIBLE);
                but_certificate2.setVisibility(View.INVISIBLE);
                image_certificate2.setImageBitmap(bitmap);
            }else if (weizhi ==3){
                image_certificate3.setVisibility(View.VISIBLE);
                but_certificate3.setVisibility(View.INVISIBLE);
                image_certificate3.setImageBitmap(bitmap);
            }else if (weizhi ==4){
                image_certificate4.setVisibility(View.VISIBLE);
                but_certificate4.setVisibility(View.INVISIBLE);
                image_certificate4.setImageBitmap(bitmap);
            }else {
                Toast.makeText(this, "照片获取失败!", Toast.LENGTH_SHORT).show();
            }
        }else if (requestCode==999 && resultCode ==RESULT_OK){
            //从数据中取出uri
            Uri uri = data.getData();
            Log.d("---","2222");
            // Each slot maps to its own form field: slot 1 to code_zimg, 2 to code_fimg, 3 to
            // code_scimg and 4 to code_hgimg. The preview is set before xcUpload runs, so a slot
            // can show a picture whose upload later fails. The button is made INVISIBLE rather
            // than GONE, so it keeps its space in the layout.
            if (weizhi ==1){
                image_certificate1.setVisibility(View.VISIBLE);
                but_certificate1.setVisibility(View.INVISIBLE);
                image_certificate1.setImageURI(uri);
                xcUpload("code_zimg",data);
            }else if (weizhi ==2){
                image_certificate2.setVisibility(View.VISIBLE);
                but_certificate2.setVisibility(View.INVISIBLE);
                image_certificate2.setImageURI(uri);
                xcUpload("code_fimg",data);
            }else if (weizhi ==3){
                image_certificate3.setVisibility(View.VISIBLE);
                but_certificate3.setVisibility(View.INVISIBLE);
                image_certificate3.setImageURI(uri);
                xcUpload("code_scimg",data);
            }else if (weizhi ==4){
                image_certificate4.setVisibility(View.VISIBLE);
                but_certificate4.setVisibility(View.INVISIBLE);
                image_certificate4.setImageURI(uri);
                xcUpload("code_hgimg",data);
            }else {
                Toast.makeText(this, "照片获取失败!", Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Posts the file at path under field iszy; data is not read. Without storage permission it
     * requests it, and the pick is posted when the permission is granted.
     */
    private void xjUpload(String iszy, Intent data) {
        File file = new File(path);
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            pendingFile = file;
            pendingField = iszy;
            ActivityCompat.requestPermissions( this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
        } else {
            postFile(file,iszy);
        }
    }
    /**
     * Resolves the picked content URI to a file path through the MediaStore DATA column, then
     * either posts the file under field iszy or parks it until storage permission is granted.
     */
    private void xcUpload(String iszy, Intent data) {
        Uri uri1 = data.getData();
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = managedQuery(uri1,proj,null,null,null);
        // A null cursor or a missing DATA column gives index -1, and an empty cursor fails
        // moveToFirst. In each of these cases img_path stays null and the method stops with a
        // failure toast, though the preview already set by onActivityResult remains.
        int actual_image_column_index = actualimagecursor == null ? -1 : actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
        String img_path = null;
        if (actual_image_column_index >= 0 && actualimagecursor.moveToFirst()) {
            img_path = actualimagecursor.getString(actual_image_column_index);
        }
        if (img_path == null) {
            Toast.makeText(this, "照片获取失败!", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(img_path);
        // Request code 1001 is the one onRequestPermissionsResult checks before posting the parked
        // pick.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED){
            pendingFile = file;
            pendingField = iszy;
            ActivityCompat.requestPermissions(this,new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE},1001);
        } else {
            postFile(file,iszy);
        }
    }

    /**
     * Posts the parked pick only for request 1001 with a granted first result and a non-null
     * pendingFile. An empty grantResults array, which a cancelled request can give, is ruled out
     * before index 0 is read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && pendingFile != null) {
            postFile(pendingFile, pendingField);
            // Clearing pendingFile keeps a later grant from posting the same file twice.
            // pendingField is left as is, since it is only read together with pendingFile.
            pendingFile = null;
        }
    }

    /**
     * Reads the login key stored under whj_login and sends the file as one multipart part named by
     * the field, with the file's own name and an image/png type. The query string also carries the
     * key and field=path, because concatenating a File inserts its path, and a missing key becomes
     * the text null. The call is enqueued, so both callbacks run on an OkHttp worker thread and
     * must switch to the UI thread to show toasts.
     */
    private void postFile(File file,String iszhenmian) {
        SharedPreferences sp = getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key",null);
        String iszz = iszhenmian;
        String posturl = ApiConfig.baseUrl+"act=dis_apply&op=upload_pic&key="+key+"&"+iszz+"="+file;
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM);
        build.addFormDataPart(iszz,file.getName(),
                RequestBody.create(MediaType.parse("image/png"),file));
        MultipartBody body = build.build();
        Request request = new Request.Builder().post(body).url(posturl).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached for transport errors such as a failed connection or a timeout. The stack
                // trace and message go to the log, and the user sees the failure toast.
                e.printStackTrace();
                Log.d("---UploadActivity",e+"***"+e.toString());
                UploadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UploadActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Only an answer with code 200 shows the success toast; the server refuses with
                // another code. Only a network-level failure reaches onFailure.
                boolean accepted;
                try {
                    accepted = new JSONObject(response.body().string()).optInt("code") == 200;
                } catch (Exception e) {
                    accepted = false;
                } finally {
                    response.close();
                }
                // Copied into a final local so the anonymous Runnable below can read it.
                final boolean ok = accepted;
                UploadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // the response's string form carries the request url with the login key
                        Log.d("---UploadActivity",response.code()+"/----/"+response.message());
                        Toast.makeText(UploadActivity.this, ok ? "上传成功" : "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }
    //以系统时间给文件命名
    private String getPhotoFileName() {
        // The quoted IMG is literal text, so names take the form IMG_yyyyMMdd_HHmmss.jpg, and two
        // calls within the same second return the same name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }
}
