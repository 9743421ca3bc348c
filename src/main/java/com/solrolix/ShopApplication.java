/*
 * Runs once per process when the Application is created, calling the superclass before starting
 * Fresco with this context.
 */
package com.solrolix;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 应用入口：在任何界面之前初始化 Fresco（适配器里的 SimpleDraweeView 需要它）。
 */
public class ShopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
