/*
 * Binds DrawFragment's fields from the inflated layout by id and routes the start image's clicks
 * to DrawFragment.onClick. Each required lookup throws if the id is missing or the view has
 * another type, so the layout and the fields must agree.
 */
package com.ixbelor.dongman.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DrawFragment_ViewBinding implements Unbinder {
  @UiThread
  public DrawFragment_ViewBinding(DrawFragment target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    View view;
    // The view is kept as a plain View so one lookup can both fill the start field and receive the
    // click listener.
    view = Utils.findRequiredView(source, androidx.legacy.v4.R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, androidx.legacy.v4.R.id.start, "field 'start'", ImageView.class);
    // The debouncing listener filters rapid repeat clicks, so one burst of taps calls onClick, and
    // so showAd, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

    @Override
    public void unbind() {
    }
}
