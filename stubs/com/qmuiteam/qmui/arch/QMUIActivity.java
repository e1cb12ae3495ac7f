/*
 * Stand-in for QMUI arch's QMUIActivity (com.qmuiteam:arch is served by no registry here):
 * an AppCompatActivity whose back press goes through doOnBackPressed(). No swipe-back.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
