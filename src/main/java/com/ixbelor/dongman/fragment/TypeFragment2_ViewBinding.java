/*
 * ButterKnife binder that fills TypeFragment2's iv_h1, list1 and list2 fields from the inflated
 * view by id, checking each view's type.
 */
package com.ixbelor.dongman.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TypeFragment2_ViewBinding implements Unbinder {
    /**
     * 构造函数   实现解绑接口
     *
     * @param target 目标界面
     * @param source 源view
     */
    @UiThread
    public TypeFragment2_ViewBinding(TypeFragment2 target, View source) {
        // Each lookup fails with the quoted field name in its message if the id is missing or the
        // view has another type.
        target.iv_h1 = Utils.findRequiredViewAsType(source, R.id.iv_h1,"field 'iv_h1'", ImageView.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1,"field 'list1'",RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2,"field 'list2'",RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
