/*
 * Pages through a list of HTML strings one at a time. setPages stores the list and the label and
 * shows page 0. show loads a page into the first child, which must be a WebView, and updates the
 * label. dispatchTouchEvent turns a horizontal drag of more than 50 dp into a page change, and
 * still passes each event on to the children.
 */
package com.android.d4.engine.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.d4.R;
import com.android.d4.engine.data.NumberFormatter;

import java.util.List;

// Shows one HTML page at a time in the WebView it holds; a horizontal swipe moves between pages.
public class droViewPager extends FrameLayout {
    public String currentText = "";
    private List pages;
    private TextView pageLabel;
    private int index;
    private float downX;

    public droViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPages(List pages, TextView pageLabel) {
        this.pages = pages;
        this.pageLabel = pageLabel;
        show(0);
    }

    private void show(int page) {
        // Indexes out of range are ignored, so a swipe past either end does nothing; an empty list
        // leaves currentText as "".
        if (page < 0 || page >= pages.size()) {
            return;
        }
        index = page;
        currentText = (String)pages.get(page);
        ((WebView)getChildAt(0)).loadDataWithBaseURL(null, currentText, "text/html", "utf-8", null);
        // With a single page the label is left unchanged. With 3 pages at index 1 it reads "2/3
        // page", the total going through NumberFormatter.
        if (pages.size() > 1) {
            pageLabel.setText((page + 1) + "/" + NumberFormatter.format(Integer.valueOf(pages.size())) + " "
                    + getResources().getString(R.string.galleryPage));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float distance = event.getX() - downX;
            // At density 2 the threshold is 100 px. A drag from x 300 to x 50 gives −250, which is
            // below −100, so the next page is shown.
            float swipe = 50 * getResources().getDisplayMetrics().density;
            if (distance < -swipe) {
                show(index + 1);
            } else if (distance > swipe) {
                show(index - 1);
            }
        }
        // Children still get every event, and returning true keeps the ACTION_UP coming to this
        // view.
        super.dispatchTouchEvent(event);
        return true;
    }
}
