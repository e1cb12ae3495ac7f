/*
 * Looks up HomeFrament's top bar, tab segment, pager and banner container by id and assigns them
 * to its fields. Each lookup throws if the view is missing or has a different type. initView
 * relies on all four fields being set.
 */
package com.ixbelor.dongman.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class HomeFrament_ViewBinding implements Unbinder {
  @UiThread
  public HomeFrament_ViewBinding(HomeFrament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

    @Override
    public void unbind() {
    }
}
