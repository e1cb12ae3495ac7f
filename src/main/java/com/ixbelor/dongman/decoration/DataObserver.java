/*
 * An AdapterDataObserver subclass that adds nothing and keeps every inherited callback.
 */
package com.ixbelor.dongman.decoration;

import androidx.recyclerview.widget.RecyclerView;

class DataObserver extends RecyclerView.AdapterDataObserver {
}
