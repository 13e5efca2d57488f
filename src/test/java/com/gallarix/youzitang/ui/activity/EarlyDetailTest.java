/*
 * Robolectric tests of the early-education centre detail screen, run against the test server held
 * in the inherited `server` field. Each test opens a centre by id and clicks its views. It then
 * checks the texts on screen, the activity or dialog that opens, and the records the server
 * stores. Comments, courses and pictures load after the screen opens, so the tests wait on a
 * condition before they read lists.
 */
package com.gallarix.youzitang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ServerTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EarlyDetailTest extends ServerTest {

	@Test
	public void theDetailShowsTheCentreAndItsCommentsTab() throws Exception {
		// Centre "c1" on the test server supplies the title, address, hours, two tags, three
		// pictures and the intro page checked below.
		final EarlyDetailActivity detail = openCentre("c1");
		assertEquals("阳光宝贝早教中心", text(detail, R.id.titlebar_text_title));
		assertEquals("地址:北京市王府井", text(detail, R.id.mAddress));
		assertEquals("营业时间:09:00-18:00", text(detail, R.id.mBusinessTime));
		// The tag view holds one child per tag of the centre, so two children means two tags were
		// laid out.
		assertEquals(2, ((ViewGroup) detail.findViewById(R.id.mTagView)).getChildCount());
		assertEquals(3, ((GridView) detail.findViewById(R.id.piclistGridView)).getAdapter().getCount());
		// The expected URL is built from `server.url()`, so the check does not depend on the port
		// the test server runs on.
		assertEquals(server.url() + "/page/centre1.html", shadowOf((WebView) detail.findViewById(R.id.introPage)).getLastLoadedUrl());

		// The comments tab loads its list after the click, so the wait needs the list view to
		// exist and to hold at least one comment text before the assertions read it.
		detail.findViewById(R.id.tv_comments).performClick();
		waitUntil(() -> detail.findViewById(R.id.earlyCommentListView) != null
				&& !texts(detail.findViewById(R.id.earlyCommentListView), R.id.commentItContent).isEmpty());
		assertEquals(Arrays.asList("老师很有耐心"), texts(detail.findViewById(R.id.earlyCommentListView), R.id.commentItContent));
		assertEquals(Arrays.asList("小游"), texts(detail.findViewById(R.id.earlyCommentListView), R.id.commentItNickName));
		// the comment's picture opens the comment picture viewer
		GridView pictures = (GridView) all(detail.findViewById(R.id.earlyCommentListView), R.id.commentPictureGrid).get(0);
		// Clicking the first picture cell opens the viewer, and "1/1" is position one of the
		// comment's single picture.
		pictures.getChildAt(0).performClick();
		assertEquals("1/1", text(next(detail, ImageShowForMoreCommentsActivity.class), R.id.imageShow_position_Count));
	}

	@Test
	public void collectThenUncollectIsStoredAndCounted() throws Exception {
		// Collecting runs as a logged-in user, so login comes before the centre is opened.
		login();
		EarlyDetailActivity detail = openCentre("c2");
		detail.findViewById(R.id.collect).performClick();
		waitUntil(() -> "成功收藏".equals(ShadowToast.getTextOfLatestToast()));
		// The server's "collect" records hold the collected target id, and the local
		// `collectCount` preference counts them.
		assertEquals("c2", server.all("collect").get(0).get("targetId").getAsString());
		assertEquals(1, com.gallarix.youzitang.util.PreferenceUtil.getInt(detail, "collectCount"));
		// opened again, the centre is known to be collected
		detail = openCentre("c2");
		detail.findViewById(R.id.collect).performClick();
		waitUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.all("collect").isEmpty());
		assertEquals(0, com.gallarix.youzitang.util.PreferenceUtil.getInt(detail, "collectCount"));
	}

	@Test
	public void picturesContactAndMoreComments() throws Exception {
		EarlyDetailActivity detail = openCentre("c1");
		GridView grid = (GridView) detail.findViewById(R.id.piclistGridView);
		// Grid position 1 is the second picture, so the viewer shows "2/3" (index 1 plus one, out
		// of the three pictures).
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		ImageShowForEarlyDetailActivity viewer = next(detail, ImageShowForEarlyDetailActivity.class);
		assertEquals("2/3", text(viewer, R.id.imageShow_position_Count));

		// The customer service dialog lists two phone numbers, and clicking one starts an activity
		// whose data is a `tel:` URI for that number.
		detail.findViewById(R.id.customerService).performClick();
		Dialog contact = ShadowDialog.getLatestDialog();
		assertEquals("010-65001111", text2(contact, R.id.earlyDetail_content_Call2));
		assertEquals("010-65002222", text2(contact, R.id.earlyDetail_content_Call3));
		contact.findViewById(R.id.earlyDetail_content_Call2).performClick();
		assertEquals("tel:010-65001111", shadowOf(detail).getNextStartedActivity().getData().toString());
		// The dialog is opened again and the latest dialog is used, so the second number is
		// clicked in a fresh dialog.
		detail.findViewById(R.id.customerService).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.earlyDetail_content_Call3).performClick();
		assertEquals("tel:010-65002222", shadowOf(detail).getNextStartedActivity().getData().toString());

		detail.findViewById(R.id.mMoreText).performClick();
		final MoreCommentsActivity more = next(detail, MoreCommentsActivity.class);
		waitUntil(() -> ((ListView) more.findViewById(R.id.moreComments_listview)).getAdapter() != null);
		// The more-comments list shows the same single comment as the detail's comments tab.
		assertEquals(Arrays.asList("老师很有耐心"), texts(more.findViewById(R.id.moreComments_listview), R.id.content));
		// the comment's picture cell shows at once and opens the picture viewer
		View picture = ((GridView) all(more.findViewById(R.id.moreComments_listview), R.id.piclist).get(0)).getChildAt(0);
		assertTrue(picture.getHeight() > 0);
		picture.performClick();
		assertEquals("1/1", text(next(more, ImageShowForMoreCommentsActivity.class), R.id.imageShow_position_Count));
	}

	@Test
	public void withNoDetailShareContactAndAddressDoNothing() throws Exception {
		// With the server stopped the detail never receives its data, so share, customer service
		// and address must neither show a dialog nor start an activity.
		server.stop();
		// The activity is built straight from an intent with the `earlyCenterId` extra, so nothing
		// waits for a load that cannot succeed.
		EarlyDetailActivity detail = org.robolectric.Robolectric.buildActivity(EarlyDetailActivity.class, new android.content.Intent(
				org.robolectric.RuntimeEnvironment.getApplication(), EarlyDetailActivity.class).putExtra("earlyCenterId", "c1")).setup().get();
		for (int id : new int[] { R.id.share, R.id.customerService, R.id.mAddress }) {
			detail.findViewById(id).performClick();
		}
		assertEquals(null, ShadowDialog.getLatestDialog());
		assertEquals(null, shadowOf(detail).getNextStartedActivity());
	}

	/**
	 * Reads a text view inside a dialog, whose views are not reachable through the activity.
	 */
	private static String text2(Dialog dialog, int id) {
		return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void theCourseListOpensACoursesDetail() throws Exception {
		EarlyDetailActivity detail = openCentre("c1");
		// The course introduction page loads its list from the server before rows can be read or
		// clicked.
		detail.findViewById(R.id.earlyCenterDetail_CourseIntroduction).performClick();
		final CourseIntroductionActivity courses = next(detail, CourseIntroductionActivity.class);
		final ListView list = (ListView) courses.findViewById(R.id.course_listview);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(Arrays.asList("亲子英语", "感统训练"), texts(list, R.id.courselist_list_item_nameText));
		list.performItemClick(list.getChildAt(0), 0, 0);
		final CourseDetailActivity course = next(courses, CourseDetailActivity.class);
		final ListView subcourses = (ListView) course.findViewById(R.id.courseDetail_listView);
		waitUntil(() -> subcourses.getAdapter() != null);
		// Idling the main looper runs posted work, so the title and the sub-course rows are final
		// before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("亲子英语", text(course, R.id.titlebar_text_title));
		assertEquals(Arrays.asList("1-2岁", "2-3岁"), texts(subcourses, R.id.courseDetailAgeText));
		// a tap shows that row's long text, and only that row's
		View second = all(subcourses, R.id.thisLayout).get(1);
		second.performClick();
		assertEquals(View.VISIBLE, second.findViewById(R.id.courseDetailIntroductionLongText).getVisibility());
		assertEquals("绘本故事和简单对话", ((android.widget.TextView) second.findViewById(R.id.courseDetailIntroductionLongText)).getText().toString());
		// The first row's long text stays gone, which shows the tap expands only its own row.
		assertEquals(View.GONE, all(subcourses, R.id.thisLayout).get(0).findViewById(R.id.courseDetailIntroductionLongText).getVisibility());
	}
}
