/*
 * Runs once at process start. It keeps the application context for static access, loads the server
 * base address from resources into HOST, and initializes the shared image loader with default
 * settings before any screen uses it.
 */
package com.gallarix.youzitang;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口: 保存全局Context, 读取服务器地址, 初始化图片加载
 */
public class YZTApplication extends Application {
	/** 服务器地址, 取自设置server_url; 测试与启动器改为它们启动的服务器 */
	public static String HOST;
	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		HOST = getString(R.string.server_url);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static Context getContext() {
		return context;
	}
}
