package com.landavex;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landavex.Support.CallbackInterface;
import com.rd.PageIndicatorView;

/**
 * The signed-in area: a drawer with the account's links, a fragment host with bottom navigation,
 * a loader, and the dialogs the pages ask it for.
 */
public class Container_after_login_acivity extends AppCompatActivity {

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.img_preloader)
    ImageView imgPreloader;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.btn_adjoe)
    Button btnAdjoe;
    @BindView(R.id.viewpager_how_work_adjoe_layout)
    LinearLayout viewPagerHowItWorkAdjoe;
    @BindView(R.id.pager)
    ViewPager vpPager;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.fr_is_emulator)
    FrameLayout frIsEmulator;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_mail_drawer)
    TextView tvMailDrawer;
    @BindView(R.id.tv_status_drawer)
    TextView tvStatusDrawer;
    @BindView(R.id.lin_account_info)
    LinearLayout linAccountInfo;
    @BindView(R.id.lin_redeem_points)
    LinearLayout linRedeemPoints;
    @BindView(R.id.lin_points_history)
    LinearLayout linPointsHistory;
    @BindView(R.id.lin_refer_friend)
    LinearLayout linReferFriend;
    @BindView(R.id.lin_support_ticket)
    LinearLayout linSupportTicket;
    @BindView(R.id.lin_support_center)
    LinearLayout linSupportCenter;
    @BindView(R.id.lin_gdpr)
    LinearLayout linGDPR;
    @BindView(R.id.lin_ccpa)
    LinearLayout linCCPA;
    @BindView(R.id.lin_logout)
    LinearLayout linLogout;
    @BindView(R.id.lin_promo_codes)
    LinearLayout linPromoCodes;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_text_dialog)
    TextView tvTextDialog;
    @BindView(R.id.fr_dialog_contest_info)
    FrameLayout frDialogContestInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_after_login_acivity);
        ButterKnife.bind(this);
    }

    /** Shows the page in the fragment host; Back returns to the previous one. */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fr_fragment_host, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void ShowLoader() {
        frLoading.setVisibility(View.VISIBLE);
    }

    public void HideLoader() {
        frLoading.setVisibility(View.GONE);
    }

    /** Opens the drawer; the callback runs once it has been closed again. */
    public void closeDrawer(CallbackInterface callbackInterface) {
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.removeDrawerListener(this);
                callbackInterface.MakeRequestCallBack();
            }
        });
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /** Back to the first page of the fragment host. */
    public void GoToStep3() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** No ad network here: no ad can show. */
    public boolean IsAdsCanShow() {
        return false;
    }

    /** Shows no ad and answers false, so the caller goes on itself; the callback is not run. */
    public boolean ShowApplovinAd(CallbackInterface callbackInterface) {
        return false;
    }
}
