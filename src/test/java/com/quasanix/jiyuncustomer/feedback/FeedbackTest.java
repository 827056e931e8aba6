/*
 * Exercises the feedback flow in three tests. First, a logged-in customer writes a suggestion with
 * a photo, finds it in the history list and opens its detail. Second, handled feedback is rated
 * from the list and from the detail. Third, the photo viewer pages through picked pictures and
 * deletes one. Photos come from files written to the cache dir and handed back as the picture
 * selector's result. History rows are found by their content, and lists get a manual layout pass
 * so their row views exist. Toasts are reset after each match so every wait sees only the newest
 * one.
 */
package com.quasanix.jiyuncustomer.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quasanix.jiyuncustomer.Backend;
import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.account.LoginTest;
import com.quasanix.jiyuncustomer.ui.my.activity.ConsultationFeedBackActivity;
import com.quasanix.jiyuncustomer.ui.my.activity.FeedBackDetailActivity;
import com.quasanix.jiyuncustomer.ui.my.activity.FeedBackHistoryActivity;
import com.quasanix.jiyuncustomer.ui.my.activity.PhotoActivity;
import com.quasanix.jiyuncustomer.view.photo.PicUploadFlexView;
import com.quasanix.jiyuncustomer.view.photo.ShowPicturesView;

