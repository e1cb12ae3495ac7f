/*
 * Binds ReviewFrament's four ranking buttons, top bar, list and banner container by id. It routes
 * clicks of all four buttons to the one onClick method, which tells them apart by view id. Each
 * required lookup throws if the id is missing or the view has another type.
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

public class ReviewFrament_ViewBinding implements Unbinder {
  @UiThread
  public ReviewFrament_ViewBinding(ReviewFrament target, View source) {
    // One local is reused for each button: each lookup fills its field and then receives its own
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.renqi, "field 'renqi' and method 'onClick'");
    target.renqi = Utils.castView(view, R.id.renqi, "field 'renqi'", ImageView.class);
    // The debouncing listener filters rapid repeat clicks, so a quick double tap rebuilds the
    // adapter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.xinzuo, "field 'xinzuo' and method 'onClick'");
    target.xinzuo = Utils.castView(view, R.id.xinzuo, "field 'xinzuo'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuijian, "field 'tuijian' and method 'onClick'");
    target.tuijian = Utils.castView(view, R.id.tuijian, "field 'tuijian'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingfen, "field 'pingfen' and method 'onClick'");
    target.pingfen = Utils.castView(view, R.id.pingfen, "field 'pingfen'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List and container only need fields, not listeners, so they use the single typed lookup.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

    @Override
    public void unbind() {
    }
}
