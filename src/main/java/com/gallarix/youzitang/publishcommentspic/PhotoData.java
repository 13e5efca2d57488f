/*
 * Static state for one comment draft, shared by every screen that reads it: picked image paths,
 * their thumbnails, how many paths are converted, and whether picking ends in the publish screen.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论时选中的图片: 路径, 已转换的缩略图和已转换的个数
 */
public class PhotoData {
	/** 已转换的缩略图 */
	public static List<Bitmap> thumbnails = new ArrayList<Bitmap>();
	public static List<String> imagePaths = new ArrayList<String>();
	/** imagePaths中已转换为缩略图的个数 */
	public static int convertedCount = 0;
	/** 选完图片后是否要打开发表界面 */
	public static boolean needPublish = true;
}
