/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory too. Sizes are summed recursively over the files in each tree and
 * formatted with a binary unit. Clearing deletes each tree depth first, the cache directories
 * themselves included.
 */
package com.gallarix.youzitang.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
	
	   /** 
     * 获取缓存大小
     */ 
    public static String getTotalCacheSize(Context context) {  
        long cacheSize = getFolderSize(context.getCacheDir());  
        if (Environment.getExternalStorageState().equals(  
                Environment.MEDIA_MOUNTED)) {  
            cacheSize += getFolderSize(context.getExternalCacheDir());  
        }  
        return formatSize(cacheSize);  
    }  
    /** 
     * 获取文件夹大小
     */  
    public static long getFolderSize(File file) {  
        long size = 0;  
        try {  
            // A null file, or a listing that returns null, throws here and is caught, so the sum
            // gathered so far is returned rather than an error.
            File[] fileList = file.listFiles();  
            for (int i = 0; i < fileList.length; i++) {  
                // 如果下面还有文件  
                if (fileList[i].isDirectory()) {  
                    size = size + getFolderSize(fileList[i]);  
                } else {  
                    size = size + fileList[i].length();  
                }  
            }  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
        return size;  
    }  
  
    /** 
     * 格式化单位
     */  
    public static String formatSize(double size) {  
        // Divides by 1024 per step and stops at the first unit whose value is below 1024, rounding
        // half up to two places: 1536 bytes gives 1.5 KB, shown as 1.50KB; under 1024 bytes gives
        // 0K.
        double kiloByte = size / 1024;  
        if (kiloByte < 1) {  
            return "0K";  
        }  
  
        double megaByte = kiloByte / 1024;  
        if (megaByte < 1) {  
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));  
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)  
                    .toPlainString() + "KB";  
        }  
  
        double gigaByte = megaByte / 1024;  
        if (gigaByte < 1) {  
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));  
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)  
                    .toPlainString() + "MB";  
        }  
  
        double teraBytes = gigaByte / 1024;  
        if (teraBytes < 1) {  
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));  
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)  
                    .toPlainString() + "GB";  
        }  
        BigDecimal result4 = new BigDecimal(teraBytes);  
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()  
                + "TB";  
    }  
    
    /**
     * 清空缓存
     */
    public static void clearAllCache(Context context) {  
        deleteFolder(context.getCacheDir());  
        if (Environment.getExternalStorageState().equals(  
                Environment.MEDIA_MOUNTED)) {  
            deleteFolder(context.getExternalCacheDir());  
        }  
    }  
  
    /**
     * Deletes children before their directory, because a non-empty directory cannot be removed;
     * the first failed child stops the walk and returns false, leaving the rest in place. A null
     * dir counts as success, and a plain file falls through to a single delete.
     */
    private static boolean deleteFolder(File dir) {  
        if (dir != null && dir.isDirectory()) {  
            String[] children = dir.list();  
            for (int i = 0; i < children.length; i++) {  
                boolean success = deleteFolder(new File(dir, children[i]));  
                if (!success) {  
                    return false;  
                }  
            }  
        }  
        return dir == null || dir.delete();  
    }  
}
