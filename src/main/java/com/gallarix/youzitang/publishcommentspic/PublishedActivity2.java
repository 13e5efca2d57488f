package com.gallarix.youzitang.publishcommentspic;

/**
 * 评论早教中心(earlyCenterId), 与PublishedActivity是同一个界面
 */
public class PublishedActivity2 extends PublishedActivity {
}
