// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served by any
// registry): an empty View so layouts and view bindings that name it still inflate.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
