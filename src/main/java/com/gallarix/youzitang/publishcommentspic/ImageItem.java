/*
 * Serializable record of one image's file path, thumbnail path and selection flag.
 */
package com.gallarix.youzitang.publishcommentspic;

import java.io.Serializable;

/**
 * 相册里的一张图片
 */
public class ImageItem implements Serializable {
	public String imagePath;
	public String thumbnailPath;
	public boolean isSelected;
}
