package com.solrolix;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric uses this in place of ShopApplication: the host has no native library folder, so
 * SoLoader is put in test mode before Fresco starts; each test gets a fresh shop server state, and
 * ButterKnife's bound clicks start enabled in each test (see ClickDebounce).
 */
public class TestShopApplication extends ShopApplication {

    @Override
    public void onCreate() {
        AppRun.resetServer();
        SoLoader.setInTestMode();
        butterknife.internal.ClickDebounce.reset();
        super.onCreate();
    }
}
