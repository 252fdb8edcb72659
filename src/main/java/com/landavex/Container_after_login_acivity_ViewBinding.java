/*
 * Connects the after-login activity to the views of its layout, and later disconnects it. A
 * constructor looks up each required view by id under a root view, which is either the window's
 * decor view or one passed in, and stores it in the activity's field. unbind sets those same
 * fields back to null and can run once per binding.
 */
package com.landavex;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rd.PageIndicatorView;

/**
 * Each lookup throws if the id is not under the root or the view there has another class, so the
 * layout must contain all twenty-six ids with these widget types.
 */
public class Container_after_login_acivity_ViewBinding implements Unbinder {
  /**
   * Kept only between construction and unbind; its becoming null is how unbind detects a second
   * call.
   */
  private Container_after_login_acivity target;

  @UiThread
  public Container_after_login_acivity_ViewBinding(Container_after_login_acivity target) {
    // Uses the whole window as the root, so the activity's content view must already be set, or
    // the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Container_after_login_acivity_ViewBinding(Container_after_login_acivity target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the exception message, when this view is missing or of
    // the wrong type.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.imgPreloader = Utils.findRequiredViewAsType(source, R.id.img_preloader, "field 'imgPreloader'", ImageView.class);
    target.frLoading = Utils.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
    target.btnAdjoe = Utils.findRequiredViewAsType(source, R.id.btn_adjoe, "field 'btnAdjoe'", Button.class);
    target.viewPagerHowItWorkAdjoe = Utils.findRequiredViewAsType(source, R.id.viewpager_how_work_adjoe_layout, "field 'viewPagerHowItWorkAdjoe'", LinearLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'vpPager'", ViewPager.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.frIsEmulator = Utils.findRequiredViewAsType(source, R.id.fr_is_emulator, "field 'frIsEmulator'", FrameLayout.class);
    // The drawer and the rows after it are found under the same root, so they must already be
    // inflated when this constructor runs.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvMailDrawer = Utils.findRequiredViewAsType(source, R.id.tv_mail_drawer, "field 'tvMailDrawer'", TextView.class);
    target.tvStatusDrawer = Utils.findRequiredViewAsType(source, R.id.tv_status_drawer, "field 'tvStatusDrawer'", TextView.class);
    target.linAccountInfo = Utils.findRequiredViewAsType(source, R.id.lin_account_info, "field 'linAccountInfo'", LinearLayout.class);
    target.linRedeemPoints = Utils.findRequiredViewAsType(source, R.id.lin_redeem_points, "field 'linRedeemPoints'", LinearLayout.class);
    target.linPointsHistory = Utils.findRequiredViewAsType(source, R.id.lin_points_history, "field 'linPointsHistory'", LinearLayout.class);
    target.linReferFriend = Utils.findRequiredViewAsType(source, R.id.lin_refer_friend, "field 'linReferFriend'", LinearLayout.class);
    target.linSupportTicket = Utils.findRequiredViewAsType(source, R.id.lin_support_ticket, "field 'linSupportTicket'", LinearLayout.class);
    target.linSupportCenter = Utils.findRequiredViewAsType(source, R.id.lin_support_center, "field 'linSupportCenter'", LinearLayout.class);
    target.linGDPR = Utils.findRequiredViewAsType(source, R.id.lin_gdpr, "field 'linGDPR'", LinearLayout.class);
    target.linCCPA = Utils.findRequiredViewAsType(source, R.id.lin_ccpa, "field 'linCCPA'", LinearLayout.class);
    target.linLogout = Utils.findRequiredViewAsType(source, R.id.lin_logout, "field 'linLogout'", LinearLayout.class);
    target.linPromoCodes = Utils.findRequiredViewAsType(source, R.id.lin_promo_codes, "field 'linPromoCodes'", LinearLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvTextDialog = Utils.findRequiredViewAsType(source, R.id.tv_text_dialog, "field 'tvTextDialog'", TextView.class);
    target.frDialogContestInfo = Utils.findRequiredViewAsType(source, R.id.fr_dialog_contest_info, "field 'frDialogContestInfo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Container_after_login_acivity target = this.target;
    // A second unbind throws instead of doing nothing, so whoever holds the Unbinder must call it
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so the binding stops referencing the activity; the
    // local copy is used to finish the work.
    this.target = null;

    // This list must mirror the assignments in the constructor: a field bound there but not
    // cleared here keeps its view alive after unbind.
    target.bottomNavigationView = null;
    target.imgPreloader = null;
    target.frLoading = null;
    target.btnAdjoe = null;
    target.viewPagerHowItWorkAdjoe = null;
    target.vpPager = null;
    target.btnNext = null;
    target.pageIndicatorView = null;
    target.frIsEmulator = null;
    target.drawerLayout = null;
    target.tvLevel = null;
    target.tvMailDrawer = null;
    target.tvStatusDrawer = null;
    target.linAccountInfo = null;
    target.linRedeemPoints = null;
    target.linPointsHistory = null;
    target.linReferFriend = null;
    target.linSupportTicket = null;
    target.linSupportCenter = null;
    target.linGDPR = null;
    target.linCCPA = null;
    target.linLogout = null;
    target.linPromoCodes = null;
    target.imgClose = null;
    target.tvTextDialog = null;
    target.frDialogContestInfo = null;
  }
}
