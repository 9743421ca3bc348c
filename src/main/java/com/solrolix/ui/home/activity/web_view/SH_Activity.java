package com.solrolix.ui.home.activity.web_view;

import com.solrolix.ui.home.activity.BannerOnClickActivity;

/**
 * 首页轮播图点击后打开的招商页（不带参数）：与 BannerOnClickActivity 同一个页面，显示“火爆招商”图片
 */
public class SH_Activity extends BannerOnClickActivity {
}
