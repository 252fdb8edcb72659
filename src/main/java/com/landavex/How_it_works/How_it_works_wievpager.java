/*
 * Walkthrough screen made of a ViewPager fed by MyPagerAdapter and a Next button bound by
 * ButterKnife; the button logic handles page indices 0 to 2. A tap reads the current page, sets a
 * label and moves one page forward; on page 2 it opens Container_after_login_acivity and finishes.
 * A page-change listener sets the labels on swipes too, so the text follows the page shown.
 */
package com.landavex.How_it_works;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Container_after_login_acivity;
import com.landavex.R;

public class How_it_works_wievpager extends AppCompatActivity {
    FragmentPagerAdapter adapterViewPager;
    @BindView(R.id.btn_next)
    Button btnNext;
    private Context mContext;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_it_works_wievpager);
        // Must run after setContentView so that btn_next exists in the inflated layout; btnNext is
        // null before this call.
        ButterKnife.bind(this);
        mContext=this;
        ViewPager vpPager=(ViewPager)findViewById(R.id.pager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i=vpPager.getCurrentItem();

                // Separate ifs work because i is read once before any page change: a tap on page 0
                // moves to page 1 and stops there, since i stays 0.
                if(i==0){
                   btnNext.setText(mContext.getResources().getString(R.string.get_started_string));
                    // setCurrentItem fires onPageSelected below, which then puts the label for the
                    // new page over the one just set.
                    vpPager.setCurrentItem(i+1);
                }
                if(i==1){
                    btnNext.setText(mContext.getResources().getString(R.string.ready_to_earn));
                    vpPager.setCurrentItem(i+1);
                }
                // On page 2 the tap leaves the walkthrough, and finish() keeps Back from returning
                // here.
                if(i==2){
                    btnNext.setText(mContext.getResources().getString(R.string.lets_do_this));
                    Intent stageNavigator= new Intent(How_it_works_wievpager.this, Container_after_login_acivity.class);
                    startActivity(stageNavigator);
                    finish();
                }
            }
        });

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position==0) btnNext.setText(mContext.getResources().getString(R.string.get_started_string));
                if(position==1) btnNext.setText(mContext.getResources().getString(R.string.ready_to_earn));
                if(position==2) btnNext.setText(mContext.getResources().getString(R.string.lets_do_this));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
}
