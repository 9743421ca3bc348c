/*
 * Screen showing the activity_dw layout, whose back text simply closes it. It also finishes
 * whenever it is paused, so leaving it by any route ends it.
 */
package com.solrolix.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;

public class NONetWorkActivity extends Activity {
    @BindView(R.id.dw_txt_back)
    TextView dwTxtBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dw);
        // Binding must follow setContentView, because the binder looks the view up in the layout
        // set just above.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.dw_txt_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause means this screen is never kept on the back stack.
        finish();
    }
}