import app.data.RepositoryHolder;
import app.ui.dialog.ScoringDialog;
import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private static final String PHONE = "13800138000";

    /**
     * Logs in through the password flow from LoginTest and waits until the app counts the customer
     * as logged in.
     */
    private static void login() {
        LoginTest.loginWithPassword(PHONE, "123456");
        Backend.waitUntil(AppUtils::isLoggedIn);
    }

    /** Taps the add button and picks the photos in the picture selector it opens. */
    private static void pickPhotos(ConsultationFeedBackActivity screen, String... names) throws IOException {
        ((PicUploadFlexView) screen.findViewById(R.id.puf_upload)).addButton.performClick();
        // Peeks first so the intent stays available for the reply, then consumes the same start to
        // check its request code.
        Intent selector = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(188, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        // Each picked name becomes a small file in the cache dir. Marking it compressed, with the
        // same path as its compress path, makes the screen see a ready file under that name.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(screen.getCacheDir(), name);
            Files.write(file.toPath(), ("photo " + name).getBytes());
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
            picked.add(media);
        }
        // Answers the selector's start with RESULT_OK and the picked list, as the selector would
        // on return.
        shadowOf(screen).receiveResult(selector, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** A row of the history after a layout pass, so its views exist. */
    private static View row(FeedBackHistoryActivity history, int position) {
        RecyclerView list = history.findViewById(R.id.recyclerview);
        // Measuring and laying out at a fixed 1080 by 1920 creates holders for the visible
        // positions. Without this, findViewHolderForAdapterPosition returns null and reading
        // itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitForRow(FeedBackHistoryActivity history, String content) {
        // Polls the adapter data, not the views, until some feedback carries exactly this content.
        Backend.waitUntil(() -> history.feedbackAdapter.getData().stream().anyMatch(f -> f.getContent().equals(content)));
    }

    /** Rates in the scoring dialog that the last tap opened. */
    private static void rate(float stars) {
        // Assumes the latest dialog is a ScoringDialog; the cast fails otherwise.
        ScoringDialog dialog = (ScoringDialog) ShadowDialog.getLatestDialog();
        dialog.ratingBar.setRating(stars);
        dialog.confirmButton.performClick();
    }

    private static void waitForToast(String text) {
        Backend.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting after the match keeps a later wait for the same text, such as two success
        // toasts in a row, from passing on the old toast.
        ShadowToast.reset();
    }

    @Test
    public void sendsFeedbackWithPhotoAndFindsItInHistory() throws IOException {
        login();
        ConsultationFeedBackActivity screen = Robolectric.buildActivity(ConsultationFeedBackActivity.class).setup().get();
        // Submitting with no text is refused with the suggest toast and leaves the screen open.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals(screen.getString(R.string.toast_suggest), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The nanoTime suffix makes the content unique, so the history row found later belongs to
        // this run.
        String text = "结算单能否导出Excel？" + System.nanoTime();
        // Picks the feedback type that the history later shows as 意见反馈.
        screen.findViewById(R.id.ll_feed_back).performClick();
        ((EditText) screen.findViewById(R.id.cet_suggest)).setText(text);
        // The counter shows the typed length over the 180-character limit; for example, a
        // 30-character text reads 30/180.
        assertEquals(text.length() + "/180", ((TextView) screen.findViewById(R.id.tv_count)).getText().toString());
        pickPhotos(screen, "feedback.png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // taps closer than 0.5 s count once
        screen.findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());

        ConsultationFeedBackActivity again = Robolectric.buildActivity(ConsultationFeedBackActivity.class).setup().get();
        again.findViewById(R.id.toolbar_right_tv).performClick();
        // Builds the history screen from the intent that the toolbar's right text started.
        FeedBackHistoryActivity history = Backend.next(again, FeedBackHistoryActivity.class);
        waitForRow(history, text);
        // Row 0 must be the new feedback, since the list puts the newest first. It is still
        // pending and has no rate button.
        View newest = row(history, 0);
        assertTrue(Backend.showsText(newest, text));
        assertTrue(Backend.showsText(newest, "意见反馈"));
        assertTrue(Backend.showsText(newest, "待处理"));
        assertNotEquals(View.VISIBLE, newest.findViewById(R.id.tv_evaluate).getVisibility());

        newest.performClick();
        FeedBackDetailActivity detail = Backend.next(history, FeedBackDetailActivity.class);
        assertTrue(Backend.showsText(detail.getWindow().getDecorView(), text));
        // Unanswered feedback shows no result block. Its one photo is listed with a URL served by
        // the stub on the loopback host, ending in the uploaded file's name.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_feed_back_result).getVisibility());
        ShowPicturesView pictures = detail.findViewById(R.id.showPicturesView);
        assertTrue(pictures.isShown());
        assertEquals(1, pictures.recyclerview.getAdapter().getItemCount());
        String url = detail.feedbackData.getImgs().get(0).getImg();
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("feedback.png"));
    }

    @Test
    public void ratesHandledFeedbackFromHistoryAndDetail() {
        StubServer server = Backend.server();
        login();
        // Two suggestions are posted straight through the repository, blocking until each reply,
        // so no screen is involved.
        for (String content : new String[]{"司机联系不上怎么办", "能否开具专票"}) {
            HashMap<String, Object> body = new HashMap<>();
            body.put("fileUrls", new ArrayList<String>());
            body.put("content", content);
            body.put("type", "1");
            RepositoryHolder.Companion.getRepository().submitSuggest(body).blockingFirst();
        }
        // The stub answers this phone's feedback. As the checks below show, the first answer lands
        // on row 0 (the newer suggestion) and the second on row 1.
        server.answerFeedback(PHONE, "可以开具专票。");
        server.answerFeedback(PHONE, "请联系客服热线。");

        FeedBackHistoryActivity history = Robolectric.buildActivity(FeedBackHistoryActivity.class).setup().get();
        waitForRow(history, "能否开具专票");
        assertTrue(Backend.showsText(row(history, 0), "可以开具专票。"));
        row(history, 0).findViewById(R.id.tv_evaluate).performClick();
        // A touch that leaves the rating at zero keeps confirm off.
        ScoringDialog scoring = (ScoringDialog) ShadowDialog.getLatestDialog();
        // A down and up at the bar's origin is a touch that sets no stars.
        scoring.ratingBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        scoring.ratingBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(0f, scoring.ratingBar.getRating(), 0f);
        assertFalse(scoring.confirmButton.isEnabled());
        rate(0.5f);  // half a star truncates to 0 stars, which the server refuses; the row stays rateable
        waitForToast("请选择评分");
        assertEquals(View.VISIBLE, row(history, 0).findViewById(R.id.tv_evaluate).getVisibility());
        // The rate button survives the refusal, so it can be tapped again.
        row(history, 0).findViewById(R.id.tv_evaluate).performClick();
        rate(4f);
        waitForToast("提交成功");
        // After success the row shows the star count and drops its rate button. The wait covers
        // the list refresh.
        Backend.waitUntil(() -> Backend.showsText(row(history, 0), "4星"));
        assertNotEquals(View.VISIBLE, row(history, 0).findViewById(R.id.tv_evaluate).getVisibility());

        row(history, 1).performClick();
        FeedBackDetailActivity detail = Backend.next(history, FeedBackDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        assertTrue(Backend.showsText(page, "请联系客服热线。"));
        // The detail's edit button opens the same scoring dialog. After rating, the page shows 3星
        // and hides the button.
        detail.findViewById(R.id.tv_edit_evaluate).performClick();
        rate(3f);
        waitForToast("提交成功");
        assertTrue(Backend.showsText(page, "3星"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_edit_evaluate).getVisibility());
    }

    @Test
    public void photoViewerPagesThroughPickedPictures() throws IOException {
        Backend.server();
        ConsultationFeedBackActivity screen = Robolectric.buildActivity(ConsultationFeedBackActivity.class).setup().get();
        // No login is needed here. The three picks fill the upload view's children 0 to 2.
        pickPhotos(screen, "one.png", "two.png", "three.png");
        PicUploadFlexView upload = screen.findViewById(R.id.puf_upload);
        // Tapping the second picture opens the viewer at index 1, with a counter that counts from
        // 1 and so reads 2/3.
        upload.getChildAt(1).performClick();
        PhotoActivity photos = Backend.next(screen, PhotoActivity.class);
        ViewPager pager = photos.findViewById(R.id.vp_photo);
        TextView counter = photos.findViewById(R.id.tv_page_num);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", counter.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", counter.getText().toString());

        // The operate icon on the second picture removes it, so the third picture slides into
        // index 1.
        upload.getChildAt(1).findViewById(R.id.iv_operate).performClick();
        assertEquals(2, upload.getData().size());
        assertTrue(upload.getData().get(1).endsWith("three.png"));
    }
}
