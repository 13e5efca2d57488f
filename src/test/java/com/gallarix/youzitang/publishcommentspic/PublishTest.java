/*
 * Drives a centre's comment-writing screen through picking pictures from the device album,
 * removing one in the viewer and publishing. It then checks the stored comment on the stub server
 * and its place in the centre's comment list. Picked pictures reach the publish screen through
 * static fields of PhotoData rather than through intents, so each test empties them first. The
 * publish grid shows a new selection only after that screen is paused and resumed. A second test
 * checks the nine-picture limit of the album grid.
 */
package com.gallarix.youzitang.publishcommentspic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ServerTest;
import com.gallarix.youzitang.ui.activity.EarlyDetailActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A 2000dp-tall screen lets the grids lay out a child for every cell, so getChildAt and all()
 * reach each picture.
 */
@Config(qualifiers = "h2000dp")
public class PublishTest extends ServerTest {

	@Before
	public void noPicturesChosen() {
		// PhotoData is static and outlives a test, so a selection left by an earlier test would
		// otherwise show up in this one's grid and counts.
		PhotoData.thumbnails.clear();
		PhotoData.imagePaths.clear();
		PhotoData.convertedCount = 0;
		PhotoData.needPublish = true;
	}

	/** The test's own pictures, in a camera folder of the device. */
	private static void pictures(int count) throws Exception {
		// Writes count 40x30 JPEGs named p0.jpg, p1.jpg and so on, so the album screen finds
		// exactly one bucket, Camera, holding them.
		File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		folder.mkdirs();
		for (int i = 0; i < count; i++) {
			FileOutputStream out = new FileOutputStream(new File(folder, "p" + i + ".jpg"));
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		}
	}

	/** 写评论 on the centre's detail, then add -> album -> the camera folder. */
	private static ImageGridActivity pickFromAlbum(PublishedActivity publish) throws Exception {
		GridView grid = (GridView) publish.findViewById(R.id.noScrollgridview);
		// The last cell of the publish grid is the add cell: with nothing chosen the count is 1,
		// so position 0 is clicked.
		grid.performItemClick(grid.getChildAt(grid.getCount() - 1), grid.getCount() - 1, 0);
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.item_popupwindows_Photo).performClick();
		PicGroup albums = next(publish, PicGroup.class);
		final GridView buckets = (GridView) albums.findViewById(R.id.gridview);
		// The album grid's adapter may be set only after setup returns, so the looper runs until
		// one is there.
		waitUntil(() -> buckets.getAdapter() != null);
		assertEquals(Arrays.asList("Camera"), texts(buckets, R.id.name));
		buckets.performItemClick(buckets.getChildAt(0), 0, 0);
		return next(albums, ImageGridActivity.class);
	}

	private static ActivityController<PublishedActivity2> writeComment() throws Exception {
		login();
		EarlyDetailActivity detail = openCentre("c1");
		detail.findViewById(R.id.comments).performClick();
		// The started intent is read here instead of through next() because the caller needs the
		// controller to pause and resume the publish screen later.
		Intent publish = shadowOf(detail).getNextStartedActivity();
		assertEquals(PublishedActivity2.class.getName(), publish.getComponent().getClassName());
		return Robolectric.buildActivity(PublishedActivity2.class, publish).setup();
	}

	@Test
	public void twoPicturesPickedOneDeletedAndTheCommentPublished() throws Exception {
		pictures(2);
		ActivityController<PublishedActivity2> controller = writeComment();
		PublishedActivity publish = controller.get();
		ImageGridActivity images = pickFromAlbum(publish);
		for (View cell : all(images.findViewById(R.id.gridview), R.id.image)) {
			cell.performClick();
		}
		assertEquals("完成(2)", text(images, R.id.bt));
		images.findViewById(R.id.bt).performClick();
		assertTrue(images.isFinishing());
		// Finishing the image grid starts nothing; the choice reaches the publish screen through
		// PhotoData.
		assertEquals(null, shadowOf(images).getNextStartedActivity());
		// Pausing and resuming makes the publish grid show the two pictures plus the add cell, 2 +
		// 1 cells.
		controller.pause().resume();
		GridView grid = (GridView) publish.findViewById(R.id.noScrollgridview);
		assertEquals(2 + 1, grid.getCount());

		grid.performItemClick(grid.getChildAt(1), 1, 0);
		PhotoActivity photos = next(publish, PhotoActivity.class);
		// Kept from before the delete so the path can be checked as gone from PhotoData
		// afterwards.
		String deleted = photos.imagePaths.get(1);
		photos.findViewById(R.id.photo_bt_del).performClick();
		photos.findViewById(R.id.photo_bt_enter).performClick();
		controller.pause().resume();
		// After the delete and another pause and resume, one picture plus the add cell remain.
		assertEquals(1 + 1, grid.getCount());
		assertTrue(!PhotoData.imagePaths.contains(deleted));

		((TextView) publish.findViewById(R.id.publishComments_content)).setText("环境很好");
		((RatingBar) publish.findViewById(R.id.publishComments_ratingBar)).setRating(4);
		publish.findViewById(R.id.titlebar_tv_menu).performClick();
		waitUntil(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
		List<JsonObject> comments = server.all("comment");
		JsonObject comment = comments.get(comments.size() - 1);
		assertEquals("环境很好", comment.get("content").getAsString());
		assertEquals(4, comment.get("grade").getAsFloat(), 0);
		assertEquals("c1", comment.get("targetId").getAsString());
		// Only the picture left after the delete is sent, and publishing also empties
		// PhotoData.imagePaths.
		assertEquals(1, comment.getAsJsonArray("piclist").size());
		assertTrue(PhotoData.imagePaths.isEmpty());

		final EarlyDetailActivity detail = openCentre("c1");
		detail.findViewById(R.id.tv_comments).performClick();
		// The list fills from a server answer, so the wait is on its row count: two rows, with the
		// new comment first.
		waitUntil(() -> texts(detail.findViewById(R.id.earlyCommentListView), R.id.commentItContent).size() == 2);
		assertEquals("环境很好", texts(detail.findViewById(R.id.earlyCommentListView), R.id.commentItContent).get(0));
	}

	@Test
	public void aTenthPictureIsRefused() throws Exception {
		pictures(10);
		ImageGridActivity images = pickFromAlbum(writeComment().get());
		for (View cell : all(images.findViewById(R.id.gridview), R.id.image)) {
			cell.performClick();
		}
		// Runs pending main-looper work before the button and the toast are read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Ten cells were clicked, but the count stops at 9 and the refusal toast shows, so the
		// tenth click selected nothing.
		assertEquals("完成(9)", text(images, R.id.bt));
		assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
		// at the limit a picked one can still be put back
		all(images.findViewById(R.id.gridview), R.id.image).get(0).performClick();
		assertEquals("完成(8)", text(images, R.id.bt));
	}
}
