/*
 * Shows a fixed screen with a title set in the title widget and one image that Picasso loads from
 * a fixed path under ApiConfig.imageBaseUrl, falling back to a default drawable if the load fails.
 */
package com.solrolix.ui.home.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.solrolix.R;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.squareup.picasso.Picasso;

public class BannerOnClickActivity extends AppCompatActivity {

    private TitleWidget title;
    private ImageView image_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_on_click);

        // initView has to run before the two calls below because it is what assigns title and
        // image_view, which are null until then.
        initView();

        title.setTitle("火爆招商");
        Picasso.with(this).load(ApiConfig.imageBaseUrl + "data/upload/mobile/special/s0/s0_05804705374335638.jpg").error(R.drawable.defult_picture).into(image_view);
    }

    private void initView() {
        image_view = (ImageView) findViewById(R.id.image_view);
        title = (TitleWidget) findViewById(R.id.title);
    }
}
