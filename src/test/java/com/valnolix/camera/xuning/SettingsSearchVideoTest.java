/*
 * Robolectric checks of four screens. The personalized-ad switch on the settings screen keeps its
 * state in new instances. Search lists only titles holding the keyword, or an empty view, and
 * previews the tapped item. The video player plays at once, and back leaves full screen before
 * closing. The Mine page's provider row opens the ICP filing site in a web view with a progress
 * bar and in-page back.
 */
package com.valnolix.camera.xuning;

import static com.valnolix.camera.xuning.CameraTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.activity.IcpActivity;
import com.valnolix.camera.xuning.activity.SearchActivity;
import com.valnolix.camera.xuning.activity.SetPersonalizedActivity;
import com.valnolix.camera.xuning.activity.VideoPlayer;
import com.valnolix.camera.xuning.entity.DataModel;
import com.valnolix.camera.xuning.entity.VideoModel;
import com.valnolix.camera.xuning.view.ProgressWebView;
import com.video.playerplug.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsSearchVideoTest {

    private static int icon(SetPersonalizedActivity a) {
        // Reads the resource id the switch's drawable was made from, so the state is checked
        // through the icon shown.
        return shadowOf(((ImageView) a.findViewById(R.id.qib_personalized_ad)).getDrawable()).getCreatedFromResId();
    }

    private static SetPersonalizedActivity settings() {
        return Robolectric.buildActivity(SetPersonalizedActivity.class).setup().get();
    }

    @Test
    public void personalizedAdSwitchIsKept() {
        SetPersonalizedActivity set = settings();
        // A first start shows the switch on.
        assertEquals(R.mipmap.icon_set_notice_open, icon(set));
        set.findViewById(R.id.qib_personalized_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.icon_set_notice_close, icon(set));
        // A fresh instance shows off, so the click was stored, not just drawn.
        set = settings();
        assertEquals(R.mipmap.icon_set_notice_close, icon(set));
        set.findViewById(R.id.qib_personalized_ad).performClick();
        // Clicking again and opening yet another instance shows on, so both directions are kept.
        assertEquals(R.mipmap.icon_set_notice_open, icon(settings()));
    }

    private static SearchActivity search(String keyword) {
        // The keyword travels as the "title" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("title", keyword);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Lets posted or delayed main-looper work run for one second of simulated time before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    @Test
    public void searchShowsMatchesOrEmptyViewAndPreviewsTheTapped() {
        SearchActivity a = search("相机");
        RecyclerView rv = a.findViewById(R.id.rv);
        BaseQuickAdapter<DataModel, ?> adapter = (BaseQuickAdapter<DataModel, ?>) rv.getAdapter();
        List<DataModel> shown = adapter.getData();
        assertFalse(shown.isEmpty());
        // Each shown title must contain the keyword, as DataSearch filters by title; the title is
        // the failure message.
        for (DataModel d : shown) assertTrue(d.title, d.title.contains("相机"));
        assertFalse(adapter.hasEmptyView());
        // Tapping position 1 must open the preview with that item's content as the "image" extra.
        adapter.getOnItemClickListener().onItemClick(adapter, rv, 1);
        assertEquals(shown.get(1).content, next(a, e.a.a.PreviewActivity.class).getStringExtra("image"));

        // A keyword no title contains gives an empty list with the empty view set.
        adapter = (BaseQuickAdapter<DataModel, ?>) ((RecyclerView) search("无此关键词").findViewById(R.id.rv)).getAdapter();
        assertTrue(adapter.getData().isEmpty());
        assertTrue(adapter.hasEmptyView());
    }

    @Test
    public void playerPlaysAndBackLeavesFullScreenFirst() {
        // The first listed video supplies both the title and url extras.
        VideoModel video = VideoModel.getVideos().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class)
                .putExtra("title", video.title).putExtra("url", video.url);
        VideoPlayer a = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        assertEquals(video.title, ((QMUITopBarLayout) a.findViewById(R.id.topBar)).getTitleView().getText().toString());
        NiceVideoPlayer player = a.findViewById(R.id.video_player);
        assertTrue(player.isPlaying());
        ArrayList<View> full = new ArrayList<>();
        // The full-screen control is found by its shown text "全屏", then clicked.
        player.findViewsWithText(full, "全屏", View.FIND_VIEWS_WITH_TEXT);
        full.get(0).performClick();
        assertTrue(player.isFullScreen());
        // The first back only leaves full screen and keeps the screen open; the second back
        // finishes it.
        a.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void mineProviderRowOpensTheFilingSiteWithProgressAndBackStepsBackInIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the third tab, which holds the provider row.
        main.tabs.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_provider).performClick();
        IcpActivity icp = Robolectric.buildActivity(IcpActivity.class, next(main, IcpActivity.class)).setup().get();
        assertEquals("ICP备案查询", ((QMUITopBarLayout) icp.findViewById(R.id.topBar)).getTitleView().getText().toString());
        ProgressWebView web = icp.findViewById(R.id.webView);
        assertEquals("https://beian.miit.gov.cn/", shadowOf(web).getLastLoadedUrl());
        // The progress bar is the web view's first child.
        ProgressBar bar = (ProgressBar) web.getChildAt(0);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        // Progress 40 shows the bar at 40; progress 100 hides it.
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        // With page history, back calls goBack once and keeps the screen; the top bar's back
        // button still finishes it.
        shadowOf(web).setCanGoBack(true);
        icp.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(icp.isFinishing());
        icp.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(icp.isFinishing());
    }
}
