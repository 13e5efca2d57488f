package com.gallarix.youzitang.adapter;

/**
 * 宝宝列表的适配器类型; 列表由BabyInfoAdapter显示
 */
public class BabyListAdapter {
}
