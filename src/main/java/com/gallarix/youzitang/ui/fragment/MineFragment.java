/*
 * Builds the personal page. It has a profile header filled from stored preferences, a three-entry
 * menu, a four-entry settings list, and dialogs for sharing and the service hotline.
 * initContentView inflates the layout and prepares the avatar image options. initWidget then reads
 * contentView to wire listeners and adapters, so it relies on initContentView having run first.
 * The adapters and item listeners are separate classes that hold this fragment and read its
 * parallel icon and title arrays, or call back into showShareDialog and showHotlineDialog.
 * onResume refreshes the header on every return, and profile clicks go through widgetClick, which
 * requires a login first.
 */
package com.gallarix.youzitang.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallarix.youzitang.BaseFragment;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ui.activity.AllCollectActivity;
import com.gallarix.youzitang.ui.activity.GetCandyActivity;
import com.gallarix.youzitang.ui.activity.SettingActivity;
import com.gallarix.youzitang.util.LoginHelper;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.gallarix.youzitang.view.HomeListView;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.kymjs.kjframe.ui.BindView;

public class MineFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
	@BindView(click = true, id = R.id.fmmn_fygl_avatar_iv)
	private ImageView avatarImage;
	@BindView(click = true, id = R.id.fmmn_fygl_nickname_tv)
	private TextView nicknameText;
	@BindView(click = true, id = R.id.fmmn_fygl_account_tv)
	private TextView accountText;
	@BindView(id = R.id.fmmn_menu_gv)
	private HomeListView menuListView;
	@BindView(click = true, id = R.id.fmmn_integral_tv)
	private TextView integralText;
	@BindView(click = true, id = R.id.fmmn_collect_tv)
	private TextView collectCountText;
	@BindView(id = R.id.fmmn_info_layout)
	private RelativeLayout userInfoLayout;
	@BindView(id = R.id.fmmn_settings_gv)
	private HomeListView settingsListView;

	private View contentView;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;

	/**
	 * Parallel to menuTitles: MineMenuAdapter reads both arrays at the same position and takes its
	 * row count from the titles, so the two must keep the same length and order.
	 */
	int[] menuIcons =
	{ R.drawable.icon_fmm_message, R.drawable.icon_fmm_babyinfo, R.drawable.icon_fmm_candyshop };

	String[] menuTitles =
	{ "我的消息", "宝宝信息", "糖果商城" };

	/**
	 * Parallel to settingsTitles; SettingsItemClickListener acts on positions 0 to 3, so
	 * reordering these entries changes which action each row triggers.
	 */
	int[] settingsIcons =
	{ R.drawable.icon_fmms_share, R.drawable.icon_fmms_feedback, R.drawable.icon_fmms_callservice,
	        R.drawable.icon_fmms_moresettings };

	String[] settingsTitles =
	{ "推荐好友", "意见反馈", "客服电话", "更多设置" };

	/**
	 * Order of the share grid: onItemClick maps position 0 to QQ, 1 to Wechat, 2 to SinaWeibo and
	 * 3 to TencentWeibo, so this array and shareIcons must follow that sequence.
	 */
	String[] shareTitles =
	{ "QQ", "微信", "新浪微博", "腾讯微博" };

	int[] shareIcons =
	{ R.drawable.ico_sharesqzone, R.drawable.ico_shareweixin, R.drawable.ico_shareweibo,
	        R.drawable.ico_sharetweibo };

	/**
	 * Builds a ShareSDK one-key share with a fixed title link, text and image, then shows it; a
	 * non-null platformToShare sends it straight to that one platform.
	 */
	private void shareToPlatform(boolean silent, String platformToShare)
	{
		OnekeyShare oks = new OnekeyShare();
		String platformName = getString(R.string.share);

		oks.setTitleUrl("http://www.baidu.com");
		oks.setText(platformName);
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		if (platformToShare != null)
		{
			oks.setPlatform(platformToShare);
		}
		oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/05/21/oESpJ78_533x800.jpg");
		oks.show(context);
	}

	private void initImageLoader()
	{
		imageLoader = ImageLoader.getInstance();
		// The default avatar covers loading, an empty URI and a failed load, so a missing photo
		// URL still shows a picture. RGB_565 uses 2 bytes per pixel instead of 4, and a 200 px
		// corner radius rounds the avatar.
		displayOptions =
		        new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_default_avatar)
		                .showImageForEmptyUri(R.drawable.icon_default_avatar).showImageOnFail(R.drawable.icon_default_avatar).cacheInMemory(true)
		                .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
		                .displayer(new RoundedBitmapDisplayer(200)).build();
	}

	private void bindMenuListeners()
	{
		menuListView.setOnItemClickListener(new MineListItemClickListener(this));
		settingsListView.setOnItemClickListener(new SettingsItemClickListener(this));
	}

	/**
	 * Four columns put all four share entries in one row; the fragment itself is the grid's item
	 * listener, so taps land in onItemClick.
	 */
	final void showShareDialog()
	{
		GridView gridView = new GridView(context);
		gridView.setNumColumns(4);
		gridView.setAdapter(new ShareGridAdapter(this));
		gridView.setPadding(10, 10, 10, 10);
		gridView.setOnItemClickListener(this);
		new AlertDialog.Builder(context).setTitle("分享").setView(gridView)
		        .setNegativeButton(R.string.cancel, null).show();
	}

	final void showHotlineDialog()
	{
		new AlertDialog.Builder(context).setMessage(R.string.hotline_number)
		        .setPositiveButton(R.string.call, new LogoutDialogClickListener(this))
		        .setNegativeButton(R.string.cancle, null).show();
	}

	@Override
	protected void initContentView()
	{
		contentLayout.removeAllViews();
		contentView = View.inflate(context, R.layout.layout_fragmennt_mine, null);
		contentLayout.addView(contentView);
		initImageLoader();
	}

	@Override
	protected void initWidget(View parentView)
	{
		super.initWidget(parentView);
		// These two images are wired directly with their own listeners instead of through
		// BindView, so their taps do not pass through widgetClick and its login check.
		contentView.findViewById(R.id.fmmn_collect_mycollect_iv).setOnClickListener(
		        new MineCollectClickListener(this));
		contentView.findViewById(R.id.fmmn_wd_candy_iv).setOnClickListener(
		        new MineCandyClickListener(this));
		userInfoLayout.setVisibility(View.GONE);
		bindMenuListeners();
		menuListView.setAdapter(new MineMenuAdapter(this));
		settingsListView.setAdapter(new SettingsMenuAdapter(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		switch (position)
		{
		case 0:
			shareToPlatform(true, QQ.NAME);
			break;
		case 1:
			shareToPlatform(true, Wechat.NAME);
			break;
		case 2:
			shareToPlatform(true, SinaWeibo.NAME);
			break;
		case 3:
			shareToPlatform(true, TencentWeibo.NAME);
			break;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Runs on every resume, so profile changes made in other activities show once the user
		// returns; when logged out, the header falls back to placeholder text, the default avatar
		// and zero counts.
		if (LoginHelper.isLoggedIn(context))
		{
			nicknameText.setText(PreferenceUtil.getString(context, "nickname"));
			accountText.setText(PreferenceUtil.getString(context, "account"));
			String headUrl = PreferenceUtil.getString(context, "userHeadPhotoUrl");
			imageLoader.displayImage(headUrl, avatarImage, displayOptions);
			integralText.setText(PreferenceUtil.getString(context, "integralEarn"));
			// The count is stored as an int and turned into text first, because
			// TextView.setText(int) would treat it as a string resource id; a stored 5 displays as
			// "5".
			int collectCount = PreferenceUtil.getInt(context, "collectCount");
			collectCountText.setText(String.valueOf(collectCount));
		}
		else
		{
			nicknameText.setText("用户昵称");
			accountText.setText("注册登录");
			avatarImage.setImageResource(R.drawable.icon_default_avatar);
			integralText.setText("0");
			collectCountText.setText("0");
		}

	}

	@Override
	protected void widgetClick(View v)
	{
		super.widgetClick(v);
		// When ensureLoggedIn returns false nothing below runs, so SettingActivity,
		// GetCandyActivity and AllCollectActivity stay closed to a logged-out user.
		if (!LoginHelper.ensureLoggedIn(context))
			return;
		switch (v.getId())
		{
		case R.id.fmmn_fygl_avatar_iv:
		case R.id.fmmn_fygl_nickname_tv:
		case R.id.fmmn_fygl_account_tv:
			Intent settings = new Intent(context, SettingActivity.class);
			startActivity(settings);
			break;
		case R.id.fmmn_integral_tv:
			Intent integral = new Intent(context, GetCandyActivity.class);
			startActivity(integral);
			break;
		case R.id.fmmn_collect_tv:
			Intent collect = new Intent(context, AllCollectActivity.class);
			startActivity(collect);
			break;
		}
	}
}
