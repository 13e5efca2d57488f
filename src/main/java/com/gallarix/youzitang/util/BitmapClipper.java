/*
 * Returns a same-sized copy of a bitmap with rounded corners on one side or on all sides.
 * clipShape paints an opaque mask of the chosen shape onto a transparent ARGB_8888 bitmap, then
 * draws the source over it in SRC_IN mode so only pixels under the mask remain. The shape argument
 * is compared against four private constants, and any other value rounds all four corners.
 */
package com.gallarix.youzitang.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapClipper {
	private static final int LEFT_ROUND=647120;
	private static final int RIGHT_ROUND=747120;
	private static final int TOP_ROUND=547120;
	private static final int BOTTOM_ROUND=847120;
	public static Bitmap clipShape(int shape,Bitmap srcBitmap, int radius) {
		try {
			int widthLimit = srcBitmap.getWidth();
			int heightLimit = srcBitmap.getHeight();
			Bitmap resultBitmap = Bitmap.createBitmap(widthLimit, heightLimit,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(resultBitmap);
			// The canvas starts fully transparent, so every pixel the mask leaves uncovered keeps
			// alpha 0 and SRC_IN drops it.
			canvas.drawARGB(0, 0, 0, 0);
			Paint paint = new Paint();
			paint.setAntiAlias(true);// 设置画笔无锯齿
			// SRC_IN uses only the mask's alpha, so the black colour itself never reaches the
			// result.
			paint.setColor(Color.BLACK);
			if (TOP_ROUND==shape) {			
				drawTopRound( canvas, paint,radius,widthLimit, heightLimit);
			}else if (LEFT_ROUND==shape) {
				drawLeftRound( canvas, paint, radius, widthLimit, heightLimit);
			}else if (RIGHT_ROUND==shape) {
				drawRightRound( canvas, paint, radius, widthLimit, heightLimit);
			}else if (BOTTOM_ROUND==shape) {	
				drawBottomRound( canvas, paint, radius, widthLimit, heightLimit);
			}else {	
				drawFullRound( canvas, paint, radius, widthLimit, heightLimit);//画整个圆角
			}
			
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 设置两张图片相交时的模式
			Rect rect = new Rect(0,0, widthLimit, heightLimit);
			// The source and destination rectangles are both the full bitmap, so the source is
			// copied without scaling.
			canvas.drawBitmap(srcBitmap, rect,rect, paint); // 以Mode.SRC_IN模式合并bitmap和已经绘制的圆角区域
			return resultBitmap;
		} catch (Exception e) {
			// Only Exception is caught. A null srcBitmap throws at getWidth, and that same null is
			// returned.
			return srcBitmap; // 异常时返回原始图片
		}
	}
	private static void drawLeftRound(Canvas canvas, Paint paint, int radius,
			int widthLimit, int heightLimit) {
			// Example with width 100, height 60 and radius 10: this rectangle covers x 10..100 and
			// the round rect spans x 0..20, so only its two left corners show and its right
			// corners lie under the rectangle. The other one-sided helpers split the same way
			// along their own edge.
			canvas.drawRect(new Rect(radius, 0, widthLimit, heightLimit), paint);// 长方形
			canvas.drawRoundRect(new RectF(0, 0 , radius*2, heightLimit), radius, radius, paint);// 圆角矩形
	}
	private static void drawRightRound(Canvas canvas, Paint paint, int radius,
			int widthLimit, int heightLimit) {
			canvas.drawRect(new Rect(0, 0, widthLimit-radius, heightLimit), paint);// 长方形
			canvas.drawRoundRect(new RectF(widthLimit-2*radius,0,widthLimit, heightLimit), radius, radius, paint);// 圆角矩形
	}
	private static void drawTopRound(Canvas canvas, Paint paint, int radius,
			int widthLimit, int heightLimit) {
			canvas.drawRect(new Rect(0, radius, widthLimit, heightLimit), paint);// 长方形
			canvas.drawRoundRect(new RectF(0,0,widthLimit, radius*2), radius, radius, paint);// 圆角矩形
	}
	private static void drawBottomRound(Canvas canvas, Paint paint, int radius,
			int widthLimit, int heightLimit) {
			canvas.drawRect(new Rect(0, 0, widthLimit, heightLimit-radius), paint);// 长方形
			canvas.drawRoundRect(new RectF(0,heightLimit-2*radius, widthLimit, heightLimit), radius, radius, paint);// 圆角矩形	
	}
	private static void drawFullRound(Canvas canvas, Paint paint, int radius,
			int widthLimit, int heightLimit) {
			canvas.drawRoundRect(new RectF(0, 0,widthLimit, heightLimit), radius, radius, paint);// 圆角矩形
	}
}
