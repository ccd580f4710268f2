/*
 * Shows the main screen: three fragments in a pager that cannot be swiped, driven by a tab
 * segment, with an optional banner. initViews runs initTabs, initPager and initBanner in that
 * order, so the tabs exist before the pager is linked to them, and tab i selects the i-th fragment
 * in the list.
 */
package com.valnolix.camera.xuning;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.valnolix.camera.xuning.base.PageFragment;
import com.valnolix.camera.xuning.core.AdManager;
import com.valnolix.camera.xuning.core.AppConfig;
import com.valnolix.camera.xuning.base.BaseActivity;
import com.valnolix.camera.xuning.fragment.MineFragment;
import com.valnolix.camera.xuning.fragment.Page1Fragment;
import com.valnolix.camera.xuning.fragment.ZixunFragment;

import lib.common.ui.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * The adapter reads this same list object, so its order fixes which tab opens which page.
     */
    private ArrayList<PageFragment> fragments;

    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<PageFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<PageFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instance created in initPager rather than building a new fragment.
            return fragments.get(position);
        }
    }

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new Page1Fragment());
        fragments.add(new ZixunFragment());
        fragments.add(new MineFragment());

        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, pages change only through the tabs.
        pager.setSwipeable(false);

        // Passing false stops the segment from rebuilding its tabs from adapter titles, so the
        // three tabs added in initTabs are kept.
        tabs.setupWithViewPager(pager, false);
    }

    private void initTabs() {
        // One builder is reused for every tab, so the typeface, text size and flags set before
        // tab1 carry over to every later build.
        QMUITabBuilder builder = tabs.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        // The same 12 dp size is used for the normal and selected states, so selecting a tab does
        // not resize its label.
        builder.setTextSize(DensityUtils.dpToPx(this, 12), DensityUtils.dpToPx(this, 12));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        // Blank tab; built but not added to the segment
        builder.setText("");
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.drawable.empty_tab));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.drawable.empty_tab));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        builder.build(this);

        // The builder still holds the empty text set above, so tab3 is built with no text as well.
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);

        tabs.addTab(tab1);
        tabs.addTab(tab2);
        tabs.addTab(tab3);

        // Redraws the segment once all three addTab calls are done.
        tabs.notifyDataChanged();
    }

    private void initBanner() {
        // When ads are hidden, the banner container is left untouched.
        if (AppConfig.hideAds)
            return;

        // In ad mode 2, the shared AdManager gets this activity and is switched off before
        // showBanner is called.
        if (AppConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.setEnabled(false);
        }
        showBanner(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MainActivity_ViewBinding; pager, tabs and bannerView
        // stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // Applies the fade animations to the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPager();
        initBanner();
    }
}
